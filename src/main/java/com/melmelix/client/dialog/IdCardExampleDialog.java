/*
 * Shows an example ID card picture in the base dialog, and tapping the picture closes it.
 */
package com.melmelix.client.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.melmelix.client.Common.CommonMethod;
import com.melmelix.client.R;

public class IdCardExampleDialog extends Dialog_IDcard {
    /**
     * Must stay without an initializer: initView assigns it during the superclass constructor,
     * before this class's field initializers run, so an initializer would overwrite that value.
     */
    private View dialogView;
    public IdCardExampleDialog(Context context) {
        super(context);
    }

    public IdCardExampleDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected IdCardExampleDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected View initView() {
        // The base class sets this view as the content and sizes the window to 80% of the screen
        // width.
        dialogView = CommonMethod.getView(context, R.layout.dialog_id_card_ex);
        return dialogView;
    }

    @Override
    public void setOnclickListener(View.OnClickListener onClickListener) {
        dialogView.findViewById(R.id.id_card_ex).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

    }
}
