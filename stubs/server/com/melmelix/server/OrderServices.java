package com.melmelix.server;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import static com.melmelix.server.State.obj;
import static com.melmelix.server.State.set;

/**
 * Demand order (优单 / 约起) services of the backend stand-in and the trip views over them: posting
 * a demand or booking a guide, guides answering, choosing a responder, paying (see WalletServices),
 * starting and ending the service, cancelling, refunds, reviews, complaints, the trip calendar.
 * Tables (seed/orders.json): torders (torder_status one of the states below, member_uid the
 * customer, accompany_uid the chosen guide), treceives (a guide's answer to an open demand),
 * evaluations, complaints, compain_reasons, tracks.
 */
public final class OrderServices {

    /** Demand order states (torder_status). */
    static final String OPEN = "0", BOOKED = "1", ACCEPTED = "2", PAID = "3", STARTED = "4", ENDED = "5",
            FINISHED = "6", EVALUATED = "7", CANCELLED = "8", REFUNDING = "9";
    private static final String[] STATE_TEXT = {"待接单", "待确认", "已接受", "未开始", "进行中", "已结束",
            "已完成", "已评价", "订单已取消", "退款中"};
    private static final String[] POSTED = {"torder_start_point", "torder_end_point", "torder_start_time",
            "torder_over_time", "torder_remark", "torder_filter_sex", "torder_filter_minage", "torder_filter_maxage",
            "torder_filter_education", "torder_filter_car", "torder_filter_identify", "torder_filter_skill_id",
            "torder_city_id", "latitude", "longitude"};

    private OrderServices() {
    }

    static void register() {
        Services.register("Client_Yueqi.yueqi", r -> post(r, null));
        Services.register("Client_Yueqi.yueqi_peiyou", r -> post(r, r.need("accompany_uid", "缺少向导")));
        Services.register("Client_Yueqi.yueqi_peiyouinput", OrderServices::bookingForm);
        Services.register("Client_Yueqi.yueqi_select", OrderServices::responders);
        Services.register("Client_Yueqi.yueqi_agree", OrderServices::agree);
        Services.register("Client_Yueqi.yueqi_cancel", OrderServices::cancel);
        Services.register("Client_Yueqi.yueqi_refund", OrderServices::refund);
        Services.register("Client_Select.orderList", OrderServices::openOrders);
        Services.register("Conductor_Order.receive", OrderServices::receive);
        Services.register("Conductor_Order.startservice", r -> guideMove(r, PAID, STARTED, "服务已开始"));
        Services.register("Conductor_Order.closeservice", r -> guideMove(r, STARTED, ENDED, "服务已结束"));
        Services.register("Client_Trip.closeservice", OrderServices::confirmEnd);
        Services.register("Client_Trip.checkUnpayOrder", OrderServices::checkUnpaid);
        Services.register("Client_Trip.tripPayInfo", OrderServices::payInfo);
        Services.register("Client_Trip.tripRemind", r -> {
            JSONObject order = mine(r, r.need("torder_id", "缺少订单"));
            MessageServices.mail(r.state, order.optString("accompany_uid"), "1", "行程提醒",
                    "您的约单「" + order.optString("torder_start_point") + "」将于" + order.optString("torder_start_time") + "开始");
            return "提醒成功";
        });
        Services.register("Client_Trip.tripinfo", OrderServices::tripInfo);
        Services.register("Client_Trip.uploadTripLocation", r -> {
            mine(r, r.need("orderid", "缺少订单"));
            r.state.insert("tracks", "track_id", obj("torder_id", r.str("orderid"), "lat", r.need("lat", "缺少纬度"),
                    "lon", r.need("lon", "缺少经度"), "time", r.has("time") ? r.str("time") : State.now()));
            return "上传成功";
        });
        Services.register("client_Trip.triplist", OrderServices::tripList);
        Services.register("client_Trip.tripMe", OrderServices::tripsOfDay);
        Services.register("Client_Trip.tripDate", OrderServices::tripDays);
        Services.register("Client_Trip.tripMonth", OrderServices::tripMonths);
        Services.register("Client_Evaluate.u_evaluateinto", OrderServices::evaluate);
        Services.register("Client_Compain.tousu", OrderServices::complaintForm);
        Services.register("Client_Compain.tousuinto", OrderServices::complain);
        Services.register("Client_Compain.accusation", OrderServices::report);
    }

