/*
 * Feeds the home-screen guide section using three row kinds chosen by position: a header at 0, two
 * wide cards with an introduction at positions 1 and 2, and compact cards from 3 on. The list from
 * setData is capped so that the header plus the cards never exceed GUIDE_COUNT rows. Each card
 * shows a nickname, an avatar and a HOT or NEW tag, and tapping the avatar opens the guide detail
 * screen with the member id. The header's more link opens the same-city guide list.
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

import com.melmelix.client.R;
import com.melmelix.client.bean.SkillerBean;
import com.melmelix.client.view.activity.GuideInfoActivity;
import com.melmelix.client.view.activity.GuideSameCityListActivity;

import io.rong.imageloader.core.ImageLoader;

import java.util.List;

public class HomeGuideAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * Stays null until setData runs. getItemCount calls size() on it, so setData must run before
     * the RecyclerView first asks for the count.
     */
    private List<SkillerBean> mDatas;

    public static final int ONE_ITEM = 1;
    public static final int TWO_ITEM = 2;
    public static final int THREE_ITEM = 3;
    /**
     * Caps the total number of rows, header included, so at most eight guides are shown.
     */
    public static final int GUIDE_COUNT = 9;

    class TwoViewHolder extends RecyclerView.ViewHolder {

        TextView tvName;
        TextView tvInfo;
        ImageView layout;
        TextView image;

        public TwoViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.adapter_tv_name);
            tvInfo = (TextView) itemView.findViewById(R.id.adapter_tv_info);
            layout = (ImageView) itemView.findViewById(R.id.adapter_layout);
            image = (TextView) itemView.findViewById(R.id.adapter_tv_hot_or_new);

        }
    }

    class THTEEViewHolder extends RecyclerView.ViewHolder {

        TextView tvName;
        ImageView layout;
        TextView image;

        public THTEEViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.adapter_tv_name);
            layout = (ImageView) itemView.findViewById(R.id.adapter_layout);
            image = (TextView) itemView.findViewById(R.id.adapter_tv_hot_or_new);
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

    public HomeGuideAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getItemViewType(int position) {
        // The row kind depends only on position, not on the data: 0 is the header, 1 and 2 use the
        // two-field layout, and 3 and up use the compact one.
        if (position == 0) {
            return ONE_ITEM;
        } else if (position < 3) {
            return TWO_ITEM;
        } else {
            return THREE_ITEM;
        }
    }

    @Override
    public int getItemCount() {
        // Adds the header row and caps the total. For example, 5 guides give 6 rows and 8 give 9,
        // while 12 also give 9 and show only the first 8 guides.
        return mDatas.size() < GUIDE_COUNT ? mDatas.size() + 1 : GUIDE_COUNT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        RecyclerView.ViewHolder holder;
        if (viewType == ONE_ITEM) {
            View view = inflater.inflate(R.layout.item_home_head, parent, false);
            holder = new headHolder(view);
        } else if (viewType == TWO_ITEM) {
            View view = inflater.inflate(R.layout.layout_homeguide_two, parent, false);
            holder = new TwoViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.layout_homeguide_three, parent, false);
            holder = new THTEEViewHolder(view);
        }

        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The header binds only the more link's click; its title text is not set here.
        if (holder instanceof headHolder) {
            ((headHolder) holder).textViewRight.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, GuideSameCityListActivity.class);
                    mContext.startActivity(intent);
                }
            });
        } else if (holder instanceof THTEEViewHolder) {
            // Subtracting one from the position gives the data index past the header, and the cap
            // in getItemCount keeps that index below the list size. For example, position 5 reads
            // mDatas[4].
            final int p = position - 1;
            ((THTEEViewHolder) holder).tvName.setText(mDatas.get(p).getMember_nickname());
            ImageLoader.getInstance().displayImage(mDatas.get(p).getMember_avatar(), ((THTEEViewHolder) holder).layout);
            // HOT wins over NEW. If neither flag is 1, the tag is hidden.
            if (mDatas.get(p).accompany_is_recommend == 1) {
                ((THTEEViewHolder) holder).image.setBackgroundResource(R.mipmap.red);
                ((THTEEViewHolder) holder).image.setText("HOT");
                ((THTEEViewHolder) holder).image.setVisibility(View.VISIBLE);
            } else if (mDatas.get(p).accompany_isnew == 1) {
                ((THTEEViewHolder) holder).image.setBackgroundResource(R.mipmap.yellow);
                ((THTEEViewHolder) holder).image.setText("NEW");
                ((THTEEViewHolder) holder).image.setVisibility(View.VISIBLE);
            } else {
                ((THTEEViewHolder) holder).image.setVisibility(View.GONE);
            }


            ((THTEEViewHolder) holder).layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    // The member id is sent under the extra key "accompany_uid".
                    intent.putExtra("accompany_uid", mDatas.get(p).getMember_id());
                    intent.setClass(mContext, GuideInfoActivity.class);
                    mContext.startActivity(intent);
                }
            });

        } else {
            // This branch covers TwoViewHolder at positions 1 and 2. The cast holds because
            // onCreateViewHolder creates only three holder kinds and the other two are tested
            // first.
            final int p = position - 1;
            ((TwoViewHolder) holder).tvName.setText(mDatas.get(p).getMember_nickname());
            ((TwoViewHolder) holder).tvInfo.setText(mDatas.get(p).getAccompany_introduce());
            ImageLoader.getInstance().displayImage(mDatas.get(p).getMember_avatar(), ((TwoViewHolder) holder).layout);
            // Uses the same tag precedence as the compact card. Every branch sets the visibility,
            // so a recycled row never keeps an old tag.
            if (mDatas.get(p).accompany_is_recommend == 1) {
                ((TwoViewHolder) holder).image.setBackgroundResource(R.mipmap.red);
                ((TwoViewHolder) holder).image.setText("HOT");
                ((TwoViewHolder) holder).image.setVisibility(View.VISIBLE);
            } else if (mDatas.get(p).accompany_isnew == 1) {
                ((TwoViewHolder) holder).image.setBackgroundResource(R.mipmap.yellow);
                ((TwoViewHolder) holder).image.setText("NEW");
                ((TwoViewHolder) holder).image.setVisibility(View.VISIBLE);
            } else {
                ((TwoViewHolder) holder).image.setVisibility(View.GONE);
            }
            ((TwoViewHolder) holder).layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("accompany_uid", mDatas.get(p).getMember_id());
                    intent.setClass(mContext, GuideInfoActivity.class);
                    mContext.startActivity(intent);
                }
            });

        }

    }

    /**
     * Stores the list as given, without copying it or sending a change notification. It must not
     * be null, because getItemCount calls size() on it.
     */
    public void setData(List<SkillerBean> mDatas) {
        this.mDatas = mDatas;
    }
}
