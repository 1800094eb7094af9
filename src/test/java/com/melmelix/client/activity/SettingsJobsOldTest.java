/*
 * Covers settings, about and feedback, the customer service centre, failure toasts, the
 * share-to-earn page, push registration, the place and city pickers, avatar uploads and the events
 * screens. Tests sign in through BackendTestCase, start screens and click views. They then read
 * either the intents the clicks recorded or the rows the test server stored. Screens that record
 * several intents at once are matched with started(), which skips unrelated ones. Replies and
 * location fixes arrive asynchronously, so checks wait through waitUntil or settle. The @After
 * hook clears the push id so a test that sets it cannot affect the others.
 */
package com.melmelix.client.activity;

import static com.melmelix.client.view.activity.SettingsJobsTest.file;
import static com.melmelix.client.view.activity.SettingsJobsTest.grant;
import static com.melmelix.client.view.activity.SettingsJobsTest.popup;
import static com.melmelix.client.view.activity.SettingsJobsTest.words;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.melmelix.client.BackendTestCase;
import com.melmelix.client.R;
import com.melmelix.client.dialog.Dialog_PeiyouFilter;
import com.melmelix.client.popupwindow.PopupWindow_PeiyouFilter;
import com.melmelix.client.util.LocationHelper;
import com.melmelix.client.util.StoragePaths;
import com.melmelix.client.util.VersionInfoUtil;
import com.melmelix.client.view.weight.TitleBar;
import com.melmelix.server.State;

import cn.jpush.android.api.JPushInterface;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * Jobs of the older version: settings, about, feedback, customer service, share-to-earn, push
 * registration (L9–L12), place picking and uploads (M5, M6), events (N1–N4).
 */
public class SettingsJobsOldTest extends BackendTestCase {

    /**
     * The push registration id is a static test hook, so it would otherwise stay set for later
     * tests.
     */
    @After
    public void reset() {
        JPushInterface.setRegistrationIdForTest(null);
    }

    /**
     * Lays out the whole window the view belongs to, then returns the texts under that view only.
     */
    static List<String> shown(View v) {
        layOut(v.getRootView());
        return texts(v);
    }

