/*
 * Shows a list of PopupWindowListBean names in a popup and sizes the popup to fit them. getView
 * inflates the layout and finds spaerListView. setDatas then stores the beans, installs a click
 * handler that dismisses the popup before forwarding the click, and builds a CommonListViewAdapter
 * with this class as its listener. Last, it sets the popup height from the measured rows. As the
 * adapter's listener, the class supplies the item_spaner row layout and binds each row's name from
 * the stored list, so setDatas must run before any row is bound.
 */
package com.melmelix.client.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.melmelix.client.Common.CommonMethod;
import com.melmelix.client.R;
import com.melmelix.client.adapter.CommonListViewAdapter;
import com.melmelix.client.adapter.ListViewBaseAdapter;
import com.melmelix.client.bean.PopupWindowListBean;
import com.melmelix.client.view.BasePopupWindow;

import java.util.List;

/**
 * 列表显示的PopupWindow
 */
public class PopupWindowListView extends BasePopupWindow implements CommonListViewAdapter.AdapterListener {

    private CommonListViewAdapter commonListViewAdapter;

    /* 此View的上下文对象 */
    private Context context;

    /* PopupWindow的主体View */
    private View view;

    /* 列表 */
    private ListView spaerListView;

    /* popupWindowListBeans集合 */
    private List<PopupWindowListBean> popupWindowListBeanList;

    public PopupWindowListView(Activity conx, int loadView, Window window, int animationStyle, View.OnClickListener clicker) {
        super(conx, loadView, window, animationStyle, clicker);
    }

    @Override
    protected View getView(Activity conx, int loadView, View.OnClickListener clicker) {
        // Kept for setDatas, which builds the adapter with this context.
        context = conx;
        view = CommonMethod.getView(conx, loadView);
        spaerListView = (ListView) view.findViewById(R.id.spaerListView);
        return view;
    }

    /**
     * 设置数据
     *
     * @param strings 列表数据
     */
    public void setDatas(List<PopupWindowListBean> strings, final AdapterView.OnItemClickListener itemClickListener) {
        // The adapter receives this same list, so the positions that initItemData reads line up
        // with the rows the adapter shows.
        popupWindowListBeanList = strings;
        spaerListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The popup closes first, then the caller's listener runs with the click arguments
                // passed through unchanged.
                dismiss();
                itemClickListener.onItemClick(adapterView, view, i, l);
            }
        });
        commonListViewAdapter = new CommonListViewAdapter(context, this, strings);
        spaerListView.setAdapter(commonListViewAdapter);
        // The height is set only after the adapter is attached, because the measurement reads the
        // rows back through listView.getAdapter().
        setPopupWindowHeight(spaerListView);
    }

    /**
     * 设置pop高度
     *
     * @param listView 列表
     */
    private void setPopupWindowHeight(ListView listView) {
        // With no adapter set, this returns early and leaves the popup height unchanged.
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            // Each row is built fresh with no recycled view and measured with spec 0
            // (UNSPECIFIED), which gives its natural height.
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }
        int dividerHeight = listView.getDividerHeight();
        // One divider sits between each pair of rows, for example 3 rows of 40px with a 2px
        // divider give 120 + 2*2 = 124px.
        dividerHeight *= (listAdapter.getCount() - 1);
        totalHeight += dividerHeight;
        setHeight(totalHeight);
    }

    @Override
    public boolean getCache() {
        return true;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_spaner;
    }

    @Override
    public void initViewHolder(ListViewBaseAdapter.ViewHolder holder, View v) {
        holder.nameTv = (TextView) v.findViewById(R.id.spanerName);
    }

    @Override
    public void initItemData(ListViewBaseAdapter.ViewHolder holder, View v, int position) {
        // The position indexes popupWindowListBeanList directly, so that list must hold at least
        // as many entries as the adapter reports.
        holder.nameTv.setText(popupWindowListBeanList.get(position).getName());
    }
}
