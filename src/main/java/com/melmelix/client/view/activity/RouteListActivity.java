/*
 * Shows the curated route list. initView sets the title and attaches RouteRecycleAdapter to a
 * two-column staggered grid. initData then requests the list once and hands the parsed banner and
 * the new, hot and more route lists to that adapter.
 */
package com.melmelix.client.view.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.melmelix.client.R;
import com.melmelix.client.adapter.RouteRecycleAdapter;
import com.melmelix.client.util.ApiClient;
import com.melmelix.client.base.BaseActivity;
import com.melmelix.client.bean.RouteGoodBean;
import com.melmelix.client.databinding.GuideListBinding;
import com.melmelix.client.util2.JsonUtils;
import com.melmelix.client.util2.StatusBarUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class RouteListActivity extends BaseActivity {
    GuideListBinding binding;
    /**
     * Sent as a string in the request; nothing in this class changes it, so only page 1 is
     * requested.
     */
    int page = 1;
    RouteRecycleAdapter mGuideAdpter;
    RouteGoodBean mRouteGoodBean;

    @Override
    protected void initData() {
        getSameCityGuideList();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_guide_list);
        StatusBarUtils.of(this).apply();
        binding.titleBar.setActivity(context);
        binding.titleBar.setBackIv(true);
        binding.titleBar.setMenuTvVisibility(false, "");
        binding.titleBar.setTitleText("精选线路");
        mGuideAdpter = new RouteRecycleAdapter(this);
        binding.guideRecycler.setAdapter(mGuideAdpter);//设置Adapter
        // Two spans laid out vertically, so items fill two columns of uneven height.
        binding.guideRecycler.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));//设置layoutManager
    }

    /**
     * 获取精选线路列表
     */
    public void getSameCityGuideList() {
        Map<String, String> params = new HashMap<>();
        params.put("page", page + "");
        params.put("service", "Client_Select.getSysList");
        ApiClient.request(context, true, params, new ApiClient.ObjectCallback() {
            @Override
            public void doFailure(String msg) {

            }

            @Override
            public void doSuccess(JSONObject jsonObject) {
                // The whole response is parsed into RouteGoodBean, whose getters feed the four
                // adapter sections below.
                mRouteGoodBean = JsonUtils.getGson().fromJson(jsonObject.toString(), RouteGoodBean.class);
                //轮播条
                mGuideAdpter.setAdverts(mRouteGoodBean.getBanner());
                //最新线路
                mGuideAdpter.setNewSkillerbean(mRouteGoodBean.getNewlist());
                //热销线路
                mGuideAdpter.setHotSkillerebean(mRouteGoodBean.getHotlist());
                //更多线路
                mGuideAdpter.setGoodSkillerbean(mRouteGoodBean.getMorelist());
                // One refresh after all four setters, so the grid redraws once with every section
                // in place.
                mGuideAdpter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected void setListener() {

    }

}
