/*
 * Reads and writes the signed-in user's string values in one private preferences file, always
 * opened through the application context. Every getter goes through get, which returns "" for a
 * missing key, and every setter goes through put, which writes with apply. Several public methods
 * are second names for the same key, so each one sees what another has set. Logout removes the
 * login keys in one edit and keeps the device's channel and install id.
 */
package com.melmelix.client.util2;

import android.content.Context;
import android.content.SharedPreferences;

import cn.jpush.android.api.JPushInterface;

/**
 * The one store of the logged-in user (SharedPreferences "user_info"): member id, token, IM id and
 * token, profile fields, and the install channel and id. The older util.LoginUtils and
 * Common.CommonData read and write the same keys through this class.
 */
public class UserUtils {
    public static final String PREFS_NAME = "user_info";
    public static final String KEY_MEMBER_ID = "member_id";
    public static final String KEY_TOKEN = "token";
    public static final String KEY_RONGYUN_ID = "rongyun_id";
    public static final String KEY_RONGYUN_TOKEN = "rongyun_token";
    public static final String KEY_AVATAR = "member_avatar";
    public static final String KEY_NICKNAME = "member_nickname";
    public static final String KEY_PHONE = "member_phone";
    public static final String KEY_DESC = "member_desc";
    public static final String KEY_SCORE = "member_score";
    public static final String KEY_CHANNEL = "member_comefrom";
    public static final String KEY_INSTALL_ID = "member_extension_id";
    /**
     * Cleared on logout; the install channel and id describe the device and stay.
     */
    private static final String[] LOGIN_KEYS = {KEY_MEMBER_ID, KEY_TOKEN, KEY_RONGYUN_ID,
            KEY_RONGYUN_TOKEN, KEY_AVATAR, KEY_NICKNAME, KEY_PHONE, KEY_DESC, KEY_SCORE};

    private static SharedPreferences prefs(Context context) {
        // The application context means the same file is opened whichever activity or service
        // asks, and MODE_PRIVATE keeps it to this app.
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private static String get(Context context, String key) {
        // A missing key reads as "" rather than null, so callers can test it with isEmpty or
        // concatenate it without a null check.
        return prefs(context).getString(key, "");
    }

    private static void put(Context context, String key, String value) {
        // apply writes to disk in the background while later reads see the new value at once;
        // passing null removes the key, which then reads back as "".
        prefs(context).edit().putString(key, value).apply();
    }

    /**
     * Logged in once both the member id and the token are stored.
     */
    public static boolean isLoggedIn(Context context) {
        // Both values must be non-empty, so a stored id whose token has been cleared counts as
        // logged out.
        return !StringUtils.isEmpty(getMemberId(context)) && !StringUtils.isEmpty(getToken(context));
    }

    public static boolean isLogin(Context context) {
        return isLoggedIn(context);
    }

    public static void clearLoginInfo(Context context) {
        // All the removals share one editor, so logout lands as a single change instead of nine
        // separate writes.
        SharedPreferences.Editor editor = prefs(context).edit();
        for (String key : LOGIN_KEYS) {
            editor.remove(key);
        }
        editor.apply();
    }

    public static String getMemberId(Context context) {
        return get(context, KEY_MEMBER_ID);
    }

    /**
     * getUserId and getUid both return exactly getMemberId, so changing the key there changes all
     * three.
     */
    public static String getUserId(Context context) {
        return getMemberId(context);
    }

    public static String getUid(Context context) {
        return getMemberId(context);
    }

    public static String getToken(Context context) {
        return get(context, KEY_TOKEN);
    }

    public static String getRongId(Context context) {
        return get(context, KEY_RONGYUN_ID);
    }

    /**
     * Same value as getRongId.
     */
    public static String getChatUserId(Context context) {
        return getRongId(context);
    }

    public static String getRongToken(Context context) {
        return get(context, KEY_RONGYUN_TOKEN);
    }

    public static String getAvatar(Context context) {
        return get(context, KEY_AVATAR);
    }

    /**
     * getAvatarUrl and getUserAvatar are further names for getAvatar.
     */
    public static String getAvatarUrl(Context context) {
        return getAvatar(context);
    }

    public static String getUserAvatar(Context context) {
        return getAvatar(context);
    }

    public static String getNickname(Context context) {
        return get(context, KEY_NICKNAME);
    }

    public static String getUserName(Context context) {
        return getNickname(context);
    }

    public static String getPhone(Context context) {
        return get(context, KEY_PHONE);
    }

    public static String getUserPhone(Context context) {
        return getPhone(context);
    }

    /**
     * Reads KEY_DESC, the value that setDesc writes.
     */
    public static String getMemberInfo(Context context) {
        return get(context, KEY_DESC);
    }

    /**
     * The member score, "0" while none is stored, so it always parses as a number.
     */
    public static String getGrowthValue(Context context) {
        String score = get(context, KEY_SCORE);
        // Blank includes whitespace, so a score saved as " " also reads as "0".
        return StringUtils.isBlank(score) ? "0" : score;
    }

    /**
     * Query string identifying the user in web pages: member_id=...&token=...
     */
    public static String getUrlParams(Context context) {
        // When logged out both values read as "", which gives "member_id=&token=".
        return "member_id=" + getMemberId(context) + "&token=" + getToken(context);
    }

    /**
     * Query string naming the user in links shared to other apps: member_id=..., no token.
     */
    public static String getUserParams(Context context) {
        return "member_id=" + getMemberId(context);
    }

    public static String getJpushRegId(Context context) {
        // The registration id comes from the push SDK, not from this preferences file, so
        // clearLoginInfo does not touch it.
        return JPushInterface.getRegistrationID(context);
    }

    public static String getComefrom(Context context) {
        return get(context, KEY_CHANNEL);
    }

    public static String getExtensionId(Context context) {
        return get(context, KEY_INSTALL_ID);
    }

    /**
     * Each setter writes one key; isLoggedIn turns true only after both setMemberId and setToken
     * have stored non-empty values.
     */
    public static void setMemberId(Context context, String memberId) {
        put(context, KEY_MEMBER_ID, memberId);
    }

    public static void setToken(Context context, String token) {
        put(context, KEY_TOKEN, token);
    }

    public static void setRongyunId(Context context, String rongyunId) {
        // The IM id and token are stored apart from the member pair and play no part in
        // isLoggedIn.
        put(context, KEY_RONGYUN_ID, rongyunId);
    }

    public static void setRongyunToken(Context context, String rongyunToken) {
        put(context, KEY_RONGYUN_TOKEN, rongyunToken);
    }

    public static void setAvatar(Context context, String avatar) {
        put(context, KEY_AVATAR, avatar);
    }

    public static void saveAvatar(Context context, String avatar) {
        setAvatar(context, avatar);
    }

    public static void setNickname(Context context, String nickname) {
        put(context, KEY_NICKNAME, nickname);
    }

    public static void saveNickname(Context context, String nickname) {
        setNickname(context, nickname);
    }

    public static void setPhone(Context context, String phone) {
        put(context, KEY_PHONE, phone);
    }

    public static void setDesc(Context context, String desc) {
        put(context, KEY_DESC, desc);
    }

    public static void setScore(Context context, String score) {
        // Stored exactly as given; getGrowthValue turns a blank value back into "0" when it is
        // read.
        put(context, KEY_SCORE, score);
    }

    public static void saveChannel(Context context, String channel) {
        put(context, KEY_CHANNEL, channel);
    }

    public static void saveInstallId(Context context, String installId) {
        put(context, KEY_INSTALL_ID, installId);
    }
}
