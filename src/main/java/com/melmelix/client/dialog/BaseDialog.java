package com.melmelix.client.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

/**
 * Dialog base: subclasses call init(context) from their constructors, which shows the view that
 * initView returns. setOnClickListener wires the caller's listener to the subclass's views.
 */
public abstract class BaseDialog extends Dialog {
    protected Context context;

    public BaseDialog(Context context) {
        super(context);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected BaseDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    protected void init(Context context) {
        this.context = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(initView());
    }

    protected abstract View initView();

    public abstract void setOnClickListener(View.OnClickListener onClickListener);
}
