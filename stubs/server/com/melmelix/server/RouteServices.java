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
 * Route (play) services of the backend stand-in: route lists and details, dated prices, reviews,
 * publishing a route, booking one (play orders), travellers, favourites, travel agencies, and the
 * older version's events (activities). Tables (seed/routes.json): plays (play_price_str holds the
 * price periods "start^end,now,original;..."), travels, play_reviews, hotels, route_discounts
 * (kind "jian" or "coupon"), activities; play_orders, persons, collects and activity_orders are
 * written at run time.
 */
public final class RouteServices {

    /** Play order states (act_order_status). */
    static final String UNPAID = "0", PAID = "1", DONE = "2", EVALUATED = "3", CANCELLED = "4", REFUNDING = "5";

    private static final String[] PLAY_FIELDS = {"play_type", "play_title", "play_start_city", "play_middle_city",
            "play_end_city", "play_day", "play_night", "play_hotel", "play_start_vehicle", "play_end_vehicle",
            "play_price_str", "play_extra_service", "play_service_name", "play_service_note", "play_coupon_cash",
            "play_jian_cash", "play_dikou_jifen", "play_dikou_cash", "play_shouye_pic", "longitude", "latitude",
            "play_wei_zhekou", "play_expenses_pic", "play_trip_pic", "play_line_pic", "play_reserve_pic",
            "play_expenses_detail", "play_trip_detail", "play_line_detail", "play_reserve_detail"};

    private RouteServices() {
    }

    static void register() {
        Services.register("Client_Select.Playlist", RouteServices::playList);
        Services.register("Client_Select.getSysList", RouteServices::sysList);
        Services.register("Client_Select.travelAgentList", RouteServices::travelList);
        Services.register("Client_TravelAgent.getInfo", r -> travel(r.state.get("travels", "travel_id",
                r.need("travel_id", "缺少旅行社"), "旅行社不存在")));
        Services.register("Client_TravelAgent.playList", RouteServices::travelPlays);
        Services.register("Client_Play.getdetail", RouteServices::detail);
        Services.register("Client_Play.getplayprice", RouteServices::monthPrices);
        Services.register("Client_Play.getplaypingjia", RouteServices::reviews);
        Services.register("Client_Play.getJiudian", r -> {
            List<String> names = new ArrayList<String>();
            for (JSONObject h : r.state.table("hotels")) {
                names.add(h.optString("name"));
            }
            return State.array(names);
        });
        Services.register("Client_Play.getYouHui", RouteServices::discounts);
        Services.register("Client_Play.add", r -> save(r, null));
        Services.register("Client_Play.update", r -> save(r, own(r, r.need("id", "缺少线路"))));
        Services.register("Client_Play.delete", r -> {
            JSONObject play = own(r, r.need("id", "缺少线路"));
            r.state.table("plays").remove(play);
            return "删除成功";
        });
        Services.register("Client_Play.applyDetail", RouteServices::applyDetail);
        Services.register("Client_Play.apply", RouteServices::apply);
        Services.register("Client_Play.addPerson", RouteServices::addPerson);
        Services.register("Client_Play.getPerson", r -> State.array(r.state.where("persons", "member_id",
                r.user().optString("member_id"))));
        Services.register("Client_Play.playRemind", r -> {
            JSONObject order = playOrder(r, r.need("torder_id", "缺少订单"));
            MessageServices.mail(r.state, order.optString("member_uid"), "1", "出行提醒",
                    "您预订的「" + order.optString("play_title") + "」将于" + order.optString("act_order_play_date") + "出发");
            return "提醒成功";
        });
        Services.register("Client_Play.endOrder", r -> moveOrder(r, r.need("order_id", "缺少订单"), PAID, DONE, "行程已完成"));
        Services.register("Client_Play.refundOrder", RouteServices::refund);
        Services.register("Client_Collect.addCollect", RouteServices::collect);
        Services.register("Client_Collect.delCollect", r -> uncollect(r, r.state.get("collects", "collect_id",
                r.need("id", "缺少收藏"), "收藏不存在")));
        Services.register("Client_Collect.delOne", r -> uncollect(r, collected(r.state, r.user(), r.str("type"),
                r.need("id", "缺少收藏"))));
        Services.register("Client_Select.ActivityList", RouteServices::activityList);
        Services.register("Client_Activity.getuseractivitylist", RouteServices::myActivities);
        Services.register("Client_Activity.apply", RouteServices::applyActivity);
        Services.register("Client_Xianluinfo.xianluinfo", RouteServices::activityInfo);
    }

