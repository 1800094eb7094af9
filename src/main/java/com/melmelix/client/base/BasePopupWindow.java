/*
 * Focusable popup whose content view comes from the subclass. It has a transparent background and
 * a given animation style. Each constructor registers a dismiss listener that sets the given
 * window's alpha back to 1 through CommonUtils, undoing any dimming the caller applied. The three
 * constructors differ only in size: a given width with wrap-content height, a given width and
 * height, or match-parent width with wrap-content height.
 */
package com.melmelix.client.base;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.melmelix.client.util.CommonUtils;

public abstract class BasePopupWindow extends PopupWindow {
    /**
     * Called from the superclass constructors, so it runs before any subclass field initializers.
     * It must work only from its arguments.
     */
    protected abstract View getView(Activity activity, int resouce_id, OnClickListener onclickListener);

    public BasePopupWindow(Activity activity, int resouce_id, final Window window,
                           int animationStyle, int width, OnClickListener onclickListener) {
        super(activity);
        setFocusable(true);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // popup消失 恢复背景透明度
                CommonUtils.setWindowAlpha(1f, window);
            }
        });
        // Content is built after the dismiss listener is registered and before the size is set.
        View view = getView(activity, resouce_id, onclickListener);
        setContentView(view);
        setWidth(width);// 宽度
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        // A transparent background drawable is supplied alongside focusability.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setAnimationStyle(animationStyle);
    }

    // 自定义宽度
    public BasePopupWindow(Activity activity, int resouce_id, final Window window,
                           int animationStyle, int weight, int height, OnClickListener onclickListener) {
        super(activity);
        setFocusable(true);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // popup消失 恢复背景透明度
                CommonUtils.setWindowAlpha(1f, window);
            }
        });
        View view = getView(activity, resouce_id, onclickListener);
        setContentView(view);
        setWidth(weight);
        setHeight(height);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setAnimationStyle(animationStyle);
    }

    /**
     * Full width of the parent, height sized to content.
     */
    public BasePopupWindow(Activity activity, int resouce_id, final Window window,
                           int animationStyle, OnClickListener onclickListener) {
        super(activity);
        setFocusable(true);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // popup消失 恢复背景透明度
                CommonUtils.setWindowAlpha(1f, window);
            }
        });
        View view = getView(activity, resouce_id, onclickListener);
        setContentView(view);
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setAnimationStyle(animationStyle);
    }

}
