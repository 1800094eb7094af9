/*
 * Carries a set of accompany settings as eleven private String fields, reachable only through one
 * getter and one setter each. Values such as the age bounds and the price stay text, and nothing
 * in the class parses, checks or links them.
 */
package com.melmelix.client.bean;

public class OrderSetBean extends	BaseBean {
	private String accompany_accept_state ;
	private String accompany_disturbtime ;
	/**
	 * The max and min age filters are separate strings. Setting one never adjusts the other, so a
	 * min above the max is stored as given.
	 */
	private String accompany_filter_maxage ;
	private String accompany_filter_minage ;
	private String accompany_filter_sex ;
	private String accompany_hidden ;
	private String accompany_latitue ;
	private String accompany_lontitue ;
	/**
	 * accompany_price stays a string, so code comparing prices must parse it first. Compared as
	 * text, "9" sorts after "10".
	 */
	private String accompany_price ;
	private String accompany_sound ;
	private String accompany_wurao ;
	
	/**
	 * Getters return the stored reference and give null for any field never set.
	 */
	public String getAccompany_accept_state() {
		return accompany_accept_state;
	}
	public String getAccompany_disturbtime() {
		return accompany_disturbtime;
	}
	public String getAccompany_filter_maxage() {
		return accompany_filter_maxage;
	}
	public String getAccompany_filter_minage() {
		return accompany_filter_minage;
	}
	public String getAccompany_filter_sex() {
		return accompany_filter_sex;
	}
	public String getAccompany_hidden() {
		return accompany_hidden;
	}
	public String getAccompany_latitue() {
		return accompany_latitue;
	}
	public String getAccompany_lontitue() {
		return accompany_lontitue;
	}
	public String getAccompany_price() {
		return accompany_price;
	}
	public String getAccompany_sound() {
		return accompany_sound;
	}
	public String getAccompany_wurao() {
		return accompany_wurao;
	}
	/**
	 * Setters assign the argument unchanged, including null or empty strings, so a cleared value
	 * is whatever the caller passes.
	 */
	public void setAccompany_accept_state(String accompany_accept_state) {
		this.accompany_accept_state = accompany_accept_state;
	}
	public void setAccompany_disturbtime(String accompany_disturbtime) {
		this.accompany_disturbtime = accompany_disturbtime;
	}
	public void setAccompany_filter_maxage(String accompany_filter_maxage) {
		this.accompany_filter_maxage = accompany_filter_maxage;
	}
	public void setAccompany_filter_minage(String accompany_filter_minage) {
		this.accompany_filter_minage = accompany_filter_minage;
	}
	public void setAccompany_filter_sex(String accompany_filter_sex) {
		this.accompany_filter_sex = accompany_filter_sex;
	}
	public void setAccompany_hidden(String accompany_hidden) {
		this.accompany_hidden = accompany_hidden;
	}
	public void setAccompany_latitue(String accompany_latitue) {
		this.accompany_latitue = accompany_latitue;
	}
	public void setAccompany_lontitue(String accompany_lontitue) {
		this.accompany_lontitue = accompany_lontitue;
	}
	public void setAccompany_price(String accompany_price) {
		this.accompany_price = accompany_price;
	}
	public void setAccompany_sound(String accompany_sound) {
		this.accompany_sound = accompany_sound;
	}
	public void setAccompany_wurao(String accompany_wurao) {
		this.accompany_wurao = accompany_wurao;
	}
	



}
