/*
 * Robolectric tests that drive the trip screens against the test backend, then check both what the
 * views show and the rows in the server's state. Each test logs in as a member by phone number,
 * starts a screen, and clicks views by id or by dialog text. It calls settle() before reading the
 * outcome, then asserts on toasts, started intents and the torders and tracks tables. The static
 * helpers tripTab, text and confirm are shared by the tests here, and order reads one torders row
 * by its id. Tests that post a request first put order 1 into a known status through State.set, so
 * the popup's outcome is fixed.
 */
package com.melmelix.client.activity;

import static com.melmelix.client.view.activity.RouteJobsTest.clickText;
import static com.melmelix.client.view.activity.RouteJobsTest.column;
import static com.melmelix.client.view.activity.RouteJobsTest.rowView;
import static com.melmelix.client.view.activity.RouteJobsTest.started;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.melmelix.client.BackendTestCase;
import com.melmelix.client.R;
import com.melmelix.client.fragment.TravelFragment;
import com.melmelix.client.service.UploadLocationService;
import com.melmelix.server.State;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The older version's trip jobs E8, F10, F11: my trips, posting a trip request, choosing a companion. */
public class TripJobsOldTest extends BackendTestCase {

    /** The trip list of one of the three tabs (published, current, history). */
    static RecyclerView tripTab(TravelActivity trips, int tab) {
        // Collects the root view of every TravelFragment in the order the fragment manager lists
        // them, so tabs 0, 1 and 2 are taken as published, current and history; a tab index past
        // that list's size throws IndexOutOfBoundsException.
        List<View> views = new ArrayList<>();
        for (Fragment f : trips.getSupportFragmentManager().getFragments()) {
            if (f instanceof TravelFragment) {
                views.add(f.getView());
            }
        }
        return views.get(tab).findViewById(R.id.content_view);
    }

    static String text(View row, int id) {
        // Casts without a check, so the id must name a TextView inside the row, or this throws.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static void confirm() {
        // Taps the button labelled 确定 on whichever dialog opened last, so it must follow the click
        // that raised the confirmation.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
    }

    JSONObject order(String id) {
        // Returns the torders row whose torder_id equals id, as a JSONObject that the tests read
        // with optString and pass to State.set.
        return server.state().find("torders", "torder_id", id);
    }

    @Test
    public void e8_myTripsPublishedCurrentAndHistoryCancelAndChooseACompanion() {
        // For member 6, row 0 of the published tab is order 1; the three labels are compared as
        // one list, so a mismatch shows all three at once.
        logIn("13800000006");
        TravelActivity trips = start(TravelActivity.class);
        RecyclerView published = tripTab(trips, 0);
        View row = rowView(published, 0);
        assertEquals(asList("故宫午门", "2人接单", "待接单"), asList(text(row, R.id.travel0_addressTv),
                text(row, R.id.travel0_countTv), text(row, R.id.travel0_statusTv)));
        row.findViewById(R.id.travel0_selectPeiyouTv).performClick();
        // The select-companion button hands order 1's id on as the torder_id extra.
        assertEquals("1", started(SelectPeiyouActivity.class).getStringExtra("torder_id"));
        row.findViewById(R.id.travel0_cancelTv).performClick();
        // Cancelling needs the dialog's confirmation; settle() comes before the toast and the
        // stored status 8 are checked, and the row is then redrawn as cancelled with its cancel
        // button gone.
        confirm();
        settle();
        assertEquals("取消成功", lastToast());
        assertEquals("8", order("1").optString("torder_status"));
        assertEquals("已取消", text(rowView(published, 0), R.id.travel0_statusTv));
        assertEquals(View.GONE, rowView(published, 0).findViewById(R.id.travel0_cancelTv).getVisibility());

        // Member 1 sees one current trip that has not started and a history row whose comment icon
        // is visible; tapping the current row opens the web view at the trip page for order 2.
        logIn("13800000001");
        trips = start(TravelActivity.class);
        assertEquals(asList("未开始"), column(tripTab(trips, 1), R.id.trave1_statusTv));
        assertEquals(View.VISIBLE, rowView(tripTab(trips, 2), 0).findViewById(R.id.trave2_commentStatusIv).getVisibility());
        rowView(tripTab(trips, 1), 0).performClick();
        assertTrue(started(CommonWebViewActivity.class).getStringExtra("url_key").endsWith("h5/trip?id=2"));
    }

    /** Member 6, whose own demand is cancelled, opens the home page's request popup at 故宫. */
    private MainActivity requestPopupAtTheForbiddenCity() {
        logIn("13800000006");
        // Status 8 is the value e8's cancel stores, so order 1 does not block posting here, unlike
        // status 2 in the unpaid-order test.
        State.set(order("1"), "torder_status", "8");
        // Location permission is granted and stub.location gives latitude, longitude, city and
        // place before MainActivity starts, so the popup has a start point to post.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        System.setProperty("stub.location", "39.9163,116.3972,北京,故宫博物院");
        MainActivity main = start(MainActivity.class);
        // The bottom image of the main fragment opens the request popup, which callers then fetch
        // as the latest popup window.
        main.findViewById(R.id.fragment_main_bottomIv).performClick();
        return main;
    }

