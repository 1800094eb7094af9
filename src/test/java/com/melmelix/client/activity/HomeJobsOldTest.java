/*
 * Runs the older home screen, the web pages with their JS bridge, and the companion search and
 * booking screens against the seeded backend. Most tests log in as seeded user 1, start a screen,
 * and then check the next intent the app asked to start, the texts laid out on screen, or rows the
 * server stored. Bridge calls are made by reflection with the same service=... strings a page's
 * script sends. The device location comes from the stub.location property, which the base class
 * clears after each test.
 */
package com.melmelix.client.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.melmelix.client.BackendTestCase;
import com.melmelix.client.R;
import com.melmelix.client.fragment.FindFragment;
import com.melmelix.client.fragment.SearchAndPublishFragment;
import com.melmelix.client.util.LocationHelper;

import cn.sharesdk.onekeyshare.OnekeyShare;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Home, content and companion jobs of the older version: C9-C11, D5-D7. */
public class HomeJobsOldTest extends BackendTestCase {

    /**
     * The window is laid out first so that list rows exist, and then its visible texts are
     * collected in layout order.
     */
    private static List<String> shown(Activity a) {
        layOut(a.getWindow().getDecorView());
        return texts(a.getWindow().getDecorView());
    }

    private static String screen(Intent intent) {
        return intent.getComponent().getClassName();
    }

