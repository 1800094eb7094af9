/*
 * Drives the app's start-up path under Robolectric against the backend that BackendTestCase
 * supplies: the launcher's delayed hand-off, the guide pager, both main screens, and the update
 * offer with its download. Tests seed server rows, static hooks or system properties first, then
 * start an activity and advance the main looper by fixed delays or until a condition holds. The
 * install data, push registration id, stub.location property and MainActivity.isCheckVersion are
 * process-wide, so the After method resets each one to keep a test's setup out of the next.
 * Dialogs, toasts, started activities and services are read back through Robolectric shadows.
 */
package com.melmelix.client.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.model.AppData;
import com.melmelix.client.BackendTestCase;
import com.melmelix.client.MainActivity;
import com.melmelix.client.R;
import com.melmelix.client.adapter.CommonFragmentAdapter;
import com.melmelix.client.service.UploadLocationService;
import com.melmelix.client.util2.CityLocationUtils;
import com.melmelix.client.util2.UserUtils;
import com.melmelix.client.view.fragment.GuideFragment;
import com.melmelix.client.view.fragment.HomeFragment;
import com.melmelix.client.view.fragment.MineFragment;
import com.melmelix.client.view.fragment.journey.JourneyFragment;
import com.melmelix.client.view.service.DownAPKService;
import com.melmelix.server.State;

import cn.jpush.android.api.JPushInterface;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Jobs A1–A5: the start from the launcher to the main screens of both versions. */
public class StartJobsTest extends BackendTestCase {

    /**
     * Application context shared by the tests, used to read the preferences, services and files
     * that the screens write.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Runs after every test; each line undoes one process-wide hook a test may have set, and
     * isCheckVersion is put back to true.
     */
    @After
    public void resetStart() {
        OpenInstall.setInstallDataForTest(null);
        JPushInterface.setRegistrationIdForTest(null);
        System.clearProperty("stub.location");
        MainActivity.isCheckVersion = true;
    }

    /**
     * Moves the paused main looper's clock forward and runs every task posted within that window;
     * a1 first checks that nothing has started, then passes 2000 ms to get beyond the launcher's
     * wait.
     */
    private void after(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Seeds one app_versions row for the version check; ismust goes into update_ismust, where the
     * forced-update test uses 1 and expects a declined offer to finish MainActivity, and the other
     * tests use 0. a4 expects the download to use the server's own address rather than the host in
     * update_url.
     */
    private void offerVersion(String version, int ismust) {
        server.state().insert("app_versions", "id", State.obj("update_version_sn", version,
                "update_url", "http://stand-in/download/app-release.apk", "update_content", "更快更稳",
                "update_type", 0, "update_ismust", ismust));
    }

    /** The update offer among the dialogs shown (the others are the loading dialogs of requests). */
    private static AlertDialog updateOffer() {
        AlertDialog offer = null;
        // Keeps the last AlertDialog in show order, so when several were shown the newest wins;
        // with none it stays null, which the same-version test relies on.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            offer = dialog instanceof AlertDialog ? (AlertDialog) dialog : offer;
        }
        return offer;
    }

