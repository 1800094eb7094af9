/*
 * One public string field, read directly because it has no getter.
 */
package com.melmelix.client.bean;

/**
 * The gold coins a taken packet gave (GoldCoin_GoldCoin.receive).
 */
public class RedInfoBean extends BaseBean {
    public String receive_money;
}
