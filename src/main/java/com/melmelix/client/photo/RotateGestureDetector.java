/*
 * Turns two-finger touch events into rotation steps. Pointer changes that leave two pointers
 * record the slope of the line between the first two; each move reports the change in that line's
 * angle with the midpoint, then keeps the new slope.
 */
package com.melmelix.client.photo;

import android.view.MotionEvent;

public class RotateGestureDetector {
    private RotateListener listener;
    private float slope;
    private float lastSlope;
    private float y0, y1, x0, x1;

    public RotateGestureDetector(RotateListener mlistener) {
        listener = mlistener;
    }

    private float calcSlope(MotionEvent event) {
        x0 = event.getX(0);
        y0 = event.getY(0);
        x1 = event.getX(1);
        y1 = event.getY(1);

        float slope = (y1 - y0) / (x1 - x0);
        return slope;
    }

    public void onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() == 2) {
                    lastSlope = calcSlope(event);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1) {
                    slope = calcSlope(event);
                    double deta = Math.toDegrees(Math.atan(slope)) - Math.toDegrees(Math.atan(lastSlope));
                    // atan gives angles within ±90°, so a line crossing vertical jumps by about
                    // 180° and such steps are dropped. Example: slope 1 to √3 is 45° to 60°,
                    // reported as 15.
                    if (Math.abs(deta) <= 120) {
                        listener.onRotate((float) deta, (x1 + x0) / 2, (y1 + y0) / 2);
                    }
                    lastSlope = slope;
                }
                break;
        }
    }
}
