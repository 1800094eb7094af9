/*
 * Fills the horizontal new and hot rows: each SkillerBean becomes a layout_guide_new_or_hot card
 * showing nickname, sex and age, price and an avatar loaded with Glide. Tapping the avatar opens
 * GuideInfoActivity with the member id under accompany_uid. All items share one view type. setData
 * must run before the RecyclerView asks for the count, because getItemCount reads mDatas; a null
 * list becomes an empty one.
 */
package com.melmelix.client.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melmelix.client.R;
import com.melmelix.client.bean.SkillerBean;
import com.melmelix.client.view.activity.GuideInfoActivity;

import java.util.ArrayList;
import java.util.List;

public class GuideSquareAdapter extends RecyclerView.Adapter {
    private List<SkillerBean> mDatas;
    private Context mContext;

    public GuideSquareAdapter(Context context) {
        mContext = context;
    }

    /**
     * Returned for every position, so all cards share one holder pool.
     */
    public static int TypeMiddle = 1;

    @Override
    public int getItemCount() {
        // Reads the list given to setData.
        return mDatas.size();
    }

    @Override
    public int getItemViewType(int position) {
        return TypeMiddle;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ((TravelViewHolder) holder).tvName.setText(mDatas.get(position).getMember_nickname());
        ((TravelViewHolder) holder).tvAge.setText(mDatas.get(position).getMember_sexual() + "     " + mDatas.get(position).getMember_age() + "岁");
        ((TravelViewHolder) holder).tvPrice.setText(mDatas.get(position).getAccompany_price());
        // With no avatar, a null load cancels any pending request and clears the reused view's image.
        if (mDatas.get(position).getMember_avatar() != null) {
            Glide.with(mContext).load(mDatas.get(position).getMember_avatar()).into(((TravelViewHolder) holder).image);
        } else {
            Glide.with(mContext).load(mDatas.get(position).getMember_avatar()).into(((TravelViewHolder) holder).image);
            ((TravelViewHolder) holder).image.setImageDrawable(null);
        }
        ((TravelViewHolder) holder).image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, GuideInfoActivity.class);
                // The position is captured at bind time; the key matches the one the banner pages
                // use for the same activity.
                intent.putExtra("accompany_uid",mDatas.get(position).getMember_id());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Inflating with the parent but not attaching gives the card the parent's layout params,
        // and RecyclerView adds it itself.
        view = LayoutInflater.from(mContext).inflate(R.layout.layout_guide_new_or_hot, parent, false);
        return new TravelViewHolder(view);
    }

    public void setData(List<SkillerBean> datas) {
        // Null becomes an empty list, so getItemCount returns 0.
        if (datas == null) {
            mDatas = new ArrayList<>();
        } else {
            mDatas = datas;
        }
    }

    /**
     * Caches the card's views so binding skips repeated lookups.
     */
    class TravelViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        ImageView image;
        TextView tvPrice;
        TextView tvBaoyou;
        TextView tvJifen;
        TextView tvAge;

        public TravelViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.adapter_tv_good_name);
            image = (ImageView) itemView.findViewById(R.id.adapter_iv_good);
            tvPrice = (TextView) itemView.findViewById(R.id.adapter_tv_good_price);
            tvBaoyou = (TextView) itemView.findViewById(R.id.adapter_tv_good_baoyou);
            tvJifen = (TextView) itemView.findViewById(R.id.adapter_tv_good_jifen);
            tvAge = (TextView) itemView.findViewById(R.id.adapter_tv_good_sex_age);
        }
    }

}
