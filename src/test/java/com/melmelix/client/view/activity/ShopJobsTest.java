/*
 * Drives the shop screens end to end against the test backend and checks both what the screens
 * show and what lands in the backend's tables. Small static helpers read lists through their own
 * adapters, find a tab's fragment by its exact class, and click dialog buttons by label. Tests
 * seed or alter backend rows first, start a screen, click through it, and then assert on the
 * toast, on the next started intent, or on the changed row. The tests share no state with one
 * another; each seeds its own orders or edits rows before starting a screen.
 */
package com.melmelix.client.view.activity;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.melmelix.client.BackendTestCase;
import com.melmelix.client.R;
import com.melmelix.client.bean.GoodsAttrBean;
import com.melmelix.client.view.fragment.MyShopGoodsFragment;
import com.melmelix.client.view.fragment.ShopGoodsFragment;
import com.melmelix.client.view.fragment.ShopGoodsFragment1;
import com.melmelix.client.view.fragment.ShopGoodsFragment2;
import com.melmelix.server.State;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Shop jobs G1-G4: the shop centre, a goods page, confirming a goods order, my goods orders. */
public class ShopJobsTest extends BackendTestCase {

    /** The item view of a list row, created and bound by the list's own adapter. */
    public static View row(RecyclerView list, int position) {
        // Builds a fresh holder and binds it directly, so the result does not depend on which rows
        // the RecyclerView has laid out or scrolled into view; each call gives a new, unattached
        // view.
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /**
     * Collects the text of one child view from every row, in adapter order; an empty adapter gives
     * an empty list, and a row without a TextView under that id fails the cast in text.
     */
    public static List<String> column(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.add(text(row(list, i), id));
        }
        return texts;
    }

