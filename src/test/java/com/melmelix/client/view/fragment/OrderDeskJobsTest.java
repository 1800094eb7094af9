/*
 * Runs the demand-order jobs F1 to F9 under Robolectric against the backend state kept by
 * BackendTestCase. Most tests log in as a given member and open the guide order desk through
 * desk() on one of its four pages. They then act on list rows, dialogs or popups and check toasts,
 * started intents, or the torders, treceives and locations tables. A screen that returns a result
 * is started from a copy of the intent that launched it. Its result intent is then handed back
 * with receiveResult against the original intent. Location comes from the stub.location system
 * property, written as latitude, longitude, city and place name.
 */
package com.melmelix.client.view.fragment;

import static com.melmelix.client.view.activity.RouteJobsTest.cityResult;
import static com.melmelix.client.view.activity.RouteJobsTest.clickText;
import static com.melmelix.client.view.activity.RouteJobsTest.column;
import static com.melmelix.client.view.activity.RouteJobsTest.fragmentView;
import static com.melmelix.client.view.activity.RouteJobsTest.started;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.melmelix.client.BackendTestCase;
import com.melmelix.client.MainActivity;
import com.melmelix.client.R;
import com.melmelix.client.activity.AddressSelectActivity;
import com.melmelix.client.model.HaveOrderModel;
import com.melmelix.client.model.SelectSingPersonModel;
import com.melmelix.client.view.activity.ApplyRefundActivity;
import com.melmelix.client.view.activity.AttestationActivity;
import com.melmelix.client.view.activity.CitySelectActivity;
import com.melmelix.client.view.activity.GuideInfoActivity;
import com.melmelix.client.view.activity.NearbyMapActivity;
import com.melmelix.client.view.activity.OrderActivity;
import com.melmelix.client.view.activity.PayOrderActivity;
import com.melmelix.client.view.activity.PublishActivity;
import com.melmelix.client.view.activity.SelectSinglePerson;
import com.melmelix.client.view.activity.SenAppraiseActivity;
import com.melmelix.client.view.activity.SetOrderActivity;
import com.melmelix.client.view.activity.SkillActivity;
import com.melmelix.client.view.activity.SystemOrderFiltrateActivity;
import com.melmelix.client.view.activity.UnionPayActivity;
import com.melmelix.client.view.service.MyLocationService;
import com.melmelix.server.State;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

/** Demand-order jobs F1-F9: posting a demand, the guide's order desk and its four lists, the nearby map. */
public class OrderDeskJobsTest extends BackendTestCase {

    /** The order desk opened from the guide tab's "接单" cell, on one of its four lists. */
    OrderActivity desk(int list) {
        // Logs no one in itself, so callers log in first. Page 1 of the main pager is the guide
        // tab, and settle lets it load before its 接单 cell is clicked.
        MainActivity main = start(MainActivity.class);
        ((ViewPager) main.findViewById(R.id.ViewPager)).setCurrentItem(1);
        settle();
        fragmentView(main, GuideFragment.class).findViewById(R.id.rlMainQingDan).performClick();
        // The desk is started from the intent the cell launched. It is then switched to the wanted
        // page and settled so that page's list loads. As the tab strip reads, page 0 is
        // recommended, 1 is posted by me, 2 is accepted and 3 is finished.
        OrderActivity desk = start(OrderActivity.class, started(OrderActivity.class));
        ((ViewPager) desk.findViewById(R.id.viewPager)).setCurrentItem(list);
        settle();
        return desk;
    }

    static void confirmDialog() {
        // Taps the confirm button of the newest dialog, so a dialog with dialog_sure must be
        // showing.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sure).performClick();
    }

    static String dialogWord() {
        // Gives the confirm button's label. The cancel tests read it to see which notice the desk
        // chose.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sure)).getText().toString();
    }

    JSONObject order(String id) {
        // Gives the torders row with that id from the server state. Tests change it with State.set
        // before the app reads it.
        return server.state().find("torders", "torder_id", id);
    }

