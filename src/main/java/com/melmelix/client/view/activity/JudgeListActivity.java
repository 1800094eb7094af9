/*
 * Shows all reviews for the item whose good_id comes in the launching intent, loaded page by page
 * from the Find_Find.getPingjia service. The page field is shared by the refresh handlers and
 * getVisttorList. Pull-down resets it to 1 and pull-up increments it. Each response then either
 * replaces or extends pingjiaBeens, and the whole list is passed to PingjiaAdapter.
 */
package com.melmelix.client.view.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melmelix.client.R;
import com.melmelix.client.adapter.PingjiaAdapter;
import com.melmelix.client.util.ApiClient;
import com.melmelix.client.base.BaseActivity;
import com.melmelix.client.bean.PingjiaBean;
import com.melmelix.client.databinding.CommonRecycleViewBinding;
import com.melmelix.client.util2.JsonUtils;
import com.melmelix.client.util2.StatusBarUtils;
import com.melmelix.client.view.pultorefresh.PullToRefreshLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

public class JudgeListActivity extends BaseActivity implements PullToRefreshLayout.OnRefreshListener{

    CommonRecycleViewBinding binding;
    private PingjiaAdapter mPingjiaAdapter;
    ArrayList<PingjiaBean> pingjiaBeens;
    /**
     * This is the page sent with the next request. It starts at 1 and never drops below 1, because
     * the failure path only decrements it when it is above 1.
     */
    private int page =1;
    String good_id;

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(context, R.layout.activity_common_recycleview);
        StatusBarUtils.of(context).apply();
        binding.titleBar.setActivity(context);
        binding.titleBar.setBackIv(true);
        binding.titleBar.setMenuTvVisibility(false, "");
        binding.titleBar.setTitleText("全部评价");
        // good_id is read before any request is made. If the extra is missing, it is null and goes
        // into the request parameters as it is.
        good_id = getIntent().getStringExtra("good_id");
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        pingjiaBeens =new ArrayList<PingjiaBean>();
        mPingjiaAdapter = new PingjiaAdapter(context);
        binding.recyclerView.setAdapter(mPingjiaAdapter);
    }

    @Override
    protected void initData() {
        getVisttorList();
    }

    @Override
    protected void setListener() {
        binding.refreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // A pull-down always starts again at page 1, so its response replaces the list instead of
        // extending it.
        page=1;
        getVisttorList();
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // page is incremented before the request and rolled back in doFailure if the load fails.
        page++;
        getVisttorList();
    }
    private void getVisttorList() {
        Map<String, String> params = new HashMap<>();
        params.put("service", "Find_Find.getPingjia");
        params.put("id", good_id);
        params.put("page", page + "");
        ApiClient.requestArray(context, true, params, new ApiClient.ArrayCallback() {
            @Override
            public void doFailure(String error) {
                // isDownUp chooses which indicator to close: 1 closes the refresh indicator, 2
                // closes the load-more one, and any other value closes neither.
                if (binding.refreshLayout.isDownUp() == 1) {
                    binding.refreshLayout.refreshFinish(0);
                } else if (binding.refreshLayout.isDownUp() == 2) {
                    binding.refreshLayout.loadmoreFinish(0);
                    if (page > 1) {
                        page--;
                    }
                }
                Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void doSuccess(JSONArray result) {
                if (binding.refreshLayout.isDownUp() == 1) {
                    binding.refreshLayout.refreshFinish(0);
                } else if (binding.refreshLayout.isDownUp() == 2) {
                    binding.refreshLayout.loadmoreFinish(0);
                }
                Gson gson = JsonUtils.getGson();
                Type listType = new TypeToken<ArrayList<PingjiaBean>>() {
                }.getType();
                ArrayList<PingjiaBean> list = gson.fromJson(result.toString(), listType);
                    // On page 1, pingjiaBeens is replaced by the newly parsed list, so the clear
                    // before it only empties the old list object. Later pages append to whichever
                    // list is current at that point.
                    if (page == 1) {
                        pingjiaBeens.clear();
                        pingjiaBeens = list;
                    } else {
                        pingjiaBeens.addAll(list);
                    }
                    mPingjiaAdapter.setDataList(pingjiaBeens);
                mPingjiaAdapter.notifyDataSetChanged();
            }
        });
    }
}
