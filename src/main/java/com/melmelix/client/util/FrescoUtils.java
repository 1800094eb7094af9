/*
 * Both calls act on the Glide request manager for the application context. Only requests started
 * through that manager are paused, and they stay paused until imageResume runs.
 */
package com.melmelix.client.util;

import com.bumptech.glide.Glide;
import com.melmelix.client.MyApplication;

/**
 * Pauses image loading while a list flings and resumes it when the list settles. The drawee views
 * load through Glide, so this pauses Glide's requests.
 */
public class FrescoUtils {

    public static void imagePause() {
        Glide.with(MyApplication.getInstance()).pauseRequests();
    }

    public static void imageResume() {
        Glide.with(MyApplication.getInstance()).resumeRequests();
    }
}
