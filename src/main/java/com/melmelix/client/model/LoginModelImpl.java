/*
 * Implements the phone account calls. Each method builds a parameter map that names a server
 * service, sends it through ApiClient with the application context, and turns the success or
 * failure into the caller's callback. Code requests and registration only report the outcome.
 * Login and third-party binding also store the returned session in UserUtils: chat and member ids
 * and tokens first, then profile fields parsed with Gson, and last a session refresh on
 * MyApplication. Failure messages from ApiClient are passed to the caller unchanged.
 */
package com.melmelix.client.model;

import com.google.gson.Gson;
import com.melmelix.client.MyApplication;
import com.melmelix.client.bean.UserInfoBean;
import com.melmelix.client.util.ApiClient;
import com.melmelix.client.util2.Logger;
import com.melmelix.client.util2.UserUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no fields, so one instance can serve any number of callers; every request builds its own
 * parameter map.
 */
public class LoginModelImpl implements LoginModel {

    @Override
    public void sendRegCode(String phone, final RegCodeCallback callback) {
        Map<String, String> params = new HashMap<String, String>();
        // The service entry names the server method, and the same map also carries its arguments.
        params.put("service", "Public_VerifyCode.SendRegCode");
        params.put("member_phone", phone);
        ApiClient.request(MyApplication.getInstance(), false, params, new ApiClient.StringCallback() {
            @Override
            public void doSuccess(String response) {
                // Success carries an empty message; the response body is not read.
                callback.onResult(true, "");
            }

            @Override
            public void doFailure(String message) {
                callback.onResult(false, message);
            }

        });
    }

