/*
 * Carries one row of mail data as nine String fields with a getter and setter each. It has no
 * logic, so every value stays null until set and is returned exactly as stored.
 */
package com.melmelix.client.bean;

public class SystemMessageListBean {

    private String mail_id;
    private String mail_title;
    private String mail_text;
    /**
     * Both mail_createtime and mail_createtime_str are kept, and nothing here derives one from the
     * other, so each must be set on its own.
     */
    private String mail_createtime;
    /**
     * Likewise mail_read_status and mail_read_status_text are stored separately and can disagree
     * if only one of them is updated.
     */
    private String mail_read_status;
    private String mail_send_menber_id;
    /**
     * The count is a String, so any arithmetic needs parsing by the caller, which must also handle
     * null or non-numeric text.
     */
    private String count;
    private String mail_createtime_str;
    private String mail_read_status_text;

    public String getMail_id() {
        return mail_id;
    }

    public void setMail_id(String mail_id) {
        this.mail_id = mail_id;
    }

    public String getMail_title() {
        return mail_title;
    }

    public void setMail_title(String mail_title) {
        this.mail_title = mail_title;
    }

    public String getMail_text() {
        return mail_text;
    }

    public void setMail_text(String mail_text) {
        this.mail_text = mail_text;
    }

    public String getMail_createtime() {
        return mail_createtime;
    }

    public void setMail_createtime(String mail_createtime) {
        this.mail_createtime = mail_createtime;
    }

    public String getMail_read_status() {
        return mail_read_status;
    }

    public void setMail_read_status(String mail_read_status) {
        this.mail_read_status = mail_read_status;
    }

    public String getMail_send_menber_id() {
        return mail_send_menber_id;
    }

    public void setMail_send_menber_id(String mail_send_menber_id) {
        this.mail_send_menber_id = mail_send_menber_id;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getMail_createtime_str() {
        return mail_createtime_str;
    }

    public void setMail_createtime_str(String mail_createtime_str) {
        this.mail_createtime_str = mail_createtime_str;
    }

    public String getMail_read_status_text() {
        return mail_read_status_text;
    }

    public void setMail_read_status_text(String mail_read_status_text) {
        this.mail_read_status_text = mail_read_status_text;
    }
}
