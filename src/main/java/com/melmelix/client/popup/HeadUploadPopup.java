/*
 * Popup for choosing how to upload a head picture, with photo, album and cancel buttons that all
 * call the one listener the caller supplies.
 */
package com.melmelix.client.popup;

import android.app.Activity;
import android.view.View;
import android.view.Window;

import com.melmelix.client.Common.CommonMethod;
import com.melmelix.client.R;
import com.melmelix.client.base.BasePopupWindow;

public class HeadUploadPopup extends BasePopupWindow{

    public HeadUploadPopup(Activity activity, Window window, int styleId, View.OnClickListener onClickListener) {
        super(activity, R.layout.popup_head_upload, window, styleId,onClickListener);

    }

    @Override
    protected View getView(Activity activity, int viewId, View.OnClickListener onClickListener) {
        View viewThis = CommonMethod.getView(activity, viewId);
        viewThis.findViewById(R.id.upload_photo).setOnClickListener(onClickListener);
        viewThis.findViewById(R.id.upload_album).setOnClickListener(onClickListener);
        viewThis.findViewById(R.id.upload_cancel).setOnClickListener(onClickListener);
        return viewThis;
    }
}
