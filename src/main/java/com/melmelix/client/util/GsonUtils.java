/*
 * Returns the one Gson kept by JsonUtils, so both names share a single instance and its settings.
 */
package com.melmelix.client.util;

import com.google.gson.Gson;
import com.melmelix.client.util2.JsonUtils;

/**
 * Older name of util2.JsonUtils.getGson.
 */
public class GsonUtils {

    public static Gson getGsonInstance() {
        return JsonUtils.getGson();
    }
}
