/*
 * Shows the play list of one member, fetched from the server in a single request and displayed in
 * a vertical list. The member id comes from the launching intent. The list starts empty until the
 * response replaces its data.
 */
package com.melmelix.client.view.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.melmelix.client.R;
import com.melmelix.client.adapter.journeyadapter.AllGuideTravelAdapter;
import com.melmelix.client.base.BaseActivity;
import com.melmelix.client.bean.GuideTravelBean;
import com.melmelix.client.databinding.GuidePlayListBinding;
import com.melmelix.client.util.ApiClient;
import com.melmelix.client.util2.JsonUtils;
import com.melmelix.client.util2.StatusBarUtils;
import com.melmelix.client.view.view.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class TaGuidePlayActivity extends BaseActivity {
    private GuidePlayListBinding binding;
    private String filter_member_id;
    private LinearLayoutManager linearLayoutManager;
    private AllGuideTravelAdapter adapter;
    private List<GuideTravelBean> cacheList;

    @Override
    protected void initData() {
        // The member id arrives under the "focus_id" extra. If that extra is missing, this is null
        // and goes into the request map as null.
        filter_member_id = getIntent().getStringExtra("focus_id");
        // Only the first page is ever requested; no load-more path exists in this class.
        loadByPage(1);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding = (GuidePlayListBinding) DataBindingUtil.setContentView(context,R.layout.activity_guide_play_list);
        StatusBarUtils.of(context).apply();
        binding.titleBar.setActivity(this);
        binding.titleBar.setBackIv(true);
        binding.titleBar.setMenuTvVisibility(false, "");
        linearLayoutManager=new LinearLayoutManager(context);
        binding.guideRecycler.setLayoutManager(linearLayoutManager);
        binding.guideRecycler.addItemDecoration(new SpaceItemDecoration(10,30));
        // The adapter starts with no data; doSuccess fills it later.
        adapter=new AllGuideTravelAdapter(null);
        binding.guideRecycler.setAdapter(adapter);
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void onClick(View v) {

    }
    private void loadByPage(final int page) {
        // Reset before each request and then replaced by the parsed response, so it never
        // accumulates pages.
        cacheList = new ArrayList<>();
        Map map = new HashMap();
        map.put("service", "Client_Select.Playlist");
        map.put("page", "" + page);
        map.put("filter_member_id",filter_member_id);
        ApiClient.request(context, true, map,
                new ApiClient.ArrayCallback() {
                    @Override
                    public void doSuccess(JSONArray array) {
                        // The TypeToken keeps the element type for Gson, so each JSON item becomes
                        // a GuideTravelBean.
                        cacheList = JsonUtils.getGson().fromJson(array.toString(), new TypeToken<ArrayList<GuideTravelBean>>() {
                        }.getType());
                        adapter.setNewData(cacheList);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void doFailure(String exception) {

                    }
                });
    }
}
