/*
 * Tests for the guide screens: the guide list on the second main tab with its city, sort, skill
 * and filter choices, a guide's profile, booking a guide and reporting one. Each test logs in as
 * member 1 and drives the screens by id or by visible text. It uses runForResult to run a child
 * screen and hand its result back, then checks list order, started intents, toasts and the
 * torders, focus and complaints tables. The helpers shown and guides lay the window out first, so
 * texts sees the current views.
 */
package com.melmelix.client.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.melmelix.client.BackendTestCase;
import com.melmelix.client.MainActivity;
import com.melmelix.client.R;
import com.melmelix.client.activity.AddressSelectActivity;
import com.umeng.socialize.ShareAction;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Guide jobs D1-D4: find guides, a guide's profile, booking a guide and reporting one. */
public class GuideJobsTest extends BackendTestCase {

    /**
     * Lays the window out before collecting its texts, so views added since the last layout are
     * included.
     */
    private static List<String> shown(Activity a) {
        layOut(a.getWindow().getDecorView());
        return texts(a.getWindow().getDecorView());
    }

    /** The guides' real names that the list shows, in order. */
    private static List<String> guides(MainActivity main, View list) {
        // Keeps only the three known guide names from the list's texts, so the result tells which
        // guides are listed and in what order, ignoring every other label.
        List<String> names = new ArrayList<>();
        layOut(main.getWindow().getDecorView());
        for (String text : texts(list)) {
            if (Arrays.asList("李芳", "王静", "赵婷").contains(text)) {
                names.add(text);
            }
        }
        return names;
    }

    @Test
    public void d1_findGuidesByCitySortSkillAndFilter() {
        logIn("13800000001");
        MainActivity main = start(MainActivity.class);
        // Fragment 1 of the main screen is the guide tab; its list, address label, sort button,
        // horizontal strip and filter button are all found inside its view.
        View tab = main.getSupportFragmentManager().getFragments().get(1).getView();
        View list = tab.findViewById(R.id.recyclerView);
        tab.findViewById(R.id.tv_address).performClick();
        // Choosing item 1 of the city list sets the address label to 北京市 and limits the list to
        // two guides.
        runForResult(main, CitySelectActivity.class,
                city -> ((ListView) city.findViewById(R.id.country_lvcountry)).performItemClick(null, 1, 1));
        assertEquals("北京市", ((android.widget.TextView) tab.findViewById(R.id.tv_address)).getText().toString());
        assertEquals(Arrays.asList("李芳", "赵婷"), guides(main, list));

        tab.findViewById(R.id.tv_money).performClick();
        View sorts = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The sort popup lists five options in this order, and ascending price reverses the two
        // guides.
        assertEquals(Arrays.asList("综合排序", "热度排序", "好评排序", "价格又高到低", "价格由低到高"), texts(sorts));
        withText(sorts, "价格由低到高").performClick();
        settle();
        assertEquals(Arrays.asList("赵婷", "李芳"), guides(main, list));

        // Tapping row 1 of the horizontal strip narrows the list to one guide.
        tapRow((RecyclerView) tab.findViewById(R.id.recyclerview_horizontal), 1);
        settle();
        assertEquals(Arrays.asList("赵婷"), guides(main, list));

        tab.findViewById(R.id.tv_tiaojian).performClick();
        // The filter screen is laid out so its option texts can be found; picking a price range
        // and a skill, then confirming, leaves only the other guide.
        runForResult(main, GuideFiltrateActivity.class, filter -> {
            layOut(filter.getWindow().getDecorView());
            withText(filter.getWindow().getDecorView(), "51-100").performClick();
            withText(filter.getWindow().getDecorView(), "美食向导").performClick();
            filter.findViewById(R.id.tv_queding).performClick();
        });
        assertEquals(Arrays.asList("李芳"), guides(main, list));
    }

    @Test
    public void d2_guideProfileFollowsChatsSharesAndOpensHisPages() {
        logIn("13800000001");
        GuideInfoActivity info = start(GuideInfoActivity.class, new Intent().putExtra("accompany_uid", "2"));
        // Member 1 already follows guide 2, so the profile shows 已关注 and the click unfollows. The
        // label turns to 关注TA, and member 1 has no focus rows left.
        assertTrue(shown(info).containsAll(Arrays.asList("李导", "导游讲解", "美食向导", "已关注")));
        info.findViewById(R.id.guide_attention_button).performClick();
        settle();
        assertEquals("关注TA", ((android.widget.Button) info.findViewById(R.id.guide_attention_button)).getText().toString());
        assertTrue(server.state().where("focus", "member_id", "1").isEmpty());

        info.findViewById(R.id.guide_info_chat).performClick();
        settle();
        // Chat opens with targetId u2; share and report both carry id 1 for this profile, which
        // was opened with accompany_uid 2, while the follows list gets focus_id 2.
        assertEquals("u2", nextStarted().getData().getQueryParameter("targetId"));
        info.findViewById(R.id.guide_info_share).performClick();
        assertTrue(ShareAction.lastSharedForTest().toUrl().endsWith("accompany_uid=1"));
        info.findViewById(R.id.guide_info_jubao).performClick();
        assertEquals("1", nextStarted().getStringExtra("accompany_uid"));
        info.findViewById(R.id.guide_info_attention).performClick();
        Intent follows = nextStarted();
        // The follows and visitors buttons open the same FriendActivity, told apart only by the
        // type extra.
        assertEquals(FriendActivity.TYPE_TA_FRIEND, follows.getIntExtra("type", 0));
        assertEquals("2", follows.getStringExtra("focus_id"));
        info.findViewById(R.id.guide_friend).performClick();
        Intent visitors = nextStarted();
        assertEquals(FriendActivity.TYPE_TA_VISITORS, visitors.getIntExtra("type", 0));
        info.findViewById(R.id.guide_info_guide_travel).performClick();
        Intent routes = nextStarted();

        // his visitors, newest first: this viewer (小明), then the seeded one; his routes by his member id
        List<String> seen = shown(start(FriendActivity.class, visitors));
        assertTrue(seen.indexOf("小明") >= 0 && seen.indexOf("小明") < seen.indexOf("赵导"));
        assertTrue(shown(start(TaGuidePlayActivity.class, routes)).contains("胡同深度一日游"));
    }

