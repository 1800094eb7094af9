package com.melmelix.client.view.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import com.melmelix.client.R;
import com.melmelix.client.adapter.SimpleFragmentPagerAdapter;
import com.melmelix.client.base.BaseActivity;
import com.melmelix.client.base.BaseFragment;
import com.melmelix.client.databinding.ActivityShopCenterBinding;
import com.melmelix.client.util2.StatusBarUtils;
import com.melmelix.client.view.fragment.MyShopGoodsFragment;

import java.util.ArrayList;
import java.util.List;

public class MyShoppingActivity extends BaseActivity  {


    ActivityShopCenterBinding binding;
    private FragmentPagerAdapter adapter;
    private List<BaseFragment> fragments;
    private String[] tabJourneyTitles = {"全部", "未完成", "已完成"};


    @Override
    protected void initView(Bundle bundle) {
        binding = (ActivityShopCenterBinding)DataBindingUtil.setContentView(this, R.layout.activity_shop_center);
        StatusBarUtils.of(this).apply();
        binding.titleBar.setActivity(this);
        binding.titleBar.setBackIv(true);
        binding.titleBar.setMenuTvVisibility(false, "");
        fragments = new ArrayList<>();
        // Each fragment's argument lines up with tabJourneyTitles by index: 0 for all, 1 for
        // unfinished, 2 for finished.
        fragments.add(new MyShopGoodsFragment(0));
        fragments.add(new MyShopGoodsFragment(1));
        fragments.add(new MyShopGoodsFragment(2));
        // A limit of 3 with three pages keeps every tab's fragment alive, so switching tabs does
        // not rebuild and reload a list.
        binding.viewPager.setOffscreenPageLimit(3);
        adapter = new SimpleFragmentPagerAdapter(context, getSupportFragmentManager(),
                fragments, tabJourneyTitles);
        binding.viewPager.setAdapter(adapter);
        // Turns off swipe paging, so pages change only by tapping a tab.
        binding.viewPager.setScanScroll(false);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.tabLayout.setTabMode(TabLayout.MODE_FIXED);

    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {

    }

}
