/*
 * Runs third-party login through the UMeng social SDK. authorize asks the SDK for the platform's
 * user info, the SDK reports back to this listener, and onComplete forwards that info to the
 * server's gothird service. On success the session is stored in UserUtils and the user is sent to
 * MainActivity. On failure the user is sent to LoginActivity, with the openid and platform code as
 * extras. The Activity passed to authorize is kept in a field and serves as the context for every
 * later toast, request and navigation.
 */
package com.melmelix.client.model;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.google.gson.Gson;
import com.melmelix.client.MainActivity;
import com.melmelix.client.MyApplication;
import com.melmelix.client.bean.UserInfoBean;
import com.melmelix.client.util.ApiClient;
import com.melmelix.client.util2.Logger;
import com.melmelix.client.util2.ToastUtils;
import com.melmelix.client.util2.UserUtils;
import com.melmelix.client.activity.LoginActivity;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shared through getInstance. Its context and platform-code fields are overwritten by each
 * authorize call and each server request, so the latest one owns them.
 */
public class ThirdPartyLogin implements UMAuthListener {

    /**
     * Short platform code of the latest server request, read back in doFailure.
     */
    private String thirdPartyType;
    private Context context;

    /**
     * Created on the first getInstance call.
     */
    public static ThirdPartyLogin instance;

    public static ThirdPartyLogin getInstance() {
        if (instance == null) {
            instance = new ThirdPartyLogin();
        }
        return instance;
    }

    /**
     * Builds the gothird request. The platform becomes type qq, wx or xl, and the SDK's uid, name,
     * gender and iconurl become openid, nickname, gender and figureurl.
     */
    private void loginWithPlatformInfo(SHARE_MEDIA share_media, final Map<String, String> info) {
        Map<String, String> map = new HashMap<>();
        if (share_media.equals(SHARE_MEDIA.QQ)) {
            map.put("type", "qq");
            thirdPartyType = "qq";
        } else if (share_media.equals(SHARE_MEDIA.WEIXIN)) {
            map.put("type", "wx");
            thirdPartyType = "wx";
        } else if (share_media.equals(SHARE_MEDIA.SINA)) {
            map.put("type", "xl");
            thirdPartyType = "xl";
        }
        // For any other platform no type is sent, and thirdPartyType keeps its earlier value.
        map.put("openid", info.get("uid"));
        map.put("nickname", info.get("name"));
        map.put("gender", info.get("gender"));
        map.put("figureurl", info.get("iconurl"));
        map.put("service", "Client_Login.gothird");
        // Uses the stored Activity context, because both outcomes navigate away from it.
        ApiClient.request(context, true, map, new ApiClient.ObjectCallback() {

            @Override
            public void doSuccess(JSONObject data) throws JSONException {
                // session tokens are left out of the log
                JSONObject loggable = new JSONObject(data.toString());
                loggable.remove("token");
                loggable.remove("rongyun_token");
                Logger.logMessage(loggable.toString());
                // Missing keys become empty strings before they are stored, as in LoginModelImpl.
                String rongyun_id = data.has("rongyun_id") ? data.getString("rongyun_id") : "";
                String rongyun_token = data.has("rongyun_token") ? data.getString("rongyun_token") : "";
                String member_id = data.has("member_id") ? data.getString("member_id") : "";
                String token = data.has("token") ? data.getString("token") : "";
                UserUtils.setMemberId(MyApplication.getInstance(), member_id);
                UserUtils.setToken(MyApplication.getInstance(), token);
                UserUtils.setRongyunToken(MyApplication.getInstance(), rongyun_token);
                UserUtils.setRongyunId(MyApplication.getInstance(), rongyun_id);
                UserInfoBean userInfoBean = new Gson().fromJson(data.toString(), UserInfoBean.class);
                if( userInfoBean != null) {
                    if (!userInfoBean.getMember_avatar().isEmpty()) {
                        UserUtils.setAvatar(MyApplication.getInstance(), userInfoBean.getMember_avatar());
                    }
                    UserUtils.setNickname(MyApplication.getInstance(), userInfoBean.getMember_nickname());
                    UserUtils.setPhone(MyApplication.getInstance(), userInfoBean.getMember_phone());
                    UserUtils.setDesc(MyApplication.getInstance(), userInfoBean.getMember_desc());
                    UserUtils.setScore(MyApplication.getInstance(), userInfoBean.getMember_score());
                }
                MyApplication.getInstance().refreshSession();
                // Unlike LoginModelImpl, this path also calls notifyLogin after refreshing the
                // session.
                MyApplication.getInstance().notifyLogin();
                // 跳转到首页
                ToastUtils.showToast(context, "登录成功");
                Intent intent2 = new Intent(context, MainActivity.class);
                // The Activity is finished after MainActivity starts, and the cast throws
                // ClassCastException if context is not an Activity.
                context.startActivity(intent2);
                ((Activity) context).finish();
            }

            @Override
            public void doFailure(String message) {
                // Any failure starts LoginActivity with the openid, the platform code and
                // login_type 2 as extras, then finishes the current Activity.
                Intent intent = new Intent();
                intent.putExtra("openid", info.get("uid"));
                intent.putExtra("type", thirdPartyType);
                intent.putExtra("login_type", 2);
                intent.setClass(context, LoginActivity.class);
                context.startActivity(intent);
                ((Activity) context).finish();
            }

        });
    }

    /**
     * context must be an Activity, which is finished after the server reply.
     */
    public void authorize(Context context, SHARE_MEDIA umshare_media) {
        // The context must be set before the SDK call, because the listener methods and the server
        // reply read it later.
        this.context = context;
        // Results arrive asynchronously on this object's UMAuthListener methods.
        UMShareAPI.get(context).getPlatformInfo((Activity) context, umshare_media, this);
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
        // The full SDK map is logged before the request is built from it.
        Logger.logWithTag("apptag11", map.toString());
        loginWithPlatformInfo(share_media, map);
    }

    @Override
    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
        // Errors and cancellation only show a long toast on the stored context, and no request is
        // sent.
        Toast.makeText(context, "失败：" + throwable.getMessage(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media, int i) {
        Toast.makeText(context, "取消了", Toast.LENGTH_LONG).show();
    }

}
