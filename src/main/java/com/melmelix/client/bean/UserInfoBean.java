/*
 * Holds one member profile as text fields plus three lists of nested records, filled through
 * setters and read through getters with no checks in between. The sample block shows the shape it
 * mirrors: flat scalar keys followed by lovetags, lovecitys and accompany_skill as arrays of small
 * objects. Balance, coin, score and rate values are kept as text, so callers parse them before any
 * arithmetic. toString joins every field, lists included, into one line.
 */
package com.melmelix.client.bean;

import java.util.List;

public class UserInfoBean extends BaseBean {
	
	
	
	/**
	 * member_area_id : 
member_coin : 0.000
member_city_id : 2
member_desc : 
member_education : junior
member_avatar : 
member_photo : 
member_deal_rate : 0.000
member_balance : 6816
member_tags : [""]
member_realname : 
member_score : 0.000
member_sexual : male
member_age : 
member_occupation : 
member_phone : 
member_nickname : 
member_province_id : 
member_area_info : 
member_frozen_balance : 0.000
lovetags : [{"label_id":"100000","label_name":"mei"}]
lovecitys : [{"member_id":"","city_id":"1","province_id":"1","city_name":"beijing"}]
accompany_skill : [{"skill_id":"100001","skill_name":"photo"}]
	 */
	

	
	private String member_province_id;
	private String member_desc;
	private String member_deal_rate;
	/**
	 * member_balance, member_frozen_balance, member_coin, member_score and member_deal_rate are
	 * text; the sample has "6816" and "0.000", and new BigDecimal("0.000") keeps the three decimal
	 * places, while comparing those strings as text says nothing about which amount is larger.
	 */
	private String member_balance;
	private String member_realname;
	private String member_education;
	private String member_sexual;
	private String member_avatar;
	private String member_area_id;
	private String member_score;
	private String member_frozen_balance;
	private String member_coin;
	private String member_city_id;
	/**
	 * member_tags is one String, while the sample shows an array for that key; whatever text is
	 * set here is kept whole and is not split into separate tags.
	 */
	private String member_tags;
	private String member_photo;
	private String member_phone;
	private String member_age;
	private String member_occupation;
	private String member_nickname;
	private String member_area_info;
	/**
	 * The three list fields hold LoveBean, CityBean and Skill elements, matching the nested
	 * objects in the sample; each stays null until its setter runs, so check for null before
	 * iterating.
	 */
	private List<LoveBean> lovetags;
	private List<CityBean> lovecitys;
	private List<Skill> accompany_skill;
	
	
	/**
	 * Getters and setters each run in alphabetical order, lists first, and none of them copies,
	 * checks or converts a value; a list getter hands back the same reference it holds, so
	 * changing the returned list changes this bean's list.
	 */
	public List<Skill> getAccompany_skill() {
		return accompany_skill;
	}
	public List<CityBean> getLovecitys() {
		return lovecitys;
	}
	public List<LoveBean> getLovetags() {
		return lovetags;
	}
	public String getMember_age() {
		return member_age;
	}
	public String getMember_area_id() {
		return member_area_id;
	}
	public String getMember_area_info() {
		return member_area_info;
	}
	public String getMember_avatar() {
		return member_avatar;
	}
	public String getMember_balance() {
		return member_balance;
	}
	public String getMember_city_id() {
		return member_city_id;
	}
	public String getMember_coin() {
		return member_coin;
	}
	public String getMember_deal_rate() {
		return member_deal_rate;
	}
	public String getMember_desc() {
		return member_desc;
	}
	public String getMember_education() {
		return member_education;
	}
	public String getMember_frozen_balance() {
		return member_frozen_balance;
	}
	public String getMember_nickname() {
		return member_nickname;
	}
	public String getMember_occupation() {
		return member_occupation;
	}
	public String getMember_phone() {
		return member_phone;
	}
	public String getMember_photo() {
		return member_photo;
	}
	public String getMember_province_id() {
		return member_province_id;
	}
	public String getMember_realname() {
		return member_realname;
	}
	public String getMember_score() {
		return member_score;
	}
	public String getMember_sexual() {
		return member_sexual;
	}
	public String getMember_tags() {
		return member_tags;
	}
	/**
	 * Keeps the caller's list reference rather than a copy, so later changes the caller makes
	 * through that list show up in this bean too.
	 */
	public void setAccompany_skill(List<Skill> accompany_skill) {
		this.accompany_skill = accompany_skill;
	}
	public void setLovecitys(List<CityBean> lovecitys) {
		this.lovecitys = lovecitys;
	}
	public void setLovetags(List<LoveBean> lovetags) {
		this.lovetags = lovetags;
	}
	public void setMember_age(String member_age) {
		this.member_age = member_age;
	}
	public void setMember_area_id(String member_area_id) {
		this.member_area_id = member_area_id;
	}
	public void setMember_area_info(String member_area_info) {
		this.member_area_info = member_area_info;
	}
	public void setMember_avatar(String member_avatar) {
		this.member_avatar = member_avatar;
	}
	public void setMember_balance(String member_balance) {
		this.member_balance = member_balance;
	}
	public void setMember_city_id(String member_city_id) {
		this.member_city_id = member_city_id;
	}
	public void setMember_coin(String member_coin) {
		this.member_coin = member_coin;
	}
	public void setMember_deal_rate(String member_deal_rate) {
		this.member_deal_rate = member_deal_rate;
	}
	public void setMember_desc(String member_desc) {
		this.member_desc = member_desc;
	}
	public void setMember_education(String member_education) {
		this.member_education = member_education;
	}
	public void setMember_frozen_balance(String member_frozen_balance) {
		this.member_frozen_balance = member_frozen_balance;
	}
	public void setMember_nickname(String member_nickname) {
		this.member_nickname = member_nickname;
	}
	public void setMember_occupation(String member_occupation) {
		this.member_occupation = member_occupation;
	}
	public void setMember_phone(String member_phone) {
		this.member_phone = member_phone;
	}
	public void setMember_photo(String member_photo) {
		this.member_photo = member_photo;
	}
	public void setMember_province_id(String member_province_id) {
		this.member_province_id = member_province_id;
	}
	public void setMember_realname(String member_realname) {
		this.member_realname = member_realname;
	}
	public void setMember_score(String member_score) {
		this.member_score = member_score;
	}
	public void setMember_sexual(String member_sexual) {
		this.member_sexual = member_sexual;
	}
	/**
	 * Stores the tags as a single string; a caller holding separate tags must join them into one
	 * value before calling this.
	 */
	public void setMember_tags(String member_tags) {
		this.member_tags = member_tags;
	}
	@Override
	public String toString() {
		// Builds the text by concatenation in declaration order; String fields are wrapped in
		// single quotes and lists are not, and a null field prints as null without failing. For
		// the sample, member_coin "0.000" appears as member_coin='0.000'.
		return "UserInfoBean{" +
				"member_province_id='" + member_province_id + '\'' +
				", member_desc='" + member_desc + '\'' +
				", member_deal_rate='" + member_deal_rate + '\'' +
				", member_balance='" + member_balance + '\'' +
				", member_realname='" + member_realname + '\'' +
				", member_education='" + member_education + '\'' +
				", member_sexual='" + member_sexual + '\'' +
				", member_avatar='" + member_avatar + '\'' +
				", member_area_id='" + member_area_id + '\'' +
				", member_score='" + member_score + '\'' +
				", member_frozen_balance='" + member_frozen_balance + '\'' +
				", member_coin='" + member_coin + '\'' +
				", member_city_id='" + member_city_id + '\'' +
				", member_tags='" + member_tags + '\'' +
				", member_photo='" + member_photo + '\'' +
				", member_phone='" + member_phone + '\'' +
				", member_age='" + member_age + '\'' +
				", member_occupation='" + member_occupation + '\'' +
				", member_nickname='" + member_nickname + '\'' +
				", member_area_info='" + member_area_info + '\'' +
				", lovetags=" + lovetags +
				", lovecitys=" + lovecitys +
				", accompany_skill=" + accompany_skill +
				'}';
	}
}
