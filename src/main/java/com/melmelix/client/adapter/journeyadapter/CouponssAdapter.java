/*
 * Shows YouHuiBean discounts as read-only rows of description and amount, and hides the divider
 * under the last row.
 */
package com.melmelix.client.adapter.journeyadapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melmelix.client.R;
import com.melmelix.client.bean.YouHuiBean;

import java.util.List;

public class CouponssAdapter extends BaseQuickAdapter<YouHuiBean, BaseViewHolder> {


    public CouponssAdapter(List<YouHuiBean> data) {
        super(R.layout.item_coupons, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final YouHuiBean item) {

        // The amount is shown as a negative currency value, so 20 becomes -¥20元.
        helper.setText(R.id.tv_title, "" + item.getDesc())
                .setText(R.id.tv_money, "-¥" + item.getMoney() + "元");

        View view = helper.getView(R.id.view);
        if (helper.getLayoutPosition() == mData.size() - 1) {
            view.setVisibility(View.GONE);
        }

    }


}
