/*
 * Resets a forgotten password in two steps. The code button sends the typed phone number to
 * ForgetPasswordPresenter to request an SMS code, and the submit button passes the phone, code and
 * new password to the same presenter. NoTitleBaseActivity calls initView, setLinstener and
 * initData in that order, so the presenter and all views exist before any click arrives. The
 * presenter answers through the IFrogetPasswordView callbacks. These only show a toast, and a
 * successful reset also closes the screen.
 */
package com.melmelix.client.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melmelix.client.R;
import com.melmelix.client.presenter.ForgetPasswordPresenter;
import com.melmelix.client.util.PhoneUtils;
import com.melmelix.client.util.ToastUtil;
import com.melmelix.client.view.interfac.IFrogetPasswordView;
import com.melmelix.client.view.weight.AuthCodeTextView;
import com.melmelix.client.view.weight.TitleBar;

/**
 * 忘记密码: an SMS code to the phone, then a new password, through ForgetPasswordPresenter.
 */
public class ForgetPasswordActivity extends NoTitleBaseActivity implements IFrogetPasswordView {

    private EditText phoneEt, codeEt, passwordEt;
    private AuthCodeTextView getCodeActv;
    private TextView summitTv;
    private ForgetPasswordPresenter<IFrogetPasswordView> presenter;

    @Override
    void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_forget_password);
        ((TitleBar) findViewById(R.id.forget_titleBar)).setActivity(activity);
        phoneEt = (EditText) findViewById(R.id.forget_phoneEt);
        codeEt = (EditText) findViewById(R.id.forget_codeEt);
        getCodeActv = (AuthCodeTextView) findViewById(R.id.forget_getCodeActv);
        passwordEt = (EditText) findViewById(R.id.forget_passwordEt);
        summitTv = (TextView) findViewById(R.id.forget_summitTv);
        presenter = new ForgetPasswordPresenter<>(this);
    }

    @Override
    void setLinstener() {
        getCodeActv.setOnClickListener(this);
        summitTv.setOnClickListener(this);
    }

    @Override
    void initData() {
    }

    @Override
    public void onClick(View v) {
        // The phone number is read and trimmed once for both buttons, so surrounding spaces never
        // make PhoneUtils.matchTel fail.
        String phone = phoneEt.getText().toString().trim();
        switch (v.getId()) {
            case R.id.forget_getCodeActv:
                if (!PhoneUtils.matchTel(phone)) {
                    ToastUtil.showToast(activity, "请输入正确的手机号");
                } else if (!getCodeActv.getIsHandler()) {
                    getCodeActv.setHandler();
                    presenter.requestAuthCode(phone);
                }
                break;
            case R.id.forget_summitTv:
                String code = codeEt.getText().toString().trim();
                // The password is trimmed like the other fields, so leading and trailing spaces
                // are dropped and a password of only spaces is rejected as empty.
                String password = passwordEt.getText().toString().trim();
                // The checks run in the order phone, code, password, and only the first failure is
                // shown. For example, a valid phone with an empty code shows the code message even
                // when the password is empty too.
                if (!PhoneUtils.matchTel(phone)) {
                    ToastUtil.showToast(activity, "请输入正确的手机号");
                } else if (code.equals("")) {
                    ToastUtil.showToast(activity, "验证码不能为空");
                } else if (password.equals("")) {
                    ToastUtil.showToast(activity, "密码不能为空");
                } else {
                    // setCredentials is called before resetPassword on every submit, so each reset
                    // follows the values that just passed the checks above.
                    presenter.setCredentials(phone, code, password);
                    presenter.resetPassword();
                }
                break;
        }
    }

    @Override
    public void onAuthCodeSuccess() {
        ToastUtil.showToast(activity, "验证码已发送");
    }

    @Override
    public void onAuthCodeFailed(String error) {
        ToastUtil.showToast(activity, error);
    }

    /**
     * A reset does not log in, so the login screen stays open for the new password.
     */
    @Override
    public void onModifySuccess() {
        ToastUtil.showToast(activity, "密码修改成功");
        finish();
    }

    @Override
    public void onModifyFailed(String error) {
        // A failed reset only shows the message and leaves the screen and its fields open, so the
        // user can correct them and submit again.
        ToastUtil.showToast(activity, error);
    }
}
