/*
 * Shows a full-width menu popup from the lost_pop_menu layout and passes the index of the tapped
 * option to a Lost listener. The constructor builds and sizes the window and attaches every click
 * handler, and the listener must be supplied through onLost before any option is tapped.
 * showPopupWindow toggles the menu under an anchor view. Five options map to indices 0 to 4, and
 * the close area dismisses without a callback.
 */
package com.melmelix.client.view.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;

import com.melmelix.client.R;

public class LostPopupWindow extends PopupWindow {
    private View conentView;
    /**
     * Called from every option handler with no null check, so registering it through onLost is
     * required before the menu can be used.
     */
    public Lost lost;
    public void onLost(Lost lost){
        this.lost=lost;
    }
    public interface Lost{
        void onLost(int postion);
    }
    public LostPopupWindow(final Activity context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        conentView = inflater.inflate(R.layout.lost_pop_menu, null);
        Display display = context.getWindowManager().getDefaultDisplay();
        int h = display.getHeight();
        int w = display.getWidth();
        setContentView(conentView);
        // Uses the display's pixel width, so the menu spans the screen horizontally, while the
        // height matches the parent.
        setWidth(w);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);

        // 刷新状态
        update();

        // 实例化一个透明的ColorDrawable
        ColorDrawable dw = new ColorDrawable(0);
        // 设置透明背景
        setBackgroundDrawable(dw);


        final RadioButton send_zonghe = (RadioButton)conentView. findViewById(R.id.send_zonghe);
        final RadioButton my_send_redu = (RadioButton)conentView. findViewById(R.id.my_send_redu);
        final RadioButton all_haoping = (RadioButton)conentView. findViewById(R.id.all_haoping);
        final RadioButton my_gao = (RadioButton)conentView. findViewById(R.id.my_gao);
        final RadioButton my_di = (RadioButton)conentView. findViewById(R.id.my_di);
        final LinearLayout  ly_close = ((LinearLayout) conentView.findViewById(R.id.ly_close));
        send_zonghe.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order is dismiss, then check, then report. Checking keeps the tapped option
                // marked if this instance is shown again, and index 0 goes to the listener last.
                dismiss();
                send_zonghe.setChecked(true);
                lost.onLost(0);
            }
        });
        my_send_redu.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                my_send_redu.setChecked(true);
                lost.onLost(1);
            }
        });
        all_haoping.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                all_haoping.setChecked(true);
                lost.onLost(2);
            }
        });
        my_gao.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                my_gao.setChecked(true);
                lost.onLost(3);
            }
        });
        my_di.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                my_di.setChecked(true);
                // The last option reports 4, the highest index this menu produces.
                lost.onLost(4);
            }
        });
        // Tapping the close area only dismisses, and the listener hears nothing.
        ly_close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

            }
        });




    }

    public View getConentView()
    {
        return this.conentView;
    }
    /**
     * Toggles visibility, so a second call while showing hides the menu. The horizontal offset
     * comes from the anchor's declared layout width: a 150 px anchor shifts the menu 150 px right
     * and 18 px down from its bottom-left corner, but MATCH_PARENT or WRAP_CONTENT give -1 or -2.
     */
    public void showPopupWindow(View parent) {
        if (!this.isShowing()) {
            // 以下拉方式显示popupwindow
            this.showAsDropDown(parent, parent.getLayoutParams().width, 18);
        } else {
            this.dismiss();
        }
    }


}