    @Test
    public void f10_postATripRequestFromTheHomePopupThenChooseAmongResponders() {
        MainActivity main = requestPopupAtTheForbiddenCity();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        popup.findViewById(R.id.yueqi_setIv).performClick();
        Intent choice = started(ChoiceActivity.class);
        // Instead of running the filter screen, the test hands MainActivity a result intent
        // carrying every filter extra, in the form ChoiceActivity returns it.
        shadowOf(main).receiveResult(choice, Activity.RESULT_OK, new Intent().putExtra("sex", "2").putExtra("minAge", "20")
                .putExtra("maxAge", "30").putExtra("car", "0").putExtra("education", "1").putExtra("remarks", "想去故宫")
                .putExtra("skill", "1").putExtra("skill_name", "讲解"));
        popup.findViewById(R.id.yueqi_publishTv).performClick();
        settle();
        // The posted row is found by its unique remark; it must belong to member 6, keep sex
        // filter 2 and carry a non-empty start point, and its new id is the one
        // SelectPeiyouActivity opens with.
        JSONObject posted = server.state().find("torders", "torder_remark", "想去故宫");
        assertEquals("6", posted.optString("member_uid"));
        assertEquals("2", posted.optString("torder_filter_sex"));
        assertTrue(posted.optString("torder_start_point").length() > 0);
        assertEquals(posted.optString("torder_id"), started(SelectPeiyouActivity.class).getStringExtra("torder_id"));
    }

    @Test
    public void f10_theCarAnswerOfTheFilterGoesWithTheRequest() {
        MainActivity main = requestPopupAtTheForbiddenCity();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        popup.findViewById(R.id.yueqi_setIv).performClick();
        Intent choice = started(ChoiceActivity.class);
        // Here the real filter screen runs on a copy of the request intent, and its own result
        // intent is forwarded to MainActivity, so the car-yes button must come out as
        // torder_filter_car 1.
        ChoiceActivity filter = start(ChoiceActivity.class, new Intent(choice));
        filter.findViewById(R.id.rbn_car_yes).performClick();
        ((TextView) filter.findViewById(R.id.et_remarks)).setText("要带车去十三陵");
        filter.findViewById(R.id.tv_submit).performClick();
        shadowOf(main).receiveResult(choice, Activity.RESULT_OK, shadowOf(filter).getResultIntent());
        popup.findViewById(R.id.yueqi_publishTv).performClick();
        settle();
        assertEquals("1", server.state().find("torders", "torder_remark", "要带车去十三陵").optString("torder_filter_car"));
    }

    @Test
    public void f10_anUnpaidOrderBlocksANewRequestAndLeadsToPayment() {
        logIn("13800000006");
        // Status 2 on order 1 marks a request not yet paid; no stub location is set, because
        // publishing must stop before any new order is built.
        State.set(order("1"), "torder_status", "2");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity main = start(MainActivity.class);
        // The row count taken before the tap proves at the end that nothing was inserted.
        int before = server.state().table("torders").size();
        main.findViewById(R.id.fragment_main_bottomIv).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.yueqi_publishTv).performClick();
        settle();
        // The blocking dialog offers 去支付, which opens the web view at the trip page of the unpaid
        // order 1.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "去支付");
        settle();
        assertTrue(started(CommonWebViewActivity.class).getStringExtra("url_key").endsWith("h5/trip?id=1"));
        assertEquals(before, server.state().table("torders").size());
    }

    @Test
    public void f11_chooseACompanionAmongRespondersAndUploadTheTripLocation() {
        logIn("13800000006");
        SelectPeiyouActivity choose = start(SelectPeiyouActivity.class, new Intent().putExtra("torder_id", "1"));
        RecyclerView list = choose.findViewById(R.id.content_view);
        // Row 0 of the list is a header with the trip place, and responders start at row 1, so
        // rows 1 and 2 are the two candidates in order.
        assertEquals("行程地点：故宫午门", text(rowView(list, 0), R.id.selectPeiyou_head_addressTv));
        assertEquals(asList("李芳", "王强"), asList(text(rowView(list, 1), R.id.selectPeiyou_nameTv), text(rowView(list, 2), R.id.selectPeiyou_nameTv)));
        assertEquals("1    ¥80元/小时", text(rowView(list, 1), R.id.selectPeiyou_zhiyeTv));
        rowView(list, 1).findViewById(R.id.selectPeiyou_chatTv).performClick();
        settle();
        // The chat intent's data carries targetId u2, the same candidate whose accompany_uid 2 is
        // stored on the order by accepting below.
        assertEquals("u2", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData().getQueryParameter("targetId"));
        // Accepting asks for confirmation, after which order 1 stores accompany_uid 2 and the
        // screen sets RESULT_OK.
        rowView(list, 1).findViewById(R.id.selectPeiyou_acceptTv).performClick();
        confirm();
        settle();
        assertEquals("已选择该向导", lastToast());
        assertEquals("2", order("1").optString("accompany_uid"));
        assertEquals(Activity.RESULT_OK, shadowOf(choose).getResultCode());

        // Member 1 then starts the main screen at another stubbed place; the loop skips every
        // other started service until it reaches the upload service's intent.
        logIn("13800000001");
        System.setProperty("stub.location", "39.9377,116.4036,北京,南锣鼓巷");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        start(MainActivity.class);
        Intent upload = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        while (upload != null && !UploadLocationService.class.getName().equals(upload.getComponent().getClassName())) {
            upload = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        }
        // The intent lists order 2 as the only order whose location is sent.
        assertEquals(asList("2"), upload.getStringArrayListExtra("orders"));
        // Robolectric records started services without running them, so the test builds the
        // service from that intent and calls onStartCommand with flags 0 and start id 1. It then
        // waits for the track row, whose lat must be the stubbed 39.9377.
        Robolectric.buildService(UploadLocationService.class, upload).create().startCommand(0, 1);
        waitUntil(() -> server.state().find("tracks", "torder_id", "2") != null);
        assertEquals("39.9377", server.state().find("tracks", "torder_id", "2").optString("lat"));
    }
}
