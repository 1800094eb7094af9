/*
 * Holds one coupon record as ten text fields, each with a setter and a getter that store and
 * return the value unchanged, with no validation, parsing or derivation. The fields are public, so
 * code may bypass the accessors, and both routes read and write the same state.
 */
package com.melmelix.client.bean;

public class CouponGoodBean extends BaseBean {

    public String coupon_condition;
    public String coupon_data_id;
    /**
     * coupon_deduct is a String, like coupon_condition above. Any arithmetic on it needs the
     * caller to parse it and to handle null or non-numeric text.
     */
    public String coupon_deduct;
    public String coupon_desc;
    /**
     * The raw and _str forms of each time are independent fields. Setting coupon_endtime leaves
     * coupon_endtime_str unchanged, so a caller that updates one must update the other itself.
     */
    public String coupon_endtime;
    public String coupon_endtime_str;
    public String coupon_name;
    public String coupon_starttime;
    public String coupon_starttime_str;
    public String types;

    public void setCoupon_condition(String coupon_condition) {
        this.coupon_condition = coupon_condition;
    }

    public void setCoupon_data_id(String coupon_data_id) {
        this.coupon_data_id = coupon_data_id;
    }

    public void setCoupon_deduct(String coupon_deduct) {
        this.coupon_deduct = coupon_deduct;
    }

    public void setCoupon_desc(String coupon_desc) {
        this.coupon_desc = coupon_desc;
    }

    public void setCoupon_endtime(String coupon_endtime) {
        this.coupon_endtime = coupon_endtime;
    }

    public void setCoupon_endtime_str(String coupon_endtime_str) {
        this.coupon_endtime_str = coupon_endtime_str;
    }

    public void setCoupon_name(String coupon_name) {
        this.coupon_name = coupon_name;
    }

    public void setCoupon_starttime(String coupon_starttime) {
        this.coupon_starttime = coupon_starttime;
    }

    public void setCoupon_starttime_str(String coupon_starttime_str) {
        this.coupon_starttime_str = coupon_starttime_str;
    }

    public void setTypes(String types) {
        this.types = types;
    }

    public String getCoupon_condition() {
        return coupon_condition;
    }

    public String getCoupon_data_id() {
        return coupon_data_id;
    }

    public String getCoupon_deduct() {
        return coupon_deduct;
    }

    public String getCoupon_desc() {
        return coupon_desc;
    }

    public String getCoupon_endtime() {
        return coupon_endtime;
    }

    public String getCoupon_endtime_str() {
        return coupon_endtime_str;
    }

    public String getCoupon_name() {
        return coupon_name;
    }

    public String getCoupon_starttime() {
        return coupon_starttime;
    }

    public String getCoupon_starttime_str() {
        return coupon_starttime_str;
    }

    public String getTypes() {
        return types;
    }
}
