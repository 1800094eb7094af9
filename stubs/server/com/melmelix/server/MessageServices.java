package com.melmelix.server;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import static com.melmelix.server.State.obj;
import static com.melmelix.server.State.set;

/**
 * Message and social services of the backend stand-in: the member's mail (system 0, trip 1,
 * discount 4, review 5) with unread counts, follows, and the chat (IM) identity of members. Other
 * services send mail through {@link #mail}. Tables (seed/messages.json): mails, focus.
 */
public final class MessageServices {

    private MessageServices() {
    }

    static void register() {
        Services.register("Client_Mail.getMailList", r -> mails(r, null));
        Services.register("Client_Mail.getMailListNew", r -> mails(r, r.need("mail_type", "缺少消息类型")));
        Services.register("Client_Mail.getMailUnRead", r -> obj("count", String.valueOf(unread(r, null))));
        Services.register("Client_Mail.getMailUnReadcnt", r -> obj("system", String.valueOf(unread(r, "0")),
                "tour", String.valueOf(unread(r, "1")), "youhui", String.valueOf(unread(r, "4")),
                "pingjia", String.valueOf(unread(r, "5"))));
        Services.register("Client_Mail.readAllMail", r -> {
            for (JSONObject m : r.state.where("mails", "member_id", r.user().optString("member_id"))) {
                set(m, "mail_read_status", "1");
            }
            return obj("count", "0");
        });
        Services.register("Public_Chat.addFocus", MessageServices::follow);
        Services.register("Public_Chat.delteFocus", MessageServices::unfollow);
        Services.register("Public_Chat.getFocusList", MessageServices::follows);
        Services.register("Public_Chat.getMemberChatId", MessageServices::chatIdentity);
        Services.register("Public_Chat.getMemberChatData", MessageServices::chatIdentity);
        Services.register("Client_Collect.getList", MessageServices::collects);
    }

    /** Sends a mail of the type to the member. */
    static void mail(State state, String memberId, String type, String title, String text) {
        if (!memberId.isEmpty()) {
            state.insert("mails", "mail_id", obj("member_id", memberId, "mail_type", type, "mail_title", title,
                    "mail_text", text, "mail_createtime", State.now(), "mail_read_status", "0", "mail_params", "",
                    "mail_send_menber_id", "0"));
        }
    }

    private static List<JSONObject> mine(Request r, String type) {
        List<JSONObject> found = new ArrayList<JSONObject>();
        for (JSONObject m : r.state.where("mails", "member_id", r.user().optString("member_id"))) {
            if (type == null || type.equals(m.optString("mail_type"))) {
                found.add(m);
            }
        }
        return found;
    }

    private static int unread(Request r, String type) {
        int n = 0;
        for (JSONObject m : mine(r, type)) {
            n += "0".equals(m.optString("mail_read_status")) ? 1 : 0;
        }
        return n;
    }

    /** The member's mail of the type, newest first, one page; the mail shown is then read. */
    static Object mails(Request r, String type) {
        List<JSONObject> all = mine(r, type);
        List<JSONObject> newest = new ArrayList<JSONObject>();
        for (int i = all.size() - 1; i >= 0; i--) {
            newest.add(all.get(i));
        }
        List<JSONObject> page = new ArrayList<JSONObject>();
        for (JSONObject m : r.page(newest)) {
            JSONObject shown = State.copy(m);
            set(shown, "mail_createtime_str", m.optString("mail_createtime"));
            set(shown, "mail_read_status_text", "0".equals(m.optString("mail_read_status")) ? "未读" : "已读");
            set(shown, "count", String.valueOf(all.size()));
            page.add(shown);
            set(m, "mail_read_status", "1");
        }
        return State.array(page);
    }

    static Object follow(Request r) {
        JSONObject user = r.user();
        String target = r.need("target_member_id", "缺少关注对象");
        r.state.get("users", "member_id", target, "用户不存在");
        if (target.equals(user.optString("member_id"))) {
            throw new Fail("不能关注自己");
        }
        if (GuideServices.following(r.state, user.optString("member_id"), target)) {
            throw new Fail("已经关注过了");
        }
        r.state.insert("focus", "focus_id", obj("member_id", user.optString("member_id"), "target_member_id", target,
                "time", State.now()));
        return "关注成功";
    }

