/*
 * Dialog that shows the popupwindow_peiyoufilter layout. Each constructor calls init after super,
 * and initView only inflates that layout.
 */
package com.melmelix.client.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.melmelix.client.Common.CommonMethod;
import com.melmelix.client.R;

import java.util.List;

public class Dialog_PeiyouFilter extends BaseDialog {
    private View view;

    public Dialog_PeiyouFilter(Context context) {
        super(context);
        init(context);
    }

    protected Dialog_PeiyouFilter(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    public Dialog_PeiyouFilter(Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    @Override
    protected View initView() {
        // The inflated view is returned as the dialog's content and is also kept in view.
        view = CommonMethod.getView(context, R.layout.popupwindow_peiyoufilter);
        return view;
    }

    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {



    }

    public void setData(List list){

    }
}
