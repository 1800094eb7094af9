/*
 * Holds one activity search result as String fields plus a list of picture strings. Values are set
 * and read only through plain accessors, with no checks or derived values. The activity fields and
 * the member name and avatar fields sit side by side, and no code here links them. Every field
 * that is never set stays null, including the picture list.
 */
package com.melmelix.client.bean;

import java.util.List;

/**
 * tactivity_gather_address is public and has no getter or setter, so it is read and written
 * directly, unlike every other field in this class, which is private.
 */
public class SearchRouteBean {


    /**
     * tactivity_gather_address
     */
    public String tactivity_gather_address;
    /**
     * tactivity_id
     */
    private String tactivity_id;
    /**
     * tactivity_title
     */
    private String tactivity_title;
    /**
     * tactivity_price
     */
    private String tactivity_price;
    /**
     * tactivity_max_people
     */
    private String tactivity_max_people;
    /**
     * tactivity_signup_num
     */
    private String tactivity_signup_num;
    /**
     * tactivity_start_time
     */
    private String tactivity_start_time;
    /**
     * tactivity_end_time
     */
    private String tactivity_end_time;
    /**
     * tactivity_city
     */
    private String tactivity_city;
    /**
     * member_realname
     */
    private String member_realname;
    /**
     * member_nickname
     */
    private String member_nickname;
    /**
     * member_avatar
     */
    private String member_avatar;
    /**
     * tactivity_picture_list
     */
    private List<String> tactivity_picture_list;
    /**
     * URL
     */
    private String URL;


    public String getTactivity_id() {
        return tactivity_id;
    }

    public void setTactivity_id(String tactivity_id) {
        this.tactivity_id = tactivity_id;
    }

    public String getTactivity_title() {
        return tactivity_title;
    }

    public void setTactivity_title(String tactivity_title) {
        this.tactivity_title = tactivity_title;
    }

    public String getTactivity_price() {
        return tactivity_price;
    }

    public void setTactivity_price(String tactivity_price) {
        this.tactivity_price = tactivity_price;
    }

    public String getTactivity_max_people() {
        return tactivity_max_people;
    }

    public void setTactivity_max_people(String tactivity_max_people) {
        this.tactivity_max_people = tactivity_max_people;
    }

    /**
     * The signup count and the maximum number of people are both text. Comparing them as strings
     * goes wrong: "10".compareTo("9") is negative. Parse both to integers before comparing them.
     */
    public String getTactivity_signup_num() {
        return tactivity_signup_num;
    }

    public void setTactivity_signup_num(String tactivity_signup_num) {
        this.tactivity_signup_num = tactivity_signup_num;
    }

    /**
     * The start and end times are independent Strings, and nothing here checks that the start
     * comes before the end.
     */
    public String getTactivity_start_time() {
        return tactivity_start_time;
    }

    public void setTactivity_start_time(String tactivity_start_time) {
        this.tactivity_start_time = tactivity_start_time;
    }

    public String getTactivity_end_time() {
        return tactivity_end_time;
    }

    public void setTactivity_end_time(String tactivity_end_time) {
        this.tactivity_end_time = tactivity_end_time;
    }

    public String getTactivity_city() {
        return tactivity_city;
    }

    public void setTactivity_city(String tactivity_city) {
        this.tactivity_city = tactivity_city;
    }

    public String getMember_realname() {
        return member_realname;
    }

    public void setMember_realname(String member_realname) {
        this.member_realname = member_realname;
    }

    public String getMember_nickname() {
        return member_nickname;
    }

    public void setMember_nickname(String member_nickname) {
        this.member_nickname = member_nickname;
    }

    public String getMember_avatar() {
        return member_avatar;
    }

    public void setMember_avatar(String member_avatar) {
        this.member_avatar = member_avatar;
    }

    /**
     * Returns the stored list reference, not a copy, so changes to the result change this bean. It
     * is null when the list was never set.
     */
    public List<String> getTactivity_picture_list() {
        return tactivity_picture_list;
    }

    /**
     * Stores the caller's list as given, so later edits to that list are visible through the
     * getter.
     */
    public void setTactivity_picture_list(List<String> tactivity_picture_list) {
        this.tactivity_picture_list = tactivity_picture_list;
    }

    public void setURL(String URL) {
        this.URL = URL;
    }

    public String getURL() {
        return URL;
    }
}
