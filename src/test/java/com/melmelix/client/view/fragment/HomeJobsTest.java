/*
 * Drives the home tab and the content screens reached from it under Robolectric, one test per job
 * from C1 to C8, against the backend kept by BackendTestCase. Each test starts a screen and acts
 * on its views. It then checks the texts laid out on screen, the intent the app started next, or
 * rows in the server state. Texts are read in layout order, so many checks rest on list positions
 * and not only on presence. A test that registers a failing service handler puts the previous
 * handler back in a finally block, so later tests see the normal backend.
 */
package com.melmelix.client.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.melmelix.client.BackendTestCase;
import com.melmelix.client.MainActivity;
import com.melmelix.client.R;
import com.melmelix.client.activity.ApplyPayActivity;
import com.melmelix.client.activity.EvaluateActivity;
import com.melmelix.client.activity.MeetPeiyouActivity;
import com.melmelix.client.util2.CityLocationUtils;
import com.melmelix.client.view.activity.CitySelectActivity;
import com.melmelix.client.view.activity.CommonWebViewActivity;
import com.melmelix.client.view.activity.GoodInfoActivity;
import com.melmelix.client.view.activity.GuideInfoActivity;
import com.melmelix.client.view.activity.GuideSameCityListActivity;
import com.melmelix.client.view.activity.MeWalletActivity;
import com.melmelix.client.view.activity.NearbyMapActivity;
import com.melmelix.client.view.activity.RouteInfoActivity;
import com.melmelix.client.view.activity.RouteListActivity;
import com.melmelix.client.view.activity.SearchActivity;
import com.melmelix.client.view.activity.TravealAnencyInfoActivity;
import com.melmelix.client.view.activity.TravealAnencyListActivity;

import java.util.Arrays;
import java.util.List;

import com.melmelix.server.Fail;
import com.melmelix.server.State;
import com.melmelix.server.Services;

import lljjcoder.style.citylist.bean.CityInBean;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Home and content jobs C1-C8 of the main version. */
public class HomeJobsTest extends BackendTestCase {

    /**
     * Lays out the decor view before reading its texts, so that rows a list only binds during a
     * layout pass are included, in view order.
     */
    private static List<String> shown(Activity a) {
        layOut(a.getWindow().getDecorView());
        return texts(a.getWindow().getDecorView());
    }

