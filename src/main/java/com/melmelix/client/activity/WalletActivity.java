/*
 * Shows the member's wallet. On start it asks the server for the balance and coin count and prints
 * them, and a TabLayout over a ViewPager shows one WalletBusinessFragment per tab. The four
 * buttons open the coins dialog, the top-up screen, the withdraw screen (after fetching the
 * member's bank accounts) and the card list. Every path that can change money calls getBalance
 * again: the dialog's success callback, and any RESULT_OK from a screen started for a result. The
 * static walletActivity points at the live instance from initView until onDestroy.
 */
package com.melmelix.client.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.melmelix.client.Common.CommonRequest;
import com.melmelix.client.R;
import com.melmelix.client.bean.PayTypeBean;
import com.melmelix.client.bean.UserGoldBean;
import com.melmelix.client.dialog.DialogWallet;
import com.melmelix.client.fragment.WalletBusinessFragment;
import com.melmelix.client.util.GsonUtils;
import com.melmelix.client.util.LoginUtils;
import com.melmelix.client.util.ToastUtil;
import com.melmelix.client.view.weight.TitleBar;

import java.util.HashMap;
import java.util.Map;

/**
 * 钱包: the balance and coins, top-up, withdraw to a bank card, the bank cards, the purchase orders
 * in three tabs (new, used, refund) and the balance-to-coins dialog.
 */
public class WalletActivity extends NoTitleBaseActivity {

    /**
     * DialogWallet takes its Activity from here when it is built.
     */
    public static WalletActivity walletActivity;
    /**
     * The number of titles sets the page count, and each title's index is the position passed to
     * WalletBusinessFragment.
     */
    private String[] titles = {"未使用", "已使用", "退款"};
    private TextView balanceTv, coinTv;

    @Override
    void initView(Bundle savedInstanceState) {
        // Set first in initView, so the reference exists before any click can build a
        // DialogWallet.
        walletActivity = this;
        setContentView(R.layout.activity_wallet);
        TitleBar titleBar = (TitleBar) findViewById(R.id.wallet_titleBar);
        titleBar.setActivity(activity);
        titleBar.setTitleText("钱包");
        balanceTv = (TextView) findViewById(R.id.wallet_balanceTv);
        coinTv = (TextView) findViewById(R.id.wallet_coinTv);
        ViewPager viewPager = (ViewPager) findViewById(R.id.wallet_viewPager);
        // WalletBusinessFragment picks new, used or refund orders by its index.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter calls getItem only when the fragment manager does not
                // already hold that page's fragment. So each page's fragment is built once, not on
                // every swipe.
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
        findViewById(R.id.wallet_payTv).setOnClickListener(this);
        findViewById(R.id.wallet_withdrawTv).setOnClickListener(this);
        findViewById(R.id.wallet_cardTv).setOnClickListener(this);
    }

    @Override
    void initData() {
        getBalance();
    }

    private void getBalance() {
        Map<String, String> mapWallet = new HashMap<>();
        // The request carries the service name plus member_id and token from LoginUtils. The reply
        // string is parsed as UserGoldBean in the callback.
        mapWallet.put("service", "Client_Wallet.getBalance");
        mapWallet.put("member_id", LoginUtils.getMember_id(activity));
        mapWallet.put("token", LoginUtils.getToken(activity));
        CommonRequest.getJsonStringDatasDatas(activity, true, mapWallet, new CommonRequest.JsonStringCallBack() {
            @Override
            public void doSomeThing(String jsonString) {
                UserGoldBean userGoldBean = GsonUtils.getGsonInstance().fromJson(jsonString, UserGoldBean.class);
                // Both texts are rebuilt from the latest reply, so repeated calls simply overwrite
                // the previous balance and coins.
                balanceTv.setText("余额：" + userGoldBean.getMember_balance() + "元");
                coinTv.setText("金币：" + userGoldBean.getMember_coin());
            }
        });
    }

    /**
     * Withdrawing goes to one of the member's bank cards, which PayAndWithdrawActivity takes as "cars".
     */
    private void withdraw() {
        Map<String, String> mapWallet = new HashMap<>();
        // The accounts are fetched first, so PayAndWithdrawActivity opens only once this request's
        // callback runs. The reply is parsed as PayTypeBean and passed whole as the "cars" extra.
        mapWallet.put("service", "Client_CreditCard.getAccount");
        mapWallet.put("member_id", LoginUtils.getMember_id(activity));
        mapWallet.put("token", LoginUtils.getToken(activity));
        CommonRequest.getJsonStringDatasDatas(activity, true, mapWallet, new CommonRequest.JsonStringCallBack() {
            @Override
            public void doSomeThing(String jsonString) {
                Intent intent = new Intent(activity, PayAndWithdrawActivity.class);
                intent.putExtra("type", PayAndWithdrawActivity.TYPE_OUT);
                intent.putExtra("cars", GsonUtils.getGsonInstance().fromJson(jsonString, PayTypeBean.class));
                // Uses request code 1, the same as the top-up, and onActivityResult treats both
                // alike.
                startActivityForResult(intent, 1);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.wallet_goldTv:
                new DialogWallet(new DialogWallet.OnResultListener() {
                    @Override
                    public void onSuccess(String result) {
                        ToastUtil.showToast(activity, result);
                        // A successful conversion changes the balance and coins, so both are
                        // reloaded; an error only shows the message.
                        getBalance();
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtil.showToast(activity, msg);
                    }
                }).show(getFragmentManager(), "wallet");
                break;
            case R.id.wallet_payTv:
                // TYPE_PAY needs no account list, so the top-up screen opens at once.
                startActivityForResult(new Intent(activity, PayAndWithdrawActivity.class).putExtra("type", PayAndWithdrawActivity.TYPE_PAY), 1);
                break;
            case R.id.wallet_withdrawTv:
                withdraw();
                break;
            case R.id.wallet_cardTv:
                // Plain startActivity: coming back from the card list never refreshes the balance.
                startActivity(new Intent(activity, PayTypeActivity.class));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // a top-up or withdrawal that went through changes the balance
        if (resultCode == RESULT_OK) {
            getBalance();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared only while it still points at this instance. If an older wallet screen is
        // destroyed after a newer one was created, the newer reference stays in place.
        if (walletActivity == this) {
            walletActivity = null;
        }
    }
}
