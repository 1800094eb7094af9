/*
 * Puts one flag in front of ViewPager's touch handling. When isCanScroll is false, neither
 * intercepting nor touch handling runs, so swipes cannot change the page.
 */
package com.melmelix.client.view.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager whose swiping can be switched off with setScanScroll(false); setCurrentItem still
 * changes pages.
 */
public class NoScrollViewPager extends ViewPager {

    private boolean isCanScroll = true;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScanScroll(boolean isCanScroll) {
        this.isCanScroll = isCanScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Short-circuits, so with scrolling off the superclass never sees the event and builds up
        // no drag state.
        return isCanScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false also means the pager does not consume the touches that reach it.
        return isCanScroll && super.onTouchEvent(ev);
    }
}
