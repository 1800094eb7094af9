/*
 * Static helpers that read the display metrics of the context's resources and change a view's
 * layout params in place. Size changes go through setLayoutParams, which lays the view out again;
 * margin changes use requestLayout and skip it when nothing would change.
 */
package com.melmelix.client.util2;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

/**
 * Screen size, dp conversion and view sizing. Sizes are in pixels; -1 is MATCH_PARENT.
 */
public class ScreenUtils {

    public static int dpToPx(Context context, float dp) {
        // applyDimension scales by the display density, and rounding gives the nearest pixel: 10
        // dp at density 2.75 is 27.5, which rounds to 28.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static void setViewSize(Context context, int width, int height, View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            // A view that has no params yet gets plain ViewGroup params at the requested size.
            params = new ViewGroup.LayoutParams(width, height);
        } else {
            params.width = width;
            params.height = height;
        }
        view.setLayoutParams(params);
    }

    /**
     * Works on views whose parent gives margin layout params (all the usual layouts). Lays the view
     * out again only when a margin changes, so a caller may run it from a global-layout listener.
     */
    public static void setViewMargins(Context context, int left, int top, int right, int bottom, View view) {
        // Views whose params carry no margins are left as they are, without an error.
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            if (params.leftMargin != left || params.topMargin != top || params.rightMargin != right
                    || params.bottomMargin != bottom) {
                params.setMargins(left, top, right, bottom);
                view.requestLayout();
            }
        }
    }
}