    @Test
    public void d3_bookTheGuideWithPlacesTimesSkillAndNote() {
        logIn("13800000001");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        System.setProperty("stub.location", "39.9163,116.3972,北京市,北京市西城区故宫");
        GuideInfoActivity info = start(GuideInfoActivity.class, new Intent().putExtra("accompany_uid", "2"));
        info.findViewById(R.id.guide_info_appointment).performClick();
        // The booking screen is started from the intent the profile launched, so it receives the
        // guide's id.
        PublishGuideOrderActivity order = start(PublishGuideOrderActivity.class, nextStarted());
        // Confirming with nothing filled in is refused with the meeting-place toast.
        order.findViewById(R.id.tv_confirm).performClick();
        assertEquals("约见地点不能为空", lastToast());

        // Both meeting places are set the same way, each by confirming AddressSelectActivity with
        // its menu button; the start point later stored is the fourth field of stub.location.
        for (int place : new int[]{R.id.ly_didian, R.id.ly_didian2}) {
            order.findViewById(place).performClick();
            runForResult(order, AddressSelectActivity.class, where -> where.findViewById(R.id.titlebar_menuTv).performClick());
        }
        order.findViewById(R.id.im_add).performClick();
        // Row 1 of the skill list is the skill whose id 3 ends up as torder_filter_skill_id.
        runForResult(order, SkillActivity.class, skills -> {
            layOut(skills.getWindow().getDecorView());
            tapRow((RecyclerView) skills.findViewById(R.id.recyclerView), 1);
            skills.findViewById(R.id.titlebar_menuTv).performClick();
        });
        // Field 1 sets the start to tomorrow and field 2 sets the end to the day after, both at
        // 10:30, so the end falls after the start. Calendar months are zero-based, as
        // DatePickerDialog expects, so the month passes through unchanged. Confirming the date is
        // followed by the time picker, which is read as the latest dialog after settle().
        for (int field = 1; field <= 2; field++) {
            order.findViewById(field == 1 ? R.id.st_data_time : R.id.ed_data_time).performClick();
            Calendar day = Calendar.getInstance();
            day.add(Calendar.DATE, field);
            ((DatePickerDialog) ShadowDialog.getLatestDialog()).updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DATE));
            ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            settle();
            ((TimePickerDialog) ShadowDialog.getLatestDialog()).updateTime(10, 30);
            ((TimePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            settle();
        }
        // The 向导认证 option is stored as torder_filter_identify 2, the female button as sex 2, and
        // the first age button as 25 to 35.
        withText(order.getWindow().getDecorView(), "向导认证").performClick();
        order.findViewById(R.id.rb_nv).performClick();
        order.findViewById(R.id.rb_age1).performClick();
        ((EditText) order.findViewById(R.id.et_miaoshu)).setText("想拍故宫角楼");
        order.findViewById(R.id.tv_confirm).performClick();
        settle();

        assertEquals("预约成功", lastToast());
        // A successful booking finishes the screen, and the new order is the last torders row.
        assertTrue(order.isFinishing());
        List<JSONObject> orders = server.state().table("torders");
        JSONObject booked = orders.get(orders.size() - 1);
        assertEquals("2", booked.optString("accompany_uid"));
        assertEquals("3", booked.optString("torder_filter_skill_id"));
        assertEquals("北京市西城区故宫", booked.optString("torder_start_point"));
        assertEquals("2", booked.optString("torder_filter_identify"));
        assertEquals(Arrays.asList("2", "25", "35"), Arrays.asList(booked.optString("torder_filter_sex"), booked.optString("torder_filter_minage"), booked.optString("torder_filter_maxage")));
        assertEquals("想拍故宫角楼", booked.optString("torder_remark"));
    }

    @Test
    public void d4_reportAGuideWithReasonAndText() {
        logIn("13800000001");
        ReportGuideActivity report = start(ReportGuideActivity.class, new Intent().putExtra("accompany_uid", "1"));
        // Submitting without a reason is refused; the expected toast keeps its trailing space, so
        // the match must be exact.
        report.findViewById(R.id.tv_report_submit).performClick();
        assertEquals("请选择投诉原因！ ", lastToast());
        report.findViewById(R.id.tv_report_reason).performClick();
        View reasons = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The reason popup offers four choices in this order; the chosen text is stored as the
        // complaint's type and the typed text as its reason.
        assertEquals(Arrays.asList("服务态度恶劣", "侮辱谩骂", "内容不匹配", "其他"), texts(reasons));
        withText(reasons, "内容不匹配").performClick();
        ((EditText) report.findViewById(R.id.et_report_explain)).setText("迟到两个小时");
        report.findViewById(R.id.tv_report_submit).performClick();
        settle();
        assertEquals("举报成功", lastToast());
        assertTrue(report.isFinishing());
        // The complaint is the last row; opening the screen with accompany_uid 1 gives receiver_id
        // 2.
        JSONObject complaint = server.state().table("complaints").get(server.state().table("complaints").size() - 1);
        assertEquals("2", complaint.optString("receiver_id"));
        assertEquals("内容不匹配", complaint.optString("type"));
        assertEquals("迟到两个小时", complaint.optString("reason"));
    }
}
