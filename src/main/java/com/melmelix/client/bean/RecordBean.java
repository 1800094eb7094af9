/*
 * Holds one credit log entry as seventeen private String fields, read and written only through
 * their getters and setters. Counts, ids and the time all stay text, and no field is computed from
 * another. The before, after and num values are each stored exactly as given, with no check that
 * they agree.
 */
package com.melmelix.client.bean;

public class RecordBean extends BaseBean{
	private String credit_log_after_num ;
	private String credit_log_before_num ;
	private String credit_log_change_way ;
	private String credit_log_cityid ;
	private String credit_log_content ;
	private String credit_log_id ;
	/**
	 * credit_log_isfake is a String, not a boolean, so a caller must compare its text; null means
	 * it was never set.
	 */
	private String credit_log_isfake ;
	private String credit_log_member_name ;
	/**
	 * credit_log_num is text, like the before and after values. For example, "100" and "100.00"
	 * are different strings, so equality checks on these fields compare formatting, not amount.
	 */
	private String credit_log_num ;
	private String credit_log_operator_id ;
	private String credit_log_operator_name ;
	private String credit_log_operator_role ;
	private String credit_log_order_sn ;
	private String credit_log_time ;
	private String credit_log_type ;
	private String credit_log_uid ;
	/**
	 * credit_pingtai_num is the only field without the credit_log_ prefix, and its accessors
	 * follow the same plain pattern.
	 */
	private String credit_pingtai_num ;
	/**
	 * Getters return the stored reference unchanged, or null for any field never set.
	 */
	public String getCredit_log_after_num() {
		return credit_log_after_num;
	}
	public String getCredit_log_before_num() {
		return credit_log_before_num;
	}
	public String getCredit_log_change_way() {
		return credit_log_change_way;
	}
	public String getCredit_log_cityid() {
		return credit_log_cityid;
	}
	public String getCredit_log_content() {
		return credit_log_content;
	}
	public String getCredit_log_id() {
		return credit_log_id;
	}
	public String getCredit_log_isfake() {
		return credit_log_isfake;
	}
	public String getCredit_log_member_name() {
		return credit_log_member_name;
	}
	public String getCredit_log_num() {
		return credit_log_num;
	}
	public String getCredit_log_operator_id() {
		return credit_log_operator_id;
	}
	public String getCredit_log_operator_name() {
		return credit_log_operator_name;
	}
	public String getCredit_log_operator_role() {
		return credit_log_operator_role;
	}
	public String getCredit_log_order_sn() {
		return credit_log_order_sn;
	}
	public String getCredit_log_time() {
		return credit_log_time;
	}
	public String getCredit_log_type() {
		return credit_log_type;
	}
	public String getCredit_log_uid() {
		return credit_log_uid;
	}
	public String getCredit_pingtai_num() {
		return credit_pingtai_num;
	}
	/**
	 * Setters assign the argument as is, with no trimming, parsing or null check, so a blank
	 * string is kept as blank.
	 */
	public void setCredit_log_after_num(String credit_log_after_num) {
		this.credit_log_after_num = credit_log_after_num;
	}
	public void setCredit_log_before_num(String credit_log_before_num) {
		this.credit_log_before_num = credit_log_before_num;
	}
	public void setCredit_log_change_way(String credit_log_change_way) {
		this.credit_log_change_way = credit_log_change_way;
	}
	public void setCredit_log_cityid(String credit_log_cityid) {
		this.credit_log_cityid = credit_log_cityid;
	}
	public void setCredit_log_content(String credit_log_content) {
		this.credit_log_content = credit_log_content;
	}
	public void setCredit_log_id(String credit_log_id) {
		this.credit_log_id = credit_log_id;
	}
	public void setCredit_log_isfake(String credit_log_isfake) {
		this.credit_log_isfake = credit_log_isfake;
	}
	public void setCredit_log_member_name(String credit_log_member_name) {
		this.credit_log_member_name = credit_log_member_name;
	}
	public void setCredit_log_num(String credit_log_num) {
		this.credit_log_num = credit_log_num;
	}
	public void setCredit_log_operator_id(String credit_log_operator_id) {
		this.credit_log_operator_id = credit_log_operator_id;
	}
	public void setCredit_log_operator_name(String credit_log_operator_name) {
		this.credit_log_operator_name = credit_log_operator_name;
	}
	public void setCredit_log_operator_role(String credit_log_operator_role) {
		this.credit_log_operator_role = credit_log_operator_role;
	}
	public void setCredit_log_order_sn(String credit_log_order_sn) {
		this.credit_log_order_sn = credit_log_order_sn;
	}
	public void setCredit_log_time(String credit_log_time) {
		this.credit_log_time = credit_log_time;
	}
	public void setCredit_log_type(String credit_log_type) {
		this.credit_log_type = credit_log_type;
	}
	public void setCredit_log_uid(String credit_log_uid) {
		this.credit_log_uid = credit_log_uid;
	}
	public void setCredit_pingtai_num(String credit_pingtai_num) {
		this.credit_pingtai_num = credit_pingtai_num;
	}
}
