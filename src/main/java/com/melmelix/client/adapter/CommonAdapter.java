/*
 * The adapter never reads the elements of its list, only its size. The listener must therefore
 * bind each row from the same list that was passed in through the constructor or setDatas.
 */
package com.melmelix.client.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Generic RecyclerView adapter for the list screens: the screen (the AdapterListener) gives the
 * row layout, builds the holder and binds each row. An optional header takes position 0, so the
 * positions handed to initItemData always index the data list.
 */
public class CommonAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_HEADER = 1;

    private final Context context;
    private final AdapterListener listener;
    private List<T> datas;
    /**
     * Optional; when set, it takes position 0 and adds one to the item count.
     */
    private View header;

    public interface AdapterListener {
        /**
         * Whether row holders may be recycled.
         */
        boolean getCache();

        int getItemLayoutId();

        RecyclerView.ViewHolder getViewHolder(View view);

        void initItemData(RecyclerView.ViewHolder holder, int position);
    }

    public CommonAdapter(Context context, AdapterListener listener, List<T> datas) {
        this.context = context;
        this.listener = listener;
        this.datas = datas;
    }

    public void setDatas(List<T> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    public void setHeader(View header) {
        this.header = header;
        notifyDataSetChanged();
    }

    private int headerCount() {
        return header == null ? 0 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 can be the header, and only when a header is set.
        return position < headerCount() ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            // The header view itself is wrapped in a bare holder with no binding, so the same View
            // object backs the header every time.
            return new RecyclerView.ViewHolder(header) {
            };
        }
        View view = LayoutInflater.from(context).inflate(listener.getItemLayoutId(), parent, false);
        RecyclerView.ViewHolder holder = listener.getViewHolder(view);
        if (!listener.getCache()) {
            // With getCache false, each row holder is marked not recyclable, so new rows are
            // inflated instead of reusing rows that scrolled off.
            holder.setIsRecyclable(false);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_HEADER) {
            return;
        }
        // Example: with a header and five items the count is six, and adapter position 3 reaches
        // initItemData as data index 2.
        listener.initItemData(holder, position - headerCount());
    }

    @Override
    public int getItemCount() {
        // A null list gives zero data rows, leaving only the header if one is set.
        return (datas == null ? 0 : datas.size()) + headerCount();
    }
}
