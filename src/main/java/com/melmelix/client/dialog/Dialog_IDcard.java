/*
 * Base for dialogs whose content view comes from a subclass's initView. Each constructor calls
 * init, which sizes the window to 80% of the screen width and lets the dialog close on a touch
 * outside it. Subclasses supply the view and a click-listener hook, and setHeight and setInputMode
 * can adjust the window afterwards.
 */
package com.melmelix.client.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.melmelix.client.R;

public abstract class Dialog_IDcard extends Dialog {

    protected Context context;
    protected int baseDialogStyle = 0;
    protected double baseDialogWidth = 0;

    public Dialog_IDcard(Context context) {
        super(context);
        init(context);
    }

    public Dialog_IDcard(Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    protected Dialog_IDcard(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    /**
     * Runs inside the superclass constructor, so a subclass's initView executes before that
     * subclass's own field initializers and constructor body. On a screen 1080 pixels wide,
     * baseDialogWidth becomes 864.
     */
    protected void init(Context context){
        this.context = context;
        baseDialogStyle=R.style.AlertDialogStyle;
        baseDialogWidth = context.getResources().getDisplayMetrics().widthPixels*0.8;
        initView();
        setView(initView());
    }

    protected abstract View initView();
    public abstract void setOnclickListener(View.OnClickListener onClickListener);

    private void setView(View view){
        this.setContentView(view);
        setWidth();
    }

    private void setWidth(){
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (int) baseDialogWidth; // 宽度
        getWindow().setAttributes(lp);
        this.setCanceledOnTouchOutside(true);
    }

    /**
     * The value goes straight into the window height, which the platform reads in pixels.
     */
    public void setHeight(int dpheight){
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.height = dpheight; // 高度值
        getWindow().setAttributes(lp);
    }

    /**
     * Lets the window take focus and keyboard input, resizes it when the keyboard shows, and keeps
     * the keyboard hidden at first.
     */
    public void setInputMode(){
        Window dialogWindow = getWindow();
        dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE|WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE|WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

}
