/*
 * Holds the seven values of one payment request, matching the query-style keys in the comment
 * above, as private fields with one getter and one setter each, and unlike the other beans here it
 * extends nothing.
 */
package com.melmelix.client.bean;

public class WXPayBean {
	/**
	 * appId=<APP_ID>&
	 * partnerId=<PARTNER_ID>&
	 * nonceStr=<NONCE_STR>&
	 * package=Sign=WXPay&
	 * prepayId=<PREPAY_ID>&
	 * timeStamp=<TIMESTAMP>&
	 * sign=<SIGN>
	 */
	private String AppID;
	private String PartnerId;
	private String NonceStr;
	/**
	 * The sample's package key is held in PackageValue because package is a reserved word in Java
	 * and cannot name a field.
	 */
	private String PackageValue;
	private String PrepayId;
	/**
	 * TimeStamp is the only int field, so it reads 0 until setTimeStamp runs and can never be
	 * null.
	 */
	private int TimeStamp;
	private String Sign;
	public String getAppID() {
		return AppID;
	}
	public String getNonceStr() {
		return NonceStr;
	}
	public String getPackageValue() {
		return PackageValue;
	}
	public String getPartnerId() {
		return PartnerId;
	}
	public String getPrepayId() {
		return PrepayId;
	}
	public String getSign() {
		return Sign;
	}
	public int getTimeStamp() {
		return TimeStamp;
	}
	public void setAppID(String AppID) {
		this.AppID = AppID;
	}
	public void setNonceStr(String NonceStr) {
		this.NonceStr = NonceStr;
	}
	public void setPackageValue(String PackageValue) {
		this.PackageValue = PackageValue;
	}
	public void setPartnerId(String PartnerId) {
		this.PartnerId = PartnerId;
	}
	public void setPrepayId(String PrepayId) {
		this.PrepayId = PrepayId;
	}
	public void setSign(String Sign) {
		this.Sign = Sign;
	}
	public void setTimeStamp(int TimeStamp) {
		this.TimeStamp = TimeStamp;
	}
	
}
