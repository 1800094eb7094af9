/*
 * Returns the installed app's version name as VersionUtil.getCurrentVersion reports it.
 */
package com.melmelix.client.util;

import android.content.Context;

import com.melmelix.client.util2.VersionUtil;

/**
 * Older name of util2.VersionUtil.getCurrentVersion.
 */
public class VersionInfoUtil {

    public static String getAppVersionName(Context context) {
        return VersionUtil.getCurrentVersion(context);
    }
}
