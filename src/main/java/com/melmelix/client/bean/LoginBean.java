/*
 * Read-only except member_nickname, which is public with no getter and so is read and written
 * directly.
 */
package com.melmelix.client.bean;

/**
 * The logged-in member a register or login answer carries, with the IM id and token.
 */
public class LoginBean extends BaseBean {
    private String member_id;
    public String member_nickname;
    private String member_phone;
    private String member_avatar;
    /**
     * The app's session token; rongyun_token below is the token for the IM service.
     */
    private String token;
    private String rongyun_id;
    private String rongyun_token;

    public String getMember_id() {
        return member_id;
    }

    public String getMember_phone() {
        return member_phone;
    }

    public String getMember_avatar() {
        return member_avatar;
    }

    public String getToken() {
        return token;
    }

    public String getRongyun_id() {
        return rongyun_id;
    }

    public String getRongyun_token() {
        return rongyun_token;
    }
}
