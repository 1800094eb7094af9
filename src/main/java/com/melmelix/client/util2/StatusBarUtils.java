/*
 * Holds one activity's window and changes its status bar flags and colour through chainable
 * methods that return the same helper. of casts the context, so it must be an Activity. Colour and
 * light-icon changes act only on the API levels that support them and do nothing on older ones.
 */
package com.melmelix.client.util2;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.melmelix.client.R;

/**
 * Status bar styling for one activity: StatusBarUtils.of(activity).apply(). Each call takes effect
 * at once.
 */
public class StatusBarUtils {
    private final Window window;

    private StatusBarUtils(Activity activity) {
        window = activity.getWindow();
    }

    public static StatusBarUtils of(Context context) {
        return new StatusBarUtils((Activity) context);
    }

    /**
     * The app's status bar: colorPrimaryDark behind the system icons.
     */
    public StatusBarUtils apply() {
        return setStatusBarColor2(ContextCompat.getColor(window.getContext(), R.color.colorPrimaryDark));
    }

    public StatusBarUtils setStatusBarColor2(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The window has to draw the system bar backgrounds itself, or setStatusBarColor has
            // no visible effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
        }
        return this;
    }

    /**
     * Dark status bar icons, for light status bar colours.
     */
    public StatusBarUtils setDarkMode() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = window.getDecorView();
            // ORing keeps the flags already set on the decor view and adds only the
            // light-status-bar bit.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return this;
    }

    /**
     * The content is laid out under a translucent status bar.
     */
    public StatusBarUtils setTranslucentFlags() {
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        return this;
    }
}
