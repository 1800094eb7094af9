/*
 * Sends the two password-reset requests through ApiClient with the application context. Each
 * reports success with an empty message, or failure with ApiClient's message.
 */
package com.melmelix.client.model;

import com.melmelix.client.MyApplication;
import com.melmelix.client.util.ApiClient;

import java.util.HashMap;
import java.util.Map;

public class PasswordResetModelImpl implements com.melmelix.client.model.PasswordResetModel {

    @Override
    public void sendResetCode(final String phone, final SendCodeCallback callback) {
        Map<String, String> params = new HashMap<String, String>();
        // Requests a reset code for the phone; the response body is ignored.
        params.put("service", "Public_VerifyCode.SendResetPwCode");
        params.put("member_phone", phone);
        ApiClient.request(MyApplication.getInstance(), false, params, new ApiClient.StringCallback() {
            @Override
            public void doSuccess(String response) {
                callback.onResult(true, "");
            }

            @Override
            public void doFailure(String message) {
                callback.onResult(false, message);
            }

        });

    }

    @Override
    public void resetPassword(final String phone, final String password, final String code, final ResetCallback callback) {
        Map<String, String> params = new HashMap<String, String>();
        // The phone, the new password and the code sent by sendResetCode go in one request.
        // Nothing is stored locally on success.
        params.put("service", "Client_UpdatePassword.go");
        params.put("member_phone", phone);
        params.put("password", password);
        params.put("verifycode", code);
        ApiClient.request(MyApplication.getInstance(), false, params, new ApiClient.StringCallback() {
            @Override
            public void doSuccess(String response) {
                callback.onResult(true, "");
            }

            @Override
            public void doFailure(String message) {
                callback.onResult(false, message);
            }

        });
    }

}
