/*
 * Each handler is registered by its service name and works on the live rows of the shared State
 * through the Request. Goods pricing flows from price into quote and place: quote remembers the
 * coupon per member and goods in price_quotes, and place later reuses that coupon when the commit
 * names none. An order is placed unpaid while stock, coins and the coupon are taken at once, and
 * move and review then step it through the status codes.
 */
package com.melmelix.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import static com.melmelix.server.State.obj;
import static com.melmelix.server.State.set;

/**
 * Shop services of the backend stand-in: goods and their sellers and reviews, pricing and placing
 * goods orders, the member's goods orders (cancel, receive, review, refund). Paying is in
 * WalletServices. Tables (seed/shop.json): goods (category: the shop tab 1-3; attrs: the styles with
 * price and stock), sellers, goods_reviews, goods_orders (order_status as the app reads it, below).
 */
public final class ShopServices {

    /** Goods order states (order_status), as OrderInfoActivity and MyGoodShopAdapter read them. */
    static final String UNPAID = "0", PAID = "1", DELIVERED = "2", REFUNDING = "4", DONE = "5", CLOSED = "6";
    private static final String[] STATE_TEXT = {"待付款", "已付款", "已送达", "申请回头", "申请退款", "已完成", "已关闭"};

    private ShopServices() {
    }

    static void register() {
        Services.register("Find_Find.getGoodsList", ShopServices::goodsList);
        Services.register("Find_Find.getGoodsInfo", ShopServices::goodsInfo);
        Services.register("Find_Find.getPingjia", r -> {
            List<JSONObject> reviews = r.state.where("goods_reviews", "goods_id", r.need("id", "缺少商品"));
            return State.array(r.page(reviews));
        });
        Services.register("Find_Find.getSellerInfo", ShopServices::seller);
        Services.register("Find_Order.buy", ShopServices::buyForm);
        Services.register("Find_Order.orderPrice", ShopServices::quote);
        Services.register("Find_Order.orderCommit", r -> {
            JSONObject order = place(r);
            return obj("pay_sn", order.optString("pay_sn"), "order_id", order.optString("order_id"));
        });
        Services.register("Find_Order.orderBuy", ShopServices::orderBuy);
        Services.register("Find_Order.getOrderInfo", ShopServices::orderInfo);
        Services.register("Find_Order.getOrderList", ShopServices::orderList);
        Services.register("Find_Order.cancelOrder", r -> move(r, "取消成功", CLOSED, UNPAID));
        Services.register("Find_Order.endOrder", r -> move(r, "确认收货成功", DONE, PAID, DELIVERED));
        Services.register("Find_Order.pingjia", ShopServices::review);
    }

    /** A goods card (GoodBean). */
    static JSONObject good(JSONObject g) {
        JSONObject good = State.pick(g, "goods_id", "goodname", "goodmoney", "goodsmoney_old", "goods_paynum",
                "is_baoyou", "is_jifen", "goodsimg");
        set(good, "URL", HomeServices.SELF + "h5/goods?id=" + g.optString("goods_id"));
        return good;
    }

    /** The goods of one shop tab (cateid), by default order or by price ("price_asc", "price_desc"). */
    static Object goodsList(Request r) {
        List<JSONObject> goods = r.state.where("goods", "category", r.str("cateid"));
        final int sign = "price_desc".equals(r.str("order")) ? -1 : 1;
        if (r.str("order").startsWith("price_")) {
            goods.sort((a, b) -> sign * Double.compare(State.num(a, "goodmoney"), State.num(b, "goodmoney")));
        }
        JSONArray cards = new JSONArray();
        for (JSONObject g : r.page(goods)) {
            cards.put(good(g));
        }
        return cards;
    }

    /** A goods page: styles, seller, chat account, recommendations and reviews (GoodInfoBean). */
    static Object goodsInfo(Request r) {
        JSONObject g = r.state.get("goods", "goods_id", r.need("goods_id", "缺少商品"), "商品不存在");
        return goodsDetail(r.state, g);
    }

