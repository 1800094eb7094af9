/*
 * Shows routes as cards with a title, a current price, a struck-through original price and a
 * rounded picture loaded by Glide. Tapping the picture opens RouteInfoActivity with the route's
 * play_id as an extra. setData stores the list reference without notifying, so the caller must set
 * it before the list lays out or notify itself. Every row uses one layout and one view type.
 */
package com.melmelix.client.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melmelix.client.R;
import com.melmelix.client.bean.RouteBean;
import com.melmelix.client.view.activity.RouteInfoActivity;
import com.melmelix.client.view.weight.glide.GlideRoundTransform;

import java.util.List;

public class RouteSmallAdapter extends RecyclerView.Adapter {

    private List<RouteBean> mDatas;
    private Context mContext;

    /**
     * getItemViewType never returns TypeHead; every position reports TypeMiddle.
     */
    public static int TypeHead = 0;
    public static int TypeMiddle = 1;

    public RouteSmallAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_small_route, viewGroup, false);
        return new TravelViewHolder(view);
    }




    @Override
    public int getItemViewType(int position) {
            return TypeMiddle;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder creates only TravelViewHolder.
        TravelViewHolder handler = (TravelViewHolder) holder;

        handler.tvName.setText(mDatas.get(position).getPlay_title());
        handler.tvPriceNow.setText("¥ " + mDatas.get(position).getPlay_now_price());

        handler.tvPriceOld.setText("原价 ¥ " + mDatas.get(position).getPlay_original_price());
        //使用glide加载网络图片
        Glide.with(mContext)
                .load(mDatas.get(position).getPlay_shouye_pic())
                .transform(new GlideRoundTransform(mContext,1))
                .into(((TravelViewHolder) holder).image);

        ((TravelViewHolder) holder).image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, RouteInfoActivity.class);
                // The position is captured at bind time, and mDatas is read at that index only
                // when the tap happens.
                intent.putExtra("play_id", mDatas.get(position).getPlay_id());
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * 线路条目holder
     */
    class TravelViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvPriceNow;
        TextView tvPriceOld;
        ImageView image;

        public TravelViewHolder(View view) {
            super(view);
            tvName = (TextView) view.findViewById(R.id.adapter_tv_route_name);
            image = (ImageView) view.findViewById(R.id.adapter_iv_route);
            tvPriceNow = (TextView) view.findViewById(R.id.adapter_tv_route_price_now);
            tvPriceOld = (TextView) view.findViewById(R.id.adapter_tv_route_price_old);
            // The strike-through flag is set once when the holder is created, so it carries over
            // to every route bound into this holder.
            tvPriceOld.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        }
    }

    @Override
    public int getItemCount() {
        // getItemCount requires setData to have been called with a non-null list.
        return mDatas.size();
    }

    /**
     * 设置数据
     */
    public void setData(List<RouteBean> datas) {
        this.mDatas = datas;
    }
}
