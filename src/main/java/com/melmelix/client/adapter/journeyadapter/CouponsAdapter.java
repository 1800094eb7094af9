/*
 * Works like the JianBean coupon adapter, but over CouponBean and showing quan_desc. Each row's
 * check state lives in its bean and is mirrored in the text colour. The last row hides its
 * divider.
 */
package com.melmelix.client.adapter.journeyadapter;

import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melmelix.client.R;
import com.melmelix.client.bean.CouponBean;

import java.util.List;

public class CouponsAdapter extends BaseQuickAdapter<CouponBean, BaseViewHolder> {


    public CouponsAdapter(List<CouponBean> data) {
        super(R.layout.item_coupon, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CouponBean item) {

        // Concatenating with "" turns a null description into the text null.
        helper.setText(R.id.cb_box, "" + item.getQuan_desc());

        final CheckBox checkBox = helper.getView(R.id.cb_box);

        View view = helper.getView(R.id.view);

        // With n entries, only position n - 1 hides its divider.
        if (helper.getLayoutPosition() == mData.size() - 1) {
            view.setVisibility(View.GONE);
        }

        // Restores the box's state and colour from the bean, with the recycled row's listener
        // detached first.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(item.isCheck());
        checkBox.setTextColor(Color.parseColor(item.isCheck() ? "#666666" : "#999999"));
        // setChecked ran while no listener was attached, so restoring state fires no callback.
        // This listener captures this bind's bean.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    item.setCheck(true);
                    checkBox.setTextColor(Color.parseColor("#666666"));
                } else {
                    item.setCheck(false);
                    checkBox.setTextColor(Color.parseColor("#999999"));
                }
            }
        });

    }


}
