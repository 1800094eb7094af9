package com.melmelix.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import static com.melmelix.server.State.obj;
import static com.melmelix.server.State.set;

/**
 * Guide services of the backend stand-in: the guide search lists, skills, a guide's profile and
 * visitors, the same-city page and the nearby map. Tables (seed/guides.json): accompany (one row per
 * guide: accompany_id, member_id of the guide's user, price, city, rates, position, skill_ids, order
 * settings), skills, tags; visits are written at run time.
 */
public final class GuideServices {

    private static final String[] MEMBER = {"member_id", "member_realname", "member_nickname", "member_age",
            "member_avatar", "member_sexual", "member_desc", "member_tags", "member_education", "member_phone"};

    /** The filter's education codes 1-6 and the names the member rows hold. */
    static final String[] EDUCATION = {"", "初中", "高中", "专科", "本科", "硕士", "博士"};

    private GuideServices() {
    }

    static void register() {
        Services.register("Client_Select.AccompanyList", GuideServices::search);
        Services.register("client_Skill.getSkillList", r -> skillList(r.state));
        Services.register("Accompany_Skill.getSkillListNew", r -> skillList(r.state));
        Services.register("Accompany_Skill.getSkillList", GuideServices::skillGroups);
        Services.register("User_PeiyouInfo.peiyouinfo", GuideServices::guideInfo);
        Services.register("User_PeiyouInfo.getVisitor", GuideServices::visitors);
        Services.register("Client_Accompany.getnewlist", GuideServices::sameCity);
        Services.register("Client_Search.near", GuideServices::near);
    }

    /**
     * Guides filtered by city, skill, sex, education (a code of {@link #EDUCATION}), age and price,
     * sorted as asked, one page; sex and education "0" mean any. The app sends the label of the chosen
     * sort (e.g. "热度排序") as "keyword" beside the order flag, so it filters nothing.
     */
    static Object search(Request r) {
        String city = r.str("filter_accompany_server_city");
        String skill = r.str("filter_accompany_skill_id");
        String sex = r.str("filter_member_sexual");
        String education = r.str("filter_member_education");
        int minAge = r.num("filter_member_minage", 0), maxAge = r.num("filter_member_maxage", 999);
        double minPrice = r.dbl("filter_minprice", 0), maxPrice = r.dbl("filter_maxprice", Double.MAX_VALUE);
        List<JSONObject> found = new ArrayList<JSONObject>();
        for (JSONObject acc : r.state.table("accompany")) {
            JSONObject member = member(r.state, acc);
            double price = State.num(acc, "accompany_price");
            int age = (int) State.num(member, "member_age");
            if ((city.isEmpty() || city.equals(acc.optString("accompany_server_city")))
                    && (skill.isEmpty() || skillIds(acc).contains(skill))
                    && (sex.isEmpty() || "0".equals(sex) || sex.equals(member.optString("member_sexual")))
                    && (education.isEmpty() || "0".equals(education) || education(education).equals(member.optString("member_education")))
                    && age >= minAge && age <= maxAge && price >= minPrice && price <= maxPrice) {
                found.add(acc);
            }
        }
        final Request q = r;
        if (r.has("order_accompany_price")) {
            final int sign = "2".equals(r.str("order_accompany_price")) ? 1 : -1;
            sort(found, acc -> sign * State.num(acc, "accompany_price"));
        } else if (r.has("order_accompany_deal_rate")) {
            sort(found, acc -> -State.num(acc, "accompany_deal_rate"));
        } else if (r.has("order_accompany_deal_num")) {
            sort(found, acc -> -State.num(acc, "accompany_deal_num"));
        } else if (r.has("order_member_lontitue")) {
            sort(found, acc -> distance(q.dbl("order_member_latitue", 0), q.dbl("order_member_lontitue", 0), acc));
        }
        JSONArray page = new JSONArray();
        for (JSONObject acc : r.page(found)) {
            page.put(guide(r.state, acc, r));
        }
        return page;
    }

    interface Key {
        double of(JSONObject row);
    }

