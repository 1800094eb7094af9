/*
 * Shows a two-column staggered grid of guides for the user's current city. initView builds the
 * layout and adapter. initData then runs one request, and the parsed response fills the adapter's
 * banner and three guide lists. Click and listener hooks are left empty.
 */
package com.melmelix.client.view.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.google.gson.Gson;
import com.melmelix.client.R;
import com.melmelix.client.adapter.GuideRecycleAdapter;
import com.melmelix.client.base.BaseActivity;
import com.melmelix.client.bean.GuideSameCityBean;
import com.melmelix.client.databinding.GuideListBinding;
import com.melmelix.client.util.ApiClient;
import com.melmelix.client.util2.CityLocationUtils;
import com.melmelix.client.util2.JsonUtils;
import com.melmelix.client.util2.Logger;
import com.melmelix.client.util2.StatusBarUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class GuideSameCityListActivity extends BaseActivity {
    GuideListBinding binding;
    int page = 1;
    GuideRecycleAdapter mGuideAdpter;
    GuideSameCityBean mGuideSameCityBean;
    /**
     * Sends the city id, page number, latitude, longitude and service name as string parameters.
     * Every value is converted to a string first, so page 1 goes out as "1". page is never changed
     * in this class, so only the first page is requested.
     */
    public void getSameCityGuideList() {
        Map<String, String> listParams = new HashMap<>();
        listParams.put("city_id", CityLocationUtils.getCityId(this));
        listParams.put("page", page + "");
        listParams.put("latitue", CityLocationUtils.getLatitude(this));
        listParams.put("lontitue", CityLocationUtils.getLongitude(this));
        listParams.put("service", "Client_Accompany.getnewlist");
        ApiClient.request(context, true, listParams, new ApiClient.ObjectCallback() {
            @Override
            public void doSuccess(JSONObject object) {
                // Parses the whole response into one bean and hands its four parts to the adapter.
                // Those parts are the banner, the news list, the fujin list and the youxuan list.
                // A failed request leaves the adapter empty because doFailure does nothing.
                Gson gson = JsonUtils.getGson();
                mGuideSameCityBean = gson.fromJson(object.toString(), GuideSameCityBean.class);
                mGuideAdpter.setAdverts(mGuideSameCityBean.getBanner());
                mGuideAdpter.setNewSkillerbean(mGuideSameCityBean.getNews());
                Logger.logWithTag("devuser","====="+mGuideSameCityBean.getNews());
                mGuideAdpter.setHotSkillerebean(mGuideSameCityBean.getFujin());
                Logger.logWithTag("devuser","====="+mGuideSameCityBean.getFujin());
                mGuideAdpter.setGoodSkillerbean(mGuideSameCityBean.getYouxuan());
            }

            @Override
            public void doFailure(String message) {

            }
        });
    }

    @Override
    protected void initData() {
        getSameCityGuideList();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
         binding = DataBindingUtil.setContentView(this, R.layout.activity_guide_list);
        StatusBarUtils.of(GuideSameCityListActivity.this).apply();
        binding.titleBar.setActivity(context);
        binding.titleBar.setBackIv(true);
        binding.titleBar.setMenuTvVisibility(false, "");
        // The adapter must exist before initData runs, because the success callback writes into
        // mGuideAdpter.
        mGuideAdpter = new GuideRecycleAdapter(this);
        binding.recyclerView.setAdapter(mGuideAdpter);
        // Two spans, laid out vertically, give two columns that scroll down the screen.
        binding.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2,
               StaggeredGridLayoutManager.VERTICAL));
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void onClick(View v) {

    }
}
