/*
 * Drives a password reset through a PasswordResetModel. requestAuthCode asks the model to send a
 * reset code, and setCredentials stores the phone, code and new password. resetPassword then
 * submits those stored values. Each model result becomes a success call or a failure call carrying
 * the model's message on the view.
 */
package com.melmelix.client.presenter;

import com.melmelix.client.model.PasswordResetModel;
import com.melmelix.client.model.PasswordResetModelImpl;
import com.melmelix.client.view.interfac.IFrogetPasswordView;

public class ForgetPasswordPresenter<T> extends BasePresenter<IFrogetPasswordView> {

    PasswordResetModel model;
    IFrogetPasswordView view;
    String phone;
    String authCode;
    String newPassword;

    /**
     * The view is kept strongly in its own field; the callbacks use this field, not the inherited
     * viewRef.
     */
    public ForgetPasswordPresenter(IFrogetPasswordView v) {
        model = new PasswordResetModelImpl();
        view = v;
    }

    public void requestAuthCode(String phone) {
        model.sendResetCode(phone, new PasswordResetModel.SendCodeCallback() {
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

    public void setCredentials(String phone, String authCode, String newPassword) {
        this.phone = phone;
        this.authCode = authCode;
        this.newPassword = newPassword;
    }

    /**
     * setCredentials must run first, or null fields are sent. The model takes the new password
     * before the auth code.
     */
    public void resetPassword() {
        model.resetPassword(phone, newPassword, authCode, new PasswordResetModel.ResetCallback() {
            @Override
            public void onResult(boolean success, String msg) {
                if (success) {
                    view.onModifySuccess();
                } else {
                    view.onModifyFailed(msg);
                }
            }
        });
    }
}
