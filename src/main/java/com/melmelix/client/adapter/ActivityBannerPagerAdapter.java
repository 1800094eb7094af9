/*
 * Feeds a ViewPager banner with image URLs loaded by Glide. It reports a thousand times the list
 * size so that paging appears to loop. Each page inflates a fresh layout, maps its virtual
 * position back into the list with a modulo, and is removed from the container when the pager
 * destroys it. getCount reads the list set by setData.
 */
package com.melmelix.client.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.melmelix.client.R;
import com.melmelix.client.util.CommonUtils;
import com.melmelix.client.util2.ScreenUtils;

import java.util.List;

public class ActivityBannerPagerAdapter extends PagerAdapter {
    private Context myContext;
    private List<String> datas;
    private int currentPosition = 0;
    private int width=0;

    public ActivityBannerPagerAdapter(Context context, int width) {
        myContext = context;
        this.width=width;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // With 3 images this reports 3000 pages. An empty list reports 0, so the pager asks
        // instantiateItem for no pages and the modulo there is never reached.
        return !datas.isEmpty() ? datas.size()*1000 : 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View v = CommonUtils.inflateView(myContext, R.layout.layout_homefragment_ad);
        ViewHolder holder = new ViewHolder();
        currentPosition = position;
        // Maps the virtual page to a real image: with 3 images, page 1502 shows index 1502 % 3 =
        // 2.
        position %= datas.size();

        holder.imageView = (ImageView) v.findViewById(R.id.home_fragmentGvIv);
        Glide.with(myContext).load(datas.get(position)
                .toString()).into(holder.imageView);

        // Sizes the image view using the width passed to the constructor.
        ScreenUtils.setViewSize(myContext, -1, width, holder.imageView);

        container.addView(v);
        return v;
    }

    public void setData(List<String> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    class ViewHolder {
        ImageView imageView;
    }
}
