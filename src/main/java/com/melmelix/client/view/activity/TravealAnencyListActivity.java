/*
 * Lists all travel agencies from one server request in a vertical list. The adapter starts empty
 * and receives the parsed list when the response arrives. This class sends no paging or filter
 * parameters and handles no clicks.
 */
package com.melmelix.client.view.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.melmelix.client.R;
import com.melmelix.client.adapter.TravelAdapter;
import com.melmelix.client.base.BaseActivity;
import com.melmelix.client.bean.TravelBean;
import com.melmelix.client.databinding.RecycleviewBinding;
import com.melmelix.client.util.ApiClient;
import com.melmelix.client.util2.JsonUtils;
import com.melmelix.client.util2.StatusBarUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class TravealAnencyListActivity extends BaseActivity {
    RecycleviewBinding binding;
    /**
     * Starts as an empty list in initView, and each successful response replaces it rather than
     * appending.
     */
    List<TravelBean>mTravelList;
    private TravelAdapter mTravelAdapter;
    @Override
    protected void initData() {
        getTravealAnencyListInfo();
    }
    @Override
    protected void initView(Bundle savedInstanceState) {
        binding= DataBindingUtil.setContentView(this,R.layout.activity_recycleview);
        StatusBarUtils.of(this).apply();
        binding.titleBar.setActivity(this);
        binding.titleBar.setBackIv(true);
        binding.titleBar.setMenuTvVisibility(false, "");
        mTravelList=new ArrayList<>();
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        mTravelAdapter=new TravelAdapter(context);
        binding.recyclerView.setAdapter(mTravelAdapter);
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void onClick(View v) {

    }
    public void getTravealAnencyListInfo() {
        Map<String, String> map = new HashMap<>();
        // Only the service name is sent, so the whole agency list comes back in one response.
        map.put("service", "Client_Select.travelAgentList");
        ApiClient.request(context, true, map, new ApiClient.ArrayCallback() {
            @Override
            public void doSuccess(JSONArray array) {
                // The TypeToken keeps the element type for Gson, so each JSON item becomes a
                // TravelBean.
                mTravelList= JsonUtils.getGson().fromJson(array.toString(), new TypeToken<ArrayList<TravelBean>>() {
                }.getType());
                mTravelAdapter.setData(mTravelList);
                mTravelAdapter.notifyDataSetChanged();
            }

            // Failures are ignored, and the list stays empty.
            @Override
            public void doFailure(String exception) {

            }
        });
    }
}
