/*
 * Pages through a fixed list of views that were built beforehand. Each page object is the view
 * itself: it is added to the container when shown and removed when destroyed, so isViewFromObject
 * only needs an identity check. A null list shows no pages.
 */
package com.melmelix.client.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class AppGuidePageAdapter extends PagerAdapter {

    private List<View> viewList;

    public AppGuidePageAdapter(List<View> viewList) {
        this.viewList = viewList;
    }

    @Override
    public int getCount() {
        return viewList != null ? viewList.size() : 0;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view by position from the list rather than using object. This works because
        // the object returned for a page is that same list entry.
        container.removeView(viewList.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(viewList.get(position));
        return viewList.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