    /** A place picked on the older version's map screen (located by the location stand-in), as it returns it. */
    Intent placeAt(String location) {
        // The value is latitude, longitude, city and place name separated by commas, as in the
        // calls below.
        System.setProperty("stub.location", location);
        // The fine location permission is granted so the map screen can locate without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        AddressSelectActivity place = start(AddressSelectActivity.class);
        // Confirming at once returns the located place as the screen's result.
        clickText(place.getWindow().getDecorView(), "确定");
        return shadowOf(place).getResultIntent();
    }

    /** Picks a date, then a time, in the app's two-step date-time picker. */
    static void pickDateTime(Calendar at) {
        // The date dialog must be the newest dialog, so the caller clicks a date field just before
        // calling this.
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(at.get(Calendar.YEAR), at.get(Calendar.MONTH), at.get(Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets the date answer open the time dialog, which then becomes the
        // newest dialog.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE));
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A second idle lets the time answer reach the screen before the caller goes on.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    @Test
    public void f1_postADemandFromTheOrderDeskMenu() {
        // Member 6 posts the demand, which is checked below as member_uid "6".
        logIn("13800000006");
        OrderActivity desk = start(OrderActivity.class);
        desk.findViewById(R.id.titlebar_menuTv).performClick();
        PublishActivity publish = start(PublishActivity.class, started(PublishActivity.class));
        publish.findViewById(R.id.titlebar_menuTv).performClick();
        // Submitting the empty form stops at the first check, the meeting place.
        assertEquals("约见地点不能为空", lastToast());

        publish.findViewById(R.id.ly_didian).performClick();
        Intent meet = started(AddressSelectActivity.class);
        // Each place field starts the map screen. The result from placeAt goes back against the
        // intent that field launched: the meeting place first, then the play place.
        shadowOf(publish).receiveResult(meet, Activity.RESULT_OK, placeAt("39.9163,116.3972,北京,故宫午门"));
        publish.findViewById(R.id.ly_didian2).performClick();
        Intent play = started(AddressSelectActivity.class);
        shadowOf(publish).receiveResult(play, Activity.RESULT_OK, placeAt("39.9375,116.4034,北京,南锣鼓巷"));
        // The start is tomorrow at 09:30.
        Calendar start = Calendar.getInstance();
        start.add(Calendar.DAY_OF_MONTH, 1);
        start.set(Calendar.HOUR_OF_DAY, 9);
        start.set(Calendar.MINUTE, 30);
        publish.findViewById(R.id.st_data_time).performClick();
        pickDateTime(start);
        // The same Calendar moves on three hours to 12:30 for the end. That is why
        // torder_over_time is expected to be tomorrow's date with 12:30.
        start.add(Calendar.HOUR_OF_DAY, 3);
        publish.findViewById(R.id.ed_data_time).performClick();
        pickDateTime(start);

        publish.findViewById(R.id.im_add).performClick();
        Intent skillsIntent = started(SkillActivity.class);
        // The skill screen runs from a copy of its launch intent, and the original serves as the
        // request given to receiveResult.
        SkillActivity skills = start(SkillActivity.class, new Intent(skillsIntent));
        // The first skill row is chosen and confirmed, and the skill result goes back to the
        // publish screen.
        tapRow(skills.findViewById(R.id.recyclerView), 0);
        skills.findViewById(R.id.titlebar_menuTv).performClick();
        shadowOf(publish).receiveResult(skillsIntent, Activity.RESULT_OK, shadowOf(skills).getResultIntent());
        // Female, 25-35 and real-name verified are picked by their labels. They are expected to be
        // stored as sex "2", minimum age "25" and identify flag "1".
        for (String choice : new String[]{"女", "25-35", "实名认证"}) {
            withText(publish.getWindow().getDecorView(), choice).performClick();
        }
        ((TextView) publish.findViewById(R.id.et_miaoshu)).setText("想找一位懂历史的向导");
        publish.findViewById(R.id.titlebar_menuTv).performClick();
        settle();
        assertEquals("发布优单成功", lastToast());
        // The posted order is looked up by its remark, because the test receives no id.
        JSONObject posted = server.state().find("torders", "torder_remark", "想找一位懂历史的向导");
        assertEquals("6", posted.optString("member_uid"));
        assertTrue(posted.optString("torder_start_point").length() > 0);
        assertEquals("2", posted.optString("torder_filter_sex"));
        assertEquals("25", posted.optString("torder_filter_minage"));
        assertEquals("1", posted.optString("torder_filter_identify"));
        // The stored latitude is the play place's, 39.9375 of 南锣鼓巷, and not the meeting place's
        // 39.9163.
        assertEquals("39.9375", posted.optString("latitude"));
        assertEquals(String.format("%tF 12:30", start), posted.optString("torder_over_time"));
    }

    @Test
    public void f2_orderDeskShowsItsHeaderAndFourLists() {
        logIn("13800000002");
        OrderActivity desk = desk(0);
        // The tab labels are matched with their spacing, as the fourth one shows.
        assertTrue(texts(desk.findViewById(R.id.pagerStrip)).containsAll(asList("系统推荐", "我发布的", "已接优单", "  已完成 ")));
        // The certification cell passes an AttestationBean whose accompany status is expected to
        // be 1 for member 2.
        desk.findViewById(R.id.rlMainRen).performClick();
        assertEquals(1, ((com.melmelix.client.bean.AttestationBean) started(AttestationActivity.class)
                .getSerializableExtra("attestationBean")).getAccompany_status());
        desk.findViewById(R.id.rlMainShe).performClick();
        // The settings cell passes the current order settings as orderSetBean.
        assertTrue(started(SetOrderActivity.class).hasExtra("orderSetBean"));
    }

    @Test
    public void f3_takeARecommendedDemandByCityAndFilter() {
        // Member 4 takes a demand posted by another member.
        logIn("13800000004");
        OrderActivity desk = desk(0);
        View tab = fragmentView(desk, SystemRecommendFragment.class);
        RecyclerView list = tab.findViewById(R.id.recyclerView);
        tab.findViewById(R.id.ly_address).performClick();
        // City 36, 北京, is delivered as the city screen's result, and one demand at 故宫午门 remains.
        shadowOf(desk).receiveResult(started(CitySelectActivity.class), Activity.RESULT_OK, cityResult("36", "北京"));
        settle();
        assertEquals(asList("故宫午门"), column(list, R.id.tv_address));
        tab.findViewById(R.id.ly_money).performClick();
        // The sort popup is the application's latest popup window. The option picked, 好评排序, also
        // becomes the sort label.
        clickText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "好评排序");
        settle();
        assertEquals("好评排序", ((TextView) tab.findViewById(R.id.tv_money)).getText().toString());

        tab.findViewById(R.id.ly_tiaojian).performClick();
        Intent filter = started(SystemOrderFiltrateActivity.class);
        // Each filter screen runs from a copy of its launch intent, and its result is delivered
        // against the original.
        SystemOrderFiltrateActivity filtrate = start(SystemOrderFiltrateActivity.class, new Intent(filter));
        clickText(filtrate.getWindow().getDecorView(), "男");
        filtrate.findViewById(R.id.tv_queding).performClick();
        shadowOf(desk).receiveResult(filter, Activity.RESULT_OK, shadowOf(filtrate).getResultIntent());
        settle();
        // Filtering on 男 leaves no demand, while 女 leaves the one demand, so the sex choice alone
        // decides whether it is listed.
        assertEquals(0, list.getAdapter().getItemCount());
        tab.findViewById(R.id.ly_tiaojian).performClick();
        filter = started(SystemOrderFiltrateActivity.class);
        filtrate = start(SystemOrderFiltrateActivity.class, new Intent(filter));
        clickText(filtrate.getWindow().getDecorView(), "女");
        filtrate.findViewById(R.id.tv_queding).performClick();
        shadowOf(desk).receiveResult(filter, Activity.RESULT_OK, shadowOf(filtrate).getResultIntent());
        settle();
        assertEquals(1, list.getAdapter().getItemCount());
        tab.findViewById(R.id.ly_tiaojian).performClick();
        // A distance of 1-5km together with a time within one hour leaves no demand.
        runForResult(desk, SystemOrderFiltrateActivity.class, near -> {
            layOut(near.getWindow().getDecorView());
            clickText(near.getWindow().getDecorView(), "1-5km");
            clickText(near.getWindow().getDecorView(), "1小时以内");
            near.findViewById(R.id.tv_queding).performClick();
        });
        assertEquals(0, list.getAdapter().getItemCount());
        tab.findViewById(R.id.ly_tiaojian).performClick();
        runForResult(desk, SystemOrderFiltrateActivity.class, any -> {
            RecyclerView groups = any.findViewById(R.id.rv_condition_screen);
            layOut(any.getWindow().getDecorView());
            // Setting the first and fourth option groups back to 不限 lists the demand again.
            clickText(groups.getChildAt(0), "不限");
            clickText(groups.getChildAt(3), "不限");
            any.findViewById(R.id.tv_queding).performClick();
        });
        assertEquals(1, list.getAdapter().getItemCount());

        // Taking the demand needs the confirm dialog. Afterwards order 1 has three responder rows
        // in treceives.
        tapChild(list, 0, R.id.tv_code);
        confirmDialog();
        settle();
        assertEquals("接单成功", lastToast());
        assertEquals(3, server.state().where("treceives", "torder_id", "1").size());
        // Taking the same demand a second time is refused with a toast.
        tapChild(list, 0, R.id.tv_code);
        confirmDialog();
        settle();
        assertEquals("您已接过该订单，请等待对方选择", lastToast());
    }

    @Test
    public void f4_myPostedDemandsChooseAResponderPayOrCancel() {
        logIn("13800000006");
        OrderActivity desk = desk(1);
        RecyclerView list = fragmentView(desk, MeReleaseFragment.class).findViewById(R.id.recyclerView);
        // Demand 1 of member 6 is the only row on the posted list.
        assertEquals(asList("故宫午门"), column(list, R.id.tv_address));
        tapChild(list, 0, R.id.tv_code);
        // The row's main button opens the responder chooser for that order.
        assertEquals("1", started(SelectSinglePerson.class).getStringExtra("torder_id"));

        tapChild(list, 0, R.id.tv_delete);
        // At its stored start time, order 1 is 12 hours or more away, so the dialog names the
        // longer notice.
        assertEquals("确定取消(距出发12小时以上)", dialogWord());
        confirmDialog();
        settle();
        assertEquals("取消成功", lastToast());
        // Cancelling sets status "8" and also takes the order off the list.
        assertEquals("8", order("1").optString("torder_status"));
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void f4_cancellingWithinTwelveHoursOfTheStartWarnsOtherwise() {
        logIn("13800000006");
        Calendar soon = Calendar.getInstance();
        soon.add(Calendar.HOUR_OF_DAY, 5);
        // The start is moved to five hours from now, written as date plus HH:mm with %<tR reusing
        // the same Calendar. The dialog should then give the under-12-hours notice.
        State.set(order("1"), "torder_start_time", String.format("%tF %<tR", soon));
        OrderActivity desk = desk(1);
        RecyclerView list = fragmentView(desk, MeReleaseFragment.class).findViewById(R.id.recyclerView);
        tapChild(list, 0, R.id.tv_delete);
        assertEquals("确定取消(距出发不足12小时)", dialogWord());
        // Closing the dialog with its close icon leaves order 1 at status "0", not cancelled.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_close_iv).performClick();
        settle();
        assertEquals("0", order("1").optString("torder_status"));
    }

    @Test
    public void f4_anAcceptedDemandGoesToPayment() {
        logIn("13800000006");
        // Order 1 is first marked as accepted by guide 2, with status 1, before the desk loads.
        State.set(order("1"), "torder_status", "1");
        State.set(order("1"), "accompany_uid", "2");
        OrderActivity desk = desk(1);
        RecyclerView list = fragmentView(desk, MeReleaseFragment.class).findViewById(R.id.recyclerView);
        layOut(list.getRootView());
        // The status changes to 2 only after the list is shown. The pull from y 100 to 600 on the
        // list's parent then reloads the list, so the row's button leads to payment.
        State.set(order("1"), "torder_status", "2");
        pull((View) list.getParent(), 100, 600);
        settle();
        tapChild(list, 0, R.id.tv_code);
        Intent pay = started(PayOrderActivity.class);
        // The payment screen receives the order's pay serial and type 0.
        assertEquals("TS1", pay.getStringExtra("torder_paysn"));
        assertEquals(0, pay.getIntExtra("type", 0));
    }

    @Test
    public void f5_chooseOneResponderAndSeeThemOnThePaymentScreen() {
        logIn("13800000006");
        SelectSinglePerson choose = start(SelectSinglePerson.class, new Intent().putExtra("torder_id", "1"));
        RecyclerView list = choose.findViewById(R.id.recyclerView);
        // Responders are listed as 李导, then 王导. Picking the first sets order 1 to status 2 with
        // price 240.00.
        assertEquals(asList("李导", "王导"), column(list, R.id.tv_name));
        tapChild(list, 0, R.id.tv_code);
        settle();
        assertEquals("已选择该向导", lastToast());
        assertEquals("2", order("1").optString("torder_status"));
        assertEquals("240.00", order("1").optString("torder_price"));
        Intent pay = started(UnionPayActivity.class);
        // The chosen responder's model, member 2, reaches the pay screen. That screen shows this
        // guide's real name and sex.
        assertEquals("2", ((SelectSingPersonModel) pay.getSerializableExtra("bean")).getMember_id());
        UnionPayActivity shown = start(UnionPayActivity.class, pay);
        assertEquals("李芳", ((TextView) shown.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("女", ((TextView) shown.findViewById(R.id.tv_sex)).getText().toString());

        // A second chooser on the same order refuses another pick, because a guide is already
        // chosen.
        choose = start(SelectSinglePerson.class, new Intent().putExtra("torder_id", "1"));
        tapChild(choose.findViewById(R.id.recyclerView), 1, R.id.tv_code);
        settle();
        assertEquals("该订单已选择向导", lastToast());
    }

    @Test
    public void f6_startTheAcceptedDemandOnlyNearItsPlaceThenFinishIt() {
        logIn("13800000001");
        OrderActivity desk = desk(2);
        RecyclerView list = fragmentView(desk, HaveOrderFragment.class).findViewById(R.id.recyclerView);
        // Member 1 has accepted order 2, whose place is 南锣鼓巷.
        assertEquals(asList("南锣鼓巷"), column(list, R.id.tv_address));
        tapChild(list, 0, R.id.tv_code);
        settle();
        // With no location row for member 1, the start is refused.
        assertEquals("暂无位置信息", lastToast());
        // Location rows store longitude as X and latitude as Y. This first fix is the 故宫 point,
        // far from the order's place.
        server.state().insert("locations", "location_id", State.obj("member_id", "1", "X", "116.3972", "Y", "39.9163", "time", State.now()));
        tapChild(list, 0, R.id.tv_code);
        settle();
        assertEquals("距离优单地点还远,无法开始订单", lastToast());
        // The second fix is 0.0002 degrees from 南锣鼓巷 (39.9375, 116.4034) on each axis, which is
        // close enough to start.
        server.state().insert("locations", "location_id", State.obj("member_id", "1", "X", "116.4036", "Y", "39.9377", "time", State.now()));
        tapChild(list, 0, R.id.tv_code);
        settle();
        assertEquals("服务已开始", lastToast());
        // Starting sets status "4". After a layout pass, the start button is hidden.
        assertEquals("4", order("2").optString("torder_status"));
        layOut(list.getRootView());
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.tv_code).getVisibility());

        tapChild(list, 0, R.id.tv_money);
        Intent refund = started(ApplyRefundActivity.class);
        assertEquals("2", ((HaveOrderModel) refund.getSerializableExtra(ApplyRefundActivity.MODEL)).getTorder_id());
        // The refund button passes order 2's model, and the refund screen shows its 240.00 price.
        assertEquals("¥ 240.00", ((TextView) start(ApplyRefundActivity.class, refund).findViewById(R.id.tv_money)).getText().toString());
        // The finish button needs confirmation and then sets status "5".
        tapChild(list, 0, R.id.tv_code_wancheng);
        confirmDialog();
        settle();
        assertEquals("5", order("2").optString("torder_status"));
    }

    @Test
    public void f7_aFinishedDemandOpensTheReview() {
        logIn("13800000001");
        OrderActivity desk = desk(3);
        RecyclerView list = fragmentView(desk, FinishFragment.class).findViewById(R.id.recyclerView);
        assertEquals(asList("天坛公园"), column(list, R.id.tv_address));
        tapChild(list, 0, R.id.tv_code);
        // The finished list holds 天坛公园, and its review screen shows ¥ 160.00.
        assertEquals("¥ 160.00", ((TextView) start(SenAppraiseActivity.class, started(SenAppraiseActivity.class)).findViewById(R.id.tv_money)).getText().toString());
    }

    @Test
    public void f8_nearbyMapShowsGuidesDemandsAndShopsAndGrabsADemand() {
        logIn("13800000004");
        // The location is set to the 故宫 point before the map starts, so the card distances are
        // measured from there.
        System.setProperty("stub.location", "39.9163,116.3972,北京,故宫");
        NearbyMapActivity map = start(NearbyMapActivity.class);
        // The map's markers arrive after start, so the test waits for at least three before
        // sorting them.
        waitUntil(() -> ((MapView) map.findViewById(R.id.map)).getMap().getMapScreenMarkers().size() >= 3);
        Marker demand = null, guide = null, shop = null;
        // Each marker is classed by the NearbyBean type attached to it as its object: demand,
        // guide or shop.
        for (Marker m : ((MapView) map.findViewById(R.id.map)).getMap().getMapScreenMarkers()) {
            if (m.getObject() instanceof com.melmelix.client.bean.NearbyBean.TourlistBean) {
                demand = m;
            } else if (m.getObject() instanceof com.melmelix.client.bean.NearbyBean.AccompanylistBean) {
                guide = m;
            } else if (m.getObject() instanceof com.melmelix.client.bean.NearbyBean.SellerlistBean) {
                shop = m;
            }
        }
        map.onMarkerClick(shop);
        settle();
        layOut(map.getWindow().getDecorView());
        List<String> card = texts(map.getWindow().getDecorView());
        // The shop card's six texts, starting from its name, are name, owner, distance, rating,
        // goods count and trade count. Each count is joined to its label by a newline.
        int at = card.indexOf("途远优选");
        assertEquals(Arrays.asList("途远优选", "陈远", "距离您3.3km", "100%好评", "4\n商品总数", "1\n交易次数"),
                card.subList(at, at + 6));
        map.onMarkerClick(demand);
        settle();
        // A demand marker shows the grab panel. Grabbing with confirmation gives the same toast as
        // the desk.
        assertEquals(View.VISIBLE, map.findViewById(R.id.rl_yuedan).getVisibility());
        map.findViewById(R.id.tv_code).performClick();
        confirmDialog();
        settle();
        assertEquals("接单成功", lastToast());
        map.onMarkerClick(guide);
        settle();
        map.findViewById(R.id.ly_guide).performClick();
        assertTrue(started(GuideInfoActivity.class).hasExtra("accompany_uid"));
        // Choosing 商家 in the type popup must leave no demand or guide marker on screen.
        map.findViewById(R.id.ly_type).performClick();
        clickText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "商家");
        settle();
        for (Marker m : ((MapView) map.findViewById(R.id.map)).getMap().getMapScreenMarkers()) {
            assertFalse(m.getObject() instanceof com.melmelix.client.bean.NearbyBean.TourlistBean
                    || m.getObject() instanceof com.melmelix.client.bean.NearbyBean.AccompanylistBean);
        }
    }

    @Test
    public void f8_aShopCardOpensBeforeAnyLocationFix() {
        logIn("13800000004");
        // This test sets no stub.location itself, yet the shop card must still fill in its goods
        // count.
        NearbyMapActivity map = start(NearbyMapActivity.class);
        waitUntil(() -> ((MapView) map.findViewById(R.id.map)).getMap().getMapScreenMarkers().size() >= 3);
        // Every shop marker is clicked, and the card left showing is the one checked.
        for (Marker m : ((MapView) map.findViewById(R.id.map)).getMap().getMapScreenMarkers()) {
            if (m.getObject() instanceof com.melmelix.client.bean.NearbyBean.SellerlistBean) {
                map.onMarkerClick(m);
            }
        }
        settle();
        layOut(map.getWindow().getDecorView());
        assertTrue(texts(map.getWindow().getDecorView()).contains("4\n商品总数"));
    }

    @Test
    public void f9_theGuideTabReportsTheLocationEvery30Seconds() {
        logIn("13800000002");
        System.setProperty("stub.location", "39.9375,116.4034,北京,南锣鼓巷");
        // Member 2 opens the guide tab, which is expected to schedule the repeating location
        // alarm.
        MainActivity main = start(MainActivity.class);
        ((ViewPager) main.findViewById(R.id.ViewPager)).setCurrentItem(1);
        settle();
        AlarmManager alarms = (AlarmManager) main.getSystemService(android.content.Context.ALARM_SERVICE);
        org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        // The repeat interval is 30000 ms, that is, thirty seconds.
        assertEquals(30000, alarm.getIntervalMs());
        // The alarm's pending intent targets MyLocationService, and that saved intent is used to
        // build the service.
        Intent report = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(MyLocationService.class.getName(), report.getComponent().getClassName());
        ServiceController<MyLocationService> service = Robolectric.buildService(MyLocationService.class, report).create();
        // the service makes its netHandler on its own thread: let the fix arrive only once it exists
        waitUntil(() -> netHandlerOf(service.get()) != null);
        service.startCommand(0, 1);
        // The report is written as a locations row for member 2, with latitude 39.9375 stored in
        // Y.
        waitUntil(() -> server.state().find("locations", "member_id", "2") != null);
        assertEquals("39.9375", server.state().find("locations", "member_id", "2").optString("Y"));
    }

    /**
     * Reads the private netHandler field by reflection. If the field is missing or unreadable, the
     * test fails with an AssertionError instead of seeing a handler that is not yet made.
     */
    private static Object netHandlerOf(MyLocationService service) {
        try {
            Field handler = MyLocationService.class.getDeclaredField("netHandler");
            handler.setAccessible(true);
            return handler.get(service);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void f1_aDemandMustStartInTheFutureAndEndAfterItStarts() {
        logIn("13800000006");
        // The places are typed straight into their fields instead of going through the map screen.
        PublishActivity publish = start(PublishActivity.class);
        ((TextView) publish.findViewById(R.id.tv_make)).setText("故宫午门");
        ((TextView) publish.findViewById(R.id.tv_playaddress)).setText("景山公园");
        publish.findViewById(R.id.im_add).performClick();
        Intent skillsIntent = started(SkillActivity.class);
        SkillActivity skills = start(SkillActivity.class, new Intent(skillsIntent));
        tapRow(skills.findViewById(R.id.recyclerView), 0);
        skills.findViewById(R.id.titlebar_menuTv).performClick();
        shadowOf(publish).receiveResult(skillsIntent, Activity.RESULT_OK, shadowOf(skills).getResultIntent());
        ((TextView) publish.findViewById(R.id.et_miaoshu)).setText("看升旗");
        Calendar at = Calendar.getInstance();
        // Start and end are both set two hours in the past, so the first time check fails.
        at.add(Calendar.HOUR_OF_DAY, -2);
        publish.findViewById(R.id.st_data_time).performClick();
        pickDateTime(at);
        publish.findViewById(R.id.ed_data_time).performClick();
        pickDateTime(at);
        publish.findViewById(R.id.titlebar_menuTv).performClick();
        assertEquals("开始时间不可小于当前时间", lastToast());
        // Only the start moves one day ahead, to tomorrow minus two hours. The end stays two hours
        // ago, earlier than the start, which trips the second check.
        at.add(Calendar.DAY_OF_MONTH, 1);
        publish.findViewById(R.id.st_data_time).performClick();
        pickDateTime(at);
        publish.findViewById(R.id.titlebar_menuTv).performClick();
        assertEquals("结束时间不可小于开始时间", lastToast());
        // Neither failed submit may post an order.
        assertEquals(null, server.state().find("torders", "torder_remark", "看升旗"));
    }
}
