/*
 * Draws the letters in equal horizontal bands down the view's height and maps each touch's y
 * position to a band index. choose holds the highlighted index, -1 while no finger is down; the
 * touch handler changes it and onDraw colours that letter. The listener and the letter preview
 * fire only when the index changes, not on every move event.
 */
package com.melmelix.client.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * A–Z index bar for the city lists. Touching or sliding over a letter reports it to the
 * OnTouchingLetterChangedListener and shows it in the TextView given to setTextView, which hides
 * again when the finger lifts.
 */
public class QuickSearchSideBar extends View {

    public static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchingLetterChangedListener onTouchingLetterChangedListener;
    private TextView textView;
    private int choose = -1;

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    public QuickSearchSideBar(Context context) {
        this(context, null);
    }

    public QuickSearchSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        onTouchingLetterChangedListener = listener;
    }

    /** The view that shows the touched letter while the finger is down. */
    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellHeight = getHeight() / (float) LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == choose ? 0xFF17804A : Color.DKGRAY);
            // Letter i sits in the band from cellHeight*i to cellHeight*(i+1), with its baseline
            // raised by half the spare space: at 780 px a band is 30 px, and with 20 px text the
            // baseline of "A" is 30 - (30 - 20) / 2 = 25.
            canvas.drawText(LETTERS[i], getWidth() / 2f, cellHeight * (i + 1) - (cellHeight - paint.getTextSize()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Truncating y / height * 26 picks the band: at 780 px, y = 95 gives 3.17, so index 3 and
        // "D". A y less than one band above the top still truncates to 0 and selects "A"; indexes
        // outside 0 to 25 are skipped below.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // Lift or cancel always clears the highlight and hides the preview, whatever the last
            // position was.
            choose = -1;
            if (textView != null) {
                textView.setVisibility(View.INVISIBLE);
            }
        } else if (index != choose && index >= 0 && index < LETTERS.length) {
            choose = index;
            if (onTouchingLetterChangedListener != null) {
                onTouchingLetterChangedListener.onTouchingLetterChanged(LETTERS[index]);
            }
            if (textView != null) {
                textView.setText(LETTERS[index]);
                textView.setVisibility(View.VISIBLE);
            }
        }
        // Redraws after every event, including events that changed nothing.
        invalidate();
        return true;
    }
}
