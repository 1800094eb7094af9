/*
 * Holds six int status values with plain getters and setters that store and return them unchanged.
 */
package com.melmelix.client.bean;

/**
 * 认证状态
 */

public class AttestationBean extends BaseBean {
    /**
     * All six are primitives, so an instance whose setters were never called reports 0 for each,
     * which cannot be told apart from an explicit 0; no range or allowed set of values is
     * enforced.
     */
    private int accompany_status;
    private int alipay_status;
    private int member_status;
    private int skill_status;
    private int travel_status;
    private int weixin_status;

    public int getAccompany_status() {
        return accompany_status;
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
