package com.melmelix.client.photo;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * ViewHolder的万能类
 */

public class CommonViewHolder {
    private final SparseArray<View> views;

    private View convertView;
    private int position;

    /**
     * 构造函数
     *
     * @param context    上下文
     * @param parent     根布局
     * @param layoutRes  布局文件
     * @param position   位置
     */
    private CommonViewHolder(Context context, ViewGroup parent, int layoutRes, int position) {
        this.position = position;
        this.views = new SparseArray<View>();
        convertView = LayoutInflater.from(context).inflate(layoutRes, parent, false);
        // The tag ties the holder to its view so obtain can recover it on reuse.
        convertView.setTag(this);// 绑定对象
    }

    /**
     * 取得一个 CommonViewHolder 对象
     *
     * @param context     上下文
     * @param convertView 根布局
     * @param parent      布局
     * @param layoutRes   布局文件
     * @param position    位置
     * @return CommonViewHolder 对象
     */
    public static CommonViewHolder obtain(Context context, View convertView, ViewGroup parent, int layoutRes, int position) {
        CommonViewHolder holder;
        if (convertView == null) {
            holder = new CommonViewHolder(context, parent, layoutRes, position);
        } else {
            holder = (CommonViewHolder) convertView.getTag();
            holder.position = position;
        }
        return holder;
    }

    /**
     * 取得布局
     *
     * @return View
     */
    public View getConvertView() {
        return convertView;
    }

    /**
     * 取得控件
     *
     * @param viewId 控件id
     * @param <T>    类型
     * @return View
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    /**
     * 设置Text
     *
     * @param viewId 控件id
     * @param text   字符串
     * @return CommonViewHolder 对象
     */
    public CommonViewHolder setText(int viewId, String text) {
        TextView view = findView(viewId);
        view.setText(text);
        return this;
    }

    /**
     * 设置ImageSrc
     *
     * @param viewId 控件id
     * @param resId  图片资源
     * @return CommonViewHolder 对象
     */
    public CommonViewHolder setImageResource(int viewId, int resId) {
        ImageView view = findView(viewId);
        view.setImageResource(resId);
        return this;
    }

    /**
     * 设置图片
     *
     * @param viewId      控件id
     * @param imgFilePath 图片路径
     * @return CommonViewHolder 对象
     */
    public CommonViewHolder loadImage(int viewId, String imgFilePath) {
        // The shared cache is used with three threads and last-in-first-out order, so the most
        // recent requests load first while scrolling.
        AllPictureCache cache = AllPictureCache.getInstance(3, AllPictureCache.Type.LIFO);
        ImageView imageButton = findView(viewId);
        cache.loadImage(imgFilePath, imageButton);
        return this;
    }


}
