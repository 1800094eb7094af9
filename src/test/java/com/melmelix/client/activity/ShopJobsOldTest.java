/*
 * Robolectric tests cover buying goods and hotel stays, paying for activity sign-ups and trips,
 * and reviewing and complaining about orders, all against the fake backend. Most tests log in,
 * then change server rows through user and State.set. They start the screen with the intent extras
 * a caller would send. After that they click through it with check and assert on the rendered text
 * (via text, which delegates to ShopJobsTest.text), toasts, started intents and the backend rows
 * left behind. The tab helper finds a wallet tab's list by counting WalletBusinessFragment
 * instances in the fragment manager.
 */
package com.melmelix.client.activity;

import static com.melmelix.client.view.activity.ShopJobsTest.clickDialogButton;
import static com.melmelix.client.view.activity.ShopJobsTest.row;
import static com.melmelix.server.State.obj;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.melmelix.client.BackendTestCase;
import com.melmelix.client.Common.CommonData;
import com.melmelix.client.R;
import com.melmelix.client.fragment.WalletBusinessFragment;
import com.melmelix.client.view.activity.ShopJobsTest;
import com.melmelix.server.State;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The older version's shop, payment and review jobs G5, G6, H5, H6, H7, started as the host would. */
public class ShopJobsOldTest extends BackendTestCase {

    /**
     * Returns the users row for the id. Tests change it before a screen starts and read it again
     * afterwards to see balances and coins that the backend updated.
     */
    JSONObject user(String id) {
        return server.state().find("users", "member_id", id);
    }

    static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    static String text(View parent, int id) {
        return ShopJobsTest.text(parent, id);
    }

    /**
     * A plain click, used alike for checkboxes, buttons and the plus and minus icons.
     */
    static void check(Activity screen, int id) {
        screen.findViewById(id).performClick();
    }

    @Test
    public void g5_buyGoodsWithCoins_alipayIsCancelled_balancePays() {
        logIn("13800000001");
        // With a balance of 200, the two-item price below is more than the account can pay, and
        // one item later is not.
        State.set(user("1"), "member_balance", "200");
        FindPayOrderActivity buy = start(FindPayOrderActivity.class, new Intent().putExtra("goods_id", "2")
                .putExtra("sellerid", "1").putExtra("cateid", "1").putExtra("find_type", "goods"));
        assertEquals("北京果脯礼盒", text(buy, R.id.tv_title));
        assertEquals("剩余：20金币，可抵扣：20金币", text(buy, R.id.tv_selector_title));
        // One plus on the quantity and two steps on the coin selector. At 128 per item, 2 × 128 −
        // 0.2 = 255.8.
        check(buy, R.id.iv_add);
        check(buy, R.id.iv_selector_add);
        check(buy, R.id.iv_selector_add);
        assertEquals("¥255.8", text(buy, R.id.tv_price));
        // Paying 255.8 from a balance of 200 fails after the confirm dialog with the
        // insufficient-balance toast.
        check(buy, R.id.applyPay_yueCb);
        check(buy, R.id.applyPay_surePayTv);
        clickDialogButton("确认");
        assertEquals("您的余额不足", lastToast());

        check(buy, R.id.applyPay_zhifubaoCb);
        check(buy, R.id.applyPay_surePayTv);
        // The Alipay attempt ends with the cancelled-payment toast. The order it created stays at
        // status 0 with the two-item price.
        waitUntil(() -> "用户中途取消".equals(lastToast()));
        JSONObject cancelled = server.state().table("goods_orders").get(1);
        assertEquals("0", cancelled.optString("order_status"));
        assertEquals("255.80", cancelled.optString("price"));

        // Back to one item: 128 − 0.2 = 127.8. The balance then drops from 200 to 72.20, and coins
        // go from 20 to 16.
        check(buy, R.id.iv_subtract);
        check(buy, R.id.applyPay_yueCb);
        check(buy, R.id.applyPay_surePayTv);
        clickDialogButton("确认");
        waitUntil(buy::isFinishing);
        assertEquals("余额支付成功", lastToast());
        JSONObject paid = server.state().table("goods_orders").get(2);
        assertEquals("1", paid.optString("order_status"));
        assertEquals("127.80", paid.optString("price"));
        assertEquals("72.20", user("1").optString("member_balance"));
        assertEquals("16", user("1").optString("member_coin"));
        // The result intent carries a jumpUrl to the web page of the order just paid.
        assertTrue(shadowOf(buy).getResultIntent().getStringExtra("jumpUrl").contains("h5/goods_order?id=" + paid.optString("order_id")));

        // Goods 1 starts without seller or category extras and no coins selected. Its 59.00 takes
        // the balance from 72.20 to 13.20.
        FindPayOrderActivity posted = start(FindPayOrderActivity.class, new Intent().putExtra("goods_id", "1").putExtra("find_type", "goods"));
        assertEquals("¥59.0", text(posted, R.id.tv_price));
        check(posted, R.id.applyPay_yueCb);
        check(posted, R.id.applyPay_surePayTv);
        clickDialogButton("确认");
        waitUntil(posted::isFinishing);
        assertEquals("59.00", server.state().table("goods_orders").get(3).optString("price"));
        assertEquals("13.20", user("1").optString("member_balance"));
    }

