/*
 * Runs login, registration and code requests through a LoginModel. Setters store the phone and
 * password and, for registration, the code, invite code and nickname. login, register and
 * registerWithInvite send those stored fields, so the matching setter must run first. Each
 * callback becomes a success or failure call on the view given to the constructor.
 */
package com.melmelix.client.presenter;

import com.melmelix.client.model.LoginModel;
import com.melmelix.client.model.LoginModelImpl;
import com.melmelix.client.view.interfac.ILoginView;

public class LoginPresenter<T> extends BasePresenter<ILoginView> {

    LoginModel model;
    ILoginView view;
    String phone;
    String password;
    String authCode;
    String inviteCode;
    String nickname;

    public LoginPresenter(ILoginView v) {
        model = new LoginModelImpl();
        view = v;
    }

    /**
     * Reports through the same onAuthCode callbacks as verifyAuthCode, so the view cannot tell
     * which request answered.
     */
    public void requestAuthCode(String phone) {
        model.sendRegCode(phone, new LoginModel.RegCodeCallback() {
            @Override
            public void onResult(Boolean success, String msg) {
                if (success) {
                    view.onAuthCodeSuccess();
                } else {
                    view.onAuthCodeFailed(msg);
                }
            }
        });
    }

    /**
     * Leaves authCode, inviteCode and nickname as set by any earlier setRegisterParams call.
     */
    public void setLoginParams(String phone, String password) {
        this.phone = phone;
        this.password = password;
    }

    public void setRegisterParams(String phone, String password, String authCode, String inviteCode, String nickname) {
        this.phone = phone;
        this.password = password;
        this.authCode = authCode;
        this.inviteCode = inviteCode;
        this.nickname = nickname;
    }

    public void login() {
        model.login(phone, password, new LoginModel.LoginCallback() {
            @Override
            public void onResult(Boolean success, String msg) {
                if (success) {
                    view.onLoginSuccess();
                } else {
                    view.onLoginFailed(msg);
                }
            }
        });
    }

    /**
     * Passes its arguments straight to sendBindCode without touching the stored fields.
     */
    public void verifyAuthCode(String phone, String authCode) {
        model.sendBindCode(phone, authCode, new LoginModel.RegCodeCallback() {
            @Override
            public void onResult(Boolean success, String msg) {
                if (success) {
                    view.onAuthCodeSuccess();
                } else {
                    view.onAuthCodeFailed(msg);
                }
            }
        });
    }

    /**
     * Sends only phone, password and authCode; inviteCode and nickname are not used here.
     */
    public void register() {
        model.register(phone, password, authCode, new LoginModel.RegisterCallback() {
            @Override
            public void onResult(Boolean success, String msg) {
                if (success) {
                    view.onRegisterSuccess();
                } else {
                    view.onRegiterFailed(msg);
                }
            }
        });
    }

    /**
     * Sends all five stored values through bindThirdPartyLogin and reports via the same register
     * callbacks as register.
     */
    public void registerWithInvite() {
        model.bindThirdPartyLogin(phone, password, authCode, inviteCode, nickname, new LoginModel.RegisterCallback() {
            @Override
            public void onResult(Boolean success, String msg) {
                if (success) {
                    view.onRegisterSuccess();
                } else {
                    view.onRegiterFailed(msg);
                }
            }
        });
    }
}
