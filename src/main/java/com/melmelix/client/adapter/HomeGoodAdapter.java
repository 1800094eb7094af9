/*
 * Feeds a home-screen goods section: a fixed header row at position 0 with a title, an icon and a
 * link to the shop list, followed by one card per good from the list given to setData. Each card
 * position is one more than its data index because of the header. Tapping a card's image opens the
 * goods detail screen with that good's id.
 */
package com.melmelix.client.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.melmelix.client.R;
import com.melmelix.client.bean.GoodBean;
import com.melmelix.client.view.activity.GoodInfoActivity;
import com.melmelix.client.view.activity.ShoppingCentreActivity;
import com.melmelix.client.view.weight.glide.GlideRoundTransform;

import java.util.ArrayList;
import java.util.List;

public class HomeGoodAdapter extends RecyclerView.Adapter {
    private Context mContext;//上下文
    /**
     * Null until setData runs, and getItemCount treats null as no rows at all, not even the
     * header.
     */
    private List<GoodBean> mDatas;

    public static final int TypeHead = 0;//标题
    public static int TypeMiddle = 1;//中间

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header; every other position is a good card.
        return position == 0 ? TypeHead : TypeMiddle;//判断view种类
    }

    class TravelViewHolder extends RecyclerView.ViewHolder {

        ImageView image;
        TextView tvName;
        TextView tvPrice;
        TextView tvBaoyou;
        TextView tvJifen;

        public TravelViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.adapter_tv_good_name);
            image = (ImageView) itemView.findViewById(R.id.adapter_iv_good);
            tvPrice = (TextView) itemView.findViewById(R.id.adapter_tv_good_price);
            tvBaoyou = (TextView) itemView.findViewById(R.id.adapter_tv_good_baoyou);
            tvJifen = (TextView) itemView.findViewById(R.id.adapter_tv_good_jifen);
        }
    }

    public class headHolder extends RecyclerView.ViewHolder {
        TextView textViewLeft;
        TextView textViewRight;

        public headHolder(View view) {
            super(view);
            textViewLeft = (TextView) view.findViewById(R.id.item_home_head_name);

            textViewRight = (TextView) view.findViewById(R.id.item_home_head_more);

        }
    }

    public HomeGoodAdapter(Context context) {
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
            View view = inflater.inflate(R.layout.layout_home_good, parent, false);
            holder = new TravelViewHolder(view);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof headHolder) {
            ((headHolder) holder).textViewLeft.setText("精选好物");
            // setCompoundDrawables draws with the bounds already set on the drawable, and a fresh
            // drawable has zero bounds. The bounds are therefore set from its minimum size first,
            // or the icon would not show.
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.good);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            ((headHolder) holder).textViewLeft.setCompoundDrawables(drawable,null,null,null);
            ((headHolder) holder).textViewRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent =new Intent(mContext, ShoppingCentreActivity.class);
                    mContext.startActivity(intent);
                }
            });
        } else if (holder instanceof TravelViewHolder) {
            // Maps the adapter position to the data index past the header, so position 1 reads
            // mDatas[0] and position 4 reads mDatas[3]. It is final so the click listener can
            // capture it.
            final int p = position - 1;
            ((TravelViewHolder) holder).tvName.setText(mDatas.get(p).getGoodname());
            ((TravelViewHolder) holder).tvPrice.setText("¥ " + mDatas.get(p).getGoodmoney());
            // Only "0" hides tvBaoyou and any other value shows it. Each bind sets the visibility
            // either way, so recycled cards do not keep an old state.
            if (mDatas.get(p).getIs_baoyou().equals("0")) {
                ((TravelViewHolder) holder).tvBaoyou.setVisibility(View.GONE);
            } else {
                ((TravelViewHolder) holder).tvBaoyou.setVisibility(View.VISIBLE);
            }
            // A null flag is treated like "0", so tvJifen is hidden in both cases.
            if (mDatas.get(p).getIs_jifen() == null || mDatas.get(p).getIs_jifen().equals("0")) {
                ((TravelViewHolder) holder).tvJifen.setVisibility(View.GONE);
            } else {
                ((TravelViewHolder) holder).tvJifen.setVisibility(View.VISIBLE);
            }
            // Only the first image in the list is loaded, with corners rounded by
            // GlideRoundTransform at 10. With a null or empty image list, no load is started.
            if (mDatas.get(p).getGoodsimg() != null && mDatas.get(p).getGoodsimg().size() > 0)
                Glide.with(mContext).load(mDatas.get(p).getGoodsimg().get(0)).transform(new BitmapTransformation[]{new GlideRoundTransform(mContext, 10)}).into(((TravelViewHolder) holder).image);
            ((TravelViewHolder) holder).image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, GoodInfoActivity.class);
                    intent.putExtra("goods_id", mDatas.get(p).getGoods_id());
                    mContext.startActivity(intent);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // Adds one row for the header. For example, 6 goods give 7 rows, an empty list gives 1
        // (the header only), and null gives 0.
        return mDatas == null ? 0 : mDatas.size() + 1;
    }

    /**
     * Null is replaced by an empty list so the header still shows. The list is stored as passed,
     * not copied, and no change notification is sent here.
     */
    public void setData(List<GoodBean> mDatas) {
        if (mDatas == null) {
            this.mDatas = new ArrayList<>();
        } else {
            this.mDatas = mDatas;
        }
    }
}
