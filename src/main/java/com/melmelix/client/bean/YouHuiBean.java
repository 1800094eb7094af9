/*
 * Pairs a description with an integer amount; money reads 0 until setMoney runs.
 */
package com.melmelix.client.bean;

public class YouHuiBean extends BaseBean{
	private	String desc;
	private int money;
	public String getDesc() {
		return desc;
	}
	public int getMoney() {
		return money;
	}
	public void setDesc(String desc) {
		this.desc = desc;
	}
	public void setMoney(int money) {
		this.money = money;
	}
	
}
