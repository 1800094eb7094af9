/*
 * Holds bank card details as four text fields and one int, each with a plain getter and setter and
 * no checks.
 */
package com.melmelix.client.bean;

public class YinHangKaBean extends BaseBean {
	private String credit_bankcity;
	private String credit_bankname;
	private String credit_card;
	/**
	 * credit_cardinfo is an int, unlike its sibling fields, so it reads 0 until set and can never
	 * be null.
	 */
	private int credit_cardinfo;
	private String credit_personinfo;
	public String getCredit_bankcity() {
		return credit_bankcity;
	}
	public String getCredit_bankname() {
		return credit_bankname;
	}
	public String getCredit_card() {
		return credit_card;
	}
	public int getCredit_cardinfo() {
		return credit_cardinfo;
	}
	public String getCredit_personinfo() {
		return credit_personinfo;
	}
	public void setCredit_bankcity(String credit_bankcity) {
		this.credit_bankcity = credit_bankcity;
	}
	public void setCredit_bankname(String credit_bankname) {
		this.credit_bankname = credit_bankname;
	}
	public void setCredit_card(String credit_card) {
		this.credit_card = credit_card;
	}
	public void setCredit_cardinfo(int credit_cardinfo) {
		this.credit_cardinfo = credit_cardinfo;
	}
	public void setCredit_personinfo(String credit_personinfo) {
		this.credit_personinfo = credit_personinfo;
	}
	 
	
	
}
