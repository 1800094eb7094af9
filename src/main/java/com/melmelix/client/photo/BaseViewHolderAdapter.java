/*
 * Generic list adapter that inflates one layout resource for every row and leaves the binding to
 * subclasses. getView asks CommonViewHolder for a holder, which is reused from the recycled row's
 * tag when the list passes one in, then hands it to convert with the item and position and returns
 * the holder's root view.
 */
package com.melmelix.client.photo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 通用ViewHolder Adapter
 */

public abstract class BaseViewHolderAdapter<T> extends BaseAdapter {
    protected Context context;
    protected LayoutInflater inflater;
    protected List<T> items;
    /**
     * Layout inflated for each new row; all rows share it, so a recycled view fits any position.
     */
    protected final int layoutRes;

    /**
     * 构造函数
     *
     * @param context
     * @param items
     */
    public BaseViewHolderAdapter(Context context, List<T> items, int layoutRes) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.items = items;
        this.layoutRes = layoutRes;
    }

    /**
     * 取得CommonViewHolder
     *
     * @param position    位置
     * @param convertView 缓存
     * @param parent      根布局
     * @return CommonrViewHolder
     */
    private CommonViewHolder getHolder(int position, View convertView, ViewGroup parent) {
        return CommonViewHolder.obtain(context, convertView, parent, layoutRes, position);
    }

    /**
     * 转换数据
     *
     * @param helper ViewHolder
     * @param item   实体
     */
    public abstract void convert(CommonViewHolder helper, T item, int position);

    @Override
    public int getCount() {
        // The list must be non-null; an empty list gives no rows.
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when items move.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommonViewHolder holder = getHolder(position, convertView, parent);
        convert(holder, getItem(position), position);
        return holder.getConvertView();
    }
}