    /** The view of the pager's page. */
    static View page(Activity a, int position) {
        // The pager's adapter is cast to FragmentPagerAdapter, so this helper only works on pagers
        // built on one.
        ViewPager pager = a.findViewById(R.id.viewPager);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(position).getView();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Reads the title text of the shared title bar.
     */
    static String title(Activity a) {
        return text(a, R.id.titlebar_titleTv);
    }

    /** Skips what else the screens started until the given screen, which must come. */
    private Intent started(Class<?> screen) {
        // The one-slot array lets the lambda keep its match across polls. Each poll pulls recorded
        // intents until a match is found or none are left, and waitUntil repeats the poll until
        // found[0] is set. Intents without a component, such as chat Uris, never match.
        Intent[] found = new Intent[1];
        waitUntil(() -> {
            for (Intent i = nextStarted(); i != null && found[0] == null; i = nextStarted()) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())) {
                    found[0] = i;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void l9_settingsAboutFeedback() {
        logIn("13800000001");
        SetActivity set = start(SetActivity.class);
        // The entries are compared as one list string, so their order and count are part of the
        // check.
        assertEquals("[编辑资料, 实名认证, 关于我们, 退出登录]", words(set));
        set.findViewById(R.id.set_aboutAi).performClick();
        AboutActivity about = start(AboutActivity.class, started(AboutActivity.class));
        // The expected label is built from the app's own version name, so no version number is
        // fixed in the test.
        assertEquals("版本V " + VersionInfoUtil.getAppVersionName(about), text(about, R.id.about_versionTv));
        about.findViewById(R.id.about_feedbackTv).performClick();
        FeedbackActivity feedback = start(FeedbackActivity.class, started(FeedbackActivity.class));
        // An empty submit is refused with a toast before any request is made.
        feedback.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入反馈的内容！", lastToast());
        ((EditText) feedback.findViewById(R.id.et_content)).setText("希望增加夜间模式");
        feedback.findViewById(R.id.tv_submit).performClick();
        waitUntil(feedback::isFinishing);
        assertEquals("反馈成功！", lastToast());
        // The row is read as the first of the table, so the feedback table must hold nothing else
        // when this test runs.
        JSONObject row = server.state().table("feedback").get(0);
        assertEquals("希望增加夜间模式", row.optString("feedback"));
        assertEquals("小明", row.optString("cate_name"));
    }

    @Test
    public void l10_customerServiceCentre() {
        logIn("13800000001");
        ServiceActivity service = start(ServiceActivity.class);
        LinearLayout categories = service.findViewById(R.id.llt_question);
        // The server gives two categories; the first category's texts are its title followed by
        // its questions.
        assertEquals(2, categories.getChildCount());
        assertEquals("[账户问题, 如何修改密码, 如何实名认证]", texts(categories.getChildAt(0)).toString());
        assertEquals("订单问题", texts(categories.getChildAt(1)).get(0));
        // The second question of the first category opens help page 2 with that question as the
        // title.
        categories.getChildAt(0).findViewById(R.id.tv_service_question2).performClick();
        Intent page = started(CommonWebViewActivity.class);
        assertTrue(page.getStringExtra("url_key").endsWith("/h5/help?id=2"));
        assertEquals("如何实名认证", page.getStringExtra("html_title_key"));
        // Contacting service opens a chat with the account from service_accounts; its id and title
        // travel as Uri query parameters.
        service.findViewById(R.id.service_contactServiceTv).performClick();
        Uri chat = nextStarted().getData();
        assertEquals("kf1", chat.getQueryParameter("targetId"));
        assertEquals("客服小美", chat.getQueryParameter("title"));
        // the self-service and FAQ screens are placeholders with 20 sample rows each
        RecyclerView faq = start(QuestionListActivity.class).findViewById(R.id.content_view);
        RecyclerView self = start(SelfServiceActivity.class).findViewById(R.id.content_view);
        assertEquals(20, faq.getAdapter().getItemCount());
        assertEquals(20, self.getAdapter().getItemCount());
    }

    /**
     * One failure per screen: a refused feedback request, a missing service account and a denied
     * location permission each show a toast.
     */
    @Test
    public void l9_l10_m5_failuresAreShown() {
        FeedbackActivity feedback = start(FeedbackActivity.class); // not logged in: the server refuses
        ((EditText) feedback.findViewById(R.id.et_content)).setText("好用");
        feedback.findViewById(R.id.tv_submit).performClick();
        // A refused request shows the busy toast and the screen stays open.
        waitUntil(() -> "服务器繁忙！请稍后再试".equals(lastToast()));
        assertFalse(feedback.isFinishing());
        // With the service account table emptied, the contact button shows a busy toast instead of
        // opening a chat.
        server.state().table("service_accounts").clear();
        start(ServiceActivity.class).findViewById(R.id.service_contactServiceTv).performClick();
        assertEquals("系统繁忙！", lastToast());
        AddressSelectActivity picker = start(AddressSelectActivity.class);
        // The result -1 is PackageManager.PERMISSION_DENIED, which leads to the toast about
        // disabled location.
        picker.onRequestPermissionsResult(100, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{-1});
        assertEquals("禁用定位权限后请无法定位当前城市，请在权限管理中打开", lastToast());
    }

    /**
     * Signs in member one and starts the home screen without granting any permission.
     */
    private MainActivity oldMain() {
        logIn("13800000001");
        return start(MainActivity.class);
    }

    @Test
    public void l11_shareToEarnPage() {
        MainActivity main = oldMain();
        main.findViewById(R.id.main_menu_recommendTv).performClick();
        Intent page = started(CommonWebViewActivity.class);
        JSONObject me = server.state().find("users", "member_phone", "13800000001");
        // The member id is looked up by phone in the users table rather than written into the
        // expected URL.
        assertTrue(page.getStringExtra("url_key").endsWith("h5/recommend?member_id=" + me.optString("member_id")));
        assertEquals("分享赚钱", page.getStringExtra("html_title_key"));
    }

    /**
     * The id is set before MainActivity starts and must end up in the member's jpush_regid.
     */
    @Test
    public void l12_pushRegistration() {
        JPushInterface.setRegistrationIdForTest("rid-9");
        oldMain();
        JSONObject me = server.state().find("users", "member_phone", "13800000001");
        // The row is fetched once and then polled, which relies on the server updating that same
        // row object in place.
        waitUntil(() -> "rid-9".equals(me.optString("jpush_regid")));
    }

    /**
     * The picker starts from the stubbed fix. The test then switches the city, searches within it
     * and finally confirms without taking the search result.
     */
    @Test
    public void m5_placePickerCitiesAndSearch() {
        grant(Manifest.permission.ACCESS_FINE_LOCATION);
        System.setProperty("stub.location", "31.23,121.47,上海市,外滩12号");
        AddressSelectActivity picker = start(AddressSelectActivity.class);
        assertEquals("上海市", title(picker));
        // The title shows the fix's city and the address line shows its address.
        assertEquals("外滩12号", text(picker, R.id.tv_address));
        // switching the city: the list comes from the server, typing narrows it
        picker.findViewById(R.id.tv_location_city).performClick();
        // The city click starts a screen for result. That screen is started by hand from the same
        // intent, and its result is handed back below, which completes the round trip.
        ShadowActivity.IntentForResult pickCity = shadowOf(picker).getNextStartedActivityForResult();
        CitySelectActivity cities = start(CitySelectActivity.class, pickCity.intent);
        ListView list = cities.findViewById(R.id.searchAndPublishRv);
        // The server supplies four cities, and one typed character narrows the list to one, whose
        // pick returns cityId 4.
        assertEquals(4, list.getAdapter().getCount());
        ((EditText) cities.findViewById(R.id.searchAndPublish_cityEt)).setText("深");
        settle();
        assertEquals(1, list.getAdapter().getCount());
        list.performItemClick(null, 0, 0);
        assertEquals("4", shadowOf(cities).getResultIntent().getStringExtra("cityId"));
        shadowOf(picker).receiveResult(pickCity.intent, Activity.RESULT_OK, shadowOf(cities).getResultIntent());
        assertEquals("深圳市", title(picker));
        // the keyword search runs in that city: a place of another city is not found there
        picker.findViewById(R.id.rlt_search_hint).performClick();
        AddressSelectSearchActivity search = start(AddressSelectSearchActivity.class,
                shadowOf(picker).getNextStartedActivityForResult().intent);
        assertEquals("深圳市", text(search, R.id.addressSelectSearch_addressTv));
        RecyclerView found = search.findViewById(R.id.addressSelectSearch_recyclerView);
        ((EditText) search.findViewById(R.id.addressSelectSearch_addressEt)).setText("外滩");
        settle();
        assertEquals(0, found.getAdapter().getItemCount());
        ((EditText) search.findViewById(R.id.addressSelectSearch_addressEt)).setText("世界之窗");
        settle();
        layOut(search.getWindow().getDecorView());
        // The matching place shows as one row with its name followed by its address.
        assertEquals(Arrays.asList("世界之窗", "南山区深南大道9037号"), texts(found.getChildAt(0)));
        found.getChildAt(0).performClick();
        assertEquals("深圳市", shadowOf(search).getResultIntent().getStringExtra("city"));
        // The latitude comes back as a double extra, and the tight tolerance checks that the
        // server value arrives unrounded.
        assertEquals(22.536, shadowOf(search).getResultIntent().getDoubleExtra("latitude", 0), 1e-9);

        ((TitleBar) picker.findViewById(R.id.addressSelect_titleBar)).getMenuTv().performClick();
        // The search result was never passed back to the picker, so confirming returns the
        // original fix's coordinates and address.
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals(31.23, result.getDoubleExtra("latitude", 0), 1e-9);
        assertEquals(121.47, result.getDoubleExtra("longitude", 0), 1e-9);
        assertEquals("外滩12号", result.getStringExtra("addressName"));
    }

    /**
     * Uploads an avatar from the edit screen and from registration; each upload adds one file to
     * the same folder.
     */
    @Test
    public void m6_uploadAvatarPictures() throws Exception {
        logIn("13800000001");
        // One picked image file under the app's files folder is used by both upload flows.
        File picked = file(RuntimeEnvironment.getApplication().getFilesDir(), "me.jpg", 100);
        EditUserInfoActivity edit = start(EditUserInfoActivity.class);
        edit.findViewById(R.id.userinfo_headRiv).performClick();
        popup().findViewById(R.id.upload_album).performClick();
        ShadowActivity.IntentForResult album = shadowOf(edit).getNextStartedActivityForResult();
        shadowOf(edit).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        File oss = new File(edit.getFilesDir(), "oss/bk-pp/temp");
        // list() is null until the folder exists, so the wait checks that first; the edit screen's
        // upload makes the first file.
        waitUntil(() -> oss.list() != null && oss.list().length == 1);
        // the registration screen uploads the cropped avatar through its own OSS client
        RegisterActivity register = start(RegisterActivity.class);
        register.findViewById(R.id.register_headIv).performClick();
        popup().findViewById(R.id.headSelect_albumTv).performClick();
        ShadowActivity.IntentForResult gallery = shadowOf(register).getNextStartedActivityForResult();
        shadowOf(register).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        ShadowActivity.IntentForResult crop = shadowOf(register).getNextStartedActivityForResult();
        // After the gallery result, the register screen starts a crop request, which the test
        // answers with an 8x8 bitmap in the data extra.
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        shadowOf(register).receiveResult(crop.intent, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        assertTrue(new File(StoragePaths.headDir, "userHead.jpg").isFile());
        // The saved head image is uploaded as the second file in the same temp folder.
        waitUntil(() -> oss.list().length == 2);
    }

    /**
     * Member one holds bookings for events 1 and 2 and for an inserted event whose times are
     * already past. The inserted event must appear on the ended tab only.
     */
    @Test
    public void n1_myActivitiesOngoingAndEnded() {
        MainActivity main = oldMain();
        State state = server.state();
        JSONObject past = state.insert("activities", "tactivity_id", State.obj("member_id", "2", "tactivity_title", "春季植树",
                "tactivity_start_time", "2020-03-12 08:00", "tactivity_end_time", "2020-03-12 12:00"));
        for (String id : new String[]{"1", "2", past.optString("tactivity_id")}) {
            state.insert("activity_orders", "act_order_id", State.obj("member_uid", "1", "activity_id", id));
        }
        main.findViewById(R.id.main_menu_activityTv).performClick(); // the drawer's 精彩活动
        ActivityActivity events = start(ActivityActivity.class, started(ActivityActivity.class));
        // The pager opens on the ongoing tab.
        assertEquals(0, ((ViewPager) events.findViewById(R.id.viewPager)).getCurrentItem());
        List<String> ongoing = shown(page(events, 0)), ended = shown(page(events, 1));
        assertTrue(ongoing.toString(), ongoing.contains("周末香山徒步") && ongoing.contains("黄浦江夜游"));
        assertFalse(ongoing.contains("春季植树"));
        assertTrue(ended.toString(), ended.contains("春季植树") && !ended.contains("周末香山徒步"));
        ((ViewGroup) page(events, 1).findViewById(R.id.content_view)).getChildAt(1).performClick();
        // The second child of the ended list is clicked and must open the inserted event's detail
        // page.
        Intent detail = started(CommonWebViewActivity.class);
        assertTrue(detail.getStringExtra("url_key").endsWith("h5/activity?id=" + past.optString("tactivity_id")));
    }

    @Test
    public void n2_searchActivities() {
        // The stub gives no address, only coordinates and a city. Starting the helper here takes
        // the fix the search uses as its city.
        System.setProperty("stub.location", "31.23,121.47,上海市");
        LocationHelper.getInstance().start(); // the app's fix gives the current city
        settle();
        // type 1 opens the screen for activity search; page 1 is the activities tab.
        SearchAndPublishActivity search = start(SearchAndPublishActivity.class, new Intent().putExtra("type", 1));
        View tab = page(search, 1);
        List<String> all = shown(tab);
        assertTrue(all.toString(), all.contains("活动名称：周末香山徒步") && all.contains("活动名称：黄浦江夜游"));
        // the search runs in the current city: of the two events there, one matches
        ((EditText) tab.findViewById(R.id.et_activity_keyword)).setText("夜游");
        tab.findViewById(R.id.tv_search).performClick();
        settle();
        List<String> found = shown(tab);
        // The text right after the typed keyword, which the search box still holds, must be the
        // one matching event.
        assertEquals("活动名称：黄浦江夜游", found.get(found.indexOf("夜游") + 1));
        assertFalse(found.contains("活动名称：周末香山徒步"));
    }

    /**
     * type 1 opens the donee side with an application page and a list of 10 sample rows. Moving
     * the pager to page 1 switches the title to the volunteer side.
     */
    @Test
    public void n3_doneeAndVolunteerPlaceholder() {
        DoneeAndVolunteerActivity apply = start(DoneeAndVolunteerActivity.class, new Intent().putExtra("type", 1));
        assertEquals("受捐者", title(apply));
        assertTrue(shown(page(apply, 0)).contains("申请成为受捐者"));
        assertEquals(10, ((RecyclerView) page(apply, 1).findViewById(R.id.content_view)).getAdapter().getItemCount());
        ((ViewPager) apply.findViewById(R.id.viewPager)).setCurrentItem(1);
        assertEquals("志愿者", title(apply));
    }

    /**
     * Only building and showing are checked: the screen inflates content, the dialog shows, and
     * the popup shows below the content view.
     */
    @Test
    public void n4_companionFilterPlaceholder() {
        PeiyouFilterActivity filter = start(PeiyouFilterActivity.class);
        assertTrue(((ViewGroup) filter.findViewById(android.R.id.content)).getChildCount() > 0);
        Dialog_PeiyouFilter dialog = new Dialog_PeiyouFilter(filter);
        dialog.show();
        assertTrue(dialog.isShowing());
        PopupWindow_PeiyouFilter popup = new PopupWindow_PeiyouFilter(filter, filter.getWindow(), 0, 600, null);
        popup.showAsDropDown(filter.findViewById(android.R.id.content));
        assertTrue(popup.isShowing());
    }
}
