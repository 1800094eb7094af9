/*
 * Reports zero items, so RecyclerView never asks it to create or bind a row; onCreateViewHolder
 * returns null and onBindViewHolder does nothing.
 */
package com.melmelix.client.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

public class RouteInfoAdapter extends RecyclerView.Adapter{

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 0;
    }



}
