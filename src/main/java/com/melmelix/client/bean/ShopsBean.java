/*
 * Holds one seller record as thirty-five text fields, each with a plain getter and setter, so code
 * that fills the object and code that reads it meet only through these accessors. No method
 * checks, trims or converts a value. Each setter stores the reference it is given, null included,
 * and each getter returns whatever was stored last, or null if nothing was. Values that look
 * numeric, such as counts, rates, scores and coordinates, stay as strings here, so a reader that
 * does arithmetic must parse them itself and handle null or non-numeric text.
 */
package com.melmelix.client.bean;

public class ShopsBean extends BaseBean {

    /**
     * goodsnum and ordersnum are strings, so a missing value stays null rather than becoming 0,
     * and a caller that sums or compares them must convert them first.
     */
    private String goodsnum;
    private String member_id;
    private String ordersnum;
    private String seller_addtime;
    private String seller_agent_tel;
    /**
     * The image fields here and below hold text only; nothing in this class loads, checks or
     * resolves them.
     */
    private String seller_aliyun_image;
    /**
     * The area, city and province ids are kept as strings, so text such as a leading zero in
     * "0571" survives exactly as set.
     */
    private String seller_area_id;
    private String seller_area_info;
    private String seller_audit_info;
    private String seller_bl_num;
    private String seller_business_license_img;
    private String seller_categoryid;
    private String seller_city_id;
    private String seller_company_name;
    /**
     * Rate, percentage and score fields have no range check; a value like "4.5" stays the text
     * "4.5" until a caller parses it, and "abc" is stored just as readily.
     */
    private String seller_complain_rate;
    private String seller_deposit;
    private String seller_desc_img;
    private String seller_id;
    /**
     * seller_image_list is a single String, not a collection, so any splitting into separate
     * entries has to happen in the code that reads it.
     */
    private String seller_image_list;
    private String seller_info;
    private String seller_introduce;
    /**
     * seller_latitue and seller_lontitue are set separately, so either can be null while the other
     * holds a value; code using them as a pair must check both.
     */
    private String seller_latitue;
    private String seller_logo;
    private String seller_lontitue;
    private String seller_name;
    private String seller_percentage;
    private String seller_position;
    private String seller_product_info;
    private String seller_province_id;
    private String seller_rdesc_img;
    private String seller_sales;
    private String seller_score;
    /**
     * seller_show_all, seller_state and seller_type are free text with no allowed set enforced
     * here, so comparisons must match the exact stored string.
     */
    private String seller_show_all;
    private String seller_state;
    private String seller_type;

    /**
     * Each getter returns the stored reference directly, so it reads null until the matching
     * setter has run.
     */
    public String getGoodsnum() {
        return goodsnum;
    }

    public String getMember_id() {
        return member_id;
    }

    public String getOrdersnum() {
        return ordersnum;
    }

    public String getSeller_addtime() {
        return seller_addtime;
    }

    public String getSeller_agent_tel() {
        return seller_agent_tel;
    }

    public String getSeller_aliyun_image() {
        return seller_aliyun_image;
    }

    public String getSeller_area_id() {
        return seller_area_id;
    }

    public String getSeller_area_info() {
        return seller_area_info;
    }

    public String getSeller_audit_info() {
        return seller_audit_info;
    }

    public String getSeller_bl_num() {
        return seller_bl_num;
    }

    public String getSeller_business_license_img() {
        return seller_business_license_img;
    }

    public String getSeller_categoryid() {
        return seller_categoryid;
    }

    public String getSeller_city_id() {
        return seller_city_id;
    }

    public String getSeller_company_name() {
        return seller_company_name;
    }

    public String getSeller_complain_rate() {
        return seller_complain_rate;
    }

    public String getSeller_deposit() {
        return seller_deposit;
    }

    public String getSeller_desc_img() {
        return seller_desc_img;
    }

    /**
     * seller_id and member_id are stored independently; nothing here ties one to the other, so
     * they can disagree if set from different sources.
     */
    public String getSeller_id() {
        return seller_id;
    }

    public String getSeller_image_list() {
        return seller_image_list;
    }

    public String getSeller_info() {
        return seller_info;
    }

    public String getSeller_introduce() {
        return seller_introduce;
    }

    /**
     * Returns the raw text; "0" and null are different results, and only the caller decides what
     * either means.
     */
    public String getSeller_latitue() {
        return seller_latitue;
    }

    public String getSeller_logo() {
        return seller_logo;
    }

    public String getSeller_lontitue() {
        return seller_lontitue;
    }

    public String getSeller_name() {
        return seller_name;
    }

    public String getSeller_percentage() {
        return seller_percentage;
    }

