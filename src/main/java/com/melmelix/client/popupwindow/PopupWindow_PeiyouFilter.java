/*
 * Inflates the fixed popupwindow_peiyoufilter layout into a popup of caller-given width, and sets
 * no listeners in getView.
 */
package com.melmelix.client.popupwindow;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.Window;

import com.melmelix.client.Common.CommonMethod;
import com.melmelix.client.R;
import com.melmelix.client.view.BasePopupWindow;

public class PopupWindow_PeiyouFilter extends BasePopupWindow {

    @SuppressLint("InflateParams")
    public PopupWindow_PeiyouFilter(Activity conx, Window window, int animationStyle, int width, View.OnClickListener clicker) {
        // The width goes to the base constructor overload that takes a width.
        super(conx, R.layout.popupwindow_peiyoufilter, window, animationStyle, width, clicker);
    }

    @Override
    protected View getView(Activity conx, int loadView, View.OnClickListener clicker) {
        View view = CommonMethod.getView(conx, loadView);
        return view;
    }
}
