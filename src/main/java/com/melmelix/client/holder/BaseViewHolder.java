/*
 * Wraps one RecyclerView row and caches child views by id, so only the first lookup of an id
 * searches the row tree. setText2 uses that cache and returns the holder, so calls can be chained.
 */
package com.melmelix.client.holder;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import java.util.HashSet;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views;
    private final HashSet<Integer> cachedIds;
    private final HashSet<Integer> markedIds;

    public BaseViewHolder(View itemView) {
        super(itemView);
        rootView = itemView;
        views = new SparseArray();
        cachedIds = new HashSet();
        markedIds = new HashSet();
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(final int id) {
        // On a cache miss the view is searched once from rootView and stored. The unchecked cast
        // throws ClassCastException at the caller if T does not match the view found.
        View view = views.get(id);
        if (view == null) {
            view = rootView.findViewById(id);
            views.put(id, view);
        }
        return (T) view;
    }

    /**
     * Fails with ClassCastException if resId names a view that is not a TextView.
     */
    public BaseViewHolder setText2(int resId, CharSequence value) {
        ((TextView) findView(resId)).setText(value);
        return this;
    }

    public View rootView;
}
