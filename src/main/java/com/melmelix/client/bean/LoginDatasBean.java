/*
 * Does all its work in the constructor and keeps no fields, so the object carries nothing once
 * built.
 */
package com.melmelix.client.bean;

import android.app.Activity;

import com.melmelix.client.Common.CommonData;
import com.melmelix.client.util2.UserUtils;

import org.json.JSONObject;

/**
 * Reads the member of a login answer (Client_Login.go) and stores it as the logged-in user.
 */
public class LoginDatasBean extends BaseBean {

    public LoginDatasBean(Activity activity, JSONObject jsonObject) {
        // optString returns "" for missing keys, so absent fields are saved as empty strings
        // rather than null.
        CommonData.saveLoginDatas(activity, jsonObject.optString("member_id"), jsonObject.optString("member_nickname"),
                jsonObject.optString("member_phone"), jsonObject.optString("member_avatar"), jsonObject.optString("token"));
        // The description and score go to UserUtils, separately from the login data that
        // CommonData saves.
        UserUtils.setDesc(activity, jsonObject.optString("member_desc"));
        UserUtils.setScore(activity, jsonObject.optString("member_score"));
    }
}
