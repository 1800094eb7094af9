/*
 * Reads and writes one string in a private preferences file named by the caller; apply() updates
 * memory at once and saves to disk in the background.
 */
package com.melmelix.client.util;

import android.content.Context;

/**
 * A string value in a named SharedPreferences file.
 */
public class SharedPreferencesUtil {

    public static String getStringPreference(Context context, String fileName, String key, String defaultValue) {
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    public static void saveStringPreference(Context context, String fileName, String key, String value) {
        context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
