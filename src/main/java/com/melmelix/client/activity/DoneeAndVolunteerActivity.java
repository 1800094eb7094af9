/*
 * Shows two tabbed pages, donees and volunteers, each a DoneeAndVolunteerFragment built with index
 * 0 or 1. The title bar text follows the selected page. The Intent extra "type" chooses the
 * opening page.
 */
package com.melmelix.client.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.melmelix.client.R;
import com.melmelix.client.adapter.CommonFragmentAdapter;
import com.melmelix.client.fragment.DoneeAndVolunteerFragment;
import com.melmelix.client.view.weight.TitleBar;

import java.util.ArrayList;
import java.util.List;

//受捐者 志愿者
public class DoneeAndVolunteerActivity extends NoTitleBaseActivity {

    private TabLayout tabLayout;
    private ViewPager viewPager;

    private String[] title = new String[]{"受捐者", "志愿者"};
    private CommonFragmentAdapter commonAdapter = null;
    private List<Fragment> fragmentList;
    private TitleBar titleBar;

    @Override
    void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_doneeandvolunteer);

        titleBar = (TitleBar) findViewById(R.id.doneeAndVolunteer_titleBar);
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
                // Keeps the title bar in step with swipes and tab taps; any page other than 0 is
                // treated as volunteers.
                if (position == 0) {
                    titleBar.setTitleText("受捐者");
                } else {
                    titleBar.setTitleText("志愿者");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    void initData() {
        // Example: type 1 opens page 0 (donees), while any other value, including the default 0
        // when the extra is absent, opens page 1 (volunteers).
        int type = getIntent().getIntExtra("type", 0);
        tabLayout.setupWithViewPager(viewPager);
        // A limit of 2 covers both pages, so neither fragment is destroyed when the user switches
        // tabs.
        viewPager.setOffscreenPageLimit(2);

        fragmentList = new ArrayList<>();
        // The constructor index matches the page position and the title array order: 0 is donees,
        // 1 is volunteers.
        fragmentList.add(new DoneeAndVolunteerFragment(0));
        fragmentList.add(new DoneeAndVolunteerFragment(1));

        commonAdapter = new CommonFragmentAdapter(getSupportFragmentManager(), fragmentList, title);
        viewPager.setAdapter(commonAdapter);

        if (type == 1) {//受捐者
            titleBar.setTitleText("受捐者");
            viewPager.setCurrentItem(0);
        } else {//志愿者
            titleBar.setTitleText("志愿者");
            viewPager.setCurrentItem(1);
        }

    }

    @Override
    public void onClick(View v) {

    }
}
