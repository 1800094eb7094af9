/*
 * Lets the user withdraw wallet balance to one of three targets chosen by radio buttons. initView
 * reads the available amount, an optional bank-card bean and the bound account from the launching
 * Intent, and shows the bank option only when a bean was passed. The title-bar confirm button
 * checks the amount and turns the checked radio into a withdraw_type and card number. getToMoney
 * then sends them, and on success posts an event on the shared bus and closes the screen.
 */
package com.melmelix.client.view.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.melmelix.client.R;
import com.melmelix.client.a.provider.Providers;
import com.melmelix.client.base.BaseActivity;
import com.melmelix.client.bean.YinHangKaBean;
import com.melmelix.client.databinding.WithdrawBinding;
import com.melmelix.client.util.ApiClient;
import com.melmelix.client.util2.StatusBarUtils;
import com.melmelix.client.util2.StringUtils;
import com.melmelix.client.util2.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 提现
 */
public class WithdrawActivity extends BaseActivity {
    private WithdrawBinding binding;
    /**
     * Available balance from the "money" extra, shown in the header and copied into the amount
     * field by tv_all.
     */
    private String money;
    private String credit;
    private String withdraw_type;
    /**
     * Saved card from the "bean" extra; null when none was passed, and then the bank row and its
     * radio are hidden.
     */
    YinHangKaBean bean;
    String payee_account;//支付宝号
    /**
     * Set on confirm from payee_account or from the bean's card number, then sent as
     * withdraw_cardno.
     */
    String withdraw_cardno;//提现账号或卡号

    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBarUtils.of(this).apply();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_withdraw);
        binding.titleBar.menuRight.setVisibility(View.INVISIBLE);
        binding.titleBar.titleText.setText("提现");
        binding.titleBar.menuTv.setVisibility(View.INVISIBLE);
        binding.titleBar.menuBack.setVisibility(View.VISIBLE);
        // Overrides the INVISIBLE set a few lines up, so the confirm text ends up shown.
        binding.titleBar.menuTv.setVisibility(View.VISIBLE);
        binding.titleBar.menuTv.setText("确定");
        binding.zhifubaoItem.setLeftText("支付宝");
        binding.weixinItem.setLeftText("微信");
        binding.yinghangItem.setLeftText("银联支付");
        // Passes 0, Android's no-resource id, as the right-side image of each row.
        binding.zhifubaoItem.setRightBackgroundRightResource(0);
        binding.weixinItem.setRightBackgroundRightResource(0);
        binding.yinghangItem.setRightBackgroundRightResource(0);
        binding.zhifubaoItem.setLeftBackgroundResource(R.mipmap.zhifubao);
        binding.weixinItem.setLeftBackgroundResource(R.mipmap.weixin);
        binding.yinghangItem.setLeftBackgroundResource(R.mipmap.yinhangka);
        money = getIntent().getStringExtra("money");
        binding.tvKMoney.setText("可提现金额" + money + "元");
        bean = (YinHangKaBean) getIntent().getSerializableExtra("bean");
        if (bean != null) {
            binding.yinghangItem.setVisibility(View.VISIBLE);
            binding.yinhangRadio.setVisibility(View.VISIBLE);
            // A 23-character number holding four spaces leaves 19 digits after stripping, and
            // substring(15) keeps the last four, so the row reads like "Bank (1234)". Any other
            // length is shown unchanged.
            if (bean.getCredit_card().length() == 23) {
                String s = bean.getCredit_card().replaceAll(" ", "");
                String substring = s.substring(15, s.length());
                binding.yinghangItem.setLeftText(bean.getCredit_bankname() + " (" + substring + ")");
            } else {
                binding.yinghangItem.setLeftText(bean.getCredit_bankname() + " (" + bean.getCredit_card() + ")");

            }

        } else {
            binding.yinghangItem.setVisibility(View.GONE);
            binding.yinhangRadio.setVisibility(View.GONE);
        }
        // Blank here means no account is bound, which blocks the "alipay" withdrawal on confirm.
        payee_account = getIntent().getStringExtra("payee_account");
    }

    @Override
    protected void setListener() {
        binding.titleBar.menuTv.setOnClickListener(this);
        binding.titleBar.menuBack.setOnClickListener(this);
        binding.zhifubaoRadio.setOnClickListener(this);
        binding.weixinRadio.setOnClickListener(this);
        binding.yinhangRadio.setOnClickListener(this);
        binding.tvAll.setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.titlebar_menuTv:
                if (StringUtils.isBlank(binding.moneyEdit.getText().toString())) {
                    ToastUtils.showToast(this, "提现金额不能为空");
                } else {
                    // The amount is read from the field at confirm time, so an edit made after
                    // tapping tv_all is what gets sent.
                    credit = binding.moneyEdit.getText().toString();
                    // Default used when no radio is checked.
                    withdraw_type = "alipay";
                    if (binding.zhifubaoRadio.isChecked()) {
                        withdraw_type = "alipay";//支付宝提现
                        // Returns before any request is made.
                        if (StringUtils.isBlank(payee_account)) {
                            ToastUtils.showToast(this, "还没有绑定支付宝,不能提现");
                            return;
                        }
                        withdraw_cardno = payee_account;
                    } else if (binding.weixinRadio.isChecked()) {
                        // This branch leaves withdraw_cardno as it was.
                        withdraw_type = "weixin";//微信提现
                    } else if (binding.yinhangRadio.isChecked()) {
                        withdraw_type = "chinapay";//银联提现
                        // Spaces are stripped, so "6222 0000" is sent as "62220000".
                        withdraw_cardno = bean.getCredit_card().replaceAll(" ", "");
                    }
                    getToMoney();
                }
                break;
            case R.id.titlebar_menuBack:
                finish();
                break;
            case R.id.tv_all:
                // Confirm re-reads the field, so this value only matters until then.
                credit = money;
                binding.moneyEdit.setText(money);
                break;
        }
    }

    /**
     * Sends the service name, type, amount and card number in one map. On failure it toasts the
     * error text. On success it toasts the reply, posts "MeWalletActivity.updata" with a marker
     * bundle on the event bus, and then finishes.
     */
    public void getToMoney() {
        Map<String, String> map = new HashMap<>();
        map.put("service", "Client_Wallet.Withdraw");
        map.put("withdraw_type", withdraw_type);
        map.put("credit", credit);
        map.put("withdraw_cardno", withdraw_cardno);
        ApiClient.request(this, true, map, new ApiClient.StringCallback() {
            @Override
            public void doFailure(String errorMsg) {
                ToastUtils.showToast(context, errorMsg);
            }

            @Override
            public void doSuccess(String content) {
                ToastUtils.showToast(context, content);
                Bundle bundle = new Bundle();
                bundle.putString("updata", "updata");
                // Posted before finish() so the event goes out while this screen still exists.
                Providers.getEventCenter().getBus().post("MeWalletActivity.updata", bundle);
                finish();
            }

        });
    }
}
