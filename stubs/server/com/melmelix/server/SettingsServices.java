package com.melmelix.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import static com.melmelix.server.State.obj;
import static com.melmelix.server.State.set;

/**
 * Settings and verification services of the backend stand-in: the member's tags, real-name check,
 * guide and travel-agency applications (each answered "under review"; a test approves one by
 * editing the state), a guide's order-taking settings, feedback, and file uploads (the service "",
 * sent by http.HttpUtil). Tables (seed/guides.json, seed/account.json): tags, audits, guide_applies,
 * travels, feedback, uploads.
 */
public final class SettingsServices {

    /** Application states (member_apply_status, travel_status): verified, under review. */
    static final String VERIFIED = "1", REVIEWING = "2";
    private static final String[] ORDER_SET = {"accompany_filter_sex", "accompany_filter_minage",
            "accompany_filter_maxage", "accompany_disturbtime", "accompany_sound", "accompany_hidden", "accompany_price",
            "accompany_lontitue", "accompany_latitue", "accompany_wurao"};

    private SettingsServices() {
    }

    static void register() {
        Services.register("Client_Tag.getList", SettingsServices::tags);
        Services.register("Client_Tag.add", r -> saveTags(r, "member_tags", 3));
        Services.register("Client_Tag.addLove", r -> saveTags(r, "love_tags", 5));
        Services.register("Client_MenberAudit.apply", SettingsServices::audit);
        Services.register("Client_MenberAudit.getApplyInfo", r -> last(r, "audits", "尚未提交实名认证"));
        // the older real-name screen reads an empty answer as "never applied" and then lets the member apply
        Services.register("Client_MenberAudit.getLastInfo", r -> {
            JSONObject row = AccountServices.latest(r.state, "audits", r.user().optString("member_id"));
            return row == null ? new JSONObject() : State.copy(row);
        });
        Services.register("Accompany_Apply.Apply", SettingsServices::guideApply);
        Services.register("Accompany_Apply.getApplyInfo", r -> last(r, "guide_applies", "尚未申请向导认证"));
        Services.register("Client_TravelAgent.add", SettingsServices::travelApply);
        Services.register("Client_TravelAgent.getMemberTravelInfo", r -> State.copy(r.state.get("travels", "member_id",
                r.user().optString("member_id"), "尚未申请旅行社认证")));
        Services.register("Accompany_Info.getAccompanySet", r -> State.pick(guide(r), "accompany_accept_state",
                "accompany_disturbtime", "accompany_filter_maxage", "accompany_filter_minage", "accompany_filter_sex",
                "accompany_hidden", "accompany_latitue", "accompany_lontitue", "accompany_price", "accompany_sound",
                "accompany_wurao"));
        Services.register("Accompany_Info.updateAccompanyInfo", SettingsServices::orderSettings);
        Services.register("Client_Feedback.submitFeedBack", r -> {
            JSONObject user = r.user();
            r.state.insert("feedback", "feedback_id", obj("member_id", user.optString("member_id"),
                    "cate_name", r.str("cate_name"), "feedback", r.need("feedback", "请填写反馈内容"),
                    "imagelist", r.str("imagelist"), "time", State.now()));
            return "提交成功";
        });
        Services.register("", SettingsServices::upload);
    }

    /** All tags, and the member's own (me) and interest (love) tags when logged in. */
    static Object tags(Request r) {
        JSONObject user = r.userOrNull();
        JSONArray all = new JSONArray(), me = new JSONArray(), love = new JSONArray();
        for (JSONObject t : r.state.table("tags")) {
            JSONObject tag = State.pick(t, "tag_id", "tag_name", "tag_hot");
            all.put(tag);
            if (user != null && has(r.state, "member_tags", user, t)) {
                me.put(tag);
            }
            if (user != null && has(r.state, "love_tags", user, t)) {
                love.put(tag);
            }
        }
        return obj("all", all, "me", me, "love", love);
    }

    private static boolean has(State state, String table, JSONObject user, JSONObject tag) {
        for (JSONObject t : state.where(table, "member_id", user.optString("member_id"))) {
            if (t.optString("tag_id").equals(tag.optString("tag_id"))) {
                return true;
            }
        }
        return false;
    }

    /** Replaces the member's tags of the table by the ids sent ("4,7"), at most max of them. */
    static Object saveTags(Request r, String table, int max) {
        JSONObject user = r.user();
        List<String> ids = new ArrayList<String>();
        for (String id : r.need("tag_id", "请选择标签").split(",")) {
            r.state.get("tags", "tag_id", id.trim(), "标签不存在");
            if (!ids.contains(id.trim())) {
                ids.add(id.trim());
            }
        }
        if (ids.size() > max) {
            throw new Fail("最多选择" + max + "个标签");
        }
        r.state.table(table).removeAll(r.state.where(table, "member_id", user.optString("member_id")));
        for (String id : ids) {
            r.state.table(table).add(obj("member_id", user.optString("member_id"), "tag_id", id));
        }
        return "保存成功";
    }

