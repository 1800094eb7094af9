/*
 * Maps service names to handlers that read a Request, check it step by step, and either throw Fail
 * with a message or return the answer's data. session stores a fresh token built from state.serial
 * plus the member id, then answers with the profile and that token. profile copies the member row
 * and drops password, tokens and openids. It then adds the member's skill tags, loved tags,
 * favourite cities and verification states, joined from other tables, and skips links whose tag or
 * city row is gone. Logging out, resetting a password and changing a password all blank the stored
 * token.
 */
package com.melmelix.server;

import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

import static com.melmelix.server.State.obj;
import static com.melmelix.server.State.set;

/**
 * Account services of the backend stand-in: SMS codes, register, login (phone, third party, bind),
 * logout, passwords, the member's profile and invitations. Tables: users (seed/account.json;
 * password, token, openids {type: openid} beside the profile fields the app's UserInfoBean reads),
 * member_tags, love_tags, love_cities (Client_Tag.addLoveCity).
 */
public final class AccountServices {

    private static final Pattern PHONE = Pattern.compile("1\\d{10}");
    private static final String[] EDITABLE = {"member_realname", "member_nickname", "member_age", "member_area_info",
            "member_sexual", "member_occupation", "member_education", "member_desc", "member_avatar", "member_tags"};

    private AccountServices() {
    }

    static void register() {
        Services.register("Public_VerifyCode.SendRegCode", r -> sendCode(r, false));
        Services.register("Public_VerifyCode.SendResetPwCode", r -> sendCode(r, true));
        Services.register("Client_VerifyCode.SendResetPwCode", r -> sendCode(r, true));
        Services.register("Public_VerifyCode.SendCreditCode", r -> sendCode(r, null));
        Services.register("Client_VerifyCode.SendBindCode", r -> sendCode(r, null));
        Services.register("Client_Register.go", AccountServices::registerMember);
        Services.register("Client_Login.go", AccountServices::login);
        Services.register("Client_Login.gothird", AccountServices::loginThird);
        Services.register("Client_Login.gobind", AccountServices::bindThird);
        Services.register("Client_Login.Logout", AccountServices::logout);
        Services.register("Client_UpdatePassword.go", AccountServices::resetPassword);
        Services.register("Client_UpdatePassword.xiu", AccountServices::changePassword);
        Services.register("Client_GetUserInfo.go", r -> profile(r.state, r.user()));
        Services.register("Client_UpdateUserInfo.go", AccountServices::updateProfile);
        Services.register("Client_GetUserInfo.share", AccountServices::share);
        Services.register("Client_Tag.addLoveCity", AccountServices::addLoveCity);
    }

    /**
     * Sends a code to the phone: for registration (registered must be false) the phone must be new,
     * for a reset (true) it must be registered; null takes any valid phone.
     */
    static Object sendCode(Request r, Boolean registered) {
        String phone = phone(r);
        boolean known = r.state.find("users", "member_phone", phone) != null;
        if (registered != null && registered && !known) {
            throw new Fail("该手机号尚未注册");
        }
        if (registered != null && !registered && known) {
            throw new Fail("该手机号已注册");
        }
        r.state.sendCode(phone);
        return "验证码已发送";
    }

    static Object registerMember(Request r) {
        String phone = phone(r);
        if (r.state.find("users", "member_phone", phone) != null) {
            throw new Fail("该手机号已注册");
        }
        String password = password(r, "password");
        code(r, phone);
        return session(r.state, newMember(r, phone, password));
    }

    private static JSONObject newMember(Request r, String phone, String password) {
        JSONObject user = r.state.insert("users", "member_id", obj(
                "member_phone", phone, "password", password,
                "member_nickname", "用户" + phone.substring(7), "member_realname", "",
                "member_avatar", r.str("member_avatar"), "member_sexual", "1", "member_age", "", "member_desc", "",
                "member_score", "0", "member_deal_rate", "0", "member_tags", "", "member_education", "",
                "member_occupation", "", "member_photo", "", "member_province_id", "", "member_city_id", "",
                "member_area_id", "", "member_area_info", "", "member_balance", "0.00", "member_frozen_balance", "0.00",
                "member_coin", "0", "member_jifen", "0", "member_shouru", "0.00",
                "member_extension_id", r.str("member_extension_id"), "member_comefrom", r.str("member_comefrom"),
                "member_register_from", r.str("member_register_from"), "jpush_regid", r.str("jpush_regid"),
                "member_register_time", State.now(), "openids", new JSONObject()));
        set(user, "rongyun_id", "u" + user.optString("member_id"));
        return user;
    }

