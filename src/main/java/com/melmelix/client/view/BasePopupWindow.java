/*
 * Abstract base for popup windows whose content a subclass builds in getView from a layout id and
 * a click listener. Every constructor makes the popup focusable and gives it a transparent
 * background. On dismiss, each calls CommonMethod.setWindowAlpha with 1f for the window passed in.
 * The three constructors differ only in width (match parent, wrap content, or a given width) and
 * in where the animation style comes from.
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
import com.melmelix.client.R;

public abstract class BasePopupWindow extends PopupWindow {
	@SuppressLint("InflateParams")
	public BasePopupWindow(Activity context, int layoutId, final Window window, int stytle, View.OnClickListener listener) {
		super(context);
		this.setFocusable(true);
		this.setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss() {
				CommonMethod.setWindowAlpha(1f,window);
			}
		});
		// getView is called from the superclass constructor, so a subclass implementation runs
		// before the subclass's own field initializers and constructor body and must rely only on
		// its parameters.
		this.setContentView(getView(context, layoutId, listener));
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		ColorDrawable dw = new ColorDrawable(0x00000000);
		// A non-null background drawable lets PopupWindow dismiss on touches outside it and on the
		// back key; 0x00000000 has zero alpha, so nothing is painted.
		this.setBackgroundDrawable(dw);
		this.setAnimationStyle(stytle);
	}
	
	@SuppressLint("InflateParams")
	public BasePopupWindow(Activity context, int layoutId ,final Window window, View.OnClickListener listener) {
		super(context);
		this.setFocusable(true);
		this.setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss() {
				CommonMethod.setWindowAlpha(1f,window);
			}
		});
		this.setContentView(getView(context, layoutId, listener));
		this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		ColorDrawable dw = new ColorDrawable(0x00000000);
		this.setBackgroundDrawable(dw);
		// This constructor takes no style argument and always uses animationForNoAndNo.
		this.setAnimationStyle(R.style.animationForNoAndNo);
	}
	
	@SuppressLint("InflateParams")
	public BasePopupWindow(Activity context, int layoutId ,final Window window, int stytle,int widht, View.OnClickListener listener) {
		super(context);
		this.setFocusable(true);
		this.setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss() {
				CommonMethod.setWindowAlpha(1f,window);
			}
		});
		this.setContentView(getView(context, layoutId, listener));
		this.setWidth(widht);
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		ColorDrawable dw = new ColorDrawable(0x00000000);
		this.setBackgroundDrawable(dw);
		this.setAnimationStyle(stytle);
	}
	protected abstract View getView(Activity context, int layoutId, View.OnClickListener listener);
}
