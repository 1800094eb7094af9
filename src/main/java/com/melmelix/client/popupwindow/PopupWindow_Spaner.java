/*
 * Shows a list of PopupWindowListBean names in a popup of caller-given width, and sizes the popup
 * from the laid-out height of a row. getView inflates the layout and finds spaerListView. setDatas
 * stores the beans, wraps the caller's item listener so the popup dismisses first, and attaches a
 * CommonListViewAdapter. That adapter calls back into this class for the item_spaner layout,
 * holder setup and row text. Each holder registers a layout callback that resizes the root view
 * once its row has been laid out.
 */
package com.melmelix.client.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.melmelix.client.Common.CommonMethod;
import com.melmelix.client.R;
import com.melmelix.client.adapter.CommonListViewAdapter;
import com.melmelix.client.adapter.ListViewBaseAdapter;
import com.melmelix.client.bean.PopupWindowListBean;
import com.melmelix.client.util.ScreenUtil;
import com.melmelix.client.view.BasePopupWindow;

import java.util.List;

/**
 * 列表显示的PopupWindow
 */
public class PopupWindow_Spaner extends BasePopupWindow implements CommonListViewAdapter.AdapterListener {

    private CommonListViewAdapter commonListViewAdapter;

    /* 此View的上下文对象 */
    private Context context;

    /* PopupWindow的主体View */
    private View view;

    /* 列表 */
    private ListView spaerListView;

    /* popupWindowListBeans集合 */
    private List<PopupWindowListBean> popupWindowListBeanList;

    public PopupWindow_Spaner(Activity conx, int loadView, Window window, int animationStyle, int width, View.OnClickListener clicker) {
        super(conx, loadView, window, animationStyle, width, clicker);
    }

    @Override
    protected View getView(Activity conx, int loadView, View.OnClickListener clicker) {
        // context is reused by setDatas to build the adapter and by the layout callback for
        // ScreenUtil.dip2px.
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
        // The adapter gets this same list, and the layout callback reads its size at layout time,
        // so a change in its size shows up in the height on the next layout pass.
        popupWindowListBeanList = strings;
        spaerListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The popup closes before the caller's listener runs with the same arguments.
                dismiss();
                itemClickListener.onItemClick(adapterView, view, i, l);
            }
        });
        commonListViewAdapter = new CommonListViewAdapter(context, this, strings);
        spaerListView.setAdapter(commonListViewAdapter);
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
    public void initViewHolder(final ListViewBaseAdapter.ViewHolder holder, View v) {
        holder.nameTv = (TextView) v.findViewById(R.id.spanerName);
        // The callback runs on a global layout pass, after nameTv has a real height; before
        // layout, getHeight() would return 0.
        CommonMethod.setViewCancelListener(holder.nameTv, new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Every holder registers this callback, and each sets the same height: row height
                // times item count plus dip2px(context, 5.0F). For example, 4 items with a 48px
                // row and dip2px returning 8 give 48*4 + 8 = 200px, while the width stays
                // WRAP_CONTENT.
                view.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                        holder.nameTv.getHeight() * popupWindowListBeanList.size() + ScreenUtil.dip2px(context, 5.0F)));
            }
        });
    }

    @Override
    public void initItemData(ListViewBaseAdapter.ViewHolder holder, View v, int position) {
        // The position indexes the stored list directly, and that list is the one handed to the
        // adapter.
        holder.nameTv.setText(popupWindowListBeanList.get(position).getName());
    }
}
