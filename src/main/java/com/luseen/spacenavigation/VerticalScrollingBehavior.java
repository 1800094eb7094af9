/*
 * Turns CoordinatorLayout nested-scroll callbacks into a vertical direction of 1 or -1 and
 * forwards it to abstract subclass hooks. onNestedPreScroll and onNestedScroll each keep a running
 * sum of dy that is reset whenever the sign flips. Because of this, a direction changes only on a
 * reversal, not on every event. A fling sets the pre-scroll direction from the sign of its
 * velocity. onStartNestedScroll accepts vertical nested scrolls, which is what makes the other
 * callbacks arrive at all.
 */
package com.luseen.spacenavigation;

import android.content.Context;
import android.os.Parcelable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.WindowInsetsCompat;
import android.util.AttributeSet;
import android.view.View;

/**
 * <p>Behavior that tracks the vertical scroll direction of nested scrolling views
 * and reports it to subclasses</p>
 *
 * @param <V> the type of the view this behavior is attached to
 */
public abstract class VerticalScrollingBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {

    /**
     * Sum of unconsumed dy since the last sign reversal; passed on as totalOverScroll.
     */
    private int totalDyUnconsumed = 0;
    /**
     * Sum of pre-scroll dy since the last reversal; only its sign matters when choosing
     * scrollDirection.
     */
    private int totalDy = 0;
    /**
     * Both directions start at 0 and stay 0 until the first reversal in their own stream.
     */
    private int overScrollDirection = 0;
    private int scrollDirection = 0;

    @SuppressWarnings("unused")
    public VerticalScrollingBehavior() {
        super();
    }

    @SuppressWarnings("unused")
    public VerticalScrollingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public WindowInsetsCompat onApplyWindowInsets(CoordinatorLayout coordinatorLayout, V child, WindowInsetsCompat insets) {
        return super.onApplyWindowInsets(coordinatorLayout, child, insets);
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
    public abstract void onNestedVerticalOverScroll(CoordinatorLayout coordinatorLayout,
                                         V child, int scrollDirection, int currentOverScroll, int totalOverScroll);

    @SuppressWarnings({"unused", "UnusedParameters"})
    public abstract void onDirectionNestedPreScroll(CoordinatorLayout coordinatorLayout,
                                                    V child, View target, int dx, int dy, int[] consumed, int scrollDirection);

    @Override
    public void onStopNestedScroll(CoordinatorLayout parent, V child, View dependency) {
        super.onStopNestedScroll(parent, child, dependency);
    }

    @Override
    public void onNestedScrollAccepted(CoordinatorLayout coordinatorLayout,
                                       V child, View directTargetChild, View target, int nestedScrollAxes) {
        super.onNestedScrollAccepted(coordinatorLayout, child, directTargetChild, target,
                nestedScrollAxes);
    }


    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, V child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed,
                dyConsumed, dxUnconsumed, dyUnconsumed);

        // A positive unconsumed dy after a negative total, or the reverse, resets the sum and
        // flips overScrollDirection. Otherwise the sum keeps growing and the direction is
        // unchanged.
        if (dyUnconsumed > 0 && totalDyUnconsumed < 0) {
            totalDyUnconsumed = 0;
            overScrollDirection = 1;
        } else if (dyUnconsumed < 0 && totalDyUnconsumed > 0) {
            totalDyUnconsumed = 0;
            overScrollDirection = -1;
        }
        totalDyUnconsumed += dyUnconsumed;
        // dyConsumed, not the unconsumed value, goes out as currentOverScroll; totalOverScroll
        // already includes this event.
        onNestedVerticalOverScroll(coordinatorLayout, child, overScrollDirection, dyConsumed, totalDyUnconsumed);


    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, V child,
                                  View target, int dx, int dy, int[] consumed) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy,
                consumed);
        // Example: dy +10 then +5 leaves totalDy at 15 and the direction still 0. A following -3
        // meets totalDy > 0, so totalDy resets to 0, the direction becomes -1, and totalDy ends at
        // -3.
        if (dy > 0 && totalDy < 0) {
            totalDy = 0;
            scrollDirection = 1;
        } else if (dy < 0 && totalDy > 0) {
            totalDy = 0;
            scrollDirection = -1;
        }
        totalDy += dy;
        // The direction passed on already reflects this event, and the consumed array reaches the
        // subclass untouched by this class.
        onDirectionNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, scrollDirection);

    }

    @Override
    public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout,
                                    V child, View target, float velocityX, float velocityY) {


        return super.onNestedPreFling(coordinatorLayout, child, target, velocityX,
                velocityY);

    }

    @Override
    public boolean onNestedFling(CoordinatorLayout coordinatorLayout,
                                 V child, View target, float velocityX, float velocityY,
                                 boolean consumed) {
        super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY,
                consumed);
        // Any velocityY not above 0, including 0, gives -1. totalDy is left as it was, so the next
        // pre-scroll changes this direction only on a sign flip against the old sum.
        scrollDirection = velocityY > 0 ? 1 : -1;
        return onNestedDirectionFling(coordinatorLayout, child, target, velocityX, velocityY, scrollDirection);

    }

    /**
     * callback for handling the fling movement
     */
    protected abstract boolean onNestedDirectionFling(CoordinatorLayout coordinatorLayout,
                                                V child, View target, float velocityX, float velocityY,
                                                int scrollDirection);

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, V child, View directTargetChild, View target, int nestedScrollAxes) {
        // Accepts any nested scroll that includes the vertical axis, even if it is also
        // horizontal. Purely horizontal scrolls are refused and produce no further callbacks here.
        return (nestedScrollAxes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public Parcelable onSaveInstanceState(CoordinatorLayout parent, V child) {
        return super.onSaveInstanceState(parent, child);
    }

}
