/*
 * Full-screen popup holding a yes/no car picker. showPopWin shows it over an activity's decor view
 * and slides the picker up from the bottom. Tapping tv_close posts the current choice on the event
 * bus from Providers and dismisses the popup. The choice is read only when the popup closes, and
 * only from rbYes.
 */
package com.melmelix.client.view.view;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.PopupWindow;
import android.widget.RadioButton;

import com.melmelix.client.R;
import com.melmelix.client.a.provider.Providers;

/**
 * Full-screen popup with a 是/否 picker for "has a car". Closing it through tv_close posts the checked
 * label under "xunz" on GuideAttestationActivity.XUNZ ("GuideAttestationActivity.xunz").
 */
public class CarPopWin extends PopupWindow implements View.OnClickListener {

    private final View pickerContainerV;
    private final RadioButton rbYes;

    public CarPopWin(Activity context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_car_pop_win, null);
        pickerContainerV = contentView.findViewById(R.id.container_picker);
        rbYes = (RadioButton) contentView.findViewById(R.id.car_pop_yes);
        contentView.findViewById(R.id.tv_close).setOnClickListener(this);
        setTouchable(true);
        setFocusable(true);
        // A PopupWindow needs a non-null background drawable to dismiss on outside touch and back
        // press on older platform versions.
        setBackgroundDrawable(new BitmapDrawable());
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        // Any state other than rbYes checked, including nothing checked, is sent as 否.
        bundle.putString("xunz", rbYes.isChecked() ? "是" : "否");
        // The event name and the bundle key are plain strings, so a subscriber has to use exactly
        // these.
        Providers.getEventCenter().getBus().post("GuideAttestationActivity.xunz", bundle);
        dismiss();
    }

    /** Shows the popup over the activity with the picker rising from the bottom. */
    public void showPopWin(Activity context) {
        // With a null activity, nothing is shown.
        if (null != context) {
            showAtLocation(context.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
            // The picker starts one full height of itself below its place (Y goes from 1 to 0 of
            // its own height) and rises over 400 ms. Only the picker moves, not the whole popup.
            TranslateAnimation ta = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 1,
                    Animation.RELATIVE_TO_SELF, 0);
            ta.setDuration(400);
            ta.setInterpolator(new AccelerateDecelerateInterpolator());
            pickerContainerV.startAnimation(ta);
        }
    }
}
