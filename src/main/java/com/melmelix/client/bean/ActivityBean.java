/*
 * Holds one parsed list entry, read through getters. Only torder_ordersn and recevier_id are
 * public and can be written after parsing.
 */
package com.melmelix.client.bean;

import java.util.List;

/**
 * One group activity of the user's activity list (Client_Activity.getuseractivitylist) with its
 * organiser. torder_ordersn and recevier_id are filled in by the detail page before evaluating.
 */
public class ActivityBean extends BaseBean {
    private String tactivity_title;
    /**
     * Start and end times are kept as the strings received, not parsed into dates.
     */
    private String tactivity_start_time;
    private String tactivity_end_time;
    private String tactivity_gather_address;
    /**
     * The people limit, price and signup count are strings too, so any arithmetic must parse them
     * first.
     */
    private String tactivity_max_people;
    private String tactivity_price;
    private String tactivity_signup_num;
    /**
     * Has no default list, so it stays null if the parser sets none.
     */
    private List<String> tactivity_picture_list;
    private String member_avatar;
    private String member_nickname;
    private String URL;
    /**
     * Public and with no getter; callers read and write these two fields directly.
     */
    public String torder_ordersn;
    public String recevier_id;

    public String getTactivity_title() {
        return tactivity_title;
    }

    public String getTactivity_start_time() {
        return tactivity_start_time;
    }

    public String getTactivity_end_time() {
        return tactivity_end_time;
    }

    public String getTactivity_gather_address() {
        return tactivity_gather_address;
    }

    public String getTactivity_max_people() {
        return tactivity_max_people;
    }

    public String getTactivity_price() {
        return tactivity_price;
    }

    public String getTactivity_signup_num() {
        return tactivity_signup_num;
    }

    public List<String> getTactivity_picture_list() {
        return tactivity_picture_list;
    }

    public String getMember_avatar() {
        return member_avatar;
    }

    public String getMember_nickname() {
        return member_nickname;
    }

    public String getURL() {
        return URL;
    }
}
