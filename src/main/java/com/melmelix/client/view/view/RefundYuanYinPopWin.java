/*
 * Shows a full-screen popup with a picker panel that slides up from the bottom and offers two
 * radio choices. On confirm it posts the chosen fixed text through the app event bus, then slides
 * the panel back down. The constructor builds and wires the views, and showPopWin attaches the
 * window and plays the enter animation. onClick reads whichever radio button is checked, and
 * dismissPopWin waits for the exit animation to end before really dismissing. Only
 * pickerContainerV is animated; the window itself covers the whole screen the entire time.
 */
package com.melmelix.client.view.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class RefundYuanYinPopWin extends PopupWindow implements View.OnClickListener, XRadioGroup.OnCheckedChangeListener {

    public View contentView;
    private XRadioGroup rGoup;
    private Button btnSubmit, btnCancel;
    private int coastMoney;
    private Context context;
    public View pickerContainerV;
    RadioButton rB_wan,rB_wei;

    public RefundYuanYinPopWin(Context context) {
        this.context = context;
        initView();
    }

    private void initView() {
        contentView = LayoutInflater.from(context).inflate(R.layout.activity_reserverecharge_yuanyin, null);

        this.btnCancel = (Button) contentView.findViewById(R.id.btnReserveCancel);
        this.btnSubmit = (Button) contentView.findViewById(R.id.btnReserveSubmit);
        this.rGoup = (XRadioGroup) contentView.findViewById(R.id.rGoup);
        rB_wei = (RadioButton) contentView.findViewById(R.id.rB_wei);
        rB_wan = (RadioButton) contentView.findViewById(R.id.rB_wan);
        TextView tv_close= (TextView) contentView.findViewById(R.id.tv_close);
        pickerContainerV = contentView.findViewById(R.id.container_picker);
        this.btnCancel.setOnClickListener(this);
        this.btnSubmit.setOnClickListener(this);
        rGoup.setOnCheckedChangeListener(this);
        // Pre-selecting rB_wei means a submit normally finds one option checked and has a text to
        // post.
        rGoup.check(rB_wei.getId());
        tv_close.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        setTouchable(true);
        setFocusable(true);
        // PopupWindow relies on a non-null background to handle outside touches and the back key
        // on some platform levels, so an empty drawable is set.
        setBackgroundDrawable(new BitmapDrawable());
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public void dismissPopWin() {
        // Y moves from 0 to 1 times the container's own height, so a 600px panel slides 600px down
        // over 400 ms and leaves the screen.
        TranslateAnimation ta = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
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
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Dismissing only here keeps the window up until the slide-out finishes; calling
                // dismiss sooner would cut the animation off.
                dismiss();
            }
        });
        pickerContainerV.startAnimation(ta);
    }

    @Override
    public void onClick(View v) {
        Bundle bundle;
        switch (v.getId()) {
            case R.id.btnReserveSubmit:
            // Tapping the close label takes the same path as submit: it posts the current choice,
            // then closes.
            case R.id.tv_close:
                if (rB_wei.isChecked()){
                    bundle=new Bundle();
                    bundle.putString("xunz","我不想卖了");
                    // Subscribers of this tag receive the bundle with the chosen text under the
                    // key "xunz"; if neither option is checked nothing is posted, but the popup
                    // still closes.
                    Providers.getEventCenter().getEventBus().post("ApplyRefundActivity.xunzyy",bundle);
                }else if (rB_wan.isChecked()){
                    bundle=new Bundle();
                    bundle.putString("xunz","快给我退");
                    Providers.getEventCenter().getEventBus().post("ApplyRefundActivity.xunzyy",bundle);
                }
                dismissPopWin();
                break;
            case R.id.btnReserveCancel:
                dismissPopWin();
                break;
            default:
                break;
        }
    }

    public void showPopWin(Activity context) {
        if (null != context) {

            TranslateAnimation ta = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 1,
                    Animation.RELATIVE_TO_SELF, 0);
            // The window is shown before the animation starts so the container is attached; a null
            // activity makes the whole call do nothing.
            showAtLocation(context.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
            ta.setDuration(400);
            ta.setInterpolator(new AccelerateDecelerateInterpolator());
            pickerContainerV.startAnimation(ta);
        }
    }

    @Override
    public void onCheckedChanged(XRadioGroup group, int checkedId) {
        // Selection changes are not acted on here; the choice is read from the buttons only when a
        // click arrives.
        switch (checkedId){
        }
    }

}