    /**
     * Gives the target activity class of a started intent. It expects an explicit intent, because
     * a null component would throw here.
     */
    private static String screen(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void c1_homeFeedOfAllCitiesThenOfTheChosenCity() {
        MainActivity main = start(MainActivity.class);
        // The first fragment of the main activity is taken as the home tab. Its view holds the map
        // and title bar buttons clicked below.
        View home = main.getSupportFragmentManager().getFragments().get(0).getView();
        // With no city chosen yet, the feed mixes entries from more than one city. The
        // Beijing-only entries found here are the ones checked absent after Shanghai is picked.
        assertTrue(shown(main).containsAll(Arrays.asList("李导", "王导", "赵导", "胡同深度一日游", "外滩夜景漫步",
                "北京果脯礼盒", "城市手绘地图")));
        home.findViewById(R.id.imageview_map).performClick();
        assertEquals(NearbyMapActivity.class.getName(), screen(nextStarted()));

        home.findViewById(R.id.titlebar_backTv).performClick();
        // runForResult opens the city screen that the click asked for, runs the lambda on it and
        // hands its result back to main. The click is expected to ask for a city grid of three
        // columns.
        runForResult(main, CitySelectActivity.class, city -> {
            assertEquals(3, city.getIntent().getIntExtra(CitySelectActivity.EXTRA_NAME_SPANCOUNT, 0));
            ((ListView) city.findViewById(R.id.country_lvcountry)).performItemClick(null, 3, 3); // B, G, then 上海市
        });
        // Picking Shanghai reloads the feed. The Shanghai items stay, and every item seen only in
        // the all-city feed must be gone.
        List<String> shanghai = shown(main);
        assertTrue(shanghai.containsAll(Arrays.asList("上海市", "王导", "外滩夜景漫步", "城市手绘地图")));
        assertFalse(shanghai.contains("李导") || shanghai.contains("胡同深度一日游") || shanghai.contains("北京果脯礼盒"));
    }

    @Test
    public void c1_aHomeFeedThatDoesNotLoadSaysWhy() {
        // The current handler is kept so that the finally block can restore it. Otherwise every
        // later test in the run would get the failure.
        Services.Handler index = Services.get("Public_Recommend.getIndexNew");
        Services.register("Public_Recommend.getIndexNew", r -> {
            throw new Fail("推荐加载失败");
        });
        try {
            start(MainActivity.class);
            // settle lets the failed request finish and post its toast before the check.
            settle();
            assertTrue(org.robolectric.shadows.ShadowToast.showedToast("推荐加载失败"));
        } finally {
            Services.register("Public_Recommend.getIndexNew", index);
        }
    }

    @Test
    public void c2_chooseAHotCityOrACityOfTheSearchedList() {
        CitySelectActivity city = start(CitySelectActivity.class);
        ((ListView) city.findViewById(R.id.country_lvcountry)).performItemClick(null, 0, 0); // the header row
        // Tapping position 0, the header row, must not pick a city, so the screen stays open.
        assertFalse(city.isFinishing());
        List<String> all = shown(city);
        // The first "B" letter header marks where the sorted list begins. The four texts before it
        // are the hot-city cells, where 北京市 appears twice. The seven texts from it onward are the
        // letter headers with their cities.
        int sorted = all.indexOf("B");
        assertEquals(Arrays.asList("北京市", "北京市", "上海市", "广州市"), all.subList(sorted - 4, sorted));
        assertEquals(Arrays.asList("B", "北京市", "G", "广州市", "S", "上海市", "深圳市"), all.subList(sorted, sorted + 7));
        ((EditText) city.findViewById(R.id.cityInputText)).setText("sh");
        // Typing "sh" narrows the sorted part to the S group. The text at sorted + 3, right after
        // 深圳市, is therefore the 关闭 button and not another city.
        assertEquals(Arrays.asList("S", "上海市", "深圳市", "关闭"), shown(city).subList(sorted, sorted + 4));

        // Row 1 of the result grid is expected to be the city with area id "2". Picking it returns
        // a CityInBean under "cityinfo" and finishes the screen.
        tapRow((RecyclerView) city.findViewById(R.id.recyclerView), 1);
        CityInBean picked = shadowOf(city).getResultIntent().getParcelableExtra("cityinfo");
        assertEquals("2", picked.getArea_id());
        assertTrue(city.isFinishing());
        // A fresh screen is started for tv_bt, because the first one has already finished. Its tap
        // returns 北京市 as the chosen city.
        city = start(CitySelectActivity.class);
        city.findViewById(R.id.tv_bt).performClick();
        assertEquals("北京市", ((CityInBean) shadowOf(city).getResultIntent().getParcelableExtra("cityinfo")).getArea_name());
    }

    @Test
    public void c3_searchFromHome() {
        MainActivity main = start(MainActivity.class);
        main.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.titlebar_menuTv).performClick();
        // The search screen is started from the intent that the home title bar menu launched, so
        // it receives the same extras.
        SearchActivity search = start(SearchActivity.class, nextStarted());
        search.findViewById(R.id.button_search).performClick();
        // An empty keyword is refused with a toast before anything reaches the server.
        assertEquals("请输入搜索内容", lastToast());
        ((EditText) search.findViewById(R.id.keyWord)).setText("火星");
        search.findViewById(R.id.button_search).performClick();
        // Both the unknown and the known keyword go to the server, so settle is needed before each
        // toast or result check.
        settle();
        assertEquals("无搜索结果", lastToast());
        ((EditText) search.findViewById(R.id.keyWord)).setText("故宫");
        search.findViewById(R.id.button_search).performClick();
        settle();
        assertTrue(shown(search).containsAll(Arrays.asList("故宫博物院", "北京市东城区景山前街4号")));
    }