    @Test
    public void g6_finishedAndRefundedOrdersInTheWalletOpenTheirPages() {
        logIn("13800000001");
        // One order each with status 0, 5 and 4. The wallet tabs show the status 5 order in tab 1
        // and the status 4 order in tab 2.
        for (String status : new String[]{"0", "5", "4"}) {
            server.state().insert("goods_orders", "order_id", obj("member_id", "1", "goods_name", "果脯" + status,
                    "price", "67.00", "order_status", status));
        }
        WalletActivity wallet = start(WalletActivity.class);
        View used = row(tab(wallet, 1), 0);
        assertEquals("状态：已完成", text(used, R.id.tv_subhead));
        used.performClick();
        assertTrue(nextStarted().getStringExtra("url_key").contains("h5/goods_order?id=1002"));
        ((ViewPager) wallet.findViewById(R.id.wallet_viewPager)).setCurrentItem(2);
        settle();
        assertEquals(1, tab(wallet, 2).getAdapter().getItemCount());
        assertEquals("标题：果脯4", text(row(tab(wallet, 2), 0), R.id.tv_title));
    }

    /** The list of the wallet's tab at the index. */
    static RecyclerView tab(WalletActivity wallet, int index) {
        // The index counts WalletBusinessFragment instances in the order the fragment manager
        // lists them, which the tests take as tab order. The fragment's view must already exist,
        // or getView returns null.
        List<Fragment> tabs = new ArrayList<>();
        for (Fragment f : wallet.getSupportFragmentManager().getFragments()) {
            if (f instanceof WalletBusinessFragment) {
                tabs.add(f);
            }
        }
        return tabs.get(index).getView().findViewById(R.id.content_view);
    }

    @Test
    public void h5_signUpForAnActivityAndPayFromTheBalance_thenTheResult() {
        logIn("13800000001");
        // A balance of 100 covers two places at 30 each and leaves 40.00.
        State.set(user("1"), "member_balance", "100");
        ApplyPayActivity apply = start(ApplyPayActivity.class, new Intent().putExtra("tactivity_id", "1"));
        assertEquals("活动标题：周末香山徒步", text(apply, R.id.applyPay_titleTv));
        check(apply, R.id.applyPay_zhifubaoCb);
        check(apply, R.id.applyPay_surePayTv);
        // A cancelled Alipay attempt first, so the balance payment that follows runs on the same
        // screen after a failure.
        waitUntil(() -> "用户中途取消".equals(lastToast()));
        // Adding a second person doubles the total to 60.0.
        check(apply, R.id.applyPay_addIv);
        assertEquals("合计费用：支付 60.0 元", text(apply, R.id.applyPay_totalPriceTv));
        check(apply, R.id.applyPay_yueCb);
        check(apply, R.id.applyPay_surePayTv);
        clickDialogButton("确认");
        waitUntil(apply::isFinishing);
        assertEquals("40.00", user("1").optString("member_balance"));
        assertEquals("9", server.state().find("activities", "tactivity_id", "1").optString("tactivity_signup_num"));
        Intent result = nextStarted();
        assertEquals(ApplyPaySuccessActivity.class.getName(), result.getComponent().getClassName());

        ApplyPaySuccessActivity success = start(ApplyPaySuccessActivity.class, result);
        assertEquals("¥60.00", text(success, R.id.applyPaySuccess_priceTv));
        assertEquals("2人", text(success, R.id.applyPaySuccess_personCountTv));
        // The success screen shows the pay_sn that the payment screen put into the intent it
        // started.
        assertEquals(result.getStringExtra("pay_sn"), text(success, R.id.applyPaySuccess_payNumberTv));
    }