    @Override
    public void sendBindCode(String phone, String type, final RegCodeCallback callback) {
        Map<String, String> params = new HashMap<String, String>();
        // Same flow as sendRegCode, but it names a different service and also sends type as given.
        params.put("service", "Client_VerifyCode.SendBindCode");
        params.put("member_phone", phone);
        params.put("type", type);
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
    public void login(final String phone, String password, final LoginCallback callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("service", "Client_Login.go");
        params.put("member_phone", phone);
        params.put("password", password);
        // ObjectCallback gives doSuccess a parsed JSONObject, which the body below reads field by
        // field.
        ApiClient.request(MyApplication.getInstance(), false, params, new ApiClient.ObjectCallback() {
            @Override
            public void doSuccess(JSONObject data) throws JSONException {
                // The callback fires before anything is stored, so a caller that reads UserUtils
                // inside onResult still sees the previous session.
                callback.onResult(true, "");
                // session tokens are left out of the log
                JSONObject loggable = new JSONObject(data.toString());
                loggable.remove("token");
                loggable.remove("rongyun_token");
                Logger.logMessage(loggable.toString());

                // A missing key falls back to an empty string, which is still handed to its
                // setter; getString would throw JSONException for an absent key.
                String rongyun_id = data.has("rongyun_id") ? data.getString("rongyun_id") : "";
                String rongyun_token = data.has("rongyun_token") ? data.getString("rongyun_token") : "";
                String member_id = data.has("member_id") ? data.getString("member_id") : "";
                String token = data.has("token") ? data.getString("token") : "";
                UserUtils.setMemberId(MyApplication.getInstance(), member_id);
                UserUtils.setToken(MyApplication.getInstance(), token);
                UserUtils.setRongyunToken(MyApplication.getInstance(), rongyun_token);
                UserUtils.setRongyunId(MyApplication.getInstance(), rongyun_id);
                // Gson maps the same reply onto UserInfoBean by matching field names.
                UserInfoBean userInfoBean = new Gson().fromJson(data.toString(), UserInfoBean.class);
                if( userInfoBean != null) {
                    // An empty avatar is not written, so a previously stored avatar is kept; the
                    // other profile fields are written whatever their value.
                    if (!userInfoBean.getMember_avatar().isEmpty()) {
                        UserUtils.setAvatar(MyApplication.getInstance(), userInfoBean.getMember_avatar());
                    }
                    UserUtils.setNickname(MyApplication.getInstance(), userInfoBean.getMember_nickname());
                    UserUtils.setPhone(MyApplication.getInstance(), userInfoBean.getMember_phone());
                    UserUtils.setDesc(MyApplication.getInstance(), userInfoBean.getMember_desc());
                    UserUtils.setScore(MyApplication.getInstance(), userInfoBean.getMember_score());
                }

                // Called only after every value above has been stored.
                MyApplication.getInstance().refreshSession();
            }

            @Override
            public void doFailure(String message) {
                // Failure reports ApiClient's message, and nothing in UserUtils is touched.
                callback.onResult(false, message);
            }

        });
    }

    @Override
    public void register(String phone, String password, String code, final RegisterCallback callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("service", "Client_Register.go");
        params.put("member_phone", phone);
        params.put("password", password);
        params.put("verifycode", code);
        // Besides the credentials, registration sends the push registration id held in
        // MyApplication, a fixed android source tag, and the extension id and come-from values
        // read from UserUtils.
        params.put("jpush_regid", MyApplication.jpushRegId);
        params.put("member_register_from", "android");
        params.put("member_extension_id", UserUtils.getExtensionId(MyApplication.getInstance()));
        params.put("member_comefrom", UserUtils.getComefrom(MyApplication.getInstance()));
        // This is the only call in this class that goes through ApiClient.post instead of
        // ApiClient.request.
        ApiClient.post(MyApplication.getInstance(), false, params, new ApiClient.StringCallback() {
            @Override
            public void doSuccess(String response) {
                // Success only reports true; unlike login, no session is stored here.
                callback.onResult(true, "");
            }

            @Override
            public void doFailure(String message) {
                callback.onResult(false, message);
            }

        });
    }

    @Override
    public void bindThirdPartyLogin(String phone, String password, String verifycode,
                                    String type, String openid, final RegisterCallback callback) {
        Map<String, String> params = new HashMap<String, String>();
        // Sends the phone credentials together with the openid and type of the third-party account
        // in one request.
        params.put("service", "Client_Login.gobind");
        params.put("member_phone", phone);
        params.put("verifycode", verifycode);
        params.put("openid", openid);
        params.put("type", type);
        params.put("password", password);
        ApiClient.request(MyApplication.getInstance(), false, params, new ApiClient.ObjectCallback() {
            @Override
            public void doSuccess(JSONObject data) throws JSONException {
                // Unlike login, the success message is the whole reply as JSON text, token fields
                // included, and it is sent before the session is stored.
                callback.onResult(true, data.toString());
                // session tokens are left out of the log
                JSONObject loggable = new JSONObject(data.toString());
                loggable.remove("token");
                loggable.remove("rongyun_token");
                Logger.logMessage(loggable.toString());

                /***
                 * 保存用户登录信息
                 */
                Logger.logMessage(loggable.toString());
                // From here the storage steps match login's, ending with refreshSession.
                String rongyun_id = data.has("rongyun_id") ? data.getString("rongyun_id") : "";
                String rongyun_token = data.has("rongyun_token") ? data.getString("rongyun_token") : "";
                String member_id = data.has("member_id") ? data.getString("member_id") : "";
                String token = data.has("token") ? data.getString("token") : "";
                UserUtils.setMemberId(MyApplication.getInstance(), member_id);
                UserUtils.setToken(MyApplication.getInstance(), token);
                UserUtils.setRongyunToken(MyApplication.getInstance(), rongyun_token);
                UserUtils.setRongyunId(MyApplication.getInstance(), rongyun_id);
                UserInfoBean userInfoBean = new Gson().fromJson(data.toString(), UserInfoBean.class);
                if (userInfoBean != null) {
                    if (!userInfoBean.getMember_avatar().isEmpty()) {
                        UserUtils.setAvatar(MyApplication.getInstance(), userInfoBean.getMember_avatar());
                    }
                    UserUtils.setNickname(MyApplication.getInstance(), userInfoBean.getMember_nickname());
                    UserUtils.setPhone(MyApplication.getInstance(), userInfoBean.getMember_phone());
                    UserUtils.setDesc(MyApplication.getInstance(), userInfoBean.getMember_desc());
                    UserUtils.setScore(MyApplication.getInstance(), userInfoBean.getMember_score());
                }
                MyApplication.getInstance().refreshSession();
            }

            @Override
            public void doFailure(String message) {
                callback.onResult(false, message);
            }

        });
    }

}
