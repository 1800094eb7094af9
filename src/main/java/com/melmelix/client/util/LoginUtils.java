/*
 * Maps each getter and saver onto one UserUtils call and keeps no state of its own.
 */
package com.melmelix.client.util;

import android.content.Context;

import com.melmelix.client.util2.UserUtils;

/**
 * The older screens' names for the user store; every value lives in util2.UserUtils, so a login
 * saved by either version is seen by both.
 */
public class LoginUtils {

    public static String getMember_id(Context context) {
        return UserUtils.getMemberId(context);
    }

    public static String getToken(Context context) {
        return UserUtils.getToken(context);
    }

    public static String getMember_nickname(Context context) {
        return UserUtils.getNickname(context);
    }

    public static String getMember_avatar(Context context) {
        return UserUtils.getAvatar(context);
    }

    public static String getMember_phone(Context context) {
        return UserUtils.getPhone(context);
    }

    /**
     * The IM credentials are the values UserUtils keeps as Rong token and id; saveIMToken and
     * saveIMUserId write the same pair through its Rongyun setters.
     */
    public static String getIMToken(Context context) {
        return UserUtils.getRongToken(context);
    }

    public static String getIMUserId(Context context) {
        return UserUtils.getRongId(context);
    }

    /**
     * The install id and channel are stored by UserUtils as the extension id and the comefrom
     * value.
     */
    public static String getOpenInstallId(Context context) {
        return UserUtils.getExtensionId(context);
    }

    public static String getOpenInstallChannel(Context context) {
        return UserUtils.getComefrom(context);
    }

    /**
     * Only avatar, nickname, phone and the IM pair can be written here; member id and token have
     * getters only.
     */
    public static void saveMember_avatar(Context context, String avatar) {
        UserUtils.setAvatar(context, avatar);
    }

    public static void saveMember_nickname(Context context, String nickname) {
        UserUtils.setNickname(context, nickname);
    }

    public static void saveMember_phone(Context context, String phone) {
        UserUtils.setPhone(context, phone);
    }

    public static void saveIMToken(Context context, String token) {
        UserUtils.setRongyunToken(context, token);
    }

    public static void saveIMUserId(Context context, String userId) {
        UserUtils.setRongyunId(context, userId);
    }
}