    static Object login(Request r) {
        String phone = phone(r);
        JSONObject user = r.state.find("users", "member_phone", phone);
        if (user == null) {
            throw new Fail("该手机号尚未注册");
        }
        if (!user.optString("password").equals(r.need("password", "请输入密码"))) {
            throw new Fail("密码错误");
        }
        if (r.has("jpush_regid")) {
            set(user, "jpush_regid", r.str("jpush_regid"));
        }
        return session(r.state, user);
    }

    /** Logs in the member bound to the openid of that platform; unbound openids fail (the app then binds). */
    static Object loginThird(Request r) {
        String type = r.need("type", "缺少登录方式");
        String openid = r.need("openid", "缺少第三方账号");
        for (JSONObject user : r.state.table("users")) {
            JSONObject openids = user.optJSONObject("openids");
            if (openids != null && openid.equals(openids.optString(type))) {
                return session(r.state, user);
            }
        }
        throw new Fail("该账号尚未绑定手机号");
    }

    /** Binds the openid to the phone's member (registering it with the password when new) and logs in. */
    static Object bindThird(Request r) {
        String phone = phone(r);
        String type = r.need("type", "缺少登录方式");
        String openid = r.need("openid", "缺少第三方账号");
        code(r, phone);
        JSONObject user = r.state.find("users", "member_phone", phone);
        if (user == null) {
            user = newMember(r, phone, password(r, "password"));
        } else if (r.has("password") && !user.optString("password").equals(r.str("password"))) {
            throw new Fail("密码错误");
        }
        JSONObject openids = user.optJSONObject("openids");
        if (openids == null) {
            openids = new JSONObject();
            set(user, "openids", openids);
        }
        set(openids, type, openid);
        return session(r.state, user);
    }

    static Object logout(Request r) {
        set(r.user(), "token", "");
        return "退出成功";
    }

    static Object resetPassword(Request r) {
        String phone = phone(r);
        JSONObject user = r.state.find("users", "member_phone", phone);
        if (user == null) {
            throw new Fail("该手机号尚未注册");
        }
        String password = password(r, "password");
        code(r, phone);
        set(user, "password", password);
        set(user, "token", "");
        return "密码重置成功";
    }

    static Object changePassword(Request r) {
        JSONObject user = r.user();
        String phone = phone(r);
        if (!phone.equals(user.optString("member_phone"))) {
            throw new Fail("手机号与当前账号不符");
        }
        if (!user.optString("password").equals(r.need("oldpassword", "请输入原密码"))) {
            throw new Fail("原密码错误");
        }
        String password = password(r, "newpassword");
        code(r, phone);
        set(user, "password", password);
        set(user, "token", "");
        return "密码修改成功";
    }

    static Object updateProfile(Request r) {
        JSONObject user = r.user();
        for (String key : EDITABLE) {
            if (r.params.containsKey(key) && !(key.equals("member_avatar") && !r.has(key))) {
                set(user, key, r.str(key));
            }
        }
        // member_city is a city id, or the city name that the older screen's picker sends
        JSONObject city = r.state.find("cities", "area_id", r.str("member_city"));
        if (city == null) {
            city = r.state.find("cities", "area_name", r.str("member_city"));
        }
        if (city != null) {
            set(user, "member_city_id", city.optString("area_id"));
            set(user, "member_province_id", city.optString("province_id"));
        }
        return profile(r.state, user);
    }

    /** Adds a favourite city (love_cities) to the member's profile, which shows at most three. */
    static Object addLoveCity(Request r) {
        String id = r.user().optString("member_id");
        JSONObject city = r.state.get("cities", "area_id", r.need("city_id", "请选择城市"), "城市不存在");
        List<JSONObject> loves = r.state.where("love_cities", "member_id", id);
        for (JSONObject love : loves) {
            if (love.optString("city_id").equals(city.optString("area_id"))) {
                throw new Fail("已添加该城市");
            }
        }
        if (loves.size() >= 3) {
            throw new Fail("最多添加3个城市");
        }
        r.state.table("love_cities").add(obj("member_id", id, "city_id", city.optString("area_id")));
        return "添加成功";
    }

