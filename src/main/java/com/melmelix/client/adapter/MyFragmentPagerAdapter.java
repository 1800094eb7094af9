/*
 * Pager over ScrollAbleFragment pages. The titles list is copied into an array when the adapter is
 * built, so later changes to that list are not shown.
 */
package com.melmelix.client.adapter;

import android.support.v4.app.FragmentManager;

import com.melmelix.client.view.view.ScrollAbleFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Order tabs pager of base.BaseFragment; hands on to CommonFragmentAdapter.
 */
public class MyFragmentPagerAdapter extends CommonFragmentAdapter<ScrollAbleFragment> {

    public MyFragmentPagerAdapter(FragmentManager fm, ArrayList<ScrollAbleFragment> fragments, List<String> titles) {
        super(fm, fragments, titles.toArray(new String[0]));
    }
}
