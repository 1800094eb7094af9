/*
 * Covers location storage, place picking and search, the in-app photo picker and image upload from
 * the feedback screen. Location comes from the stub.location system property, read as latitude and
 * longitude with optional city and address. The device image store is replaced by a provider on
 * MediaStore's authority that returns a fixed list of paths. Pickers are played by hand: take the
 * started intent, start the target with it, act, then hand its result back through receiveResult.
 * The helpers file, grant and popup are shared from SettingsJobsTest.
 */
package com.melmelix.client.view.activity;

import static com.melmelix.client.view.activity.SettingsJobsTest.file;
import static com.melmelix.client.view.activity.SettingsJobsTest.grant;
import static com.melmelix.client.view.activity.SettingsJobsTest.popup;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.melmelix.client.BackendTestCase;
import com.melmelix.client.MainActivity;
import com.melmelix.client.R;
import com.melmelix.client.activity.AddressSelectActivity;
import com.melmelix.client.photo.BigImageActivity;
import com.melmelix.client.photo.PhotoActivity;
import com.melmelix.client.util2.CityLocationUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;

/** Location, place picking, photo picking and image upload of the main version (M1–M4). */
public class MapMediaJobsTest extends BackendTestCase {

    /**
     * The application is read once per test instance, and the location utility and file helpers
     * all work against it.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void m1_currentLocationAndTheCityChosenOnHomeAreKept() {
        start(MainActivity.class);
        assertEquals("", CityLocationUtils.getLatitude(app)); // no location source: nothing kept
        // Set before the second start, so that start stores the numbers exactly as the strings
        // written here.
        System.setProperty("stub.location", "30.59,114.3");
        MainActivity main = start(MainActivity.class);
        assertEquals("30.59", CityLocationUtils.getLatitude(app));
        assertEquals("114.3", CityLocationUtils.getLongitude(app));

        // Fragment 0 is home; its title bar's left view opens the city picker.
        main.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.titlebar_backTv).performClick();
        runForResult(main, CitySelectActivity.class,
                city -> ((ListView) city.findViewById(R.id.country_lvcountry)).performItemClick(null, 3, 3)); // 上海市
        // the next start asks the feed of that city
        View next = start(MainActivity.class).getWindow().getDecorView();
        layOut(next);
        // Only the guide seeded in the chosen city appears in the new feed.
        assertTrue(texts(next).contains("王导"));
        assertFalse(texts(next).contains("李导"));
    }

    @Test
    public void m2_pickPlaceForPublish() {
        // The permission plus a stub with city and address let the picker's title and address come
        // straight from the stub.
        grant(Manifest.permission.ACCESS_FINE_LOCATION);
        System.setProperty("stub.location", "39.98,116.31,北京市,中关村大街1号");
        PublishActivity publish = start(PublishActivity.class);
        publish.findViewById(R.id.ly_didian).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(publish).getNextStartedActivityForResult();
        AddressSelectActivity picker = start(AddressSelectActivity.class, pick.intent);
        assertEquals("北京市", ((TextView) picker.findViewById(R.id.titlebar_titleTv)).getText().toString());
        assertEquals("中关村大街1号", ((TextView) picker.findViewById(R.id.tv_address)).getText().toString());
        picker.findViewById(R.id.titlebar_menuTv).performClick();
        Intent result = shadowOf(picker).getResultIntent();
        LatLonPoint point = result.getParcelableExtra("searchLatlonPoint");
        // The point travels as a parcelable LatLonPoint and is compared with a 1e-9 tolerance
        // because the values are doubles.
        assertEquals(39.98, point.getLatitude(), 1e-9);
        assertEquals(116.31, point.getLongitude(), 1e-9);
        // Handing the result back puts the picked address into the publish form.
        shadowOf(publish).receiveResult(pick.intent, Activity.RESULT_OK, result);
        assertEquals("中关村大街1号", ((TextView) publish.findViewById(R.id.tv_make)).getText().toString());
        // the AMap keyword search answers the places it knows that hold the keyword
        AddressSelectSearchActivity search = start(AddressSelectSearchActivity.class);
        ((AutoCompleteTextView) search.findViewById(R.id.keyWord)).setText("咖啡");
        settle();
        // A keyword that matches no known place ends in the no-results toast.
        assertEquals("无搜索结果", lastToast());
        ((AutoCompleteTextView) search.findViewById(R.id.keyWord)).setText("颐和园");
        settle();
        layOut(search.getWindow().getDecorView());
        // The first result row shows the place name, then its address.
        assertEquals(Arrays.asList("颐和园", "北京市海淀区新建宫门路19号"),
                texts(((ListView) search.findViewById(R.id.listview)).getChildAt(0)));
    }

    /** The device's image store, answering the given files. */
    static void deviceImages(String... paths) {
        // Every query on the image store returns one DATA row per given path, whatever projection,
        // selection or sort is asked; the other provider calls change nothing and return null or
        // 0.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            public boolean onCreate() {
                return true;
            }

