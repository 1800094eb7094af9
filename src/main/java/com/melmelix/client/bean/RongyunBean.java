/*
 * Holds a rongyun id, avatar and nickname as public String fields, each also exposed through a
 * plain getter and setter, so reading the field or calling the getter yields the same value.
 */
package com.melmelix.client.bean;

 public class RongyunBean   extends BaseBean{

	public String rongyun_id ;
	public String rongyun_avatar ;
	public String rongyun_nickname ;
	public String getRongyun_avatar() {
		return rongyun_avatar;
	}
	public String getRongyun_id() {
		return rongyun_id;
	}
	public String getRongyun_nickname() {
		return rongyun_nickname;
	}
	public void setRongyun_avatar(String rongyun_avatar) {
		this.rongyun_avatar = rongyun_avatar;
	}
	public void setRongyun_id(String rongyun_id) {
		this.rongyun_id = rongyun_id;
	}
	public void setRongyun_nickname(String rongyun_nickname) {
		this.rongyun_nickname = rongyun_nickname;
	}
	
	
}
