/*
 * A single int flag; any value other than 1, including the default 0 when it is absent, means no
 * packet to take.
 */
package com.melmelix.client.bean;

/**
 * Whether today's gold-coin packet is still there to take (GoldCoin_GoldCoin.isreceive): red 1.
 */
public class IndexRedBean extends BaseBean {
    private int red;

    public int getRed() {
        return red;
    }
}
