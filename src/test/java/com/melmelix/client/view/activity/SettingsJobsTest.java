/*
 * Drives the settings, about, feedback, agreement, invite, support-hotline and growth-page screens
 * against the fake backend from BackendTestCase, checking toasts, started intents, granted
 * permissions and rows the server stored. The static helpers build sized files, fetch the latest
 * popup, grant permissions and flatten a screen's visible text, and other tests can reuse them.
 * Tests that need an account log in first, start the screen, click through it and then wait on
 * background work with waitUntil and settle. Shared global state, such as the push registration id
 * and ApiConfig.baseUrl, is put back after each test that changes it.
 */
package com.melmelix.client.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.melmelix.client.BackendTestCase;
import com.melmelix.client.MainActivity;
import com.melmelix.client.R;
import com.melmelix.client.photo.PhotoActivity;
import com.melmelix.client.util.ApiConfig;
import com.melmelix.client.view.weight.ActivityItem;
import com.umeng.socialize.ShareAction;

import cn.jpush.android.api.JPushInterface;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Settings, about, feedback, invite, share and support jobs of the main version (L1–L8). */
public class SettingsJobsTest extends BackendTestCase {

    /**
     * Clears the push registration id after every test, so the id set by the invite test never
     * leaks into a later test's links.
     */
    @After
    public void noPushId() {
        JPushInterface.setRegistrationIdForTest(null);
    }

    /**
     * Creates the directory if needed, then sets the file's length with RandomAccessFile so it
     * reports exactly the given byte count without writing any content, and returns the file.
     */
    public static File file(File dir, String name, int bytes) throws Exception {
        dir.mkdirs();
        File f = new File(dir, name);
        try (RandomAccessFile out = new RandomAccessFile(f, "rw")) {
            out.setLength(bytes);
        }
        return f;
    }

