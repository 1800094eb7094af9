/*
 * Keeps two lists. allCitys is the full set that filtering always starts from, and list holds the
 * rows on show. Filter results replace list; setDatas replaces both and so undoes any filter.
 */
package com.melmelix.client.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Filter;
import android.widget.Filterable;

import com.melmelix.client.bean.CityBean;

import java.util.ArrayList;
import java.util.List;

/**
 * City ListView adapter. getFilter() narrows the shown rows to the cities whose name contains the
 * typed text; getListcity() returns the rows currently shown, so list positions index it.
 */
public class CommonCityListViewAdapter extends ListViewBaseAdapter<CityBean> implements Filterable {

    private List<CityBean> allCitys;
    private Filter filter;

    public CommonCityListViewAdapter(Context context, AdapterListener listener, List<CityBean> list) {
        super(context, listener, list);
        this.allCitys = list;
    }

    public void setDatas(List<CityBean> datas) {
        this.allCitys = datas;
        this.list = datas;
        notifyDataSetChanged();
    }

    public List<CityBean> getListcity() {
        return list;
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    // Filtering always starts from the full list, so both narrowing and widening
                    // the text work. Filter runs this method on a worker thread.
                    List<CityBean> source = allCitys;
                    List<CityBean> result = new ArrayList<>();
                    if (source != null) {
                        // Null or empty text shows every city, including those without a name.
                        if (TextUtils.isEmpty(constraint)) {
                            result.addAll(source);
                        } else {
                            // Trimmed text is matched with a case-sensitive contains, and cities
                            // with no name are skipped. For example, " 州" becomes "州" and keeps
                            // every name containing it. Text of only spaces trims to "", which
                            // keeps every named city but drops the unnamed ones.
                            String text = constraint.toString().trim();
                            for (CityBean cityBean : source) {
                                if (cityBean.getArea_name() != null && cityBean.getArea_name().contains(text)) {
                                    result.add(cityBean);
                                }
                            }
                        }
                    }
                    FilterResults results = new FilterResults();
                    results.values = result;
                    results.count = result.size();
                    return results;
                }

                @Override
                @SuppressWarnings("unchecked")
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    // publishResults runs on the UI thread and swaps in the result, which is a new
                    // ArrayList, so allCitys is never changed by filtering.
                    list = (List<CityBean>) results.values;
                    notifyDataSetChanged();
                }
            };
        }
        return filter;
    }
}