    static Object last(Request r, String table, String none) {
        JSONObject row = AccountServices.latest(r.state, table, r.user().optString("member_id"));
        if (row == null) {
            throw new Fail(none);
        }
        return State.copy(row);
    }

    private static JSONObject application(Request r, String table, String type) {
        JSONObject user = r.user();
        JSONObject last = AccountServices.latest(r.state, table, user.optString("member_id"));
        if (last != null && (REVIEWING.equals(last.optString("member_apply_status"))
                || VERIFIED.equals(last.optString("member_apply_status")))) {
            throw new Fail(VERIFIED.equals(last.optString("member_apply_status")) ? "已通过认证" : "认证正在审核中");
        }
        String number = r.need("member_IDcardno", "请输入身份证号");
        if (!number.matches("\\d{17}[\\dXx]")) {
            throw new Fail("身份证号格式不正确");
        }
        return obj("member_id", user.optString("member_id"), "member_apply_type", type,
                "member_IDcardno", number, "member_IDcardtype", "1", "IDcard_front", r.need("IDcard_front", "请上传身份证正面照"),
                "IDcard_back", r.str("IDcard_back"), "IDcard_inhand", r.need("IDcard_inhand", "请上传手持身份证照"),
                "member_realname", r.str("member_realname"), "member_area_info", r.str("member_area_info"),
                "member_apply_status", REVIEWING, "member_apply_status_text", "审核中",
                "member_apply_create_time", State.now(), "member_apply_verify_time", "", "member_apply_verify_details", "");
    }

    static Object audit(Request r) {
        JSONObject row = application(r, "audits", "member");
        if (row.optString("member_realname").isEmpty()) {
            throw new Fail("请输入真实姓名");
        }
        r.state.insert("audits", "member_apply_id", row);
        return "提交成功，等待审核";
    }

    static Object guideApply(Request r) {
        if (r.state.find("accompany", "member_id", r.user().optString("member_id")) != null) {
            throw new Fail("已通过认证");
        }
        JSONObject row = application(r, "guide_applies", "accompany");
        set(row, "accompany_server_city", r.need("server_city_id", "请选择服务城市"));
        set(row, "accompany_now_city", r.str("now_city_id"));
        set(row, "accompany_server_lifetime", r.str("server_lifetime"));
        set(row, "accompany_car_state", r.str("car_state"));
        set(row, "latitue", r.str("latitue"));
        set(row, "lontitue", r.str("lontitue"));
        r.state.insert("guide_applies", "member_apply_id", row);
        return "提交成功，等待审核";
    }

    static Object travelApply(Request r) {
        JSONObject user = r.user();
        JSONObject travel = r.state.find("travels", "member_id", user.optString("member_id"));
        if (travel != null && !"3".equals(travel.optString("travel_status"))) {
            throw new Fail(VERIFIED.equals(travel.optString("travel_status")) ? "已通过认证" : "认证正在审核中");
        }
        if (travel == null) {
            travel = r.state.insert("travels", "travel_id", obj("member_id", user.optString("member_id"),
                    "travel_servecnt", "0", "travel_linecnt", "0", "travel_manyi", "100%", "travel_itime", State.now()));
        }
        set(travel, "travel_name", r.need("travel_name", "请填写旅行社名称"));
        set(travel, "travel_phone", r.need("travel_phone", "请填写联系电话"));
        for (String key : new String[]{"travel_photo", "travel_business_photo", "travel_company", "travel_cityid",
                "travel_cityname", "travel_address", "travel_desc", "travel_agent_phone", "travel_business_number",
                "travel_bank"}) {
            set(travel, key, r.str(key));
        }
        set(travel, "travel_latitue", r.str("latitue"));
        set(travel, "travel_lontitue", r.str("lontitue"));
        set(travel, "travel_status", REVIEWING);
        set(travel, "travel_utime", State.now());
        return "提交成功，等待审核";
    }

    private static JSONObject guide(Request r) {
        return r.state.get("accompany", "member_id", r.user().optString("member_id"), "您还不是认证向导");
    }

    static Object orderSettings(Request r) {
        JSONObject acc = guide(r);
        if (r.has("accompany_filter_minage") && r.has("accompany_filter_maxage")
                && r.num("accompany_filter_minage", 0) > r.num("accompany_filter_maxage", 0)) {
            throw new Fail("年龄范围不正确");
        }
        for (String key : ORDER_SET) {
            if (r.params.containsKey(key)) {
                set(acc, key, r.str(key));
            }
        }
        return "保存成功";
    }

    /** Keeps the uploaded files; answers their addresses, comma separated. */
    static Object upload(Request r) {
        if (r.files.isEmpty()) {
            throw new Fail("没有上传文件");
        }
        List<String> urls = new ArrayList<String>();
        for (Map.Entry<String, byte[]> file : r.files.entrySet()) {
            JSONObject row = r.state.insert("uploads", "upload_id", obj("name", file.getKey(), "size", file.getValue().length,
                    "member_id", r.str("member_id")));
            urls.add(HomeServices.SELF + "uploads/" + row.optString("upload_id") + "/" + file.getKey());
        }
        return OrderServices.join(urls);
    }
}
