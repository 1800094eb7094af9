/*
 * Shows SkillerBean entries as cards from layout_guide_good, each with nickname, a sex-and-age
 * line, accompany price and the avatar as image. The list comes from setData, which must be called
 * before the adapter is counted, because getItemCount reads mDatas directly. Tapping the avatar
 * opens GuideInfoActivity for that member.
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

/**
 * 导游列表适配器
 */

public class GuideAdapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * The caller's list, kept by reference. It is null until setData runs.
     */
    private List<SkillerBean> mDatas;
    public static int TypeMiddle = 1;

    public GuideAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int getItemCount() {
        // Needs setData to have run first; after that call mDatas is never null.
        return mDatas.size();
    }

    @Override
    public int getItemViewType(int position) {
        return TypeMiddle;
    }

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

    /**
     * Builds the age line from member_sexual, five spaces, member_age and "岁". For example, sex
     * "男" and age 30 give "男     30岁".
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final  int position) {

            ((TravelViewHolder) holder).tvName.setText(mDatas.get(position).getMember_nickname());
            ((TravelViewHolder) holder).tvAge.setText(mDatas.get(position).getMember_sexual()+"     "+mDatas.get(position).getMember_age()+"岁");
            ((TravelViewHolder) holder).tvPrice.setText(mDatas.get(position).getAccompany_price());


            // When the avatar is null, the else branch still hands that null to Glide and then
            // clears the drawable. This keeps a recycled holder from showing the previous guide's
            // picture.
            if (mDatas.get(position).getMember_avatar()!=null){
                Glide.with(mContext).load(mDatas.get(position).getMember_avatar()).into(((TravelViewHolder) holder).image);
            } else {
                Glide.with(mContext).load(mDatas.get(position).getMember_avatar()).into(((TravelViewHolder) holder).image);
                ((TravelViewHolder) holder).image.setImageDrawable(null);
            }

            ((TravelViewHolder) holder).image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes member_id to the detail screen under the key "accompany_uid".
                    Intent intent=new Intent(mContext, GuideInfoActivity.class);
                    intent.putExtra("accompany_uid",mDatas.get(position).getMember_id());
                    mContext.startActivity(intent);
                }
            });

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_guide_good, parent, false);
        return new TravelViewHolder(view);
    }

    /**
     * A null argument becomes an empty list. Otherwise the caller's list is kept by reference, and
     * no change notification is sent.
     */
    public void setData(List<SkillerBean> datas) {
        if (datas == null) {
            mDatas = new ArrayList<SkillerBean>();
        } else {
            mDatas = datas;
        }
    }

}