    public String getSeller_position() {
        return seller_position;
    }

    public String getSeller_product_info() {
        return seller_product_info;
    }

    public String getSeller_province_id() {
        return seller_province_id;
    }

    public String getSeller_rdesc_img() {
        return seller_rdesc_img;
    }

    public String getSeller_sales() {
        return seller_sales;
    }

    public String getSeller_score() {
        return seller_score;
    }

    public String getSeller_show_all() {
        return seller_show_all;
    }

    public String getSeller_state() {
        return seller_state;
    }

    public String getSeller_type() {
        return seller_type;
    }

    /**
     * Setters overwrite without validation, so the last call wins; setting the same value twice
     * has no further effect.
     */
    public void setGoodsnum(String goodsnum) {
        this.goodsnum = goodsnum;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public void setOrdersnum(String ordersnum) {
        this.ordersnum = ordersnum;
    }

    public void setSeller_addtime(String seller_addtime) {
        this.seller_addtime = seller_addtime;
    }

    public void setSeller_agent_tel(String seller_agent_tel) {
        this.seller_agent_tel = seller_agent_tel;
    }

    public void setSeller_aliyun_image(String seller_aliyun_image) {
        this.seller_aliyun_image = seller_aliyun_image;
    }

    public void setSeller_area_id(String seller_area_id) {
        this.seller_area_id = seller_area_id;
    }

    public void setSeller_area_info(String seller_area_info) {
        this.seller_area_info = seller_area_info;
    }

    public void setSeller_audit_info(String seller_audit_info) {
        this.seller_audit_info = seller_audit_info;
    }

    public void setSeller_bl_num(String seller_bl_num) {
        this.seller_bl_num = seller_bl_num;
    }

    public void setSeller_business_license_img(String seller_business_license_img) {
        this.seller_business_license_img = seller_business_license_img;
    }

    public void setSeller_categoryid(String seller_categoryid) {
        this.seller_categoryid = seller_categoryid;
    }

    public void setSeller_city_id(String seller_city_id) {
        this.seller_city_id = seller_city_id;
    }

    public void setSeller_company_name(String seller_company_name) {
        this.seller_company_name = seller_company_name;
    }

    public void setSeller_complain_rate(String seller_complain_rate) {
        this.seller_complain_rate = seller_complain_rate;
    }

    public void setSeller_deposit(String seller_deposit) {
        this.seller_deposit = seller_deposit;
    }

    public void setSeller_desc_img(String seller_desc_img) {
        this.seller_desc_img = seller_desc_img;
    }

    /**
     * Replacing seller_id leaves every other field untouched, so reusing one instance for another
     * seller means setting all fields again.
     */
    public void setSeller_id(String seller_id) {
        this.seller_id = seller_id;
    }

    /**
     * Stores the whole list as one string, exactly as passed.
     */
    public void setSeller_image_list(String seller_image_list) {
        this.seller_image_list = seller_image_list;
    }

    public void setSeller_info(String seller_info) {
        this.seller_info = seller_info;
    }

    public void setSeller_introduce(String seller_introduce) {
        this.seller_introduce = seller_introduce;
    }

    public void setSeller_latitue(String seller_latitue) {
        this.seller_latitue = seller_latitue;
    }

    public void setSeller_logo(String seller_logo) {
        this.seller_logo = seller_logo;
    }

    public void setSeller_lontitue(String seller_lontitue) {
        this.seller_lontitue = seller_lontitue;
    }

    public void setSeller_name(String seller_name) {
        this.seller_name = seller_name;
    }

    public void setSeller_percentage(String seller_percentage) {
        this.seller_percentage = seller_percentage;
    }

    public void setSeller_position(String seller_position) {
        this.seller_position = seller_position;
    }

    public void setSeller_product_info(String seller_product_info) {
        this.seller_product_info = seller_product_info;
    }

    public void setSeller_province_id(String seller_province_id) {
        this.seller_province_id = seller_province_id;
    }

    public void setSeller_rdesc_img(String seller_rdesc_img) {
        this.seller_rdesc_img = seller_rdesc_img;
    }

    public void setSeller_sales(String seller_sales) {
        this.seller_sales = seller_sales;
    }

    public void setSeller_score(String seller_score) {
        this.seller_score = seller_score;
    }

    public void setSeller_show_all(String seller_show_all) {
        this.seller_show_all = seller_show_all;
    }

    public void setSeller_state(String seller_state) {
        this.seller_state = seller_state;
    }

    /**
     * The class has no locking, so an instance written from one thread and read from another needs
     * coordination outside this class.
     */
    public void setSeller_type(String seller_type) {
        this.seller_type = seller_type;
    }
}
