/*
 * Shop tab fragment that differs from ShopGoodsFragment only by answering getCateId with the
 * category id "2".
 */
package com.melmelix.client.view.fragment;

/**
 * Shop tab 出游神器.
 */
public class ShopGoodsFragment1 extends ShopGoodsFragment {

    @Override
    protected String getCateId() {
        return "2";
    }
}
