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

    private static final Interpolator b = new LinearOutSlowInInterpolator();
    private final a c = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ?
            new b() : new c();
    private ViewPropertyAnimatorCompat f;
    private boolean e = false;
    private boolean d;
    private int g = -1;
    private boolean h = true;
    private boolean i = false;
    int[] a = {android.R.attr.id};

    @SuppressWarnings("unused")
    public BottomNavigationBehavior() {
        super();
    }

    @SuppressWarnings("unused")
    public BottomNavigationBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void a(V view) {
        if (f == null) {
            f = ViewCompat.animate(view);
            f.setDuration(200);
            f.setInterpolator(b);
        } else {
            f.cancel();
        }
    }

    private void a(V view, int scrollDirection) {
        if (!h) {
            return;
        }
        if (scrollDirection == -1 && e) {
            e = false;
            b(view, 0);
        } else if (scrollDirection == 1 && !e) {
            e = true;
            b(view, view.getHeight());
        }
    }

    /**
     * Updates the hidden and translated state when a snack bar changes
     *
     * @param dependency dependency snack bar
     * @param child      the child(BottomNavigationView)
     * @param layoutDeps true if the snack bar was removed, else false
     */
    private void a(View dependency, V child, boolean layoutDeps) {
        if (!d && dependency instanceof Snackbar.SnackbarLayout) {
            this.h = layoutDeps;

            if (!i && ViewCompat.getTranslationY(child) != 0) {

                ViewCompat.setTranslationY(child, 0);
                e = false;
                i = true;
            } else if (i) {
                e = true;
                b(child, -child.getHeight());
            }
        }
    }

    /**
     * Animates the child (bottom navigation view) upwards and downwards
     *
     * @param child       The View to animate
     * @param translation The translation Y
     */
    private void b(V child, int translation) {
        a(child);
        f.translationY(translation).start();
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
        a(child, scrollDirection);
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
        a(child, scrollDirection);
        return true;
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, V child, View dependency) {
        this.c.a(parent, dependency, child);
        return dependency instanceof Snackbar.SnackbarLayout;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, V child, View dependency) {
        a(dependency, child, false);
        return super.onDependentViewChanged(parent, child, dependency);
    }

    @Override
    public void onDependentViewRemoved(CoordinatorLayout parent, V child, View dependency) {
        a(dependency, child, true);
        super.onDependentViewRemoved(parent, child, dependency);
    }

    private interface a {
        void a(CoordinatorLayout parent, View dependency, View child);
    }

    private class b implements a {

        @Override
        public void a(CoordinatorLayout parent, View dependency, View child) {
            if (!d && dependency instanceof Snackbar.SnackbarLayout) {
                if (g == -1) {
                    g = dependency.getHeight();
                }
                int bottomPadding = g;
                bottomPadding += child.getMeasuredHeight();
                dependency.setPadding(dependency.getPaddingLeft(),
                        dependency.getPaddingTop(),
                        dependency.getPaddingRight(),
                        bottomPadding);
            }
        }
    }

    private class c implements a {

        @Override
        public void a(CoordinatorLayout parent, View dependency, View child) {
            if (!d && dependency instanceof Snackbar.SnackbarLayout) {
                if (g == -1) {
                    g = dependency.getHeight();
                }
                int translationY = child.getMeasuredHeight();
                translationY -= (int) ViewCompat.getElevation(child);
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) dependency.getLayoutParams();
                layoutParams.bottomMargin = translationY;
                child.bringToFront();
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                    child.getParent().requestLayout();
                    ((View) child.getParent()).invalidate();
                }
            }
        }
    }
}
