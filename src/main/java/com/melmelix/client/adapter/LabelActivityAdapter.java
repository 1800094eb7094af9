/*
 * Shows tag names and styles each row in convert from the bean's own checked flag.
 */
package com.melmelix.client.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melmelix.client.R;
import com.melmelix.client.bean.LabelBean;

import java.util.List;

public class LabelActivityAdapter extends BaseQuickAdapter<LabelBean,BaseViewHolder> {

    private int selectedPosition = 0;



    public LabelActivityAdapter(List<LabelBean> data) {
        super(R.layout.item_label, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LabelBean item) {

        TextView textView=helper.getView(R.id.tvItemLabel);
        textView.setText(item.getTag_name());
        // Both branches set text color and background, so a recycled row never keeps the look of
        // the other state.
        if (item.isChecked()){
            textView.setTextColor(Color.parseColor("#ffffff"));
            textView.setBackgroundResource(R.drawable.im_make_biaoqian);
        }else {
            textView.setTextColor(Color.parseColor("#333333"));
            textView.setBackgroundResource(R.drawable.im_make_biaoqian_false);
        }

    }



    /**
     * Stores the position and redraws every row. convert styles rows from the beans' checked
     * flags, so those flags decide which tags look selected.
     */
    public void setSelection(int position) {
        this.selectedPosition = position;
        this.notifyDataSetChanged();
    }
}
