/*
 * Shows a themed message dialog with cancel and submit buttons and reports the user's choice to an
 * optional listener. Both buttons share one click handler, which works out the choice from the
 * tapped view's id. The dialog closes itself only on cancel, so on submit the listener decides
 * when it goes away.
 */
package com.melmelix.client.view.weight;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.melmelix.client.R;

/**
 * Confirm dialog with a message. Confirm reaches the OnCloseListener with true (the listener
 * closes the dialog); cancel reaches it with false and closes the dialog.
 */
public class CommomDialog extends Dialog implements View.OnClickListener {

    private final OnCloseListener listener;

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }

    public CommomDialog(Context context, int themeResId, String content, OnCloseListener listener) {
        super(context, themeResId);
        this.listener = listener;
        setContentView(R.layout.layout_commom_dialog);
        ((TextView) findViewById(R.id.commom_dialog_content)).setText(content);
        findViewById(R.id.commom_dialog_cancel).setOnClickListener(this);
        findViewById(R.id.commom_dialog_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the submit button counts as confirm; the cancel button, the only other view wired
        // here, gives false.
        boolean confirm = v.getId() == R.id.commom_dialog_submit;
        if (listener != null) {
            listener.onClick(this, confirm);
        }
        if (!confirm) {
            dismiss();
        }
    }
}
