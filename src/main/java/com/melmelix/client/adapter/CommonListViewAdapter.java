/*
 * Adds nothing to ListViewBaseAdapter beyond fixing the row type to PopupWindowListBean. The
 * listener still supplies the layout, holder filling and binding.
 */
package com.melmelix.client.adapter;

import android.content.Context;

import com.melmelix.client.bean.PopupWindowListBean;

import java.util.List;

/**
 * ListView adapter for the popup lists of PopupWindowListBean rows.
 */
public class CommonListViewAdapter extends ListViewBaseAdapter<PopupWindowListBean> {

    public CommonListViewAdapter(Context context, AdapterListener listener, List<PopupWindowListBean> list) {
        super(context, listener, list);
    }
}
