/*
 * Pager over base.BaseFragment pages. The titles list is copied into an array at construction, so
 * later changes to that list never reach the tabs.
 */
package com.melmelix.client.adapter;

import android.support.v4.app.FragmentManager;

import com.melmelix.client.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Journey tabs pager of base.BaseFragment; hands on to CommonFragmentAdapter.
 */
public class MyFragmentNoPagerAdapter extends CommonFragmentAdapter<BaseFragment> {

    public MyFragmentNoPagerAdapter(FragmentManager fm, ArrayList<BaseFragment> fragments, List<String> titles) {
        super(fm, fragments, titles.toArray(new String[0]));
    }
}
