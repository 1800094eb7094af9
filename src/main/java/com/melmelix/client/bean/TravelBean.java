/*
 * Carries a shorter travel record as public String fields that also have getters and setters, so
 * code can reach most values either directly or through an accessor. Values are stored and
 * returned as given, and toString renders a subset of them.
 */
package com.melmelix.client.bean;

public class TravelBean extends BaseBean {
	/**
	 * travel_id 主键
	 * travel_photo 个人或公司头像
	 * travel_name 姓名或公司名
	 * travel_phone 联系方式
	 * travel_linecnt 已发布线路数
	 * travel_servecnt 服务过背包客
	 * travel_manyi 旅行者满意度
	 * travel_company 所属旅行服务公司
	 * travel_adress 地址
	 * travel_desc 介绍

	 * travel_cityname 所属地区
	 */

	public String travel_cityname;
	public String travel_desc;
	public String travel_phone;
	/**
	 * The address field is spelt travel_adress here, unlike travel_address in TraveBean, so moving
	 * data between the two beans needs an explicit mapping for it.
	 */
	public String travel_adress;
	public String travel_company;
	public String travel_photo;
	public String travel_linecnt;
	public String travel_servecnt;
	public String travel_manyi;
	public String travel_id;
	public String travel_name;
	/**
	 * travel_latitue and travel_lontitue have no accessor methods in this class, so they are read
	 * and written only through the public fields.
	 */
	public String travel_latitue;
	public String travel_lontitue;

	public String getTravel_adress() {
		return travel_adress;
	}

	public String getTravel_cityname() {
		return travel_cityname;
	}

	public String getTravel_company() {
		return travel_company;
	}

	public String getTravel_desc() {
		return travel_desc;
	}

	public String getTravel_id() {
		return travel_id;
	}

	public String getTravel_linecnt() {
		return travel_linecnt;
	}

	public String getTravel_manyi() {
		return travel_manyi;
	}

	public String getTravel_name() {
		return travel_name;
	}

	public String getTravel_phone() {
		return travel_phone;
	}

	public String getTravel_photo() {
		return travel_photo;
	}

	public String getTravel_servecnt() {
		return travel_servecnt;
	}

	public void setTravel_adress(String travel_adress) {
		this.travel_adress = travel_adress;
	}

	public void setTravel_cityname(String travel_cityname) {
		this.travel_cityname = travel_cityname;
	}

	public void setTravel_company(String travel_company) {
		this.travel_company = travel_company;
	}

	public void setTravel_desc(String travel_desc) {
		this.travel_desc = travel_desc;
	}

	public void setTravel_id(String travel_id) {
		this.travel_id = travel_id;
	}

	public void setTravel_linecnt(String travel_linecnt) {
		this.travel_linecnt = travel_linecnt;
	}

	public void setTravel_manyi(String travel_manyi) {
		this.travel_manyi = travel_manyi;
	}

	public void setTravel_name(String travel_name) {
		this.travel_name = travel_name;
	}

	public void setTravel_phone(String travel_phone) {
		this.travel_phone = travel_phone;
	}

	public void setTravel_photo(String travel_photo) {
		this.travel_photo = travel_photo;
	}

	public void setTravel_servecnt(String travel_servecnt) {
		this.travel_servecnt = travel_servecnt;
	}

	@Override
	public String toString() {

		// Lists eight of the thirteen fields; desc, phone, adress, latitue and lontitue are left
		// out, so two records that differ only in those print the same text. A null field prints
		// as null.
		return "TravelBean{" + "travel_id='" + travel_id + '\''
				+ ", travel_photo='" + travel_photo + '\'' + ", travel_name='"
				+ travel_name + '\'' + ", travel_company='" + travel_company
				+ '\'' + ", travel_linecnt='" + travel_linecnt + '\''
				+ ", travel_servecnt='" + travel_servecnt + '\''
				+ ", travel_cityname='" + travel_cityname + '\''
				+ ", travel_manyi='" + travel_manyi + '\'' + '}';
	}
}
