/*
 * ViewPager whose touch interception catches IllegalArgumentException and
 * ArrayIndexOutOfBoundsException thrown by the superclass, logs the message and reports the event
 * as not intercepted.
 */
package com.melmelix.client.photo;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.melmelix.client.util2.Logger;

public class BigPictureViewPager extends ViewPager {
	public BigPictureViewPager(Context context){
		super(context);
	}
	public BigPictureViewPager(Context context,AttributeSet attrs){
		super(context, attrs);
	}
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Stays false when either exception is caught, so the gesture goes on to the child views
		// instead of the pager.
		boolean returnValue = false;
		try {
			returnValue = super.onInterceptTouchEvent(ev);
		} catch (IllegalArgumentException e) {
			Logger.logMessage("BigPictureViewPager：" + e.getMessage());
		} catch (ArrayIndexOutOfBoundsException e) {
			Logger.logMessage("BigPictureViewPager：" + e.getMessage());
		}
		return returnValue;
	}
}
