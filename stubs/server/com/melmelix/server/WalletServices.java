/*
 * pay and payResult look up an order table's row in ORDERS and read it by position: the table, the
 * pay number, the amount, the status field, the unpaid and paid codes, the pay time and the pay
 * type. A caller may pay only when the order's member_uid or member_id is their own. Each payment
 * first writes a payments row. Only a balance payment goes on through book, which moves the
 * balance and adds a ledger line in one step.
 */
package com.melmelix.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

import static com.melmelix.server.State.obj;
import static com.melmelix.server.State.set;

/**
 * Wallet and payment services of the backend stand-in: balance, top-up, withdrawal, the ledger,
 * gold coins, bound bank cards, Alipay and WeChat accounts, and paying orders. Outside payment
 * (Alipay, WeChat, UnionPay) only answers the order data for the payment SDK, whose stand-in
 * cancels: the order stays unpaid and the top-up stays pending. Paying from the balance ("creditpay")
 * takes the balance when it suffices. Tables (seed/wallet.json): coupons (the member's vouchers),
 * credit_logs, credit_cards, alipay_accounts, weixin_binds; payments are written at run time.
 */
public final class WalletServices {

    /** Per order table: pay number, amount and state fields, the unpaid and paid states. */
    private static final String[][] ORDERS = {
            {"torders", "torder_paysn", "torder_price", "torder_status", OrderServices.ACCEPTED, OrderServices.PAID,
                    "torder_pay_time", "torder_paytype"},
            {"play_orders", "act_order_paysn", "act_order_price_total", "act_order_status", RouteServices.UNPAID,
                    RouteServices.PAID, "act_order_pay_time", "act_order_paytype"},
            {"activity_orders", "act_order_paysn", "act_order_price_total", "act_order_status", RouteServices.UNPAID,
                    RouteServices.PAID, "act_order_pay_time", "act_order_paytype"},
            {"goods_orders", "pay_sn", "price", "order_status", ShopServices.UNPAID, ShopServices.PAID, "pay_time",
                    "pay_code"}};

    private WalletServices() {
    }

    static void register() {
        Services.register("Client_Wallet.getBalance", WalletServices::balance);
        Services.register("Client_Wallet.recharge", WalletServices::recharge);
        Services.register("Client_Wallet.Withdraw", WalletServices::withdraw);
        Services.register("Client_Wallet.getLogs", r -> {
            List<JSONObject> logs = new ArrayList<JSONObject>(r.state.where("credit_logs", "credit_log_uid",
                    r.user().optString("member_id")));
            Collections.reverse(logs);
            return State.array(r.page(logs));
        });
        Services.register("Client_Wallet.getCoupon", r -> State.array(r.page(r.state.where("coupons", "member_id",
                r.user().optString("member_id")))));
        Services.register("Client_Wallet.BalanceToCoin", WalletServices::toCoins);
        Services.register("Client_CreditCard.addAccount", WalletServices::addCard);
        Services.register("Client_CreditCard.getAccount", r -> obj("credit_info",
                State.array(r.state.where("credit_cards", "member_id", r.user().optString("member_id")))));
        Services.register("Client_CreditCard.addAlipayAccount", WalletServices::addAlipay);
        Services.register("Client_CreditCard.getAlipayAccount", r -> {
            JSONObject account = r.state.find("alipay_accounts", "member_id", r.user().optString("member_id"));
            return account == null ? new JSONObject() : State.pick(account, "payee_account", "payee_real_name");
        });
        Services.register("Client_Bind.weixin", r -> {
            JSONObject user = r.user();
            JSONObject bind = r.state.find("weixin_binds", "member_id", user.optString("member_id"));
            if (bind == null) {
                bind = r.state.insert("weixin_binds", "bind_id", obj("member_id", user.optString("member_id")));
            }
            set(bind, "openid", r.need("openid", "缺少微信账号"));
            set(bind, "bind_name", r.str("name"));
            return "绑定成功";
        });
        Services.register("Client_Bind.getWeixin", r -> {
            JSONObject bind = r.state.find("weixin_binds", "member_id", r.user().optString("member_id"));
            if (bind == null) {
                throw new Fail("尚未绑定微信");
            }
            return obj("bind_name", bind.optString("bind_name"));
        });
        Services.register("Client_Trip.tripPay", r -> pay(r, "torders"));
        Services.register("Client_Play.playPay", r -> pay(r, "play_orders"));
        Services.register("Client_Activity.activityPay", r -> pay(r, "activity_orders"));
        Services.register("Find_Order.orderPay", r -> pay(r, "goods_orders"));
        Services.register("Client_Trip.tripPayResult", r -> payResult(r, "torders"));
        Services.register("Client_Activity.activityPayResult", r -> payResult(r, "activity_orders"));
    }

