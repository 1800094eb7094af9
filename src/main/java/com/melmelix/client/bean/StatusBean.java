/*
 * Holds one member's application record as fifteen strings: identity-document fields, the
 * application's id, type, status and status text, its create and verify times, verify details,
 * area info, member id and name. Each accessor stores or returns its value unchanged, with null
 * meaning never set. The status and its text are set independently, so nothing here keeps them
 * consistent.
 */
package com.melmelix.client.bean;

public class StatusBean extends BaseBean {
    /**
     * Fields starting with IDcard keep that capitalisation in their accessor names, such as
     * getIDcard_back, and a caller must match it exactly.
     */
    private String IDcard_back;
    private String IDcard_front;
    private String IDcard_inhand;
    private String member_IDcardno;
    private String member_IDcardtype;
    /**
     * Create and verify times are strings with no format imposed, so comparing them as text is
     * only meaningful if every value has the same layout and width.
     */
    private String member_apply_create_time;
    private String member_apply_id;
    /**
     * Setting member_apply_status does not update member_apply_status_text, so a caller that
     * changes one must set the other too.
     */
    private String member_apply_status;
    private String member_apply_status_text;
    private String member_apply_type;
    /**
     * member_apply_verify_details is free text with no length or content check here.
     */
    private String member_apply_verify_details;
    private String member_apply_verify_time;
    private String member_area_info;
    /**
     * member_id is independent of member_apply_id; one member id can appear on several records
     * with different application ids.
     */
    private String member_id;
    private String member_realname;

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

    /**
     * Replaces the status only; the time and details fields keep their old values until set
     * separately.
     */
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
}