    @Test
    public void c4_bannerOpensRouteGuideGoodsOrPage() {
        // Member 1 logs in because the web page banner's URL is expected to carry member_id=1 and
        // a token.
        logIn("13800000001");
        MainActivity main = start(MainActivity.class);
        layOut(main.getWindow().getDecorView());
        ViewPager pager = main.findViewById(R.id.home_fragmentGvVp);
        PagerAdapter ads = pager.getAdapter();
        Intent[] opened = new Intent[4];
        // Each of the four banner pages is made directly from the adapter and its image is
        // clicked. The started intent is taken right after each click, so opened[] stays in banner
        // order: route, guide, goods, then web page.
        for (int i = 0; i < 4; i++) {
            ((View) ads.instantiateItem(pager, i)).findViewById(R.id.home_fragmentGvIv).performClick();
            opened[i] = nextStarted();
        }
        assertEquals(RouteInfoActivity.class.getName(), screen(opened[0]));
        assertEquals("1", opened[0].getStringExtra("play_id"));
        assertEquals(GuideInfoActivity.class.getName(), screen(opened[1]));
        assertEquals("2", opened[1].getStringExtra("accompany_uid"));
        assertEquals(GoodInfoActivity.class.getName(), screen(opened[2]));
        assertEquals("1", opened[2].getStringExtra("goods_id"));
        assertEquals(CommonWebViewActivity.class.getName(), screen(opened[3]));
        // The pattern fixes only the path, the event id and the member id. It leaves the host and
        // the token free.
        assertTrue(opened[3].getStringExtra("url_key").matches(".*/h5/event\\?id=shanghai&member_id=1&token=.+"));
    }

    @Test
    public void c5_pageBridgeCancelsClosesChatsSharesAndJumps() {
        logIn("13800000001");
        CommonWebViewActivity page = start(CommonWebViewActivity.class,
                new Intent().putExtra("url_key", server.url() + "/h5/trip?id=2"));
        WebView web = page.findViewById(R.id.commonDetails_webView);
        ShadowDialog.getLatestDialog().cancel(); // the loading dialog tapped away before the page finished
        // The page is reported finished by hand, so the bridge calls below run on a loaded page
        // even though its loading dialog was already cancelled.
        shadowOf(web).getWebViewClient().onPageFinished(web, web.getUrl());
        // Each bridge call passes a query-style string. Its service key picks the action and its
        // other keys are that action's arguments.
        callBridge(web, "showToast", "service=Client_Yueqi.yueqi_peiyouinput&accompany_member_id=3");
        settle();
        MeetPeiyouActivity form = start(MeetPeiyouActivity.class, nextStarted());
        assertEquals("3", form.getIntent().getStringExtra("accompany_uid"));
        assertEquals("", ((TextView) form.findViewById(R.id.meetPeiyou_addressTv)).getText().toString()); // not an old order's

        callBridge(web, "showToast", "service=Client_Yueqi.yueqi_cancel&torder_id=2");
        settle();
        assertEquals("取消成功 ", lastToast());
        // The cancel of order 2 is checked in the server state, where its status becomes "8".
        assertEquals("8", server.state().find("torders", "torder_id", "2").optString("torder_status"));

        // Order 3 is set to status 5 first. Closing service on it is then expected to open the
        // payment screen with its id.
        State.set(server.state().find("torders", "torder_id", "3"), "torder_status", "5");
        callBridge(web, "showToast", "service=Client_Trip.closeservice&torder_id=3");
        settle();
        Intent pay = nextStarted();
        assertEquals(ApplyPayActivity.class.getName(), screen(pay));
        assertEquals("3", pay.getStringExtra("torder_id"));

        // Goods order 1000 is given to the logged-in member 1 with status 0, so the cancel applies
        // to this member's own open order. Afterwards its status is "6".
        JSONObject goods = server.state().find("goods_orders", "order_id", "1000");
        State.set(goods, "member_id", "1");
        State.set(goods, "order_status", "0");
        callBridge(web, "showToast", "service=Find_Order.cancelOrder&order_id=1000");
        settle();
        assertEquals("取消成功！", lastToast());
        assertEquals("6", goods.optString("order_status"));

        callBridge(web, "showToast", "service=OpenRongyun&user_id=2&user_name=x");
        settle();
        // The chat intent is checked by its data URI, in which user id 2 is expected as targetId
        // "u2".
        assertEquals("u2", nextStarted().getData().getQueryParameter("targetId"));
        callBridge(web, "showToast", "service=Public_Share.shareAccompanyInfo&accompany_id=1");
        settle();
        assertEquals("获取分享数据", lastToast());
        callBridge(web, "showToast", "service=Client_Evaluate.evaluate&id=3&type=2");
        // Evaluate opens its screen without a settle first. Its type=2 from the bridge string
        // arrives as an int extra, so a missing value would read as the default 0.
        Intent evaluate = nextStarted();
        assertEquals(EvaluateActivity.class.getName(), screen(evaluate));
        assertEquals(2, evaluate.getIntExtra("type", 0));
        callBridge(web, "showToast", "service=Client_Wallet.recharge&x=1");
        assertEquals(MeWalletActivity.class.getName(), screen(nextStarted()));
        // A plain Order service with accompany and skill ids books guide 2 through the same form
        // as the first call.
        callBridge(web, "showToast", "service=Order&accompany_id=2&skill_id=1");
        settle();
        Intent book = nextStarted();
        assertEquals(MeetPeiyouActivity.class.getName(), screen(book));
        assertEquals("2", book.getStringExtra("accompany_uid"));
    }

