package com.melmelix.client.util;

import android.view.View;
import android.view.animation.AlphaAnimation;

/**
 * Fade-in and fade-out of a view (the caller sets the visibility).
 */
public class AnimUtil {
    private static final long DURATION = 300;

    public static void showAlpha(View view) {
        fade(view, 0f, 1f);
    }

    public static void goneAlpha(View view) {
        fade(view, 1f, 0f);
    }

    private static void fade(View view, float from, float to) {
        AlphaAnimation animation = new AlphaAnimation(from, to);
        animation.setDuration(DURATION);
        view.startAnimation(animation);
    }
}
