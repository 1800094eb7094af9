/*
 * Changes the login password after the user confirms by a phone code. The title bar's right-hand
 * button acts as submit: onClick checks the five inputs, makes sure the new password differs from
 * the old one and matches its confirmation, then sends phone, code, old and new password. A
 * success clears the stored login and opens LoginActivity. The code button sends a reset code to
 * the entered phone.
 */
package com.melmelix.client.view.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.melmelix.client.R;
import com.melmelix.client.activity.LoginActivity;
import com.melmelix.client.base.BaseActivity;
import com.melmelix.client.databinding.RevisePasswordBinding;
import com.melmelix.client.util.ApiClient;
import com.melmelix.client.util2.StatusBarUtils;
import com.melmelix.client.util2.StringUtils;
import com.melmelix.client.util2.ToastUtils;
import com.melmelix.client.util2.UserUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改密码主界面
 */
public class RevisePasswordActivity extends BaseActivity {

	private RevisePasswordBinding binding;

	/**
	 * 初始化数据
	 */
	protected void initData() {
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		StatusBarUtils.of(this).apply();
		binding = DataBindingUtil.setContentView(this,R.layout.activity_revisepassword);
		// The menu text is hidden and then shown again with "确定", so it ends visible as the submit
		// button.
		binding.titleBar.titlebarLeftView.setVisibility(View.GONE);
		binding.titleBar.titlebarMenuTv.setVisibility(View.GONE);
		binding.titleBar.titlebarTitle.setText("修改登录密码");
		binding.titleBar.titlebarMenuTv.setText("确定");
		binding.titleBar.titlebarMenuTv.setVisibility(View.VISIBLE);
		binding.titleBar.titlebarMenuBack.setVisibility(View.VISIBLE);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.titlebar_menuBack://标题返回
			finish();
			break;
		case R.id.titlebar_menuTv://确定
			// Checks stop at the first failure, so only one toast shows per tap.
			if (StringUtils.isBlank(binding.etOldPassword.getText().toString())) {//非空
				ToastUtils.showToast(RevisePasswordActivity.this, "原密码不能为空");
				return;
			}
			if (StringUtils.isBlank(binding.etPhone.getText().toString())) {//非空
				ToastUtils.showToast(RevisePasswordActivity.this, "手机号不能为空");
				return;
			}
			if (StringUtils.isBlank(binding.etVerifyCode.getText().toString())) {//非空
				ToastUtils.showToast(RevisePasswordActivity.this, "验证码不能为空");
				return;
			}
			if (StringUtils.isBlank(binding.etNewPassword.getText().toString())) {//非空
				ToastUtils.showToast(RevisePasswordActivity.this, "新密码不能为空");
				return;
			}

			if (StringUtils.isBlank(binding.etConfirmPassword.getText().toString())) {//非空
				ToastUtils.showToast(RevisePasswordActivity.this, "确认新密码不能为空");
				return;
			}
			// Compared as exact strings, so a change in spaces or case counts as a different
			// password.
			if (binding.etOldPassword.getText().toString().equals(binding.etNewPassword.getText().toString())) {
				ToastUtils.showToast(RevisePasswordActivity.this, "不能与原密码相同");
				return;
			}
			if (!binding.etConfirmPassword.getText().toString().equals(binding.etNewPassword.getText().toString())) {
				ToastUtils.showToast(RevisePasswordActivity.this, "两次输入密码不一样");
				return;
			}

			// The confirmation is checked above but not sent.
			Map<String, String> param = new HashMap<String, String>();
			param.put("service", "Client_UpdatePassword.xiu");
			param.put("member_phone", binding.etPhone.getText().toString());
			param.put("verifycode", binding.etVerifyCode.getText().toString());
			param.put("oldpassword", binding.etOldPassword.getText().toString());
			param.put("newpassword", binding.etNewPassword.getText().toString());
			ApiClient.request(RevisePasswordActivity.this, true, param, new ApiClient.StringCallback() {
				@Override
				public void doFailure(String error_msg) {
					// The server's error text is shown as-is and the form keeps its input.
					ToastUtils.showToast(context,error_msg);
				}
				@Override
				public void doSuccess(String result) {
					ToastUtils.showToast(context,"密码修改成功");
					// Login data is cleared so the user must sign in again with the new password.
					UserUtils.clearLoginInfo(context);
					finish();
					Intent intent = new Intent(context, LoginActivity.class);
					startActivity(intent);
				}
			});
			break;
		case R.id.authCodeTextView://验证码
			// Only the phone is needed to request a code; the other fields are checked at submit.
			if (StringUtils.isBlank(binding.etPhone.getText().toString())) {//非空
				ToastUtils.showToast(this, "手机号不能为空");
				return;
			}
			// Called before the request, so it runs whatever the request's outcome.
			binding.authCodeTextView.setHandler();
			Map<String, String> params = new HashMap<String, String>();
			params.put("service", "Client_VerifyCode.SendResetPwCode");
			params.put("member_phone", binding.etPhone.getText().toString());//用户手机号码
			ApiClient.request(RevisePasswordActivity.this,true,params,  new ApiClient.StringCallback() {
				@Override
				public void doFailure(String error_msg) {
					ToastUtils.showToast(context,error_msg);
				}
				@Override
				public void doSuccess(String result) {
					ToastUtils.showToast(context,"发送验证码成功");
				}
			});
			break;
		default:
			break;
		}
	}


	@Override
	protected void setListener() {
		// Only these three views get click handling; the input fields need none.
		binding.titleBar.titlebarMenuBack.setOnClickListener(this);
		binding.titleBar.titlebarMenuTv.setOnClickListener(this);
		binding.authCodeTextView.setOnClickListener(this);
	}

}