    /** Routes filtered by type, city, publisher, sex, vehicle and days, sorted as asked, one page. */
    static Object playList(Request r) {
        String type = r.str("filter_play_type"), city = r.str("filter_city_id"), owner = r.str("filter_member_id");
        String sex = r.str("filter_member_sex"), vehicles = r.str("filter_start_vehicle"), days = r.str("filter_play_day");
        List<JSONObject> found = new ArrayList<JSONObject>();
        for (JSONObject p : r.state.table("plays")) {
            JSONObject member = r.state.find("users", "member_id", p.optString("member_id"));
            boolean mine = !owner.isEmpty() && owner.equals(p.optString("member_id"));
            if ((type.isEmpty() || type.equals(p.optString("play_type")))
                    && (city.isEmpty() || city.equals(p.optString("city_id")))
                    && (owner.isEmpty() || mine) && (mine || "1".equals(p.optString("is_show")))
                    && (sex.isEmpty() || (member != null && sex.equals(member.optString("member_sexual"))))
                    && (vehicles.isEmpty() || Arrays.asList(vehicles.split(",")).contains(p.optString("play_start_vehicle")))
                    && (days.isEmpty() || ("-1".equals(days) ? p.optInt("play_day") > 7
                    : Arrays.asList(days.replaceAll("[^0-9,]", "").split(",")).contains(p.optString("play_day"))))) {
                found.add(p);
            }
        }
        if (r.has("order_play_now_price")) {
            final int sign = "2".equals(r.str("order_play_now_price")) ? 1 : -1;
            GuideServices.sort(found, p -> sign * State.num(p, "play_now_price"));
        } else if (r.has("order_play_signup_num")) {
            GuideServices.sort(found, p -> -State.num(p, "play_signup_num"));
        } else if (r.has("order_play_pingjia_num")) {
            GuideServices.sort(found, p -> -State.num(p, "play_pingjia_num"));
        } else if (r.has("order_play_create_time")) {
            GuideServices.sort(found, p -> -p.optInt("play_id"));
        }
        JSONObject viewer = r.userOrNull();
        JSONArray page = new JSONArray();
        for (JSONObject p : r.page(found)) {
            page.put(forViewer(r.state, route(r.state, p), viewer));
        }
        return page;
    }

    /** A route with its publisher, agency and coming prices (GuideTravelBean, RouteBean, MePullGuideBean). */
    static JSONObject route(State state, JSONObject play) {
        JSONObject route = State.copy(play);
        JSONObject member = state.find("users", "member_id", play.optString("member_id"));
        if (member != null) {
            set(route, "member_nickname", member.optString("member_nickname"));
            set(route, "member_avatar", member.optString("member_avatar"));
            set(route, "member_sex", member.optString("member_sexual"));
        }
        JSONObject travel = state.find("travels", "travel_id", play.optString("travel_id"));
        // a guide's own route has no agency: its agency card shows blank
        set(route, "trave_info", travel(travel != null ? travel : obj("travel_id", "", "travel_name", "",
                "travel_company", "", "travel_photo", "", "travel_manyi", "", "travel_linecnt", "", "travel_servecnt", "")));
        set(route, "play_type_str", "2".equals(play.optString("play_type")) ? "跟团游" : "向导游");
        set(route, "play_price", prices(play, today(), 30));
        String reviews = String.valueOf(state.where("play_reviews", "play_id", play.optString("play_id")).size());
        set(route, "play_pingjia_num", reviews);
        set(route, "play_pingjia_shu", reviews);
        // on sale while a price period lasts; afterwards expired
        set(route, "play_status_str", prices(play, today(), 366).length() > 0 ? "进行中" : "已过期");
        set(route, "is_shoucang", 0);
        return route;
    }

