/*
 * Measures the view with unspecified specs so it takes the size it asks for, lays it out at the
 * origin, and draws it onto a new ARGB bitmap of that size.
 */
package com.melmelix.client.util2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * Draws a view into a bitmap, measuring and laying it out at its wrapped size first (views that are
 * not attached, such as map marker views, have no size yet).
 */
public class ViewBitmapUtils {

    public static Bitmap getViewBitmap(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // A view that measures 0 by 0 still gets a 1 by 1 bitmap, since createBitmap rejects zero
        // sizes.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getMeasuredWidth()),
                Math.max(1, view.getMeasuredHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
