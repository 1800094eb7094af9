/*
 * RecyclerView adapter that inflates item_guide_travel rows for a list of GuideTravelBean. On bind
 * it fills only the title text and strikes through the original-price text. It then starts a Glide
 * request on the head image view with a placeholder resource and a rounded transform. The item
 * count reads the list's size at each call, so after changing the list the caller has to notify
 * the adapter before the RecyclerView shows the change.
 */
package com.melmelix.client.adapter.journeyadapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melmelix.client.R;
import com.melmelix.client.bean.GuideTravelBean;
import com.melmelix.client.view.weight.glide.GlideRoundTransform;

import java.util.List;

/**
 * des:导游行程
 */
public class GuideTravelAdapter extends RecyclerView.Adapter<GuideTravelAdapter.ViewHolder> {

    private List<GuideTravelBean> guideTravelBeen;
    /**
     * Passed to Glide.with on every bind, so the image requests follow the lifecycle of whatever
     * context the caller supplied.
     */
    private Context mContext;

    public GuideTravelAdapter(Context context, List<GuideTravelBean> guideTravelBeen) {
        this.mContext = context;
        this.guideTravelBeen = guideTravelBeen;
    }

    /**
     * Holds the view lookups done once per inflated row, so that binds don't repeat findViewById.
     * The two price views are looked up but only the original-price paint is touched in
     * onBindViewHolder.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvGuideScenicspotDesc;
        public TextView tvGuidePice;
        public TextView tvGuideOriginalPrice;
        public ImageView ivGuidePlaceholderHeadview;

        public ViewHolder(View v) {
            super(v);
            tvGuideScenicspotDesc = (TextView) v.findViewById(R.id.tv_guide_scenicspot_desc);
            tvGuidePice = (TextView) v.findViewById(R.id.tv_guide_price);
            tvGuideOriginalPrice = (TextView) v.findViewById(R.id.tv_guide_original_price);
            ivGuidePlaceholderHeadview = (ImageView) v.findViewById(R.id.iv_guide_placeholder_headview);
        }

    }

    @Override
    public int getItemCount() {
        return guideTravelBeen.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvGuideScenicspotDesc.setText(guideTravelBeen.get(position).getPlay_title());
        // Reapplied on every bind. setFlags leaves the paint with only the strike-through flag, so
        // the repeated calls give the same result.
        holder.tvGuideOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // A new GlideRoundTransform with radius 10 is created on each bind.
        Glide.with(mContext)
                .load("")
                .placeholder(R.mipmap.placeholder_headview_guide)
                .transform(new GlideRoundTransform(mContext, 10))
                .into(holder.ivGuidePlaceholderHeadview);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The third argument, false, lets the RecyclerView attach the row itself while the parent
        // still supplies its layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_guide_travel, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }
}
