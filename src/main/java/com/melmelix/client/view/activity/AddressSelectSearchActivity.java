/*
 * Lets the user type a keyword, runs an asynchronous AMap POI keyword search on each non-empty
 * edit, and lists the points that come back; tapping one returns its coordinates and a joined
 * address string to the calling activity and closes this screen. onCreate sets up the title bar
 * and then calls init, which wires the list adapter and the text watcher. The watcher,
 * doSearchQuery and onPoiSearched share searchKey, query and poiSearch. Each result page is copied
 * into resultData, which backs the adapter.
 */
package com.melmelix.client.view.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.melmelix.client.R;
import com.melmelix.client.adapter.SearchResultAdapterLL;
import com.melmelix.client.util2.Logger;
import com.melmelix.client.util2.StatusBarUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Poi关键字搜索
 * 1. 实现PoiSearch.OnPoiSearchListener接口
 * 2. 构造PoiSearch.Query对象,并直接输入关键字和要查询的poi类型,然后构造PoiSearch对象。
 * 3. 开始搜索。
 */
public class AddressSelectSearchActivity extends Activity implements View.OnClickListener, PoiSearch.OnPoiSearchListener {

    private TextView titlebar_titleTv, titlebar_backTv, titlebar_menuTv;
    private ImageView titlebar_menuBack;

    private boolean isfirstinput = true;
    /**
     * Page index sent with every query; it stays 0 here, so each search fetches the first page of
     * up to 50 items.
     */
    private int currentPage=0;
    private PoiItem firstItem;
    private String[] items={"住宅区", "学校", "楼宇","商场"};

    private List<Tip> autoTips;
    private List<PoiItem> poiItems;

    private GeocodeSearch geocoderSearch;

    private String searchType = items[0];// 要输入的poi搜索类型
    private LatLonPoint searchLatlonPoint;// 中心点
    private String searchKey;
    private PoiSearch.Query query;// Poi查询条件类
    private PoiSearch poiSearch;// POI搜索
    private ProgressDialog progDialog = null;

    //自定义的适配器
    private SearchResultAdapterLL searchResultAdapter;

    private AutoCompleteTextView searchText;// 输入搜索关键字
    private ListView listView;

    /**
     * Backing list reused across searches; updateListview empties and refills it and then hands it
     * to the adapter.
     */
    private List<PoiItem> resultData;

    /**
     * 根据新的数据来更新ListView
     * @param dataList 最新的数据
     */
    private void updateListview(List<PoiItem> dataList){
        // Clearing before addAll makes a new search replace the old rows instead of appending to
        // them; notifyDataSetChanged makes the ListView redraw.
        resultData.clear();
        resultData.addAll(dataList);
        searchResultAdapter.setData(resultData);
        searchResultAdapter.notifyDataSetChanged();
    }

    /**
     * 开始进行poi搜索
     *
     */
    public void doSearchQuery() {
        // 设置每页最多返回多少条poiitem
        // 构造PoiSearch对象，并设置监听
        query = new PoiSearch.Query(searchKey, "");
        // The empty second argument to Query sets no POI type filter. A fresh Query and PoiSearch
        // are built on every call, so each keystroke starts its own request, and its result
        // arrives later in onPoiSearched.
        query.setPageSize(50);//每页最多返回的POI数据
        query.setPageNum(currentPage);//当前页数
        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();     //异步搜索

    }

    //POI回调
    @Override
    public void onPoiSearched(PoiResult poiResult, int rCode) {
        // 解析result获取POI信息,显示在列表里面
        if (poiResult != null ) {
            // rCode is not checked. A null result or an empty or null POI list only shows a toast
            // and leaves the current rows in place; the two toasts differ by the trailing dashes.
            poiItems = poiResult.getPois();
            if (poiItems != null && poiItems.size() > 0) {
                Logger.logMessage("666" + poiItems.size());
                updateListview(poiItems);
            } else {
                Toast.makeText(this, "无搜索结果", Toast.LENGTH_SHORT).show();
            }

        } else {
            Toast.makeText(this, "无搜索结果--", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int rCode) {

    }

    /**
     * Must run after setContentView because it looks up the list and keyword views; onCreate calls
     * it right after the title bar setup.
     */
    public void init() {

        listView= (ListView) findViewById(R.id.listview);
        searchResultAdapter = new SearchResultAdapterLL(this);
        listView.setAdapter(searchResultAdapter);
        listView.setOnItemClickListener(onItemClickListener);
        // 初始化AutoCompleteTextView
        searchText = (AutoCompleteTextView) findViewById(R.id.keyWord);
        searchText.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

                // Fires on every character change. The trimmed text becomes the shared search key,
                // so whitespace-only input such as "  " trims to length 0 and starts no search.
                searchKey = s.toString().trim();
                if (searchKey.length() > 0) doSearchQuery();

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titlebar_menuBack:
                finish();
                break;

            default:
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.of(this).apply();
        setContentView(R.layout.activity_search);

        titlebar_titleTv = (TextView) findViewById(R.id.titlebar_titleTv);
        titlebar_titleTv.setText("定位列表");
        titlebar_menuBack = (ImageView) findViewById(R.id.titlebar_menuBack);
        titlebar_backTv = (TextView) findViewById(R.id.titlebar_backTv);
        titlebar_backTv.setVisibility(View.GONE);
        titlebar_menuTv = (TextView) findViewById(R.id.titlebar_menuTv);
        titlebar_menuTv.setVisibility(View.GONE);

        titlebar_menuBack.setVisibility(View.VISIBLE);
        titlebar_menuBack.setOnClickListener(this);

        init();
        // Must exist before the first onPoiSearched call. That call can only follow a user edit,
        // so creating the list after init is still early enough.
        resultData=new ArrayList<>();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Umeng page timing: it ends here and starts in onResume, using the simple class name as
        // the page name both times.
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getSimpleName());

    }

    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            // The adapter's row at the tapped position is a PoiItem; its LatLonPoint is converted
            // to a maps LatLng so it can travel as an intent extra.
            PoiItem poiItem= (PoiItem) searchResultAdapter.getItem(position);
            LatLng latLng = new LatLng(poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint().getLongitude());
            Intent intent = new Intent();
            intent.putExtra("curLatlng", latLng);
            // The address is city, district, snippet and title joined with no separator, e.g. "A市"
            // + "B区" + "C路1号" + "D小区" gives "A市B区C路1号D小区".
            intent.putExtra("搜索地址",poiItem.getCityName()+poiItem.getAdName()+poiItem.getSnippet()+poiItem.getTitle() );
            // RESULT_OK carries both extras back to the caller's onActivityResult, and finish
            // closes the search screen.
            setResult(RESULT_OK, intent);
            finish();
        }
    };
}
