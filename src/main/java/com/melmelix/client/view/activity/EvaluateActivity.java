/*
 * Shows the paged reviews for one item whose id comes from the intent extra "id", fetched from the
 * Client_Play.getplaypingjia service. initData and the pull-to-refresh callbacks go through
 * getData. getData asks loadByPage for page 1 on a refresh, or for the page after currentPage on
 * load-more. loadByPage appends each parsed page to cacheList and passes that list to the adapter.
 * The class also serves as a ScrollableHelper container and exposes its recycler view to an
 * enclosing scrollable layout.
 */
package com.melmelix.client.view.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.cpoopc.scrollablelayoutlib.ScrollableHelper;
import com.melmelix.client.R;
import com.melmelix.client.adapter.journeyadapter.EvaluateAdapter;
import com.melmelix.client.util.ApiClient;
import com.melmelix.client.base.BaseActivity;
import com.melmelix.client.bean.EvaluateBean;
import com.melmelix.client.databinding.EvaluateBinding;
import com.melmelix.client.util2.JsonUtils;
import com.melmelix.client.util2.Logger;
import com.melmelix.client.util2.StatusBarUtils;
import com.melmelix.client.util2.StringUtils;
import com.melmelix.client.view.pultorefresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class EvaluateActivity extends BaseActivity implements View.OnClickListener,ScrollableHelper.ScrollableContainer,PullToRefreshLayout.OnRefreshListener {
    private EvaluateBinding binding;
    private String playId = "";
    EvaluateAdapter adapter;
    /**
     * Gathers the reviews from every page loaded since the last refresh; it is created in
     * initView, before initData can start a request.
     */
    private List<EvaluateBean> cacheList;
    int currentPage = 1;
    boolean hasMorePage = false;
    boolean loadingData = false;
    /**
     * Size of the last successful page; it controls whether load-more may request another page.
     */
    private int lastPageSize;
    @Override
    public View getScrollableView() {
        // Returns null until initView has inflated the binding, so an earlier caller gets no view.
        return binding != null ? binding.refreshRecyclerView : null;
    }
    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBarUtils.of(this).apply();
        binding= DataBindingUtil.setContentView(this, R.layout.activity_evaluate);
        binding.titleBar.titlebarMenuIcon.setVisibility(View.INVISIBLE);
        binding.titleBar.titlebarTitle.setText("全部评价");
        binding.titleBar.titlebarMenuTv.setVisibility(View.INVISIBLE);
        binding.titleBar.titlebarMenuBack.setVisibility(View.VISIBLE);
        binding.titleBar.titlebarMenuTv.setVisibility(View.GONE);
        // Replaces the empty default and is null if the extra is absent; every page request sends
        // it as the id parameter.
        playId = getIntent().getStringExtra("id");
        binding.refreshRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new EvaluateAdapter(null);
        binding.refreshRecyclerView.setAdapter(adapter);
        // Draws the custom_divider drawable between rows instead of the default divider.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(context,R.drawable.custom_divider));
        binding.refreshRecyclerView.addItemDecoration(dividerItemDecoration);
        cacheList = new ArrayList<>();
    }

    @Override
    protected void initData() {
        getData(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.titlebar_menuBack://返回按钮
                finish();
                break;

        }
    }

    @Override
    protected void setListener() {
        binding.titleBar.titlebarMenuBack.setOnClickListener(this);
        binding.refreshLayout.setOnRefreshListener(this);
    }

    private void loadByPage(final int page) {
        // While one request is in flight, further calls do nothing. Both callbacks clear the flag,
        // so a failure does not lock paging.
        if (!loadingData) {
            loadingData = true;
            Map<String, String> map = new HashMap<>();
            map.put("service", "Client_Play.getplaypingjia");
            map.put("page", page + "");
            map.put("id", playId);
            ApiClient.request(context, true, map, new ApiClient.ArrayCallback() {
                @Override
               public void doFailure(String error) {
                    Logger.logMessage("www" + error.toString());
                    loadingData = false;
                }

                @Override
                public void doSuccess(JSONArray response) {
                    loadingData = false;
                    if (!StringUtils.isBlank(response.toString())) {
                        // Only a non-blank response moves currentPage, so a failed load-more
                        // retries the same page next time.
                        currentPage = page;
                        hasMorePage = true;
                        // A refresh clears any earlier pages.
                        if (page == 1) {
                            cacheList.clear();
                        }
                        lastPageSize = JsonUtils.parseList(response.toString(), EvaluateBean.class).size();
                        // Every page is appended and pushed to the adapter even when it is empty,
                        // so an empty refresh result leaves the list blank.
                        cacheList.addAll(JsonUtils.parseList(response.toString(), EvaluateBean.class));
                        adapter.setNewData(cacheList);
                    }
                }
            });
        }
    }

    public void getData(Boolean isRefresh) {
        if (isRefresh) {
            loadByPage(1);
        } else {
            // Only a full page of 10 on the last load allows another request. Example: after pages
            // of 10 and then 4 items, load-more does nothing. The next page number comes from the
            // last page that succeeded.
            if (hasMorePage&&lastPageSize==10) {
                loadByPage(currentPage + 1);
            }
        }
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        adapter.notifyDataSetChanged();
        // The refresh indicator is closed before the data request runs, not when it answers.
        pullToRefreshLayout.refreshFinish(0);
        getData(true);
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        adapter.notifyDataSetChanged();
        pullToRefreshLayout.refreshFinish(0);
        getData(false);
    }
}
