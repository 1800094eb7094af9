/*
 * Shows a full-screen popup with a picker panel that slides up from the bottom and offers four
 * radio choices, each tied to a fixed label. On confirm it posts the checked label through the app
 * event bus under its own tag, then slides the panel back down. The constructor inflates and wires
 * the views, and showPopWin attaches the window and plays the enter animation. onClick reads the
 * checked button, and dismissPopWin waits for the exit animation to end before really dismissing.
 * The flow matches RefundYuanYinPopWin apart from the layout, the choices and the tag.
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

public class ZhengJianPopWin extends PopupWindow implements View.OnClickListener, XRadioGroup.OnCheckedChangeListener {

    public View contentView;
    private XRadioGroup rGoup;
    private Button btnSubmit, btnCancel;
    private int coastMoney;
    private Context context;
    public View pickerContainerV;
    RadioButton rB_shenfen, rB_huzhao, rB_huixiang, rB_taibao;

    public ZhengJianPopWin(Context context) {
        this.context = context;
        initView();
    }

    private void initView() {
        contentView = LayoutInflater.from(context).inflate(R.layout.activity_zhengjian, null);

        this.btnCancel = (Button) contentView.findViewById(R.id.btnReserveCancel);
        this.btnSubmit = (Button) contentView.findViewById(R.id.btnReserveSubmit);
        this.rGoup = (XRadioGroup) contentView.findViewById(R.id.rGoup);
        this.rB_shenfen = (RadioButton) contentView.findViewById(R.id.rB_shenfen);
        this.rB_huzhao = (RadioButton) contentView.findViewById(R.id.rB_huzhao);
        this.rB_huixiang = (RadioButton) contentView.findViewById(R.id.rB_huixiang);
        this.rB_taibao = (RadioButton) contentView.findViewById(R.id.rB_taibao);
        TextView tv_close = (TextView) contentView.findViewById(R.id.tv_close);
        pickerContainerV = contentView.findViewById(R.id.container_picker);
        this.btnCancel.setOnClickListener(this);
        this.btnSubmit.setOnClickListener(this);
        rGoup.setOnCheckedChangeListener(this);
        // Pre-selecting rB_shenfen means a submit normally finds one option checked.
        rGoup.check(rB_shenfen.getId());
        tv_close.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        setTouchable(true);
        setFocusable(true);
        // PopupWindow relies on a non-null background to handle outside touches and the back key
        // on some platform levels.
        setBackgroundDrawable(new BitmapDrawable());
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public void dismissPopWin() {
        // Y goes from 0 to 1 times the container's height: a 500px panel moves 500px down over 400
        // ms, speeding up as it goes.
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
                // Dismissing only after the slide-out keeps the panel visible for the whole
                // animation.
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
            // The close label behaves exactly like submit: the current choice is posted before
            // closing.
            case R.id.tv_close:
                if (rB_shenfen.isChecked()) {
                    bundle = new Bundle();
                    bundle.putString("xunz", "身份证");
                    // The label travels under the key "xunz"; the checks run in order, and in a
                    // radio group only one button should be checked at a time.
                    Providers.getEventCenter().getEventBus().post("AddChuHangRenActivity.xunz", bundle);
                } else if (rB_huzhao.isChecked()) {
                    bundle = new Bundle();
                    bundle.putString("xunz", "护照");
                    Providers.getEventCenter().getEventBus().post("AddChuHangRenActivity.xunz", bundle);
                } else if (rB_huixiang.isChecked()) {
                    bundle = new Bundle();
                    bundle.putString("xunz", "回乡证");
                    Providers.getEventCenter().getEventBus().post("AddChuHangRenActivity.xunz", bundle);
                } else if (rB_taibao.isChecked()) {
                    bundle = new Bundle();
                    bundle.putString("xunz", "台胞证");
                    Providers.getEventCenter().getEventBus().post("AddChuHangRenActivity.xunz", bundle);
                }
                // If no option is checked nothing is posted, yet the popup still closes.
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
            // Showing first attaches the container so the slide-in can play; a null activity skips
            // everything.
            showAtLocation(context.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
            ta.setDuration(400);
            ta.setInterpolator(new AccelerateDecelerateInterpolator());
            pickerContainerV.startAnimation(ta);
        }
    }

    @Override
    public void onCheckedChanged(XRadioGroup group, int checkedId) {
        // Selection changes are ignored here; the choice is read only when submit or close is
        // tapped.
        switch (checkedId) {
        }
    }

}
