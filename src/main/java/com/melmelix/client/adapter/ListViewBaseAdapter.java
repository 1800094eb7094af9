/*
 * Uses the holder pattern for ListView: a holder is created and filled once per inflated row,
 * stored as the view's tag, and handed back with that row on every later bind.
 */
package com.melmelix.client.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * ListView adapter base for the popup and city lists: the owner (the AdapterListener) gives the
 * row layout, fills the shared ViewHolder and binds each row.
 */
public abstract class ListViewBaseAdapter<T> extends BaseAdapter {

    protected Context context;
    protected AdapterListener listener;
    /**
     * Protected so subclasses can swap in a filtered list; getCount, getItem and getView all read
     * this field.
     */
    protected List<T> list;

    public interface AdapterListener {
        /**
         * Whether a row view handed back by the ListView may be reused.
         */
        boolean getCache();

        int getItemLayoutId();

        void initViewHolder(ViewHolder holder, View view);

        void initItemData(ViewHolder holder, View view, int position);
    }

    public static class ViewHolder {
        /**
         * The one slot that initViewHolder fills and initItemData reads.
         */
        public TextView nameTv;
    }

    public ListViewBaseAdapter(Context context, AdapterListener listener, List<T> list) {
        this.context = context;
        this.listener = listener;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // With getCache false, a new row is inflated on every call and convertView is ignored.
        // Otherwise a reused row brings its holder back from the tag.
        if (convertView == null || !listener.getCache()) {
            convertView = LayoutInflater.from(context).inflate(listener.getItemLayoutId(), parent, false);
            holder = new ViewHolder();
            listener.initViewHolder(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Binding runs on every call, for new and reused rows alike.
        listener.initItemData(holder, convertView, position);
        return convertView;
    }
}
