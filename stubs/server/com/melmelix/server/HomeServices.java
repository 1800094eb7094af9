package com.melmelix.server;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import static com.melmelix.server.State.obj;
import static com.melmelix.server.State.set;

/**
 * Start and home services of the backend stand-in: the update check, cities, the home feeds of both
 * versions, H5 page addresses, location reports, push tokens, gold coins and the service centre.
 * Tables (seed/home.json): cities, provinces, adverts, app_versions, main_areas, service_accounts,
 * articles, and a second travel agency (its table is RouteServices'); locations and gold_receipts are
 * written at run time.
 */
public final class HomeServices {

    /** Stand-in addresses; BackendStandIn answers them and turns the prefix into its own address. */
    static final String SELF = "http://stand-in/";

    private HomeServices() {
    }

    static void register() {
        Services.register("Public_UpdateFunction.client_update", HomeServices::update);
        Services.register("Public_City.getlist", HomeServices::cities);
        Services.register("Public_City.getShopCity", HomeServices::provinces);
        Services.register("Public_Recommend.getIndexNew", HomeServices::index);
        Services.register("Public_UserIndex.userIndex", HomeServices::userIndex);
        Services.register("Public_UserIndex.getSinglePageUrl", r -> obj("URL", SELF + "h5/article?client="
                + r.str("client") + "&article_type=" + r.need("article_type", "缺少页面类型")));
        Services.register("Public_Share.getRecommentUrl", r -> obj("URL", SELF + "h5/recommend?member_id="
                + r.user().optString("member_id")));
        Services.register("Public_Share.shareAccompanyInfo", HomeServices::shareGuide);
        Services.register("Redpacket_Redpacket.getIndexURL", r -> obj("client_index", SELF + "h5/redpacket?member_id="
                + r.user().optString("member_id")));
        Services.register("Find_Find.getFindIndexURL", r -> obj("client_find", SELF + "h5/find?city_id="
                + r.str("city_id")));
        Services.register("Public_Location.update", HomeServices::locationUpdate);
        Services.register("Public_Location.getLast", HomeServices::locationLast);
        Services.register("Public_Push.update", r -> {
            set(r.user(), "jpush_regid", r.need("device_tokens", "缺少推送标识"));
            return "更新成功";
        });
        Services.register("GoldCoin_GoldCoin.isreceive", r -> obj("red", receivedToday(r) == null ? 1 : 0));
        Services.register("GoldCoin_GoldCoin.receive", HomeServices::receiveGold);
        Services.register("CustomerService_CustomerService.serviceindex", HomeServices::serviceIndex);
    }

    /** The latest release; update_status tells whether it is newer than the version sent (none: yes). */
    static Object update(Request r) {
        JSONObject latest = null;
        for (JSONObject v : r.state.table("app_versions")) {
            if (latest == null || compare(v.optString("update_version_sn"), latest.optString("update_version_sn")) > 0) {
                latest = v;
            }
        }
        if (latest == null) {
            return obj("update_status", false, "update_version_sn", "", "update_url", "", "update_content", "",
                    "update_type", 0, "update_ismust", 0);
        }
        JSONObject answer = State.copy(latest);
        set(answer, "update_status", !r.has("version_sn")
                || compare(r.str("version_sn"), latest.optString("update_version_sn")) < 0);
        return answer;
    }

