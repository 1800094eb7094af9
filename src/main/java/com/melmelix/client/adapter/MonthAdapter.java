/*
 * Shows a row of month tabs, each with up to three marker views driven by the bean's flags, and
 * highlights the tab at selectedPosition. setSelection stores a new index and rebinds every item,
 * so the highlight moves and the old tab goes back to dark text on white.
 */
package com.melmelix.client.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melmelix.client.R;
import com.melmelix.client.bean.DateBean;
import com.melmelix.client.view.weight.glide.GlideCircleTransform;

import java.util.List;

public class MonthAdapter extends BaseQuickAdapter<DateBean, BaseViewHolder> {
    private GlideCircleTransform glideCircleTransform;
    /**
     * Index of the highlighted tab; starts at the first item.
     */
    private int selectedPosition=0;
    public MonthAdapter(List<DateBean> data) {
        super(R.layout.item_month, data);
        glideCircleTransform = new GlideCircleTransform(mContext);
    }

    @Override
    protected void convert(BaseViewHolder helper, DateBean item) {
        TextView tv_name = (TextView) helper.getView(R.id.item_name);
        tv_name.setText(item.getMonthstr());
        View view1 = (View) helper.getView(R.id.view1);
        View view2 = (View) helper.getView(R.id.view2);
        View view3 = (View) helper.getView(R.id.view3);
        // Compares the holder's layout position, not the bean, so the highlight follows whatever
        // index setSelection received.
        if (helper.getLayoutPosition() == selectedPosition) {
            tv_name.setTextColor(Color.parseColor("#1dc9b2"));
            tv_name.setBackgroundResource(R.mipmap.fangk);
        } else {
            tv_name.setTextColor(Color.parseColor("#333333"));
            tv_name.setBackgroundResource(R.color.white);
        }

        // Each flag is expected to be 0 or 1: 0 hides its marker and 1 shows it. Any other value
        // leaves the visibility the recycled view already had.
        if (item.getYuedan()==0){
            view1.setVisibility(View.GONE);
        }else if (item.getYuedan()==1){
            view1.setVisibility(View.VISIBLE);
        }

        if (item.getXiangdao()==0){
            view2.setVisibility(View.GONE);
        }else if (item.getXiangdao()==1){
            view2.setVisibility(View.VISIBLE);
        }

        if (item.getZutuan()==0){
            view3.setVisibility(View.GONE);
        }else if (item.getZutuan()==1){
            view3.setVisibility(View.VISIBLE);
        }

    }

    public void setSelection(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }
}