    @Test
    public void c5_linksToOtherSitesOpenOutsideThePage_andEachPageKeyKeepsItsOwnValue() throws InterruptedException {
        logIn("13800000001");
        CommonWebViewActivity page = start(CommonWebViewActivity.class,
                new Intent().putExtra("url_key", server.url() + "/h5/trip?id=2"));
        WebView web = page.findViewById(R.id.commonDetails_webView);
        WebViewClient client = shadowOf(web).getWebViewClient();
        // The client takes over both links and returns true. A link on the same server loads
        // inside the web view. A link to another site leaves the last loaded URL at id=3 and goes
        // out as an ACTION_VIEW intent.
        assertTrue(client.shouldOverrideUrlLoading(web, server.url() + "/h5/trip?id=3"));
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/h5/trip?id=3"));
        assertTrue(client.shouldOverrideUrlLoading(web, "https://news.example/today"));
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/h5/trip?id=3"));
        Intent browser = nextStarted();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://news.example/today", browser.getDataString());

        // The page is marked finished before the bridge is used.
        client.onPageFinished(web, web.getUrl());
        String buying = "service=Find_Order.buy&goods_id=1&cateid=1&sellerid=2&find_type=goods";
        // Two identical buy calls are sent from the page's thread, and this helper returns null
        // for them. Only one buy screen may start, so the nextStarted after the first one must be
        // null.
        assertEquals(null, callBridgeFromPageThread(web, "showToast", buying, buying)); // the second finds the first loading
        settle();
        Intent buy = nextStarted();
        // The seller and category ids from the bridge string are passed on as string extras.
        assertEquals("2", buy.getStringExtra("sellerid"));
        assertEquals("1", buy.getStringExtra("cateid"));
        assertEquals(null, nextStarted());
    }