    /** Posts an open demand, or (with a guide's member id) books that guide directly. */
    static Object post(Request r, String guideId) {
        JSONObject user = r.user();
        for (JSONObject o : r.state.where("torders", "member_uid", user.optString("member_id"))) {
            if (ACCEPTED.equals(o.optString("torder_status"))) {
                throw new Fail("您有未支付的订单，请先支付");
            }
        }
        if (guideId != null) {
            r.state.get("accompany", "member_id", guideId, "向导不存在");
            if (guideId.equals(user.optString("member_id"))) {
                throw new Fail("不能预约自己");
            }
        }
        r.need("torder_start_point", "请选择见面地点");
        long start = minutes(r.need("torder_start_time", "请选择开始时间"));
        if (r.has("torder_over_time") && minutes(r.str("torder_over_time")) <= start) {
            throw new Fail("结束时间必须晚于开始时间");
        }
        JSONObject order = obj("member_uid", user.optString("member_id"), "torder_ordersn", r.state.serial("TO"),
                "torder_paysn", r.state.serial("TS"), "torder_create_time", State.now(),
                "torder_type", guideId == null ? "0" : "1", "accompany_uid", guideId == null ? "" : guideId,
                "torder_status", guideId == null ? OPEN : BOOKED, "torder_price", "0.00");
        for (String key : POSTED) {
            set(order, key, r.str(key));
        }
        set(order, "torder_start_time", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(start * 60000));
        r.state.insert("torders", "torder_id", order);
        if (guideId != null) {
            MessageServices.mail(r.state, guideId, "1", "新的预约", user.optString("member_nickname") + "向您发起了预约");
            return "预约成功";
        }
        return obj("Id", order.optString("torder_id"), "torder_id", order.optString("torder_id"));
    }

