/*
 * Confirm dialog that reuses layout_commom_dialog, with the cache-clearing question set in code.
 * Both buttons go to onClick, which reports whether submit was pressed. Cancel also dismisses the
 * dialog; on confirm it stays open, and the listener receives it so it can close it.
 */
package com.melmelix.client.view.weight;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.melmelix.client.R;

/**
 * Confirm dialog for clearing the image cache; confirm and cancel behave as in CommomDialog.
 */
public class CommomDeleteDialog extends Dialog implements View.OnClickListener {

    private final OnCloseListener listener;

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }

    public CommomDeleteDialog(Context context, int themeResId, OnCloseListener listener) {
        super(context, themeResId);
        this.listener = listener;
        setContentView(R.layout.layout_commom_dialog);
        ((TextView) findViewById(R.id.commom_dialog_content)).setText("确定清除本地缓存图片吗？");
        findViewById(R.id.commom_dialog_cancel).setOnClickListener(this);
        findViewById(R.id.commom_dialog_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any view other than the submit button counts as cancel.
        boolean confirm = v.getId() == R.id.commom_dialog_submit;
        // With a null listener nothing is reported, but cancel still dismisses.
        if (listener != null) {
            listener.onClick(this, confirm);
        }
        if (!confirm) {
            dismiss();
        }
    }
}
