/*
 * Shows two tabbed pages of ActivityFragment in a ViewPager, built with arguments 0 and 1 and
 * titled by the matching entries of the title array. initView finds the views. initData links the
 * tabs to the pager, builds the fragment list and picks the starting page from the intent's type
 * extra.
 */
package com.melmelix.client.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.melmelix.client.R;
import com.melmelix.client.adapter.CommonFragmentAdapter;
import com.melmelix.client.fragment.ActivityFragment;
import com.melmelix.client.view.weight.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动
 */

public class ActivityActivity extends NoTitleBaseActivity {

    private TitleBar titleBar;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private CommonFragmentAdapter commonAdapter = null;
    private List<Fragment> fragmentList;
    /**
     * Tab titles by position: index 0 pairs with ActivityFragment(0) and index 1 with
     * ActivityFragment(1).
     */
    private String[] title = {"进行中", "已结束"};

    @Override
    void initView(Bundle savedInstanceState) {
        setContentView(R.layout.layout_tb_tab_vp);
        titleBar = (TitleBar) findViewById(R.id.titleBar);
        titleBar.setActivity(activity);
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
    }

    @Override
    void setLinstener() {
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    void initData() {
        titleBar.setTitleText("活动");
        int type = getIntent().getIntExtra("type", 0);
        tabLayout.setupWithViewPager(viewPager);
        // With only two pages, a limit of 2 keeps both fragments alive while the other is shown.
        viewPager.setOffscreenPageLimit(2);
        fragmentList = new ArrayList<>();
        fragmentList.add(new ActivityFragment(0));
        fragmentList.add(new ActivityFragment(1));
        commonAdapter = new CommonFragmentAdapter<>(getSupportFragmentManager(), fragmentList, title);
        viewPager.setAdapter(commonAdapter);
        // A type of 1 opens the first tab. Any other value, including the default 0 when the extra
        // is missing, opens the second tab.
        if(type == 1){
            viewPager.setCurrentItem(0);
        }else {
            viewPager.setCurrentItem(1);
        }
    }

    @Override
    public void onClick(View v) {

    }
}
