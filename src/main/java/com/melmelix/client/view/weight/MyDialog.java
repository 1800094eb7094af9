/*
 * Inflates a layout the caller chooses into a dialog of the fixed dialog style and turns taps on
 * the listed views into one callback. All the listed views share one click handler, so the
 * receiver tells them apart by the view it gets.
 */
package com.melmelix.client.view.weight;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.melmelix.client.R;

/**
 * Dialog showing the given layout. A tap on one of the given view ids closes it and reaches the
 * OnCenterItemClickListener with that view.
 */
public class MyDialog extends Dialog implements View.OnClickListener {

    private OnCenterItemClickListener onCenterItemClickListener;

    public interface OnCenterItemClickListener {
        void OnCenterItemClick(MyDialog dialog, View view);
    }

    public MyDialog(Context context, int layoutResID, int[] listenedItems) {
        super(context, R.style.dialog);
        setContentView(layoutResID);
        // Each id must exist in the layout; otherwise findViewById yields null and the constructor
        // throws.
        for (int id : listenedItems) {
            findViewById(id).setOnClickListener(this);
        }
    }

    public void setOnCenterItemClickListener(OnCenterItemClickListener listener) {
        onCenterItemClickListener = listener;
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed before the callback, so the listener may open another dialog or
        // show this one again.
        dismiss();
        if (onCenterItemClickListener != null) {
            onCenterItemClickListener.OnCenterItemClick(this, view);
        }
    }
}