    static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = number(i < x.length ? x[i] : "0") - number(i < y.length ? y[i] : "0");
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private static int number(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static Object cities(Request r) {
        JSONArray cities = new JSONArray();
        for (JSONObject c : r.state.table("cities")) {
            cities.put(State.pick(c, "area_id", "area_name", "area_hot", "area_shou", "pingyin", "province_id"));
        }
        return cities;
    }

    /** Provinces with their cities, for the goods address picker. */
    static Object provinces(Request r) {
        JSONArray provinces = new JSONArray();
        for (JSONObject p : r.state.table("provinces")) {
            JSONArray citys = new JSONArray();
            for (JSONObject c : r.state.where("cities", "province_id", p.optString("area_id"))) {
                citys.put(State.pick(c, "area_id", "area_name"));
            }
            provinces.put(obj("area_id", p.optString("area_id"), "area_name", p.optString("area_name"), "citys", citys));
        }
        return provinces;
    }

    /** The home feed of one city (all cities when none is sent): banner, guides, routes, agencies, goods. */
    static Object index(Request r) {
        String city = r.str("city_id");
        JSONArray adverts = new JSONArray();
        for (JSONObject a : r.state.table("adverts")) {
            if (inCity(a, "city_id", city)) {
                adverts.put(State.pick(a, "advert_cate", "advert_params", "advert_title", "img_url"));
            }
        }
        JSONArray guides = new JSONArray();
        for (JSONObject g : r.state.table("accompany")) {
            if (inCity(g, "accompany_server_city", city) && guides.length() < 6) {
                guides.put(GuideServices.skiller(r.state, g));
            }
        }
        JSONArray routes = new JSONArray();
        for (JSONObject p : r.state.table("plays")) {
            if (inCity(p, "city_id", city) && "1".equals(p.optString("is_show")) && routes.length() < 6) {
                routes.put(RouteServices.route(r.state, p));
            }
        }
        JSONArray travels = new JSONArray();
        for (JSONObject t : r.state.table("travels")) {
            if (inCity(t, "travel_cityid", city) && "1".equals(t.optString("travel_status"))) {
                travels.put(RouteServices.travel(t));
            }
        }
        JSONArray goods = new JSONArray();
        for (JSONObject g : r.state.table("goods")) {
            if (inCity(g, "city_id", city) && goods.length() < 6) {
                goods.put(ShopServices.good(g));
            }
        }
        return obj("banner", obj("advert", adverts), "samecitys", guides, "play", routes, "travel", travels,
                "goods", goods, "mappic", SELF + "img/map.png");
    }

    private static boolean inCity(JSONObject row, String key, String city) {
        return city.isEmpty() || city.equals(row.optString(key));
    }

    /** The older home page for the city nearest the point "lng,lat": banners, entries and the newest demands. */
    static Object userIndex(Request r) {
        JSONObject city = nearestCity(r.state, r.str("point"));
        String cityId = city == null ? "" : city.optString("area_id");
        JSONArray adverts = new JSONArray();
        for (JSONObject a : r.state.table("adverts")) {
            if (inCity(a, "city_id", cityId)) {
                String url = "html5".equals(a.optString("advert_cate")) ? a.optString("advert_params")
                        : SELF + "h5/" + a.optString("advert_cate") + "?id=" + a.optString("advert_params");
                adverts.put(obj("img_url", a.optString("img_url"), "jump_url", url));
            }
        }
        JSONArray areas = new JSONArray();
        for (JSONObject m : r.state.table("main_areas")) {
            areas.put(State.pick(m, "area_position", "image_url", "type", "URL"));
        }
        List<String> news = new ArrayList<String>();
        List<JSONObject> orders = r.state.table("torders");
        for (int i = orders.size() - 1; i >= 0 && news.size() < 5; i--) {
            JSONObject o = orders.get(i);
            JSONObject member = r.state.find("users", "member_id", o.optString("member_uid"));
            if (member != null && inCity(o, "torder_city_id", cityId)) {
                news.add(member.optString("member_nickname") + " 发布了约起: " + o.optString("torder_start_point"));
            }
        }
        return obj("advert", adverts, "main_area", areas, "top_info", State.array(news));
    }

    static JSONObject nearestCity(State state, String point) {
        String[] lngLat = point.split(",");
        double lng = lngLat.length == 2 ? parse(lngLat[0]) : 0, lat = lngLat.length == 2 ? parse(lngLat[1]) : 0;
        JSONObject nearest = null;
        double best = Double.MAX_VALUE;
        for (JSONObject c : state.table("cities")) {
            double d = Math.pow(State.num(c, "lng") - lng, 2) + Math.pow(State.num(c, "lat") - lat, 2);
            if (d < best) {
                best = d;
                nearest = c;
            }
        }
        return nearest;
    }

    private static double parse(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static Object shareGuide(Request r) {
        JSONObject guide = r.state.get("accompany", "accompany_id", r.need("accompany_id", "缺少向导"), "向导不存在");
        JSONObject member = r.state.get("users", "member_id", guide.optString("member_id"), "向导不存在");
        return obj("content", member.optString("member_nickname") + ": " + guide.optString("accompany_introduce"),
                "url", SELF + "h5/accompany?id=" + guide.optString("accompany_id")
                        + "&member_id=" + r.str("member_id"),
                "img_url", member.optString("member_avatar"));
    }

    static Object locationUpdate(Request r) {
        JSONObject user = r.user();
        r.state.insert("locations", "location_id", obj("member_id", user.optString("member_id"),
                "X", r.need("X", "缺少经度"), "Y", r.need("Y", "缺少纬度"), "time", State.now()));
        return "位置已更新";
    }

    static Object locationLast(Request r) {
        JSONObject last = AccountServices.latest(r.state, "locations", r.user().optString("member_id"));
        if (last == null) {
            throw new Fail("暂无位置信息");
        }
        return State.pick(last, "X", "Y", "time");
    }

    private static JSONObject receivedToday(Request r) {
        String today = State.now().substring(0, 10);
        for (JSONObject g : r.state.where("gold_receipts", "member_id", r.user().optString("member_id"))) {
            if (g.optString("time").startsWith(today)) {
                return g;
            }
        }
        return null;
    }

    /** Today's gold coins: once a day, 5 plus the day of the week. */
    static Object receiveGold(Request r) {
        JSONObject user = r.user();
        if (receivedToday(r) != null) {
            throw new Fail("今天已经领取过了");
        }
        int coins = 5 + Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        set(user, "member_coin", String.valueOf((int) State.num(user, "member_coin") + coins));
        r.state.insert("gold_receipts", "receipt_id", obj("member_id", user.optString("member_id"),
                "receive_money", String.valueOf(coins), "time", State.now()));
        return obj("receive_money", String.valueOf(coins));
    }

    static Object serviceIndex(Request r) {
        JSONArray accounts = new JSONArray();
        for (JSONObject a : r.state.table("service_accounts")) {
            accounts.put(State.pick(a, "rongyun_id", "rongyun_name"));
        }
        JSONArray categories = new JSONArray();
        List<String> names = new ArrayList<String>();
        for (JSONObject a : r.state.table("articles")) {
            if (!names.contains(a.optString("category_name"))) {
                names.add(a.optString("category_name"));
            }
        }
        for (String name : names) {
            JSONArray articles = new JSONArray();
            for (JSONObject a : r.state.where("articles", "category_name", name)) {
                articles.put(State.pick(a, "article_title", "article_url"));
            }
            categories.put(obj("category_name", name, "category_article", articles));
        }
        return obj("kfrongcloud", accounts, "question", categories);
    }
}