    @Test
    public void c6_sameCityGuidesNewNearAndBest() {
        GuideSameCityListActivity list = start(GuideSameCityListActivity.class);
        List<String> all = shown(list);
        // 新人上线 heads the new-guide section, and its first entry must be 赵导.
        assertEquals("赵导", all.get(all.indexOf("新人上线") + 1));
        // Everything from 为你优选 to the end is the best-guides section. Its guides must appear in
        // the order 李导, 王导, 赵导.
        List<String> best = all.subList(all.indexOf("为你优选"), all.size());
        assertTrue(best.indexOf("李导") < best.indexOf("王导") && best.indexOf("王导") < best.indexOf("赵导"));
        assertTrue(best.contains("男     35岁"));
        // findViewById returns the first adapter_iv_good in the view tree. That view is expected
        // to open guide 4.
        list.findViewById(R.id.adapter_iv_good).performClick();
        Intent guide = nextStarted();
        assertEquals(GuideInfoActivity.class.getName(), screen(guide));
        assertEquals("4", guide.getStringExtra("accompany_uid"));

        // the list is of the city chosen on Home
        MainActivity main = start(MainActivity.class);
        main.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.titlebar_backTv).performClick();
        runForResult(main, CitySelectActivity.class,
                city -> ((ListView) city.findViewById(R.id.country_lvcountry)).performItemClick(null, 3, 3)); // 上海市
        // The city is chosen on the home tab, and only afterwards is a new list screen started.
        // The list therefore has to take the chosen city when it starts, since no city is picked
        // on the list screen itself.
        List<String> shanghai = shown(start(GuideSameCityListActivity.class));
        assertTrue(shanghai.contains("王导"));
        assertFalse(shanghai.contains("李导") || shanghai.contains("赵导"));
    }

    @Test
    public void c7_featuredRoutesNewestHotAndMore() {
        RouteListActivity list = start(RouteListActivity.class);
        List<String> all = shown(list);
        assertTrue(all.containsAll(Arrays.asList("精选线路", "最新线路", "最热线路", "更多线路", "胡同深度一日游", "外滩夜景漫步")));
        // The row right after the 最热线路 heading is expected to be the hottest route.
        assertEquals("慕田峪长城跟团两日游", all.get(all.indexOf("最热线路") + 1));
        // A view holder at adapter position 7 shows that the list holds an eighth item after the
        // headings and routes.
        assertTrue(((RecyclerView) list.findViewById(R.id.guide_recycler)).findViewHolderForAdapterPosition(7) != null); // the end marker
        // The first route image found in the tree opens the route screen with a non-empty play_id.
        list.findViewById(R.id.adapter_iv_route).performClick();
        Intent route = nextStarted();
        assertEquals(RouteInfoActivity.class.getName(), screen(route));
        assertTrue(route.getStringExtra("play_id").length() > 0);
    }

    @Test
    public void c8_travelAgenciesAndOneAgencyWithItsRoutes() {
        TravealAnencyListActivity list = start(TravealAnencyListActivity.class);
        assertTrue(shown(list).containsAll(Arrays.asList("途远旅行社", "海上行旅行社")));
        ((RecyclerView) list.findViewById(R.id.activity_recycleview)).getChildAt(1).findViewById(R.id.adapter_iv_travel).performClick();
        Intent agency = nextStarted();
        assertEquals("1", agency.getStringExtra("travel_id"));
        // The location is stored before the agency screen starts, so it can show the distance.
        // From these coordinates the distance is expected to read 3.3km.
        CityLocationUtils.setLatitude(list, "39.9163");
        CityLocationUtils.setLongitude(list, "116.3972");
        List<String> info = shown(start(TravealAnencyInfoActivity.class, agency));
        // Texts 3 to 6 of the agency screen are its name, address, distance and intro, in that
        // order.
        assertEquals(Arrays.asList("途远旅行社", "北京市西城区金融街1号", "距离您3.3km", "京郊及长城精品跟团游"), info.subList(3, 7));
        assertTrue(info.containsAll(Arrays.asList("途远旅行社", "慕田峪长城跟团两日游")));
        // Only this agency's own routes are listed, so a route from another agency must be absent.
        assertFalse(info.contains("胡同深度一日游"));
    }
}
