/*
 * Holds one record of mostly text properties plus an int flag and a nested Certification object,
 * each reached through its own getter and setter. Setters store the argument as given and getters
 * return it. Until set, the String fields read null, the int field reads 0 and the nested object
 * reads null. Certification exposes its two int values only through getters, so the outer record
 * holds the reference and replaces it as a whole through setRenzheng.
 */
package com.melmelix.client.model;

import com.melmelix.client.bean.BaseBean;

/**
 * Extends BaseBean with no declared constructor, so a fresh instance has is_jiedan at 0 and every
 * reference field null.
 */
public class SystemRecommendModel extends BaseBean {

	/**
	 * Because this flag is a String, it is tested with equals against "1" or "0". A missing value
	 * stays null, and calling equals on null throws NullPointerException, so put the literal
	 * first, as in "1".equals(getIs_expired()).
	 */
	private String is_expired;  //1已过期  0未过期
	/**
	 * Unlike is_expired, this flag is a primitive int. It can never be null, and an unset instance
	 * reads 0, which cannot be told apart from an explicit 0.
	 */
	private int is_jiedan;
	/**
	 * Latitude and longitude are separate strings that are set independently. Parse each and check
	 * for null before treating them as a position.
	 */
	private String latitude;
	private String longitude;
	private String member_age;
	private String member_avatar;
	private String member_id;
	private String member_nickname;
	private String member_phone;
	private String member_realname;
	private String member_sexual;
	private String member_uid;
	private String torder_city_id;
	private String torder_contact_way;
	private String torder_create_time;
	private String torder_end_point;


	private String torder_filter_car;
	private String torder_filter_conductor;
	private String torder_filter_education;
	private String torder_filter_identify;
	/**
	 * The age bounds are text, so parse them before comparing: "9".compareTo("18") is positive
	 * even though 9 is less than 18.
	 */
	private String torder_filter_maxage;
	private String torder_filter_minage;
	private String torder_filter_occupation;
	private String torder_filter_photograph;
	private String torder_filter_sex;
	private String torder_filter_skill_id;

	/**
	 * Stored as one string; splitting it into ids is left to the reader.
	 */
	private String torder_filter_skill_id_str;


	/**
	 * The identifier is held as a String, so compare it with equals rather than ==.
	 */
	private String torder_id;
	private String torder_isshun;
	private String torder_lingwai_money;
	private String torder_ordersn;

	private String torder_over_time;
	private String torder_remark;
	private String torder_same_person;
	private String torder_skill_id_mark;
	private String torder_start_point;


	/**
	 * The start and over times are unparsed strings. Ordering them with compareTo is chronological
	 * only when both use the same zero-padded format.
	 */
	private String torder_start_time;
	private String torder_type;

	/**
	 * Null until setRenzheng is called, so code that calls getRenzheng().getStatus() must check
	 * for null first.
	 */
	private Certification  renzheng;


	public String getIs_expired() {
		return is_expired;
	}

	public int getIs_jiedan() {
		return is_jiedan;
	}

	public String getLatitude() {
		return latitude;
	}
	public String getLongitude() {
		return longitude;
	}
	public String getMember_age() {
		return member_age;
	}
	public String getMember_avatar() {
		return member_avatar;
	}
	public String getMember_id() {
		return member_id;
	}
	public String getMember_nickname() {
		return member_nickname;
	}
	public String getMember_phone() {
		return member_phone;
	}
	public String getMember_realname() {
		return member_realname;
	}
	public String getMember_sexual() {
		return member_sexual;
	}
	public String getMember_uid() {
		return member_uid;
	}
	public Certification getRenzheng() {
		return renzheng;
	}

	public String getTorder_city_id() {
		return torder_city_id;
	}
	public String getTorder_contact_way() {
		return torder_contact_way;
	}
	public String getTorder_create_time() {
		return torder_create_time;
	}
	public String getTorder_end_point() {
		return torder_end_point;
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
	public String getTorder_id() {
		return torder_id;
	}
	public String getTorder_isshun() {
		return torder_isshun;
	}
	public String getTorder_lingwai_money() {
		return torder_lingwai_money;
	}
	public String getTorder_ordersn() {
		return torder_ordersn;
	}

	public String getTorder_over_time() {
		return torder_over_time;
	}
	public String getTorder_remark() {
		return torder_remark;
	}
	public String getTorder_same_person() {
		return torder_same_person;
	}
	public String getTorder_skill_id_mark() {
		return torder_skill_id_mark;
	}
	public String getTorder_start_point() {
		return torder_start_point;
	}
	public String getTorder_start_time() {
		return torder_start_time;
	}
	public String getTorder_type() {
		return torder_type;
	}

	public void setIs_expired(String is_expired) {
		this.is_expired = is_expired;
	}

	/**
	 * Accepts only an int, so a text value must be parsed by the caller before this is called.
	 */
	public void setIs_jiedan(int is_jiedan) {
		this.is_jiedan = is_jiedan;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}
	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}
	public void setMember_age(String member_age) {
		this.member_age = member_age;
	}
	public void setMember_avatar(String member_avatar) {
		this.member_avatar = member_avatar;
	}
	public void setMember_id(String member_id) {
		this.member_id = member_id;
	}
	public void setMember_nickname(String member_nickname) {
		this.member_nickname = member_nickname;
	}
	public void setMember_phone(String member_phone) {
		this.member_phone = member_phone;
	}
	public void setMember_realname(String member_realname) {
		this.member_realname = member_realname;
	}
	public void setMember_sexual(String member_sexual) {
		this.member_sexual = member_sexual;
	}
	public void setMember_uid(String member_uid) {
		this.member_uid = member_uid;
	}
	/**
	 * Keeps the given reference rather than a copy, so the same Certification object is shared
	 * with whoever passed it in.
	 */
	public void setRenzheng(Certification renzheng) {
		this.renzheng = renzheng;
	}

	public void setTorder_city_id(String torder_city_id) {
		this.torder_city_id = torder_city_id;
	}
	public void setTorder_contact_way(String torder_contact_way) {
		this.torder_contact_way = torder_contact_way;
	}
	public void setTorder_create_time(String torder_create_time) {
		this.torder_create_time = torder_create_time;
	}
	public void setTorder_end_point(String torder_end_point) {
		this.torder_end_point = torder_end_point;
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
	public void setTorder_id(String torder_id) {
		this.torder_id = torder_id;
	}
	public void setTorder_isshun(String torder_isshun) {
		this.torder_isshun = torder_isshun;
	}
	public void setTorder_lingwai_money(String torder_lingwai_money) {
		this.torder_lingwai_money = torder_lingwai_money;
	}
	public void setTorder_ordersn(String torder_ordersn) {
		this.torder_ordersn = torder_ordersn;
	}

	public void setTorder_over_time(String torder_over_time) {
		this.torder_over_time = torder_over_time;
	}
	public void setTorder_remark(String torder_remark) {
		this.torder_remark = torder_remark;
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
	/**
	 * Overwrites the stored type string as given; no other field changes with it.
	 */
	public void setTorder_type(String torder_type) {
		this.torder_type = torder_type;
	}




	/**
	 * Static nested, so it can be created without an outer SystemRecommendModel instance. It
	 * declares no setters and no constructor, so an instance made with new keeps status and level
	 * at 0. They take other values only when something fills the private fields reflectively, such
	 * as a field-based JSON mapper.
	 */
	public static  class Certification {
		private int status;
		private int level;

		/**
		 * Returns the stored int; 0 is also what an unfilled instance reports.
		 */
		public int getStatus() {
			return status;
		}

		public int getLevel() {
			return level;
		}
	}

}