    private static JSONObject forViewer(State state, JSONObject route, JSONObject viewer) {
        JSONObject c = viewer == null ? null : collected(state, viewer, "yw", route.optString("play_id"));
        set(route, "is_shoucang", c == null ? 0 : 1);
        set(route, "shoucang_id", c == null ? "" : c.optString("collect_id"));
        return route;
    }

    /** The dated prices of the play's periods from the day on, for the number of days. */
    static JSONArray prices(JSONObject play, Calendar from, int days) {
        JSONArray prices = new JSONArray();
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Calendar c = (Calendar) from.clone();
        for (int i = 0; i < days; i++, c.add(Calendar.DAY_OF_MONTH, 1)) {
            String date = day.format(c.getTime());
            for (String period : play.optString("play_price_str").split(";")) {
                String[] parts = period.split(",");
                if (parts.length == 3 && parts[0].length() >= 21
                        && date.compareTo(parts[0].substring(0, 10)) >= 0 && date.compareTo(parts[0].substring(11, 21)) <= 0) {
                    prices.put(obj("price_id", play.optString("play_id") + date.replace("-", ""),
                            "play_id", play.optString("play_id"), "play_date", date,
                            "play_date_2", date.substring(5), "play_year", String.valueOf(c.get(Calendar.YEAR)),
                            "play_month", String.valueOf(c.get(Calendar.MONTH) + 1),
                            "play_day", date.substring(8),
                            "play_now_price", parts[1], "play_original_price", parts[2]));
                    break;
                }
            }
        }
        return prices;
    }