    /** Minutes since the epoch of a "yyyy-MM-dd HH:mm" time, or of seconds since the epoch (older version). */
    static long minutes(String time) {
        if (time.matches("\\d{9,}")) {
            return Long.parseLong(time) / 60;
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).parse(time).getTime() / 60000;
        } catch (ParseException e) {
            throw new Fail("时间格式不正确");
        }
    }

    /** The guide's card and the order for the older booking form. */
    static Object bookingForm(Request r) {
        JSONObject acc = r.state.get("accompany", "member_id", r.need("accompany_member_id", "缺少向导"), "向导不存在");
        JSONObject member = State.pick(GuideServices.member(r.state, acc), "member_id", "member_avatar",
                "member_realname", "member_sexual", "member_age");
        set(member, "accompany_guide_state_sign", acc.optString("accompany_guide_state"));
        set(member, "accompany_price_china", acc.optString("accompany_price") + "元/小时");
        JSONObject order = r.has("torder_id") ? r.state.find("torders", "torder_id", r.str("torder_id")) : null;
        return obj("member", member, "order", order == null ? new JSONObject()
                : State.pick(order, "torder_start_point", "torder_start_time"));
    }

    /** The customer's own order, or a failure. */
    static JSONObject mine(Request r, String id) {
        JSONObject order = r.state.get("torders", "torder_id", id, "订单不存在");
        String me = r.user().optString("member_id");
        if (!me.equals(order.optString("member_uid")) && !me.equals(order.optString("accompany_uid"))) {
            throw new Fail("无权操作该订单");
        }
        return order;
    }

    /** The guides who answered the customer's open demand (SelectPeiyouBean, SelectSingPersonModel). */
    static Object responders(Request r) {
        JSONObject order = mine(r, r.need("torder_id", "缺少订单"));
        JSONArray people = new JSONArray();
        for (JSONObject t : r.state.where("treceives", "torder_id", order.optString("torder_id"))) {
            JSONObject member = r.state.find("users", "member_id", t.optString("member_id"));
            JSONObject acc = r.state.find("accompany", "member_id", t.optString("member_id"));
            if (member != null && acc != null) {
                JSONObject p = State.pick(member, "member_id", "member_realname", "member_nickname", "member_phone",
                        "member_avatar", "member_age", "member_sexual", "member_occupation", "member_tags", "member_desc");
                set(p, "treceive_id", t.optString("treceive_id"));
                set(p, "accompany_price", acc.optString("accompany_price"));
                JSONObject info = State.copy(acc);
                set(info, "accomp_id", acc.optString("accompany_id"));
                set(info, "accompany_guide_state_sign", acc.optString("accompany_guide_state"));
                set(info, "accompany_price_china", acc.optString("accompany_price") + "元/小时");
                set(p, "member_accompany_info", info);
                people.put(p);
            }
        }
        return obj("order_info", trip(r.state, order), "accompany_info", people);
    }

    /** The customer chooses one responder: the order is accepted and priced by the guide's rate. */
    static Object agree(Request r) {
        JSONObject answer = r.state.get("treceives", "treceive_id", r.need("treceive_id", "缺少应答"), "应答不存在");
        JSONObject order = mine(r, answer.optString("torder_id"));
        if (!OPEN.equals(order.optString("torder_status"))) {
            throw new Fail("该订单已选择向导");
        }
        accept(r.state, order, answer.optString("member_id"));
        return "已选择该向导";
    }

    private static void accept(State state, JSONObject order, String guideId) {
        JSONObject acc = state.get("accompany", "member_id", guideId, "向导不存在");
        set(order, "accompany_uid", guideId);
        set(order, "torder_status", ACCEPTED);
        set(order, "torder_price", State.money(State.num(acc, "accompany_price") * hours(order)));
        MessageServices.mail(state, order.optString("member_uid"), "1", "向导已接单",
                "您的约单「" + order.optString("torder_start_point") + "」已有向导接单，请尽快支付");
    }

    /** The booked hours of an order (at least one). */
    static long hours(JSONObject order) {
        if (order.optString("torder_over_time").isEmpty()) {
            return 1;
        }
        long m = minutes(order.optString("torder_over_time")) - minutes(order.optString("torder_start_time"));
        return Math.max(1, (m + 59) / 60);
    }

    /** Cancels a demand whose service has not started. */
    static Object cancel(Request r) {
        JSONObject order = mine(r, r.need("torder_id", "缺少订单"));
        String status = order.optString("torder_status");
        if (!OPEN.equals(status) && !BOOKED.equals(status) && !ACCEPTED.equals(status) && !PAID.equals(status)) {
            throw new Fail(CANCELLED.equals(status) ? "订单已取消" : "服务已开始，请申请退款");
        }
        set(order, "torder_status", CANCELLED);
        return "取消成功";
    }

    /** Asks for a refund of a paid demand (torder_id) or goods order (order_id). */
    static Object refund(Request r) {
        if (!r.has("torder_id") && r.state.find("goods_orders", "order_id", r.str("order_id")) != null) {
            return ShopServices.refund(r);
        }
        JSONObject order = mine(r, r.has("torder_id") ? r.str("torder_id") : r.need("order_id", "缺少订单"));
        if (!PAID.equals(order.optString("torder_status")) && !STARTED.equals(order.optString("torder_status"))) {
            throw new Fail("只有已支付未完成的订单可以退款");
        }
        set(order, "torder_status", REFUNDING);
        set(order, "torder_refund", obj("type", r.str("tour_type"), "reason", r.str("tour_reason"),
                "note", r.str("tour_note")).toString());
        return "退款申请已提交";
    }

    /** Open demands for guides: not their own, filtered by city, sex, age, keyword, distance and length; the
     * sort menu's labels come as the keyword and sort instead (newest, most answered, best rated customer,
     * longest or shortest). */
    static Object openOrders(Request r) {
        JSONObject user = r.userOrNull();
        String me = user == null ? "" : user.optString("member_id");
        String city = r.str("city"), sex = r.str("sex"), keyword = r.str("keyword");
        String sort = keyword.endsWith("排序") || keyword.startsWith("价格") ? keyword : "";
        keyword = sort.isEmpty() ? keyword : "";
        int minAge = r.num("minage", 0), maxAge = r.num("maxage", 999);
        double lat = r.dbl("latitue", 0), lng = r.dbl("longtitue", 0);
        double minKm = r.dbl("mindistance", 0), maxKm = r.dbl("maxdistance", Double.MAX_VALUE);
        double minHours = r.dbl("mintime", 0), maxHours = r.dbl("maxtime", Double.MAX_VALUE);
        List<JSONObject> found = new ArrayList<JSONObject>();
        for (JSONObject o : r.state.where("torders", "torder_status", OPEN)) {
            JSONObject member = r.state.find("users", "member_id", o.optString("member_uid"));
            int age = member == null ? 0 : (int) State.num(member, "member_age");
            double km = lat == 0 && lng == 0 ? 0
                    : GuideServices.metres(lat, lng, State.num(o, "latitude"), State.num(o, "longitude")) / 1000;
            if (member != null && !me.equals(o.optString("member_uid"))
                    && (city.isEmpty() || city.equals(o.optString("torder_city_id")))
                    && (sex.isEmpty() || "0".equals(sex) || sex.equals(member.optString("member_sexual")))
                    && age >= minAge && age <= maxAge && km >= minKm && km <= maxKm
                    && hours(o) >= minHours && hours(o) <= maxHours
                    && (keyword.isEmpty() || (o.optString("torder_start_point") + o.optString("torder_end_point")
                    + o.optString("torder_remark")).contains(keyword))) {
                JSONObject item = trip(r.state, o);
                set(item, "member_id", o.optString("member_uid"));
                set(item, "member_nickname", member.optString("member_nickname"));
                set(item, "is_jiedan", answered(r.state, o, me) ? 1 : 0);
                set(item, "is_expired", o.optString("torder_start_time").compareTo(State.now()) < 0 ? "1" : "0");
                JSONObject rz = AccountServices.renzheng(r.state, member);
                set(item, "renzheng", obj("status", rz.optInt("member_status"), "level",
                        rz.optInt("member_status") + rz.optInt("accompany_status")));
                found.add(item);
            }
        }
        if (sort.startsWith("综合")) {
            GuideServices.sort(found, o -> -o.optInt("torder_id"));
        } else if (sort.startsWith("热度")) {
            GuideServices.sort(found, o -> -o.optInt("num"));
        } else if (sort.startsWith("好评")) {
            GuideServices.sort(found, o -> -State.num(r.state.find("users", "member_id", o.optString("member_id")), "member_score"));
        } else if (sort.startsWith("价格")) {
            final int sign = sort.contains("高到低") ? -1 : 1;
            GuideServices.sort(found, o -> sign * hours(o));
        }
        return State.array(r.page(found));
    }

    private static boolean answered(State state, JSONObject order, String guideId) {
        for (JSONObject t : state.where("treceives", "torder_id", order.optString("torder_id"))) {
            if (t.optString("member_id").equals(guideId)) {
                return true;
            }
        }
        return false;
    }

    /** A guide answers an open demand, or accepts the order that books them. */
    static Object receive(Request r) {
        JSONObject user = r.user();
        String me = user.optString("member_id");
        if (r.state.find("accompany", "member_id", me) == null) {
            throw new Fail("请先通过向导认证");
        }
        JSONObject order = r.state.get("torders", "torder_id", r.need("id", "缺少订单"), "订单不存在");
        if (BOOKED.equals(order.optString("torder_status")) && me.equals(order.optString("accompany_uid"))) {
            accept(r.state, order, me);
            return "接单成功";
        }
        if (!OPEN.equals(order.optString("torder_status"))) {
            throw new Fail("该订单已被接走");
        }
        if (me.equals(order.optString("member_uid"))) {
            throw new Fail("不能接自己的订单");
        }
        if (answered(r.state, order, me)) {
            throw new Fail("您已接过该订单，请等待对方选择");
        }
        r.state.insert("treceives", "treceive_id", obj("torder_id", order.optString("torder_id"), "member_id", me,
                "time", State.now()));
        MessageServices.mail(r.state, order.optString("member_uid"), "1", "有向导应答",
                user.optString("member_nickname") + "应答了您的约单，请选择向导");
        return "接单成功";
    }

    /** Either party (the app shows the buttons to the customer) moves the order from one state to the next. */
    static Object guideMove(Request r, String from, String to, String done) {
        JSONObject order = mine(r, r.need("id", "缺少订单"));
        if (!from.equals(order.optString("torder_status"))) {
            throw new Fail("订单当前状态不能进行此操作");
        }
        set(order, "torder_status", to);
        set(order, STARTED.equals(to) ? "torder_begin_time" : "torder_end_time", State.now());
        return done;
    }

    /** The customer confirms the service has ended. */
    static Object confirmEnd(Request r) {
        JSONObject order = mine(r, r.need("id", "缺少订单"));
        String status = order.optString("torder_status");
        if (!STARTED.equals(status) && !ENDED.equals(status)) {
            throw new Fail("订单当前状态不能结束服务");
        }
        set(order, "torder_status", FINISHED);
        if (order.optString("torder_end_time").isEmpty()) {
            set(order, "torder_end_time", State.now());
        }
        return obj("torder_id", order.optString("torder_id"), "torder_status", FINISHED);
    }

    /** Whether the member has an accepted order still to pay. */
    static Object checkUnpaid(Request r) {
        for (JSONObject o : r.state.where("torders", "member_uid", r.user().optString("member_id"))) {
            if (ACCEPTED.equals(o.optString("torder_status"))) {
                return obj("has_order", true, "torder_id", o.optString("torder_id"), "msg", "您有一个约单尚未支付",
                        "URL", HomeServices.SELF + "h5/trip?id=" + o.optString("torder_id"));
            }
        }
        return obj("has_order", false, "msg", "", "URL", "");
    }

    static Object payInfo(Request r) {
        JSONObject order = mine(r, r.need("torder_id", "缺少订单"));
        if (!ACCEPTED.equals(order.optString("torder_status"))) {
            throw new Fail(OPEN.equals(order.optString("torder_status")) || BOOKED.equals(order.optString("torder_status"))
                    ? "订单尚未有向导接单" : "订单无需支付");
        }
        JSONObject guide = r.state.get("users", "member_id", order.optString("accompany_uid"), "向导不存在");
        return obj("torder_id", order.optString("torder_id"), "pay_sn", order.optString("torder_paysn"),
                "accompany_fee", order.optString("torder_price"), "totalFee", order.optString("torder_price"),
                "accompany_avatar", guide.optString("member_avatar"), "accompany_name", guide.optString("member_nickname"),
                "torder_start_point", order.optString("torder_start_point"),
                "start_time", order.optString("torder_start_time"), "hours", String.valueOf(hours(order)));
    }

    /** An order with its customer (member_*), guide (accompany_*), state text and responder count. */
    static JSONObject trip(State state, JSONObject order) {
        JSONObject t = State.copy(order);
        JSONObject member = state.find("users", "member_id", order.optString("member_uid"));
        JSONObject guide = state.find("users", "member_id", order.optString("accompany_uid"));
        for (String key : new String[]{"realname", "phone", "avatar", "sexual", "age"}) {
            set(t, "member_" + key, member == null ? "" : member.optString("member_" + key));
            set(t, "accompany_" + key, guide == null ? "" : guide.optString("member_" + key));
        }
        set(t, "member_name", member == null ? "" : member.optString("member_nickname"));
        set(t, "accompany_name", guide == null ? "" : guide.optString("member_nickname"));
        int status = order.optInt("torder_status");
        set(t, "torder_status_str", STATE_TEXT[status]);
        set(t, "torder_status_code", order.optString("torder_status"));
        set(t, "num", String.valueOf(state.where("treceives", "torder_id", order.optString("torder_id")).size()));
        set(t, "days_hours", hours(order) + "小时");
        set(t, "price_refund", order.optString("torder_price"));
        JSONObject city = state.find("cities", "area_id", order.optString("torder_city_id"));
        set(t, "torder_city", city == null ? "" : city.optString("area_name"));
        List<String> skills = new ArrayList<String>();
        for (String id : order.optString("torder_filter_skill_id").split(",")) {
            JSONObject skill = state.find("skills", "skill_id", id);
            if (skill != null) {
                skills.add(skill.optString("skill_name"));
            }
        }
        set(t, "torder_filter_skill_id_str", join(skills));
        set(t, "URL", HomeServices.SELF + "h5/trip?id=" + order.optString("torder_id"));
        return t;
    }

    static String join(List<String> parts) {
        StringBuilder s = new StringBuilder();
        for (String p : parts) {
            s.append(s.length() == 0 ? "" : ",").append(p);
        }
        return s.toString();
    }

    /**
     * An order with its customer's profile and guide, as both versions' trip pages read it; "member"
     * is the asker's other party: the guide who served the trip when the customer asks.
     */
    static Object tripInfo(Request r) {
        JSONObject order = r.state.get("torders", "torder_id", r.need("torder_id", "缺少订单"), "订单不存在");
        JSONObject info = trip(r.state, order);
        JSONObject member = r.state.get("users", "member_id", order.optString("member_uid"), "用户不存在");
        JSONObject userInfo = State.pick(member, "member_id", "member_phone", "member_nickname", "member_realname",
                "member_age", "member_avatar", "member_sexual");
        set(userInfo, "renzheng", AccountServices.renzheng(r.state, member));
        set(info, "user_info", userInfo);
        set(info, "member_user", userInfo);
        JSONObject guide = r.state.find("users", "member_id", order.optString("accompany_uid"));
        JSONObject asker = r.userOrNull();
        set(info, "member", AccountServices.profile(r.state, guide != null && asker != null
                && asker.optString("member_id").equals(order.optString("member_uid")) ? guide : member));
        set(info, "order", State.copy(order));
        JSONObject acc = r.state.find("accompany", "member_id", order.optString("accompany_uid"));
        if (acc != null) {
            JSONObject accompany = State.copy(acc);
            set(accompany, "accompany_uid", order.optString("accompany_uid"));
            set(accompany, "accompany_avatar", GuideServices.member(r.state, acc).optString("member_avatar"));
            set(accompany, "days", (int) (hours(order) / 24));
            set(accompany, "hours", (int) (hours(order) % 24));
            set(info, "accompany", accompany);
        }
        return info;
    }

    /** release: my demands not yet paid; current: paid or running as customer or guide; history: the rest. */
    static Object tripList(Request r) {
        String me = r.user().optString("member_id");
        String type = r.need("type", "缺少列表类型");
        List<String> states = Arrays.asList("release".equals(type) ? new String[]{OPEN, BOOKED, ACCEPTED}
                : "current".equals(type) ? new String[]{ACCEPTED, PAID, STARTED, ENDED}
                : new String[]{FINISHED, EVALUATED, CANCELLED, REFUNDING});
        List<JSONObject> found = new ArrayList<JSONObject>();
        List<JSONObject> orders = r.state.table("torders");
        for (int i = orders.size() - 1; i >= 0; i--) {
            JSONObject o = orders.get(i);
            boolean mine = me.equals(o.optString("member_uid"));
            boolean guiding = me.equals(o.optString("accompany_uid")) && !BOOKED.equals(o.optString("torder_status"));
            if (states.contains(o.optString("torder_status")) && ("release".equals(type) ? mine : mine || guiding)) {
                found.add(trip(r.state, o));
            }
        }
        return State.array(r.page(found));
    }

    /** The member's trips (as customer or guide, not cancelled) of one day: demands (yuedan), guide routes
     * (xiangdao) and package tours (zutuan); dai: still to depart, yi: departed (started or finished). */
    static Object tripsOfDay(Request r) {
        String me = r.user().optString("member_id");
        String date = day(r.need("date", "缺少日期"));
        boolean departed = "yi".equals(r.str("type"));
        JSONArray yuedan = new JSONArray(), xiangdao = new JSONArray(), zutuan = new JSONArray();
        for (JSONObject o : myDemands(r.state, me)) {
            String s = o.optString("torder_status");
            if (o.optString("torder_start_time").startsWith(date) && departed != (ACCEPTED.equals(s) || PAID.equals(s))) {
                JSONObject t = trip(r.state, o);
                set(t, "Type", 0);
                yuedan.put(t);
            }
        }
        String today = State.now().substring(0, 10);
        for (JSONObject o : myPlays(r.state, me)) {
            String s = o.optString("act_order_status");
            if (date.equals(o.optString("act_order_play_date")) && departed == (RouteServices.DONE.equals(s)
                    || RouteServices.EVALUATED.equals(s) || date.compareTo(today) <= 0)) {
                ("2".equals(o.optString("play_type")) ? zutuan : xiangdao).put(playTrip(r.state, o));
            }
        }
        return obj("yuedan", yuedan, "xiangdao", xiangdao, "zutuan", zutuan);
    }

    /** A day as yyyy-MM-dd, also from a day or month written without its leading zero. */
    static String day(String text) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            return f.format(f.parse(text));
        } catch (ParseException e) {
            throw new Fail("日期格式不正确");
        }
    }

    /** The member's trips among the demand orders: accepted by a guide and not cancelled, as customer or guide. */
    static List<JSONObject> myDemands(State state, String me) {
        List<JSONObject> found = new ArrayList<JSONObject>();
        for (JSONObject o : state.table("torders")) {
            String s = o.optString("torder_status");
            if (!CANCELLED.equals(s) && !OPEN.equals(s) && !BOOKED.equals(s)
                    && (me.equals(o.optString("member_uid")) || me.equals(o.optString("accompany_uid")))) {
                found.add(o);
            }
        }
        return found;
    }

    /** The member's play orders as buyer or as the route's publisher, that are not cancelled. */
    static List<JSONObject> myPlays(State state, String me) {
        List<JSONObject> found = new ArrayList<JSONObject>();
        for (JSONObject o : state.table("play_orders")) {
            if (!RouteServices.CANCELLED.equals(o.optString("act_order_status"))
                    && (me.equals(o.optString("member_uid")) || me.equals(o.optString("accompany_uid")))) {
                found.add(o);
            }
        }
        return found;
    }

    private static JSONObject playTrip(State state, JSONObject order) {
        JSONObject t = State.copy(order);
        JSONObject member = state.find("users", "member_id", order.optString("member_uid"));
        JSONObject guide = state.find("users", "member_id", order.optString("accompany_uid"));
        for (String key : new String[]{"realname", "phone", "avatar", "sexual", "age"}) {
            set(t, "member_" + key, member == null ? "" : member.optString("member_" + key));
            set(t, "accompany_" + key, guide == null ? "" : guide.optString("member_" + key));
        }
        set(t, "accompany_name", guide == null ? "" : guide.optString("member_nickname"));
        set(t, "member_name", member == null ? "" : member.optString("member_nickname"));
        JSONObject travel = state.find("travels", "travel_id", order.optString("travel_id"));
        if (travel != null) {
            set(t, "travel_name", travel.optString("travel_name"));
            set(t, "travel_photo", travel.optString("travel_photo"));
            set(t, "travel_desc", travel.optString("travel_desc"));
        }
        set(t, "act_order_refund", order.optString("act_order_price_total"));
        set(t, "Type", "2".equals(order.optString("play_type")) ? 2 : 1);
        return t;
    }

    /** Every day of the month (day as yyyyMMdd) with how many trips of each kind the member has. */
    static Object tripDays(Request r) {
        String me = r.user().optString("member_id");
        int year = r.num("year", RouteServices.today().get(Calendar.YEAR));
        int month = r.num("month", RouteServices.today().get(Calendar.MONTH) + 1);
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        JSONArray days = new JSONArray();
        for (int day = 1; day <= c.getActualMaximum(Calendar.DAY_OF_MONTH); day++) {
            String date = String.format(Locale.US, "%04d-%02d-%02d", year, month, day);
            List<String> ids = new ArrayList<String>();
            for (JSONObject o : myDemands(r.state, me)) {
                if (o.optString("torder_start_time").startsWith(date)) {
                    ids.add(o.optString("torder_id"));
                }
            }
            int guided = 0, tours = 0;
            for (JSONObject o : myPlays(r.state, me)) {
                if (date.equals(o.optString("act_order_play_date"))) {
                    if ("2".equals(o.optString("play_type"))) {
                        tours++;
                    } else {
                        guided++;
                    }
                }
            }
            days.put(obj("day", Integer.parseInt(date.replace("-", "")), "daystr", date,
                    "yuedan", obj("cnt", ids.size(), "ids", State.array(ids)),
                    "xiangdao", obj("cnt", guided), "zutuan", obj("cnt", tours)));
        }
        return days;
    }

    /** Per month of the year: whether (1) or not (0) the member has trips of each kind. */
    static Object tripMonths(Request r) {
        String me = r.user().optString("member_id");
        int year = r.num("year", RouteServices.today().get(Calendar.YEAR));
        JSONArray months = new JSONArray();
        for (int month = 1; month <= 12; month++) {
            String prefix = String.format(Locale.US, "%04d-%02d", year, month);
            int demands = 0, guided = 0, tours = 0;
            for (JSONObject o : myDemands(r.state, me)) {
                if (o.optString("torder_start_time").startsWith(prefix)) {
                    demands = 1;
                }
            }
            for (JSONObject o : myPlays(r.state, me)) {
                if (o.optString("act_order_play_date").startsWith(prefix)) {
                    if ("2".equals(o.optString("play_type"))) {
                        tours = 1;
                    } else {
                        guided = 1;
                    }
                }
            }
            months.put(obj("month", month, "monthstr", month + "月", "yuedan", demands, "xiangdao", guided, "zutuan", tours));
        }
        return months;
    }

    /** Reviews a finished demand, play or event order (found by its order number) once. */
    static Object evaluate(Request r) {
        JSONObject user = r.user();
        String sn = r.need("torder_ordersn", "缺少订单");
        r.need("tevaluate_content", "请填写评价内容");
        JSONObject order = r.state.find("torders", "torder_ordersn", sn);
        if (order != null) {
            mine(r, order.optString("torder_id"));
            if (!FINISHED.equals(order.optString("torder_status")) && !ENDED.equals(order.optString("torder_status"))) {
                throw new Fail(EVALUATED.equals(order.optString("torder_status")) ? "该订单已评价" : "订单完成后才能评价");
            }
            set(order, "torder_status", EVALUATED);
        } else {
            order = r.state.find("play_orders", "act_order_ordersn", sn);
            if (order == null) {
                order = r.state.get("activity_orders", "act_order_ordersn", sn, "订单不存在");
            }
            if (RouteServices.EVALUATED.equals(order.optString("act_order_status"))) {
                throw new Fail("该订单已评价");
            }
            set(order, "act_order_status", RouteServices.EVALUATED);
            JSONObject play = r.state.find("plays", "play_id", order.optString("play_id"));
            if (play != null) {
                r.state.insert("play_reviews", "pingjia_id", obj("play_id", play.optString("play_id"),
                        "member_id", user.optString("member_id"), "member_nickname", user.optString("member_nickname"),
                        "member_avatar", user.optString("member_avatar"), "content", r.str("tevaluate_content"),
                        "score", String.valueOf((int) r.dbl("tevaluate_score_service", 5)), "itime", State.now()));
            }
        }
        r.state.insert("evaluations", "tevaluate_id", obj("member_id", user.optString("member_id"), "ordersn", sn,
                "recevier_id", r.str("recevier_id"), "content", r.str("tevaluate_content"),
                "score_service", r.str("tevaluate_score_service"), "score_attitude", r.str("tevaluate_score_attitude"),
                "score_character", r.str("tevaluate_score_character"), "img_list", r.str("tevaluate_img_list"),
                "time", State.now()));
        return "评价成功";
    }

    /** The complaint form: the other party of the order and the reasons to choose from. */
    /** The caller's demand order, or route or activity order (its act_order serial), of torder_ordersn. */
    static JSONObject complained(Request r) {
        String sn = r.need("torder_ordersn", "缺少订单");
        JSONObject order = r.state.find("torders", "torder_ordersn", sn);
        if (order != null) {
            return mine(r, order.optString("torder_id"));
        }
        order = r.state.find("play_orders", "act_order_ordersn", sn);
        if (order == null) {
            order = r.state.get("activity_orders", "act_order_ordersn", sn, "订单不存在");
        }
        if (!r.user().optString("member_id").equals(order.optString("member_uid"))) {
            throw new Fail("无权操作该订单");
        }
        return order;
    }

    static Object complaintForm(Request r) {
        JSONObject order = complained(r);
        JSONObject other = r.state.get("users", "member_id", r.need("tcompain_receiver_id", "缺少被投诉人"), "用户不存在");
        JSONObject info = State.pick(other, "member_avatar", "member_phone", "member_realname", "member_id");
        set(info, "torder_ordersn", r.str("torder_ordersn"));
        List<String> reasons = new ArrayList<String>();
        for (JSONObject reason : r.state.table("compain_reasons")) {
            reasons.add(reason.optString("reason"));
        }
        return obj("peiyouinfo", info, "tcompain_reason", State.array(reasons));
    }

    static Object complain(Request r) {
        JSONObject order = complained(r);
        r.state.insert("complaints", "tcompain_id", obj("member_id", r.user().optString("member_id"),
                "torder_ordersn", r.str("torder_ordersn"), "receiver_id", r.need("tcompain_receiver_id", "缺少被投诉人"),
                "reason", r.need("tcompain_reason", "请选择投诉原因"), "content", r.str("tcompain_content"),
                "time", State.now()));
        set(order, "torder_complaint_id", String.valueOf(r.state.table("complaints").size()));
        return "投诉已提交";
    }

    /** Reports a guide (by accompany id) for a reason. */
    static Object report(Request r) {
        JSONObject user = r.user();
        JSONObject acc = r.state.find("accompany", "accompany_id", r.need("accu_target_member_id", "缺少举报对象"));
        if (acc == null) {
            acc = r.state.get("accompany", "member_id", r.str("accu_target_member_id"), "举报对象不存在");
        }
        r.state.insert("complaints", "tcompain_id", obj("member_id", user.optString("member_id"),
                "receiver_id", acc.optString("member_id"), "type", r.str("accu_type"),
                "reason", r.need("accu_reason", "请填写举报原因"), "time", State.now()));
        return "举报成功";
    }
}
