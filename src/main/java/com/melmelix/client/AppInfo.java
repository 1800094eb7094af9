/*
 * Holds one static string that stays empty until startup code assigns it.
 */
package com.melmelix.client;

/**
 * The app's version name, read from the package info when MyApplication starts.
 */
public class AppInfo {
    public static String versionName = "";
}
