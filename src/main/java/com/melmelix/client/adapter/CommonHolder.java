/*
 * Each holder keeps its own id-to-view cache, so child lookups stay cheap when the same row is
 * rebound after recycling.
 */
package com.melmelix.client.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

/**
 * RecyclerView holder for CommonAdapter rows: keeps the row view in {@link #view} and looks child
 * views up by id once, caching them for later binds.
 */
public class CommonHolder extends RecyclerView.ViewHolder {

    public View view;
    private final SparseArray<View> views = new SparseArray<>();

    public CommonHolder(View itemView) {
        super(itemView);
        this.view = itemView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        // An id that is not found caches null, which reads as a miss, so that id is searched again
        // on every call.
        View child = views.get(viewId);
        if (child == null) {
            child = view.findViewById(viewId);
            views.put(viewId, child);
        }
        // The cast is unchecked; a wrong type shows up as a ClassCastException where the caller
        // assigns the result.
        return (T) child;
    }
}
