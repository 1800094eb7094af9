/*
 * Holds a single record of text properties, each one a private String reached only through a
 * matching getter and setter. The setters overwrite the field with the argument as given, and the
 * getters hand back the stored reference. There is no parsing, defaulting or cross-field checking,
 * so values that look like prices, coordinates, ages or times stay as raw text. No call order is
 * needed: a new instance returns null from every getter until the matching setter runs, and each
 * pair touches only its own field.
 */
package com.melmelix.client.model;

import com.melmelix.client.bean.BaseBean;

/**
 * No constructor is declared, so instances come from Java's default no-argument constructor. That
 * leaves every field null, which is also what a getter returns for any property that was never
 * set.
 */
public class OptimalSingleMeModel extends BaseBean {

	/**
	 * Any arithmetic on this value needs Integer.parseInt first. That call throws
	 * NumberFormatException for null or for non-digit text such as "3a".
	 */
	private String num;


	private String accompany_name;
	private String accompany_uid;
	private String is_fake;
	private String is_settle;
	/**
	 * Latitude and longitude are stored as text in two fields that are set independently, so one
	 * can be non-null while the other is null. Double.parseDouble on a null value throws
	 * NullPointerException, so check both before combining them into a position.
	 */
	private String latitude;
	private String longitude;
	private String member_name;
	private String member_uid;
	/**
	 * If this is treated as an amount, new BigDecimal("12.50") parses it with its exact two
	 * decimals. Double arithmetic does not keep them: 0.1 plus 0.2 as doubles gives
	 * 0.30000000000000004.
	 */
	private String price_refund;



	/**
	 * This and the other time fields are opaque strings. Comparing them with compareTo orders by
	 * characters, so "9" sorts after "10". Only values in the same zero-padded format compare in
	 * time order.
	 */
	private String torder_begin_time;
	private String torder_city;
	private String torder_city_id;
	private String torder_complaint_id;
	private String torder_contact_way;
	private String torder_create_time;
	/**
	 * The price and discount fields are independent strings, and nothing here derives one from
	 * another. Any value combined from them, such as a difference, is computed by the caller after
	 * parsing each one and handling either being null.
	 */
	private String torder_detail_price;
	private String torder_discount_amount;
	private String torder_discount_detail;
	private String torder_drive_info;
	private String torder_end_point;
	private String torder_end_time;


	private String torder_evaluation;
	private String torder_evaluation_id;
	private String torder_filter_car;
	private String torder_filter_conductor;
	private String torder_filter_education;
	private String torder_filter_identify;
	/**
	 * The minimum and maximum age bounds are separate strings with no ordering check between them.
	 * Compare them only after parsing, because as text "9" is greater than "18".
	 */
	private String torder_filter_maxage;
	private String torder_filter_minage;
	private String torder_filter_occupation;
	private String torder_filter_photograph;
	private String torder_filter_sex;
	private String torder_filter_skill_id;
	/**
	 * This id string and the skill list below are each stored whole as a single string. Splitting
	 * them into individual ids is done by the code that reads them.
	 */
	private String torder_filter_skill_id_str;


	private String torder_filter_skill_list;
	private String torder_from;
	private String torder_goldcoins;
	/**
	 * The identifier is a String, so comparing two models needs equals. The == operator compares
	 * references and can be false for equal text built separately.
	 */
	private String torder_id;
	private String torder_is_chat;
	private String torder_isshun;
	private String torder_lingwai_money;
	private String torder_message;
	private String torder_ordersn;
	private String torder_out_trade_no;
	private String torder_over_time;
	private String torder_pathlist;
	private String torder_pay_time;
	private String torder_paysn;
	private String torder_paytype;
	private String torder_price;
	private String torder_refund;
	private String torder_remark;
	private String torder_reservation_time;
	private String torder_same_person;
	/**
	 * Under the JavaBeans naming rule, getURL maps to a property named URL, not uRL, because a
	 * name that starts with two capitals keeps its case.
	 */
	private String URL;
	private String torder_skill_id_mark;

