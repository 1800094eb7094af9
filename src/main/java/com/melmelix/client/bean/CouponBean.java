/*
 * Holds one coupon entry as six String fields and a selection flag.
 */
package com.melmelix.client.bean;

/**
 * 优惠券 实体类
 */

public class CouponBean extends BaseBean {

    private String desc;
    private String id;
    /**
     * money and quan_money, like desc and quan_desc, are separate fields with no derivation
     * between them; being Strings, they need parsing before any sum or comparison.
     */
    private String money;
    private String quan_desc;
    private String quan_itime;
    private String quan_money;

    /**
     * Has no access modifier, so any class in com.melmelix.client.bean can change it without
     * calling setCheck; it defaults to false.
     */
    boolean isCheck;

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getDesc() {
        return desc;
    }

    public String getId() {
        return id;
    }

    public String getMoney() {
        return money;
    }

    public String getQuan_desc() {
        return quan_desc;
    }

    public String getQuan_itime() {
        return quan_itime;
    }

    public String getQuan_money() {
        return quan_money;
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

    public void setQuan_desc(String quan_desc) {
        this.quan_desc = quan_desc;
    }

    public void setQuan_itime(String quan_itime) {
        this.quan_itime = quan_itime;
    }

    public void setQuan_money(String quan_money) {
        this.quan_money = quan_money;
    }

}