    public static String text(View parent, int id) {
        // Throws ClassCastException if the id is not a TextView, and NullPointerException if the
        // id is absent from the parent.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Matches the fragment's class exactly with ==, so a subclass of the asked type is not found;
     * the first match wins, and its view may still be null if it has no view yet.
     */
    static View tab(AppCompatActivity screen, Class<?> type) {
        // Fails with an AssertionError naming the class when no attached fragment has it, rather
        // than returning null to the caller.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f.getClass() == type) {
                return f.getView();
            }
        }
        throw new AssertionError(type);
    }

    /** Clicks the button with the label in the latest dialog. */
    public static void clickDialogButton(String label) {
        // The label is the assertion message, so a missing button names itself; idling the main
        // looper afterwards runs whatever the click posted before the test goes on.
        assertTrue(label, click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), label));
        ShadowLooper.idleMainLooper();
    }

    /**
     * Depth-first search that clicks only the first Button whose whole text equals the label. If
     * performClick reports no listener, the search keeps looking among later siblings.
     */
    private static boolean click(View view, String label) {
        if (view instanceof Button && label.contentEquals(((Button) view).getText())) {
            return view.performClick();
        }
        // The instanceof test sits in the loop condition, so a plain view that is not the label's
        // Button simply ends with false.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (click(((ViewGroup) view).getChildAt(i), label)) {
                return true;
            }
        }
        return false;
    }

    JSONObject order(String id) {
        // Looks up one row of the goods_orders table by its order_id value.
        return server.state().find("goods_orders", "order_id", id);
    }

    /** A goods order of member 1 in the status. */
    void placeOrder(String status) {
        // Each call adds one order for member 1 on goods 2; order_sn and pay_sn are built from the
        // status, so status "0" gives pay_sn "GS0", which the g4 test expects at payment. The g4
        // test also relies on the inserts getting order ids 1001, 1002, … in call order.
        server.state().insert("goods_orders", "order_id", State.obj("member_id", "1", "goods_id", "2",
                "seller_name", "途远优选", "goodsname", "北京果脯礼盒", "goodname", "北京果脯礼盒", "price", "128.00",
                "allMoney", "128.00", "goodsimg", new org.json.JSONArray().put("http://stand-in/img/goods2.png"),
                "order_sn", "GO" + status, "pay_sn", "GS" + status, "order_status", status, "create_time", "2024-05-01 10:00:00"));
    }

    @Test
    public void g1_shopCentreListsEachCategoryAndSortsByPrice() {
        // The three category tabs are told apart by fragment class, since all three use the same
        // list id rv_shop_goods.
        ShoppingCentreActivity shop = start(ShoppingCentreActivity.class);
        RecyclerView first = tab(shop, ShopGoodsFragment.class).findViewById(R.id.rv_shop_goods);
        RecyclerView second = tab(shop, ShopGoodsFragment1.class).findViewById(R.id.rv_shop_goods);
        RecyclerView third = tab(shop, ShopGoodsFragment2.class).findViewById(R.id.rv_shop_goods);
        assertEquals(asList("北京果脯礼盒"), column(first, R.id.adapter_tv_good_name));
        assertEquals(asList("便携旅行颈枕", "旅行收纳袋"), column(second, R.id.adapter_tv_good_name));
        assertEquals(asList("城市手绘地图"), column(third, R.id.adapter_tv_good_name));

        // Tapping the money header re-sorts the second tab by price; after settling, the rows read
        // 39.00 then 59.00, so the cheapest row now comes first.
        tab(shop, ShopGoodsFragment1.class).findViewById(R.id.ly_money).performClick();
        settle();
        assertEquals(asList("¥ 39.00", "¥ 59.00"), column(second, R.id.adapter_tv_good_price));
        // Row 0 after sorting is the cheapest goods, so tapping its picture must open the goods
        // page for goods_id "4".
        row(second, 0).findViewById(R.id.adapter_iv_good).performClick();
        Intent next = nextStarted();
        assertEquals(GoodInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("4", next.getStringExtra("goods_id"));
    }

    @Test
    public void g2_goodsPageShowsTheGoodsChatsCollectsAndBuysAStyle() {
        // Logging in first is needed for the chat, collect and buy steps later in this test.
        logIn("13800000001");
        GoodInfoActivity info = start(GoodInfoActivity.class, new Intent().putExtra("goods_id", "1"));
        // The goods page is the first row of the page's content list, bound here through its
        // adapter.
        View page = row(info.binding.contentView, 0);
        assertEquals("¥ 59.00", text(page, R.id.good_info_money));
        assertEquals("途远优选", text(page, R.id.item_traveal_name));
        assertEquals("很软，长途飞行必备", text(page, R.id.good_info_judge_content));
        page.findViewById(R.id.good_info_judge_more).performClick();
        assertEquals("1", nextStarted().getStringExtra("good_id"));

        info.findViewById(R.id.online_service).performClick();
        assertEquals("u5", nextStarted().getData().getQueryParameter("targetId"));
        info.findViewById(R.id.collect_text).performClick();
        // Collecting goes through a request, so the test waits for the collects row to appear
        // before reading its type.
        waitUntil(() -> server.state().find("collects", "id", "1") != null);
        assertEquals("sp", server.state().find("collects", "id", "1").optString("type"));

        info.findViewById(R.id.buy_now_text).performClick();
        View sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Confirming before picking a style is refused with the stock toast.
        sheet.findViewById(R.id.buy_determine).performClick();
        assertEquals("库存不够", lastToast());
        // Picks the second style (position 1) and raises the quantity once, so the confirm screen
        // gets num "2", goods "1" and that style's attr_id "12".
        row(sheet.findViewById(R.id.buy_classfy_recycleview1), 1).findViewById(R.id.tvItemLabel).performClick();
        sheet.findViewById(R.id.buy_text_add).performClick();
        sheet.findViewById(R.id.buy_determine).performClick();
        Intent confirm = nextStarted();
        assertEquals(ConfirmOrderActivity.class.getName(), confirm.getComponent().getClassName());
        assertEquals("2", confirm.getStringExtra("num"));
        assertEquals("1", confirm.getStringExtra("goodid"));
        assertEquals("12", ((GoodsAttrBean.DataBean) confirm.getSerializableExtra("type")).getAttr_id());
    }

    @Test
    public void g2_aRecommendedGoodWithoutPicturesStillShowsOnTheGoodsPage() {
        // Empties goods 2's picture array, then checks that the recommended list on goods 1's page
        // still lists it; goods 1 itself is not in that list.
        State.set(server.state().find("goods", "goods_id", "2"), "goodsimg", new org.json.JSONArray());
        GoodInfoActivity info = start(GoodInfoActivity.class, new Intent().putExtra("goods_id", "1"));
        RecyclerView others = row(info.binding.contentView, 0).findViewById(R.id.good_recommend_recyclerview);
        assertEquals(asList("北京果脯礼盒", "城市手绘地图", "旅行收纳袋"), column(others, R.id.adapter_tv_good_name));
    }

    @Test
    public void g2_aClearedQuantityIsRefusedNotCrashed() {
        logIn("13800000001");
        GoodInfoActivity info = start(GoodInfoActivity.class, new Intent().putExtra("goods_id", "1"));
        info.findViewById(R.id.buy_now_text).performClick();
        View sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        row(sheet.findViewById(R.id.buy_classfy_recycleview1), 1).findViewById(R.id.tvItemLabel).performClick();
        ((TextView) sheet.findViewById(R.id.buy_ed_num)).setText("");
        sheet.findViewById(R.id.buy_determine).performClick();
        assertEquals("库存不够", lastToast());
    }

    @Test
    public void g3_confirmOrderPricesTheQuantityWithTheCouponPlacesItAndOpensPayment() {
        logIn("13800000001");
        // GoodsAttrBean.DataBean is an inner class, so it needs an outer instance to be created.
        GoodsAttrBean.DataBean style = new GoodsAttrBean().new DataBean();
        style.setAttr_id("12");
        style.setAttr_value("蓝色");
        style.setAttr_price("65.00");
        style.setAttr_stock("40");
        ConfirmOrderActivity confirm = start(ConfirmOrderActivity.class,
                new Intent().putExtra("num", "1").putExtra("goodid", "1").putExtra("type", style));
        assertEquals("便携旅行颈枕", confirm.binding.confirmBuyGoodname.getText().toString());
        // With the style at 65.00 and quantity 1, the shown total is 63.00, i.e. 2.00 off; at
        // quantity 2 it becomes 130.00 − 2.00 = 128.00.
        assertEquals("63.00", confirm.binding.buyTotleMoney.getText().toString());

        confirm.binding.buyTextAdd.performClick();
        settle();
        assertEquals("128.00", confirm.binding.buyTotleMoney.getText().toString());
        confirm.binding.confirmBuyNext.performClick();
        // Going on without a chosen city is refused with a toast before any order is placed.
        assertEquals("城市不能为空", lastToast());

        confirm.binding.confirmBuyAddress.performClick();
        // Confirming the address picker's default fills in a city, which the next step requires.
        clickDialogButton("确定");
        assertTrue(confirm.binding.confirmBuyAddress.getText().length() > 0);
        confirm.binding.confirmBuyAddressInfo.setText("西城区西单北大街1号");
        confirm.binding.confirmBuyAddressDoor.setText("3单元");
        confirm.binding.confirmBuyName.setText("李雷");
        confirm.binding.confirmBuyNext.performClick();
        // The table holds one order before this test, so a size of 2 means the new order was
        // written; get(1) is that new row.
        waitUntil(() -> server.state().table("goods_orders").size() == 2);
        settle();
        JSONObject placed = server.state().table("goods_orders").get(1);
        assertEquals("李雷", placed.optString("buyer_name"));
        assertEquals("2", placed.optString("goods_num"));
        assertEquals("128.00", placed.optString("price"));
        // Placing the order also sets coupon 1's status to "1".
        assertEquals("1", server.state().find("coupons", "coupon_data_id", "1").optString("coupon_status"));
        Intent pay = nextStarted();
        assertEquals(PayOrderActivity.class.getName(), pay.getComponent().getClassName());
        // Payment is opened with type 1, the order total, and the new order's pay_sn, read back
        // from the stored row.
        assertEquals(1, pay.getIntExtra("type", 0));
        assertEquals("128.00", pay.getStringExtra("price"));
        assertEquals(placed.optString("pay_sn"), pay.getStringExtra("torder_paysn"));
    }

    @Test
    public void g3_aMemberWithoutCouponsSeesNoOfferAndCannotExceedTheStock() {
        // Member 6 has no coupons, so the offer row shows the no-offer text.
        logIn("13800000006");
        GoodsAttrBean.DataBean style = new GoodsAttrBean().new DataBean();
        style.setAttr_id("21");
        style.setAttr_price("128.00");
        style.setAttr_stock("1");
        ConfirmOrderActivity confirm = start(ConfirmOrderActivity.class,
                new Intent().putExtra("num", "1").putExtra("goodid", "2").putExtra("type", style));
        assertEquals("北京果脯礼盒", confirm.binding.confirmBuyGoodname.getText().toString());
        assertEquals("无活动", confirm.binding.itemPreferentialExercise.getRightText());
        // The style's stock is 1, so raising the quantity is refused and the field stays at "1".
        confirm.binding.buyTextAdd.performClick();
        assertEquals("库存不够", lastToast());
        assertEquals("1", confirm.binding.buyEdNum.getText().toString());
    }

    @Test
    public void g4_myGoodsOrdersByTabThenDetailCancelsPaysAndConfirmsReceipt() {
        logIn("13800000001");
        // Three orders in statuses 0, 1 and 5 become ids 1001, 1002 and 1003.
        placeOrder("0");
        placeOrder("1");
        placeOrder("5");
        MyShoppingActivity mine = start(MyShoppingActivity.class);
        List<RecyclerView> tabs = new ArrayList<>();
        // The tabs are taken in fragment-manager order; the counts 3, 2, 1 show the first tab
        // holds every order and the last only the status-5 one.
        for (Fragment f : mine.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyShopGoodsFragment) {
                tabs.add(f.getView().findViewById(R.id.rv_shop_goods));
            }
        }
        assertEquals(3, tabs.get(0).getAdapter().getItemCount());
        assertEquals(2, tabs.get(1).getAdapter().getItemCount());
        assertEquals(1, tabs.get(2).getAdapter().getItemCount());
        // The status-5 row offers a review, which opens the appraise screen with type 4.
        row(tabs.get(2), 0).findViewById(R.id.button_results).performClick();
        Intent review = nextStarted();
        assertEquals(SenAppraiseActivity.class.getName(), review.getComponent().getClassName());
        assertEquals(4, review.getIntExtra("type", 0));
        row(tabs.get(1), 0).performClick();
        Intent detail = nextStarted();
        assertEquals("1002", detail.getStringExtra("order_id"));

        // The same two buttons act by status: for paid order 1002 they ask for a refund and
        // confirm receipt, which moves the order to status 5.
        OrderInfoActivity paid = start(OrderInfoActivity.class, detail);
        assertEquals("北京果脯礼盒", paid.binding.goodsNameTv.getText().toString());
        assertEquals(asList("申请退款", "确认收货"), texts(paid.binding.bottomLayout));
        paid.binding.orderInfoChat.performClick();
        Intent refund = nextStarted();
        assertEquals(ApplyRefundActivity.class.getName(), refund.getComponent().getClassName());
        assertEquals(4, refund.getIntExtra("type", 0));
        paid.binding.orderInfoAppointment.performClick();
        // the screen's answer, not only the server's state, before the next step
        waitUntil(() -> "确认收货成功".equals(lastToast()));
        assertEquals("5", order("1002").optString("order_status"));

        // For unpaid order 1001 the same buttons pay and cancel; paying reuses pay_sn "GS0" and
        // 128.00, and cancelling sets status 6.
        OrderInfoActivity unpaid = start(OrderInfoActivity.class, new Intent().putExtra("order_id", "1001"));
        assertEquals(asList("取消订单", "去支付"), texts(unpaid.binding.bottomLayout));
        unpaid.binding.orderInfoAppointment.performClick();
        Intent pay = nextStarted();
        assertEquals("GS0", pay.getStringExtra("torder_paysn"));
        assertEquals("128.00", pay.getStringExtra("price"));
        unpaid.binding.orderInfoChat.performClick();
        waitUntil(() -> "取消成功！".equals(lastToast()));
        assertEquals("6", order("1001").optString("order_status"));
        settle();
        // After the cancel settles, no view with the cancel label is left on the screen.
        assertEquals(null, withText(unpaid.getWindow().getDecorView(), "取消订单"));
    }
}
