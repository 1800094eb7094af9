/*
 * Holds one record of text properties, each kept in a private String with a getter that returns it
 * and a setter that overwrites it as given. A new instance reports null everywhere until set, and
 * no method reads another field.
 */
package com.melmelix.client.model;

import com.melmelix.client.bean.BaseBean;

/**
 * Extends BaseBean and declares no constructor, so instances come from the default no-argument
 * constructor.
 */
public class SelectSingPersonModel extends BaseBean {
	/**
	 * The price is text, so parse it, for example with new BigDecimal, before any arithmetic.
	 * Expect null when it was never set.
	 */
	private String accompany_price;


	private String member_age;
	private String member_avatar;
	private String member_desc;
	private String member_id;
	private String member_nickname;
	private String member_occupation;
	/**
	 * Held as text, which keeps leading zeros or a leading plus sign that a numeric type would
	 * drop.
	 */
	private String member_phone;
	private String member_realname;
	private String member_sexual;
	private String member_tags;
	/**
	 * Like member_id, this identifier is a String and must be compared with equals.
	 */
	private String treceive_id;

	public String getAccompany_price() {
		return accompany_price;
	}
	public String getMember_age() {
		return member_age;
	}
	public String getMember_avatar() {
		return member_avatar;
	}
	public String getMember_desc() {
		return member_desc;
	}
	public String getMember_id() {
		return member_id;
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
	public String getMember_realname() {
		return member_realname;
	}
	public String getMember_sexual() {
		return member_sexual;
	}
	public String getMember_tags() {
		return member_tags;
	}
	public String getTreceive_id() {
		return treceive_id;
	}
	public void setAccompany_price(String accompany_price) {
		this.accompany_price = accompany_price;
	}
	public void setMember_age(String member_age) {
		this.member_age = member_age;
	}
	public void setMember_avatar(String member_avatar) {
		this.member_avatar = member_avatar;
	}
	public void setMember_desc(String member_desc) {
		this.member_desc = member_desc;
	}
	public void setMember_id(String member_id) {
		this.member_id = member_id;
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
	public void setMember_realname(String member_realname) {
		this.member_realname = member_realname;
	}
	public void setMember_sexual(String member_sexual) {
		this.member_sexual = member_sexual;
	}
	public void setMember_tags(String member_tags) {
		this.member_tags = member_tags;
	}
	public void setTreceive_id(String treceive_id) {
		this.treceive_id = treceive_id;
	}
}
