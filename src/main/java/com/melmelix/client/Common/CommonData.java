/*
 * Gives the older screens two folder paths and routes their login save and clear into the shared
 * user store.
 */
package com.melmelix.client.Common;

import android.content.Context;

import com.melmelix.client.util.StoragePaths;
import com.melmelix.client.util2.UserUtils;

/**
 * Storage folders of the older screens, and their login save/clear, which write the one user
 * store (util2.UserUtils).
 */
public class CommonData {
    public static final String STORAGE_PHOTO = StoragePaths.photoDir;
    public static final String STORAGE_PICTURE_HEAD = StoragePaths.headDir;

    /**
     * Each value goes through its own UserUtils setter, in this order. How null or empty values
     * are stored is decided by UserUtils.
     */
    public static void saveLoginDatas(Context context, String memberId, String nickname, String phone,
                                      String avatar, String token) {
        UserUtils.setMemberId(context, memberId);
        UserUtils.setNickname(context, nickname);
        UserUtils.setPhone(context, phone);
        UserUtils.setAvatar(context, avatar);
        UserUtils.setToken(context, token);
    }

    /**
     * What gets removed is decided by UserUtils.clearLoginInfo, not here.
     */
    public static void clearLoginDatas(Context context) {
        UserUtils.clearLoginInfo(context);
    }
}