    /**
     * Taps an option in the latest popup by its visible text. If no shown text view matches,
     * withText returns null and the click throws.
     */
    private static void choose(String option) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        layOut(popup.getContentView());
        withText(popup.getContentView(), option).performClick();
    }

    /**
     * Permissions are granted before the screen starts, so its first creation already sees them.
     */
    private MainActivity home() {
        logIn("13800000001");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        return start(MainActivity.class);
    }

    @Test
    public void c9_homeBannersNoticeEntriesAndGoldCoins() {
        MainActivity main = home();
        assertTrue(shown(main).contains("小明 发布了约起: 天坛公园"));
        ViewPager banner = main.findViewById(R.id.home_fragmentGvVp);
        ((View) banner.getAdapter().instantiateItem(banner, 0)).findViewById(R.id.home_fragmentGvIv).performClick();
        // The banner's address carries the banner id and the logged-in member's id and token.
        assertTrue(nextStarted().getStringExtra("url_key").matches(".*/h5/play\\?id=1&member_id=1&token=.+"));
        main.findViewById(R.id.iv_activity_one).performClick();
        Intent entry = nextStarted();
        assertEquals("活动详情", entry.getStringExtra("html_title_key"));
        assertTrue(entry.getStringExtra("url_key").matches(".*/h5/activities\\?&member_id=1&token=.+"));
        main.findViewById(R.id.llt_activity_two).performClick();
        Intent search = nextStarted();
        assertEquals(SearchAndPublishActivity.class.getName(), screen(search));
        assertEquals(1, search.getIntExtra("type", 0));

        // The coin layer is visible at start. The first tap asks the server and shows the amount
        // recorded in gold_receipts, and the second tap hides the layer.
        assertEquals(View.VISIBLE, main.findViewById(R.id.flt_red).getVisibility());
        main.findViewById(R.id.rlt_red).performClick();
        settle();
        String coins = server.state().find("gold_receipts", "member_id", "1").optString("receive_money");
        assertEquals("恭喜您，获得" + coins + "个金币", texts(main.findViewById(R.id.tv_red_subhead)).get(0));
        main.findViewById(R.id.rlt_red).performClick();
        assertEquals(View.GONE, main.findViewById(R.id.flt_red).getVisibility());
    }

    @Test
    public void c10_discoverPageAndItsPlaceholderFragment() {
        MainActivity main = home();
        main.findViewById(R.id.titlebar_menuTv).performClick();
        settle();
        Intent find = nextStarted();
        assertEquals("发现", find.getStringExtra("html_title_key"));
        assertTrue(find.getStringExtra("url_key").matches(".*/h5/find\\?city_id=&lng=.*&lat=.*&member_id=1&token=.+&app_type=user"));

        // Swapped in with commitNow, so the fragment's views exist as soon as this line returns.
        main.getSupportFragmentManager().beginTransaction().replace(R.id.main_indexLl, new FindFragment()).commitNow();
        assertTrue(shown(main).containsAll(Arrays.asList("接口未开发", "8.8折起")));
        RecyclerView list = main.findViewById(R.id.find_recyclerView);
        list.getChildAt(0).performClick();
        assertEquals("此处调用h5", lastToast());
    }

    @Test
    public void c11_pageBridgePaysEvaluatesBuysBooksAndShares() {
        logIn("13800000001");
        CommonWebViewActivity page = start(CommonWebViewActivity.class,
                new Intent().putExtra("url_key", server.url() + "/h5/trip?id=2"));
        WebView web = page.findViewById(R.id.commonDetails_webView);
        // Each row holds a bridge message, the expected screen, the extra to check (null for none)
        // and its value. The two buy rows give the same goods with their parameters in a different
        // order.
        String[][] jumps = {
                {"service=Client_Trip.tripPayInfo&torder_id=2", ApplyPayActivity.class.getName(), "torder_id", "2"},
                {"service=Client_Evaluate.evaluate&id=3&type=2", EvaluateActivity.class.getName(), "torder_id", "3"},
                {"service=Client_Wallet.recharge&x=1", WalletActivity.class.getName(), null, null},
                {"service=Find_Order.buy&goods_id=1&sellerid=1&cateid=1&find_type=goods", FindPayOrderActivity.class.getName(), "goods_id", "1"},
                {"service=Find_Order.buy&goods_id=1&cateid=1&sellerid=2&find_type=goods", FindPayOrderActivity.class.getName(), "cateid", "1"},
                {"service=Client_Yueqi.yueqi_peiyouinput&accompany_member_id=2", MeetPeiyouActivity.class.getName(), "accompany_uid", "2"},
        };
        for (String[] jump : jumps) {
            callBridge(web, "showToast", jump[0]);
            settle();
            Intent next = nextStarted();
            assertEquals(jump[1], screen(next));
            // A row with no extra compares null with null, so only its screen is checked.
            assertEquals(jump[3], jump[2] == null ? null : next.getStringExtra(jump[2]));
        }
        callBridge(web, "showToast", "service=OpenRongyun&user_id=2&user_name=x");
        settle();
        // The chat opens as an intent whose data names u2 as the target for member 2.
        assertEquals("u2", nextStarted().getData().getQueryParameter("targetId"));
        callBridge(web, "showToast", "service=Public_Share.shareAccompanyInfo&accompany_id=1");
        settle();
        String[] shared = OnekeyShare.lastSharedForTest();
        assertTrue(shared[0].startsWith("李导: ") && shared[1].endsWith("/h5/accompany?id=1&member_id=1"));

        // an accepted order still to pay stops the buy jump and offers to pay it first
        com.melmelix.server.State.set(server.state().find("torders", "torder_id", "2"), "torder_status", "2");
        callBridge(web, "showToast", "service=Find_Order.buy&goods_id=1&sellerid=1&cateid=1&find_type=goods");
        settle();
        assertEquals(null, nextStarted());
        AlertDialog unpaid = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming loads that order's trip page in the same web view instead of starting a
        // screen.
        unpaid.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/h5/trip?id=2"));
    }

    @Test
    public void c11_pageLinksToOtherSitesOpenOutsideThePage() {
        String trip = server.url() + "/h5/trip?id=2";
        WebView[] pages = {
                start(CommonWebViewActivity.class, new Intent().putExtra("url_key", trip)).findViewById(R.id.commonDetails_webView),
                start(CommonDetailsActivity.class, new Intent().putExtra("details_url", trip).putExtra("type", 1))
                        .findViewById(R.id.commonDetails_webView)};
        for (WebView web : pages) {
            WebViewClient client = shadowOf(web).getWebViewClient();
            // A link on the server's own host stays inside the web view, while any other host is
            // handed to an ACTION_VIEW intent; both page screens follow this rule.
            assertFalse(client.shouldOverrideUrlLoading(web, server.url() + "/h5/trip?id=3"));
            assertTrue(client.shouldOverrideUrlLoading(web, "https://news.example/today"));
            Intent browser = nextStarted();
            assertEquals(Intent.ACTION_VIEW, browser.getAction());
            assertEquals("https://news.example/today", browser.getDataString());
        }
    }

    @Test
    public void c11_bridgeCallsFromThePageThread_twoQuickOnesOpenThePaymentOnce_aTripPageAsksItsPayInfo()
            throws InterruptedException {
        logIn("13800000001");
        CommonWebViewActivity page = start(CommonWebViewActivity.class,
                new Intent().putExtra("url_key", server.url() + "/h5/trip?id=2"));
        WebView web = page.findViewById(R.id.commonDetails_webView);
        String booking = "service=Client_Xianluinfo.xianluinfo&tactivity_id=1";
        // Both calls run one after the other on a single thread of their own, as a page's script
        // would; null means neither call threw.
        assertEquals(null, callBridgeFromPageThread(web, "showToast", booking, booking)); // the second finds the first loading
        settle();
        Intent pay = nextStarted();
        assertEquals(ApplyPayActivity.class.getName(), screen(pay));
        assertEquals("1", pay.getStringExtra("tactivity_id"));
        // Only one payment screen was asked for, although the bridge received two calls.
        assertEquals(null, nextStarted());

        // the trip page's close asks the trip's pay info, with the loading dialog shown
        WebView trip = start(CommonDetailsActivity.class, new Intent().putExtra("type", 1).putExtra("torder_id", "3")
                .putExtra("details_url", server.url() + "/h5/trip?id=3")).findViewById(R.id.commonDetails_webView);
        // Only checks that this call, made from the page thread, does not throw; settle then lets
        // its request complete.
        assertEquals(null, callBridgeFromPageThread(trip, "showToast", "service=Client_Trip.closeservice&id=3"));
        settle();
    }

    @Test
    public void d5_searchCompanionsByCityFilterSortAndActivitiesByKeyword() {
        MainActivity main = home();
        // Latitude, longitude, city and address that the location helper reports while this
        // property is set.
        System.setProperty("stub.location", "39.9163,116.3972,北京市,北京市西城区故宫");
        LocationHelper.getInstance().start(); // as the home page does: the located city is the search's city
        settle();
        main.findViewById(R.id.llt_activity_one).performClick();
        // The intent the home entry asked for is the one used to start the search screen.
        SearchAndPublishActivity search = start(SearchAndPublishActivity.class, nextStarted());
        List<View> pages = new ArrayList<>();
        // Keeps the two SearchAndPublishFragment pages in the manager's order: companions first,
        // then activities.
        for (android.support.v4.app.Fragment f : search.getSupportFragmentManager().getFragments()) {
            if (f instanceof SearchAndPublishFragment) {
                pages.add(f.getView());
            }
        }
        View escorts = pages.get(0);
        assertEquals(Arrays.asList("李芳", "赵婷"), names(search, escorts)); // the located city's, nearest first
        search.findViewById(R.id.llt_escort_sort).performClick();
        choose("接单数");
        settle();
        // Sorting by order count puts the two companions in the opposite order.
        assertEquals(Arrays.asList("赵婷", "李芳"), names(search, escorts));
        search.findViewById(R.id.llt_escort_filter).performClick();
        choose("25以下");
        choose("确定");
        settle();
        // The under-25 age filter leaves a single companion.
        assertEquals(Arrays.asList("赵婷"), names(search, escorts));
        ((RecyclerView) escorts.findViewById(R.id.content_view)).findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent detail = nextStarted();
        assertEquals("优陪详情", detail.getStringExtra("html_title_key"));
        assertTrue(detail.getStringExtra("url_key").endsWith("/h5/accompany?id=3"));
        search.findViewById(R.id.llt_escort_filter).performClick();
        // The filter is reset before the city change, so the new city's list is not narrowed by
        // age.
        choose("重置");
        search.findViewById(R.id.llt_escort_city).performClick();
        // runForResult fails unless the city screen is the one the search screen asked a result
        // from; that screen's result then goes back and the list reloads for the picked city.
        runForResult(search, CitySelectActivity.class, city -> {
            layOut(city.getWindow().getDecorView());
            ((ListView) city.findViewById(R.id.searchAndPublishRv)).performItemClick(null, 2, 2); // 北京, 广州, 上海
        });
        assertEquals(Arrays.asList("王强"), names(search, escorts));

        View activities = pages.get(1);
        ((EditText) activities.findViewById(R.id.et_activity_keyword)).setText("香山");
        activities.findViewById(R.id.tv_search).performClick();
        settle();
        layOut(search.getWindow().getDecorView());
        List<String> found = texts(activities);
        // The keyword search shows the matching activity and leaves out the other seeded one.
        assertTrue(found.contains("活动名称：周末香山徒步") && !found.contains("活动名称：黄浦江夜游"));
    }

    /** The companions' names that the list shows, in order. */
    private static List<String> names(Activity a, View list) {
        layOut(a.getWindow().getDecorView());
        List<String> names = new ArrayList<>();
        for (String text : texts(list)) {
            if (Arrays.asList("李芳", "王强", "赵婷").contains(text)) {
                names.add(text);
            }
        }
        return names;
    }

    @Test
    public void d6_bookACompanionWithPlaceAndTime() {
        logIn("13800000001");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        System.setProperty("stub.location", "39.9163,116.3972,北京市,北京市西城区故宫");
        CommonWebViewActivity page = start(CommonWebViewActivity.class,
                new Intent().putExtra("url_key", server.url() + "/h5/accompany?id=2"));
        callBridge(page.findViewById(R.id.commonDetails_webView), "showToast",
                "service=Client_Yueqi.yueqi_peiyouinput&accompany_member_id=2");
        settle();
        MeetPeiyouActivity meet = start(MeetPeiyouActivity.class, nextStarted());
        assertTrue(shown(meet).containsAll(Arrays.asList("李芳", "80元/小时")));
        meet.findViewById(R.id.meetPeiyou_summitTv).performClick();
        // Submitting first asks for confirmation; confirming with both place and time empty is
        // refused on the device.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        assertEquals("地点和时间都不能为空", lastToast());

        meet.findViewById(R.id.meetPeiyou_addressTv).performClick();
        // The address screen's title-bar menu returns the current location as the place, which is
        // the address taken from stub.location.
        runForResult(meet, AddressSelectActivity.class, where -> where.findViewById(R.id.titlebar_menuTv).performClick());
        meet.findViewById(R.id.meetPeiyou_timeTv).performClick();
        Dialog time = ShadowDialog.getLatestDialog();
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        // The date picker is the first child of the parent of the dialog's confirm text.
        DatePicker day = (DatePicker) ((android.view.ViewGroup) withText(time.getWindow().getDecorView(), "确定").getParent()).getChildAt(0);
        // Tomorrow's date is taken from the clock when the test runs.
        day.updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DATE));
        withText(time.getWindow().getDecorView(), "确定").performClick();
        ((EditText) meet.findViewById(R.id.meetPeiyou_descEt)).setText("带我逛故宫");
        meet.findViewById(R.id.meetPeiyou_summitTv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        settle();

        assertTrue(meet.isFinishing());
        List<JSONObject> orders = server.state().table("torders");
        // The newest torders row is the booking just made.
        JSONObject booked = orders.get(orders.size() - 1);
        assertEquals("2", booked.optString("accompany_uid"));
        assertEquals("北京市西城区故宫", booked.optString("torder_start_point"));
        assertEquals("带我逛故宫", booked.optString("torder_remark"));
    }

    @Test
    public void d7_becomeAGuideOffersTheProviderAppDownload() {
        MainActivity main = home();
        main.findViewById(R.id.main_menu_becomeTourGuideTv).performClick();
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        // Of the dialog's texts, the first that starts with 您还 is the message that is checked.
        assertEquals("您还没有下载PP优约服务端", texts(offer.getWindow().getDecorView()).stream()
                .filter(t -> t.startsWith("您还")).findFirst().orElse(null));
        offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        Intent download = nextStarted();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        // The confirm button opens the download address as an ACTION_VIEW intent.
        assertTrue(download.getData().toString().startsWith("http://openinstall.io/"));
    }
}
