/*
 * Shows one travel agency: its name, address, description and distance from the user in header
 * views, and its routes in a list. Two independent requests feed the same adapter. One fetches the
 * agency details and the other fetches its route list, and the adapter receives each through its
 * own setter and redraws after each. Both requests send the agency id that initView reads from the
 * intent.
 */
package com.melmelix.client.view.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.melmelix.client.R;
import com.melmelix.client.adapter.TravealAnencyInfoRecycleAdapter;
import com.melmelix.client.base.BaseActivity;
import com.melmelix.client.bean.RouteBean;
import com.melmelix.client.bean.TravelBean;
import com.melmelix.client.databinding.TravelAgencyInfoBinding;
import com.melmelix.client.util.ApiClient;
import com.melmelix.client.util2.CityLocationUtils;
import com.melmelix.client.util2.JsonUtils;
import com.melmelix.client.util2.MapDistanceUtils;
import com.melmelix.client.util2.StatusBarUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class TravealAnencyInfoActivity extends BaseActivity {
    TravelAgencyInfoBinding binding;
    String mTravelId;
    TravelBean mTravelBean;
    private TravealAnencyInfoRecycleAdapter mAdapter;
    ArrayList<RouteBean>mRouteList=new ArrayList<>();
   /**
    * Never changed in this class, so only the first page of routes is requested.
    */
   private int  page=1;
    @Override
    protected void initData() {
         // Both calls send mTravelId, which initView sets, so initView must have run first. The
         // two responses can arrive in either order.
         getTravealAnencyInfo();
         getTravealPlaylist();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding= DataBindingUtil.setContentView(context,R.layout.activity_travel_agency_info);
        StatusBarUtils.of(context).apply();
        binding.titleBar.setActivity(context);
        binding.titleBar.setMenuBackVisibility(false);
        binding.titleBar.setMenuTvVisibility(false,"");
        // If this extra is missing, mTravelId stays null and both requests send null.
        mTravelId=getIntent().getStringExtra("travel_id");
        mAdapter=new TravealAnencyInfoRecycleAdapter(context);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.travelRecyclerView.setLayoutManager(linearLayoutManager);
        binding.travelRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void onClick(View v) {

    }
    public void getTravealAnencyInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("service", "Client_TravelAgent.getInfo");
        map.put("travel_id", mTravelId);
        ApiClient.request(context, true, map, new ApiClient.ObjectCallback() {
            @Override
            public void doSuccess(JSONObject object) {
                // The whole response object maps onto TravelBean. The header texts below and the
                // adapter both read from this one bean.
                mTravelBean = JsonUtils.getGson().fromJson(object.toString(), TravelBean.class);
                mAdapter.setTraverlbean(mTravelBean);
                mAdapter.notifyDataSetChanged();
                binding.nameInfo.setText(mTravelBean.getTravel_name());
                binding.travelAddressInfo.setText(mTravelBean.getTravel_adress());
                binding.introductionInfo.setText(mTravelBean.getTravel_desc());
                // The stored user position and the agency position go to calculateDistance as
                // longitude-latitude pairs. The result is divided by 1000 and shown with one
                // decimal and a km suffix, so 2345 becomes "距离您2.3km". Only the latitude is
                // checked for emptiness.
                String latit = CityLocationUtils.getLatitude(context), longit = CityLocationUtils.getLongitude(context);
                // Without a kept location of the user there is no distance to show.
                binding.distanceInfo.setText(latit.isEmpty() ? "" : "距离您" + String.format("%.1f", MapDistanceUtils.calculateDistance(new LngLat(Double.valueOf(longit), Double.valueOf(latit)),
                        new LngLat(Double.valueOf(mTravelBean.travel_lontitue), Double.valueOf(mTravelBean.travel_latitue))) / 1000) + "km");

            }

            // Failures are ignored, so the header views stay as they were.
            @Override
            public void doFailure(String exception) {

            }
        });
    }
    public void getTravealPlaylist() {
        Map map = new HashMap();
        map.put("service", "Client_TravelAgent.playList");
        map.put("travel_id",mTravelId);
        map.put("page", "" + page);
        ApiClient.request(context, true, map, new ApiClient.ArrayCallback() {
            @Override
            public void doSuccess(JSONArray array) {
                // Each success replaces the route list, and nothing is appended across pages.
                mRouteList = JsonUtils.getGson().fromJson(array.toString(), new TypeToken<ArrayList<RouteBean>>() {
                }.getType());
                mAdapter.setRoutebean(mRouteList);
                mAdapter.notifyDataSetChanged();
            }

            // Failures are ignored, leaving the route list as it was.
            @Override
            public void doFailure(String exception) {

            }
        });
    }
}
