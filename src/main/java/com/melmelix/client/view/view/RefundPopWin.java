/*
 * Shows a full-screen popup whose picker container slides up from the bottom, holding two radio
 * options plus submit, cancel and close controls. Submit and close post the checked option's label
 * under the key "xunz" to "ApplyRefundActivity.xunz" through the provider event center, then slide
 * the container back down, while cancel only slides it down. The window is dismissed only after
 * the slide-out animation ends, so showPopWin and dismissPopWin are the calls that keep the
 * animation intact.
 */
package com.melmelix.client.view.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.melmelix.client.R;
import com.melmelix.client.a.provider.Providers;

public class RefundPopWin extends PopupWindow implements View.OnClickListener,
        XRadioGroup.OnCheckedChangeListener {

    public View contentView;
    private Button btnCancel,btnSubmit;
    private int coastMoney;
    private Context context;
    /**
     * The visible panel inside the full-screen window, and the only view either animation moves.
     */
    public View pickerContainerV;

    private XRadioGroup rGoup;
    RadioButton rB_wei,rB_wan;

    public RefundPopWin(Context context) {

        this.context = context;
        initView();
    }

    private void initView() {
        contentView = LayoutInflater.from(context).inflate(R.layout.activity_reserverecharge, null);
        btnCancel = (Button) contentView.findViewById(R.id.btnReserveCancel);
        btnSubmit = (Button) contentView.findViewById(R.id.btnReserveSubmit);
        rGoup = (XRadioGroup) contentView.findViewById(R.id.rGoup);
        rB_wei = (RadioButton) contentView.findViewById(R.id.rB_wei);
        rB_wan = (RadioButton) contentView.findViewById(R.id.rB_wan);
        TextView tv_close = (TextView) contentView.findViewById(R.id.tv_close);
        pickerContainerV = contentView.findViewById(R.id.container_picker);

        btnCancel.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        rGoup.setOnCheckedChangeListener(this);
        // Checking rB_wei up front means a submit finds one option checked and posts an event.
        rGoup.check(rB_wei.getId());
        tv_close.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        setTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());
        this.setContentView(contentView);
        // Both dimensions match the parent, so the window covers the screen and the panel's
        // position comes from the layout.
        this.setWidth(LayoutParams.MATCH_PARENT);
        this.setHeight(LayoutParams.MATCH_PARENT);
    }

    public void dismissPopWin() {
        // Y moves from 0 to 1 of the container's own height, sliding it fully down over 400 ms
        // with an accelerating curve.
        TranslateAnimation ta = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1);
        ta.setDuration(400);
        ta.setInterpolator(new AccelerateInterpolator());
        ta.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Dismissing only at the end of the animation lets the slide finish. Calling
                // dismiss first would remove the window before the motion is seen.
                dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        pickerContainerV.startAnimation(ta);
    }

    @Override
    public void onCheckedChanged(XRadioGroup group, int checkedId) {
        // The selection is read from the buttons when submit or close is tapped, so changes need
        // no handling here.
        switch (checkedId) {
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnReserveSubmit:
            // tv_close falls through to the submit branch, so closing also posts the current
            // selection.
            case R.id.tv_close:
                if (rB_wei.isChecked()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("xunz", "未完成订单");
                    Providers.getEventCenter().getActivityStack().post("ApplyRefundActivity.xunz", bundle);
                } else if (rB_wan.isChecked()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("xunz", "已完成订单");
                    Providers.getEventCenter().getActivityStack().post("ApplyRefundActivity.xunz", bundle);
                }
                dismissPopWin();
                break;
            case R.id.btnReserveCancel:
                dismissPopWin();
                break;

        }

    }

    public void showPopWin(Activity activity) {
        // A null activity makes this call do nothing.
        if (null != activity) {

            // Starts one full container height below its resting place (Y 1) and slides up to 0
            // over 400 ms, easing in and out. It runs after showAtLocation anchors the window at
            // the bottom of the activity's decor view.
            TranslateAnimation trabslateAnimation = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 1,
                    Animation.RELATIVE_TO_SELF, 0
            );

            showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
            trabslateAnimation.setDuration(400);
            trabslateAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
            pickerContainerV.startAnimation(trabslateAnimation);
        }

    }

}
