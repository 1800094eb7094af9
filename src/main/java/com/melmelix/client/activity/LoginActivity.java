/*
 * Signs a user in by phone and password or, when started with login_type 2, shows a bind-phone
 * form that ties a third-party account to a phone number. initView picks the layout from
 * login_type, and setLinstener, initData and onClick then use only the views that layout filled,
 * so bind mode never touches the login-only views. Password login posts Client_Login.go through
 * CommonRequest, stores the returned IM and profile values through LoginUtils and closes the
 * screen. The bind form hands its fields to LoginPresenter, which reports back through the
 * ILoginView callbacks, and child screens started with request code 1 close this screen when they
 * return RESULT_OK.
 */
package com.melmelix.client.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.melmelix.client.Common.CommonRequest;
import com.melmelix.client.MyApplication;
import com.melmelix.client.ProjectGlobalVar;
import com.melmelix.client.R;
import com.melmelix.client.bean.LoginDatasBean;
import com.melmelix.client.bean.UserInfoBean;
import com.melmelix.client.model.ThirdPartyLogin;
import com.melmelix.client.presenter.LoginPresenter;
import com.melmelix.client.util.CommonUtil;
import com.melmelix.client.util.LoginUtils;
import com.melmelix.client.util.PhoneUtils;
import com.melmelix.client.util.ToastUtil;
import com.melmelix.client.view.interfac.ILoginView;
import com.melmelix.client.view.weight.AuthCodeTextView;
import com.melmelix.client.view.weight.TitleBar;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends NoTitleBaseActivity implements ILoginView {

    private EditText phoneEt, passwordEt;
    private CheckBox agreeCb;
    private TextView toRegisterTv, forgetPasswordTv, summitTv,tvOk;

    /**
     * Filled from the inputs on each submit; judgeEmpty reads these fields, not the views, so they
     * must be set before it runs.
     */
    private String phone = "", password = "";
    /**
     * ok guards the agreement-page request: it is true while that request is in flight and is
     * cleared in both of its callbacks.
     */
    private boolean agree = false,ok = false;

    /**
     * Created only in the password-login layout, so in bind mode it stays null.
     */
    private ProgressDialog progressDialog;

    /**
     * 2 when a third-party login found no account (model.ThirdPartyLogin): the screen then shows
     * the bind-phone form, which runs through LoginPresenter.
     */
    private int loginType;
    /**
     * Both come from the launching intent in bind mode and stay null otherwise.
     */
    private String openid, thirdType;
    private EditText codeEt;
    private AuthCodeTextView getCodeActv;
    /**
     * Created only by initBindView, so only the bind-mode branches of onClick may use it.
     */
    private LoginPresenter<ILoginView> loginPresenter;

    @Override
    void initView(Bundle savedInstanceState) {
        // Defaults to 0 when the extra is absent, which selects the password-login layout.
        loginType = getIntent().getIntExtra("login_type", 0);
        if (loginType == 2) {
            initBindView();
            // Returning here skips the login views, so phoneEt, passwordEt, agreeCb and summitTv
            // then point at the registration layout's fields.
            return;
        }
        setContentView(R.layout.activity_login);
        ((TitleBar) findViewById(R.id.login_titleBar)).setActivity(activity);
        phoneEt = (EditText) findViewById(R.id.login_phoneEt);
        passwordEt = (EditText) findViewById(R.id.login_passwordEt);
        agreeCb = (CheckBox) findViewById(R.id.login_agreeCb);
        summitTv = (TextView) findViewById(R.id.login_summitTv);
        toRegisterTv = (TextView) findViewById(R.id.login_toRegisterTv);
        forgetPasswordTv = (TextView) findViewById(R.id.login_forgetPasswordTv);
        tvOk = (TextView) findViewById(R.id.tv_ok);
        // setFlags replaces every other paint flag on this text, including anti-aliasing.
        tvOk.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        progressDialog = new ProgressDialog(activity);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("正在努力加载，请稍后...");
    }

    @Override
    void setLinstener() {
        // summitTv comes from whichever layout initView loaded, so this line serves both modes;
        // its view id decides which onClick case runs.
        summitTv.setOnClickListener(this);
        if (loginType == 2) {
            getCodeActv.setOnClickListener(this);
            return;
        }
        toRegisterTv.setOnClickListener(this);
        forgetPasswordTv.setOnClickListener(this);
        tvOk.setOnClickListener(this);
        findViewById(R.id.login_qqTv).setOnClickListener(this);
        findViewById(R.id.login_weixinTv).setOnClickListener(this);
        findViewById(R.id.login_sinaTv).setOnClickListener(this);
    }

    @Override
    void initData() {
        // The bind layout has none of the links underlined below.
        if (loginType == 2) return;
        toRegisterTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        forgetPasswordTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.tv_ok:
                // While the page-address request is still running, another tap only shows the
                // progress dialog and sends nothing.
                if (ok){
                    progressDialog.show();
                    return;
                }

                ok = true;
                Map<String, String> mapRegister = new HashMap<>();
                mapRegister.put("client", "user");
                mapRegister.put("article_type", "identify");
                mapRegister.put("service", "Public_UserIndex.getSinglePageUrl");
                CommonRequest.getJsonStringDatasDatas(activity,false,mapRegister, new CommonRequest.JsonStringWholeCallBack() {
                    @Override
                    public void doSomeThing(String jsonString) {
                        try{
                            JSONObject jsonObject = new JSONObject(jsonString);
                            // A missing URL key gives an empty address, which is still passed to
                            // the web screen.
                            String url = jsonObject.has("URL")?jsonObject.getString("URL"):"";
                            Intent intent = new Intent();
                            intent.setClass(activity, CommonWebViewActivity.class);
                            intent.putExtra("url_key", url);
                            intent.putExtra("html_title_key", tvOk.getText().toString());
                            // Request code 1 means a RESULT_OK from the web screen also closes
                            // this screen through onActivityResult.
                            startActivityForResult(intent, 1);
                        }catch (JSONException e){
                            e.printStackTrace();
                        }finally {
                            ok = false;
                            if (progressDialog != null){
                                progressDialog.dismiss();
                            }
                        }
                    }
                    @Override
                    public void doError(String error) {
                        // The error path resets the same state as finally above, so a failed load
                        // doesn't lock the link.
                        ok = false;
                        ToastUtil.showToast(activity,"加载错误");
                        if (progressDialog != null){
                            progressDialog.dismiss();
                        }
                    }
                });
                break;
            case R.id.login_toRegisterTv:
                intent = new Intent();
                intent.setClass(activity, RegisterActivity.class);
                startActivityForResult(intent, 1);
                break;
            case R.id.login_forgetPasswordTv:
                intent = new Intent();
                intent.setClass(activity, ForgetPasswordActivity.class);
                startActivityForResult(intent, 1);
                break;
            case R.id.login_qqTv:
                // Each of the three buttons passes its own SHARE_MEDIA platform to the same
                // authorize call.
                ThirdPartyLogin.getInstance().authorize(activity, SHARE_MEDIA.QQ);
                break;
            case R.id.login_weixinTv:
                ThirdPartyLogin.getInstance().authorize(activity, SHARE_MEDIA.WEIXIN);
                break;
            case R.id.login_sinaTv:
                ThirdPartyLogin.getInstance().authorize(activity, SHARE_MEDIA.SINA);
                break;
            case R.id.register_getCodeActv:
                phone = phoneEt.getText().toString().trim();
                // The code is requested only for a valid number and while getIsHandler is false;
                // setHandler runs before the request, so a second tap in between sends nothing.
                if (!PhoneUtils.matchTel(phone)) {
                    ToastUtil.showToast(activity, "请输入正确的手机号");
                } else if (!getCodeActv.getIsHandler()) {
                    getCodeActv.setHandler();
                    // The bind code is asked for the third-party type, which the presenter sends
                    // as the code kind.
                    loginPresenter.verifyAuthCode(phone, thirdType);
                }
                break;
            case R.id.register_summitTv:
                phone = phoneEt.getText().toString().trim();
                password = passwordEt.getText().toString().trim();
                agree = agreeCb.isChecked();
                // Bind mode runs the same phone, password and agreement checks as password login,
                // then adds the code check.
                String bindCheck = judgeEmpty();
                String code = codeEt.getText().toString().trim();
                if (!bindCheck.equals("")) {
                    ToastUtil.showToast(activity, bindCheck);
                } else if (code.equals("")) {
                    ToastUtil.showToast(activity, "验证码不能为空");
                } else {
                    // registerWithInvite sends its fourth and fifth values as the third-party
                    // type and openid of Client_Login.gobind.
                    loginPresenter.setRegisterParams(phone, password, code, thirdType, openid);
                    loginPresenter.registerWithInvite();
                }
                break;
            case R.id.login_summitTv:
                CommonUtil.hideSoftInput(passwordEt);
                phone = phoneEt.getText().toString().trim();
                password = passwordEt.getText().toString().trim();
                agree = agreeCb.isChecked();
                // An empty string from judgeEmpty means every check passed; any other value is the
                // message to show.
                String isEmpty = judgeEmpty();
                if (isEmpty.equals("")) {
                    Map<String, String> map = new HashMap<>();
                    map.put("service", "Client_Login.go");
                    map.put("member_phone", phone);
                    map.put("password", password);
                    map.put("jpush_regid", MyApplication.jPushRedId);
                    CommonRequest.getJsonStringDatasDatas(activity, true, map, new CommonRequest.JsonStringWholeCallBack() {
                        @Override
                        public void doSomeThing(String s) {
                            // Both default to empty strings, so saveIMToken and saveIMUserId still
                            // run and overwrite the stored values when the reply lacks these keys.
                            String rongyun_id = "",rongyun_token  = "";
                            try {
                                // If the reply isn't a JSON object the rest of the try block,
                                // including the success toast and every save, is skipped, but the
                                // screen still closes below.
                                JSONObject jsonObject = new JSONObject(s);
                                LoginDatasBean loginDatasBean = new LoginDatasBean(activity, jsonObject);
                                ToastUtil.showToast(activity, "登录成功");
                                if (jsonObject.has("rongyun_id"))
                                    rongyun_id = jsonObject.getString("rongyun_id");
                                if (jsonObject.has("rongyun_token"))
                                    rongyun_token = jsonObject.getString("rongyun_token");
                                LoginUtils.saveIMToken(activity, rongyun_token);
                                LoginUtils.saveIMUserId(activity, rongyun_id);
                                // The same reply is parsed a second time with Gson, this time only
                                // for the avatar, nickname and phone.
                                UserInfoBean userInfoBean = new Gson().fromJson(s, UserInfoBean.class);
                                if (userInfoBean != null) {
                                    LoginUtils.saveMember_avatar(LoginActivity.this, userInfoBean.getMember_avatar());
                                    LoginUtils.saveMember_nickname(LoginActivity.this, userInfoBean.getMember_nickname());
                                    LoginUtils.saveMember_phone(LoginActivity.this, userInfoBean.getMember_phone());
                                }
                                MyApplication.getMyApplication().setJPushAliasAndTag();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            } finally {
                                // Runs after both a parsed reply and a JSON failure.
                                ProjectGlobalVar.isSendLocation = true;
                            }

                            // These two steps sit after the try, so a login whose reply failed to
                            // parse still asks for the IM token and closes the screen.
                            MyApplication.getMyApplication().getIMToken();
                            finish();
                        }

                        @Override
                        public void doError(String error) {
                            // Shows the error text as given; the screen stays open for another
                            // attempt.
                            ToastUtil.showToast(activity, error);
                        }
                    });
                } else {
                    ToastUtil.showToast(activity, isEmpty);
                }
                break;
        }
    }

    /**
     * The bind-phone form reuses the registration layout: phone, SMS code, password, agreement.
     */
    private void initBindView() {
        setContentView(R.layout.activity_register);
        TitleBar titleBar = (TitleBar) findViewById(R.id.register_titleBar);
        titleBar.setActivity(activity);
        titleBar.setTitleText("绑定手机号");
        // The bind form hides the registration head image.
        findViewById(R.id.register_headIv).setVisibility(View.GONE);
        phoneEt = (EditText) findViewById(R.id.register_phoneEt);
        codeEt = (EditText) findViewById(R.id.register_codeEt);
        getCodeActv = (AuthCodeTextView) findViewById(R.id.register_getCodeActv);
        passwordEt = (EditText) findViewById(R.id.register_passwordEt);
        agreeCb = (CheckBox) findViewById(R.id.register_agreeCb);
        summitTv = (TextView) findViewById(R.id.register_summitTv);
        // Either extra may be missing, leaving null, which is then handed to the presenter
        // unchanged.
        openid = getIntent().getStringExtra("openid");
        thirdType = getIntent().getStringExtra("type");
        // The presenter is bound to this activity as its view, so its results arrive in the
        // ILoginView methods below.
        loginPresenter = new LoginPresenter<>(this);
    }

    @Override
    public void onLoginSuccess() {
        // Closes without opening another screen, unlike onRegisterSuccess.
        finish();
    }

    @Override
    public void onLoginFailed(String error) {
        ToastUtil.showToast(activity, error);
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
     * The bind logged the account in (LoginModelImpl stores the session), so the main screen opens
     * as after a third-party login that found its account.
     */
    @Override
    public void onRegisterSuccess() {
        ToastUtil.showToast(activity, "绑定成功");
        startActivity(new Intent(activity, com.melmelix.client.MainActivity.class));
        finish();
    }

    @Override
    public void onRegiterFailed(String error) {
        ToastUtil.showToast(activity, error);
    }

    /**
     * Checks run in order and the first failure wins: with an empty phone and an unchecked
     * agreement only the empty-phone message is returned.
     */
    private String judgeEmpty() {
        if (phone.equals("")) {
            return "手机号不能为空";
        } else if (!PhoneUtils.matchTel(phone)) {
            return "请输入正确的手机号";
        } else if (password.equals("")) {
            return "密码不能为空";
        } else if (!agree) {
            return "请先同意服务标准和违约责任的约定";
        } else {
            return "";
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is used by the agreement page, registration and password reset, so a
        // RESULT_OK from any of them ends login with result 100 for the caller.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            setResult(100);
            finish();
        }
    }

}
