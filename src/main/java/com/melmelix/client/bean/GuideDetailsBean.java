/*
 * Holds one member's profile as plain String fields plus one list, each read and written only
 * through a matching getter and setter that return or assign the value with no checks, conversion
 * or copying. Every field is null until its setter runs, and no field is derived from another, so
 * setters can be called in any order and a partly filled object can still be read. Beyond these
 * accessors the class adds no behaviour to BaseBean.
 */
package com.melmelix.client.bean;

import java.util.List;

/**
 * Instances are mutable and carry no synchronization, so a getter returns whatever the last setter
 * stored; one object shared between threads needs outside coordination.
 */
public class GuideDetailsBean extends BaseBean {

    /**
     * Kept as text like every id here, so compare ids with equals rather than ==, since two equal
     * values may be different String objects.
     */
    private String member_id;
    private String member_salt;
    private String member_agent;
    private String member_audit_info;
    private String member_alipay_info;
    private String member_nickname;
    private String member_occupation;
    private String member_idcard;
    private String member_comefrom;
    /**
     * Every field in this class is a String, including ones named as rates, balances, scores or
     * counts; arithmetic on any of them needs parsing first and must handle null or text that does
     * not parse.
     */
    private String member_deal_rate;
    private String member_education;
    private String member_xiaofei;
    private String member_shouru;
    private String member_frozen_balance;
    private String member_nums;
    private String member_jifen;
    private String member_score;
    private String member_promotion_code;
    /**
     * The is_ fields are text, not booleans, so a check must compare the string itself; an unset
     * field is null, which matches neither a true nor a false value.
     */
    private String member_is_accompany;
    private String member_is_travel;
    private String member_is_seller;
    /**
     * The area, city and province ids are set independently; nothing here keeps them consistent
     * with each other or with member_area_info.
     */
    private String member_area_id;
    private String member_city_id;
    private String member_province_id;
    private String member_extension_id;
    private String member_desc;
    private String member_password;
    private String member_realname;
    private String member_phone;
    private String member_sexual;
    private String member_age;
    private String member_avatar;
    private String member_coin;
    private String member_balance;
    /**
     * Stored exactly as given with no parsing into a date type, so its format is whatever the
     * caller of the setter supplied.
     */
    private String member_register_time;
    private String member_register_from;
    private String member_register_ip;
    private String member_status;
    private String member_area_info;
    /**
     * This flag lacks the member_ prefix, so its accessors are getIs_fake and setIs_fake.
     */
    private String is_fake;
    private String member_photo;
    private String member_rebank;
    /**
     * Declared as List<?>, so readers get elements typed as Object and must check or cast each
     * one; the setter accepts a list of any element type.
     */
    private List<?> member_photo_list;

    /**
     * Each getter returns its field unchanged, so a value never set comes back as null and callers
     * need their own null checks.
     */
    public String getMember_id() {
        return member_id;
    }

    public String getMember_salt() {
        return member_salt;
    }

    public String getMember_agent() {
        return member_agent;
    }

    public String getMember_audit_info() {
        return member_audit_info;
    }

    public String getMember_alipay_info() {
        return member_alipay_info;
    }

    public String getMember_nickname() {
        return member_nickname;
    }

    public String getMember_occupation() {
        return member_occupation;
    }

    public String getMember_idcard() {
        return member_idcard;
    }

    public String getMember_comefrom() {
        return member_comefrom;
    }

    public String getMember_deal_rate() {
        return member_deal_rate;
    }

    public String getMember_education() {
        return member_education;
    }

    public String getMember_xiaofei() {
        return member_xiaofei;
    }

    public String getMember_shouru() {
        return member_shouru;
    }

    public String getMember_frozen_balance() {
        return member_frozen_balance;
    }

    public String getMember_nums() {
        return member_nums;
    }

    public String getMember_jifen() {
        return member_jifen;
    }

    public String getMember_score() {
        return member_score;
    }

    public String getMember_promotion_code() {
        return member_promotion_code;
    }

    public String getMember_is_accompany() {
        return member_is_accompany;
    }

    public String getMember_is_travel() {
        return member_is_travel;
    }

    public String getMember_is_seller() {
        return member_is_seller;
    }

    public String getMember_area_id() {
        return member_area_id;
    }

    public String getMember_city_id() {
        return member_city_id;
    }

    public String getMember_province_id() {
        return member_province_id;
    }

    public String getMember_extension_id() {
        return member_extension_id;
    }

    public String getMember_desc() {
        return member_desc;
    }

    public String getMember_password() {
        return member_password;
    }

    public String getMember_realname() {
        return member_realname;
    }

    public String getMember_phone() {
        return member_phone;
    }

    public String getMember_sexual() {
        return member_sexual;
    }

    public String getMember_age() {
        return member_age;
    }

    public String getMember_avatar() {
        return member_avatar;
    }

    public String getMember_coin() {
        return member_coin;
    }

    public String getMember_balance() {
        return member_balance;
    }

    public String getMember_register_time() {
        return member_register_time;
    }

    public String getMember_register_from() {
        return member_register_from;
    }

    public String getMember_register_ip() {
        return member_register_ip;
    }

    public String getMember_status() {
        return member_status;
    }

