/*
 * Looks up the typed keyword as map places through the PoiSearch service and lists them. A button
 * click starts an asynchronous search with this activity as its listener, and onPoiSearched then
 * fills the adapter or shows a toast.
 */
package com.melmelix.client.view.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.melmelix.client.R;
import com.melmelix.client.adapter.SearchResultAdapterLL;
import com.melmelix.client.base.BaseActivity;
import com.melmelix.client.databinding.SearchIndexBinding;
import com.melmelix.client.util2.StatusBarUtils;
import com.melmelix.client.util2.ToastUtils;

import java.util.List;

/**
 * Home search: looks the keyword up as places on the map and lists them.
 */
public class SearchActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener {

    private SearchIndexBinding binding;
    private SearchResultAdapterLL adapter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBarUtils.of(this).apply();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search_index);
        binding.titleBar.setActivity(this);
        binding.titleBar.setTitleText("搜索");
        adapter = new SearchResultAdapterLL(this);
        binding.listView.setAdapter(adapter);
    }

    @Override
    protected void setListener() {
        binding.searchButton.setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_search:
                // The keyword is trimmed, so one made only of spaces counts as empty and no search
                // is sent.
                String key = binding.keyWordEdit.getText().toString().trim();
                if (key.length() == 0) {
                    ToastUtils.showToast(context, "请输入搜索内容");
                } else {
                    // A new PoiSearch is built on every click, each with its own query and
                    // listener.
                    PoiSearch poiSearch = new PoiSearch(this, new PoiSearch.Query(key, ""));
                    poiSearch.setOnPoiSearchListener(this);
                    poiSearch.searchPOIAsyn();
                }
                break;
        }
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int rCode) {
        // A null result and an empty list are treated alike. The result code is not checked, so
        // only the place list decides. When there are no results, the previous list stays on
        // screen.
        List<PoiItem> pois = poiResult == null ? null : poiResult.getPois();
        if (pois == null || pois.isEmpty()) {
            ToastUtils.showToast(context, "无搜索结果");
        } else {
            adapter.setData(pois);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int rCode) {
    }
}
