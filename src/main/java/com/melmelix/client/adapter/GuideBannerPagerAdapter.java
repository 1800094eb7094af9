/*
 * Supplies pages for a banner ViewPager that seems to loop: getCount reports a thousand pages per
 * item, and instantiateItem maps each position back onto the list with a modulo. For each page it
 * inflates the ad layout, loads the item's photo with Glide, resizes the image, and makes a tap
 * open GuideInfoActivity for that item's member. setData must run before the pager asks for the
 * count, because getCount reads the list directly.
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
import com.melmelix.client.util.CommonUtils;
import com.melmelix.client.bean.SkillerBean;
import com.melmelix.client.util2.ScreenUtils;
import com.melmelix.client.view.activity.GuideInfoActivity;

import java.util.List;

public class GuideBannerPagerAdapter extends PagerAdapter {
	private Context myContext;
	private List<SkillerBean> datas;
	private int currentPosition = 0;
	/**
	 * Passed to ScreenUtils.setViewSize for every page image; GuideRecycleAdapter supplies the
	 * pager's measured height here.
	 */
	private int width=0;

	public GuideBannerPagerAdapter(Context context,int width) {
		this.myContext = context;
		this.width=width;
	}

	@Override
	public int getCount() {
		// Example: 3 items report 3000 pages; an empty list reports 0, so no page is built.
		return datas.isEmpty() ? 0 : datas.size() * 1000;
	}

	@Override
	public boolean isViewFromObject(View paramView, Object paramObject) {
		return paramView == paramObject;
	}

	/**
	 * Removes the view that instantiateItem added to the container.
	 */
	@Override
	public void destroyItem(ViewGroup paramViewGroup, int paramInt,
                            Object paramObject) {
		paramViewGroup.removeView((View) paramObject);
	}

	@Override
	public Object instantiateItem(ViewGroup container, final int position) {
		View paramViewGroup = CommonUtils.inflateView(myContext,
				R.layout.layout_homefragment_ad);
		ViewHolder mViewHolder = new ViewHolder();
		currentPosition = position;
		// Maps the virtual position to a list index, e.g. position 3004 with 3 items gives 3004 %
		// 3 = 1; the click listener below captures this index.
		final int i = position % datas.size();
		mViewHolder.imageView = (ImageView) paramViewGroup
				.findViewById(R.id.home_fragmentGvIv);
		mViewHolder.imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent=new Intent();
				intent.putExtra("accompany_uid",datas.get(i).getMember_id());
				intent.setClass(myContext, GuideInfoActivity.class);
				myContext.startActivity(intent);
			}
		});
		Glide.with(myContext).load(datas.get(i).getAccompany_photo_list())
				.into(mViewHolder.imageView);
		ScreenUtils.setViewSize(myContext, -1, width, mViewHolder.imageView);
		// The same object must be added and returned, because isViewFromObject compares identity
		// and destroyItem removes exactly this view.
		container.addView(paramViewGroup);
		return paramViewGroup;
	}

	class ViewHolder {
		ImageView imageView;
	}

	public void setData(List<SkillerBean> data) {
		// Keeps the caller's list, so later changes to that list show up on the next page build.
		datas = data;
		notifyDataSetChanged();
	}
}
