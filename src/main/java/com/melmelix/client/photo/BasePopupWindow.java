package com.melmelix.client.photo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import java.util.List;

/**
 * Popup基类
 */
public abstract class BasePopupWindow<T> extends PopupWindow {
    protected Context context;
    protected View contentView;
    protected List<T> items;

    /**
     * 弹出框构造
     *
     * @param contentView 加载的弹出框布局
     * @param widthPx     像素宽度
     * @param heightPx    像素高度
     * @param focuable    是否可获得焦点
     * @param list        数据
     */
    public BasePopupWindow(View contentView, int widthPx, int heightPx, boolean focuable, List<T> list) {
        this(contentView, widthPx, heightPx, focuable, list, new Object[0]);
    }

    /**
     * 弹出框构造
     *
     * @param contentView 加载的弹出框布局
     * @param widthPx     像素宽度
     * @param heightPx    像素高度
     * @param focuable    是否可获得焦点
     * @param list        数据
     * @param params      传参
     */
    public BasePopupWindow(View contentView, int widthPx, int heightPx, boolean focuable, List<T> list, Object... params) {
        // The constructor runs initView, initListener and initData, so subclass fields declared
        // with initializers are not yet assigned when those hooks run; setParams runs before them
        // so parameters are available to initView.
        super(contentView, widthPx, heightPx, focuable);
        this.contentView = contentView;
        this.context = contentView.getContext();
        // A null list leaves items unset, and subclasses that read items must cope with that.
        if (list != null)
            this.items = list;
        if (params != null && params.length > 0)
            setParams(params);
        // PopupWindow needs a non-null background for outside touches and the back key to dismiss
        // it.
        setBackgroundDrawable(new BitmapDrawable());
        setTouchInterceptor(new View.OnTouchListener() {

            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean result = false;
                // Outside touches are consumed here so they dismiss the popup instead of reaching
                // the window below.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    dismiss();
                    result = true;
                }
                return result;
            }
        });
        initView();
        initListener();
        initData();
    }

    /**
     * 查找布局id
     *
     * @param id 布局控件id
     * @return View
     */
    public View findViewById(int id) {
        // Lookups are scoped to the popup layout, not to any activity.
        return contentView.findViewById(id);
    }

    /**
     * 初始化布局
     */
    public abstract void initView();

    /**
     * 处理参数
     *
     * @param params 传参
     */
    protected abstract void setParams(Object... params);

    /**
     * 加载监听器
     */
    public abstract void initListener();

    /**
     * 加载数据
     */
    public abstract void initData();
}