    /** The content of the last popup window shown. */
    public static View popup() {
        // Reads the popup from the application shadow, so it finds popups opened by any activity,
        // but only the most recent one.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    public static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    /** The words the screen shows, in layout order, empty labels left out. */
    public static String words(Activity screen) {
        // Lays out the decor view before collecting its texts, so the reading follows layout
        // order.
        layOut(screen.getWindow().getDecorView());
        List<String> shown = texts(screen.getWindow().getDecorView());
        // Drops blank labels so unset text views don't add empty entries to the list.
        shown.removeIf(String::isEmpty);
        // List.toString gives the bracketed, comma-separated form that the assertions compare
        // against.
        return shown.toString();
    }

    @Test
    public void l1_cacheSizeClearAndServerSwitch() throws Exception {
        // 2 * 1024 * 1024 = 2097152 bytes in the external cache, which the settings row must show
        // as 2.00MB.
        File cached = file(RuntimeEnvironment.getApplication().getExternalCacheDir(), "img.jpg", 2 * 1024 * 1024);
        logIn("13800000001");
        SetActivity set = start(SetActivity.class);
        // each row says what it is, and only this version's rows show
        assertEquals("[修改密码, 用户手册, 意见反馈, 清除缓存, 2.00MB, 版本信息, 切换服务器, 关于我们, 退出登录]", words(set));
        ActivityItem cache = set.findViewById(R.id.set_userInfo_clear);
        assertEquals("2.00MB", cache.getRightText());
        cache.performClick();
        // Clearing needs a confirmation click in the dialog; without it nothing is deleted.
        ShadowDialog.getLatestDialog().findViewById(R.id.commom_dialog_submit).performClick();
        assertEquals("本地缓存图片已清除,清理缓存2.00MB", lastToast());
        assertFalse(cached.exists());
        // Once the cache is emptied the row label drops the two decimals and reads 0MB.
        assertEquals("0MB", cache.getRightText());
        // the switch only points ApiConfig at the code's own hosts; nothing is sent to them here
        ActivityItem server = set.findViewById(R.id.set_qiehuan);
        // The finally block points ApiConfig back at the fake server, because later tests in the
        // same process would otherwise talk to the switched host.
        try {
            // Each click flips between two hosts, so two clicks cover both directions of the
            // toggle.
            server.performClick();
            assertEquals("https://papi.service.example/index_AES.php", ApiConfig.baseUrl);
            assertEquals("测试", server.getRightText());
            server.performClick();
            assertEquals("https://napi.service.example/index_AES.php", ApiConfig.baseUrl);
            assertEquals("正式", server.getRightText());
        } finally {
            ApiConfig.baseUrl = this.server.url();
        }
    }

    @Test
    public void l2_about() {
        AboutUsActivity about = start(AboutUsActivity.class);
        assertEquals("关于优约", ((TextView) about.findViewById(R.id.titlebar_titleTv)).getText().toString());
        // The title bar's back button only finishes the activity; no result or next screen is
        // checked.
        about.findViewById(R.id.titlebar_menuBack).performClick();
        assertTrue(about.isFinishing());
    }

    @Test
    public void l3_feedbackWithPhotos() throws Exception {
        logIn("13800000001");
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityCoupleBack back = start(ActivityCoupleBack.class);
        // Submitting with no text is refused with a toast before any upload starts.
        back.findViewById(R.id.titlebar_menuTv).performClick();
        assertEquals("反馈内容不能为空", lastToast());
        GridView grid = back.findViewById(R.id.gv_guide_secondstep_add_details_pic);
        // the camera asks for its permission; once it is granted the camera opens
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.guide_add_photo).performClick();
        popup().findViewById(R.id.popup_upload_photo).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(back).getLastRequestedPermission();
        assertEquals("[" + Manifest.permission.CAMERA + "]", Arrays.toString(asked.requestedPermissions));
        grant(Manifest.permission.CAMERA);
        // A result entry of 0 equals PackageManager.PERMISSION_GRANTED, so the activity sees the
        // camera as allowed and starts the capture intent.
        back.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{0});
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(back).getNextStartedActivityForResult().intent.getAction());
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.guide_add_photo).performClick();
        popup().findViewById(R.id.popup_upload_album).performClick();
        Intent pick = shadowOf(back).getNextStartedActivityForResult().intent;
        assertEquals(PhotoActivity.class.getName(), pick.getComponent().getClassName());
        // The album picker is told it may return at most 8 pictures.
        assertEquals(8, pick.getIntExtra("intent_max_number", 0));

        File dir = new File(back.getFilesDir(), "pics");
        // Two real files of 10 and 20 bytes, so the upload has something to read.
        ArrayList<String> paths = new ArrayList<>(Arrays.asList(file(dir, "a.jpg", 10).getPath(), file(dir, "b.jpg", 20).getPath()));
        shadowOf(back).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("pathList", paths));
        // The two picked paths give three grid entries.
        assertEquals(3, grid.getAdapter().getCount());
        // Uploads run in the background; waiting for the success toast and then settling lets the
        // upload results land before submit.
        waitUntil(() -> "图片上传成功".equals(lastToast()));
        settle();
        ((TextView) back.findViewById(R.id.et_miaoshu)).setText("地图加载太慢");
        back.findViewById(R.id.titlebar_menuTv).performClick();
        waitUntil(back::isFinishing);
        assertEquals("提交反馈意见成功", lastToast());
        JSONObject row = server.state().table("feedback").get(0);
        assertEquals("地图加载太慢", row.getString("feedback"));
        // The server stores the uploaded picture URLs as one comma-separated string, and the two
        // must be distinct names.
        String[] urls = row.getString("imagelist").split(",");
        assertEquals(2, urls.length);
        assertFalse(urls[0].equals(urls[1]));
        File oss = new File(back.getFilesDir(), "oss/bk-pp");
        for (String url : urls) {
            // each picture uploads on its own thread
            waitUntil(() -> new File(oss, url.substring(url.indexOf("temp/"))).isFile());
        }
    }

    @Test
    public void l3_aPhotoThatFailedToUploadIsLeftOutOfTheFeedback() throws Exception {
        logIn("13800000001");
        ActivityCoupleBack back = start(ActivityCoupleBack.class);
        GridView grid = back.findViewById(R.id.gv_guide_secondstep_add_details_pic);
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.guide_add_photo).performClick();
        // The test starts the picker itself with a request code, so receiveResult has a started
        // intent to answer.
        Intent pick = new Intent(back, PhotoActivity.class);
        back.startActivityForResult(pick, 1002);
        // The path points at a file that was never created, so its upload fails.
        ArrayList<String> gone = new ArrayList<>(Arrays.asList(new File(back.getFilesDir(), "gone.jpg").getPath()));
        shadowOf(back).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("pathList", gone));
        waitUntil(() -> "图片上传失败！请稍后再试".equals(lastToast()));
        ((TextView) back.findViewById(R.id.et_miaoshu)).setText("照片传不上去");
        back.findViewById(R.id.titlebar_menuTv).performClick();
        waitUntil(back::isFinishing);
        // The failed picture is left out, so the submitted image list is empty rather than holding
        // a broken URL.
        assertEquals("", server.state().table("feedback").get(0).getString("imagelist"));
    }

    @Test
    public void l4_agreement() {
        AgreementActivity agreement = start(AgreementActivity.class);
        assertEquals("服务协议", ((TextView) agreement.findViewById(R.id.titlebar_titleTv)).getText().toString());
        WebView web = agreement.findViewById(R.id.webview);
        // The agreement screen loads a fixed static page rather than text from the backend.
        assertEquals("https://api.service.example/h5static/agreement/index.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void l5_inviteFriends() {
        // A known registration id lets the test check that the invite link carries it.
        JPushInterface.setRegistrationIdForTest("reg-7");
        logIn("13800000001");
        InviteFriendActivity invite = start(InviteFriendActivity.class);
        JSONObject me = server.state().find("users", "member_phone", "13800000001");
        // The points label must match the user's stored points, reading 0 when the field is
        // absent.
        assertEquals(me.optString("member_jifen", "0"), ((TextView) invite.findViewById(R.id.invite_jinfen)).getText().toString());
        // The invited count is the number of users whose member_extension_id equals this user's
        // member_id.
        assertEquals(String.valueOf(server.state().where("users", "member_extension_id", me.optString("member_id")).size()),
                ((TextView) invite.findViewById(R.id.invite_person)).getText().toString());
        invite.findViewById(R.id.invite_button).performClick();
        String link = ShareAction.lastSharedForTest().toUrl();
        assertTrue(link, link.contains("jpush_regid=reg-7&"));
        assertTrue(link, link.contains("member_id=" + me.optString("member_id")));
        // The shared link may carry the member id but never the login token.
        assertFalse(link, link.contains("token") || link.contains(me.optString("token")));
        assertEquals(invite.getString(R.string.app_name), ShareAction.lastSharedForTest().getTitle());
    }

    @Test
    public void l3_l5_serverRefusalsAreShown() {
        // Without logging in, the invite screen shows the server's refusal as a toast.
        start(InviteFriendActivity.class);
        assertEquals("请先登录", lastToast());
        ActivityCoupleBack back = start(ActivityCoupleBack.class);
        ((TextView) back.findViewById(R.id.et_miaoshu)).setText("无法定位");
        back.findViewById(R.id.titlebar_menuTv).performClick();
        waitUntil(() -> "请先登录".equals(lastToast()));
        // A refused submission keeps the feedback screen open and stores no row.
        assertFalse(back.isFinishing());
        assertTrue(server.state().table("feedback").isEmpty());
    }

    private MainActivity mineTab() {
        logIn("13800000001");
        MainActivity main = start(MainActivity.class);
        ((ViewPager) main.findViewById(R.id.ViewPager)).setCurrentItem(3);
        settle();
        return main;
    }

    @Test
    public void l7_supportHotline() {
        MainActivity main = mineTab();
        main.findViewById(R.id.ll_mine_customer_service).performClick();
        View popup = popup();
        assertEquals("4000000000", ((TextView) popup.findViewById(R.id.tv_popup_phone)).getText().toString());
        popup.findViewById(R.id.tv_popup_album).performClick();
        // without the call permission the hotline asks for it, and calls once it is given
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals("[" + Manifest.permission.CALL_PHONE + "]", Arrays.toString(asked.requestedPermissions));
        grant(Manifest.permission.CALL_PHONE);
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{0});
        Intent call = nextStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4000000000", call.getDataString());
        // The permission is already granted now, so the second call starts right away without
        // asking.
        main.findViewById(R.id.ll_mine_customer_service).performClick();
        popup().findViewById(R.id.tv_popup_album).performClick();
        assertEquals("tel:4000000000", nextStarted().getDataString());
    }

    @Test
    public void l8_growthLevelPage() {
        MainActivity main = mineTab();
        main.findViewById(R.id.mine_grow_privilege_info).performClick();
        // Privilege info and daily tasks only show not-ready toasts; grade info alone opens a
        // page.
        assertEquals("特权介绍正在开发中", lastToast());
        main.findViewById(R.id.mine_grow_day_task).performClick();
        assertEquals("每日任务正在开发中", lastToast());
        main.findViewById(R.id.mine_grow_grade_info).performClick();
        Intent page = nextStarted();
        assertEquals(CommonWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("升级秘籍", page.getStringExtra("html_title_key"));
        // Starts the web screen with the exact intent the click produced, so the title extra and
        // the page it loads are checked together.
        CommonWebViewActivity web = start(CommonWebViewActivity.class, page);
        assertEquals("https://service.example/h5static/request/cheats.html",
                shadowOf((WebView) web.findViewById(R.id.commonDetails_webView)).getLastLoadedUrl());
    }
}
