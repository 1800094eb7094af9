/*
 * Feeds a ViewPager banner of RouteBean pictures that appears to loop by reporting many more pages
 * than there are items. instantiateItem maps each page position back onto the list with a modulo,
 * inflates a picture view, loads the item's image_map with Glide and sizes it with the width given
 * to the constructor. Tapping a page opens RouteInfoActivity for that route. setData has to run
 * before the pager asks for a count, because getCount reads the list directly.
 */
package com.melmelix.client.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.melmelix.client.R;
import com.melmelix.client.bean.RouteBean;
import com.melmelix.client.util.CommonUtils;
import com.melmelix.client.util2.ScreenUtils;
import com.melmelix.client.view.activity.RouteInfoActivity;

import java.util.List;

public class RouteBannerPagerAdapter extends PagerAdapter {
    private Context myContext;
    private List<RouteBean> datas;
    private int currentPosition = 0;
    private int width = 0;

    public RouteBannerPagerAdapter(Context context,int width) {
        this.myContext = context;
        this.width = width;
    }

    @Override
    public int getCount() {
        // Reports 1000 pages per item so the pager can be paged a long way in either direction;
        // e.g. 3 routes give 3000 pages.
        return !datas.isEmpty() ? datas.size() * 1000 : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = CommonUtils.inflateView(myContext, R.layout.layout_homefragment_ad);
        ViewHolder holder = new ViewHolder();
        // Holds the position of the most recently created page, which is not necessarily the
        // visible one, since the pager also creates neighbouring pages.
        currentPosition = position;
        // Maps the page back onto the list; e.g. with 3 routes, page 1504 gives 1504 % 3 = 1, the
        // second route.
        final int index = position % datas.size();
        holder.imageView = (ImageView) view.findViewById(R.id.home_fragmentGvIv);
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("play_id", datas.get(index).getPlay_id() );
                intent.setClass(myContext, RouteInfoActivity.class);
                myContext.startActivity(intent);
            }
        });
        Glide.with(myContext).load(datas.get(index).getImage_map()).into(holder.imageView);
        ScreenUtils.setViewSize(myContext,-1,width,holder.imageView);
        container.addView(view);
        return view;
    }

    /**
     * Notifying makes the pager read getCount again and rebuild its pages for the new list.
     */
    public void setData(List<RouteBean> data) {
        this.datas = data;
        notifyDataSetChanged();
    }

    /**
     * A new holder is created for each page and kept only inside instantiateItem; it is not
     * reused.
     */
    class ViewHolder {
        ImageView imageView;
    }
}
