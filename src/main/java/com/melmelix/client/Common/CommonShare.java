/*
 * Stores and reads one string under the key "city" in a private preferences file.
 */
package com.melmelix.client.Common;

import android.content.Context;

/**
 * The city chosen or located last, kept in SharedPreferences "common_share" ("" until saved).
 */
public class CommonShare {
    private static final String PREFS_NAME = "common_share";

    public static void saveCity(Context context, String city) {
        // apply() updates the in-memory copy at once and writes to disk in the background, so
        // getCity sees the new value straight away.
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putString("city", city).apply();
    }

    public static String getCity(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString("city", "");
    }
}
