/*
 * Loads each SkillerBean's avatar with Glide into an item_visiter cell, passing it through
 * GlideCircleTransform; the constructor trims the list to MAX_COUNT first.
 */
package com.melmelix.client.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melmelix.client.R;
import com.melmelix.client.bean.SkillerBean;
import com.melmelix.client.view.weight.glide.GlideCircleTransform;

import java.util.List;

/**
 * Avatars of a guide's latest visitors, at most MAX_COUNT of them (one row of the grid).
 */
public class VisiterActivityAdapter extends BaseQuickAdapter<SkillerBean, BaseViewHolder> {

    private static final int MAX_COUNT = 5;

    public VisiterActivityAdapter(List<SkillerBean> data) {
        // subList returns a view backed by the caller's list, so with 8 visitors the adapter holds
        // items 0 to 4 of that same list. Null and shorter lists pass through unchanged.
        super(R.layout.item_visiter, data != null && data.size() > MAX_COUNT ? data.subList(0, MAX_COUNT) : data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SkillerBean item) {
        ImageView avatar = helper.getView(R.id.iv_visiter_avatar);
        // mContext is the context BaseQuickAdapter provides; the transform is applied before the
        // image is set on the ImageView.
        Glide.with(mContext).load(item.getMember_avatar())
                .transform(new BitmapTransformation[]{new GlideCircleTransform(mContext)})
                .into(avatar);
    }
}
