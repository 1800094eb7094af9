/*
 * Inflates a report dialog and routes clicks on its title and its three option buttons to the one
 * listener supplied, which tells them apart by view id. The four-argument constructor uses
 * dialog_report. The five-argument one accepts another layout, which must contain the same four
 * ids, or findViewById returns null and the setOnClickListener call fails.
 */
package com.melmelix.client.view.popup;

import android.app.Activity;
import android.view.View;
import android.view.Window;

import com.melmelix.client.R;
import com.melmelix.client.util.CommonUtils;
import com.melmelix.client.base.BasePopupWindow;

public class ReportPopup extends BasePopupWindow {

    public ReportPopup(Activity context, int layout, Window rootview, int resid2, View.OnClickListener onClickListener) {
        super(context, layout, rootview, resid2, onClickListener);
    }


    public ReportPopup(Activity context, Window window, int resid, View.OnClickListener onClickListener) {
        super(context, R.layout.dialog_report, window, resid, onClickListener);

    }
    // 这整个方法名字是有规定的 不能写错
    @Override
    protected View getView(Activity context, int resid, View.OnClickListener onClickListener) {
        View view = CommonUtils.inflateView(context,resid);
        view.findViewById(R.id.tv_bottom_dialog_title).setOnClickListener(onClickListener);
        view.findViewById(R.id.popup_upload_photo).setOnClickListener(onClickListener);
        view.findViewById(R.id.popup_upload_album).setOnClickListener(onClickListener);
        view.findViewById(R.id.popup_upload_cancel).setOnClickListener(onClickListener);

        return view;
    }
}
