/*
 * Countdown button driven by a Handler on the main thread. setHandler saves the current text,
 * disables the view and posts tick once a second. tick counts secondsLeft down; at zero it
 * restores the saved text and enables the view again. isHandler blocks a second countdown and is
 * what getIsHandler reports.
 */
package com.melmelix.client.view.weight;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 获取验证码 button. setHandler() starts a COUNT_SECONDS countdown: the view is disabled and shows
 * the seconds left, then shows its own text again and is enabled. getIsHandler() is true while the
 * countdown runs.
 */
public class AuthCodeTextView extends TextView {

    public static final int COUNT_SECONDS = 60;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean isHandler;
    private int secondsLeft;
    private CharSequence normalText;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            secondsLeft--;
            if (secondsLeft > 0) {
                // Started at 60, the first tick shows 59s, and the 60th tick reaches 0 and
                // restores the text, so the whole countdown takes about 60 s.
                setText(secondsLeft + "s");
                handler.postDelayed(this, 1000);
            } else {
                isHandler = false;
                setText(normalText);
                setEnabled(true);
            }
        }
    };

    public AuthCodeTextView(Context context) {
        super(context);
    }

    public AuthCodeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Starts the countdown; does nothing while one runs. */
    public void setHandler() {
        if (isHandler) {
            return;
        }
        isHandler = true;
        // Saved before the text is replaced by the seconds.
        normalText = getText();
        secondsLeft = COUNT_SECONDS;
        setEnabled(false);
        setText(secondsLeft + "s");
        handler.postDelayed(tick, 1000);
    }

    public boolean getIsHandler() {
        return isHandler;
    }
}
