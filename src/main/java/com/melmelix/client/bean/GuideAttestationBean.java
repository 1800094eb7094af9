/*
 * Holds one application record in nineteen private String fields, reachable only through setters
 * and getters that store and return values without checks or conversion. The fields fall into
 * accompany_ entries, three IDcard_ entries, and member_ and member_apply_ entries.
 */
package com.melmelix.client.bean;

public class GuideAttestationBean extends BaseBean {

    /**
     * accompany_car_state and accompany_server_lifetime are text, so any code or number in them
     * must be parsed and checked by the caller.
     */
    private String accompany_car_state;
    private String accompany_now_city;
    private String accompany_server_city;
    private String accompany_server_lifetime;
    /**
     * The three IDcard_ values are plain strings, and the class neither checks nor transforms
     * them.
     */
    private String IDcard_back;
    private String IDcard_front;
    private String IDcard_inhand;
    /**
     * member_IDcardno and member_IDcardtype are set separately, so nothing here checks that a
     * number fits its type.
     */
    private String member_IDcardno;
    private String member_IDcardtype;
    /**
     * Both application times are text, so ordering or comparing them needs parsing by the caller.
     */
    private String member_apply_create_time;
    private String member_apply_id;
    /**
     * member_apply_status and member_apply_status_text are independent fields. Changing the status
     * does not update its text, so a caller must set both to keep them in step.
     */
    private String member_apply_status;
    private String member_apply_status_text;
    private String member_apply_type;
    /**
     * If never set, the verify details and verify time getters return null, like every other field
     * here.
     */
    private String member_apply_verify_details;
    private String member_apply_verify_time;
    private String member_area_info;
    /**
     * member_id and member_apply_id are separate identifiers, and the class does not tie one to
     * the other.
     */
    private String member_id;
    private String member_realname;

    public void setAccompany_car_state(String accompany_car_state) {
        this.accompany_car_state = accompany_car_state;
    }

    public void setAccompany_now_city(String accompany_now_city) {
        this.accompany_now_city = accompany_now_city;
    }

    public void setAccompany_server_city(String accompany_server_city) {
        this.accompany_server_city = accompany_server_city;
    }

    public void setAccompany_server_lifetime(String accompany_server_lifetime) {
        this.accompany_server_lifetime = accompany_server_lifetime;
    }

    public void setIDcard_back(String IDcard_back) {
        this.IDcard_back = IDcard_back;
    }

    public void setIDcard_front(String IDcard_front) {
        this.IDcard_front = IDcard_front;
    }

    public void setIDcard_inhand(String IDcard_inhand) {
        this.IDcard_inhand = IDcard_inhand;
    }

    public void setMember_IDcardno(String member_IDcardno) {
        this.member_IDcardno = member_IDcardno;
    }

    public void setMember_IDcardtype(String member_IDcardtype) {
        this.member_IDcardtype = member_IDcardtype;
    }

    public void setMember_apply_create_time(String member_apply_create_time) {
        this.member_apply_create_time = member_apply_create_time;
    }

    public void setMember_apply_id(String member_apply_id) {
        this.member_apply_id = member_apply_id;
    }

    public void setMember_apply_status(String member_apply_status) {
        this.member_apply_status = member_apply_status;
    }

    public void setMember_apply_status_text(String member_apply_status_text) {
        this.member_apply_status_text = member_apply_status_text;
    }

    public void setMember_apply_type(String member_apply_type) {
        this.member_apply_type = member_apply_type;
    }

    public void setMember_apply_verify_details(String member_apply_verify_details) {
        this.member_apply_verify_details = member_apply_verify_details;
    }

    public void setMember_apply_verify_time(String member_apply_verify_time) {
        this.member_apply_verify_time = member_apply_verify_time;
    }

    public void setMember_area_info(String member_area_info) {
        this.member_area_info = member_area_info;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public void setMember_realname(String member_realname) {
        this.member_realname = member_realname;
    }

    /**
     * Getters return the stored reference unchanged. Since Strings are immutable, callers cannot
     * alter this bean's state through the returned values.
     */
    public String getAccompany_car_state() {
        return accompany_car_state;
    }

    public String getAccompany_now_city() {
        return accompany_now_city;
    }

    public String getAccompany_server_city() {
        return accompany_server_city;
    }

    public String getAccompany_server_lifetime() {
        return accompany_server_lifetime;
    }

    public String getIDcard_back() {
        return IDcard_back;
    }

    public String getIDcard_front() {
        return IDcard_front;
    }

    public String getIDcard_inhand() {
        return IDcard_inhand;
    }

    public String getMember_IDcardno() {
        return member_IDcardno;
    }

    public String getMember_IDcardtype() {
        return member_IDcardtype;
    }

    public String getMember_apply_create_time() {
        return member_apply_create_time;
    }

    public String getMember_apply_id() {
        return member_apply_id;
    }

    public String getMember_apply_status() {
        return member_apply_status;
    }

    public String getMember_apply_status_text() {
        return member_apply_status_text;
    }

    public String getMember_apply_type() {
        return member_apply_type;
    }

    public String getMember_apply_verify_details() {
        return member_apply_verify_details;
    }

    public String getMember_apply_verify_time() {
        return member_apply_verify_time;
    }

    public String getMember_area_info() {
        return member_area_info;
    }

    public String getMember_id() {
        return member_id;
    }

    public String getMember_realname() {
        return member_realname;
    }
}
