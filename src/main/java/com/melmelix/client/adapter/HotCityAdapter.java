/*
 * Lists cities by name through BaseQuickAdapter with the item_hot_city row layout. The base class
 * inflates the rows and calls convert for each bound item.
 */
package com.melmelix.client.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melmelix.client.MyApplication;
import com.melmelix.client.R;
import com.melmelix.client.view.weight.glide.GlideCircleTransform;

import java.util.List;

import lljjcoder.style.citylist.bean.CityInBean;

public class HotCityAdapter extends BaseQuickAdapter<CityInBean,BaseViewHolder> {
    private GlideCircleTransform glideCircleTransform;
    private int width;
    private int height;
    public HotCityAdapter(List<CityInBean> data) {
        super(R.layout.item_hot_city, data);
        glideCircleTransform=new GlideCircleTransform(MyApplication.getAppContext());
    }

    @Override
    protected void convert(BaseViewHolder helper, CityInBean item) {
        // Only the city's area name is written into tv_cityname.
        helper.setText(R.id.tv_cityname,item.getArea_name());

    }
}
