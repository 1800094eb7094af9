/*
 * Holds three amounts as Strings on top of BaseBean, with a getter and setter each and no logic.
 */
package com.melmelix.client.bean;

public class UserGoldBean extends BaseBean {
    /**
     * Stored as text, so callers parse before comparing or adding; null means the value was never
     * set.
     */
    private String member_frozen_balance;
    private String member_balance;
    private String member_coin;

    public String getMember_frozen_balance() {
        return member_frozen_balance;
    }

    public void setMember_frozen_balance(String member_frozen_balance) {
        this.member_frozen_balance = member_frozen_balance;
    }

    public String getMember_balance() {
        return member_balance;
    }

    public void setMember_balance(String member_balance) {
        this.member_balance = member_balance;
    }

    public String getMember_coin() {
        return member_coin;
    }

    public void setMember_coin(String member_coin) {
        this.member_coin = member_coin;
    }
}
