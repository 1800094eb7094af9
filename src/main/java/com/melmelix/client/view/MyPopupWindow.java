/*
 * Popup window wrapping a view the caller has already built: full width, focusable, with a
 * transparent background and the given animation style. On dismiss it calls
 * CommonMethod.setWindowAlpha with 1f for the window passed in. The two constructors differ only
 * in height: wrap content, or the given height.
 */
package com.melmelix.client.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.PopupWindow;

import com.melmelix.client.Common.CommonMethod;

/**
 * 自定义PopupWindow
 */
public class MyPopupWindow extends PopupWindow {
	@SuppressLint("InflateParams")
	public MyPopupWindow(Activity context, View view, final Window window, int stytle) {
		super(context);
		this.setFocusable(true);
		this.setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss() {
				CommonMethod.setWindowAlpha(1f,window);
			}
		});
		this.setContentView(view);
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		ColorDrawable dw = new ColorDrawable(0x00000000);
		this.setBackgroundDrawable(dw);
		this.setAnimationStyle(stytle);
	}
	@SuppressLint("InflateParams")
	public MyPopupWindow(Activity context, View view, final Window window, int stytle,int height) {
		super(context);
		this.setFocusable(true);
		this.setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss() {
				CommonMethod.setWindowAlpha(1f,window);
			}
		});
		this.setContentView(view);
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		// height is passed straight to setHeight, so it may be a pixel size or a
		// ViewGroup.LayoutParams constant.
		this.setHeight(height);
		ColorDrawable dw = new ColorDrawable(0x00000000);
		this.setBackgroundDrawable(dw);
		this.setAnimationStyle(stytle);
	}
}
