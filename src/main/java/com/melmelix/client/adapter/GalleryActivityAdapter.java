/*
 * Shows skill names in a horizontal list with one entry highlighted, the first by default.
 * setSelection stores the index and rebinds all rows. Each bind compares the row's layout position
 * with that index to choose the text color and whether the indicator view is shown.
 */
package com.melmelix.client.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melmelix.client.R;
import com.melmelix.client.bean.GuideSkillBean;

import java.util.List;

public class GalleryActivityAdapter extends BaseQuickAdapter<GuideSkillBean,BaseViewHolder> {
    private int selectedPosition = 0;
    public GalleryActivityAdapter(List<GuideSkillBean> data) {
        super(R.layout.recycler_horizontal_item,
                data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GuideSkillBean item) {
        TextView textView = helper.getView(R.id.item_name);
        textView.setText(item.getSkill_name());
        View view = helper.getView(R.id.view);
        if (helper.getLayoutPosition() == selectedPosition) {
            textView.setTextColor(Color.parseColor("#1dc9b2"));
            view.setVisibility(View.VISIBLE);
        } else {
            textView.setTextColor(Color.parseColor("#333333"));
            // INVISIBLE keeps the indicator's space, so rows keep their size when the selection
            // moves.
            view.setVisibility(View.INVISIBLE);
        }
    }

    public void setSelection(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

}