            public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
                MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
                for (String path : paths) {
                    cursor.addRow(new Object[]{path});
                }
                return cursor;
            }

            public String getType(Uri uri) {
                return null;
            }

            public Uri insert(Uri uri, ContentValues v) {
                return null;
            }

            public int delete(Uri uri, String s, String[] a) {
                return 0;
            }

            public int update(Uri uri, ContentValues v, String s, String[] a) {
                return 0;
            }
        });
    }

    @Test
    public void m3_pickPhotosByFolderAndPreview() throws Exception {
        // Three 8-byte files in two folders are listed as device images: a holds two and b holds
        // one.
        File dir = new File(app.getFilesDir(), "dcim");
        String a1 = file(new File(dir, "a"), "1.jpg", 8).getPath(), a2 = file(new File(dir, "a"), "2.png", 8).getPath();
        String b3 = file(new File(dir, "b"), "3.jpg", 8).getPath();
        deviceImages(a1, a2, b3);
        PhotoActivity picker = start(PhotoActivity.class, new Intent()
                .putExtra("pathList", new ArrayList<String>()).putExtra("intent_max_number", 2));
        GridView grid = picker.findViewById(R.id.photo_gridView);
        // the picker scans the device's images on a thread of its own
        waitUntil(() -> grid.getAdapter() != null);
        assertEquals(3, grid.getAdapter().getCount());
        picker.findViewById(R.id.photo_previewTv).performClick();
        assertEquals("您还没有选择任何图片", lastToast());
        // Cell 0 of all images is selected; it is a1 in the result checked at the end.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.givPic).performClick();
        // folders: all images, a (2 pictures), b (1)
        picker.findViewById(R.id.photo_allPhotoTv).performClick();
        ListView folders = popup().findViewById(R.id.id_list_dir);
        assertEquals(3, folders.getAdapter().getCount());
        // Position 2 is folder b, holding one image, which is then selected.
        folders.performItemClick(null, 2, 2);
        assertEquals(1, grid.getAdapter().getCount());
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.givPic).performClick();
        // Back in all images, picking a third image is refused with the two-image limit toast.
        folders.performItemClick(null, 0, 0);
        grid.getAdapter().getView(1, null, grid).findViewById(R.id.givPic).performClick();
        assertEquals("最多只能上传2张图片哦", lastToast());

        picker.findViewById(R.id.photo_previewTv).performClick();
        Intent big = nextStarted();
        assertArrayEquals(new String[]{"file://" + a1, "file://" + b3}, big.getStringArrayExtra("image_urls"));
        BigImageActivity viewer = start(BigImageActivity.class, big);
        // The viewer's content child is the pager, with one page per chosen image.
        ViewPager pages = (ViewPager) ((ViewGroup) viewer.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(2, pages.getAdapter().getCount());

        picker.findViewById(R.id.photo_sureTv).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(Arrays.asList(a1, b3), shadowOf(picker).getResultIntent().getStringArrayListExtra("pathList"));
    }

    @Test
    public void m3_anImageWhoseFolderIsGoneStillListsTheOthers() throws Exception {
        String a1 = file(new File(app.getFilesDir(), "dcim/a"), "1.jpg", 8).getPath();
        // The second path lies in a folder that was never created, and the grid must still hold
        // both entries.
        deviceImages(a1, new File(app.getFilesDir(), "removed/2.jpg").getPath());
        PhotoActivity picker = start(PhotoActivity.class, new Intent()
                .putExtra("pathList", new ArrayList<String>()).putExtra("intent_max_number", 2));
        GridView grid = picker.findViewById(R.id.photo_gridView);
        waitUntil(() -> grid.getAdapter() != null);
        assertEquals(2, grid.getAdapter().getCount());
    }

    @Test
    public void m3_cameraShotJoinsFeedback() throws Exception {
        logIn("13800000001");
        // Camera permission is granted so the capture intent is started rather than a permission
        // request.
        grant(Manifest.permission.CAMERA);
        ActivityCoupleBack back = start(ActivityCoupleBack.class);
        GridView grid = back.findViewById(R.id.gv_guide_secondstep_add_details_pic);
        // Cell 0 of the empty grid is the add-photo cell.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.guide_add_photo).performClick();
        popup().findViewById(R.id.popup_upload_photo).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(back).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Only the provider authority and the external root are compared, since the file name
        // after external/ is not fixed.
        assertEquals("content://com.melmelix.client.fileprovider/external/", output.toString().replaceAll("external/.*", "external/"));
        // The test writes the 64-byte shot itself at the path the URI names under external
        // storage, as a camera would, and then answers with no data intent.
        file(Environment.getExternalStorageDirectory(), output.getPath().substring("/external/".length()), 64);
        shadowOf(back).receiveResult(camera.intent, Activity.RESULT_OK, null);
        // The grid grows to two cells, one more than it had before the shot.
        assertEquals(2, grid.getAdapter().getCount());
        waitUntil(() -> "图片上传成功".equals(lastToast()));
    }

    @Test
    public void m4_uploadOfMissingFileFails() {
        logIn("13800000001");
        ActivityCoupleBack back = start(ActivityCoupleBack.class);
        ArrayList<String> gone = new ArrayList<>();
        // A path to a file that was never written is returned as if picked, under request code
        // 1002, so the upload must end with the failure toast.
        gone.add(new File(app.getFilesDir(), "gone.jpg").getPath());
        Intent pick = new Intent(back, PhotoActivity.class);
        back.startActivityForResult(pick, 1002);
        shadowOf(back).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("pathList", gone));
        waitUntil(() -> "图片上传失败！请稍后再试".equals(lastToast()));
    }
}
