/*
 * Builds an address-search popup. Tapping the title bar dismisses it, the address text view
 * reports to the caller's clicker, and an EditText takes typed input that callers watch by adding
 * their own TextWatcher. A RecyclerView is looked up from the same layout. As a CommonAdapter
 * listener, the class supplies the item_hotcity row layout and wraps each row in a CommonHolder.
 */
package com.melmelix.client.popupwindow;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import com.melmelix.client.Common.CommonMethod;
import com.melmelix.client.R;
import com.melmelix.client.adapter.CommonAdapter;
import com.melmelix.client.adapter.CommonHolder;
import com.melmelix.client.bean.CityBean;
import com.melmelix.client.view.BasePopupWindow;

import java.util.List;

public class PopupWindow_AddressSearch extends BasePopupWindow implements CommonAdapter.AdapterListener {
    private RecyclerView recyclerView;
    private EditText adressEt;

    public PopupWindow_AddressSearch(Activity conx, int loadView, Window window, int animationStyle, View.OnClickListener clicker) {
        super(conx, loadView, window, animationStyle, clicker);
    }

    @Override
    protected View getView(Activity conx, int loadView, View.OnClickListener clicker) {
        View view = CommonMethod.getView(conx, loadView);
        view.findViewById(R.id.addressSelectSearch_titleBar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The title bar is handled locally, so the caller's clicker never sees this tap.
                dismiss();
            }
        });
        // This tap goes to the caller's clicker, which tells it apart by view id.
        view.findViewById(R.id.addressSelectSearch_addressTv).setOnClickListener(clicker);
        adressEt = (EditText) view.findViewById(R.id.addressSelectSearch_addressEt);
        recyclerView = (RecyclerView) view.findViewById(R.id.addressSelectSearch_recyclerView);
        return view;
    }

    public void addTextChangedListener(TextWatcher watcher){
        // Each call adds another watcher, and earlier ones stay attached, because TextView keeps a
        // list of watchers.
        adressEt.addTextChangedListener(watcher);
    }

    public void setDatas(List<CityBean> cityBeans){

    }

    @Override
    public boolean getCache() {
        return true;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_hotcity;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View v) {
        // initItemData casts the holder back to CommonHolder, so that cast only holds because the
        // holders come from here.
        return new CommonHolder(v);
    }

    @Override
    public void initItemData(RecyclerView.ViewHolder holder, int position) {
        CommonHolder commonHolder = (CommonHolder) holder;
    }
}
