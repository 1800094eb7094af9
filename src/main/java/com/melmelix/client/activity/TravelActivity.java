/*
 * Shows three trip tabs (published, current and history). Each tab is a TravelFragment built with
 * its tab index and paged by a ViewPager linked to a TabLayout.
 */
package com.melmelix.client.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.melmelix.client.R;
import com.melmelix.client.adapter.CommonFragmentAdapter;
import com.melmelix.client.fragment.TravelFragment;
import com.melmelix.client.view.weight.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 行程
 */
public class TravelActivity extends NoTitleBaseActivity {
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private List<Fragment> fragmentList;
    /**
     * Tab titles, in the same order as the fragments, passed to the adapter with them.
     */
    private String[] title = {"发布的行程", "当前行程", "历史行程"};
    private CommonFragmentAdapter commonAdapter = null;

    @Override
    void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_travel);
        TitleBar titleBar = (TitleBar) findViewById(R.id.travel_titleBar);
        titleBar.setActivity(this);
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
    }

    @Override
    void setLinstener() {

    }

    @Override
    void initData() {
        // Linked before the adapter is set; the TabLayout builds its tabs once the adapter
        // arrives.
        tabLayout.setupWithViewPager(viewPager);
        // With three pages, a limit of 3 keeps every fragment alive while swiping between tabs.
        viewPager.setOffscreenPageLimit(3);

        fragmentList = new ArrayList<>();
        // The constructor argument 0, 1 or 2 matches the fragment's index in title.
        fragmentList.add(new TravelFragment(0));
        fragmentList.add(new TravelFragment(1));
        fragmentList.add(new TravelFragment(2));

        commonAdapter = new CommonFragmentAdapter(getSupportFragmentManager(), fragmentList, title);
        viewPager.setAdapter(commonAdapter);
    }

    @Override
    public void onClick(View v) {

    }
}