    static Object unfollow(Request r) {
        String me = r.user().optString("member_id");
        String target = r.need("target_member_id", "缺少关注对象");
        for (JSONObject f : r.state.where("focus", "member_id", me)) {
            if (f.optString("target_member_id").equals(target)) {
                r.state.table("focus").remove(f);
                return "取消关注成功";
            }
        }
        throw new Fail("尚未关注该用户");
    }

    /** Whom the member (focus_id, else the caller) follows, one page (FriendBean). */
    static Object follows(Request r) {
        JSONObject viewer = r.user();
        String whose = r.has("focus_id") ? r.str("focus_id") : viewer.optString("member_id");
        List<JSONObject> people = new ArrayList<JSONObject>();
        for (JSONObject f : r.state.where("focus", "member_id", whose)) {
            JSONObject target = r.state.find("users", "member_id", f.optString("target_member_id"));
            if (target != null) {
                people.add(friend(r.state, target, viewer));
            }
        }
        return State.array(r.page(people));
    }

    /**
     * The member's favourites, newest first, one page (MeCollectBean): the route or goods title and
     * picture, and the guide or seller who offers it.
     */
    static Object collects(Request r) {
        List<JSONObject> rows = new ArrayList<JSONObject>();
        List<JSONObject> mine = r.state.where("collects", "member_id", r.user().optString("member_id"));
        for (int i = mine.size() - 1; i >= 0; i--) {
            JSONObject c = mine.get(i);
            JSONObject row = obj("id", c.optString("id"), "type", c.optString("type"), "ctimestr", c.optString("time"));
            if ("sp".equals(c.optString("type"))) {
                JSONObject goods = r.state.find("goods", "goods_id", c.optString("id"));
                JSONObject seller = goods == null ? null : r.state.find("sellers", "seller_id", goods.optString("seller_id"));
                if (goods == null || seller == null) {
                    continue;
                }
                set(row, "title", goods.optString("goodname"));
                set(row, "picture", goods.optJSONArray("goodsimg") == null ? "" : goods.optJSONArray("goodsimg").optString(0));
                set(row, "nickname", seller.optString("seller_name"));
                set(row, "avatar", seller.optString("seller_logo"));
            } else {
                JSONObject play = "yw".equals(c.optString("type")) ? r.state.find("plays", "play_id", c.optString("id")) : null;
                JSONObject guide = play == null ? null : r.state.find("users", "member_id", play.optString("member_id"));
                if (guide == null) {
                    continue;
                }
                set(row, "title", play.optString("play_title"));
                set(row, "picture", play.optString("play_shouye_pic"));
                set(row, "nickname", guide.optString("member_nickname"));
                set(row, "avatar", guide.optString("member_avatar"));
            }
            rows.add(row);
        }
        return State.array(r.page(rows));
    }

    /** A member as a friend row: chat id and whether the viewer follows them. */
    static JSONObject friend(State state, JSONObject member, JSONObject viewer) {
        JSONObject f = State.pick(member, "member_id", "member_nickname", "member_avatar", "rongyun_id");
        set(f, "target_member_id", member.optString("member_id"));
        set(f, "is_foucs", viewer != null && GuideServices.following(state, viewer.optString("member_id"),
                member.optString("member_id")) ? 1 : 0);
        return f;
    }

    /** The chat identity of a member, by member id or chat id. */
    static Object chatIdentity(Request r) {
        String target = r.need("target_member_id", "缺少聊天对象");
        JSONObject member = r.state.find("users", "member_id", target);
        if (member == null) {
            member = r.state.get("users", "rongyun_id", target, "用户不存在");
        }
        JSONObject viewer = r.userOrNull();
        return obj("member_id", member.optString("member_id"), "userId", member.optString("rongyun_id"),
                "rongyun_id", member.optString("rongyun_id"), "rongyun_nickname", member.optString("member_nickname"),
                "rongyun_avatar", member.optString("member_avatar"), "rongyun_isfocus", viewer != null
                        && GuideServices.following(r.state, viewer.optString("member_id"), member.optString("member_id")) ? 1 : 0,
                "code", 200);
    }
}