    static Object balance(Request r) {
        JSONObject user = r.user();
        String id = user.optString("member_id");
        double recharged = 0;
        for (JSONObject p : r.state.where("payments", "member_id", id)) {
            if ("recharge".equals(p.optString("kind")) && "paid".equals(p.optString("status"))) {
                recharged += State.num(p, "amount");
            }
        }
        int coupons = 0;
        for (JSONObject c : r.state.where("coupons", "member_id", id)) {
            if ("0".equals(c.optString("coupon_status"))) {
                coupons++;
            }
        }
        return obj("member_balance", State.money(State.num(user, "member_balance")),
                "member_frozen_balance", State.money(State.num(user, "member_frozen_balance")),
                "member_coin", user.optString("member_coin", "0"), "member_jifen", user.optString("member_jifen", "0"),
                "member_shouru", State.money(State.num(user, "member_shouru")), "chongzhi", State.money(recharged),
                "coupon_count", String.valueOf(coupons), "renzheng", AccountServices.renzheng(r.state, user));
    }

    /** Adds a ledger line and changes the balance by the amount. */
    static void book(State state, JSONObject user, double amount, String type, String content, String sn) {
        double before = State.num(user, "member_balance");
        set(user, "member_balance", State.money(before + amount));
        state.insert("credit_logs", "credit_log_id", obj("credit_log_uid", user.optString("member_id"),
                "credit_log_member_name", user.optString("member_nickname"), "credit_log_type", type,
                "credit_log_num", (amount >= 0 ? "+" : "") + State.money(amount), "credit_log_content", content,
                "credit_log_before_num", State.money(before), "credit_log_after_num", State.money(before + amount),
                "credit_log_order_sn", sn, "credit_log_change_way", type, "credit_log_time", State.now()));
    }

    private static double amount(Request r) {
        double amount = r.dbl("credit", 0);
        if (amount <= 0) {
            throw new Fail("请输入正确的金额");
        }
        return amount;
    }

    /** A pending top-up; answers the order data for the payment SDK (Alipay: its order text). */
    static Object recharge(Request r) {
        JSONObject user = r.user();
        double amount = amount(r);
        String type = r.has("type") ? r.str("type") : "alipay";
        String sn = r.state.serial("RC");
        r.state.insert("payments", "payment_id", obj("pay_sn", sn, "member_id", user.optString("member_id"),
                "kind", "recharge", "amount", State.money(amount), "pay_type", type, "status", "pending",
                "time", State.now()));
        if ("alipay".equals(type)) {
            return alipayOrder(sn, amount, "余额充值");
        }
        if ("weixin".equals(type)) {
            return weixinOrder(r.state, sn);
        }
        return obj("pay_sn", sn, "pay_type", type);
    }

    static String alipayOrder(String sn, double amount, String subject) {
        return "app_id=stand-in&method=alipay.trade.app.pay&out_trade_no=" + sn + "&total_amount="
                + State.money(amount) + "&subject=" + subject;
    }