    static void sort(List<JSONObject> rows, final Key key) {
        Collections.sort(rows, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject a, JSONObject b) {
                return Double.compare(key.of(a), key.of(b));
            }
        });
    }

    /** Metres between a point and a guide's position. */
    static double distance(double lat, double lng, JSONObject acc) {
        return metres(lat, lng, State.num(acc, "accompany_latitue"), State.num(acc, "accompany_lontitue"));
    }

    static double metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static JSONObject member(State state, JSONObject acc) {
        JSONObject member = state.find("users", "member_id", acc.optString("member_id"));
        return member == null ? new JSONObject() : member;
    }

    static List<String> skillIds(JSONObject acc) {
        List<String> ids = new ArrayList<String>();
        JSONArray a = acc.optJSONArray("skill_ids");
        for (int i = 0; a != null && i < a.length(); i++) {
            ids.add(a.optString(i));
        }
        return ids;
    }

    /** The guide's skills, with the fields both the skill tags and the skill lists read. */
    static JSONArray skills(State state, JSONObject acc) {
        JSONArray skills = new JSONArray();
        for (String id : skillIds(acc)) {
            JSONObject s = state.find("skills", "skill_id", id);
            if (s != null) {
                JSONObject skill = State.pick(s, "skill_id", "skill_name", "skill_image", "skill_sn", "skill_cate_id",
                        "skill_cate_name");
                set(skill, "skill_is_recommend", s.optInt("skill_is_recommend"));
                set(skill, "accompany_id", acc.optString("accompany_id"));
                set(skill, "skill_cert_state", "2");
                skills.put(skill);
            }
        }
        return skills;
    }

    /** A guide as the search lists read it (GuideBean, SearchPeiyouBean). */
    static JSONObject guide(State state, JSONObject acc, Request r) {
        JSONObject member = member(state, acc);
        JSONObject g = State.pick(member, MEMBER);
        for (String key : new String[]{"accompany_id", "accompany_introduce", "accompany_deal_num", "accompany_status",
                "accompany_score", "accompany_server_city", "accompany_price", "accompany_price_type",
                "accompany_Praise_rate", "accompany_lontitue", "accompany_latitue", "accompany_guide_state",
                "accompany_ready_state", "accompany_accept_state", "accompany_car_state", "accompany_photograph_state"}) {
            set(g, key, acc.optString(key));
        }
        set(g, "accompany_deal_rate", acc.optInt("accompany_deal_rate"));
        set(g, "member_status", String.valueOf(AccountServices.renzheng(state, member).optInt("member_status")));
        set(g, "renzheng", AccountServices.renzheng(state, member));
        set(g, "accompany_skill", skills(state, acc));
        set(g, "accompany_price_str", acc.optString("accompany_price") + "元/小时");
        set(g, "accompany_Praise_rate_str", acc.optString("accompany_Praise_rate") + "%");
        set(g, "member_sexual", sex(member));
        set(g, "member_sexual_str", sex(member));
        set(g, "URL", HomeServices.SELF + "h5/accompany?id=" + acc.optString("accompany_id"));
        double lat = r.dbl("order_member_latitue", r.dbl("latitue", 0));
        double lng = r.dbl("order_member_lontitue", r.dbl("lontitue", 0));
        set(g, "distance", lat == 0 && lng == 0 ? "" : State.money(distance(lat, lng, acc) / 1000) + "km");
        return g;
    }

    /** A guide as a small card (SkillerBean): home page, same-city lists and visitors; sex as the word. */
    static JSONObject skiller(State state, JSONObject acc) {
        JSONObject member = member(state, acc);
        JSONObject s = State.pick(member, "member_id", "member_nickname", "member_avatar", "member_sexual",
                "member_desc", "member_age");
        for (String key : new String[]{"accompany_id", "accompany_introduce", "accompany_price", "accompany_photo_list"}) {
            set(s, key, acc.optString(key));
        }
        set(s, "member_sexual", sex(member));
        set(s, "accompany_is_recommend", acc.optInt("accompany_is_recommend"));
        set(s, "accompany_isnew", acc.optInt("accompany_isnew"));
        set(s, "accompany_skill", skills(state, acc));
        return s;
    }

    static String education(String code) {
        int i = code.matches("[1-6]") ? Integer.parseInt(code) : -1;
        return i < 0 ? code : EDUCATION[i];
    }

    /** The guide lists show the member's sex as the word ("1" 男, "2" 女, else none). */
    static String sex(JSONObject member) {
        String sex = member.optString("member_sexual");
        return "1".equals(sex) ? "男" : "2".equals(sex) ? "女" : "";
    }

    static Object skillList(State state) {
        JSONArray skills = new JSONArray();
        for (JSONObject s : state.table("skills")) {
            JSONObject skill = State.copy(s);
            set(skill, "skill_is_recommend", s.optInt("skill_is_recommend"));
            skills.put(skill);
        }
        return skills;
    }

    /** Skills grouped by their category (the older skill picker). */
    static Object skillGroups(Request r) {
        JSONArray groups = new JSONArray();
        List<String> cates = new ArrayList<String>();
        for (JSONObject s : r.state.table("skills")) {
            if (!cates.contains(s.optString("skill_cate_id"))) {
                cates.add(s.optString("skill_cate_id"));
            }
        }
        for (String cate : cates) {
            JSONArray list = new JSONArray();
            String name = "";
            for (JSONObject s : r.state.where("skills", "skill_cate_id", cate)) {
                JSONObject skill = State.pick(s, "skill_id", "skill_sn", "skill_cate_id", "skill_name", "skill_add_time");
                set(skill, "skill_cert_state", 0);
                list.put(skill);
                name = s.optString("skill_cate_name");
            }
            groups.put(obj("skill_cate_id", cate, "skill_cate_name", name, "skill_list", list));
        }
        return groups;
    }

    /** A guide's page by the guide's member id; a logged-in viewer other than the guide is noted as a visitor. */
    static Object guideInfo(Request r) {
        String uid = r.need("accompany_uid", "缺少向导");
        JSONObject acc = r.state.get("accompany", "member_id", uid, "向导不存在");
        JSONObject member = member(r.state, acc);
        JSONObject viewer = r.userOrNull();
        if (viewer != null && !uid.equals(viewer.optString("member_id"))) {
            for (JSONObject v : r.state.where("visits", "member_id", uid)) {
                if (v.optString("visitor_id").equals(viewer.optString("member_id"))) {
                    r.state.table("visits").remove(v);
                }
            }
            r.state.insert("visits", "visit_id", obj("member_id", uid, "visitor_id", viewer.optString("member_id"),
                    "time", State.now()));
        }
        JSONObject accompany = State.copy(acc);
        set(accompany, "accompany_skill", skills(r.state, acc));
        set(accompany, "is_foucs", viewer != null && following(r.state, viewer.optString("member_id"), uid) ? 1 : 0);
        JSONArray visitors = new JSONArray();
        List<JSONObject> visits = r.state.where("visits", "member_id", uid);
        for (int i = visits.size() - 1; i >= 0; i--) {
            JSONObject visitor = r.state.find("users", "member_id", visits.get(i).optString("visitor_id"));
            JSONObject visitorGuide = r.state.find("accompany", "member_id", visits.get(i).optString("visitor_id"));
            if (visitor != null) {
                visitors.put(visitorGuide != null ? skiller(r.state, visitorGuide)
                        : State.pick(visitor, "member_id", "member_nickname", "member_avatar", "member_sexual",
                        "member_desc", "member_age"));
            }
        }
        JSONObject profile = AccountServices.profile(r.state, member);
        profile.remove("accompany_skill");
        return obj("accompany", accompany, "member", profile, "visitors", visitors,
                "renzheng", AccountServices.renzheng(r.state, member));
    }

    static boolean following(State state, String memberId, String target) {
        for (JSONObject f : state.where("focus", "member_id", memberId)) {
            if (f.optString("target_member_id").equals(target)) {
                return true;
            }
        }
        return false;
    }

    /** Who visited the member's page, newest first, one page (FriendBean). */
    static Object visitors(Request r) {
        String uid = r.need("accompany_uid", "缺少向导");
        JSONObject viewer = r.userOrNull();
        List<JSONObject> people = new ArrayList<JSONObject>();
        List<JSONObject> visits = r.state.where("visits", "member_id", uid);
        for (int i = visits.size() - 1; i >= 0; i--) {
            JSONObject visitor = r.state.find("users", "member_id", visits.get(i).optString("visitor_id"));
            if (visitor != null) {
                people.add(MessageServices.friend(r.state, visitor, viewer));
            }
        }
        return State.array(r.page(people));
    }

    /** The same-city guide page: banner, newest, nearest and best-rated guides of the city. */
    static Object sameCity(Request r) {
        String city = r.str("city_id");
        final double lat = r.dbl("latitue", 0), lng = r.dbl("lontitue", 0);
        List<JSONObject> guides = new ArrayList<JSONObject>();
        for (JSONObject acc : r.state.table("accompany")) {
            if (city.isEmpty() || city.equals(acc.optString("accompany_server_city"))) {
                guides.add(acc);
            }
        }
        JSONArray banner = new JSONArray(), news = new JSONArray(), near = new JSONArray(), best = new JSONArray();
        for (JSONObject acc : guides) {
            if (acc.optInt("accompany_is_recommend") == 1) {
                banner.put(skiller(r.state, acc));
            }
            if (acc.optInt("accompany_isnew") == 1) {
                news.put(skiller(r.state, acc));
            }
        }
        List<JSONObject> byDistance = new ArrayList<JSONObject>(guides);
        sort(byDistance, acc -> distance(lat, lng, acc));
        for (JSONObject acc : r.page(byDistance)) {
            near.put(skiller(r.state, acc));
        }
        List<JSONObject> byRate = new ArrayList<JSONObject>(guides);
        sort(byRate, acc -> -State.num(acc, "accompany_deal_rate"));
        for (JSONObject acc : r.page(byRate)) {
            best.put(skiller(r.state, acc));
        }
        return obj("banner", banner, "news", news, "fujin", near, "youxuan", best);
    }

    /** Guides ("1"), shops ("2") and open demands ("3") within 50 km of the point; no type: all. */
    static Object near(Request r) {
        double lat = r.dbl("latitue", 0), lng = r.dbl("longitue", 0);
        String type = r.str("type");
        JSONArray guides = new JSONArray(), sellers = new JSONArray(), tours = new JSONArray();
        if (type.isEmpty() || "1".equals(type)) {
            for (JSONObject acc : r.state.table("accompany")) {
                if (distance(lat, lng, acc) <= 50000) {
                    JSONObject g = State.pick(member(r.state, acc), "member_id", "member_avatar", "member_nickname",
                            "member_realname");
                    for (String key : new String[]{"accompany_id", "accompany_latitue", "accompany_lontitue"}) {
                        set(g, key, acc.optString(key));
                    }
                    guides.put(g);
                }
            }
        }
        if (type.isEmpty() || "2".equals(type)) {
            for (JSONObject s : r.state.table("sellers")) {
                if (metres(lat, lng, State.num(s, "seller_latitue"), State.num(s, "seller_lontitue")) <= 50000) {
                    JSONObject seller = State.pick(s, "seller_id", "member_id", "seller_name", "seller_logo",
                            "seller_latitue", "seller_lontitue");
                    JSONObject owner = r.state.find("users", "member_id", s.optString("member_id"));
                    if (owner != null) {
                        for (String key : new String[]{"member_avatar", "member_nickname", "member_realname"}) {
                            set(seller, key, owner.optString(key));
                        }
                    }
                    sellers.put(seller);
                }
            }
        }
        if (type.isEmpty() || "3".equals(type)) {
            for (JSONObject o : r.state.where("torders", "torder_status", OrderServices.OPEN)) {
                if (metres(lat, lng, State.num(o, "latitude"), State.num(o, "longitude")) <= 50000) {
                    JSONObject tour = State.pick(o, "torder_id", "torder_start_point", "torder_end_point", "latitude",
                            "longitude", "member_uid");
                    JSONObject owner = r.state.find("users", "member_id", o.optString("member_uid"));
                    if (owner != null) {
                        for (String key : new String[]{"member_avatar", "member_nickname", "member_realname"}) {
                            set(tour, key, owner.optString(key));
                        }
                    }
                    tours.put(tour);
                }
            }
        }
        return obj("accompanylist", guides, "sellerlist", sellers, "tourlist", tours);
    }
}
