/*
 * Screen for binding a WeChat account: it sends a verification code to the entered phone number,
 * and its confirm button checks that the name, WeChat id, phone and code fields are filled in,
 * toasting about the first empty one.
 */
package com.melmelix.client.view.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.melmelix.client.R;
import com.melmelix.client.base.BaseActivity;
import com.melmelix.client.databinding.WeixinBinding;
import com.melmelix.client.util.ApiClient;
import com.melmelix.client.util2.StatusBarUtils;
import com.melmelix.client.util2.StringUtils;
import com.melmelix.client.util2.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 绑定微信界面
 */
public class WeiXinActivity extends BaseActivity {

    private WeixinBinding binding;

    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBarUtils.of(this).apply();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_weixin);


        // Final title-bar state: back icon hidden, the menu-back view shown, and menuTv shown as
        // the "确定" confirm button. The earlier INVISIBLE on menuTv is overridden two lines later.
        binding.titleBar.backIcon.setVisibility(View.INVISIBLE);
        binding.titleBar.titleTv.setText("绑定微信");
        binding.titleBar.menuTv.setVisibility(View.INVISIBLE);
        binding.titleBar.menuBack.setVisibility(View.VISIBLE);
        binding.titleBar.menuTv.setVisibility(View.VISIBLE);
        binding.titleBar.menuTv.setText("确定");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {
        binding.titleBar.menuBack.setOnClickListener(this);
        binding.titleBar.menuTv.setOnClickListener(this);
        binding.authCodeView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.authCodeTextView://发送验证码
                // isBlank rejects a phone number made only of whitespace, while the confirm check
                // uses TextUtils.isEmpty, which lets such a value through.
                if (StringUtils.isBlank(binding.phoneEdit.getText().toString())) {
                    ToastUtils.showToast(this, "手机号不能为空");
                    return;
                }
                // setHandler is called on the code view before the request is sent, so it runs
                // even if the send later fails.
                binding.authCodeView.setHandler();
                Map<String, String> map = new HashMap<>();
                map.put("service", "Client_VerifyCode.SendBindCode");
                map.put("member_phone", binding.phoneEdit.getText().toString());
                map.put("type", "weixin");

                ApiClient.request(this, true, map, new ApiClient.StringCallback() {
                    @Override
                    public void doFailure(String errorMsg) {
                        // The server's error message is shown as is.
                        ToastUtils.showToast(context, errorMsg);
                    }

                    @Override
                    public void doSuccess(String result) {
                        ToastUtils.showToast(context, "发送验证码成功");
                    }
                });
                break;
            case R.id.titlebar_menuBack: //返回
                finish();
                break;

            // The fields are checked in this order, and only the first empty one is reported.
            case R.id.titlebar_menuTv:
                if (TextUtils.isEmpty(binding.nameEdit.getText().toString())) {
                    ToastUtils.showToast(context, "姓名不能为空！");
                } else if (TextUtils.isEmpty(binding.weixinEdit.getText().toString())) {
                    ToastUtils.showToast(context, "微信号不能为空！");
                } else if (TextUtils.isEmpty(binding.phoneEdit.getText().toString())) {
                    ToastUtils.showToast(context, "手机号不能为空！");
                } else if (TextUtils.isEmpty(binding.codeEdit.getText().toString())) {
                    ToastUtils.showToast(context, "验证码不能为空！");
                }

                break;
        }
    }
}
