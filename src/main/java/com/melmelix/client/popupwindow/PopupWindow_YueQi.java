/*
 * Builds the popup from the fixed popupwindow_yueqi layout at caller-given width. Every clickable
 * item (set, cancel, address, location, time, search and publish) reports to the one clicker from
 * the caller. The address and time text views are kept in fields so the caller can write chosen
 * values back into them.
 */
package com.melmelix.client.popupwindow;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.melmelix.client.Common.CommonMethod;
import com.melmelix.client.R;
import com.melmelix.client.view.BasePopupWindow;

/**
 * 约起PopupWindow控件
 */
public class PopupWindow_YueQi extends BasePopupWindow {

    /* 地址编辑View */
    private TextView addressTv;

    /* 时间编辑View */
    private TextView timeTv;

    @SuppressLint("InflateParams")
    public PopupWindow_YueQi(Activity conx, Window window, int animationStyle, int width, View.OnClickListener clicker) {
        super(conx, R.layout.popupwindow_yueqi, window, animationStyle, width, clicker);
    }

    @Override
    protected View getView(Activity conx, int loadView, View.OnClickListener clicker) {
        View view = CommonMethod.getView(conx, loadView);
        // All seven views share this clicker, so the caller dispatches on view id.
        view.findViewById(R.id.yueqi_setIv).setOnClickListener(clicker);
        view.findViewById(R.id.yueqi_cancelIv).setOnClickListener(clicker);
        // Stored so setAddressTv can update it; that setter needs getView to have run first.
        addressTv = (TextView) view.findViewById(R.id.yueqi_addressTv);
        addressTv.setOnClickListener(clicker);
        view.findViewById(R.id.iv_location).setOnClickListener(clicker);
        // Stored for setTimeTv, which relies on getView having run first for the same reason.
        timeTv = (TextView) view.findViewById(R.id.yueqi_timeTv);
        timeTv.setOnClickListener(clicker);
        view.findViewById(R.id.yueqi_searchTv).setOnClickListener(clicker);
        view.findViewById(R.id.yueqi_publishTv).setOnClickListener(clicker);
        return view;
    }

    public void setAddressTv(String addressStr) {
        addressTv.setText(addressStr);
    }

    public void setTimeTv(String timeStr) {
        timeTv.setText(timeStr);
    }
}
