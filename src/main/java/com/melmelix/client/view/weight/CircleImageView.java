/*
 * Subclass of the circle image library's CircleImageView that adds nothing; both constructors pass
 * through, so the drawing and the attributes are the library's.
 */
package com.melmelix.client.view.weight;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Round avatar view of the newer screens; the library's CircleImageView does the drawing.
 */
public class CircleImageView extends de.hdodenhof.circleimageview.CircleImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
