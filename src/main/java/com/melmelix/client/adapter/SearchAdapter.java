/*
 * Binds map search results into rows: the title goes to text_title, and the subtitle joins the
 * city name, getAdName and the snippet with no separator, since the empty strings between them add
 * nothing.
 */
package com.melmelix.client.adapter;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melmelix.client.MyApplication;
import com.melmelix.client.R;
import com.melmelix.client.view.weight.glide.GlideCircleTransform;

import java.util.List;

public class SearchAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> {
    private GlideCircleTransform glideCircleTransform = new GlideCircleTransform(MyApplication.getContext());

    public SearchAdapter(List<PoiItem> items) {
        super(R.layout.view_holder_result_ll, items);
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiItem item) {
        helper.setText(R.id.text_title, item.getTitle()).setText(R.id.
                text_title_sub, item.getCityName() + "" + item.getAdName() + "" + item.getSnippet()

        );
    }
}
