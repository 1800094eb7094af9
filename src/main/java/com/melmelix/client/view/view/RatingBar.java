/*
 * Thin subclass of the platform RatingBar. Its only addition, getSelectStarValue, returns the
 * current rating unchanged, and the class itself sets neither the star count nor the step size.
 */
package com.melmelix.client.view.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Star rating of the appraisal screen (ActivitySenappraiseBinding): five stars in half steps.
 */
public class RatingBar extends android.widget.RatingBar {

    public RatingBar(Context context) {
        super(context);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The chosen number of stars, e.g. 4.5. */
    public float getSelectStarValue() {
        return getRating();
    }
}
