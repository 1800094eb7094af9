/*
 * Outer list of the filter screen. Each row inflates item_system_order_filtate, sets its section
 * title and gives its nested grid a fresh ItemFiltateAdapter over that section's options. The two
 * lists are paired by index and kept by reference, not copied.
 */
package com.melmelix.client.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melmelix.client.R;
import com.melmelix.client.bean.syatemFitateBean;

import java.util.List;

/**
 * Filter screen list: row i shows titles[i] over a grid of the options contentNames[i], each grid
 * a single-choice ItemFiltateAdapter that checks options in place in the caller's lists.
 */
public class SystemOrderFiltateAdapter extends RecyclerView.Adapter<SystemOrderFiltateAdapter.ViewHolder> {

    /**
     * Number of columns in every nested option grid.
     */
    private static final int SPAN_COUNT = 4;

    private final List<String> titles;
    private final List<List<syatemFitateBean>> contentNames;

    public SystemOrderFiltateAdapter(List<String> titles, List<List<syatemFitateBean>> contentNames) {
        this.titles = titles;
        this.contentNames = contentNames;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView nameTv;
        RecyclerView sonRv;

        ViewHolder(View itemView) {
            super(itemView);
            nameTv = (TextView) itemView.findViewById(R.id.tv_filtate_name);
            sonRv = (RecyclerView) itemView.findViewById(R.id.rv_filtate_son);
            // The layout manager is set once, when the holder is created; rebinding only swaps the
            // adapter.
            sonRv.setLayoutManager(new GridLayoutManager(itemView.getContext(), SPAN_COUNT));
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_system_order_filtate, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.nameTv.setText(titles.get(position));
        // A new adapter on each bind, so a recycled row never keeps the options of the section it
        // showed before.
        holder.sonRv.setAdapter(new ItemFiltateAdapter(contentNames.get(position)));
    }

    @Override
    public int getItemCount() {
        // Null lists give an empty screen. With unequal sizes the longer list's surplus is never
        // shown, e.g. 3 titles and 2 option lists give 2 rows.
        return titles == null || contentNames == null ? 0 : Math.min(titles.size(), contentNames.size());
    }
}
