/*
 * Seven public capitalized String fields, read and written directly without accessors.
 */
package com.melmelix.client.bean;

public class WechatPay extends BaseBean {
    public String AppID;
    public String NonceStr;
    public String PackageValue;
    public String PartnerId;
    public String PrepayId;
    public String Sign;
    public String TimeStamp;

}
