/*
 * Reports whether the current connection is Wi-Fi by asking NetworkUtils.isWifi; nothing is
 * cached.
 */
package com.melmelix.client.util;

import android.content.Context;

import com.melmelix.client.util2.NetworkUtils;

/**
 * Older name of util2.NetworkUtils.isWifi.
 */
public class NetUtil {

    public static boolean isWifiDataEnable(Context context) {
        return NetworkUtils.isWifi(context);
    }
}
