/*
 * Gives NoScrollViewPager's switch another name: setNoScroll(true) calls setScanScroll(false),
 * which stops the pager from both intercepting and handling swipes.
 */
package com.melmelix.client.view.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * NoScrollViewPager under the name JourneyFragment's layout uses; setNoScroll(true) stops swiping.
 */
public class CustomNoScrollViewPager extends NoScrollViewPager {

    public CustomNoScrollViewPager(Context context) {
        super(context);
    }

    public CustomNoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoScroll(boolean noScroll) {
        // Inverted, because setScanScroll takes whether scrolling is allowed.
        setScanScroll(!noScroll);
    }
}
