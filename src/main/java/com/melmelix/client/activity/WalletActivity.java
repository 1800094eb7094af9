package com.melmelix.client.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.melmelix.client.R;
import com.melmelix.client.dialog.DialogWallet;
import com.melmelix.client.fragment.WalletBusinessFragment;
import com.melmelix.client.util.ToastUtil;
import com.melmelix.client.view.weight.TitleBar;

/**
 * 钱包: the purchase orders in three tabs (new, used, refund) and the balance-to-coins dialog.
 */
public class WalletActivity extends NoTitleBaseActivity {

    /**
     * DialogWallet takes its Activity from here when it is built.
     */
    public static WalletActivity walletActivity;
    private String[] titles = {"未使用", "已使用", "退款"};

    @Override
    void initView(Bundle savedInstanceState) {
        walletActivity = this;
        setContentView(R.layout.activity_wallet);
        TitleBar titleBar = (TitleBar) findViewById(R.id.wallet_titleBar);
        titleBar.setActivity(activity);
        titleBar.setTitleText("钱包");
        ViewPager viewPager = (ViewPager) findViewById(R.id.wallet_viewPager);
        // WalletBusinessFragment picks new, used or refund orders by its index.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return new WalletBusinessFragment(position);
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        ((TabLayout) findViewById(R.id.wallet_tabLayout)).setupWithViewPager(viewPager);
    }

    @Override
    void setLinstener() {
        findViewById(R.id.wallet_goldTv).setOnClickListener(this);
    }

    @Override
    void initData() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.wallet_goldTv:
                new DialogWallet(new DialogWallet.OnResultListener() {
                    @Override
                    public void onSuccess(String result) {
                        ToastUtil.showToast(activity, result);
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtil.showToast(activity, msg);
                    }
                }).show(getFragmentManager(), "wallet");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (walletActivity == this) {
            walletActivity = null;
        }
    }
}
