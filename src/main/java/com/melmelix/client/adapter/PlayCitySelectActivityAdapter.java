/*
 * Renders CityInBean area names as labels through BaseQuickAdapter with the item_play_city layout.
 * Styling follows each item's own click flag: flagged items get white text on im_make_biaoqian,
 * the rest #333333 text on im_make_biaoqian_false.
 */
package com.melmelix.client.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melmelix.client.R;

import java.util.List;

import lljjcoder.style.citylist.bean.CityInBean;

public class PlayCitySelectActivityAdapter extends BaseQuickAdapter<CityInBean,BaseViewHolder> {
    private int selectedPosition = 0;
    public PlayCitySelectActivityAdapter(List<CityInBean> list) {
        super(R.layout.item_play_city,list);
    }

    @Override
    protected void convert(BaseViewHolder helper, CityInBean item) {
        TextView textView = (TextView)helper.getView(R.id.tvItemLabel);
        textView.setText(item.getArea_name());
        if (item.getClick()){
            textView.setTextColor(Color.parseColor("#ffffff"));
            textView.setBackgroundResource(R.drawable.im_make_biaoqian);
        } else {
            textView.setTextColor(Color.parseColor("#333333"));
            textView.setBackgroundResource(R.drawable.im_make_biaoqian_false);
        }
    }

    /**
     * Stores the position and redraws all rows, but convert styles rows from each item's getClick,
     * so highlighting changes only when the items' flags change.
     */
    public void setSelection(int position){
        this.selectedPosition = position;
        notifyDataSetChanged();
    }
}
