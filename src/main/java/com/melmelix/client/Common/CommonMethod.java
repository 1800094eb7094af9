/*
 * Small UI helpers used by older screens. They cover inflating layouts, dimming the window,
 * running a layout listener just once, adding or removing fragments, starting activities with a
 * "type" extra, and filling a row with tag labels. Several of them forward to CommonUtils, and the
 * rest call the platform APIs directly. The class keeps no state, so the helpers can be called in
 * any order.
 */
package com.melmelix.client.Common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melmelix.client.util.CommonUtils;

/**
 * UI helpers of the older screens; the parts util.CommonUtils already has hand on to it.
 */
public class CommonMethod {

    /**
     * How the view is inflated without a parent is decided by CommonUtils.inflateView.
     */
    public static View getView(Context context, int layoutId) {
        return CommonUtils.inflateView(context, layoutId);
    }

    /**
     * Inflated with parent's layout params but not added; the caller adds it.
     */
    public static View getView(Context context, int layoutId, ViewGroup parent) {
        return getView(context, layoutId, parent, false);
    }

    /**
     * When attachToRoot is true and parent is not null, LayoutInflater adds the view to parent and
     * returns parent itself, not the new view.
     */
    public static View getView(Context context, int layoutId, ViewGroup parent, boolean attachToRoot) {
        return LayoutInflater.from(context).inflate(layoutId, parent, attachToRoot);
    }

    public static void setWindowAlpha(float alpha, Window window) {
        CommonUtils.setWindowAlpha(alpha, window);
    }

    /**
     * Runs listener once, after the next layout pass, then removes it (the listeners resize
     * views, which would otherwise lay out again and again).
     */
    public static void setViewCancelListener(final View view, final ViewTreeObserver.OnGlobalLayoutListener listener) {
        // The wrapper is removed before the caller's listener runs, so it is gone even if that
        // listener throws. The listener runs on the next layout pass only, not on later ones.
        CommonUtils.addLayoutListener(view, new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                listener.onGlobalLayout();
            }
        });
    }

    public static int getColor(Context context, int colorId) {
        return ContextCompat.getColor(context, colorId);
    }

    public static void addFragment(FragmentManager manager, Fragment fragment, int containerId) {
        // commit() schedules the transaction to run later, not at once. Calling this after the
        // activity has saved its state throws IllegalStateException.
        manager.beginTransaction().add(containerId, fragment).commit();
    }

    public static void removeFragment(FragmentManager manager, Fragment fragment) {
        // A null fragment, or one not added, is ignored, so calling this twice is harmless.
        if (fragment != null && fragment.isAdded()) {
            manager.beginTransaction().remove(fragment).commit();
        }
    }

    /**
     * The int is sent under the key "type"; the target activity reads it back from its intent.
     */
    public static void jumpActivity(Activity activity, Class<?> target, int type) {
        activity.startActivity(new Intent(activity, target).putExtra("type", type));
    }

    /**
     * Launches the app with that package; false when it is not installed.
     */
    public static boolean toStartOtherApplication(Activity activity, String packageName) {
        // getLaunchIntentForPackage returns null when the package is missing or has no launcher
        // activity.
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            return false;
        }
        activity.startActivity(intent);
        return true;
    }

    /**
     * Shows one small label per tag in the row, replacing the labels already there when clear.
     */
    public static void initlinearLayoutForSelectPeiyou(LinearLayout layout, String[] tags, boolean clear) {
        // With clear false, the new labels are added after any children the row already has.
        if (clear) {
            layout.removeAllViews();
        }
        Context context = layout.getContext();
        // 4 dp is converted to whole pixels, and the fraction is cut off. At density 2.0 this
        // gives 8 px: padding 8 on the sides, 4 above and below, and a right margin of 8. At
        // density 1.5 it gives 6, 3 and 6.
        int gap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
                context.getResources().getDisplayMetrics());
        for (String tag : tags) {
            TextView label = new TextView(context);
            label.setText(tag);
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            label.setPadding(gap, gap / 2, gap, gap / 2);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.rightMargin = gap;
            layout.addView(label, params);
        }
    }
}
