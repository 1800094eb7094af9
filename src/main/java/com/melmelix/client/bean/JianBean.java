/*
 * Holds one record in eight plain fields, each with a getter and a setter that only read or assign
 * it, with no validation or conversion, so a null or malformed value is returned as it was set.
 * Seven fields are Strings, including money and youhui_money, so any arithmetic or comparison
 * needs the caller to parse them first.
 */
package com.melmelix.client.bean;

public class JianBean extends BaseBean {
	private String desc;
	private String id;
	/**
	 * A primitive boolean, so a new instance starts as false until setCheck is called; the
	 * isCheck/setCheck accessor pair gives a bean property named check.
	 */
	private boolean isCheck;
	private String money;
	private String youhui_day;
	private String youhui_desc;
	private String youhui_itime;
	private String youhui_money;

	public String getDesc() {
		return desc;
	}

	public String getId() {
		return id;
	}

	public String getMoney() {
		return money;
	}

	public String getYouhui_day() {
		return youhui_day;
	}

	public String getYouhui_desc() {
		return youhui_desc;
	}

	public String getYouhui_itime() {
		return youhui_itime;
	}

	public String getYouhui_money() {
		return youhui_money;
	}

	public boolean isCheck() {
		return isCheck;
	}

	public void setCheck(boolean isCheck) {
		this.isCheck = isCheck;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public void setYouhui_day(String youhui_day) {
		this.youhui_day = youhui_day;
	}

	public void setYouhui_desc(String youhui_desc) {
		this.youhui_desc = youhui_desc;
	}

	public void setYouhui_itime(String youhui_itime) {
		this.youhui_itime = youhui_itime;
	}

	public void setYouhui_money(String youhui_money) {
		this.youhui_money = youhui_money;
	}

}
