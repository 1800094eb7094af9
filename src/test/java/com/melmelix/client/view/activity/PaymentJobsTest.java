/*
 * Drives the payment, refund and review screens against the in-process test backend and checks
 * both the toasts and the backend rows that each job changes. Each test logs in and seeds rows
 * through `server.state()`. It starts the real activity with an intent built here or by the
 * screen's own factory, clicks through it, then reads the changed JSON rows back. Alipay results
 * come from the static `PayTask.setResultForTest` hook, which stays set across tests until the
 * `@After` method clears it.
 */
package com.melmelix.client.view.activity;

import static com.melmelix.client.view.activity.ShopJobsTest.column;
import static com.melmelix.client.view.activity.ShopJobsTest.text;
import static com.melmelix.server.State.obj;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.alipay.sdk.app.PayTask;
import com.melmelix.client.BackendTestCase;
import com.melmelix.client.R;
import com.melmelix.client.bean.JourneyBean;
import com.melmelix.client.bean.OrderBean;
import com.melmelix.client.bean.OrderInfoBean;
import com.melmelix.client.model.OptimalSingleMeModel;
import com.melmelix.client.view.view.RatingBar;
import com.melmelix.client.view.weight.ActivityItem;
import com.melmelix.server.State;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Payment, refund and review jobs H1-H4 of the main version. */
public class PaymentJobsTest extends BackendTestCase {

    @After
    public void unpaid() {
        // Clears the canned Alipay result so that a success map set by one test cannot turn a
        // later test's Alipay attempt into a success.
        PayTask.setResultForTest(null);
    }

    JSONObject user(String id) {
        // Looks a member up by `member_id` in the backend's users table; balances are set and read
        // through the object this returns.
        return server.state().find("users", "member_id", id);
    }

    JSONObject goodsOrder(String status) {
        // Inserts an order for member 1 and goods 2 at 67.00 with the given status. The status
        // also builds `pay_sn`: status "0" gives "GS0", which is the serial that `payGoods` sends.
        return server.state().insert("goods_orders", "order_id", obj("member_id", "1", "goods_id", "2",
                "goodname", "北京果脯礼盒", "price", "67.00", "allMoney", "67.00", "pay_sn", "GS" + status,
                "order_status", status, "goodsimg", new org.json.JSONArray().put("http://stand-in/img/goods2.png")));
    }

    Intent payGoods() {
        // Type 1 with price 67.00 and serial GS0 describes the goods order made by
        // `goodsOrder("0")` to `PayOrderActivity`.
        return new Intent().putExtra("type", 1).putExtra("price", "67.00").putExtra("torder_paysn", "GS0");
    }

    @Test
    public void h1_payGoodsOrder_outsidePaymentsLeaveItUnpaid_balanceTakesTheBalance() {
        // Member 1's balance is 50 while the order costs 67. The first balance attempt must
        // therefore be refused with the top-up toast, and the order is not touched.
        logIn("13800000001");
        JSONObject order = goodsOrder("0");
        State.set(user("1"), "member_balance", "50");
        PayOrderActivity pay = start(PayOrderActivity.class, payGoods());
        assertEquals("账户余额50.00(元)", ((ActivityItem) pay.findViewById(R.id.item_yue)).getleftText());
        pay.findViewById(R.id.rB_yue).performClick();
        pay.findViewById(R.id.titlebar_menuTv).performClick();
        assertEquals("账号余额不足,赶快去充值吧", lastToast());

        // With no canned result the Alipay attempt reports failure. The map with resultStatus 9000
        // and the matching out_trade_no makes the next attempt report success.
        pay.findViewById(R.id.rB_zhifubao).performClick();
        pay.findViewById(R.id.titlebar_menuTv).performClick();
        waitUntil(() -> "支付失败".equals(lastToast()));
        Map<String, String> paid = new HashMap<>();
        paid.put("resultStatus", "9000");
        paid.put("result", "{\"out_trade_no\":\"GS0\"}");
        paid.put("memo", "");
        PayTask.setResultForTest(paid);
        pay.findViewById(R.id.titlebar_menuTv).performClick();
        waitUntil(() -> "支付成功".equals(lastToast()));
        pay.findViewById(R.id.rB_weixin).performClick();
        pay.findViewById(R.id.titlebar_menuTv).performClick();
        // A WeChat payment shows up only as a `payments` row with `pay_type` weixin, so the test
        // waits for that row rather than for a toast.
        waitUntil(() -> server.state().find("payments", "pay_type", "weixin") != null);
        pay.findViewById(R.id.rB_yinhang).performClick();
        pay.findViewById(R.id.titlebar_menuTv).performClick();
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && "完成购买需要安装银联支付控件，是否安装？"
                .contentEquals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
        // After the Alipay, WeChat and bank attempts the order status is still "0". Only the
        // balance payment below moves it.
        assertEquals("0", order.optString("order_status"));

        // A fresh screen with balance 100 can cover 67: 100 − 67 = 33.00 remains, the order
        // becomes "1" and the screen finishes itself.
        State.set(user("1"), "member_balance", "100");
        PayOrderActivity again = start(PayOrderActivity.class, payGoods());
        again.findViewById(R.id.rB_yue).performClick();
        again.findViewById(R.id.titlebar_menuTv).performClick();
        waitUntil(again::isFinishing);
        assertEquals("余额支付成功", lastToast());
        assertEquals("1", order.optString("order_status"));
        assertEquals("33.00", user("1").optString("member_balance"));
    }

