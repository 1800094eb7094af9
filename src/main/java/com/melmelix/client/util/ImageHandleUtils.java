/*
 * Opens the camera through MediaUtils so that the result comes back under the caller's own
 * requestCode. openCamera adds REQUEST_CAMERA back to the offset, so 5 becomes an offset of -996
 * and then 5 again.
 */
package com.melmelix.client.util;

import android.app.Activity;

import com.melmelix.client.util2.MediaUtils;

import java.io.File;

/**
 * Older camera helper: the photo goes into file and the result comes back under requestCode.
 */
public class ImageHandleUtils {

    public static void takePhoto(Activity activity, File file, int requestCode) {
        MediaUtils.openCamera(activity, file, requestCode - MediaUtils.REQUEST_CAMERA);
    }
}
