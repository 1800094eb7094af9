/*
 * Serves pages from the fragment list given at construction. The pager asks getItem only for
 * fragments it has not yet added, so the same instances are reused.
 */
package com.melmelix.client.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager over a fixed list of fragments; titles[i] is the tab title of page i, and a null titles
 * array gives pages without titles.
 */
public class CommonFragmentAdapter<T extends Fragment> extends FragmentPagerAdapter {

    private final List<T> fragments;
    private final String[] titles;

    public CommonFragmentAdapter(FragmentManager fm, List<T> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions past the end of titles get a null title. For example, three fragments with two
        // titles leave the third tab untitled.
        return titles != null && position < titles.length ? titles[position] : null;
    }
}
