/*
 * Passes its fragments and titles array straight to CommonFragmentAdapter, so page count, items
 * and titles follow that class; a null array gives untitled pages.
 */
package com.melmelix.client.adapter;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.melmelix.client.base.BaseFragment;

import java.util.List;

/**
 * Tab pager of the journey and shopping screens; hands on to CommonFragmentAdapter.
 */
public class SimpleFragmentPagerAdapter extends CommonFragmentAdapter<BaseFragment> {

    public SimpleFragmentPagerAdapter(Context context, FragmentManager fm, List<BaseFragment> fragments, String[] titles) {
        super(fm, fragments, titles);
    }
}
