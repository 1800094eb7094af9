/*
 * Shows skill names in item_label_app_green rows; convert only sets each row's text.
 */
package com.melmelix.client.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melmelix.client.R;
import com.melmelix.client.bean.Skill;

import java.util.List;

public class LabelGuideInfoAdapter extends BaseQuickAdapter<Skill,BaseViewHolder> {

    private int selectedPosition = 0;



    public LabelGuideInfoAdapter(List<Skill> data) {
        super(R.layout.item_label_app_green, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Skill item) {

        TextView textView=helper.getView(R.id.tvItemLabel);
        textView.setText(item.getSkill_name());
    }



    /**
     * Stores the position and redraws all rows. convert styles every row alike, so only the text
     * differs between rows.
     */
    public void setSelection(int position) {
        this.selectedPosition = position;
        this.notifyDataSetChanged();
    }
}