    static JSONObject weixinOrder(State state, String sn) {
        // The Sign here is only a hex hash of the pay number. WeChat Pay's own signature is
        // computed over the request fields with the merchant key, so a real WeChat SDK would
        // refuse this order.
        return obj("AppID", "YOUR_WECHAT_APP_ID", "PartnerId", "stand-in", "PrepayId", "wx" + sn,
                "PackageValue", "Sign=WXPay", "NonceStr", state.serial("n"),
                "TimeStamp", (int) (System.currentTimeMillis() / 1000), "Sign", Integer.toHexString(sn.hashCode()));
    }

    static Object withdraw(Request r) {
        JSONObject user = r.user();
        double amount = amount(r);
        String type = r.need("withdraw_type", "请选择提现方式");
        // WeChat withdrawals go to the bound WeChat account; the others name their account
        JSONObject weixin = r.state.find("weixin_binds", "member_id", user.optString("member_id"));
        if ("weixin".equals(type) && weixin == null) {
            throw new Fail("尚未绑定微信");
        }
        String account = "weixin".equals(type) ? weixin.optString("openid") : r.need("withdraw_cardno", "请选择提现账户");
        if (amount > State.num(user, "member_balance")) {
            throw new Fail("余额不足");
        }
        book(r.state, user, -amount, "withdraw", "提现到" + type + " " + account, r.state.serial("WD"));
        set(user, "member_frozen_balance", State.money(State.num(user, "member_frozen_balance") + amount));
        return "提现申请已提交";
    }

    /** Balance to gold coins, ten coins a yuan. */
    static Object toCoins(Request r) {
        JSONObject user = r.user();
        double amount = amount(r);
        if (amount > State.num(user, "member_balance")) {
            throw new Fail("余额不足");
        }
        book(r.state, user, -amount, "coin", "兑换金币", r.state.serial("CO"));
        set(user, "member_coin", String.valueOf((int) State.num(user, "member_coin") + (int) (amount * 10)));
        return "兑换成功";
    }

    private static void code(Request r) {
        String phone = AccountServices.phone(r);
        if (!r.state.takeCode(phone, r.need("credit_verifycode", "请输入验证码"))) {
            throw new Fail("验证码错误");
        }
    }

    static Object addCard(Request r) {
        JSONObject user = r.user();
        String card = r.need("credit_card", "请输入卡号");
        if (!card.matches("\\d{12,19}")) {
            throw new Fail("卡号格式不正确");
        }
        String holder = r.need("credit_personinfo", "请输入持卡人");
        code(r);
        for (JSONObject c : r.state.where("credit_cards", "member_id", user.optString("member_id"))) {
            if (card.equals(c.optString("credit_card"))) {
                throw new Fail("该卡已绑定");
            }
        }
        // the card kind is kept as its code (0 debit, 1 credit), which the newer form sends as its label
        String kind = "借记卡".equals(r.str("credit_cardinfo")) ? "0" : "信用卡".equals(r.str("credit_cardinfo")) ? "1" : r.str("credit_cardinfo");
        r.state.insert("credit_cards", "credit_id", obj("member_id", user.optString("member_id"), "credit_card", card,
                "credit_personinfo", holder, "credit_cardinfo", kind.isEmpty() ? "0" : kind,
                "credit_bankname", r.str("credit_bankname"), "credit_bankcity", r.str("credit_bankcity")));
        return "绑定成功";
    }

    static Object addAlipay(Request r) {
        JSONObject user = r.user();
        String account = r.need("payee_account", "请输入支付宝账号");
        String name = r.need("payee_real_name", "请输入真实姓名");
        code(r);
        JSONObject row = r.state.find("alipay_accounts", "member_id", user.optString("member_id"));
        if (row == null) {
            row = r.state.insert("alipay_accounts", "alipay_id", obj("member_id", user.optString("member_id")));
        }
        set(row, "payee_account", account);
        set(row, "payee_real_name", name);
        return "绑定成功";
    }

