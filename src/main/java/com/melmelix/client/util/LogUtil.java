/*
 * t logs through Logger at debug level under its fixed tag; e logs at error level and prints a
 * null message as "null".
 */
package com.melmelix.client.util;

import android.util.Log;

import com.melmelix.client.util2.Logger;

/**
 * Older logger; debug output hands on to util2.Logger.
 */
public class LogUtil {

    public static void t(String message) {
        Logger.logMessage(message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
