/*
 * Holds one skill record in twenty-two String fields, each with a plain getter and setter and no
 * logic. Prices, order counts and amounts, scores and times all arrive as text, so a caller must
 * parse them before doing arithmetic or numeric comparison, and null or malformed values pass
 * through unchanged.
 */
package com.melmelix.client.bean;

public class MySkillBean extends BaseBean {
	private String accompany_id;
	/**
	 * is_fake is a String, not a boolean; testing it needs equals, and because an unset field is
	 * null, calling equals on it throws NullPointerException, while a literal-first call returns
	 * false instead.
	 */
	private String is_fake;
	private String member_id;
	/**
	 * member_tagid and tag_id are separate fields; nothing here keeps them equal or links tag_id
	 * to tag_name.
	 */
	private String member_tagid;
	/**
	 * skill_cert_add_time and skill_cert_prove_time have no format imposed here, so ordering or
	 * subtracting them needs parsing by the caller.
	 */
	private String skill_cert_add_time;
	private String skill_cert_city;
	private String skill_cert_description;
	private String skill_cert_id;
	private String skill_cert_img;
	/**
	 * skill_cert_isopen and skill_cert_state are independent text fields; setting one leaves the
	 * other untouched.
	 */
	private String skill_cert_isopen;
	/**
	 * Order count and order money are not derived from each other or from skill_cert_price: a
	 * count of "3" and a price of "50" do not make order money "150" unless the caller sets it.
	 */
	private String skill_cert_order_cnt;
	private String skill_cert_order_money;
	/**
	 * skill_cert_price and skill_cert_price_type are set independently, so code that shows the
	 * price must read both.
	 */
	private String skill_cert_price;
	private String skill_cert_price_type;
	private String skill_cert_prove_time;
	private String skill_cert_state;
	private String skill_id;
	private String skill_name;
	/**
	 * As text, the score compares lexically: "4.5" sorts after "10", so convert it before ranking.
	 */
	private String skill_score;
	private String skill_sn;
	private String tag_id;
	private String tag_name;

	public String getAccompany_id() {
		return accompany_id;
	}

	public String getIs_fake() {
		return is_fake;
	}

	public String getMember_id() {
		return member_id;
	}

	public String getMember_tagid() {
		return member_tagid;
	}

	public String getSkill_cert_add_time() {
		return skill_cert_add_time;
	}

	public String getSkill_cert_city() {
		return skill_cert_city;
	}

	public String getSkill_cert_description() {
		return skill_cert_description;
	}

	public String getSkill_cert_id() {
		return skill_cert_id;
	}

	public String getSkill_cert_img() {
		return skill_cert_img;
	}

	public String getSkill_cert_isopen() {
		return skill_cert_isopen;
	}

	public String getSkill_cert_order_cnt() {
		return skill_cert_order_cnt;
	}

	public String getSkill_cert_order_money() {
		return skill_cert_order_money;
	}

	public String getSkill_cert_price() {
		return skill_cert_price;
	}

	public String getSkill_cert_price_type() {
		return skill_cert_price_type;
	}

	public String getSkill_cert_prove_time() {
		return skill_cert_prove_time;
	}

	public String getSkill_cert_state() {
		return skill_cert_state;
	}

	public String getSkill_id() {
		return skill_id;
	}

	public String getSkill_name() {
		return skill_name;
	}

	public String getSkill_score() {
		return skill_score;
	}

	public String getSkill_sn() {
		return skill_sn;
	}

	public String getTag_id() {
		return tag_id;
	}

	public String getTag_name() {
		return tag_name;
	}

	public void setAccompany_id(String accompany_id) {
		this.accompany_id = accompany_id;
	}

	public void setIs_fake(String is_fake) {
		this.is_fake = is_fake;
	}

	public void setMember_id(String member_id) {
		this.member_id = member_id;
	}

	public void setMember_tagid(String member_tagid) {
		this.member_tagid = member_tagid;
	}

	public void setSkill_cert_add_time(String skill_cert_add_time) {
		this.skill_cert_add_time = skill_cert_add_time;
	}

	public void setSkill_cert_city(String skill_cert_city) {
		this.skill_cert_city = skill_cert_city;
	}

	public void setSkill_cert_description(String skill_cert_description) {
		this.skill_cert_description = skill_cert_description;
	}

	public void setSkill_cert_id(String skill_cert_id) {
		this.skill_cert_id = skill_cert_id;
	}

	public void setSkill_cert_img(String skill_cert_img) {
		this.skill_cert_img = skill_cert_img;
	}

	public void setSkill_cert_isopen(String skill_cert_isopen) {
		this.skill_cert_isopen = skill_cert_isopen;
	}

	public void setSkill_cert_order_cnt(String skill_cert_order_cnt) {
		this.skill_cert_order_cnt = skill_cert_order_cnt;
	}

	public void setSkill_cert_order_money(String skill_cert_order_money) {
		this.skill_cert_order_money = skill_cert_order_money;
	}

	public void setSkill_cert_price(String skill_cert_price) {
		this.skill_cert_price = skill_cert_price;
	}

	public void setSkill_cert_price_type(String skill_cert_price_type) {
		this.skill_cert_price_type = skill_cert_price_type;
	}

	public void setSkill_cert_prove_time(String skill_cert_prove_time) {
		this.skill_cert_prove_time = skill_cert_prove_time;
	}

	public void setSkill_cert_state(String skill_cert_state) {
		this.skill_cert_state = skill_cert_state;
	}

	public void setSkill_id(String skill_id) {
		this.skill_id = skill_id;
	}

	public void setSkill_name(String skill_name) {
		this.skill_name = skill_name;
	}

	public void setSkill_score(String skill_score) {
		this.skill_score = skill_score;
	}

	public void setSkill_sn(String skill_sn) {
		this.skill_sn = skill_sn;
	}

	public void setTag_id(String tag_id) {
		this.tag_id = tag_id;
	}

	/**
	 * Like every setter here, this one only assigns its field, so the order of calls does not
	 * matter.
	 */
	public void setTag_name(String tag_name) {
		this.tag_name = tag_name;
	}

}
