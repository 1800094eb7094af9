/*
 * Callbacks for login, auth code and registration outcomes; each failure callback carries an error
 * message.
 */
package com.melmelix.client.view.interfac;

public interface ILoginView {
    void onLoginSuccess();
    void onLoginFailed(String error);
    void onAuthCodeSuccess();
    void onAuthCodeFailed(String error);
    void onRegisterSuccess();
    void onRegiterFailed(String error);

}
