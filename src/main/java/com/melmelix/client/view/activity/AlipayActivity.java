/*
 * Binds an Alipay payout account. The title bar's confirm text checks four form fields and then
 * posts them to the API. A separate view asks the server to send an SMS verification code to the
 * entered phone number. On success, an event is dispatched under the key "MeWalletActivity.updata"
 * so the listener for that key can refresh, and the screen closes.
 */
package com.melmelix.client.view.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.melmelix.client.R;
import com.melmelix.client.a.provider.Providers;
import com.melmelix.client.base.BaseActivity;
import com.melmelix.client.databinding.AlipayBinding;
import com.melmelix.client.util.ApiClient;
import com.melmelix.client.util2.StatusBarUtils;
import com.melmelix.client.util2.StringUtils;
import com.melmelix.client.util2.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class AlipayActivity extends BaseActivity {

    private AlipayBinding binding;


    @Override
    protected void initView(Bundle savedInstanceState) {

        StatusBarUtils.of(this).apply();
        binding = DataBindingUtil.setContentView(this,R.layout.activity_alipay);
        binding.layoutTitlebar.titlebarBackTv.setVisibility(View.INVISIBLE);
        binding.layoutTitlebar.titlebarTitleTv.setText("绑定支付宝");
        // The menu text is set INVISIBLE here and then VISIBLE two lines later; the later call
        // wins, so the "确定" confirm text is shown.
        binding.layoutTitlebar.titlebarMenuTv.setVisibility(View.INVISIBLE);
        binding.layoutTitlebar.titlebarMenuBack.setVisibility(View.VISIBLE);
        binding.layoutTitlebar.titlebarMenuTv.setVisibility(View.VISIBLE);
        binding.layoutTitlebar.titlebarMenuTv.setText("确定");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {

        binding.layoutTitlebar.titlebarMenuBack.setOnClickListener(this);
        binding.layoutTitlebar.titlebarMenuTv.setOnClickListener(this);
        binding.authCodeTextView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.titlebar_menuBack:
                finish();
                break;
            case R.id.titlebar_menuTv:
                // Fields are checked in the order name, account, phone, code. Only the first blank
                // one is reported, and addAlipay runs only when all four pass StringUtils.isBlank.
                if (StringUtils.isBlank(binding.etName.getText().toString())) {

                    ToastUtils.showToast(this, "支付宝姓名不能为空");
                } else if (StringUtils.isBlank(binding.etZhifubao.getText().toString())) {

                    ToastUtils.showToast(this, "支付宝账号不能为空");
                } else if (StringUtils.isBlank(binding.etPhone.getText().toString())) {

                    ToastUtils.showToast(this, "手机号不能为空");
                } else if (StringUtils.isBlank(binding.etCode.getText().toString())) {

                    ToastUtils.showToast(this, "验证码不能为空");
                } else {
                    addAlipay();
                }

                break;
            case R.id.authCodeTextView:
                // Sending a code needs a phone number; the return leaves onClick at once, so
                // nothing below runs.
                if (StringUtils.isBlank(binding.etPhone.getText().toString())) {
                    ToastUtils.showToast(this, "手机号不能为空");
                    return;
                }
                // setHandler is called before the request goes out, so it runs whether the send
                // later succeeds or fails.
                binding.authCodeTextView.setHandler();

                Map<String, String> getCodeParams = new HashMap<>();
                // The service value names the backend method. The phone is sent exactly as typed,
                // without trimming.
                getCodeParams.put("service", "Client_VerifyCode.SendResetPwCode");
                getCodeParams.put("member_phone", binding.etPhone.getText().toString());
                ApiClient.request(this, true, getCodeParams,  new ApiClient.StringCallback() {
                    @Override
                    public void doFailure(String ret) {

                        ToastUtils.showToast(AlipayActivity.this.context, ret);
                    }
                    @Override
                    public void doSuccess(String data) {
                        ToastUtils.showToast(AlipayActivity.this.context, "发送验证码成功");
                    }
                });

                break;
            default:
                break;
        }

    }

    /**
     * 绑定支付宝
     */
    public void addAlipay() {

        // All four values are sent untrimmed; credit_verifycode is the SMS code requested through
        // the auth-code view.
        Map<String, String> params = new HashMap<>();
        params.put("service", "Client_CreditCard.addAlipayAccount");
        params.put("payee_account", binding.etZhifubao.getText().toString());
        params.put("payee_real_name", binding.etName.getText().toString());
        params.put("member_phone", binding.etPhone.getText().toString());
        params.put("credit_verifycode", binding.etCode.getText().toString());

        ApiClient.request(this, true, params, new ApiClient.StringCallback() {
            @Override
            public void doFailure(String ret) {
                ToastUtils.showToast(AlipayActivity.this.context, ret);
            }

            @Override
            public void doSuccess(String data) {
                // The success toast shows the server's data string as it is.
                ToastUtils.showToast(AlipayActivity.this.context, data);
                Bundle bundle = new Bundle();
                bundle.putString("updata", "updata");
                // Dispatching before finish lets the listener registered for this key, presumably
                // the wallet screen, refresh its data.
                Providers.getEventCenter().getDispatcher().dispatch("MeWalletActivity.updata", bundle);
                finish();
            }
        });


    }
}
