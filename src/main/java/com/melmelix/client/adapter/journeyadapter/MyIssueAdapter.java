/*
 * RecyclerView adapter over a list of price strings that alternates two row layouts by position.
 * Even positions use the in-progress layout with ProeccdViewHolder, and odd positions use the
 * under-review layout with AuditViewHolder. Both kinds show the price prefixed with "￥" and strike
 * through their original-price text. getItemViewType drives both onCreateViewHolder and
 * onBindViewHolder, and the casts in onBindViewHolder hold only while these three methods agree on
 * the type numbers.
 */
package com.melmelix.client.adapter.journeyadapter;

import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melmelix.client.R;

import java.util.List;

/**
 * des:我行程发布的大Adapter
 */
public class MyIssueAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Each string is one row, so the list's size is the item count, and no other per-row data
     * exists here.
     */
    private List<String> price;

    public MyIssueAdapter(List<String> prices) {
        this.price = prices;

    }

    /**
     * 第一种情况的ViewHolder
     */
    public static class ProeccdViewHolder extends RecyclerView.ViewHolder {


        /**
         * Looked up once in the constructor from the ids of the in-progress layout.
         */
        public TextView tvMyiisuePice;
        public TextView tvMyissueOriginalPrice;


        public ProeccdViewHolder(View view) {
            super(view);
            tvMyiisuePice = (TextView) view.findViewById(R.id.tv_myissue_price);
            tvMyissueOriginalPrice = (TextView) view.findViewById(R.id.tv_myissue_original_price);

        }


    }

    /**
     * 第二种状态的ViewHolder
     */
    public static class AuditViewHolder extends RecyclerView.ViewHolder {


        /**
         * These ids come from the under-review layout and differ from the in-progress ids, so each
         * holder must be built on its own layout.
         */
        public TextView tvMyiisueAuditPice;
        public TextView tvMyissueAuditOriginalPrice;


        public AuditViewHolder(View view) {
            super(view);
            tvMyiisueAuditPice = (TextView) view.findViewById(R.id.tv_myissue_audit_price);
            tvMyissueAuditOriginalPrice = (TextView) view.findViewById(R.id.tv_myissue_audit_original_price);

        }


    }

    @Override
    public int getItemCount() {
        return price.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on parity: position 4 gives 0 (in progress) and position 7 gives 1
        // (under review).
        return position % 2 == 0 ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        // The type is recomputed from the position. That matches the holder the RecyclerView
        // created or recycled for this position, so the cast below fits.
        switch (getItemViewType(position)) {
            case 0:
                ProeccdViewHolder proeccdViewHolder = (ProeccdViewHolder) viewHolder;
                // The full-width "￥" is joined to the string directly, so "128" shows "￥128" with
                // no space.
                proeccdViewHolder.tvMyiisuePice.setText("￥" + price.get(position));
                proeccdViewHolder.tvMyissueOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);


                break;

            case 1:
                AuditViewHolder auditViewHolder = (AuditViewHolder) viewHolder;
                auditViewHolder.tvMyiisueAuditPice.setText("￥" + price.get(position));
                auditViewHolder.tvMyissueAuditOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);


                break;

        }


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        // Stays null for any viewType other than 0 or 1. getItemViewType only ever returns those
        // two values.
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case 0:
                 // Inflating with the parent keeps the layout params of the row root, so its
                 // declared size and margins apply.
                 view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_myissue_proceed, parent, false);
                viewHolder = new ProeccdViewHolder(view);
                break;

            case 1:
                 // Odd rows inflate the audit layout, whose ids AuditViewHolder expects.
                 view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_myissue_audit, parent, false);
                viewHolder = new AuditViewHolder(view);
                break;


        }





        return viewHolder;
    }




}
