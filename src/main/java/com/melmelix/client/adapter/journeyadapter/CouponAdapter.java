/*
 * Lists JianBean discounts as checkbox rows whose checked state is kept in each bean. That way
 * checks survive row recycling and can be read back from the data list. Each tap writes the new
 * state to the bean and switches the text colour. The divider under the last row is hidden.
 */
package com.melmelix.client.adapter.journeyadapter;

import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melmelix.client.R;
import com.melmelix.client.bean.JianBean;

import java.util.List;

public class CouponAdapter extends BaseQuickAdapter<JianBean, BaseViewHolder> {


    public CouponAdapter(List<JianBean> data) {
        super(R.layout.item_coupon, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final JianBean item) {

        // Concatenating with "" always yields a String, so a null description is shown as the text
        // null.
        helper.setText(R.id.cb_box, "" + item.getYouhui_desc());

        final CheckBox checkBox = helper.getView(R.id.cb_box);

        View view = helper.getView(R.id.view);

        // Only the row at position size - 1 hides its divider.
        if (helper.getLayoutPosition() == mData.size() - 1) {
            view.setVisibility(View.GONE);
        }

        // The previous listener is cleared first, then the box and its colour are restored from the
        // bean for both checked and unchecked items.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(item.isCheck());
        if (item.isCheck()) {
            checkBox.setTextColor(Color.parseColor("#666666"));
        } else {
            checkBox.setTextColor(Color.parseColor("#999999"));
        }
        // A new listener is attached on every bind, so a tap updates the bean of the row shown now
        // and not an earlier occupant.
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
