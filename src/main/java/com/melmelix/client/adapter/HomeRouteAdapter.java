/*
 * Feeds the home-screen route section. A header at position 0 opens the route list when any part
 * of its bar is tapped, and each following card shows a route's title, current price and
 * struck-through original price. Card positions sit one past their data index. Tapping a card's
 * image opens the route detail screen with the route's play_id.
 */
package com.melmelix.client.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.melmelix.client.R;
import com.melmelix.client.bean.RouteBean;
import com.melmelix.client.view.activity.RouteInfoActivity;
import com.melmelix.client.view.activity.RouteListActivity;
import com.melmelix.client.view.weight.glide.GlideRoundTransform;

import java.util.List;

public class HomeRouteAdapter extends RecyclerView.Adapter {
    private Context mContext;//上下文
    /**
     * Null until setData runs. getItemCount and binding both read it, so it must be set before the
     * RecyclerView asks for rows.
     */
    private List<RouteBean> mDatas;

    public static int TypeHead = 0;//标题
    public static int TypeMiddle = 1;//中间

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TypeHead : TypeMiddle;//判断view种类
    }

    class TravelViewHolder extends RecyclerView.ViewHolder {

        ImageView image;
        TextView tvName;
        TextView tvPriceNow;
        TextView tvPriceOld;

        public TravelViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.adapter_tv_route_name);
            image = (ImageView) itemView.findViewById(R.id.adapter_iv_route);
            tvPriceNow = (TextView) itemView.findViewById(R.id.adapter_tv_route_price_now);
            tvPriceOld = (TextView) itemView.findViewById(R.id.adapter_tv_route_price_old);
            // The strike-through flag is applied once when the holder is built, so a recycled card
            // keeps it without being set again on each bind.
            tvPriceOld.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 设置中划线
        }
    }

    public class headHolder extends RecyclerView.ViewHolder {
        TextView textViewLeft;
        TextView textViewRight;
        RelativeLayout relativeLayout;

        public headHolder(View view) {
            super(view);
            textViewLeft = (TextView) view.findViewById(R.id.item_home_head_name);

            textViewRight = (TextView) view.findViewById(R.id.item_home_head_more);
            // The whole header bar, not only the more text, takes the click set in
            // onBindViewHolder.
            relativeLayout = (RelativeLayout) view.findViewById(R.id.head_rl);

        }
    }

    public HomeRouteAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        RecyclerView.ViewHolder holder;
        if (viewType == TypeHead) {
            View view = inflater.inflate(R.layout.item_home_head, parent, false);
            holder = new headHolder(view);
        } else {
            View view = inflater.inflate(R.layout.layout_home_route, parent, false);
            holder = new TravelViewHolder(view);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof headHolder) {
            ((headHolder) holder).textViewLeft.setText("最新线路");
            // The bounds are set first because setCompoundDrawables uses the drawable's current
            // bounds.
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.play);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            ((headHolder) holder).textViewLeft.setCompoundDrawables(drawable,null,null,null);
            ((headHolder) holder).relativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, RouteListActivity.class);

                    mContext.startActivity(intent);
                }
            });
        } else {
            // Every holder that is not the header is a TravelViewHolder, since only two kinds are
            // created. p is the data index, so position 2 reads mDatas[1].
            final int p = position - 1;
            ((TravelViewHolder) holder).tvName.setText(mDatas.get(p).getPlay_title());
            ((TravelViewHolder) holder).tvPriceNow.setText("¥ " + mDatas.get(p).getPlay_now_price());
            ((TravelViewHolder) holder).tvPriceOld.setText("原价 ¥ " + mDatas.get(p).getPlay_original_price());
            // Loads the route's home picture into the card with a GlideRoundTransform of radius 1.
            Glide.with(mContext).load(mDatas.get(p).getPlay_shouye_pic()).transform(new BitmapTransformation[]{new GlideRoundTransform(mContext, 1)}).into(((TravelViewHolder) holder).image);
            ((TravelViewHolder) holder).image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, RouteInfoActivity.class);
                    intent.putExtra("play_id", mDatas.get(p).getPlay_id());
                    mContext.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Gives one row for the header plus one per route. For example, 3 routes give 4 rows, and
        // an empty list still gives 1 row, the header.
        return mDatas.size() + 1;
    }

    public void setData(List<RouteBean> mDatas) {
        // Keeps the list as passed, without copying it or sending a change notification.
        this.mDatas = mDatas;
    }
}
