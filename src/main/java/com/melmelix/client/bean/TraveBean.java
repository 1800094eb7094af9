/*
 * Holds one travel record as private String fields, filled through setters and read back through
 * getters, with no logic between them. Counts, ids, a percentage and coordinates all arrive and
 * leave as text, so any arithmetic or comparison needs the caller to parse them first. Each field
 * starts as null and keeps whatever a setter last stored. A setter does not check, convert or
 * default anything. The sample block above lists one such record with its keys and example values.
 */
package com.melmelix.client.bean;

public class TraveBean extends BaseBean {
	
	
	/**
	 * travel_id : 100001
member_id :
travel_name : le
travel_photo :
travel_cityname : beijing
travel_desc :
travel_phone :
travel_address :
travel_company :
travel_agent_phone :
travel_servecnt : 2
travel_linecnt : 2
travel_status : normal
travel_business_photo :
travel_business_number : 123489
travel_bank : icbc
travel_percentage : 23.45
travel_province_id : 1
travel_cityid :
travel_lontitue :
travel_latitue :
travel_itime :
travel_utime :
travel_manyi : 0
	 */
	
	

	private String travel_id ;
	/**
	 * Field names are spelt exactly as the keys in the sample record above, underscores included,
	 * so renaming a field breaks its one-to-one match with that key.
	 */
	private String member_id ;
	private String travel_name ;
	private String travel_photo ;
	private String travel_cityname ;
	private String travel_desc ;
	private String travel_phone ;
	private String travel_address ;
	private String travel_company ;
	private String travel_agent_phone ;
	/**
	 * travel_servecnt and travel_linecnt are counts held as text; in the sample both are "2",
	 * which Integer.parseInt turns into 2, while a null value makes parseInt throw
	 * NumberFormatException.
	 */
	private String travel_servecnt ;
	private String travel_linecnt ;
	private String travel_status ;
	private String travel_business_photo ;
	private String travel_business_number ;
	private String travel_bank ;
	/**
	 * Stored as text such as the sample's "23.45"; Double.parseDouble gives 23.45, but comparing
	 * the raw strings orders "100" before "23.45" because text compares character by character.
	 */
	private String travel_percentage ;
	private String travel_province_id ;
	private String travel_cityid ;
	private String travel_lontitue ;
	private String travel_latitue ;
	private String travel_itime ;
	private String travel_utime ;
	private String travel_manyi ;
	
	
	/**
	 * Getters run in alphabetical order by field name rather than declaration order, and each
	 * returns the stored reference unchanged, null until the matching setter has run.
	 */
	public String getMember_id() {
		return member_id;
	}
	public String getTravel_address() {
		return travel_address;
	}
	public String getTravel_agent_phone() {
		return travel_agent_phone;
	}
	public String getTravel_bank() {
		return travel_bank;
	}
	public String getTravel_business_number() {
		return travel_business_number;
	}
	public String getTravel_business_photo() {
		return travel_business_photo;
	}
	public String getTravel_cityid() {
		return travel_cityid;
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
	public String getTravel_itime() {
		return travel_itime;
	}
	public String getTravel_latitue() {
		return travel_latitue;
	}
	public String getTravel_linecnt() {
		return travel_linecnt;
	}
	public String getTravel_lontitue() {
		return travel_lontitue;
	}
	public String getTravel_manyi() {
		return travel_manyi;
	}
	public String getTravel_name() {
		return travel_name;
	}
	/**
	 * Returns the raw text, not a number, so a caller that needs a rate must parse it and handle
	 * null or malformed input itself.
	 */
	public String getTravel_percentage() {
		return travel_percentage;
	}
	public String getTravel_phone() {
		return travel_phone;
	}
	public String getTravel_photo() {
		return travel_photo;
	}
	public String getTravel_province_id() {
		return travel_province_id;
	}
	public String getTravel_servecnt() {
		return travel_servecnt;
	}
	public String getTravel_status() {
		return travel_status;
	}
	public String getTravel_utime() {
		return travel_utime;
	}
	/**
	 * Setters store the argument exactly as given, with no trimming, format check or null guard,
	 * so an empty or malformed value reaches every later reader unchanged.
	 */
	public void setMember_id(String member_id) {
		this.member_id = member_id;
	}
	public void setTravel_address(String travel_address) {
		this.travel_address = travel_address;
	}
	public void setTravel_agent_phone(String travel_agent_phone) {
		this.travel_agent_phone = travel_agent_phone;
	}
	public void setTravel_bank(String travel_bank) {
		this.travel_bank = travel_bank;
	}
	public void setTravel_business_number(String travel_business_number) {
		this.travel_business_number = travel_business_number;
	}
	public void setTravel_business_photo(String travel_business_photo) {
		this.travel_business_photo = travel_business_photo;
	}
	public void setTravel_cityid(String travel_cityid) {
		this.travel_cityid = travel_cityid;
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
	public void setTravel_itime(String travel_itime) {
		this.travel_itime = travel_itime;
	}
	public void setTravel_latitue(String travel_latitue) {
		this.travel_latitue = travel_latitue;
	}
	public void setTravel_linecnt(String travel_linecnt) {
		this.travel_linecnt = travel_linecnt;
	}
	public void setTravel_lontitue(String travel_lontitue) {
		this.travel_lontitue = travel_lontitue;
	}
	public void setTravel_manyi(String travel_manyi) {
		this.travel_manyi = travel_manyi;
	}
	public void setTravel_name(String travel_name) {
		this.travel_name = travel_name;
	}
	/**
	 * Accepts any text, including values that do not parse as a number; the failure only shows up
	 * when a reader later parses it.
	 */
	public void setTravel_percentage(String travel_percentage) {
		this.travel_percentage = travel_percentage;
	}
	public void setTravel_phone(String travel_phone) {
		this.travel_phone = travel_phone;
	}
	public void setTravel_photo(String travel_photo) {
		this.travel_photo = travel_photo;
	}
	public void setTravel_province_id(String travel_province_id) {
		this.travel_province_id = travel_province_id;
	}
	public void setTravel_servecnt(String travel_servecnt) {
		this.travel_servecnt = travel_servecnt;
	}
	public void setTravel_status(String travel_status) {
		this.travel_status = travel_status;
	}
	public void setTravel_utime(String travel_utime) {
		this.travel_utime = travel_utime;
	}
	

	
	
	
	
	
}