	public String getAccompany_name() {
		return accompany_name;
	}
	public String getAccompany_uid() {
		return accompany_uid;
	}
	public String getIs_fake() {
		return is_fake;
	}
	public String getIs_settle() {
		return is_settle;
	}
	public String getLatitude() {
		return latitude;
	}
	public String getLongitude() {
		return longitude;
	}
	public String getMember_name() {
		return member_name;
	}
	public String getMember_uid() {
		return member_uid;
	}
	public String getNum() {
		return num;
	}
	public String getPrice_refund() {
		return price_refund;
	}
	public String getTorder_begin_time() {
		return torder_begin_time;
	}
	public String getTorder_city() {
		return torder_city;
	}
	public String getTorder_city_id() {
		return torder_city_id;
	}
	public String getTorder_complaint_id() {
		return torder_complaint_id;
	}
	public String getTorder_contact_way() {
		return torder_contact_way;
	}
	public String getTorder_create_time() {
		return torder_create_time;
	}
	public String getTorder_detail_price() {
		return torder_detail_price;
	}
	public String getTorder_discount_amount() {
		return torder_discount_amount;
	}
	public String getTorder_discount_detail() {
		return torder_discount_detail;
	}
	public String getTorder_drive_info() {
		return torder_drive_info;
	}
	public String getTorder_end_point() {
		return torder_end_point;
	}
	public String getTorder_end_time() {
		return torder_end_time;
	}
	public String getTorder_evaluation() {
		return torder_evaluation;
	}
	public String getTorder_evaluation_id() {
		return torder_evaluation_id;
	}
	public String getTorder_filter_car() {
		return torder_filter_car;
	}
	public String getTorder_filter_conductor() {
		return torder_filter_conductor;
	}
	public String getTorder_filter_education() {
		return torder_filter_education;
	}
	public String getTorder_filter_identify() {
		return torder_filter_identify;
	}
	public String getTorder_filter_maxage() {
		return torder_filter_maxage;
	}
	public String getTorder_filter_minage() {
		return torder_filter_minage;
	}
	public String getTorder_filter_occupation() {
		return torder_filter_occupation;
	}
	public String getTorder_filter_photograph() {
		return torder_filter_photograph;
	}
	public String getTorder_filter_sex() {
		return torder_filter_sex;
	}
	public String getTorder_filter_skill_id() {
		return torder_filter_skill_id;
	}
	public String getTorder_filter_skill_id_str() {
		return torder_filter_skill_id_str;
	}
	public String getTorder_filter_skill_list() {
		return torder_filter_skill_list;
	}
	public String getTorder_from() {
		return torder_from;
	}
	public String getTorder_goldcoins() {
		return torder_goldcoins;
	}
	public String getTorder_id() {
		return torder_id;
	}
	public String getTorder_is_chat() {
		return torder_is_chat;
	}
	public String getTorder_isshun() {
		return torder_isshun;
	}
	public String getTorder_lingwai_money() {
		return torder_lingwai_money;
	}
	public String getTorder_message() {
		return torder_message;
	}
	public String getTorder_ordersn() {
		return torder_ordersn;
	}
	public String getTorder_out_trade_no() {
		return torder_out_trade_no;
	}
	public String getTorder_over_time() {
		return torder_over_time;
	}
	public String getTorder_pathlist() {
		return torder_pathlist;
	}
	public String getTorder_pay_time() {
		return torder_pay_time;
	}
	public String getTorder_paysn() {
		return torder_paysn;
	}
	public String getTorder_paytype() {
		return torder_paytype;
	}
	public String getTorder_price() {
		return torder_price;
	}


	/**
	 * torder_refund and price_refund are distinct fields with their own setters, so reading one
	 * never reflects a write to the other.
	 */
	public String getTorder_refund() {
		return torder_refund;
	}