    @Test
    public void a1_splashKeepsInstallDataThenOpensGuideOnFirstRunAndMainOnceVersionSaved() {
        // Install data given before the launcher starts: a channel name and a JSON payload whose
        // id 77 must end up stored as the install id.
        OpenInstall.setInstallDataForTest(new AppData("weibo", "{\"id\":\"77\"}"));
        start(LauncherActivity.class);
        SharedPreferences prefs = app.getSharedPreferences(UserUtils.PREFS_NAME, Context.MODE_PRIVATE);
        assertEquals("weibo", prefs.getString(UserUtils.KEY_CHANNEL, null));
        assertEquals("77", prefs.getString(UserUtils.KEY_INSTALL_ID, null));
        // Nothing is started before the delay runs out; after 2000 ms the guide opens because this
        // is the first run.
        assertNull(nextStarted());
        after(2000);
        assertEquals(AppGuideActivity.class.getName(), nextStarted().getComponent().getClassName());

        // Second launch with the same delay: the first run saved the version, so MainActivity
        // opens instead of the guide.
        start(LauncherActivity.class);
        after(2000);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void a2_guideShowsFourPagesAndTheLastPageButtonOpensMain() {
        AppGuideActivity guide = start(AppGuideActivity.class);
        ViewPager pages = guide.findViewById(R.id.guide_vp);
        View button = guide.findViewById(R.id.guide_ib_start);
        // The adapter and the dot row must each hold four entries, one dot per page.
        assertEquals(4, pages.getAdapter().getCount());
        assertEquals(4, ((ViewGroup) guide.findViewById(R.id.guide_ll_point)).getChildCount());
        // Index 2 is the third page, where the start button stays gone; only the last page, index
        // 3, makes it visible.
        pages.setCurrentItem(2);
        assertEquals(View.GONE, button.getVisibility());
        pages.setCurrentItem(3);
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void a3_mainAsksPermissionsLocatesAndShowsItsFourTabs() {
        // Latitude and longitude joined by a comma; the asserts below expect CityLocationUtils to
        // return each half as its own string.
        System.setProperty("stub.location", "31.2304,121.4737");
        // setup() runs create, start, resume and visible, so the permission request and the
        // locating have happened before the asserts.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        MainActivity main = controller.get();
        // no part of the older screen's title row, and no unread dot
        assertFalse(main.findViewById(R.id.main_menu_recommendTv).isShown() || main.findViewById(R.id.iv_top_dot).isShown());
        assertEquals(View.GONE, main.findViewById(R.id.iv_menu_dot).getVisibility());
        // Only fine location is checked; other permissions in the same request are not.
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertTrue(Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.ACCESS_FINE_LOCATION));
        assertEquals("31.2304", CityLocationUtils.getLatitude(app));
        assertEquals("121.4737", CityLocationUtils.getLongitude(app));

        ViewPager tabs = main.findViewById(R.id.ViewPager);
        CommonFragmentAdapter<?> adapter = (CommonFragmentAdapter<?>) tabs.getAdapter();
        Class<?>[] expected = {HomeFragment.class, GuideFragment.class, JourneyFragment.class, MineFragment.class};
        // Each tab is selected without smooth scrolling and given 100 ms to attach; its fragment
        // must then have the expected class, be added and have a shown view.
        for (int i = 0; i < expected.length; i++) {
            tabs.setCurrentItem(i, false);
            after(100);
            Fragment tab = adapter.getItem(i);
            assertEquals(expected[i], tab.getClass());
            assertTrue(tab.isAdded() && tab.getView().isShown());
        }
        // the Home feed is filled from the stand-in (its seeded guide 李导)
        tabs.setCurrentItem(0, false);
        settle();
        // shows searches the whole Home view tree for a TextView with exactly that text.
        assertTrue(shows(adapter.getItem(0).getView(), "李导"));
        // a wake-up (the stand-in brings no data) keeps the screen as it is
        controller.newIntent(new Intent());
        assertFalse(main.isFinishing());
    }

    /**
     * Depth-first search of a view tree for a TextView whose text equals the given string;
     * contentEquals compares characters only, so spans in the text do not matter. For a view that
     * is not a ViewGroup the loop stops at once, and a null view gives false.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void a4_newerVersionOffered_updateStartsTheDownloadOfItsApk() {
        // Optional offer 1.1 (ismust 0); the AlertDialog must be on screen right after
        // MainActivity starts.
        offerVersion("1.1", 0);
        MainActivity main = start(MainActivity.class);
        AlertDialog dialog = updateOffer();
        // a request that Android cancels (the start-up one is still open) answers empty: no grant
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        // Answering the pending request with empty arrays counts as a denial: no service may start
        // and the failure toast checked below must appear.
        main.onRequestPermissionsResult(shadowOf(main).getLastRequestedPermission().requestCode, new String[0], new int[0]);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
        assertEquals("获取SD权限失败，请用系统浏览器更新", lastToast());
        // With the storage permissions granted up front, the same click must go straight to
        // starting DownAPKService.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DownAPKService.class.getName(), download.getComponent().getClassName());
        String apkUrl = download.getStringExtra("apk_url");
        // The expected address is the server's URL with index_AES.php swapped for
        // download/app-release.apk, not the update_url stored in the row.
        assertEquals(server.url().replace("index_AES.php", "download/app-release.apk"), apkUrl);

        // the service fetches that address; the stand-in's answer is no APK signed like this app. Both
        // versions keep the file in the private files dir, where no other app can swap it, also with
        // shared storage mounted
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The view-package service runs first; it must end with the toast below yet still leave a
        // non-empty file at files/download/ppuser.apk.
        Robolectric.buildService(DownAPKService.class, download).create().startCommand(0, 1);
        waitUntil(() -> "下载失败，请检查网络！！！".equals(lastToast()));
        File apk = new File(app.getFilesDir(), "download/ppuser.apk");
        assertTrue(apk.length() > 0);
        // Deleting the file makes the next check meaningful: the DownAPKService in the service
        // package must write it again at the same place.
        assertTrue(apk.delete());
        Robolectric.buildService(com.melmelix.client.service.DownAPKService.class, download).create().startCommand(0, 1);
        waitUntil(() -> apk.length() > 0);
    }

    @Test
    public void updateCheck_sameVersionAsksNothing_declinedForcedUpdateClosesTheApp() {
        // With no version offered, no AlertDialog may appear.
        start(MainActivity.class);
        assertNull(updateOffer());

        // Forced offer 2.0 (ismust 1): the negative button must finish MainActivity.
        offerVersion("2.0", 1);
        MainActivity main = start(MainActivity.class);
        updateOffer().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        assertTrue(main.isFinishing());
    }

    @Test
    public void a5_olderDrawerShell_showsUnreadDot_uploadsPushId_checksUpdate_startsTripTracking() {
        // First start as a guest: both unread dots are gone and the older title row's recommend
        // text is shown.
        com.melmelix.client.activity.MainActivity guest = start(com.melmelix.client.activity.MainActivity.class);
        assertEquals(View.GONE, guest.findViewById(R.id.iv_menu_dot).getVisibility());
        assertEquals(View.GONE, guest.findViewById(R.id.iv_top_dot).getVisibility());
        assertTrue(guest.findViewById(R.id.main_menu_recommendTv).isShown());
        // Member 1 logs in, then a push id, an optional 2.0 offer, a connected Wi-Fi network and
        // fine location are set before the screen starts again.
        logIn("13800000001");
        JPushInterface.setRegistrationIdForTest("push-7");
        offerVersion("2.0", 0);
        ConnectivityManager network = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);

        com.melmelix.client.activity.MainActivity main = start(com.melmelix.client.activity.MainActivity.class);
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_menu_dot).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_top_dot).getVisibility());
        // The push id must be stored in member 1's users row.
        assertEquals("push-7", server.state().find("users", "member_id", "1").optString("jpush_regid"));
        TextView offer = updateOffer().findViewById(android.R.id.message);
        assertTrue(offer.getText().toString().contains("2.0"));
        // The next started service must be UploadLocationService, carrying exactly one order id,
        // 2, in its orders list.
        Intent tracking = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(UploadLocationService.class.getName(), tracking.getComponent().getClassName());
        assertEquals(Collections.singletonList("2"), tracking.getStringArrayListExtra("orders"));
    }
}
