/*
 * Writes to Logcat at debug level under the fixed tag or the caller's tag; String.valueOf makes a
 * null message print as "null" instead of failing.
 */
package com.melmelix.client.util2;

import android.util.Log;

/**
 * Debug logging.
 */
public class Logger {
    private static final String TAG = "melmelix";

    public static void logMessage(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void logWithTag(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void debug(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }
}
