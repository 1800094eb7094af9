/*
 * Read-only parsed entry. Both picture and avatar are kept because type decides which one is
 * shown, so either may be empty.
 */
package com.melmelix.client.bean;

/**
 * One entry of my collection: the collected item's id and type ("yw" shows the avatar, others
 * the picture), title, author and time.
 */
public class MeCollectBean extends BaseBean {
    /**
     * The collected item's id, kept as a string.
     */
    private String id;
    private String type;
    private String title;
    private String picture;
    private String avatar;
    private String nickname;
    /**
     * The time as the string received, not parsed.
     */
    private String ctimestr;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getPicture() {
        return picture;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getCtimestr() {
        return ctimestr;
    }
}
