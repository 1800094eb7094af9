/*
 * Shows GoodBean entries as small cards from item_small_good, each with name, current price, a
 * paynum value and the first image; GoodInfoAdapter uses it for its horizontal recommendation row.
 * setData must run before the RecyclerView asks for a count, because getItemCount reads the list
 * without a null check. Tapping an image opens the detail screen for that good and finishes the
 * current screen, so the host context must be a BaseActivity.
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
import com.melmelix.client.base.BaseActivity;
import com.melmelix.client.bean.GoodBean;
import com.melmelix.client.view.activity.GoodInfoActivity;

import java.util.ArrayList;
import java.util.List;

public class GoodSquareAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<GoodBean> mDatas;
    public static int TypeMiddle = 1;

    public GoodSquareAdapter(Context mContext) {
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
        TextView tvPriceOld;
        public TravelViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.adapter_tv_good_name);
            image = (ImageView) itemView.findViewById(R.id.adapter_iv_good);
            tvPrice = (TextView) itemView.findViewById(R.id.adapter_tv_good_price_now);
            tvPriceOld = (TextView) itemView.findViewById(R.id.adapter_tv_good_price_old);

        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final  int position) {

            ((TravelViewHolder) holder).tvName.setText(mDatas.get(position).getGoodname());
            ((TravelViewHolder) holder).tvPrice.setText("¥"+mDatas.get(position).getGoodmoney());
            ((TravelViewHolder) holder).tvPriceOld.setText(mDatas.get(position).getGoods_paynum());
             // Skips the image load when the image list is null or empty.
             if (mDatas.get(position).getGoodsimg()!=null && !mDatas.get(position).getGoodsimg().isEmpty()){
                   Glide.with(mContext).load(mDatas.get(position).getGoodsimg().get(0)).into(((TravelViewHolder) holder).image);
             }

           ((TravelViewHolder) holder).image.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   // Starts the new detail screen and then finishes the host activity, so going
                   // back does not return to the previous good's page. The cast requires mContext
                   // to be a BaseActivity.
                   Intent intent=new Intent(mContext, GoodInfoActivity.class);
                   intent.putExtra("goods_id",mDatas.get(position).getGoods_id());
                   mContext.startActivity(intent);
                   ((BaseActivity)mContext).finish();
               }
           });




    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_small_good, parent, false);
        return new TravelViewHolder(view);
    }

    /**
     * A null argument becomes an empty list. Otherwise the caller's list is kept by reference, and
     * no change notification is sent.
     */
    public void setData(List<GoodBean> datas) {
        if (datas == null) {
            mDatas = new ArrayList<GoodBean>();
        } else {
            mDatas = datas;
        }
    }

}
