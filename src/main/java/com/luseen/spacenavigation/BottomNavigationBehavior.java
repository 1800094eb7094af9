/*
 * Hides and reveals a bottom navigation view inside a CoordinatorLayout using the direction
 * reported by VerticalScrollingBehavior. A downward scroll or fling slides the view down by its
 * own height, and an upward one returns it to zero. All translations go through one shared
 * animator, so a new move cancels the running one. Snackbars are handled on two paths:
 * layoutDependsOn makes room for them through an updater chosen by API level, and the
 * dependent-view callbacks pause scroll hiding while a snackbar is shown and reset the
 * translation. The hidden and flag fields are mutable state shared by these paths.
 */
package com.luseen.spacenavigation;

import android.content.Context;
import android.os.Build;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.animation.LinearOutSlowInInterpolator;
import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

public final class BottomNavigationBehavior<V extends View> extends
        VerticalScrollingBehavior<V> {

    private static final Interpolator INTERPOLATOR = new LinearOutSlowInInterpolator();
    /**
     * Chosen once per instance: from Lollipop on, the snackbar gets extra bottom padding; on older
     * versions its bottom margin is changed instead.
     */
    private final SnackbarUpdater snackbarUpdater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ?
            new PaddingSnackbarUpdater() : new MarginSnackbarUpdater();
    private ViewPropertyAnimatorCompat translationAnimator;
    /**
     * Records whether the view was last sent off-screen, so repeated events in the same direction
     * start no new animation.
     */
    private boolean hidden = false;
    private boolean ignoreSnackbar;
    /**
     * -1 means no snackbar height has been captured yet; the first snackbar seen fixes the value
     * for the life of this behavior.
     */
    private int snackbarHeight = -1;
    /**
     * Cleared while a snackbar is present and set again when it is removed; handleDirection does
     * nothing while it is false.
     */
    private boolean scrollingEnabled = true;
    /**
     * Once set at the snap-back in updateSnackbar, this stays true for this instance, so every
     * later snackbar change or removal takes that method's second branch.
     */
    private boolean translationResetBySnackbar = false;
    int[] idAttrs = {android.R.attr.id};

    @SuppressWarnings("unused")
    public BottomNavigationBehavior() {
        super();
    }

    @SuppressWarnings("unused")
    public BottomNavigationBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void ensureOrCancelAnimator(V view) {
        // The animator is created lazily on first use and then reused; cancelling it before a new
        // translationY keeps two animations from driving the same property at once.
        if (translationAnimator == null) {
            translationAnimator = ViewCompat.animate(view);
            translationAnimator.setDuration(200);
            translationAnimator.setInterpolator(INTERPOLATOR);
        } else {
            translationAnimator.cancel();
        }
    }

    private void handleDirection(V view, int scrollDirection) {
        if (!scrollingEnabled) {
            return;
        }
        // Direction -1 comes from a negative dy or velocity and shows the view by returning it to
        // 0. Direction 1 hides the view by translating it down by its height, for example 56 px
        // for a 56 px bar. Direction 0, sent before the first reversal, changes nothing.
        if (scrollDirection == -1 && hidden) {
            hidden = false;
            animateOffset(view, 0);
        } else if (scrollDirection == 1 && !hidden) {
            hidden = true;
            animateOffset(view, view.getHeight());
        }
    }

    /**
     * Updates the hidden and translated state when a snack bar changes
     *
     * @param dependency dependency snack bar
     * @param child      the child(BottomNavigationView)
     * @param layoutDeps true if the snack bar was removed, else false
     */
    private void updateSnackbar(View dependency, V child, boolean layoutDeps) {
        if (!ignoreSnackbar && dependency instanceof Snackbar.SnackbarLayout) {
            // layoutDeps is false on a change and true on removal, so hiding on scroll is paused
            // for as long as the snackbar is present.
            this.scrollingEnabled = layoutDeps;

            // The first snackbar event that finds the view translated snaps it to 0 without
            // animation and marks it as shown.
            if (!translationResetBySnackbar && ViewCompat.getTranslationY(child) != 0) {

                ViewCompat.setTranslationY(child, 0);
                hidden = false;
                translationResetBySnackbar = true;
            } else if (translationResetBySnackbar) {
                hidden = true;
                animateOffset(child, -child.getHeight());
            }
        }
    }

    /**
     * Animates the child (bottom navigation view) upwards and downwards
     *
     * @param child       The View to animate
     * @param translation The translation Y
     */
    private void animateOffset(V child, int translation) {
        ensureOrCancelAnimator(child);
        // Starting from the current translation, the shared animator moves to the target over 200
        // ms with the linear-out-slow-in interpolator.
        translationAnimator.translationY(translation).start();
    }

    @Override
    public void onNestedVerticalOverScroll(CoordinatorLayout coordinatorLayout,
                                V child,
                                int scrollDirection, int currentOverScroll, int totalOverScroll) {
    }

    @Override
    public void onDirectionNestedPreScroll(CoordinatorLayout coordinatorLayout,
                                           V child, View target, int dx, int dy, int[] consumed,
                                           int scrollDirection) {
        handleDirection(child, scrollDirection);
    }


    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child,
                                 int layoutDirection) {
        return super.onLayoutChild(parent, child, layoutDirection);
    }

    @Override
    protected boolean onNestedDirectionFling(CoordinatorLayout coordinatorLayout,
                                       V child, View target, float velocityX, float velocityY,
                                       int scrollDirection) {
        // Returning true reports the fling as consumed to CoordinatorLayout after the view has
        // been shown or hidden.
        handleDirection(child, scrollDirection);
        return true;
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, V child, View dependency) {
        // CoordinatorLayout calls this for siblings during layout, so the updater adjusts the
        // snackbar here as a side effect. Returning true only for SnackbarLayout is what routes
        // its changes and removal to the two callbacks below.
        this.snackbarUpdater.update(parent, dependency, child);
        return dependency instanceof Snackbar.SnackbarLayout;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, V child, View dependency) {
        updateSnackbar(dependency, child, false);
        return super.onDependentViewChanged(parent, child, dependency);
    }

    @Override
    public void onDependentViewRemoved(CoordinatorLayout parent, V child, View dependency) {
        updateSnackbar(dependency, child, true);
        super.onDependentViewRemoved(parent, child, dependency);
    }

    private interface SnackbarUpdater {
        void update(CoordinatorLayout parent, View dependency, View child);
    }

    private class PaddingSnackbarUpdater implements SnackbarUpdater {

        @Override
        public void update(CoordinatorLayout parent, View dependency, View child) {
            if (!ignoreSnackbar && dependency instanceof Snackbar.SnackbarLayout) {
                if (snackbarHeight == -1) {
                    snackbarHeight = dependency.getHeight();
                }
                // Padding is recomputed from the cached height on each call, so it does not grow.
                // A 48 px snackbar over a 56 px bar always gets 104 px.
                int bottomPadding = snackbarHeight;
                bottomPadding += child.getMeasuredHeight();
                dependency.setPadding(dependency.getPaddingLeft(),
                        dependency.getPaddingTop(),
                        dependency.getPaddingRight(),
                        bottomPadding);
            }
        }
    }

    private class MarginSnackbarUpdater implements SnackbarUpdater {

        @Override
        public void update(CoordinatorLayout parent, View dependency, View child) {
            if (!ignoreSnackbar && dependency instanceof Snackbar.SnackbarLayout) {
                if (snackbarHeight == -1) {
                    snackbarHeight = dependency.getHeight();
                }
                // The bottom margin becomes the bar's measured height minus its elevation
                // truncated to int. For example, a 56 px height and 8 px elevation give 48 px.
                int translationY = child.getMeasuredHeight();
                translationY -= (int) ViewCompat.getElevation(child);
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) dependency.getLayoutParams();
                layoutParams.bottomMargin = translationY;
                // bringToFront makes the bar draw above the snackbar. Before KitKat, the parent is
                // also asked to requestLayout and invalidate so the new order shows.
                child.bringToFront();
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                    child.getParent().requestLayout();
                    ((View) child.getParent()).invalidate();
                }
            }
        }
    }
}
