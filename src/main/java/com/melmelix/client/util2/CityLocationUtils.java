/*
 * Stores three strings in one private preferences file; the getters return empty text until a
 * setter has run, and callers convert the coordinates themselves.
 */
package com.melmelix.client.util2;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The last known coordinates and city id, kept in SharedPreferences "city_location" as strings
 * ("" until set).
 */
public class CityLocationUtils {
    private static final String PREFS_NAME = "city_location";

    private static SharedPreferences prefs(Context context) {
        // Going through the application context means any context passed in opens the same file.
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static String getCityId(Context context) {
        return prefs(context).getString("city_id", "");
    }

    public static String getLatitude(Context context) {
        return prefs(context).getString("latitude", "");
    }

    public static String getLongitude(Context context) {
        return prefs(context).getString("longitude", "");
    }

    public static void setCityId(Context context, String cityId) {
        // Each setter saves on its own with apply(), so latitude and longitude are written as two
        // separate edits, each visible to reads in this process at once.
        prefs(context).edit().putString("city_id", cityId).apply();
    }

    public static void setLatitude(Context context, String latitude) {
        prefs(context).edit().putString("latitude", latitude).apply();
    }

    public static void setLongitude(Context context, String longitude) {
        prefs(context).edit().putString("longitude", longitude).apply();
    }
}
