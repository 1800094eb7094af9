/*
 * Shows advert banners in a ViewPager that seems to loop: the page count is the advert count times
 * 1000, and each page position is reduced modulo the list size to pick its advert. setData must
 * run before the pager asks for a count, because getCount reads the list directly. Each page
 * inflates a banner layout, loads the advert image with Glide, sizes the image, and attaches a
 * click listener. That listener opens a goods, guide, route or web view screen depending on the
 * advert category.
 */
package com.melmelix.client.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.melmelix.client.R;
import com.melmelix.client.util.CommonUtils;
import com.melmelix.client.bean.AdvertBean;
import com.melmelix.client.util2.UserUtils;
import com.melmelix.client.util2.ScreenUtils;
import com.melmelix.client.view.activity.CommonWebViewActivity;
import com.melmelix.client.view.activity.GoodInfoActivity;
import com.melmelix.client.view.activity.GuideInfoActivity;
import com.melmelix.client.view.activity.RouteInfoActivity;

import java.util.List;

public class MainFragmentAdPagerAdapter extends PagerAdapter {
    private Context myContext;
    private int currentPosition = 0;
    /**
     * Passed with MATCH_PARENT to ScreenUtils.setViewSize for every banner image, so all pages
     * share one size.
     */
    private int width = 0;
    private List<AdvertBean> datas;

    public MainFragmentAdPagerAdapter(Context myContext, int width) {
        this.myContext = myContext;
        this.width = width;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Each page key is the inflated view itself (see instantiateItem and isViewFromObject), so
        // the key can be removed from the container directly.
        container.removeView((View) object);
    }

    /**
     * With 3 adverts the pager reports 3000 pages, enough to swipe far in either direction; an
     * empty list gives 0 and no page is built.
     */
    @Override
    public int getCount() {
        // 放大数量以实现循环滑动
        return !datas.isEmpty() ? datas.size() * 1000 : 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = CommonUtils.inflateView(myContext, R.layout.layout_homefragment_ad);
        final ViewHolder holder = new ViewHolder();

        currentPosition = position;
        // Maps the virtual page to a real advert: with 3 adverts, page 1504 gives 1504 % 3 = 1,
        // the second advert. This final index is captured by the click listener below.
        final int i = position % datas.size();
        holder.imageView = (ImageView) view.findViewById(R.id.home_fragmentGvIv);
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                Log.e("jdoe", "====" + datas.get(i).getAdvert_cate() + "===" + datas.get(i).getAdvert_params());
                // Only the four listed categories start a screen; any other category value leaves
                // the tap doing nothing. Each branch passes the advert parameter under its own
                // extra key.
                switch (datas.get(i).getAdvert_cate()) {
                    case "goods":
                        intent.putExtra("goods_id", datas.get(i).getAdvert_params());
                        intent.setClass(myContext, GoodInfoActivity.class);
                        myContext.startActivity(intent);
                        break;
                    case "accompay":
                        intent.putExtra("accompany_uid", datas.get(i).getAdvert_params());
                        intent.setClass(myContext, GuideInfoActivity.class);
                        myContext.startActivity(intent);
                        break;
                    case "play":
                        intent.putExtra("play_id", datas.get(i).getAdvert_params());
                        intent.setClass(myContext, RouteInfoActivity.class);
                        myContext.startActivity(intent);
                        break;
                    case "html5":
                        String url = datas.get(i).getAdvert_params();
                        // Member id and token are appended as query parameters, joined with & when
                        // the URL already has a query string and with ? otherwise, so a.html?x=1
                        // becomes a.html?x=1&member_id=...&token=....
                        if (url.contains("?")) {
                            url = url + "&member_id=" + UserUtils.getMemberId(myContext) + "&token=" + UserUtils.getToken(myContext);
                        } else {
                            url = url + "?member_id=" + UserUtils.getMemberId(myContext) + "&token=" + UserUtils.getToken(myContext);
                        }
                        intent.setClass(myContext, CommonWebViewActivity.class);
                        intent.putExtra("url_key", url);
                        myContext.startActivity(intent);
                        break;
                }
            }
        });
        Glide.with(myContext)
                .load(datas.get(i).getImg_url())
                .into(holder.imageView);
        ScreenUtils.setViewSize(myContext, ViewGroup.LayoutParams.MATCH_PARENT, width, holder.imageView);
        // The view is both added to the container and returned as the page key, which
        // isViewFromObject compares by identity.
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Keeps a reference to the caller's list rather than a copy, then makes the pager ask for the
     * count again.
     */
    public void setData(List<AdvertBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    /**
     * Groups the banner image for the load and click code in instantiateItem; one is made per page
     * and it is not stored as a view tag.
     */
    class ViewHolder {
        ImageView imageView;

    }
}