    @Test
    public void h5_payATripFromTheBalance() {
        logIn("13800000006");
        JSONObject trip = server.state().find("torders", "torder_id", "1");
        // Puts trip 1 at status 2 with guide 2 and a price of 80.00. After the balance payment the
        // trip moves to status 3.
        State.set(trip, "torder_status", "2");
        State.set(trip, "accompany_uid", "2");
        State.set(trip, "torder_price", "80.00");
        State.set(user("6"), "member_balance", "100");
        // type 1 switches the payment screen to a trip order, which is read by torder_id.
        ApplyPayActivity apply = start(ApplyPayActivity.class, new Intent().putExtra("type", 1).putExtra("torder_id", "1"));
        assertEquals("合计费用：支付 80.0", text(apply, R.id.applyPay_totalPriceTv));
        check(apply, R.id.applyPay_yueCb);
        check(apply, R.id.applyPay_surePayTv);
        clickDialogButton("确认");
        waitUntil(apply::isFinishing);
        assertEquals("3", trip.optString("torder_status"));
        ApplyPaySuccessActivity success = start(ApplyPaySuccessActivity.class, nextStarted());
        assertEquals("李导", text(success, R.id.applyPaySuccess_peiyouNameTv));
        assertEquals("¥80.00", text(success, R.id.applyPaySuccess_priceTv));
    }

    @Test
    public void g5_aHotelStayPricesOneNightWithoutDatesAndTakesTheCoinsOffTheWholeStay() {
        logIn("13800000001");
        // Without start and end dates, the hotel is priced for one night: ¥128.0.
        FindPayOrderActivity open = start(FindPayOrderActivity.class, new Intent().putExtra("goods_id", "2").putExtra("find_type", "hotel"));
        assertEquals("¥128.0", text(open, R.id.tv_price));
        // A two-night range with one coin step gives 2 × 128 − 0.1 = 255.9.
        FindPayOrderActivity stay = start(FindPayOrderActivity.class, new Intent().putExtra("goods_id", "2")
                .putExtra("find_type", "hotel").putExtra("startDate", "2026-05-01").putExtra("endDate", "2026-05-03"));
        check(stay, R.id.iv_selector_add);
        assertEquals("¥255.9", text(stay, R.id.tv_price));
    }

    @Test
    public void g5_unionPayHasNoPaymentHereSoConfirmingPlacesNoOrder() {
        logIn("13800000001");
        FindPayOrderActivity buy = start(FindPayOrderActivity.class, new Intent().putExtra("goods_id", "3").putExtra("find_type", "goods"));
        // Counts the orders before confirming, so the test can show that the UnionPay choice adds
        // none and leaves the screen open.
        int orders = server.state().table("goods_orders").size();
        check(buy, R.id.applyPay_yinlianCb);
        check(buy, R.id.applyPay_surePayTv);
        settle();
        assertEquals(orders, server.state().table("goods_orders").size());
        assertFalse(buy.isFinishing());
    }

    @Test
    public void h6_complainingBeforeTheOrderHasLoadedDoesNothing() {
        logIn("13800000001");
        // The complaint is clicked before any order data has loaded. No activity is started.
        EvaluateActivity evaluate = start(EvaluateActivity.class, new Intent().putExtra("torder_id", "99").putExtra("type", 1));
        check(evaluate, R.id.tv_complaint);
        assertEquals(null, nextStarted());
    }