    @Test
    public void h1_payADemandOrderShowsItsFeeFromTheServer() {
        logIn("13800000006");
        // The seeded demand order 1 is set to status 2 with an accompanying member and an 80.00
        // fee. The screen shows that fee from the server and not from the intent.
        JSONObject demand = server.state().find("torders", "torder_id", "1");
        State.set(demand, "torder_status", "2");
        State.set(demand, "accompany_uid", "2");
        State.set(demand, "torder_price", "80.00");
        State.set(user("6"), "member_balance", "100");
        OptimalSingleMeModel model = new OptimalSingleMeModel();
        model.setTorder_id("1");
        PayOrderActivity pay = start(PayOrderActivity.class, PayOrderActivity.getCallingIntent(
                RuntimeEnvironment.getApplication(), model, "TS1"));
        assertEquals("¥80.00", text(pay.getWindow().getDecorView(), R.id.adapter_tv_good_price));
        pay.findViewById(R.id.rB_yue).performClick();
        pay.findViewById(R.id.titlebar_menuTv).performClick();
        waitUntil(pay::isFinishing);
        // Paying by balance moves the demand order from 2 to 3 and leaves 100 − 80 = 20.00.
        assertEquals("3", demand.optString("torder_status"));
        assertEquals("20.00", user("6").optString("member_balance"));
    }

