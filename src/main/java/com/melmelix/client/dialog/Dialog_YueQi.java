/*
 * Dialog with address and time fields plus set, cancel, search and publish controls. The caller
 * passes one click listener to setOnClickListener, which attaches it to every control except
 * cancel and looks up the two text fields. Those fields are then filled through setAddressTv and
 * setTimeTv.
 */
package com.melmelix.client.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.melmelix.client.Common.CommonMethod;
import com.melmelix.client.R;

public class Dialog_YueQi extends BaseDialog {

    private View view;
    private TextView addressTv,timeTv;

    public Dialog_YueQi(Context context) {
        super(context);
        init(context);
    }

    protected Dialog_YueQi(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    public Dialog_YueQi(Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    @Override
    protected View initView() {
        view = CommonMethod.getView(context, R.layout.popupwindow_yueqi);
        return view;
    }

    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        view.findViewById(R.id.yueqi_setIv).setOnClickListener(onClickListener);
        // Cancel is the one control handled here and simply dismisses the dialog; the other five
        // views share the caller's listener and must be told apart by id.
        view.findViewById(R.id.yueqi_cancelIv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        addressTv = (TextView) view.findViewById(R.id.yueqi_addressTv);
        addressTv.setOnClickListener(onClickListener);
        timeTv = (TextView) view.findViewById(R.id.yueqi_timeTv);
        timeTv.setOnClickListener(onClickListener);
        view.findViewById(R.id.yueqi_searchTv).setOnClickListener(onClickListener);
        view.findViewById(R.id.yueqi_publishTv).setOnClickListener(onClickListener);
    }



    /**
     * addressTv and timeTv are assigned only in setOnClickListener, so that method must run before
     * this one or setTimeTv.
     */
    public void setAddressTv(String addressStr){
        addressTv.setText(addressStr);
    }

    public void setTimeTv(String timeStr){
        timeTv.setText(timeStr);
    }

}