    static JSONObject goodsDetail(State state, JSONObject g) {
        JSONObject info = State.copy(g);
        info.remove("attrs");
        set(info, "URL", HomeServices.SELF + "h5/goods?id=" + g.optString("goods_id"));
        JSONObject seller = state.find("sellers", "seller_id", g.optString("seller_id"));
        if (seller != null) {
            set(info, "seller_name", seller.optString("seller_name"));
            set(info, "seller_logo", seller.optString("seller_logo"));
            set(info, "seller_score", seller.optString("seller_score"));
            List<JSONObject> sold = state.where("goods", "seller_id", seller.optString("seller_id"));
            set(info, "sellergoodsnum", String.valueOf(sold.size()));
            int orders = 0;
            for (JSONObject o : state.table("goods_orders")) {
                if (seller.optString("seller_id").equals(o.optString("seller_id"))) {
                    orders++;
                }
            }
            set(info, "sellerordersnum", String.valueOf(orders));
            JSONObject owner = state.find("users", "member_id", seller.optString("member_id"));
            if (owner != null) {
                set(info, "rongyun", obj("rongyun_id", owner.optString("rongyun_id"), "rongyun_avatar",
                        owner.optString("member_avatar"), "rongyun_nickname", seller.optString("seller_name")));
            }
            JSONArray tuijian = new JSONArray();
            for (JSONObject other : sold) {
                if (!other.optString("goods_id").equals(g.optString("goods_id"))) {
                    tuijian.put(good(other));
                }
            }
            set(info, "tuijian", tuijian);
        }
        JSONArray columns = new JSONArray(), styles = new JSONArray();
        List<String> values = new ArrayList<String>();
        JSONArray attrs = g.optJSONArray("attrs");
        for (int i = 0; attrs != null && i < attrs.length(); i++) {
            styles.put(attrs.optJSONObject(i));
            values.add(attrs.optJSONObject(i).optString("attr_value"));
        }
        columns.put(obj("column", "款式", "list", State.array(values)));
        set(info, "goods_attr", obj("attr", columns, "data", styles));
        set(info, "pingjia", State.array(state.where("goods_reviews", "goods_id", g.optString("goods_id"))));
        return info;
    }

    static Object seller(Request r) {
        JSONObject s = r.state.get("sellers", "seller_id", r.need("sellerid", "缺少商家"), "商家不存在");
        JSONObject seller = State.copy(s);
        set(seller, "goodsnum", String.valueOf(r.state.where("goods", "seller_id", s.optString("seller_id")).size()));
        set(seller, "ordersnum", String.valueOf(r.state.where("goods_orders", "seller_id", s.optString("seller_id")).size()));
        // the share of the shop's goods reviews that are good (4 or 5), empty while it has none
        List<JSONObject> reviews = r.state.where("goods_reviews", "seller_id", s.optString("seller_id"));
        int good = 0;
        for (JSONObject review : reviews) {
            good += review.optInt("score") >= 4 ? 1 : 0;
        }
        set(seller, "seller_bl_num", reviews.isEmpty() ? "" : String.valueOf(good * 100 / reviews.size()));
        return seller;
    }

    /** The buy form: the goods, the member's usable coupons and gold coins. */
    static Object buyForm(Request r) {
        JSONObject user = r.user();
        JSONObject g = r.state.get("goods", "goods_id", r.need("goods_id", "缺少商品"), "商品不存在");
        JSONObject info = goodsDetail(r.state, g);
        set(info, "goods_option", g.optString("goodsdet"));
        set(info, "goods_industry", g.optString("category"));
        set(info, "user_coins", "1".equals(g.optString("is_jifen")) ? user.optString("member_coin") : "0");
        JSONArray coupons = new JSONArray();
        for (JSONObject c : r.state.where("coupons", "member_id", user.optString("member_id"))) {
            if ("0".equals(c.optString("coupon_status")) && "goods".equals(c.optString("type"))
                    && State.num(g, "goodmoney") >= State.num(c, "coupon_condition")) {
                coupons.put(c);
            }
        }
        return obj("goods_info", info, "member_coupon", coupons, "user_coins", user.optString("member_coin"),
                "hotel_warning", "");
    }

    private static JSONObject style(JSONObject g, String attrId) {
        JSONArray attrs = g.optJSONArray("attrs");
        for (int i = 0; attrs != null && i < attrs.length(); i++) {
            if (attrs.optJSONObject(i).optString("attr_id").equals(attrId)) {
                return attrs.optJSONObject(i);
            }
        }
        if (attrId.isEmpty() && attrs != null && attrs.length() > 0) {
            return attrs.optJSONObject(0);
        }
        throw new Fail("请选择商品款式");
    }

    /** The goods' postage; the older buy (Find_Order.orderBuy) prices none. */
    static double postage(Request r, JSONObject g) {
        return "Find_Order.orderBuy".equals(r.str("service")) ? 0 : State.num(g, "expressprice");
    }

