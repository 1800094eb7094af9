/*
 * Styles a plain TextView in code, with white centred 10sp text on a filled oval; the caller sets
 * the count and the size.
 */
package com.melmelix.client.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Small red round label for unread counts (white text).
 */
public class BadgeView extends TextView {

    public BadgeView(Context context) {
        super(context);
        setTextColor(0xFFFFFFFF);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        setGravity(Gravity.CENTER);
        GradientDrawable background = new GradientDrawable();
        // The oval follows the view's bounds, so it is round only when width and height are equal.
        background.setShape(GradientDrawable.OVAL);
        background.setColor(0xFFE53935);
        setBackground(background);
    }
}
