/*
 * Binds each SkillActivityBean to the item_skill layout through BaseQuickAdapter's convert
 * callback, putting the skill name in tvItemLabel and styling the label by the bean's isChecked
 * flag.
 */
package com.melmelix.client.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melmelix.client.R;
import com.melmelix.client.bean.SkillActivityBean;

import java.util.List;

public class GuideSkillActivityAdapter extends BaseQuickAdapter<SkillActivityBean, BaseViewHolder> {
    private int selectedPosition = 0;

    public GuideSkillActivityAdapter(List<SkillActivityBean> data) {
        super(R.layout.item_skill, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SkillActivityBean item) {
        //筛选出所要的view
        TextView view = (TextView) helper.getView(R.id.tvItemLabel);
        view.setText(item.getSkill_name());

        if (item.isChecked()) {
            view.setTextColor(Color.parseColor("#ffffff"));
            view.setBackgroundResource(R.drawable.im_make_biaoqian);
        } else {
            view.setTextColor(Color.parseColor("#ffffff"));
            view.setBackgroundResource(R.drawable.im_make_biaoqian);
        }
    }

    /**
     * Records the position, then rebinds every row, so convert runs again for each visible item.
     */
    public void setSelection(int position) {
        this.selectedPosition = position;
        GuideSkillActivityAdapter.this.notifyDataSetChanged();
    }

}