	public String getTorder_remark() {
		return torder_remark;
	}
	public String getTorder_reservation_time() {
		return torder_reservation_time;
	}
	public String getTorder_same_person() {
		return torder_same_person;
	}
	public String getTorder_skill_id_mark() {
		return torder_skill_id_mark;
	}
	/**
	 * This reads a field declared further down the class. Java resolves instance fields regardless
	 * of where they appear, so getters can sit above their fields.
	 */
	public String getTorder_start_point() {
		return torder_start_point;
	}
	public String getTorder_start_time() {
		return torder_start_time;
	}
	public String getTorder_status() {
		return torder_status;
	}
	public String getTorder_type() {
		return torder_type;
	}


	/**
	 * These four fields come after the getters that read them. They have no initializers, so their
	 * position has no effect and each starts as null like the rest.
	 */
	private String torder_start_point;
	private String torder_start_time;
	private String torder_status;
	private String torder_type;


	public String getURL() {
		return URL;
	}
	/**
	 * Every setter stores its argument as given, including null or an empty string, and replaces
	 * any earlier value. No other field is touched.
	 */
	public void setAccompany_name(String accompany_name) {
		this.accompany_name = accompany_name;
	}
	public void setAccompany_uid(String accompany_uid) {
		this.accompany_uid = accompany_uid;
	}
	public void setIs_fake(String is_fake) {
		this.is_fake = is_fake;
	}
	public void setIs_settle(String is_settle) {
		this.is_settle = is_settle;
	}
	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}
	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}
	public void setMember_name(String member_name) {
		this.member_name = member_name;
	}
	public void setMember_uid(String member_uid) {
		this.member_uid = member_uid;
	}
	public void setNum(String num) {
		this.num = num;
	}
	public void setPrice_refund(String price_refund) {
		this.price_refund = price_refund;
	}
	/**
	 * Setting one time field does not update any related time field, so the begin, end and over
	 * times can disagree with each other.
	 */
	public void setTorder_begin_time(String torder_begin_time) {
		this.torder_begin_time = torder_begin_time;
	}
	public void setTorder_city(String torder_city) {
		this.torder_city = torder_city;
	}
	public void setTorder_city_id(String torder_city_id) {
		this.torder_city_id = torder_city_id;
	}
	public void setTorder_complaint_id(String torder_complaint_id) {
		this.torder_complaint_id = torder_complaint_id;
	}
	public void setTorder_contact_way(String torder_contact_way) {
		this.torder_contact_way = torder_contact_way;
	}
	public void setTorder_create_time(String torder_create_time) {
		this.torder_create_time = torder_create_time;
	}
	public void setTorder_detail_price(String torder_detail_price) {
		this.torder_detail_price = torder_detail_price;
	}
	public void setTorder_discount_amount(String torder_discount_amount) {
		this.torder_discount_amount = torder_discount_amount;
	}
	public void setTorder_discount_detail(String torder_discount_detail) {
		this.torder_discount_detail = torder_discount_detail;
	}
	public void setTorder_drive_info(String torder_drive_info) {
		this.torder_drive_info = torder_drive_info;
	}
	public void setTorder_end_point(String torder_end_point) {
		this.torder_end_point = torder_end_point;
	}
	public void setTorder_end_time(String torder_end_time) {
		this.torder_end_time = torder_end_time;
	}
	public void setTorder_evaluation(String torder_evaluation) {
		this.torder_evaluation = torder_evaluation;
	}
	public void setTorder_evaluation_id(String torder_evaluation_id) {
		this.torder_evaluation_id = torder_evaluation_id;
	}
	public void setTorder_filter_car(String torder_filter_car) {
		this.torder_filter_car = torder_filter_car;
	}
	public void setTorder_filter_conductor(String torder_filter_conductor) {
		this.torder_filter_conductor = torder_filter_conductor;
	}
	public void setTorder_filter_education(String torder_filter_education) {
		this.torder_filter_education = torder_filter_education;
	}
	public void setTorder_filter_identify(String torder_filter_identify) {
		this.torder_filter_identify = torder_filter_identify;
	}
	public void setTorder_filter_maxage(String torder_filter_maxage) {
		this.torder_filter_maxage = torder_filter_maxage;
	}
	public void setTorder_filter_minage(String torder_filter_minage) {
		this.torder_filter_minage = torder_filter_minage;
	}
	public void setTorder_filter_occupation(String torder_filter_occupation) {
		this.torder_filter_occupation = torder_filter_occupation;
	}
	public void setTorder_filter_photograph(String torder_filter_photograph) {
		this.torder_filter_photograph = torder_filter_photograph;
	}
	public void setTorder_filter_sex(String torder_filter_sex) {
		this.torder_filter_sex = torder_filter_sex;
	}
	public void setTorder_filter_skill_id(String torder_filter_skill_id) {
		this.torder_filter_skill_id = torder_filter_skill_id;
	}
	public void setTorder_filter_skill_id_str(String torder_filter_skill_id_str) {
		this.torder_filter_skill_id_str = torder_filter_skill_id_str;
	}
	public void setTorder_filter_skill_list(String torder_filter_skill_list) {
		this.torder_filter_skill_list = torder_filter_skill_list;
	}
	public void setTorder_from(String torder_from) {
		this.torder_from = torder_from;
	}
	public void setTorder_goldcoins(String torder_goldcoins) {
		this.torder_goldcoins = torder_goldcoins;
	}
	public void setTorder_id(String torder_id) {
		this.torder_id = torder_id;
	}
	public void setTorder_is_chat(String torder_is_chat) {
		this.torder_is_chat = torder_is_chat;
	}
	public void setTorder_isshun(String torder_isshun) {
		this.torder_isshun = torder_isshun;
	}
	public void setTorder_lingwai_money(String torder_lingwai_money) {
		this.torder_lingwai_money = torder_lingwai_money;
	}
	public void setTorder_message(String torder_message) {
		this.torder_message = torder_message;
	}
	public void setTorder_ordersn(String torder_ordersn) {
		this.torder_ordersn = torder_ordersn;
	}
	public void setTorder_out_trade_no(String torder_out_trade_no) {
		this.torder_out_trade_no = torder_out_trade_no;
	}
	public void setTorder_over_time(String torder_over_time) {
		this.torder_over_time = torder_over_time;
	}
	public void setTorder_pathlist(String torder_pathlist) {
		this.torder_pathlist = torder_pathlist;
	}
	public void setTorder_pay_time(String torder_pay_time) {
		this.torder_pay_time = torder_pay_time;
	}
	public void setTorder_paysn(String torder_paysn) {
		this.torder_paysn = torder_paysn;
	}
	public void setTorder_paytype(String torder_paytype) {
		this.torder_paytype = torder_paytype;
	}
	public void setTorder_price(String torder_price) {
		this.torder_price = torder_price;
	}
	public void setTorder_refund(String torder_refund) {
		this.torder_refund = torder_refund;
	}

	public void setTorder_remark(String torder_remark) {
		this.torder_remark = torder_remark;
	}
	public void setTorder_reservation_time(String torder_reservation_time) {
		this.torder_reservation_time = torder_reservation_time;
	}
	public void setTorder_same_person(String torder_same_person) {
		this.torder_same_person = torder_same_person;
	}
	public void setTorder_skill_id_mark(String torder_skill_id_mark) {
		this.torder_skill_id_mark = torder_skill_id_mark;
	}
	public void setTorder_start_point(String torder_start_point) {
		this.torder_start_point = torder_start_point;
	}
	public void setTorder_start_time(String torder_start_time) {
		this.torder_start_time = torder_start_time;
	}
	public void setTorder_status(String torder_status) {
		this.torder_status = torder_status;
	}
	public void setTorder_type(String torder_type) {
		this.torder_type = torder_type;
	}
	/**
	 * The parameter uRL differs from the field URL only in case. Java names are case-sensitive, so
	 * the unqualified assignment writes the field and this. is not needed.
	 */
	public void setURL(String uRL) {
		URL = uRL;
	}



}
