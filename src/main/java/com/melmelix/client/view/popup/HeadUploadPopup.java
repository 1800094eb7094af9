/*
 * Inflates a popup and wires its photo, album and cancel buttons to the one listener passed in,
 * which tells them apart by view id. The four-argument constructor fixes the layout to
 * dialog_choose_photo. The five-argument one accepts another layout, which must contain the same
 * three ids, or the setOnClickListener calls fail on null views.
 */
package com.melmelix.client.view.popup;

import android.app.Activity;
import android.view.View;
import android.view.Window;

import com.melmelix.client.R;
import com.melmelix.client.util.CommonUtils;
import com.melmelix.client.base.BasePopupWindow;

public class HeadUploadPopup extends BasePopupWindow {

    public HeadUploadPopup(Activity context, int resid, Window window, int resid2, View.OnClickListener onClickListener) {
        super(context, resid, window, resid2, onClickListener);
    }


    public HeadUploadPopup(Activity context, Window window, int resid, View.OnClickListener onClickListener) {
        super(context, R.layout.dialog_choose_photo, window, resid, onClickListener);

    }

    // 这整个方法名字是有规定的 不能写错
    @Override
    protected View getView(Activity context, int resid, View.OnClickListener onClickListener) {
        View view1 = CommonUtils.inflateView(context, resid);
        view1.findViewById(R.id.popup_upload_photo).setOnClickListener(onClickListener);
        view1.findViewById(R.id.popup_upload_album).setOnClickListener(onClickListener);
        view1.findViewById(R.id.popup_upload_cancel).setOnClickListener(onClickListener);

        return view1;
    }
}
