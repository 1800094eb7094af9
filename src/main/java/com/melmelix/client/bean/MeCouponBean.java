/*
 * Holds one coupon record in thirteen String fields, each with a plain getter and setter and no
 * logic, so every value, including amounts, times and status, comes back exactly as it was set,
 * null included. Callers that compute with coupon_deduct or coupon_condition, or that compare the
 * start and end times, must parse the Strings themselves.
 */
package com.melmelix.client.bean;

public class MeCouponBean extends BaseBean {
	private String coupon_condition;
	private String coupon_data_id;
	private String coupon_deduct;
	private String coupon_desc;
	/**
	 * Each time value is stored twice, for example coupon_endtime and coupon_endtime_str, and the
	 * two copies are independent, so changing one is not reflected in the other.
	 */
	private String coupon_endtime;
	private String coupon_endtime_str;
	private String coupon_name;
	private String coupon_starttime;
	private String coupon_starttime_str;
	/**
	 * coupon_status and coupon_status_str are likewise separate; because the status is a String, a
	 * check on it must use equals, since == tests identity, not content.
	 */
	private String coupon_status;
	private String coupon_status_str;
	private String member_id;
	private String type;

	public String getCoupon_condition() {
		return coupon_condition;
	}

	public String getCoupon_data_id() {
		return coupon_data_id;
	}

	/**
	 * Returned as text, so a numeric check between two amounts needs parsing first: as Strings,
	 * "9" sorts after "10".
	 */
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

	public String getCoupon_status() {
		return coupon_status;
	}

	public String getCoupon_status_str() {
		return coupon_status_str;
	}

	public String getMember_id() {
		return member_id;
	}

	public String getType() {
		return type;
	}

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

	public void setCoupon_status(String coupon_status) {
		this.coupon_status = coupon_status;
	}

	public void setCoupon_status_str(String coupon_status_str) {
		this.coupon_status_str = coupon_status_str;
	}

	public void setMember_id(String member_id) {
		this.member_id = member_id;
	}

	public void setType(String type) {
		this.type = type;
	}
}
