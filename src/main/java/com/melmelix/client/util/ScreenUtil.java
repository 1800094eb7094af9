/*
 * Converts dp to pixels and reads the screen width through ScreenUtils, and sizes FrameLayout
 * children directly.
 */
package com.melmelix.client.util;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.melmelix.client.util2.ScreenUtils;

/**
 * Older screen helper; the shared parts hand on to util2.ScreenUtils.
 */
public class ScreenUtil {

    public static int dip2px(Context context, float dp) {
        return ScreenUtils.dpToPx(context, dp);
    }

    public static int getScreenWidth(Context context) {
        return ScreenUtils.getScreenWidth(context);
    }

    /**
     * Sets width and height (pixels, or MATCH_PARENT / WRAP_CONTENT) on a child of a FrameLayout.
     */
    public static void setViewWHForFrameLayout(Context context, int width, int height, View view) {
        // Replaces the whole LayoutParams, so any margins or gravity set earlier on the view are
        // dropped.
        view.setLayoutParams(new FrameLayout.LayoutParams(width, height));
    }
}
