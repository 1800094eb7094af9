/*
 * Reads the whole text of an asset file through AssetUtils; an unreadable file gives an empty
 * string, not an exception.
 */
package com.melmelix.client.util;

import android.content.Context;

import com.melmelix.client.util2.AssetUtils;

/**
 * Older name of util2.AssetUtils.readAsset.
 */
public class GetJsonDataUtil {

    public String getJson(Context context, String fileName) {
        return AssetUtils.readAsset(context, fileName);
    }
}
