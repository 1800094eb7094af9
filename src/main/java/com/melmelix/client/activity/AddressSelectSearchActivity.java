/*
 * Lets the user search for places by keyword within a chosen city using Baidu map POI search, and
 * returns the picked place to the caller. Each edit of the keyword box starts a city search and
 * shows a progress dialog. The listener closes the dialog and hands the results to the list
 * adapter. Tapping the city label opens a city picker; its result replaces the city and reruns the
 * search. Tapping a result row returns its coordinates, address and city with RESULT_OK.
 */
package com.melmelix.client.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.melmelix.client.Common.CommonShare;
import com.melmelix.client.R;
import com.melmelix.client.adapter.CommonAdapter;
import com.melmelix.client.adapter.CommonHolder;
import com.melmelix.client.util.LogUtil;
import com.melmelix.client.view.weight.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class AddressSelectSearchActivity extends NoTitleBaseActivity implements CommonAdapter.AdapterListener {
    private TextView addressTv;
    private EditText addressEt;
    private ImageView deleteIv;
    private RecyclerView recyclerView;
    /**
     * Backing list for the rows. initItemData indexes into it by position, so it must match what
     * the adapter was last given. A successful search replaces it with the result's list.
     */
    private List<PoiInfo> poiInfoList;
    private ProgressDialog progressDialog;

    // PoiSearch对象
    private PoiSearch poiSearch;
    //适配器
    private CommonAdapter commonAdapter;

    @Override
    void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_addressselectsearch);

        TitleBar titleBar = (TitleBar) findViewById(R.id.addressSelectSearch_titleBar);
        titleBar.setActivity(activity);

        addressTv = (TextView) findViewById(R.id.addressSelectSearch_addressTv);
        addressEt = (EditText) findViewById(R.id.addressSelectSearch_addressEt);
        deleteIv = (ImageView) findViewById(R.id.addressSelectSearch_deleteIv);
        recyclerView = (RecyclerView) findViewById(R.id.addressSelectSearch_recyclerView);
        // Vertical, non-reversed list of search results.
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));

        progressDialog = new ProgressDialog(activity);
        // The dialog cannot be closed by touching outside it, so it stays up until onGetPoiResult
        // dismisses it.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("正在努力检索，请稍后...");
    }

    @Override
    void setLinstener() {
        // Clicks on these views go to this activity's onClick, which dispatches by view id.
        addressTv.setOnClickListener(this);
        deleteIv.setOnClickListener(this);
        // Relies on initView having already assigned the views and on poiSearch being created
        // before the user can type.
        addressEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                LogUtil.t("搜索地点：" + addressTv.getText().toString().trim() + "," + s);
                // When the text is cleared, no search is sent, so the list keeps showing the
                // previous results.
                if (s.length() == 0) {
                    deleteIv.setVisibility(View.GONE);
                } else {
                    deleteIv.setVisibility(View.VISIBLE);
                    // A search is sent for every change with non-empty text, always using the
                    // whole current text; typing "ab" sends "a" and then "ab".
                    searchByCityNameAndKeyword(s + "");
                    // The dialog is shown after the request is issued, and the result listener
                    // dismisses it.
                    progressDialog.show();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        poiSearch = PoiSearch.newInstance();
        // poiListener is a field initialised when the object is constructed, so it is already set
        // here.
        poiSearch.setOnGetPoiSearchResultListener(poiListener);
    }

    @Override
    void initData() {
        poiInfoList = new ArrayList<>();

        // The city label starts with the stored city and is the city used by every search.
        addressTv.setText(CommonShare.getCity(activity));

        // The adapter calls back into this activity for the item layout, the holder and the
        // binding of each row.
        commonAdapter = new CommonAdapter<PoiInfo>(activity, this, poiInfoList);
        recyclerView.setAdapter(commonAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.addressSelectSearch_addressTv:
                Intent intent = new Intent();
                intent.setClass(activity, CitySelectActivity.class);
                intent.putExtra("type", 2);
                // Request code 1 is the one onActivityResult checks for.
                startActivityForResult(intent, 1);
                break;
            case R.id.addressSelectSearch_deleteIv:
                addressEt.setText("");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If the picker is cancelled or returns no data, the city stays unchanged and no search
        // runs.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            addressTv.setText(data.getStringExtra("addressStr"));
            // Reruns the search in the new city with an empty keyword.
            searchByCityNameAndKeyword("");
        }
    }

    @Override
    public boolean getCache() {
        return true;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_addresssearch;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        return new CommonHolder(view);
    }

    @Override
    public void initItemData(RecyclerView.ViewHolder holder, int position) {
        // Declared final so the row's click listener keeps the POI that was bound at this
        // position.
        final PoiInfo poiInfo = poiInfoList.get(position);

        CommonHolder commonHolder = (CommonHolder) holder;
        commonHolder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("latitude", poiInfo.location.latitude);
                intent.putExtra("longitude", poiInfo.location.longitude);
                intent.putExtra("address", poiInfo.address);
                intent.putExtra("city", poiInfo.city);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        ((TextView) commonHolder.getView(R.id.addressSearch_nameTv)).setText(poiInfo.name);
        ((TextView) commonHolder.getView(R.id.addressSearch_addressTv)).setText(poiInfo.address);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 关键字检索
     */
    private void searchByCityNameAndKeyword(String keyword) {
        // Searches only the first result page (0) in the city shown in the label; results arrive
        // later in poiListener.
        poiSearch.searchInCity(new PoiCitySearchOption()
                .city(addressTv.getText().toString().trim())
                .keyword(keyword)
                .pageNum(0));
    }

    // POI检索监听器
    private OnGetPoiSearchResultListener poiListener = new OnGetPoiSearchResultListener() {
        @Override
        public void onGetPoiResult(PoiResult result) {
            result.getAllPoi();
            progressDialog.dismiss();
            // On a search error the current list is emptied in place, so the adapter shows no
            // rows. The size check only skips clearing a list that is already empty.
            if (result.error != SearchResult.ERRORNO.NO_ERROR) {
                if (poiInfoList != null && poiInfoList.size() != 0) {
                    poiInfoList.clear();
                }
            } else {
                // On success the field points at the result's own list, so later row bindings read
                // from it.
                poiInfoList = result.getAllPoi();
            }
            // The adapter gets the same list object that initItemData reads from.
            commonAdapter.setDatas(poiInfoList);
            LogUtil.t("onGetPoiResult:" + poiInfoList.size());
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailResult result) {
            // Detail and indoor results are never requested here, so these callbacks only log.
            LogUtil.t("onGetPoiDetailResult");
        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {
            LogUtil.t("onGetPoiIndoorResult");
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 释放地址检索对象
        poiSearch.destroy();
    }
}