    /** Style price times quantity, plus postage, less a usable coupon of the member. */
    static double price(Request r) {
        JSONObject g = r.state.get("goods", "goods_id", r.need("goods_id", "缺少商品"), "商品不存在");
        int num = r.num("goods_num", 1);
        if (num < 1) {
            throw new Fail("购买数量不正确");
        }
        JSONObject style = style(g, r.str("attr_id"));
        if (num > style.optInt("attr_stock")) {
            throw new Fail("库存不足");
        }
        double total = State.num(style, "attr_price") * num + postage(r, g);
        JSONObject coupon = coupon(r, total);
        return Math.max(0, coupon == null ? total : total - State.num(coupon, "coupon_deduct"));
    }

    /** The member's unused coupon the request names, when the total reaches its condition; else null. */
    static JSONObject coupon(Request r, double total) {
        String couponId = r.has("member_coupon_id") ? r.str("member_coupon_id") : r.str("coupon_id");
        JSONObject coupon = r.state.find("coupons", "coupon_data_id", couponId);
        JSONObject user = r.userOrNull();
        return coupon != null && user != null && user.optString("member_id").equals(coupon.optString("member_id"))
                && "0".equals(coupon.optString("coupon_status")) && total >= State.num(coupon, "coupon_condition")
                ? coupon : null;
    }

    /**
     * The price shown on the confirm screen; the coupon it was priced with is kept for the member's
     * order of the goods, since the confirm screen's commit sends none.
     */
    static Object quote(Request r) {
        String price = State.money(price(r));
        JSONObject user = r.userOrNull();
        if (user != null) {
            JSONObject quote = r.state.find("price_quotes", "key", user.optString("member_id") + "/" + r.str("goods_id"));
            if (quote == null) {
                quote = r.state.insert("price_quotes", "quote_id", obj("key", user.optString("member_id") + "/" + r.str("goods_id")));
            }
            set(quote, "coupon_id", r.str("coupon_id"));
        }
        return price;
    }

    /** Places an unpaid goods order at the computed price, taking the style's stock. */
    static JSONObject place(Request r) {
        JSONObject user = r.user();
        JSONObject g = r.state.get("goods", "goods_id", r.need("goods_id", "缺少商品"), "商品不存在");
        r.need("buyer_phone", "请填写联系电话");
        JSONObject quote = r.state.find("price_quotes", "key", user.optString("member_id") + "/" + g.optString("goods_id"));
        if (quote != null && !r.has("coupon_id") && !r.has("member_coupon_id")) {
            r.params.put("coupon_id", quote.optString("coupon_id"));
        }
        double total = price(r);
        JSONObject style = style(g, r.str("attr_id"));
        int num = r.num("goods_num", 1);
        int coins = Math.max(0, r.num("cost_coin", 0));
        if (coins > 0 && (!"1".equals(g.optString("is_jifen")) || coins > State.num(user, "member_coin"))) {
            throw new Fail("金币不足或该商品不能使用金币");
        }
        JSONObject coupon = coupon(r, State.num(style, "attr_price") * num + postage(r, g));
        if (coupon != null) {
            set(coupon, "coupon_status", "1");
        }
        total = Math.max(0, total - coins * 0.1);
        set(user, "member_coin", String.valueOf((int) State.num(user, "member_coin") - coins));
        set(style, "attr_stock", String.valueOf(style.optInt("attr_stock") - num));
        set(g, "goods_paynum", String.valueOf((int) State.num(g, "goods_paynum") + num));
        JSONObject seller = r.state.find("sellers", "seller_id", g.optString("seller_id"));
        JSONObject order = obj("member_id", user.optString("member_id"), "goods_id", g.optString("goods_id"),
                "seller_id", g.optString("seller_id"), "seller_name", seller == null ? "" : seller.optString("seller_name"),
                "seller_logo", seller == null ? "" : seller.optString("seller_logo"),
                "goodsname", g.optString("goodname"), "goods_name", g.optString("goodname"), "goodname", g.optString("goodname"),
                "goodsimg", g.opt("goodsimg"), "goodsprice", style.optString("attr_price"),
                "goods_price", State.money(State.num(style, "attr_price") * num), "attr", style.optString("attr_value"),
                "attr_id", style.optString("attr_id"), "goods_num", String.valueOf(num),
                "expressprice", State.money(postage(r, g)), "price", State.money(total), "allMoney", State.money(total),
                "youhui", State.money(State.num(style, "attr_price") * num + postage(r, g) - total),
                "buyer_name", r.str("buyer_name"), "buyer_phone", r.str("buyer_phone"),
                "address", (r.str("address") + " " + r.str("door")).trim(), "remark", r.str("remark"),
                "order_sn", r.state.serial("GO"), "pay_sn", r.state.serial("GS"), "order_status", UNPAID,
                "create_time", State.now(), "pay_time", "", "pay_code", "", "use_coins", String.valueOf(coins),
                "seller_image", seller == null ? "" : seller.optString("seller_logo"));
        return r.state.insert("goods_orders", "order_id", order);
    }

