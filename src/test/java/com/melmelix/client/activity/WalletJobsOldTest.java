/*
 * Drives the wallet screens end to end against the server state that BackendTestCase provides.
 * Each test seeds or edits rows through server.state(), logs a member in, starts the activity
 * under test and clicks its views. It then checks both the rendered texts and the rows the server
 * holds afterwards. The helpers type and text write and read a TextView by id, and user looks a
 * member row up by member_id so a test can change balance or coins before a screen loads them.
 * Screens started for a result are driven inside runForResult, and asynchronous replies are
 * awaited with waitUntil or settle before asserting.
 */
package com.melmelix.client.activity;

import static com.melmelix.server.State.obj;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.melmelix.client.BackendTestCase;
import com.melmelix.client.R;
import com.melmelix.server.State;

import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class WalletJobsOldTest extends BackendTestCase {

    static void type(Activity a, int id, String value) {
        ((TextView) a.findViewById(id)).setText(value);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * The tests rely on this being the server's own row: setting a field on it changes what a
     * screen started afterwards shows.
     */
    JSONObject user(String id) {
        return server.state().find("users", "member_id", id);
    }

    @Test
    public void i9_walletListsTheMembersOrdersByState() {
        logIn("13800000006");
        // The member's existing order is copied rather than edited, so it stays in the list
        // unchanged. The copy gets a new name and status 1, and is inserted keyed by order_id as a
        // second order, giving one order in each of the first two pages.
        JSONObject order = State.copy(server.state().find("goods_orders", "member_id", "6"));
        State.set(order, "goods_name", "旅行收纳袋");
        State.set(order, "order_status", "1");
        server.state().insert("goods_orders", "order_id", order);
        // A balance of 35.5 must be shown with two decimals, as 35.50, and the coin count as
        // given.
        State.set(user("6"), "member_balance", "35.5");
        State.set(user("6"), "member_coin", "12");
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.main_menu_walletTv).performClick();
        // The menu click only asks for WalletActivity; the test then starts it itself, so the
        // wallet loads the values just seeded.
        assertEquals(WalletActivity.class.getName(), nextStarted().getComponent().getClassName());

        WalletActivity wallet = start(WalletActivity.class);
        assertEquals("余额：35.50元", text(wallet, R.id.wallet_balanceTv));
        assertEquals("金币：12", text(wallet, R.id.wallet_coinTv));
        ViewPager pages = wallet.findViewById(R.id.wallet_viewPager);
        // Page 0 holds the new order, whose status 1 is shown as paid, and page 1 the original
        // one, shown as done; both show the same price because the copy kept it.
        assertEquals(Arrays.asList("标题：旅行收纳袋", "状态：已付款", "价格：￥67.00"), texts(pages.getChildAt(0).findViewById(R.id.content_view)));
        assertEquals(Arrays.asList("标题：便携旅行颈枕", "状态：已完成", "价格：￥67.00"), texts(pages.getChildAt(1).findViewById(R.id.content_view)));
    }

    @Test
    public void i10_topUpByAlipayAndWithdrawToACardFromTheWallet() {
        logIn("13800000001");
        State.set(user("1"), "member_balance", "100.00");
        server.state().insert("credit_cards", "credit_id", obj("member_id", "1", "credit_card", "6222020200112233445",
                "credit_personinfo", "王明", "credit_cardinfo", "0"));
        WalletActivity wallet = start(WalletActivity.class);
        wallet.findViewById(R.id.wallet_payTv).performClick();
        // The top-up runs in its own screen started for a result: the block drives that screen,
        // and the wallet gets its result afterwards.
        runForResult(wallet, PayAndWithdrawActivity.class, topUp -> {
            type(topUp, R.id.payAndWithdraw_moneyTv, "20");
            topUp.findViewById(R.id.payAndWithdraw_nextTv).performClick();
            // Without the Alipay box ticked, next only shows the toast saying Alipay is the only
            // choice, and no payment starts.
            assertEquals("暂时只支付支付宝支付，请选择支付宝支付", lastToast());
            topUp.findViewById(R.id.applyPay_zhifubaoCb).performClick();
            topUp.findViewById(R.id.payAndWithdraw_nextTv).performClick();
            // The payment ends in the user-cancelled toast, so the recharge row of 20.00 is stored
            // but the balance is not credited and stays at 100.00.
            waitUntil(() -> "用户中途取消".equals(lastToast()));
        });
        assertEquals("20.00", server.state().find("payments", "kind", "recharge").optString("amount"));
        assertEquals("余额：100.00元", text(wallet, R.id.wallet_balanceTv));

        wallet.findViewById(R.id.wallet_withdrawTv).performClick();
        // settle lets the click's work finish before the withdraw screen is read, because that
        // screen shows the member's card.
        settle();
        runForResult(wallet, PayAndWithdrawActivity.class, withdraw -> {
            // The card is shown as the holder's name followed by the last four digits of its
            // number, 3445.
            assertEquals("王明(3445)", text(withdraw, R.id.payAndWithdraw_carTypeTv));
            type(withdraw, R.id.payAndWithdraw_moneyTv, "60");
            withdraw.findViewById(R.id.payAndWithdraw_nextTv).performClick();
            waitUntil(withdraw::isFinishing);
        });
        // Withdrawing 60 from 100 leaves 40.00, shown once the withdraw screen has finished and
        // handed its result back.
        assertEquals("提现申请已提交", lastToast());
        assertEquals("余额：40.00元", text(wallet, R.id.wallet_balanceTv));
    }

    @Test
    public void i11_listCardsAndBindANewOne() {
        logIn("13800000001");
        server.state().insert("credit_cards", "credit_id", obj("member_id", "1", "credit_card", "6222020200112233445",
                "credit_cardinfo", "0"));
        WalletActivity wallet = start(WalletActivity.class);
        wallet.findViewById(R.id.wallet_cardTv).performClick();
        // The card list is started from the intent the wallet click produced, so it gets whatever
        // extras the wallet passed.
        PayTypeActivity list = start(PayTypeActivity.class, nextStarted());
        ViewGroup rows = list.findViewById(R.id.ll_bank);
        assertEquals(1, rows.getChildCount());
        // The single row must show the last four digits and the debit-card label for the seeded
        // card, whose credit_cardinfo is 0.
        assertTrue(texts(rows).containsAll(Arrays.asList("3445", "借记卡")));
        list.findViewById(R.id.rl_bind_bank).performClick();
        assertEquals(BindCardActivity.class.getName(),
                shadowOf(list).getNextStartedActivityForResult().intent.getComponent().getClassName());

        BindCardActivity bind = start(BindCardActivity.class);
        // A seven-digit number is refused with the wrong-number toast, so no code is sent for it.
        type(bind, R.id.et_phone_num, "1380000");
        bind.findViewById(R.id.register_getCodeActv).performClick();
        assertEquals("请输入正确手机号码", lastToast());
        type(bind, R.id.et_phone_num, "13800000001");
        bind.findViewById(R.id.register_getCodeActv).performClick();
        // The code is read from the server's record, and the wait covers the asynchronous send.
        waitUntil(() -> server.lastCode("13800000001") != null);
        type(bind, R.id.et_phone_Code, server.lastCode("13800000001"));
        type(bind, R.id.et_card_own, "王明");
        type(bind, R.id.et_card_num, "6217000010001234567");
        bind.findViewById(R.id.rl_bind_submit).performClick();
        waitUntil(bind::isFinishing);
        // Binding finishes with RESULT_OK and leaves the member with two cards: the seeded one and
        // the new one.
        assertEquals(Activity.RESULT_OK, shadowOf(bind).getResultCode());
        assertEquals(2, server.state().where("credit_cards", "member_id", "1").size());
    }

    @Test
    public void i12_convertBalanceToGoldCoins() {
        logIn("13800000001");
        State.set(user("1"), "member_balance", "10.00");
        WalletActivity wallet = start(WalletActivity.class);
        wallet.findViewById(R.id.wallet_goldTv).performClick();
        settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Confirming the starting amount is refused with the unsuccessful toast. Three adds and
        // one reduce then make a net of two steps, and the balance falling from 10.00 to 8.00
        // shows the confirmed amount was 2.
        dialog.findViewById(R.id.money2gold_confirmTv).performClick();
        assertEquals("余额转金币不成功", lastToast());
        dialog.findViewById(R.id.iv_add).performClick();
        dialog.findViewById(R.id.iv_add).performClick();
        dialog.findViewById(R.id.iv_add).performClick();
        dialog.findViewById(R.id.iv_reduce).performClick();
        dialog.findViewById(R.id.money2gold_confirmTv).performClick();
        // The coin text changes after the reply arrives, so the test waits on it before checking
        // the toast and the balance.
        waitUntil(() -> "金币：40".equals(text(wallet, R.id.wallet_coinTv)));
        assertEquals("兑换成功", lastToast());
        assertEquals("余额：8.00元", text(wallet, R.id.wallet_balanceTv));

        wallet.findViewById(R.id.wallet_goldTv).performClick();
        settle();
        Dialog again = ShadowDialog.getLatestDialog();
        EditText amount = again.findViewById(R.id.payAndWithdraw_moneyEt);
        // The field keeps only the digits, so the dot is dropped and 2.5 reads as 25.
        amount.getText().replace(0, amount.length(), "2.5"); // as the keyboard enters it
        assertEquals("25", amount.getText().toString());
        again.findViewById(R.id.money2gold_confirmTv).performClick();
        // 25 is more than the 8.00 left, so the conversion is refused with the
        // insufficient-balance toast.
        waitUntil(() -> "余额不足".equals(lastToast()));
    }

    @Test
    public void i12_aClearedAmountStepsOnFromZero() {
        logIn("13800000001");
        WalletActivity wallet = start(WalletActivity.class);
        wallet.findViewById(R.id.wallet_goldTv).performClick();
        settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText amount = dialog.findViewById(R.id.payAndWithdraw_moneyEt);
        // An empty field counts as zero. Reduce keeps it at zero instead of going below, and add
        // then gives 1; a step below zero would have left 0 after the add.
        amount.setText("");
        dialog.findViewById(R.id.iv_reduce).performClick();
        dialog.findViewById(R.id.iv_add).performClick();
        assertEquals("1", amount.getText().toString());
    }

    @Test
    public void i13_redPacketHallOpensTheH5PageAtTheLocation() {
        logIn("13800000001");
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.main_menu_redPacketkTv).performClick();
        Intent web;
        do { // an implicit intent (no component) started on the way is not the hall's page
            // Each pass waits for one more started intent and takes it; the loop ends at the first
            // intent that names a component.
            waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
            web = nextStarted();
        } while (web.getComponent() == null);
        assertEquals(CommonWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("红包大厅", web.getStringExtra("html_title_key"));
        // The message argument prints the whole URL if the check fails; the URL must end with the
        // member id and the location's longitude and latitude.
        assertTrue(web.getStringExtra("url_key"), web.getStringExtra("url_key").endsWith("member_id=1&lng=116.402544&lat=39.936846"));

        RedPacketActivity packets = start(RedPacketActivity.class);
        ViewPager pages = packets.findViewById(R.id.viewPager);
        // The hall screen has three tabs: the second tab's title is checked, and the first page's
        // list shows ten rows.
        assertEquals(3, pages.getAdapter().getCount());
        assertEquals("我发红包", pages.getAdapter().getPageTitle(1));
        assertEquals(10, ((android.support.v7.widget.RecyclerView) pages.getChildAt(0).findViewById(R.id.content_view))
                .getAdapter().getItemCount());
    }

    @Test
    public void i14_couponPlaceholderShowsItsRows() {
        // No login is needed, because the coupon screen shows its ten rows on its own.
        SaverTicketActivity tickets = start(SaverTicketActivity.class);
        assertEquals(10, ((android.support.v7.widget.RecyclerView) tickets.findViewById(R.id.content_view))
                .getAdapter().getItemCount());
    }
}
