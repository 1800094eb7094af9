/*
 * Binds map POI search results into a ListView. Each row shows a PoiItem's title and a subtitle
 * built from its city, district and snippet.
 */
package com.melmelix.client.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.melmelix.client.R;

import java.util.List;

/**
 * ListView of map POI search results: the title, then city, district and snippet.
 */
public class SearchResultAdapterLL extends BaseAdapter {

    private final Context context;
    private List<PoiItem> data;

    public SearchResultAdapterLL(Context context) {
        this.context = context;
    }

    /**
     * Only stores the list; the caller must call notifyDataSetChanged for the ListView to redraw.
     */
    public void setData(List<PoiItem> data) {
        this.data = data;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Rows are reused, but no holder is kept, so the two TextViews are looked up again on
            // every bind.
            convertView = LayoutInflater.from(context).inflate(R.layout.view_holder_result_ll, parent, false);
        }
        PoiItem item = data.get(position);
        ((TextView) convertView.findViewById(R.id.text_title)).setText(item.getTitle());
        ((TextView) convertView.findViewById(R.id.text_title_sub)).setText(item.getCityName() + item.getAdName() + item.getSnippet());
        return convertView;
    }
}