    /** The older buy: places the order and pays it at once in the chosen way. */
    static Object orderBuy(Request r) {
        JSONObject order = place(r);
        r.params.put("pay_sn", order.optString("pay_sn"));
        JSONObject paid = (JSONObject) WalletServices.pay(r, "goods_orders");
        set(paid, "URL", HomeServices.SELF + "h5/goods_order?id=" + order.optString("order_id"));
        return paid;
    }

    static JSONObject own(Request r, String id) {
        JSONObject order = r.state.get("goods_orders", "order_id", id, "订单不存在");
        if (!order.optString("member_id").equals(r.user().optString("member_id"))) {
            throw new Fail("无权操作该订单");
        }
        return order;
    }

    static JSONObject view(JSONObject order) {
        JSONObject o = State.copy(order);
        set(o, "order_status_name", STATE_TEXT[order.optInt("order_status")]);
        set(o, "pay_code_str", "creditpay".equals(order.optString("pay_code")) ? "余额支付" : order.optString("pay_code"));
        set(o, "URL", HomeServices.SELF + "h5/goods_order?id=" + order.optString("order_id"));
        return o;
    }

    static Object orderInfo(Request r) {
        return view(own(r, r.need("order_id", "缺少订单")));
    }

    /** The member's goods orders, newest first: status new (unfinished), used (finished), refund; else all. */
    static Object orderList(Request r) {
        String status = r.str("status");
        List<String> states = "new".equals(status) ? Arrays.asList(UNPAID, PAID, DELIVERED, "3")
                : "used".equals(status) ? Arrays.asList(DONE)
                : "refund".equals(status) ? Arrays.asList(REFUNDING) : null;
        List<JSONObject> found = new ArrayList<JSONObject>();
        List<JSONObject> orders = r.state.where("goods_orders", "member_id", r.user().optString("member_id"));
        for (int i = orders.size() - 1; i >= 0; i--) {
            if (states == null || states.contains(orders.get(i).optString("order_status"))) {
                found.add(view(orders.get(i)));
            }
        }
        return State.array(r.page(found));
    }

    static Object move(Request r, String done, String to, String... from) {
        JSONObject order = own(r, r.need("order_id", "缺少订单"));
        if (!Arrays.asList(from).contains(order.optString("order_status"))) {
            throw new Fail("订单当前状态不能进行此操作");
        }
        set(order, "order_status", to);
        return done;
    }

    static Object review(Request r) {
        JSONObject user = r.user();
        JSONObject order = own(r, r.need("order_id", "缺少订单"));
        if (!DONE.equals(order.optString("order_status")) || "1".equals(order.optString("is_pingjia"))) {
            throw new Fail("1".equals(order.optString("is_pingjia")) ? "该订单已评价" : "确认收货后才能评价");
        }
        r.state.insert("goods_reviews", "pingjia_id", obj("goods_id", order.optString("goods_id"),
                "order_id", order.optString("order_id"), "seller_id", order.optString("seller_id"),
                "member_id", user.optString("member_id"), "member_nickname", user.optString("member_nickname"),
                "member_avatar", user.optString("member_avatar"), "content", r.need("content", "请填写评价内容"),
                "score", String.valueOf((int) r.dbl("score_service", 5)), "guige", order.optString("attr"),
                "itime", State.now()));
        set(order, "is_pingjia", "1");
        return "评价成功";
    }

    /** A refund of a paid goods order that has not been received. */
    static Object refund(Request r) {
        JSONObject order = own(r, r.need("order_id", "缺少订单"));
        if (!PAID.equals(order.optString("order_status")) && !DELIVERED.equals(order.optString("order_status"))) {
            throw new Fail("只有已支付未收货的订单可以退款");
        }
        set(order, "order_status", REFUNDING);
        set(order, "refund", obj("type", r.str("tour_type"), "reason", r.str("tour_reason"), "note",
                r.str("tour_note")).toString());
        return "退款申请已提交";
    }
}
