/*
 * Binds each coupon bean to an item_mecoupon row in a BaseQuickAdapter list, showing its
 * deduction, name, expiry, status and description.
 */
package com.melmelix.client.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melmelix.client.R;
import com.melmelix.client.bean.MeCouponBean;

import java.util.List;

public class MeCouponAdapter extends BaseQuickAdapter<MeCouponBean, BaseViewHolder> {
    public MeCouponAdapter(List<MeCouponBean> data) {
        super(R.layout.item_mecoupon, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MeCouponBean item) {
        // Appending "" turns non-string values into text. tv_code is only registered as a child
        // click target, so taps on it go to the child click listener the owner sets.
        helper.setText(R.id.tv_meony,item.getCoupon_deduct()+"")
                .setText(R.id.tv_meony_str,item.getCoupon_name()+"")
                .setText(R.id.tv_time,"有效期至:"+item.getCoupon_endtime_str())
                .setText(R.id.tv_type_name,item.getCoupon_status_str()+"")
                .setText(R.id.tv_desc,item.getCoupon_desc()+"可用")
                .addOnClickListener(R.id.tv_code)
        ;

    }
}
