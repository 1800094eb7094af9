package com.melmelix.client.date.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * Scroller class handles scrolling events from touches and animated
 * scrolling.
 *
 */
public class WheelScroller {
    /**
     * Scrolling listener
     */
    public interface ScrollListener {
        /**
         * Called once when a scrolling session begins, before any onScroll2.
         */
        void onStart();
        /**
         * Scrolling
         * @param distance
         */
        void onScroll2(int distance);
        /**
         * Called once when a session ends, after justification has finished.
         */
        void onStop();
        /**
         * Scrolling is finished
         */
        void onFinished();
    }

    private boolean isScrolling;

    /**
     * Scrolling handler
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            scroller.computeScrollOffset();
            int currY = scroller.getCurrY();
            // Reported as last minus current so fling deltas share the sign of touch moves. For
            // example, lastY 0 and currY -30 give +30, the same as a finger moving down 30 px.
            int delta = lastY - currY;
            lastY = currY;
            if (delta != 0) {
                listener.onScroll2(delta);
            }

            // scrolling is not finished when it comes to final Y
            // so, finish it manually
            if (Math.abs(currY - scroller.getFinalY()) < 1) {
                currY = scroller.getFinalY();
                scroller.forceFinished(true);
            }
            // A finished scroll run leads to justification; a finished justify run ends the
            // session.
            if (!scroller.isFinished()) {
                handler.sendEmptyMessage(msg.what);
            } else if (msg.what == MSG_SCROLL) {
                onScrollEnd();
            } else {
                notifyStop();
            }
        }
    };

    /**
     * Removes both kinds of pending messages first, so only one animation chain is ever posted.
     */
    private void sendMessage(int msg){
        cancelScheduled();
        handler.sendEmptyMessage(msg);
    }

    private void cancelScheduled(){
        handler.removeMessages(MSG_SCROLL);
        handler.removeMessages(MSG_JUSTIFY);
    }

    /**
     * Set next message to justify
     */
    private void onScrollEnd(){
        listener.onFinished();
        sendMessage(MSG_JUSTIFY);
    }

    /**
     * Gesture listener that starts fling scrolling
     */
    private GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            lastY = 0;
            // The fling starts from 0 with an effectively unbounded Y range, so only the per-step
            // deltas matter, not absolute positions. Velocity is negated to match the sign used in
            // the handler.
            scroller.fling(0, lastY, 0, (int) -velocityY, 0, 0, -Integer.MAX_VALUE, Integer.MAX_VALUE);
            sendMessage(MSG_SCROLL);
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Returning true here only consumes the event; drag movement is reported from
            // handleTouch on ACTION_MOVE instead.
            return true;
        }
    };

    /**
     * Notifies listeners that scrolling is started
     */
    private void notifyStart(){
        // The flag makes onStart fire once per session even though moves and animations both call
        // this.
        if(!isScrolling){
            isScrolling = true;
            listener.onStart();
        }
    }

    /** Scrolling context */
    private Context context;
    /** Scrolling listener */
    private ScrollListener listener;
    /** Scrolling gesture detector */
    private GestureDetector detector;
    /** Scrolling animation */
    private Scroller scroller;
    /** Last touch Y coordinate */
    private float lastTouchY;
    /** Last Y position */
    private int lastY;
    /**
     * Values of msg.what: a scroll run ends in justification, a justify run ends the session.
     */
    private final int MSG_SCROLL = 0;
    private final int MSG_JUSTIFY = 1;

    /**
     * Constructor
     * @param context the current context
     * @param listener the scrolling listener
     */
    public WheelScroller(Context context, ScrollListener listener) {
        detector = new GestureDetector(context, gestureListener);
        // With long-press off, a finger that rests before moving still produces scrolls and
        // flings.
        detector.setIsLongpressEnabled(false);
        scroller = new Scroller(context);
        this.listener = listener;
        this.context = context;
    }

    /**
     * Stops scrolling.
     */
    public void stopScrolling() {
        scroller.forceFinished(true);
    }

    /**
     * Scroll the wheel
     * @param offset the scrolling offset
     * @param time the scrolling duration, 400 when 0
     */
    public void startScroll(int offset,int time){
        // lastY is reset because the new scroll runs from 0 and deltas are measured against it.
        scroller.forceFinished(true);
        lastY = 0;
        scroller.startScroll(0, 0, 0, offset, time==0?400:time);
        sendMessage(MSG_SCROLL);
        notifyStart();
    }

    /**
     * Set the the specified scrolling interpolator
     * @param interpolator the interpolator
     */
    public void setInterpolator(Interpolator interpolator) {
        scroller.forceFinished(true);
        // The old animation is stopped before the scroller is replaced, so no run continues on the
        // discarded instance.
        scroller = new Scroller(context, interpolator);
    }

    /**
     * Handles touch event
     * @param event the motion event
     * @return always true
     */
    public boolean handleTouch(MotionEvent event) {
        final int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                // The cast truncates, and lastTouchY only moves when at least one whole pixel was
                // reported, so sub-pixel movement builds up instead of being lost.
                int distance = (int)(event.getY() - lastTouchY);
                if (distance != 0) {
                    notifyStart();
                    listener.onScroll2(distance);
                    lastTouchY = event.getY();
                }
                break;

            case MotionEvent.ACTION_DOWN:
                // A new touch halts any fling or justification and drops its pending messages so
                // the finger takes control.
                lastTouchY = event.getY();
                scroller.forceFinished(true);
                cancelScheduled();
                break;
        }

        // A release the detector does not turn into a fling goes straight to justification; a
        // fling justifies when its own animation ends.
        if (!detector.onTouchEvent(event) && event.getAction() == MotionEvent.ACTION_UP) {
            onScrollEnd();
        }
        return true;
    }

    void notifyStop(){
        if(isScrolling){
            listener.onStop();
            isScrolling = false;
        }
    }
}
