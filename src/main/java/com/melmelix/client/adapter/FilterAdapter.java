/*
 * Holds a list of FilterBean options and one selected bean, compared by identity. getView draws
 * each option as a TextView whose background shows whether it is selected. A tap on an option
 * changes the selection, redraws the grid and reports both the old and new option. Callers may
 * also set or clear the selection, or replace the list, from outside.
 */
package com.melmelix.client.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melmelix.client.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of filter options with one selected option. Tapping an option selects it and tells the
 * OnFilterItemClickListener; while nothing is selected getSelectedBean() answers the first option
 * (the "no limit" entry).
 */
public class FilterAdapter extends BaseAdapter {

    private final Activity activity;
    /**
     * Starts empty rather than null. setList may replace it with null, which getCount treats as no
     * options.
     */
    private List<FilterBean> list = new ArrayList<>();
    /**
     * The option the user picked, or null when nothing is picked.
     */
    FilterBean selectedBean;
    private OnFilterItemClickListener onFilterItemClickListener;

    /**
     * One option: id is the number callers switch on, keyName the label, valueName the value sent
     * to the server, remark a note.
     */
    public static class FilterBean {
        public int id;
        public String keyName;
        public String valueName;
        public String remark;

        public FilterBean(int id, String keyName, String valueName, String remark) {
            this.id = id;
            this.keyName = keyName;
            this.valueName = valueName;
            this.remark = remark;
        }
    }

    public interface OnFilterItemClickListener {
        void onSelected(FilterBean preBean, FilterBean nowBean);
    }

    public FilterAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setList(List<FilterBean> list) {
        // The selection is kept when the list is replaced, so it can point at an option that is no
        // longer shown.
        this.list = list;
        notifyDataSetChanged();
    }

    public void setSelectedBean(FilterBean bean) {
        this.selectedBean = bean;
        notifyDataSetChanged();
    }

    public FilterBean getSelectedBean() {
        if (selectedBean != null) {
            return selectedBean;
        }
        // An empty or null list with no selection gives null.
        return list == null || list.isEmpty() ? null : list.get(0);
    }

    public void clearSelected() {
        selectedBean = null;
        notifyDataSetChanged();
    }

    public void setOnFilterItemClickListener(OnFilterItemClickListener onFilterItemClickListener) {
        this.onFilterItemClickListener = onFilterItemClickListener;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public FilterBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is; the root of include_filter_tag is cast to TextView.
        TextView textView = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(activity).inflate(R.layout.include_filter_tag, parent, false));
        final FilterBean bean = list.get(position);
        textView.setText(bean.keyName);
        // Selection is by identity, so an equal but distinct FilterBean passed to setSelectedBean
        // highlights nothing.
        boolean selected = bean == selectedBean;
        textView.setSelected(selected);
        // The text stays white either way; only the background marks the selected option.
        textView.setTextColor(activity.getResources().getColor(R.color.white));
        textView.setBackgroundResource(selected ? R.drawable.shape_solid_app_theme_color_one_corners5
                : R.drawable.shape_solid_app_theme_gray_dark_two_corners5);
        // The click listener is set again on every bind, so a reused row always reports the option
        // it now shows.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // preBean is captured before the overwrite. Tapping the option that is already
                // selected keeps it selected and still reports it, with preBean and nowBean being
                // the same bean.
                FilterBean preBean = selectedBean;
                selectedBean = bean;
                notifyDataSetChanged();
                if (onFilterItemClickListener != null) {
                    onFilterItemClickListener.onSelected(preBean, bean);
                }
            }
        });
        return textView;
    }
}
