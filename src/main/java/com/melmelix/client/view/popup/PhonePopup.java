/*
 * Inflates a popup with a phone text and two buttons, whose clicks go to the caller's listener and
 * are told apart by view id. The constructor taking a phone string fixes the layout to
 * layout_popup_phone; the other accepts any layout that has the same ids. getView writes the phone
 * field into tv_popup_phone only when it is non-empty, so otherwise the layout's own text stays.
 */
package com.melmelix.client.view.popup;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.melmelix.client.R;
import com.melmelix.client.util.CommonUtils;
import com.melmelix.client.base.BasePopupWindow;

public class PhonePopup extends BasePopupWindow {
    public PhonePopup(Activity context, int resid, Window window, int resid2, View.OnClickListener onClickListener) {
        super(context, resid, window, resid2, onClickListener);
    }

    /**
     * Read by getView; null or empty leaves the phone text view unchanged.
     */
    private String phone;

    public PhonePopup(Activity context, Window window, int resID, String phone, View.OnClickListener onClickListener) {
        super(context, R.layout.layout_popup_phone, window, resID, onClickListener);
    }

    @Override
    protected View getView(Activity context, int resid, View.OnClickListener onClickListener) {
        View view = CommonUtils.inflateView(context, resid);
        view.findViewById(R.id.tv_popup_album).setOnClickListener(onClickListener);
        view.findViewById(R.id.tv_popup_cancel).setOnClickListener(onClickListener);
        if (!TextUtils.isEmpty(phone)) {
            TextView textView = (TextView) view.findViewById(R.id.tv_popup_phone);
            textView.setText(phone);
        }
        return view;
    }
}
