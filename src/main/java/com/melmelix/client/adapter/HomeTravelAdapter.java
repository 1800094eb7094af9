/*
 * Shows travel-agency entries as rows with a name and a Glide-loaded photo; tapping the photo
 * opens the agency detail screen with that entry's travel_id. setData only stores the list
 * reference and does not notify, so the list has to be set before the RecyclerView first asks for
 * the item count.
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
import com.melmelix.client.bean.TravelBean;
import com.melmelix.client.view.activity.TravealAnencyInfoActivity;

import java.util.List;

public class HomeTravelAdapter extends RecyclerView.Adapter {
    private final Context mContext;
    /**
     * Held by reference from setData. getItemCount reads its size directly, so it must not be null
     * when the adapter is laid out.
     */
    private List<TravelBean> mDatas;

    public HomeTravelAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((TravelViewHolder) holder).tvName.setText(mDatas.get(position).getTravel_name());
        // Glide loads the bean's travel_photo value asynchronously and replaces whatever the
        // recycled image view showed before.
        Glide.with(mContext).load(mDatas.get(position).getTravel_photo()).into(((TravelViewHolder) holder).image);
        ((TravelViewHolder) holder).image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //跳转到旅行社详情
                Intent intent=new Intent(mContext, TravealAnencyInfoActivity.class);
                // The position captured at bind time selects which bean's id is passed to the
                // detail screen.
                intent.putExtra("travel_id",mDatas.get(position).getTravel_id());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_home_travel, parent, false);
        return new TravelViewHolder(view);
    }

    public void setData(List<TravelBean> travelList) {
        mDatas = travelList;
    }

    class TravelViewHolder extends RecyclerView.ViewHolder {

        TextView tvName;
        ImageView image;

        public TravelViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.adapter_tv_travel_name);
            image = (ImageView) itemView.findViewById(R.id.adapter_iv_travel);
        }
    }
}
