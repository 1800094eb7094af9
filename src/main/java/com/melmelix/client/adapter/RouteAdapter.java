/*
 * Displays RouteBean travel routes in a RecyclerView using a single row type and its own
 * TravelViewHolder. Data comes in through setData after construction, and the adapter reports zero
 * rows until then. Each bind shows the title, current price and struck-through original price,
 * loads the cover picture with slightly rounded corners, and makes the picture open
 * RouteInfoActivity for that route.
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

public class RouteAdapter extends RecyclerView.Adapter {
    Context mContext;
    List<RouteBean> mDatas;

    public RouteAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * getItemViewType returns TypeMiddle for every position, and onCreateViewHolder inflates
     * layout_home_route whatever viewType it receives.
     */
    public static int TypeHead = 0;
    public static int TypeMiddle = 1;

    @Override
    public int getItemViewType(int position) {
//一类
        return TypeMiddle;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((TravelViewHolder) holder).tvName.setText(mDatas.get(position).getPlay_title());
        ((TravelViewHolder) holder).tvPriceNow.setText(""+mDatas.get(position).getPlay_now_price());
        ((TravelViewHolder) holder).tvPriceOld.setText(""+mDatas.get(position).getPlay_original_price());
        // Each bind builds a new GlideRoundTransform with a radius argument of 1.
        Glide.with(mContext).load(mDatas.get(position).getPlay_shouye_pic()).transform(new GlideRoundTransform(mContext,1)).into(((TravelViewHolder) holder).image);
        ((TravelViewHolder) holder).image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, RouteInfoActivity.class);
                intent.putExtra("play_id",mDatas.get(position).getPlay_id());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view = null;
            view = LayoutInflater.from(mContext).inflate(R.layout.layout_home_route, parent, false);
            holder = new TravelViewHolder(view);
        return holder;
    }

    class TravelViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvPriceOld;
        TextView tvPriceNow;
        ImageView image;

        public TravelViewHolder(View view) {
            super(view);
            tvName = (TextView) view.findViewById(R.id.adapter_tv_route_name);
            image = (ImageView) view.findViewById(R.id.adapter_iv_route);
            tvPriceNow = (TextView) view.findViewById(R.id.adapter_tv_route_price_now);
            tvPriceOld = (TextView) view.findViewById(R.id.adapter_tv_route_price_old);
            // setFlags replaces all the paint's flags with strike-through alone, so the old price
            // is always drawn crossed out.
            tvPriceOld.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }

    /**
     * Nothing is notified here; the caller has to notify the adapter, or set the data before it is
     * attached, for the rows to appear.
     */
    public void setData(List<RouteBean> datas) {
        mDatas = datas;
    }
}
