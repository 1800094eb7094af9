/*
 * Keeps two version names apart: the one read from the package manager and the one saved in a
 * private preferences file. Until the first save getSavedVersion is null, which never equals a
 * name string, so the first launch reads as a version change.
 */
package com.melmelix.client.util2;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The installed version name, and the one saved when the guide pages were last shown
 * (SharedPreferences "app_version"). The launcher shows the guide when the two differ.
 */
public class VersionUtil {
    private static final String PREFS_NAME = "app_version";
    private static final String KEY_VERSION = "version_name";

    /**
     * "" when the package info cannot be read.
     */
    public static String getCurrentVersion(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // A package with no versionName also yields "", so callers never get null from here.
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * null until saveCurrentVersion has run once.
     */
    public static String getSavedVersion(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(KEY_VERSION, null);
    }

    public static void saveCurrentVersion(Context context) {
        // Saves whatever getCurrentVersion returns at that moment, so "" is saved when the package
        // info cannot be read.
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putString(KEY_VERSION, getCurrentVersion(context)).apply();
    }
}
