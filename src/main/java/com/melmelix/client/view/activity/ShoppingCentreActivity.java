/*
 * Shop screen that shows three goods fragments in a ViewPager under fixed tabs, with swiping
 * turned off so pages change only through the tabs.
 */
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
import com.melmelix.client.view.fragment.ShopGoodsFragment;
import com.melmelix.client.view.fragment.ShopGoodsFragment1;
import com.melmelix.client.view.fragment.ShopGoodsFragment2;

import java.util.ArrayList;
import java.util.List;

public class ShoppingCentreActivity extends BaseActivity {

    ActivityShopCenterBinding binding;
    private List<BaseFragment> fragments;
    private FragmentPagerAdapter adapter;
    /**
     * Titles are matched to fragments by position, so this order must follow the order of the adds
     * below.
     */
    private String[] tabJourneyTitles = {"优约精品", "出游神器", "生活精品"};

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding= DataBindingUtil.setContentView(this, R.layout.activity_shop_center);
        StatusBarUtils.of(this).apply();
        binding.titleBar.setActivity(this);
        binding.titleBar.setBackIv(true);
        binding.titleBar.setMenuTvVisibility(false, "");
        fragments = new ArrayList<>();
        fragments.add(new ShopGoodsFragment());
        fragments.add(new ShopGoodsFragment1());
        fragments.add(new ShopGoodsFragment2());
        // A limit of 3 keeps all three pages alive when they are off screen, so switching tabs
        // does not rebuild them.
        binding.viewPager.setOffscreenPageLimit(3);
        adapter = new SimpleFragmentPagerAdapter(context, getSupportFragmentManager(), fragments, tabJourneyTitles);
        binding.viewPager.setAdapter(adapter);
        // 设置ViewPager禁止滑动
        binding.viewPager.setScanScroll(false);
        // TabLayout和ViewPager关联
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // In fixed mode the three tabs share the bar's width instead of scrolling.
        binding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void setListener() {

    }
}
