/*
 * Shop tab fragment that differs from ShopGoodsFragment only by answering getCateId with the
 * category id "3".
 */
package com.melmelix.client.view.fragment;

/**
 * Shop tab 生活精品.
 */
public class ShopGoodsFragment2 extends ShopGoodsFragment {

    @Override
    protected String getCateId() {
        return "3";
    }
}
