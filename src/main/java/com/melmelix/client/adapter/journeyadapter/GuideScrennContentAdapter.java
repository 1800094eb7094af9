/*
 * Grid adapter for filter options, with one cell per string in the list. The cell whose index
 * equals selectorPosition gets the checked background and green text, and every other cell gets
 * the normal background and the input-line colour. changeState moves the selection and calls
 * notifyDataSetChanged so the grid redraws all cells, and at most one cell is highlighted at a
 * time.
 */
package com.melmelix.client.adapter.journeyadapter;

import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melmelix.client.R;

import java.util.List;

/**
 * des:筛选 -->展示出来的adapter
 */

public class GuideScrennContentAdapter extends BaseAdapter{
    private List<String> screenContentNames;
    /**
     * Defaults to 0, so the first option shows as selected until a tap. A value outside 0..size-1
     * matches no cell, and then nothing is highlighted.
     */
    private int selectorPosition ;

    public GuideScrennContentAdapter(List<String> screenContentName) {
        this.screenContentNames = screenContentName;
    }

    /**
     * The position is stored without a range check, and the redraw that notifyDataSetChanged
     * triggers applies it.
     */
    public void changeState(int position){
        selectorPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return screenContentNames.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new cell is inflated and its TextView looked up only when there is no view to recycle.
        // A recycled view gets its holder back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_guide_screen_content, parent, false);
            holder = new ViewHolder();
            holder.tvGuideScreenContent = (TextView) convertView.findViewById(R.id.tv_guide_screen_content_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Both branches set the background and the text colour, because a recycled cell still
        // carries the look of the cell it last showed.
        if (selectorPosition == position) {
            holder.tvGuideScreenContent.setBackground(ContextCompat.getDrawable(parent.getContext(), R.mipmap.screen_checked));
            holder.tvGuideScreenContent.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.app_green));
        } else {
            holder.tvGuideScreenContent.setBackground(ContextCompat.getDrawable(parent.getContext(), R.mipmap.screen_normal));
            holder.tvGuideScreenContent.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.colorInputLine));
        }
        // Throws IndexOutOfBoundsException if the list has shrunk below the position the grid asks
        // for.
        holder.tvGuideScreenContent.setText(screenContentNames.get(position));
        return convertView;
    }

    class ViewHolder {
        TextView tvGuideScreenContent;
    }
}
