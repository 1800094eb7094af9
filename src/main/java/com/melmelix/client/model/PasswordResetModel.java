/*
 * Contract for resetting a forgotten password: request a reset code for a phone, then submit the
 * new password with that code.
 */
package com.melmelix.client.model;

public interface PasswordResetModel{

    interface SendCodeCallback {
        void onResult(Boolean isSuccess, String message);
    }

    interface ResetCallback {
        void onResult(boolean isSuccess, String message);
    }


    void sendResetCode(String phone, SendCodeCallback callback);

    void resetPassword(String phone, String password, String code, ResetCallback callback);
}
