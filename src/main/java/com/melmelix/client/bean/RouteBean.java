/*
 * Describes a play entry through its play_ fields, a TravelBean and a price list, and also carries
 * trip-order fields, so one class serves both kinds of record. Prices are strings, and any field
 * left out of the input stays null.
 */
package com.melmelix.client.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RouteBean extends BaseBean {

	public String image_map;
	/**
	 * play_detail_pic and priceBean1s are stored by reference: setters keep the caller's list, and
	 * getters hand back that same list.
	 */
	public List<String> play_detail_pic;
	public String play_id;
	public String play_now_price;
	public String play_original_price;
	public String play_shouye_pic;
	public String play_title;
	public TravelBean trave_info;
	public List<DataPriceBean1> priceBean1s;
	public String getImage_map() {
		return image_map;
	}
	public List<String> getPlay_detail_pic() {
		return play_detail_pic;
	}
	public String getPlay_id() {
		return play_id;
	}
	public String getPlay_now_price() {
		return play_now_price;
	}
	public String getPlay_original_price() {
		return play_original_price;
	}
	public String getPlay_shouye_pic() {
		return play_shouye_pic;
	}
	public String getPlay_title() {
		return play_title;
	}
	public TravelBean getTrave_info() {
		return trave_info;
	}
	public void setImage_map(String image_map) {
		this.image_map = image_map;
	}
	public void setPlay_detail_pic(List<String> play_detail_pic) {
		this.play_detail_pic = play_detail_pic;
	}
	public void setPlay_id(String play_id) {
		this.play_id = play_id;
	}
	public void setPlay_now_price(String play_now_price) {
		this.play_now_price = play_now_price;
	}
	public void setPlay_original_price(String play_original_price) {
		this.play_original_price = play_original_price;
	}
	public void setPlay_shouye_pic(String play_shouye_pic) {
		this.play_shouye_pic = play_shouye_pic;
	}
	public void setPlay_title(String play_title) {
		this.play_title = play_title;
	}
	public void setTrave_info(TravelBean trave_info) {
		this.trave_info = trave_info;
	}
	public List<DataPriceBean1> getPriceBean1s() {
		return priceBean1s;
	}
	public void setPriceBean1s(List<DataPriceBean1> priceBean1s) {
		this.priceBean1s = priceBean1s;
	}
	// Trip-order keys, read by the trip list (fragment.TravelFragment).
	public String torder_id;
	// the trip list shows the state as text; the code comes as torder_status_code
	@SerializedName("torder_status_str")
	public String torder_status;
	/**
	 * torder_status_code has no annotation, so Gson matches it by its field name under default
	 * naming. The text state arrives separately under the key torder_status_str, so the two fields
	 * are filled independently.
	 */
	public String torder_status_code;
	public String torder_start_point;
	public String torder_start_time;
	public String torder_price;
	public String days_hours;
	public String member_avatar;
	public String member_phone;
	public String accompany_name;
	public String num;
	public String URL;
	/**
	 * From here on, the trip-order fields have getters only, apart from the setter for
	 * torder_status. Values get in through direct field writes or through Gson, which sets fields
	 * without calling setters.
	 */
	public String getTorder_id() {
		return torder_id;
	}
	public String getTorder_status() {
		return torder_status;
	}
	public String getTorder_status_code() {
		return torder_status_code;
	}
	public String getTorder_start_point() {
		return torder_start_point;
	}
	public String getTorder_start_time() {
		return torder_start_time;
	}
	public String getTorder_price() {
		return torder_price;
	}
	public String getDays_hours() {
		return days_hours;
	}
	public String getMember_avatar() {
		return member_avatar;
	}
	public String getMember_phone() {
		return member_phone;
	}
	public String getAccompany_name() {
		return accompany_name;
	}
	public String getNum() {
		return num;
	}
	public String getURL() {
		return URL;
	}
	/**
	 * This is the only setter in the trip-order block. It replaces the status text but leaves
	 * torder_status_code untouched, so the two can disagree after a call.
	 */
	public void setTorder_status(String torder_status) {
		this.torder_status = torder_status;
	}
	
}