    @Test
    public void h6_deletingTheFirstPhotoMovesTheSecondIntoItsSlotAndTheNextCropGetsItsOwnFile() {
        EvaluateActivity evaluate = start(EvaluateActivity.class, new Intent().putExtra("torder_id", "1").putExtra("type", 2));
        ShadowActivity screen = shadowOf(evaluate);
        // Three photo picks. Before the third, clicking the first photo deletes it, the second
        // moves into slot 0, and slot 1 hides. The third crop must then write a third file rather
        // than reuse an earlier name.
        for (int i = 0; i < 3; i++) {
            if (i == 2) {
                check(evaluate, R.id.civ_photo_0);
                assertEquals(View.VISIBLE, evaluate.findViewById(R.id.civ_photo_0).getVisibility());
                assertEquals(View.GONE, evaluate.findViewById(R.id.civ_photo_1).getVisibility());
            }
            // Opens the picker popup and chooses the album. The first result answers the gallery
            // pick with a content URI, and the second answers the crop step with a bitmap.
            check(evaluate, R.id.llt_photo);
            shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                    .findViewById(R.id.headSelect_albumTv).performClick();
            screen.receiveResult(screen.getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/1")));
            screen.receiveResult(screen.getNextStartedActivity(), Activity.RESULT_OK,
                    new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        }
        assertTrue(new File(CommonData.STORAGE_PHOTO, "evaluate3.jpg").exists());
    }

    @Test
    public void h6_reviewAnActivityWithAPhotoAndComplain_thenATripItsGuide() {
        logIn("13800000001");
        // Gives member 1 a paid order for activity 1 with order number AO1. The type 2 review
        // screen looks it up to show the activity's title.
        server.state().insert("activity_orders", "act_order_id", obj("member_uid", "1", "activity_id", "1",
                "act_order_ordersn", "AO1", "act_order_paysn", "AS1", "act_order_status", "1"));
        EvaluateActivity evaluate = start(EvaluateActivity.class, new Intent().putExtra("torder_id", "1").putExtra("type", 2));
        assertEquals("周末香山徒步", text(evaluate, R.id.evaluate_orderVauleTv));

        check(evaluate, R.id.tv_complaint);
        Intent complaint = nextStarted();
        assertEquals("AO1", complaint.getStringExtra("torder_ordersn"));
        ComplaintActivity complain = start(ComplaintActivity.class, complaint);
        assertEquals("投诉订单：AO1", text(complain, R.id.complaint_numberTv));
        check(complain, R.id.complaint_reasonSp);
        ListView reasons = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.spaerListView);
        // Picks the reason at position 1. The filed complaint must carry the text of row 1 of the
        // reason table.
        reasons.performItemClick(reasons.getAdapter().getView(1, null, reasons), 1, 1);
        ((EditText) complain.findViewById(R.id.complaint_descEt)).setText("迟到一小时");
        check(complain, R.id.complaint_saveTv);
        waitUntil(complain::isFinishing);
        JSONObject filed = server.state().find("complaints", "torder_ordersn", "AO1");
        assertEquals(server.state().table("compain_reasons").get(1).optString("reason"), filed.optString("reason"));
        assertEquals("2", filed.optString("receiver_id"));

        check(evaluate, R.id.llt_photo);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.headSelect_albumTv).performClick();
        ShadowActivity screen = shadowOf(evaluate);
        screen.receiveResult(screen.getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/1")));
        screen.receiveResult(screen.getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        assertEquals(View.VISIBLE, evaluate.findViewById(R.id.civ_photo_0).getVisibility());
        ((EditText) evaluate.findViewById(R.id.service_contentEt)).setText("风景很好");
        check(evaluate, R.id.evaluate_Tv);
        waitUntil(evaluate::isFinishing);
        // The cropped photo is uploaded as evaluate1.jpg. The evaluation's img_list holds one URL
        // under a numbered uploads folder.
        assertEquals("evaluate1.jpg", server.state().table("uploads").get(0).optString("name"));
        assertEquals("风景很好", server.state().find("evaluations", "ordersn", "AO1").optString("content"));
        assertTrue(server.state().find("evaluations", "ordersn", "AO1").optString("img_list").matches("\\[http.*/uploads/\\d+/evaluate1\\.jpg]"));

        // type 1 reviews trip order 3. Its guide's name is shown, the complaint intent carries
        // member 2, and the saved evaluation's receiver is 2.
        EvaluateActivity trip = start(EvaluateActivity.class, new Intent().putExtra("torder_id", "3").putExtra("type", 1));
        assertEquals("李芳", text(trip, R.id.search_nameTv));
        check(trip, R.id.tv_complaint);
        assertEquals("2", nextStarted().getStringExtra("member_id"));
        ((EditText) trip.findViewById(R.id.service_contentEt)).setText("讲得很好");
        check(trip, R.id.evaluate_Tv);
        waitUntil(trip::isFinishing);
        assertEquals("2", server.state().find("evaluations", "ordersn", "TO3").optString("recevier_id"));
    }

    @Test
    public void h7_commentScreensOpenWithAlignedLabels() {
        CommentActivity person = start(CommentActivity.class);
        // A width above zero shows that the label was laid out. The service label's minimum width
        // must equal it, so that the labels line up.
        int width = person.findViewById(R.id.comment_roadTv).getWidth();
        assertTrue(width > 0);
        assertEquals(width, ((TextView) person.findViewById(R.id.comment_serviceTv)).getMinWidth());
        CommentBusinessActivity business = start(CommentBusinessActivity.class);
        assertEquals(business.findViewById(R.id.commentBusiness_businessTv).getWidth(),
                ((TextView) business.findViewById(R.id.commentBusiness_qualityTv)).getMinWidth());
    }
}
