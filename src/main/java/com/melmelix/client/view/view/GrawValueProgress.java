/*
 * ProgressBar that always uses the platform's horizontal style, so a plain tag in a layout gives a
 * bar rather than a spinner; the value is set through the inherited setProgress.
 */
package com.melmelix.client.view.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Horizontal bar of the member's growth value (MineFragment: setProgress).
 */
public class GrawValueProgress extends ProgressBar {

    public GrawValueProgress(Context context) {
        this(context, null);
    }

    public GrawValueProgress(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }
}
