/*
 * Holds seven status codes as private ints with plain getters and setters.
 */
package com.melmelix.client.bean;

public class RenZhengBean extends BaseBean{

	/**
	 * Each int defaults to 0 when never set, so a status missing from input reads as 0, the same
	 * as an explicit 0. Nothing in this bean can tell the two apart.
	 */
	private int accompany_status;
	private int account_status;
    private int alipay_status;
    private int member_status;
    private int skill_status;
    private int travel_status;
    private int weixin_status;
	/**
	 * Getters return the stored int unchanged; no status value is mapped to a name or
	 * range-checked here.
	 */
	public int getAccompany_status() {
		return accompany_status;
	}
	public int getAccount_status() {
		return account_status;
	}
	public int getAlipay_status() {
		return alipay_status;
	}
	public int getMember_status() {
		return member_status;
	}
	public int getSkill_status() {
		return skill_status;
	}
	public int getTravel_status() {
		return travel_status;
	}
	public int getWeixin_status() {
		return weixin_status;
	}
	public void setAccompany_status(int accompany_status) {
		this.accompany_status = accompany_status;
	}
	public void setAccount_status(int account_status) {
		this.account_status = account_status;
	}
	public void setAlipay_status(int alipay_status) {
		this.alipay_status = alipay_status;
	}
	public void setMember_status(int member_status) {
		this.member_status = member_status;
	}
	public void setSkill_status(int skill_status) {
		this.skill_status = skill_status;
	}
	public void setTravel_status(int travel_status) {
		this.travel_status = travel_status;
	}
	public void setWeixin_status(int weixin_status) {
		this.weixin_status = weixin_status;
	}
}
