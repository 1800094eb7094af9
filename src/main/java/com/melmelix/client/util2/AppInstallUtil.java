/*
 * Looks the package up in the package manager; a NameNotFoundException is taken as not installed,
 * and any other answer as installed.
 */
package com.melmelix.client.util2;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Checks for other installed apps.
 */
public class AppInstallUtil {

    public static boolean isWeixinInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
