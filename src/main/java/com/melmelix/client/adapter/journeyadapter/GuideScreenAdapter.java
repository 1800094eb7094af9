/*
 * Shows one filter group per entry of screenNames, each as a title above a MyGridView of options.
 * Every group gets its own GuideScrennContentAdapter over the same screenContentNames list, so all
 * groups list identical options. Tapping an option highlights it in that group's grid and stores
 * its index in selectorPosition. That single field is shared across all groups and so holds only
 * the last tap, whichever group it was in.
 */
package com.melmelix.client.adapter.journeyadapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.melmelix.client.R;
import com.melmelix.client.month.MyGridView;

import java.util.List;

/**
 * des:导游筛选
 */

public class GuideScreenAdapter extends RecyclerView.Adapter<GuideScreenAdapter.ViewHolder> {
    private String[] screenNames;
    private List<String> screenContentNames;
    /**
     * Overwritten on every bind, so it refers only to the content adapter of the row bound most
     * recently.
     */
    private GuideScrennContentAdapter mGuideScrennContentAdapter;
    /**
     * Starts at 0, matching the content adapter's initial highlight of the first option before any
     * tap.
     */
    int  selectorPosition = 0;
    public GuideScreenAdapter(String[] screenNames, List<String> screenContentNames) {
        this.screenNames = screenNames;
        this.screenContentNames = screenContentNames;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvGuideScreenName;
        public MyGridView gvGuideScrennContent;

        public ViewHolder(View v) {
            super(v);
            tvGuideScreenName = (TextView) v.findViewById(R.id.tv_guide_screen_name);
            gvGuideScrennContent = (MyGridView) v.findViewById(R.id.gv_guide_screnn_content);
        }
    }

    @Override
    public int getItemCount() {
        // The row count comes from screenNames alone, and the size of the option list has no
        // effect on it.
        return screenNames.length;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.tvGuideScreenName.setText(screenNames[position]);
        // A fresh content adapter is made on each bind, so a row that is rebound after scrolling
        // shows the first option highlighted again.
        final GuideScrennContentAdapter contentAdapter = new GuideScrennContentAdapter(screenContentNames);
        mGuideScrennContentAdapter = contentAdapter;
        holder.gvGuideScrennContent.setAdapter(contentAdapter);
        holder.gvGuideScrennContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // This position is the grid cell's index and shadows the row position, so the row
                // the tap came from is not recorded.
                contentAdapter.changeState(position);
                selectorPosition = position;
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_guide_screen, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }
}
