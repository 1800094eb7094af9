/*
 * Lets the user pick a city from a sorted list and returns it to the caller as "addressStr" and
 * "cityId" extras with RESULT_OK. initView binds the views. setLinstener wires typing to the
 * adapter's filter and row taps to the result. initData creates the adapter on an empty list, then
 * loads cities from the "citys" cache or from the server. The same result can also come from
 * matching the displayed current city, and the sidebar jumps to the first city whose getArea_shou
 * value equals the touched letter.
 */
package com.melmelix.client.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melmelix.client.Common.CommonMethod;
import com.melmelix.client.Common.CommonRequest;
import com.melmelix.client.Common.CommonShare;
import com.melmelix.client.R;
import com.melmelix.client.adapter.CommonCityListViewAdapter;
import com.melmelix.client.adapter.ListViewBaseAdapter;
import com.melmelix.client.bean.CityBean;
import com.melmelix.client.preference.JsonPreference;
import com.melmelix.client.util.GsonUtils;
import com.melmelix.client.util.LogUtil;
import com.melmelix.client.view.QuickSearchSideBar;
import com.melmelix.client.view.weight.TitleBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

/**
 * 城市选择界面
 */
public class CitySelectActivity extends NoTitleBaseActivity implements
        CommonCityListViewAdapter.AdapterListener{

    private ListView listView;
    private ImageView dingweiIv;
    private TextView dingweiTv, showTv, currentCityTv;
    private EditText cityEt;
    private CommonCityListViewAdapter commonAdapter;
    private QuickSearchSideBar quickSearchSideBar;
    private int type = 1;
    /**
     * Backing list for the sidebar scan and the current-city match; each load in getCityList
     * replaces it wholesale and hands it to the adapter through setDatas.
     */
    private List<CityBean> citybeanList;
    View rltCurrentLocation;

    @Override
    void initView(Bundle savedInstanceState) {
        setContentView(R.layout.popupwindow_addresssearch);
        TitleBar addressSearchTitleBar = (TitleBar) findViewById(R.id.addressSearch_titleBar);
        addressSearchTitleBar.setActivity(activity);

        listView = (ListView) findViewById(R.id.searchAndPublishRv);
        cityEt = (EditText) findViewById(R.id.searchAndPublish_cityEt);
        currentCityTv = (TextView) findViewById(R.id.searchAndPublish_currentCityTv);
        showTv = (TextView) findViewById(R.id.searchAndPublish_showTv);
        quickSearchSideBar = (QuickSearchSideBar) findViewById(R.id.searchAndPublishQssb);
        quickSearchSideBar.setTextView(showTv);
        dingweiIv = (ImageView) findViewById(R.id.searchAndPublish_dingweiIv);
        dingweiTv = (TextView) findViewById(R.id.searchAndPublish_dingweiTv);
        rltCurrentLocation = findViewById(R.id.rlt_current_location);
    }

    @Override
    void setLinstener() {
        dingweiIv.setOnClickListener(this);
        dingweiTv.setOnClickListener(this);
        // Tapping the current-location row runs findCurrentCityId rather than closing the screen.
        rltCurrentLocation.setOnClickListener(this);
        cityEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit reruns the adapter's Filter on the full text; commonAdapter is only
                // assigned in initData, so it must exist before the user can type.
                commonAdapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads from the adapter's list, the same one initItemData renders from, so the
                // tapped position matches the row drawn at that position.
                String addressStr = commonAdapter.getListcity().get(position).getArea_name();
                String cityId = commonAdapter.getListcity().get(position).getArea_id();
                // Only type 3 also stores the chosen name through CommonShare; other types just
                // return the result.
                if (type == 3) {
                    CommonShare.saveCity(activity, addressStr);
                }
                // The same two extra keys are used by findCurrentCityId, so callers handle a
                // tapped row and a matched current city alike.
                Intent intent = new Intent();
                intent.putExtra("addressStr", addressStr);
                intent.putExtra("cityId", cityId);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    void initData() {
        // A missing "type" extra yields 0, replacing the field's initial 1.
        type = getIntent().getIntExtra("type", 0);
        quickSearchSideBar
                .setOnTouchingLetterChangedListener(new QuickSearchSideBar.OnTouchingLetterChangedListener() {
                    @Override
                    public void onTouchingLetterChanged(String s) {
                        // 该字母首次出现的位置
                        for (int i = 0; i < citybeanList.size(); i++) {

                            LogUtil.t(citybeanList.get(i).getArea_shou()+","+s);
                            // Linear scan: for getArea_shou values A, B, B, C and a touch on "B",
                            // index 1 is selected and the loop stops; a letter with no match
                            // leaves the list where it is. The index is into citybeanList, so it
                            // lines up with the list view only while the adapter shows that same
                            // order.
                            if (citybeanList.get(i).getArea_shou()
                                    .equals(s)) {

                                listView.setSelection(i);
                                break;

                            }
                        }
                    }
                });

        // The adapter is attached to an empty list so the view exists before data arrives;
        // getCityList later replaces the contents.
        citybeanList = new ArrayList<CityBean>();
        Collections.sort(citybeanList);
        commonAdapter = new CommonCityListViewAdapter(activity, this, citybeanList);
        listView.setAdapter(commonAdapter);
        currentCityTv.setText(CommonShare.getCity(activity));
        getCityList();
    }

    /**
     * Prefers the JSON stored under "citys" in JsonPreference and only calls the
     * "Public_City.getlist" service when none exists. Both branches parse to a List<CityBean>,
     * sort it by CityBean's natural order and pass it to the adapter; the network branch does not
     * write the cache here.
     */
    private void getCityList() {
        if (JsonPreference.isExistData("citys")) {
            citybeanList = GsonUtils.getGsonInstance().fromJson(
                    JsonPreference.extractData("citys"),
                    new TypeToken<List<CityBean>>() {
                    }.getType());
            Collections.sort(citybeanList);
            commonAdapter.setDatas(citybeanList);
        } else {
            Map<String, String> mapRegister = new HashMap<String, String>();
            mapRegister.put("service", "Public_City.getlist");
            CommonRequest.getJsonArrayDatas(activity, true, mapRegister,
                    new CommonRequest.JsonArrayCallBack() {
                        @Override
                        public void doSomeThing(JSONArray jsonArray) {
                            LogUtil.t("jsonObject：" + jsonArray);
                            // Runs when the request delivers its array; until then the list stays
                            // empty, so the sidebar and the current-city match find nothing.
                            citybeanList = new Gson().fromJson(jsonArray
                                            .toString(),
                                    new TypeToken<List<CityBean>>() {
                                    }.getType());
                            Collections.sort(citybeanList);
                            commonAdapter.setDatas(citybeanList);
                        }
                    });
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.searchAndPublish_dingweiTv:
                // Finishing without setResult gives the caller the default RESULT_CANCELED.
                finish();
                break;
            case R.id.rlt_current_location:
                findCurrentCityId();
                break;
            case R.id.searchAndPublish_dingweiIv:
                // After returning from AddressSelectActivity, onResume shows whatever city
                // CommonShare then holds.
                CommonMethod.jumpActivity(activity, AddressSelectActivity.class, 0);
                break;
        }
    }

    /**
     * Matches by substring: a current-city text "North Springfield" matches a city named
     * "Springfield". While the list is empty, the text is blank, or no city name is contained in
     * the text, nothing happens and the screen stays open.
     */
    private void findCurrentCityId() {
        if (citybeanList != null && citybeanList.size() > 0) {
            if (!TextUtils.isEmpty(currentCityTv.getText().toString())) {
                for (CityBean citybean : citybeanList) {
                    // 只要有这座城市，就执行
                    if (currentCityTv.getText().toString().contains(citybean.getArea_name())) {
                        Intent intent = new Intent();
                        intent.putExtra("addressStr", citybean.getArea_name());
                        intent.putExtra("cityId", citybean.getArea_id());
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
            }
        }
    }


    @Override
    public boolean getCache() {
        return true;
    }

    @Override
    public int getItemLayoutId() {
        // Row layout for each city; initViewHolder looks up spanerName in it once per view, and
        // initItemData fills that TextView for each position.
        return R.layout.item_hotcity;
    }

    @Override
    public void initViewHolder(ListViewBaseAdapter.ViewHolder vh, View view) {
        vh.nameTv = (TextView) view.findViewById(R.id.spanerName);
    }

    @Override
    public void initItemData(ListViewBaseAdapter.ViewHolder vh, View view, int position) {
        vh.nameTv.setText(commonAdapter.getListcity().get(position).getArea_name());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes on every return to this screen, so a city saved elsewhere in the meantime
        // appears.
        currentCityTv.setText(CommonShare.getCity(activity) + "");
    }
}
