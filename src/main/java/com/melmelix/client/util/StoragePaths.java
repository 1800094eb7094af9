/*
 * Fixed folders under external storage. Cache, photo and picture sit under the root; chat and
 * upload sit inside photo; head and down sit inside picture.
 */
package com.melmelix.client.util;

import android.os.Environment;

public class StoragePaths {
    /**
     * Computed once when the class loads, from the external storage directory at that moment.
     */
    public static final String rootDir = Environment.getExternalStorageDirectory() + "/com.melmelix.client";
    public static final String cacheDir = rootDir + "/cache";
    public static final String photoDir = rootDir + "/photo";
    public static final String pictureDir = rootDir + "/picture";
    public static final String chatDir = photoDir + "/chat";
    public static final String uploadDir = photoDir + "/upload";
    public static final String headDir = pictureDir + "/head";
    public static final String downDir = pictureDir + "/down";
}