    private static String[] kind(String table) {
        for (String[] k : ORDERS) {
            if (k[0].equals(table)) {
                return k;
            }
        }
        throw new IllegalArgumentException(table);
    }

    /** The caller's unpaid order of the table with the pay number. */
    private static JSONObject order(Request r, String[] k) {
        JSONObject order = r.state.get(k[0], k[1], r.need("pay_sn", "缺少支付单号"), "订单不存在");
        String me = r.user().optString("member_id");
        if (!me.equals(order.optString("member_uid")) && !me.equals(order.optString("member_id"))) {
            throw new Fail("无权支付该订单");
        }
        return order;
    }

    /**
     * Pays an order: balance payment takes the balance and marks the order paid; Alipay, WeChat and
     * UnionPay answer the data their SDK needs and leave the order unpaid.
     */
    static Object pay(Request r, String table) {
        String[] k = kind(table);
        JSONObject order = order(r, k);
        if (!k[4].equals(order.optString(k[3]))) {
            throw new Fail(k[5].equals(order.optString(k[3])) ? "订单已支付" : "订单当前不能支付");
        }
        JSONObject user = r.user();
        double amount = State.num(order, k[2]);
        String type = r.need("pay_type", "请选择支付方式");
        String sn = order.optString(k[1]);
        if ("creditpay".equals(type) && amount > State.num(user, "member_balance")) {
            throw new Fail("余额不足");
        }
        if (!"creditpay".equals(type) && !"alipay".equals(type) && !"weixin".equals(type) && !"chinapay".equals(type)) {
            throw new Fail("不支持的支付方式");
        }
        r.state.insert("payments", "payment_id", obj("pay_sn", sn, "member_id", user.optString("member_id"),
                "kind", table, "amount", State.money(amount), "pay_type", type, "time", State.now(),
                "status", "creditpay".equals(type) ? "paid" : "pending"));
        if ("creditpay".equals(type)) {
            book(r.state, user, -amount, "pay", "订单支付", sn);
            set(order, k[3], k[5]);
            set(order, k[6], State.now());
            set(order, k[7], type);
            JSONObject result = obj("pay_state", "success", "pay_tips", "余额支付成功");
            set(result, "creditpay_info", State.copy(result));
            set(result, "pay_sn", sn);
            return result;
        }
        if ("alipay".equals(type)) {
            return obj("pay_sn", sn, "pay_type", type, "pay_info", alipayOrder(sn, amount, "订单支付"));
        }
        if ("weixin".equals(type)) {
            JSONObject wx = weixinOrder(r.state, sn);
            set(wx, "weixin_info", wx.toString());
            set(wx, "pay_sn", sn);
            return wx;
        }
        return obj("pay_sn", sn, "pay_type", type);
    }

    /** What was paid for an order; unpaid orders fail. */
    static Object payResult(Request r, String table) {
        String[] k = kind(table);
        JSONObject order = order(r, k);
        if (!k[5].equals(order.optString(k[3]))) {
            throw new Fail("订单尚未支付");
        }
        String guide = order.has("accompany_uid") ? order.optString("accompany_uid") : "";
        JSONObject activity = r.state.find("activities", "tactivity_id", order.optString("activity_id"));
        if (activity != null) {
            guide = activity.optString("member_id");
        }
        JSONObject g = r.state.find("users", "member_id", guide);
        return obj("accompany_name", g == null ? "" : g.optString("member_nickname"),
                "torder_sn", order.optString("torder_ordersn"), "act_order_sn", order.optString("act_order_ordersn"),
                "pay_amount", State.money(State.num(order, k[2])), "pay_type", "余额支付", "pay_sn", order.optString(k[1]),
                "pay_time", order.optString(k[6]), "signup_num", order.optString("act_order_paynum"));
    }
}
