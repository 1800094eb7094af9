/*
 * Callbacks for the outcomes of an auth code request and a password change.
 */
package com.melmelix.client.view.interfac;

public interface IFrogetPasswordView {
    void onAuthCodeSuccess();
    void onAuthCodeFailed(String error);
    void onModifySuccess();
    void onModifyFailed(String error);
}
