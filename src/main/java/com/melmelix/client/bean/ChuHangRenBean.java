/*
 * Holds one person entry as String fields plus a boolean selection flag, with plain accessors that
 * store and return values unchanged.
 */
package com.melmelix.client.bean;

/**
 * 出行人列表 实体类
 */

public class ChuHangRenBean extends BaseBean {

    private String member_id;
    /**
     * person_birthday and person_birthday_str are set separately; nothing here derives one from
     * the other, so they can disagree.
     */
    private String person_birthday;
    private String person_birthday_str;
    private String person_cert;
    private String person_id;
    private String person_name;
    private String person_number;
    private String person_phone;
    /**
     * isCheck is not part of the string data: it defaults to false, and its accessors are
     * isCheck() and setCheck(boolean), so under JavaBeans naming the property is called check, not
     * isCheck.
     */
    private boolean isCheck;

    public boolean isCheck() {
        return isCheck;
    }

    public String getMember_id() {
        return member_id;
    }

    public String getPerson_birthday() {
        return person_birthday;
    }

    public String getPerson_birthday_str() {
        return person_birthday_str;
    }

    public String getPerson_cert() {
        return person_cert;
    }

    public String getPerson_id() {
        return person_id;
    }

    public String getPerson_name() {
        return person_name;
    }

    public String getPerson_number() {
        return person_number;
    }

    public String getPerson_phone() {
        return person_phone;
    }

    /**
     * Assigns without this. because the parameter is named check, so it does not shadow the field
     * isCheck.
     */
    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public void setPerson_birthday(String person_birthday) {
        this.person_birthday = person_birthday;
    }

    public void setPerson_birthday_str(String person_birthday_str) {
        this.person_birthday_str = person_birthday_str;
    }

    public void setPerson_cert(String person_cert) {
        this.person_cert = person_cert;
    }

    public void setPerson_id(String person_id) {
        this.person_id = person_id;
    }

    public void setPerson_name(String person_name) {
        this.person_name = person_name;
    }

    public void setPerson_number(String person_number) {
        this.person_number = person_number;
    }

    public void setPerson_phone(String person_phone) {
        this.person_phone = person_phone;
    }
}
