// Working replacement for SwitchButton (not the published library): a CompoundButton drawn as a rounded
// track with a thumb at the left (off) or the right (on); a tap toggles it.
package com.kyleduo.switchbutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.CompoundButton;

public class SwitchButton extends CompoundButton {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (48 * density), widthMeasureSpec),
                resolveSize((int) (28 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        float w = getWidth();
        rect.set(0, 0, w, h);
        paint.setColor(isChecked() ? Color.rgb(0x1a, 0x9e, 0x5c) : Color.LTGRAY);
        canvas.drawRoundRect(rect, h / 2f, h / 2f, paint);
        paint.setColor(Color.WHITE);
        float r = h / 2f - 2;
        // The thumb jumps between ends and the colours and sizes are fixed, unlike the library,
        // which animates and drags it and reads styling attributes.
        canvas.drawCircle(isChecked() ? w - h / 2f : h / 2f, h / 2f, r, paint);
    }
}