    @Test
    public void h2_refundAGoodsOrderWithStatusReasonAndNote() {
        logIn("13800000001");
        JSONObject order = goodsOrder("1");
        OrderInfoBean bean = new OrderInfoBean();
        bean.setOrder_id(order.optString("order_id"));
        bean.setGoodsname("北京果脯礼盒");
        bean.setAllMoney("67.00");
        bean.setGoodsimg(asList("http://stand-in/img/goods2.png"));
        // Extra type 4 together with an `OrderInfoBean` selects the goods-order refund form. The
        // amount is shown from the bean's `allMoney`.
        ApplyRefundActivity refund = start(ApplyRefundActivity.class, new Intent().putExtra("bean", bean).putExtra("type", 4));
        assertEquals("¥ 67.00", text(refund.getWindow().getDecorView(), R.id.tv_money));
        refund.findViewById(R.id.titlebar_menuTv).performClick();
        // Submitting before any status is chosen is refused with a toast and nothing is sent.
        assertEquals("优单状态不能为空", lastToast());

        // The status popup is opened and closed without a choice. Then the reason popup's `rB_wan`
        // option is chosen, and that choice is what fills `tv_code`.
        refund.findViewById(R.id.rl_code).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_close).performClick();
        refund.findViewById(R.id.rl_refund).performClick();
        View reasons = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        reasons.findViewById(R.id.rB_wan).performClick();
        reasons.findViewById(R.id.tv_close).performClick();
        assertEquals("未完成订单", text(refund.getWindow().getDecorView(), R.id.tv_code));
        ((EditText) refund.findViewById(R.id.ed_content)).setText("买错了");
        refund.findViewById(R.id.titlebar_menuTv).performClick();
        waitUntil(refund::isFinishing);
        assertEquals("退款申请已提交", lastToast());
        // A successful refund request sets the order to status 4 and stores a refund text that
        // includes the typed note.
        assertEquals("4", order.optString("order_status"));
        assertTrue(order.optString("refund").contains("快给我退"));
        assertTrue(order.optString("refund").contains("买错了"));
    }

    @Test
    public void h3_reviewAReceivedGoodsOrder() {
        logIn("13800000001");
        // Status "5" gives an order that can be reviewed. The bean repeats the fields that the
        // review screen shows.
        JSONObject order = goodsOrder("5");
        OrderBean bean = new OrderBean();
        bean.order_id = order.optString("order_id");
        bean.goodname = "北京果脯礼盒";
        bean.price = "67.00";
        bean.goodsimg = asList("http://stand-in/img/goods2.png");
        SenAppraiseActivity review = start(SenAppraiseActivity.class, new Intent().putExtra("type", 4).putExtra("bean", bean));
        review.findViewById(R.id.titlebar_menuTv).performClick();
        // An empty description is refused even before a rating is set.
        assertEquals("请您添加评论内容", lastToast());
        ((RatingBar) review.findViewById(R.id.id_ratingbar)).setRating(4);
        ((EditText) review.findViewById(R.id.et_miaoshu)).setText("甜而不腻");
        review.findViewById(R.id.titlebar_menuTv).performClick();
        waitUntil(review::isFinishing);
        assertEquals("评价成功", lastToast());
        JSONObject written = server.state().find("goods_reviews", "order_id", order.optString("order_id"));
        assertEquals("甜而不腻", written.optString("content"));
        // The 4-star rating is stored as the string "4" next to the text, and the order's
        // `is_pingjia` flag becomes "1".
        assertEquals("4", written.optString("score"));
        assertEquals("1", order.optString("is_pingjia"));
    }

    @Test
    public void h3_reviewARouteOrderSendsItsSerial() {
        logIn("13800000001");
        JourneyBean.XiangdaoBean bean = new JourneyBean.XiangdaoBean();
        bean.setAct_order_ordersn("PO1");
        bean.setAccompany_sexual("1");
        // `getCallingIntent2` with type 2 opens the route review for play order PO1. Only a
        // description is given; the rating is left at the screen's default.
        SenAppraiseActivity review = start(SenAppraiseActivity.class, SenAppraiseActivity.getCallingIntent2(
                RuntimeEnvironment.getApplication(), bean, 2));
        ((EditText) review.findViewById(R.id.et_miaoshu)).setText("向导很专业");
        review.findViewById(R.id.titlebar_menuTv).performClick();
        waitUntil(review::isFinishing);
        // The review is filed under play 1 (the route that PO1 belongs to in the seed data), and
        // the play order moves to status 3.
        assertEquals("1", server.state().find("play_reviews", "content", "向导很专业").optString("play_id"));
        assertEquals("3", server.state().find("play_orders", "act_order_ordersn", "PO1").optString("act_order_status"));
    }

    @Test
    public void h4_readTheReviewsOfGoodsAndOfARoute() {
        JSONObject soft = server.state().find("goods_reviews", "content", "很软，长途飞行必备");
        // An empty `guige` must hide the classify label on the first row. The same review row is
        // then given a value, and the list is refreshed to show it.
        State.set(soft, "guige", "");
        JudgeListActivity goods = start(JudgeListActivity.class, new Intent().putExtra("good_id", "1"));
        RecyclerView judged = goods.findViewById(R.id.content_view);
        assertEquals(asList("很软，长途飞行必备", "颜色正，做工好"), column(judged, R.id.good_info_judge_content));
        assertEquals(View.INVISIBLE, judged.getChildAt(0).findViewById(R.id.good_info_judge_classify).getVisibility());
        State.set(soft, "guige", "灰色");
        // Pulling the list's parent down by 100 to 600 triggers a refresh. `settle` lets the
        // reload finish before the rows are read again.
        pull((View) judged.getParent(), 100, 600);
        settle();
        assertEquals(asList("灰色", "蓝色"), column(judged, R.id.good_info_judge_classify));
        assertEquals(View.VISIBLE, judged.getChildAt(0).findViewById(R.id.good_info_judge_classify).getVisibility());

        EvaluateActivity route = start(EvaluateActivity.class, new Intent().putExtra("id", "1"));
        RecyclerView list = route.findViewById(R.id.recyclerView);
        List<String> reviews = new ArrayList<>();
        // The expected route reviews come from the backend's own `play_reviews` rows for play 1,
        // in the order the backend returns them.
        for (JSONObject review : server.state().where("play_reviews", "play_id", "1")) {
            reviews.add(review.optString("content"));
        }
        // More than one review is required so that the equality below also checks the order of the
        // rows.
        assertTrue(reviews.size() > 1);
        assertEquals(reviews, column(list, R.id.tv_content));
    }
}
