// Working replacement for Android-PickerView 3.x (not the published library): a dialog with a
// cancel / title / confirm bar above the picker columns; confirm hands the selection on.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class BasePickerView {

    protected final Context context;
    protected final Dialog dialog;
    protected final LinearLayout columns;
    protected final Button btnSubmit;
    protected final Button btnCancel;
    protected final TextView tvTitle;
    /** The view handed to show(View); it is passed back to the listener. */
    protected View clickView;

    protected BasePickerView(Context context, String title, boolean outSideCancelable, int submitColor, int cancelColor) {
        this.context = context;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        btnCancel = new Button(context);
        btnCancel.setText("取消");
        btnSubmit = new Button(context);
        btnSubmit.setText("确定");
        if (submitColor != 0) btnSubmit.setTextColor(submitColor);
        if (cancelColor != 0) btnCancel.setTextColor(cancelColor);
        tvTitle = new TextView(context);
        tvTitle.setText(title == null ? "" : title);
        tvTitle.setGravity(Gravity.CENTER);
        bar.addView(btnCancel);
        bar.addView(tvTitle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(btnSubmit);
        root.addView(bar);
        columns = new LinearLayout(context);
        columns.setGravity(Gravity.CENTER);
        root.addView(columns);
        // Always a Dialog here; by default the library's 3.x picker attaches its view to the
        // activity's decor view and uses a dialog only when built as one.
        dialog = new Dialog(context);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(outSideCancelable);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnData();
                dismiss();
            }
        });
    }

    /** Called when the user confirms. */
    protected abstract void returnData();

    public void show() {
        dialog.show();
    }

    public void show(View v) {
        this.clickView = v;
        show();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    /**
     * Closes at once; in its default, non-dialog mode the library animates the view out before
     * removing it.
     */
    public void dismiss() {
        dialog.dismiss();
    }
}