    public String getMember_area_info() {
        return member_area_info;
    }

    public String getIs_fake() {
        return is_fake;
    }

    /**
     * Holds one photo string separate from member_photo_list; no code here keeps the two in step.
     */
    public String getMember_photo() {
        return member_photo;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes through it show up in
     * this object.
     */
    public List<?> getMember_photo_list() {
        return member_photo_list;
    }

    public String getMember_rebank() {
        return member_rebank;
    }

    /**
     * Each setter only assigns: no argument is checked or trimmed, and passing null puts the field
     * back to its unset state.
     */
    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public void setMember_salt(String member_salt) {
        this.member_salt = member_salt;
    }

    public void setMember_agent(String member_agent) {
        this.member_agent = member_agent;
    }

    public void setMember_audit_info(String member_audit_info) {
        this.member_audit_info = member_audit_info;
    }

    public void setMember_alipay_info(String member_alipay_info) {
        this.member_alipay_info = member_alipay_info;
    }

    public void setMember_nickname(String member_nickname) {
        this.member_nickname = member_nickname;
    }

    public void setMember_occupation(String member_occupation) {
        this.member_occupation = member_occupation;
    }

    public void setMember_idcard(String member_idcard) {
        this.member_idcard = member_idcard;
    }

    public void setMember_comefrom(String member_comefrom) {
        this.member_comefrom = member_comefrom;
    }

    public void setMember_deal_rate(String member_deal_rate) {
        this.member_deal_rate = member_deal_rate;
    }

    public void setMember_education(String member_education) {
        this.member_education = member_education;
    }

    public void setMember_xiaofei(String member_xiaofei) {
        this.member_xiaofei = member_xiaofei;
    }

    public void setMember_shouru(String member_shouru) {
        this.member_shouru = member_shouru;
    }

    public void setMember_frozen_balance(String member_frozen_balance) {
        this.member_frozen_balance = member_frozen_balance;
    }

    public void setMember_nums(String member_nums) {
        this.member_nums = member_nums;
    }

    public void setMember_jifen(String member_jifen) {
        this.member_jifen = member_jifen;
    }

    public void setMember_score(String member_score) {
        this.member_score = member_score;
    }

    public void setMember_promotion_code(String member_promotion_code) {
        this.member_promotion_code = member_promotion_code;
    }

    public void setMember_is_accompany(String member_is_accompany) {
        this.member_is_accompany = member_is_accompany;
    }

    public void setMember_is_travel(String member_is_travel) {
        this.member_is_travel = member_is_travel;
    }

    public void setMember_is_seller(String member_is_seller) {
        this.member_is_seller = member_is_seller;
    }

    public void setMember_area_id(String member_area_id) {
        this.member_area_id = member_area_id;
    }

    public void setMember_city_id(String member_city_id) {
        this.member_city_id = member_city_id;
    }

    public void setMember_province_id(String member_province_id) {
        this.member_province_id = member_province_id;
    }

    public void setMember_extension_id(String member_extension_id) {
        this.member_extension_id = member_extension_id;
    }

    public void setMember_desc(String member_desc) {
        this.member_desc = member_desc;
    }

    public void setMember_password(String member_password) {
        this.member_password = member_password;
    }

    public void setMember_realname(String member_realname) {
        this.member_realname = member_realname;
    }

    public void setMember_phone(String member_phone) {
        this.member_phone = member_phone;
    }

    public void setMember_sexual(String member_sexual) {
        this.member_sexual = member_sexual;
    }

    public void setMember_age(String member_age) {
        this.member_age = member_age;
    }

    public void setMember_avatar(String member_avatar) {
        this.member_avatar = member_avatar;
    }

    public void setMember_coin(String member_coin) {
        this.member_coin = member_coin;
    }

    /**
     * Takes the value as text; nothing here checks that it parses as a number or agrees with
     * member_frozen_balance.
     */
    public void setMember_balance(String member_balance) {
        this.member_balance = member_balance;
    }

    /**
     * Overwrites the earlier value outright; setters keep no history and notify nobody, so
     * anything holding an old reading must call the getter again.
     */
    public void setMember_register_time(String member_register_time) {
        this.member_register_time = member_register_time;
    }

    public void setMember_register_from(String member_register_from) {
        this.member_register_from = member_register_from;
    }

    public void setMember_register_ip(String member_register_ip) {
        this.member_register_ip = member_register_ip;
    }

    /**
     * Accepts any string; no set of allowed status values is enforced here.
     */
    public void setMember_status(String member_status) {
        this.member_status = member_status;
    }

    public void setMember_area_info(String member_area_info) {
        this.member_area_info = member_area_info;
    }

    public void setIs_fake(String is_fake) {
        this.is_fake = is_fake;
    }

    public void setMember_photo(String member_photo) {
        this.member_photo = member_photo;
    }

    /**
     * Keeps the caller's list reference, so later edits the caller makes to that list change what
     * getMember_photo_list returns.
     */
    public void setMember_photo_list(List<?> member_photo_list) {
        this.member_photo_list = member_photo_list;
    }

    public void setMember_rebank(String member_rebank) {
        this.member_rebank = member_rebank;
    }
}
