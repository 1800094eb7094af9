/*
 * Public fields only, read and written directly with no accessors; the two int fields start at 0
 * until assigned.
 */
package com.melmelix.client.bean;

public class IMUserBean extends BaseBean {

    public String token;
    public String rongyun_avatar;
    public String userId;
    public String rongyun_nickname;
    public int rongyun_isfocus;
    public String member_id;
    public String rongyun_id;
    public int code;
}
