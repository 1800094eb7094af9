/*
 * Contract for phone-number account calls: requesting registration and binding codes, password
 * login, registration, and linking a third-party login to a phone account. Each call reports back
 * asynchronously through a callback with a success flag and a message.
 */
package com.melmelix.client.model;

public interface LoginModel {

    interface RegCodeCallback {
        void onResult(Boolean isSuccess, String message);
    }

    interface LoginCallback {
        void onResult(Boolean isSuccess, String message);
    }

    interface RegisterCallback {
        void onResult(Boolean isSuccess, String message);
    }

    void sendRegCode(String phone, RegCodeCallback callback);

    void sendBindCode(String phone, String type, RegCodeCallback callback);

    void login(String phone, String password, LoginCallback callback);

    void register(String phone, String password, String verifycode, RegisterCallback callback);

    void bindThirdPartyLogin(String phone, String password, String verifycode,
                             String type, String openid, RegisterCallback callback);

}
