/*
 * Hosts two SearchAndPublishFragment pages in a ViewPager under a TabLayout, labelled from the
 * title array. Both fragments are built with the same torder_id from the launching intent. The
 * intent's type extra chooses which page opens first. The page-change listener methods are empty,
 * so switching pages has no further effect here.
 */
package com.melmelix.client.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.melmelix.client.R;
import com.melmelix.client.adapter.CommonFragmentAdapter;
import com.melmelix.client.fragment.SearchAndPublishFragment;
import com.melmelix.client.view.weight.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class SearchAndPublishActivity extends NoTitleBaseActivity{

    //title：优约。活动
    private String[] title = {"优约", "活动"};
    //TitleBar
    private TitleBar titleBar;
    //优约，活动，Fragment
    private ViewPager viewPager;
    //优约，活动，TabLayout
    private TabLayout tabLayout;


    //viewPager  Fragment列表
    private List<Fragment> fragmentList;
    //vp适配器
    private CommonFragmentAdapter  commonAdapter=null;

    private String torder_id = "";
    /**
     * Given straight to setCurrentItem as a page index.
     */
    private int type = 0;//0:优约；1:活动

    @Override
    void initView(Bundle savedInstanceState) {
        //layout_tb_tab_vp
        setContentView(R.layout.layout_tb_tab_vp);
        //TitleBar
        titleBar = (TitleBar) findViewById(R.id.titleBar);
        titleBar.setActivity(activity);
        //TabLayout
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        //ViewPager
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
        //torder_id
        torder_id = getIntent().getStringExtra("torder_id");
        //type
        type = getIntent().getIntExtra("type",0);
        //TabLayout
        tabLayout.setupWithViewPager(viewPager);
        //viewPager
        viewPager.setOffscreenPageLimit(2);
        fragmentList = new ArrayList<Fragment>();
        fragmentList.add(new SearchAndPublishFragment(0,torder_id));
        fragmentList.add(new SearchAndPublishFragment(1,torder_id));
        //适配器
        commonAdapter = new CommonFragmentAdapter(getSupportFragmentManager(),fragmentList,title);
        viewPager.setAdapter(commonAdapter);
        //titleBar
        titleBar.setTitleText("搜索");
        //选择
        viewPager.setCurrentItem(type);
    }

    @Override
    public void onClick(View v) {
    }

}