    /** How many members registered with this member as their inviter, and the member's points. */
    static Object share(Request r) {
        JSONObject user = r.user();
        int invited = r.state.where("users", "member_extension_id", user.optString("member_id")).size();
        return obj("person", String.valueOf(invited), "jifen", user.optString("member_jifen", "0"));
    }

    /** A new login token for the member, answered with the profile. */
    static JSONObject session(State state, JSONObject user) {
        set(user, "token", state.serial("tk") + user.optString("member_id"));
        set(user, "rongyun_token", "rt" + user.optString("token"));
        JSONObject answer = profile(state, user);
        set(answer, "token", user.optString("token"));
        set(answer, "rongyun_token", user.optString("rongyun_token"));
        return answer;
    }

    /** The member's profile as the app's UserInfoBean reads it, with the verification states. */
    static JSONObject profile(State state, JSONObject user) {
        JSONObject p = State.copy(user);
        p.remove("password");
        p.remove("token");
        p.remove("rongyun_token");
        p.remove("openids");
        String id = user.optString("member_id");
        JSONArray skills = new JSONArray();
        for (JSONObject t : state.where("member_tags", "member_id", id)) {
            JSONObject tag = state.find("tags", "tag_id", t.optString("tag_id"));
            if (tag != null) {
                skills.put(obj("member_id", id, "tag_id", tag.optString("tag_id"), "tag_name", tag.optString("tag_name"),
                        "skill_id", tag.optString("tag_id"), "skill_name", tag.optString("tag_name")));
            }
        }
        JSONArray loves = new JSONArray();
        for (JSONObject t : state.where("love_tags", "member_id", id)) {
            JSONObject tag = state.find("tags", "tag_id", t.optString("tag_id"));
            if (tag != null) {
                loves.put(obj("skill_id", tag.optString("tag_id"), "skill_name", tag.optString("tag_name")));
            }
        }
        JSONArray cities = new JSONArray();
        for (JSONObject c : state.where("love_cities", "member_id", id)) {
            JSONObject city = state.find("cities", "area_id", c.optString("city_id"));
            if (city != null) {
                cities.put(obj("member_id", id, "city_id", city.optString("area_id"), "province_id",
                        city.optString("province_id"), "city_name", city.optString("area_name")));
            }
        }
        set(p, "accompany_skill", skills);
        set(p, "lovetags", loves);
        set(p, "lovecitys", cities);
        set(p, "renzheng", renzheng(state, user));
        return p;
    }

    /** The member's verification states: 0 none, 1 verified, 2 under review. */
    static JSONObject renzheng(State state, JSONObject user) {
        String id = user.optString("member_id");
        JSONObject audit = latest(state, "audits", id);
        JSONObject guideApply = latest(state, "guide_applies", id);
        JSONObject travel = state.find("travels", "member_id", id);
        return obj("member_status", audit == null ? 0 : audit.optInt("member_apply_status"),
                "accompany_status", state.find("accompany", "member_id", id) != null ? 1
                        : guideApply == null ? 0 : guideApply.optInt("member_apply_status"),
                "travel_status", travel == null ? 0 : travel.optInt("travel_status"),
                "skill_status", state.where("member_tags", "member_id", id).isEmpty() ? 0 : 1,
                "alipay_status", state.find("alipay_accounts", "member_id", id) == null ? 0 : 1,
                "weixin_status", state.find("weixin_binds", "member_id", id) == null ? 0 : 1,
                "account_status", state.find("credit_cards", "member_id", id) == null ? 0 : 1);
    }

    /** The member's last row in the table (by member_id), or null. */
    static JSONObject latest(State state, String table, String memberId) {
        JSONObject last = null;
        for (JSONObject row : state.where(table, "member_id", memberId)) {
            last = row;
        }
        return last;
    }

    static String phone(Request r) {
        String phone = r.need("member_phone", "请输入手机号");
        if (!PHONE.matcher(phone).matches()) {
            throw new Fail("手机号格式不正确");
        }
        return phone;
    }

    private static String password(Request r, String name) {
        String password = r.need(name, "请输入密码");
        if (password.length() < 6) {
            throw new Fail("密码不能少于6位");
        }
        return password;
    }

    private static void code(Request r, String phone) {
        if (!r.state.takeCode(phone, r.need("verifycode", "请输入验证码"))) {
            throw new Fail("验证码错误");
        }
    }
}
