package com.luseen.spacenavigation;

import android.content.Context;
import android.os.Parcelable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.bd;
import android.util.AttributeSet;
import android.view.View;

/**
 * <p>Behavior that tracks the vertical scroll direction of nested scrolling views
 * and reports it to subclasses</p>
 *
 * @param <V> the type of the view this behavior is attached to
 */
public abstract class VerticalScrollingBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {

    private int a = 0;
    private int b = 0;
    private int c = 0;
    private int d = 0;

    @SuppressWarnings("unused")
    public VerticalScrollingBehavior() {
        super();
    }

    @SuppressWarnings("unused")
    public VerticalScrollingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public bd a(CoordinatorLayout coordinatorLayout, V child, bd insets) {
        return super.a(coordinatorLayout, child, insets);
    }

    /**
     * Callback when the vertical scrolling direction of the observing View changes
     *
     * @param coordinatorLayout the parent coordinator layout instance
     * @param child             the view this behavior is attached to
     * @param scrollDirection   1 or -1 once the direction has changed, 0 before
     * @param currentOverScroll the consumed vertical scroll distance
     * @param totalOverScroll   the unconsumed vertical scroll accumulated in the current direction
     */
    public abstract void a(CoordinatorLayout coordinatorLayout,
                                         V child, int scrollDirection, int currentOverScroll, int totalOverScroll);

    @SuppressWarnings({"unused", "UnusedParameters"})
    public abstract void a(CoordinatorLayout coordinatorLayout,
                                                    V child, View target, int dx, int dy, int[] consumed, int scrollDirection);

    @Override
    public void a(CoordinatorLayout parent, V child, View dependency) {
        super.a(parent, child, dependency);
    }

    @Override
    public void b(CoordinatorLayout coordinatorLayout,
                                       V child, View directTargetChild, View target, int nestedScrollAxes) {
        super.b(coordinatorLayout, child, directTargetChild, target,
                nestedScrollAxes);
    }


    @Override
    public void a(CoordinatorLayout coordinatorLayout, V child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        super.a(coordinatorLayout, child, target, dxConsumed,
                dyConsumed, dxUnconsumed, dyUnconsumed);

        if (dyUnconsumed > 0 && a < 0) {
            a = 0;
            c = 1;
        } else if (dyUnconsumed < 0 && a > 0) {
            a = 0;
            c = -1;
        }
        a += dyUnconsumed;
        a(coordinatorLayout, child, c, dyConsumed, a);


    }

    @Override
    public void a(CoordinatorLayout coordinatorLayout, V child,
                                  View target, int dx, int dy, int[] consumed) {
        super.a(coordinatorLayout, child, target, dx, dy,
                consumed);
        if (dy > 0 && b < 0) {
            b = 0;
            d = 1;
        } else if (dy < 0 && b > 0) {
            b = 0;
            d = -1;
        }
        b += dy;
        a(coordinatorLayout, child, target, dx, dy, consumed, d);

    }

    @Override
    public boolean a(CoordinatorLayout coordinatorLayout,
                                    V child, View target, float velocityX, float velocityY) {


        return super.a(coordinatorLayout, child, target, velocityX,
                velocityY);

    }

    @Override
    public boolean a(CoordinatorLayout coordinatorLayout,
                                 V child, View target, float velocityX, float velocityY,
                                 boolean consumed) {
        super.a(coordinatorLayout, child, target, velocityX, velocityY,
                consumed);
        d = velocityY > 0 ? 1 : -1;
        return a(coordinatorLayout, child, target, velocityX, velocityY, d);

    }

    /**
     * callback for handling the fling movement
     */
    protected abstract boolean a(CoordinatorLayout coordinatorLayout,
                                                V child, View target, float velocityX, float velocityY,
                                                int scrollDirection);

    @Override
    public boolean a(CoordinatorLayout coordinatorLayout, V child, View directTargetChild, View target, int nestedScrollAxes) {
        // 2 is the vertical scroll axis flag
        return (nestedScrollAxes & 2) != 0;
    }

    @Override
    public Parcelable b(CoordinatorLayout parent, V child) {
        return super.b(parent, child);
    }

}
