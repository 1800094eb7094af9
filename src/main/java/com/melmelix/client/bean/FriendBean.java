/*
 * Read-only member data except is_foucs, which has a setter so a row's follow state can change
 * without reloading the member.
 */
package com.melmelix.client.bean;

/**
 * A member of a focus or visitor list; is_foucs is 1 while the current user follows them.
 */
public class FriendBean extends BaseBean {
    private String member_id;
    private String member_nickname;
    private String member_avatar;
    /**
     * The id used for chat, kept apart from member_id.
     */
    private String rongyun_id;
    private String target_member_id;
    /**
     * An int, so it is 0 by default and a missing value reads as not followed.
     */
    private int is_foucs;

    public String getMember_id() {
        return member_id;
    }

    public String getMember_nickname() {
        return member_nickname;
    }

    public String getMember_avatar() {
        return member_avatar;
    }

    public String getRongyun_id() {
        return rongyun_id;
    }

    public String getTarget_member_id() {
        return target_member_id;
    }

    public int getIs_foucs() {
        return is_foucs;
    }

    public void setIs_foucs(int is_foucs) {
        this.is_foucs = is_foucs;
    }
}
