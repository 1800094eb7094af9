/*
 * Holds one message record as twelve strings: a count, the id, title, text, type and params, the
 * read status and its text, the create time in two forms, and the sender and member ids. Each
 * accessor stores or returns its value unchanged, with null meaning never set.
 */
package com.melmelix.client.bean;

public class SystemNewBean extends BaseBean {

    /**
     * count is a string on each record, so reading it as a number needs parsing and a plan for
     * null.
     */
    private String count;
    /**
     * mail_createtime and mail_createtime_str are set separately; nothing here converts one into
     * the other or keeps them in step.
     */
    private String mail_createtime;
    private String mail_createtime_str;
    private String mail_id;
    /**
     * mail_params is one string held as given; any structure inside it is read elsewhere.
     */
    private String mail_params;
    private String mail_read_status;
    private String mail_read_status_text;
    private String mail_send_menber_id;
    private String mail_text;
    private String mail_title;
    private String mail_type;
    private String member_id;

    public String getCount() {
        return count;
    }

    public String getMail_createtime() {
        return mail_createtime;
    }

    public String getMail_createtime_str() {
        return mail_createtime_str;
    }

    public String getMail_id() {
        return mail_id;
    }

    public String getMail_params() {
        return mail_params;
    }

    public String getMail_read_status() {
        return mail_read_status;
    }

    public String getMail_read_status_text() {
        return mail_read_status_text;
    }

    /**
     * The getter keeps the field's spelling, so callers must use getMail_send_menber_id exactly.
     */
    public String getMail_send_menber_id() {
        return mail_send_menber_id;
    }

    public String getMail_text() {
        return mail_text;
    }

    public String getMail_title() {
        return mail_title;
    }

    public String getMail_type() {
        return mail_type;
    }

    public String getMember_id() {
        return member_id;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setMail_createtime(String mail_createtime) {
        this.mail_createtime = mail_createtime;
    }

    public void setMail_createtime_str(String mail_createtime_str) {
        this.mail_createtime_str = mail_createtime_str;
    }

    public void setMail_id(String mail_id) {
        this.mail_id = mail_id;
    }

    public void setMail_params(String mail_params) {
        this.mail_params = mail_params;
    }

    /**
     * Changing the read status leaves mail_read_status_text as it was, so both need setting to
     * stay in step.
     */
    public void setMail_read_status(String mail_read_status) {
        this.mail_read_status = mail_read_status;
    }

    public void setMail_read_status_text(String mail_read_status_text) {
        this.mail_read_status_text = mail_read_status_text;
    }

    public void setMail_send_menber_id(String mail_send_menber_id) {
        this.mail_send_menber_id = mail_send_menber_id;
    }

    public void setMail_text(String mail_text) {
        this.mail_text = mail_text;
    }

    public void setMail_title(String mail_title) {
        this.mail_title = mail_title;
    }

    public void setMail_type(String mail_type) {
        this.mail_type = mail_type;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }
}