    static Calendar today() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        return c;
    }

    static JSONObject travel(JSONObject t) {
        JSONObject travel = State.copy(t);
        set(travel, "travel_adress", t.optString("travel_address"));
        return travel;
    }

    /** The featured routes page: banner, newest, most booked and the rest. */
    static Object sysList(Request r) {
        List<JSONObject> shown = new ArrayList<JSONObject>();
        for (JSONObject p : r.state.table("plays")) {
            if ("1".equals(p.optString("is_show"))) {
                shown.add(p);
            }
        }
        JSONArray banner = new JSONArray(), news = new JSONArray(), hot = new JSONArray(), more = new JSONArray();
        for (JSONObject p : shown) {
            if ("1".equals(p.optString("is_banner"))) {
                banner.put(route(r.state, p));
            }
        }
        List<JSONObject> byNew = new ArrayList<JSONObject>(shown);
        GuideServices.sort(byNew, p -> -p.optInt("play_id"));
        for (JSONObject p : byNew.subList(0, Math.min(3, byNew.size()))) {
            news.put(route(r.state, p));
        }
        List<JSONObject> byHot = new ArrayList<JSONObject>(shown);
        GuideServices.sort(byHot, p -> -State.num(p, "play_signup_num"));
        for (JSONObject p : byHot.subList(0, Math.min(3, byHot.size()))) {
            hot.put(route(r.state, p));
        }
        for (JSONObject p : r.page(shown)) {
            more.put(route(r.state, p));
        }
        return obj("banner", banner, "newlist", news, "hotlist", hot, "morelist", more);
    }

    static Object travelList(Request r) {
        List<JSONObject> found = new ArrayList<JSONObject>();
        for (JSONObject t : r.state.where("travels", "travel_status", "1")) {
            found.add(travel(t));
        }
        return State.array(r.page(found));
    }

    static Object travelPlays(Request r) {
        String id = r.need("travel_id", "缺少旅行社");
        List<JSONObject> found = new ArrayList<JSONObject>();
        for (JSONObject p : r.state.where("plays", "travel_id", id)) {
            if ("1".equals(p.optString("is_show"))) {
                found.add(route(r.state, p));
            }
        }
        return State.array(r.page(found));
    }

    static Object detail(Request r) {
        JSONObject play = r.state.get("plays", "play_id", r.need("id", "缺少线路"), "线路不存在");
        JSONObject route = forViewer(r.state, route(r.state, play), r.userOrNull());
        JSONArray reviews = new JSONArray();
        for (JSONObject review : r.state.where("play_reviews", "play_id", play.optString("play_id"))) {
            reviews.put(State.pick(review, "pingjia_id", "content", "itime", "member_avatar", "member_id",
                    "member_nickname", "score"));
        }
        set(route, "pingjia", reviews);
        return route;
    }

    static Object monthPrices(Request r) {
        JSONObject play = r.state.get("plays", "play_id", r.need("id", "缺少线路"), "线路不存在");
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(r.num("year", today().get(Calendar.YEAR)), r.num("month", today().get(Calendar.MONTH) + 1) - 1, 1);
        return prices(play, month, month.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    static Object reviews(Request r) {
        List<JSONObject> found = new ArrayList<JSONObject>();
        for (JSONObject review : r.state.where("play_reviews", "play_id", r.need("id", "缺少线路"))) {
            JSONObject e = State.pick(review, "content", "itime", "member_avatar", "member_nickname");
            set(e, "color", review.optInt("score") >= 4 ? "green" : "gray");
            found.add(e);
        }
        return State.array(r.page(found));
    }

    static Object discounts(Request r) {
        JSONArray jian = new JSONArray(), coupon = new JSONArray();
        for (JSONObject d : r.state.table("route_discounts")) {
            ("jian".equals(d.optString("kind")) ? jian : coupon).put(d);
        }
        return obj("jian", jian, "coupon", coupon);
    }

    private static JSONObject own(Request r, String id) {
        JSONObject play = r.state.get("plays", "play_id", id, "线路不存在");
        if (!play.optString("member_id").equals(r.user().optString("member_id"))) {
            throw new Fail("只能修改自己发布的线路");
        }
        return play;
    }

    /** Publishes a new route (play null) or changes the guide's own; only verified guides publish. */
    static Object save(Request r, JSONObject play) {
        JSONObject user = r.user();
        if (r.state.find("accompany", "member_id", user.optString("member_id")) == null
                && r.state.find("travels", "member_id", user.optString("member_id")) == null) {
            throw new Fail("请先通过向导或旅行社认证");
        }
        String title = r.need("title", "请填写线路标题");
        if (!r.str("price").contains(",")) {
            throw new Fail("请设置价格");
        }
        boolean added = play == null;
        if (added) {
            play = obj("member_id", user.optString("member_id"), "play_sn", r.state.serial("PL"),
                    "play_create_time", State.now(), "play_signup_num", "0", "play_collect_num", "0",
                    "play_status", "1", "is_show", "1", "is_banner", "0", "is_recommend", "0");
            JSONObject travel = r.state.find("travels", "member_id", user.optString("member_id"));
            set(play, "travel_id", travel == null ? "" : travel.optString("travel_id"));
            JSONObject acc = r.state.find("accompany", "member_id", user.optString("member_id"));
            set(play, "city_id", acc != null ? acc.optString("accompany_server_city")
                    : travel == null ? "" : travel.optString("travel_cityid"));
        }
        for (String field : PLAY_FIELDS) {
            String param = field.startsWith("play_") ? field.substring(5) : field;
            if (r.params.containsKey(param)) {
                set(play, field, r.str(param));
            }
        }
        set(play, "play_title", title);
        set(play, "play_type", r.has("type") ? r.str("type") : "1");
        set(play, "play_price_str", r.str("price"));
        String[] first = r.str("price").split(";")[0].split(",");
        set(play, "play_now_price", first[1]);
        set(play, "play_original_price", first.length > 2 ? first[2] : first[1]);
        set(play, "play_detail_pic", new JSONArray(Arrays.asList(r.str("detail_pic").split(","))));
        if (added) {
            r.state.insert("plays", "play_id", play);
            return "发布成功";
        }
        return "修改成功";
    }

    /** What a booking on the day gets: the price and the discounts that apply. */
    static Object applyDetail(Request r) {
        JSONObject play = r.state.get("plays", "play_id", r.need("id", "缺少线路"), "线路不存在");
        JSONObject price = priceOn(play, r.need("buydate", "请选择出行日期"));
        JSONArray youhui = new JSONArray();
        for (JSONObject d : r.state.table("route_discounts")) {
            youhui.put(obj("desc", d.optString("desc"), "money", d.optInt("money")));
        }
        JSONObject info = State.pick(play, "play_id", "play_title", "play_shouye_pic");
        set(info, "play_now_price", price.optString("play_now_price"));
        set(info, "youhui", youhui);
        JSONArray persons = new JSONArray();
        JSONObject user = r.userOrNull();
        for (JSONObject p : user == null ? new ArrayList<JSONObject>() : r.state.where("persons", "member_id",
                user.optString("member_id"))) {
            persons.put(p);
        }
        return obj("play_info", info, "person", persons);
    }

    private static JSONObject priceOn(JSONObject play, String date) {
        Calendar day = Calendar.getInstance();
        try {
            day.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date));
        } catch (ParseException e) {
            throw new Fail("日期格式不正确");
        }
        JSONArray prices = prices(play, day, 1);
        if (prices.length() == 0) {
            throw new Fail("该日期不可预订");
        }
        return prices.optJSONObject(0);
    }

    /** Books a route for the day: an unpaid play order priced by the day, head count and discount. */
    static Object apply(Request r) {
        JSONObject user = r.user();
        JSONObject play = r.state.get("plays", "play_id", r.need("id", "缺少线路"), "线路不存在");
        JSONObject price = priceOn(play, r.need("order_play_date", "请选择出行日期"));
        String date = price.optString("play_date");
        double unit = State.num(price, "play_now_price");
        int adults = r.num("order_chengren_paynum", 0), children = r.num("order_ertong_paynum", 0);
        if (adults + children <= 0) {
            throw new Fail("请选择出行人数");
        }
        r.need("order_contact_name", "请填写联系人");
        r.need("order_contact_tel", "请填写联系电话");
        // a child pays the route's child share (play_wei_zhekou, percent; 0 or none: the full price)
        double share = State.num(play, "play_wei_zhekou") == 0 ? 100 : State.num(play, "play_wei_zhekou");
        double total = Math.max(0, unit * adults + unit * share / 100 * children - r.dbl("order_reduce", 0));
        JSONObject order = obj("member_uid", user.optString("member_id"), "play_id", play.optString("play_id"),
                "play_title", play.optString("play_title"), "play_type", play.optString("play_type"),
                "play_shouye_pic", play.optString("play_shouye_pic"), "play_now_price", State.money(unit),
                "travel_id", play.optString("travel_id"), "city_id", play.optString("city_id"),
                "accompany_uid", play.optString("member_id"),
                "act_chengren_paynum", String.valueOf(adults), "act_ertong_paynum", String.valueOf(children),
                "act_yinger", r.str("order_yinger"), "act_order_contact_name", r.str("order_contact_name"),
                "act_order_contact_tel", r.str("order_contact_tel"), "act_order_contact_weixin",
                r.str("order_contact_weixin"), "act_order_person_id", r.str("order_person_id"),
                "act_order_play_date", date, "act_order_reduce", r.str("order_reduce"),
                "act_order_price", State.money(total), "act_order_price_total", State.money(total),
                "act_order_ordersn", r.state.serial("PO"), "act_order_paysn", r.state.serial("PS"),
                "act_order_status", UNPAID, "act_order_create_time", State.now());
        r.state.insert("play_orders", "act_order_id", order);
        set(play, "play_signup_num", String.valueOf((int) State.num(play, "play_signup_num") + adults + children));
        return obj("pay_sn", order.optString("act_order_paysn"), "order_id", order.optString("act_order_id"));
    }

    static Object addPerson(Request r) {
        JSONObject user = r.user();
        r.state.insert("persons", "person_id", obj("member_id", user.optString("member_id"),
                "person_name", r.need("person_name", "请填写姓名"), "person_cert", r.str("person_cert"),
                "person_number", r.need("person_number", "请填写证件号码"), "person_birthday", r.str("person_birthday"),
                "person_birthday_str", r.str("person_birthday"), "person_phone", r.str("person_phone")));
        return "添加成功";
    }

    /** The play order, which must be the caller's as buyer or publisher. */
    static JSONObject playOrder(Request r, String id) {
        JSONObject order = r.state.get("play_orders", "act_order_id", id, "订单不存在");
        String me = r.user().optString("member_id");
        if (!me.equals(order.optString("member_uid")) && !me.equals(order.optString("accompany_uid"))) {
            throw new Fail("无权操作该订单");
        }
        return order;
    }

    static Object moveOrder(Request r, String id, String from, String to, String done) {
        JSONObject order = playOrder(r, id);
        if (!from.equals(order.optString("act_order_status"))) {
            throw new Fail("订单当前状态不能进行此操作");
        }
        set(order, "act_order_status", to);
        return done;
    }

    static Object refund(Request r) {
        String id = r.has("order_id") ? r.str("order_id") : r.need("torder_id", "缺少订单");
        JSONObject order = playOrder(r, id);
        if (!PAID.equals(order.optString("act_order_status"))) {
            throw new Fail("只有已支付未完成的订单可以退款");
        }
        set(order, "act_order_status", REFUNDING);
        set(order, "act_order_refund_request", obj("type", r.str("tour_type"), "reason", r.str("tour_reason"),
                "note", r.str("tour_note")).toString());
        return "退款申请已提交";
    }

    static JSONObject collected(State state, JSONObject user, String type, String id) {
        for (JSONObject c : state.where("collects", "member_id", user.optString("member_id"))) {
            if (c.optString("id").equals(id) && (type.isEmpty() || type.equals(c.optString("type")))) {
                return c;
            }
        }
        return null;
    }

    static Object collect(Request r) {
        JSONObject user = r.user();
        String type = r.need("type", "缺少收藏类型"), id = r.need("id", "缺少收藏对象");
        JSONObject target = "sp".equals(type) ? r.state.find("goods", "goods_id", id)
                : "hd".equals(type) ? r.state.find("activities", "tactivity_id", id) : r.state.find("plays", "play_id", id);
        if (target == null) {
            throw new Fail("收藏的内容不存在");
        }
        if (collected(r.state, user, type, id) != null) {
            throw new Fail("已经收藏过了");
        }
        JSONObject c = r.state.insert("collects", "collect_id", obj("member_id", user.optString("member_id"), "type", type,
                "id", id, "time", State.now()));
        set(target, "play_collect_num", String.valueOf((int) State.num(target, "play_collect_num") + 1));
        return obj("shoucang_id", c.optString("collect_id"));
    }

    static Object uncollect(Request r, JSONObject c) {
        if (c == null || !c.optString("member_id").equals(r.user().optString("member_id"))) {
            throw new Fail("没有收藏该内容");
        }
        r.state.table("collects").remove(c);
        return "取消收藏成功";
    }

    /** Events of a city matching the keyword, sorted as asked, one page (SearchRouteBean). */
    static Object activityList(Request r) {
        String city = r.str("filter_accompany_server_city"), keyword = r.str("keyword");
        List<JSONObject> found = new ArrayList<JSONObject>();
        for (JSONObject a : r.state.table("activities")) {
            if ((city.isEmpty() || city.equals(a.optString("tactivity_city_id")))
                    && (keyword.isEmpty() || a.optString("tactivity_title").contains(keyword))) {
                found.add(activity(r.state, a));
            }
        }
        if (r.has("order_activity_price")) {
            GuideServices.sort(found, a -> -State.num(a, "tactivity_price"));
        } else if (r.has("order_activity_sing_up_num")) {
            GuideServices.sort(found, a -> -State.num(a, "tactivity_signup_num"));
        } else if (r.has("order_activity_start_time")) {
            GuideServices.sort(found, a -> time(a.optString("tactivity_start_time")));
        } else if (r.has("order_activity_create_time")) {
            GuideServices.sort(found, a -> -a.optInt("tactivity_id"));
        }
        return State.array(r.page(found));
    }

    private static double time(String text) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).parse(text).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    static JSONObject activity(State state, JSONObject a) {
        JSONObject activity = State.copy(a);
        JSONObject owner = state.find("users", "member_id", a.optString("member_id"));
        if (owner != null) {
            set(activity, "member_realname", owner.optString("member_realname"));
            set(activity, "member_nickname", owner.optString("member_nickname"));
            set(activity, "member_avatar", owner.optString("member_avatar"));
        }
        set(activity, "URL", HomeServices.SELF + "h5/activity?id=" + a.optString("tactivity_id"));
        return activity;
    }

    /** The member's events: type 1 still to come, 2 ended; sort 1 puts the latest start first. */
    static Object myActivities(Request r) {
        JSONObject user = r.user();
        boolean ended = "2".equals(r.str("type"));
        String now = State.now();
        List<JSONObject> found = new ArrayList<JSONObject>();
        for (JSONObject o : r.state.where("activity_orders", "member_uid", user.optString("member_id"))) {
            JSONObject a = r.state.find("activities", "tactivity_id", o.optString("activity_id"));
            if (a != null && ended == (a.optString("tactivity_end_time").compareTo(now) < 0)) {
                JSONObject item = activity(r.state, a);
                set(item, "torder_ordersn", o.optString("act_order_ordersn"));
                set(item, "recevier_id", a.optString("member_id"));
                found.add(item);
            }
        }
        // the sort buttons of the event list send "starttime" (soonest first) or "createtime" (newest first)
        if ("starttime".equals(r.str("sort"))) {
            GuideServices.sort(found, a -> time(a.optString("tactivity_start_time")));
        } else if ("createtime".equals(r.str("sort"))) {
            GuideServices.sort(found, a -> -time(a.optString("tactivity_create_time")));
        }
        return State.array(r.page(found));
    }

    /** Signs up for an event: an order for the people (unpaid when the event costs money). */
    static Object applyActivity(Request r) {
        JSONObject user = r.user();
        JSONObject a = r.state.get("activities", "tactivity_id", r.need("id", "缺少活动"), "活动不存在");
        int people = Math.max(1, r.num("people", 1));
        if (a.optInt("tactivity_signup_num") + people > a.optInt("tactivity_max_people")) {
            throw new Fail("报名人数已满");
        }
        double total = State.num(a, "tactivity_price") * people;
        JSONObject order = r.state.insert("activity_orders", "act_order_id", obj("member_uid", user.optString("member_id"),
                "member_name", user.optString("member_nickname"), "activity_id", a.optString("tactivity_id"),
                "act_order_paynum", String.valueOf(people), "act_order_price", State.money(total),
                "act_order_price_total", State.money(total), "act_order_ordersn", r.state.serial("AO"),
                "act_order_paysn", r.state.serial("AS"), "act_order_status", total > 0 ? UNPAID : PAID,
                "act_order_create_time", State.now()));
        set(a, "tactivity_signup_num", String.valueOf(a.optInt("tactivity_signup_num") + people));
        return obj("pay_sn", order.optString("act_order_paysn"));
    }

    /** An event with its organiser, sign-ups and the caller's order (XianLuEvaluateDetailBean). */
    static Object activityInfo(Request r) {
        JSONObject a = r.state.get("activities", "tactivity_id", r.need("tactivity_id", "缺少活动"), "活动不存在");
        JSONObject getactivity = State.copy(a);
        set(getactivity, "tactivity_can_start", a.optString("tactivity_start_time").compareTo(State.now()) > 0);
        JSONArray apply = new JSONArray();
        JSONObject mine = null;
        JSONObject user = r.userOrNull();
        for (JSONObject o : r.state.where("activity_orders", "activity_id", a.optString("tactivity_id"))) {
            JSONObject m = r.state.find("users", "member_id", o.optString("member_uid"));
            if (m != null) {
                apply.put(State.pick(m, "member_avatar", "member_phone", "member_realname", "member_sexual", "member_id"));
            }
            if (user != null && user.optString("member_id").equals(o.optString("member_uid"))) {
                mine = o;
            }
        }
        JSONObject owner = r.state.find("users", "member_id", a.optString("member_id"));
        JSONObject acc = r.state.find("accompany", "member_id", a.optString("member_id"));
        JSONObject answer = obj("getactivity", getactivity, "getapply", apply,
                "getuser", owner == null ? new JSONObject() : State.pick(owner, "member_age", "member_avatar",
                        "member_sexual", "member_realname", "member_tags", "member_education"),
                "getaccompany", acc == null ? new JSONObject() : State.pick(acc, "accompany_car_state",
                        "accompany_deal_rate", "accompany_Praise_rate", "accompany_guide_state", "member_id"),
                "evaluate_state", mine != null && EVALUATED.equals(mine.optString("act_order_status")) ? "1" : "0");
        if (mine != null) {
            set(answer, "order", mine);
        }
        return answer;
    }
}
