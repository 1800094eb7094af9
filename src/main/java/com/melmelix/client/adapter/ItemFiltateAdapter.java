/*
 * Shows filter options as single-choice text buttons. Each button's background and text color
 * follow its bean's checked flag.
 */
package com.melmelix.client.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melmelix.client.R;
import com.melmelix.client.bean.syatemFitateBean;

import java.util.List;

public class ItemFiltateAdapter extends BaseQuickAdapter<syatemFitateBean, BaseViewHolder> {

    /**
     * Same list instance the base adapter displays, so checked flags changed through it show up
     * after notifyDataSetChanged.
     */
    List<syatemFitateBean> newdata;

    public ItemFiltateAdapter(List<syatemFitateBean> data) {
        super(R.layout.item_son_filtrate, data);
        this.newdata = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, final syatemFitateBean item) {
        final TextView view = helper.getView(R.id.tv_son_name);
        helper.setText(R.id.tv_son_name, item.getName()).addOnClickListener(R.id.tv_son_name);

        boolean checked = item.isChecked();
        if (checked) {
            view.setBackgroundResource(R.mipmap.screen_checked);
            view.setTextColor(Color.parseColor("#1dc9b2"));
        } else {
            view.setBackgroundResource(R.mipmap.screen_normal);
            view.setTextColor(Color.parseColor("#666666"));
        }

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < newdata.size(); i++) {
                    newdata.get(i).setChecked(false);
                }
                // The loop above has just cleared every item, this one included, so the negation
                // always yields true. A click therefore leaves exactly the tapped option checked.
                item.setChecked(!item.isChecked());
                // Redraws all rows so the previous selection loses its highlight.
                ItemFiltateAdapter.this.notifyDataSetChanged();


            }
        });

    }
}
