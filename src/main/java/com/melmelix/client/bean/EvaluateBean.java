/*
 * Holds one evaluation entry as five public String fields, with matching accessors that store and
 * return values as given.
 */
package com.melmelix.client.bean;

public class EvaluateBean  extends BaseBean{

    public String color;
    public String content;
    /**
     * itime is kept as text, so any ordering or date formatting is left to the caller, who must
     * parse it and allow for null.
     */
    public String itime;
    public String member_avatar;
    public String member_nickname;

    public void setColor(String color) {
        this.color = color;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setItime(String itime) {
        this.itime = itime;
    }

    public void setMember_avatar(String member_avatar) {
        this.member_avatar = member_avatar;
    }

    public void setMember_nickname(String member_nickname) {
        this.member_nickname = member_nickname;
    }

    public String getColor() {
        return color;
    }

    public String getContent() {
        return content;
    }

    public String getItime() {
        return itime;
    }

    public String getMember_avatar() {
        return member_avatar;
    }

    public String getMember_nickname() {
        return member_nickname;
    }
}
