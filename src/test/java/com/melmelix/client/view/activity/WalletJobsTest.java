/*
 * Exercises the wallet screens under Robolectric against the test backend: the balance overview,
 * top-up, withdrawal, paged transaction history, binding of payment accounts and bank cards, and
 * the coupon list. Most tests log member 1 in, seed or edit rows through server.state(), drive the
 * views with clicks and typed text, then check toasts, started intents and the rows the server
 * stored. The static text and type helpers cast the found view, so a wrong id fails fast with a
 * ClassCastException. Bank card scanning is simulated by writing a small JPEG where the camera
 * intent points and returning RESULT_OK to the scanner.
 */
package com.melmelix.client.view.activity;

import static com.melmelix.server.State.obj;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.melmelix.client.BackendTestCase;
import com.melmelix.client.R;
import com.melmelix.client.bean.YinHangKaBean;
import com.melmelix.client.util2.JsonUtils;
import com.melmelix.client.view.pultorefresh.PullToRefreshLayout;
import com.melmelix.client.view.weight.ActivityItem;
import com.melmelix.server.State;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class WalletJobsTest extends BackendTestCase {

    /**
     * The cast throws unless the view is a TextView; EditText and Button pass because they extend
     * it.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Replaces the field's whole text in one step; the cast throws unless the view is an EditText.
     */
    static void type(Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    /**
     * Fetched again on every call, so asserts see the balance as the server holds it after a
     * request.
     */
    JSONObject me() {
        return server.state().find("users", "member_id", "1");
    }

    /**
     * Seeds one payment account and one bank card for member 1; the overview test expects
     * payee_real_name and credit_personinfo in the two rows, and the card number to reach
     * WithdrawActivity inside the serialized bean.
     */
    void bindAccounts() {
        server.state().insert("alipay_accounts", "alipay_id", obj("member_id", "1", "payee_account", "ming@example.com",
                "payee_real_name", "王明"));
        server.state().insert("credit_cards", "credit_id", obj("member_id", "1", "credit_card", "6222020200112233445",
                "credit_personinfo", "王明卡", "credit_cardinfo", "0", "credit_bankname", "工商银行"));
    }

    @Test
    public void i1_overviewShowsBalanceAndBoundAccounts() {
        logIn("13800000001");
        // A balance stored as 88.5 must be shown with two decimals, 88.50, and passed on to
        // withdraw in that form.
        State.set(me(), "member_balance", "88.5");
        bindAccounts();
        MeWalletActivity wallet = start(MeWalletActivity.class);
        assertEquals("88.50", text(wallet, R.id.tv_money));
        assertEquals("王明", text(wallet, R.id.tv_zhifubao));
        assertEquals("王明卡", text(wallet, R.id.tv_yinhangka));
        // Nothing is seeded in weixin_binds, so that row reads unbound; the coupon row expects 1
        // without any coupon being seeded here.
        assertEquals("未绑定", text(wallet, R.id.tv_weixin));
        assertEquals("1", text(wallet, R.id.tv_daijin));

        // The withdraw tap must hand over balance, payee account and card bean as extras.
        wallet.findViewById(R.id.tv_tx).performClick();
        Intent withdraw = nextStarted();
        assertEquals(WithdrawActivity.class.getName(), withdraw.getComponent().getClassName());
        assertEquals("88.50", withdraw.getStringExtra("money"));
        assertEquals("ming@example.com", withdraw.getStringExtra("payee_account"));
        assertEquals("6222020200112233445", ((YinHangKaBean) withdraw.getSerializableExtra("bean")).getCredit_card());
    }

    @Test
    public void i1_boundWeixinShowsItsNameAndLeavesTheCardRowOpen() {
        logIn("13800000001");
        // With only a weixin bind row, the card row must still read unbound and stay clickable so
        // a card can be added.
        server.state().insert("weixin_binds", "bind_id", obj("member_id", "1", "openid", "wx1", "bind_name", "明明"));
        MeWalletActivity wallet = start(MeWalletActivity.class);
        assertEquals("明明", text(wallet, R.id.tv_weixin));
        assertEquals("未绑定", text(wallet, R.id.tv_yinhangka));
        assertTrue(wallet.findViewById(R.id.ll_mine_yinhangka).isClickable());
    }

    @Test
    public void i2_topUpByAlipayStaysPendingWhenThePaymentIsCancelled() {
        logIn("13800000001");
        ChongZhiActivity topUp = start(ChongZhiActivity.class);
        // An empty amount is refused with the toast checked below.
        topUp.findViewById(R.id.titlebar_menuTv).performClick();
        assertEquals("充值金额不能为空", lastToast());

        type(topUp, R.id.et_money, "30");
        topUp.findViewById(R.id.titlebar_menuTv).performClick();
        // The payment ends with the failure toast; the recharge row must still exist with amount
        // 30.00, pay_type alipay and status pending.
        waitUntil(() -> "支付失败".equals(lastToast()));
        JSONObject payment = server.state().find("payments", "kind", "recharge");
        assertEquals("30.00", payment.optString("amount"));
        assertEquals("alipay", payment.optString("pay_type"));
        assertEquals("pending", payment.optString("status"));
    }

    @Test
    public void i3_withdrawToAlipayTakesTheBalance() {
        logIn("13800000001");
        State.set(me(), "member_balance", "88.50");
        // Extras in the form the overview passes them; the label must repeat the amount inside its
        // text.
        Intent intent = new Intent().putExtra("money", "88.50").putExtra("payee_account", "ming@example.com");
        WithdrawActivity withdraw = start(WithdrawActivity.class, intent);
        assertEquals("可提现金额88.50元", text(withdraw, R.id.tv_k_money));
        withdraw.findViewById(R.id.titlebar_menuTv).performClick();
        assertEquals("提现金额不能为空", lastToast());
        type(withdraw, R.id.et_money, "50");
        // After the empty-amount refusal, 50 is submitted with the first option chosen; 88.50
        // minus 50 must leave 38.50, and the withdraw log must name the payee account.
        withdraw.findViewById(R.id.rB_zhifubao).performClick();
        withdraw.findViewById(R.id.titlebar_menuTv).performClick();
        waitUntil(() -> "提现申请已提交".equals(lastToast()));
        assertEquals("38.50", me().optString("member_balance"));
        assertEquals("提现到alipay ming@example.com", server.state().find("credit_logs", "credit_log_type", "withdraw")
                .optString("credit_log_content"));
    }

    @Test
    public void i4_transactionHistoryListsTheLedgerNewestFirst() {
        logIn("13800000001");
        // A dated entry for member 1 and an entry for member 2; the list must start with the
        // seeded entry's content, time and amount, followed by an entry the server already holds,
        // with six texts in all and nothing of member 2's.
        server.state().insert("credit_logs", "credit_log_id", obj("credit_log_uid", "1", "credit_log_content", "余额充值",
                "credit_log_num", "+30.00", "credit_log_time", "2024-05-01 10:00:00"));
        server.state().insert("credit_logs", "credit_log_id", obj("credit_log_uid", "2", "credit_log_content", "别人的"));
        TransactionRecordActivity history = start(TransactionRecordActivity.class);
        assertEquals(Arrays.asList("余额充值", "2024-05-01 10:00:00", "+30.00", "注册奖励"),
                texts(history.findViewById(R.id.recyclerView)).subList(0, 4));
        assertEquals(6, texts(history.findViewById(R.id.recyclerView)).size());
    }

    @Test
    public void i5_bindAlipayWithAnSmsCode() {
        logIn("13800000001");
        // The wallet is started first and kept, so the last line can check that binding updates
        // its row without a restart.
        MeWalletActivity wallet = start(MeWalletActivity.class);
        AlipayActivity alipay = start(AlipayActivity.class);
        type(alipay, R.id.et_name, "王明");
        type(alipay, R.id.et_zhifubao, "ming@example.com");
        // Asking for a code with no phone number is refused with a toast.
        alipay.findViewById(R.id.authCodeTextView).performClick();
        assertEquals("手机号不能为空", lastToast());
        type(alipay, R.id.et_phone, "13800000001");
        alipay.findViewById(R.id.authCodeTextView).performClick();
        waitUntil(() -> "发送验证码成功".equals(lastToast()));
        // The code the server issued for this phone is typed back, so the bind must succeed and
        // close the screen.
        type(alipay, R.id.et_code, server.lastCode("13800000001"));
        alipay.findViewById(R.id.titlebar_menuTv).performClick();
        waitUntil(alipay::isFinishing);
        assertEquals("绑定成功", lastToast());
        assertEquals("王明", server.state().find("alipay_accounts", "member_id", "1").optString("payee_real_name"));
        waitUntil(() -> "王明".equals(text(wallet, R.id.tv_zhifubao)));
    }

    @Test
    public void i6_bindWeixinFromTheWallet() {
        logIn("13800000001");
        // Installs a package under that name in the shadow package manager, and sets the account
        // the UMShareAPI test hook returns for WEIXIN.
        PackageInfo weixin = new PackageInfo();
        weixin.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weixin);
        com.umeng.socialize.UMShareAPI.setAccountForTest(com.umeng.socialize.bean.SHARE_MEDIA.WEIXIN,
                Map.of("uid", "wx-ming", "name", "明明"));
        // The hook is set through a static call, so finally clears it even when an assert fails.
        try {
            MeWalletActivity wallet = start(MeWalletActivity.class);
            wallet.findViewById(R.id.ll_mine_weixin).performClick();
            waitUntil(() -> "绑定成功".equals(lastToast()));
            assertEquals("明明", text(wallet, R.id.tv_weixin));
            assertEquals("wx-ming", server.state().find("weixin_binds", "member_id", "1").optString("openid"));
        } finally {
            com.umeng.socialize.UMShareAPI.setAccountForTest(com.umeng.socialize.bean.SHARE_MEDIA.WEIXIN, null);
        }
    }

    @Test
    public void i7_bindBankCardFromItsScan_aFailedScanFillsNothing() {
        logIn("13800000001");
        MeWalletActivity wallet = start(MeWalletActivity.class);
        wallet.findViewById(R.id.ll_mine_yinhangka).performClick();
        // The card screen starts from the intent the wallet fired, so it gets the same extras.
        YinHangkaActivity card = start(YinHangkaActivity.class, nextStarted());
        type(card, R.id.et_xingming, "王明");
        type(card, R.id.et_yinhangka, "6222020200112233445");
        type(card, R.id.et_yinhangka_type, "借记卡");
        type(card, R.id.tv_city, "北京");
        type(card, R.id.et_phone, "13800000001");
        card.findViewById(R.id.authCodeTextView).performClick();
        waitUntil(() -> server.lastCode("13800000001") != null);
        type(card, R.id.et_code, server.lastCode("13800000001"));
        // Every text field is filled, yet without a card photo the submit is refused.
        card.findViewById(R.id.titlebar_menuTv).performClick();
        assertEquals("请添加银行卡照片", lastToast());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // With no stub.bankcard property the scan must fail and set no photo, so the next submit
        // is refused again.
        scan(card);
        assertEquals("银行卡识别失败", lastToast());
        card.findViewById(R.id.titlebar_menuTv).performClick();
        assertEquals("请添加银行卡照片", lastToast());

        // Number, bank name and type joined by commas; the scan must fill the number field and a
        // type field holding the bank name, a space and 借记卡 for Debit.
        System.setProperty("stub.bankcard", "6217000010001234567,建设银行,Debit");
        scan(card);
        assertEquals("建设银行 借记卡", text(card, R.id.et_yinhangka_type));
        assertEquals("6217000010001234567", text(card, R.id.et_yinhangka));
        // The number is edited by hand; the stored card must use the edited number while keeping
        // the scanned bank name.
        type(card, R.id.et_yinhangka, "6217000010001234568");
        card.findViewById(R.id.titlebar_menuTv).performClick();
        waitUntil(card::isFinishing);
        assertEquals("绑定成功", lastToast());
        assertEquals("建设银行", server.state().find("credit_cards", "credit_card", "6217000010001234568").optString("credit_bankname"));
        waitUntil(() -> "王明".equals(text(wallet, R.id.tv_yinhangka)));
    }

    @Test
    public void i7_leavingTheCardScreenEndsItsScanReceiver() {
        logIn("13800000001");
        // setup() registers the receiver for the scan result; destroying the screen must leave no
        // receiver matching that action.
        ActivityController<YinHangkaActivity> card = Robolectric.buildActivity(YinHangkaActivity.class).setup();
        Intent scanned = new Intent("com.from.call.back.bank.front");
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(scanned));
        card.pause().stop().destroy();
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(scanned));
    }

    /** Taps the card photo, takes the photo as the camera would, and lets the scan screen read it. */
    void scan(YinHangkaActivity card) {
        card.findViewById(R.id.iv_bank).performClick();
        runForResult(card, BankScanActivity.class, scanner -> {
            // The scanner must request a photo through ACTION_IMAGE_CAPTURE with an output Uri,
            // which the lines below write to.
            Intent camera = shadowOf(scanner).getNextStartedActivityForResult().intent;
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
            Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            // the file provider's "files" root is the files folder
            try (OutputStream photo = new FileOutputStream(new File(scanner.getFilesDir(), output.getPath().substring("/files/".length())))) {
                // An 8x8 JPEG at quality 90 gives the scanner a real file to read; whether
                // recognition succeeds depends on stub.bankcard.
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, photo);
            } catch (IOException e) {
                // Rethrown as AssertionError so the lambda needs no throws clause and the test
                // fails.
                throw new AssertionError(e);
            }
            // RESULT_OK with a null data Intent; the scanner must then read the file and finish.
            shadowOf(scanner).receiveResult(camera, Activity.RESULT_OK, null);
            waitUntil(scanner::isFinishing);
        });
    }

    @Test
    public void i8_myCouponsListsTheMembersVouchers() {
        logIn("13800000001");
        MeWalletActivity wallet = start(MeWalletActivity.class);
        wallet.findViewById(R.id.ll_mine_daijin).performClick();
        assertEquals(MeCouponActivity.class.getName(), nextStarted().getComponent().getClassName());
        MeCouponActivity coupons = start(MeCouponActivity.class);
        // containsAll ignores order and extra texts, so each listed label, for both the unused and
        // the used voucher, must appear somewhere in the list.
        assertTrue(texts(coupons.findViewById(R.id.recyclerView)).containsAll(Arrays.asList("满50减10", "未使用", "商城通用可用",
                "线路立减20", "已使用")));
    }

    @Test
    public void i3_withdrawRefusesAnUnboundWeixinAndMoreThanTheBalanceAndSendsTheBareCardNumber() {
        logIn("13800000001");
        State.set(me(), "member_balance", "20.00");
        // The number carries spaces; the label shows the bank and the last four digits, 3445 from
        // the ending 2233 445, and the log must hold the number with the spaces removed.
        YinHangKaBean card = JsonUtils.fromJson2("{\"credit_card\":\"6222 0202 0011 2233 445\",\"credit_bankname\":\"工商银行\"}",
                YinHangKaBean.class);
        WithdrawActivity withdraw = start(WithdrawActivity.class, new Intent().putExtra("money", "20.00").putExtra("bean", card));
        assertEquals("工商银行 (3445)", ((ActivityItem) withdraw.findViewById(R.id.item_yinghang)).getleftText());
        // 30 exceeds the 20.00 balance, but the unbound-weixin check comes first; after switching
        // to the card the balance check refuses it, and 15 finally goes through.
        type(withdraw, R.id.et_money, "30");
        withdraw.findViewById(R.id.rB_weixin).performClick();
        withdraw.findViewById(R.id.titlebar_menuTv).performClick();
        waitUntil(() -> "尚未绑定微信".equals(lastToast()));
        withdraw.findViewById(R.id.rB_yinhang).performClick();
        withdraw.findViewById(R.id.titlebar_menuTv).performClick();
        waitUntil(() -> "余额不足".equals(lastToast()));
        type(withdraw, R.id.et_money, "15");
        withdraw.findViewById(R.id.titlebar_menuTv).performClick();
        waitUntil(withdraw::isFinishing);
        assertEquals("提现到chinapay 6222020200112233445", server.state().find("credit_logs", "credit_log_type", "withdraw")
                .optString("credit_log_content"));
    }

    @Test
    public void i4_historyLoadsAnotherPageOnlyAfterAFullOne() {
        logIn("13800000001");
        // Eleven seeded entries plus one the server already holds give 12; the first page holds
        // 10, a full page, so one more load brings the last 2, and that short page stops any
        // further load.
        for (int i = 0; i < 11; i++) {
            server.state().insert("credit_logs", "credit_log_id", obj("credit_log_uid", "1", "credit_log_content", "支付" + i));
        }
        TransactionRecordActivity history = start(TransactionRecordActivity.class);
        RecyclerView list = history.findViewById(R.id.recyclerView);
        assertEquals(10, list.getAdapter().getItemCount());
        PullToRefreshLayout refresh = (PullToRefreshLayout) list.getParent();
        history.onLoadMore(refresh);
        waitUntil(() -> list.getAdapter().getItemCount() == 12);
        history.onLoadMore(refresh);
        settle();
        assertEquals(12, list.getAdapter().getItemCount());
    }

    @Test
    public void i5_aWrongSmsCodeBindsNothing() {
        logIn("13800000001");
        AlipayActivity alipay = start(AlipayActivity.class);
        type(alipay, R.id.et_name, "王明");
        type(alipay, R.id.et_zhifubao, "ming@example.com");
        type(alipay, R.id.et_phone, "13800000001");
        alipay.findViewById(R.id.authCodeTextView).performClick();
        waitUntil(() -> server.lastCode("13800000001") != null);
        // Picks a code different from the issued one: 111111 when the issued code is 000000,
        // otherwise 000000.
        type(alipay, R.id.et_code, server.lastCode("13800000001").equals("000000") ? "111111" : "000000");
        alipay.findViewById(R.id.titlebar_menuTv).performClick();
        waitUntil(() -> "验证码错误".equals(lastToast()));
        // The wrong code must leave no account row for member 1.
        assertNull(server.state().find("alipay_accounts", "member_id", "1"));
    }

    @Test
    public void i8_couponsNeedALogin() {
        // Without logIn the coupon screen must refuse with the login toast.
        start(MeCouponActivity.class);
        assertEquals("请先登录", lastToast());
    }
}
