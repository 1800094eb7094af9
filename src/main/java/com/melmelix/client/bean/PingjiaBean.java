/*
 * Holds one pingjia record: its text, score and time, the ids that tie it to a goods item, order,
 * seller and member, and the member's nickname and avatar. Fields are public, and each also has a
 * plain getter and setter.
 */
package com.melmelix.client.bean;

public class PingjiaBean extends  BaseBean{
	public String   content ;
	public String   goods_id ;
	public String   guige ;
	public String   itime ;
	public String   member_avatar ;
	public String   member_id ;
	public String   member_nickname ;
	public String   order_id ;
	public String   pingjia_id ;
	/**
	 * score is text, not a number, so code averaging or comparing scores must parse it and handle
	 * null.
	 */
	public String   score ;
	public String   seller_id ;
	/**
	 * Accessors only read or assign the public fields, so a direct field write and a setter call
	 * have the same effect.
	 */
	public String getContent() {
		return content;
	}
	public String getGoods_id() {
		return goods_id;
	}
	public String getGuige() {
		return guige;
	}
	public String getItime() {
		return itime;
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
	public String getOrder_id() {
		return order_id;
	}
	public String getPingjia_id() {
		return pingjia_id;
	}
	public String getScore() {
		return score;
	}
	public String getSeller_id() {
		return seller_id;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setGoods_id(String goods_id) {
		this.goods_id = goods_id;
	}
	public void setGuige(String guige) {
		this.guige = guige;
	}
	public void setItime(String itime) {
		this.itime = itime;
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
	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}
	public void setPingjia_id(String pingjia_id) {
		this.pingjia_id = pingjia_id;
	}
	public void setScore(String score) {
		this.score = score;
	}
	public void setSeller_id(String seller_id) {
		this.seller_id = seller_id;
	}
	
	
}
