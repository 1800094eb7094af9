/*
 * Shows the paginated list of system mail (mail_type "0") with pull-to-refresh and load-more.
 * loadByPage fetches one page and appends it to cacheList, clearing the list first when the page
 * is 1. getData decides whether to reload from page 1 or ask for the next page, using currentPage,
 * hasMorePage and the size of the last page received. The loadingData flag keeps a second request
 * from starting while one is still in flight.
 */
package com.melmelix.client.view.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.melmelix.client.R;
import com.melmelix.client.adapter.DiscountsNewAdapter;
import com.melmelix.client.base.BaseActivity;
import com.melmelix.client.bean.SystemNewBean;
import com.melmelix.client.databinding.ActivitySystemNewBinding;
import com.melmelix.client.util.ApiClient;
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

public class SystemNewActivity extends BaseActivity implements PullToRefreshLayout.OnRefreshListener{
    private ActivitySystemNewBinding binding;
    private DiscountsNewAdapter adapter;
    /**
     * Accumulated items of every loaded page; the adapter is always reset to this list.
     */
    private List<SystemNewBean> cacheList;
    int currentPage = 1;
    /**
     * Set true by any non-blank response and never reset here, so whether more pages are fetched
     * in practice depends on lastPageSize.
     */
    boolean hasMorePage = false;//是否有下一页数据
    boolean loadingData = false;//避免重复加载数据
    /**
     * Item count of the most recently received page; only a full page of 10 allows loading the
     * next one.
     */
    private int lastPageSize;

    private void loadByPage(final int page) {
        // Calls made while a request is in flight are dropped, not queued, so a load-more gesture
        // during loading has no effect.
        if (!loadingData) {
            loadingData = true;
            Map<String, String> map = new HashMap<>();
            map.put("service", "Client_Mail.getMailListNew");
            map.put("page", page + "");
            map.put("mail_type", "0");
            ApiClient.requestArray(this, true, map, new ApiClient.ArrayCallback() {
                @Override
                public void doSuccess(JSONArray array) {
                    loadingData = false;
                    if (!StringUtils.isBlank(array.toString())) {
                        // currentPage only advances on a successful response, so after a failure
                        // the same next page is requested again.
                        currentPage = page;
                        hasMorePage = true;
                        if (page == 1) {
                            // A page-1 response clears the list only when it arrives, so old items
                            // stay visible during a refresh.
                            cacheList.clear();
                            adapter.setNewData(cacheList);
                        }
                        lastPageSize = JsonUtils.parseList(array.toString(), SystemNewBean.class).size();
                        // An empty page appends nothing but still sets lastPageSize to 0, which
                        // stops further load-more calls until a refresh.
                        if (array.toString().equals("[]") || lastPageSize == 0) {
                        } else {
                            cacheList.addAll(JsonUtils.parseList(array.toString(), SystemNewBean.class));
                            adapter.setNewData(cacheList);
                        }
                    }
                }

                @Override
                public void doFailure(String msg) {
                    Logger.logMessage("www" + msg.toString());
                    // The guard is released on failure too, otherwise no later load could start.
                    loadingData = false;
                }
            });
        }
    }

    public void getData(Boolean clear) {
        if (clear) {
            loadByPage(1);
        } else {
            // Asks for the next page only after a full page. Example: page 3 returned 7 items, so
            // lastPageSize is 7 and no page 4 request is made; with 10 items page 4 is fetched.
            if (hasMorePage && lastPageSize == 10) {
                loadByPage(currentPage + 1);
            }
        }
    }

    @Override
    protected void initData() {
        getData(true);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBarUtils.of(this).apply();
        binding= DataBindingUtil.setContentView(this,R.layout.activity_system_new);
        binding.layoutTitlebar.titlebarBack.setVisibility(View.INVISIBLE);//返回
        binding.layoutTitlebar.titlebarTitle.setText("系统消息");//标题
        binding.layoutTitlebar.titlebarMenuTv.setVisibility(View.INVISIBLE);//右侧title
        binding.layoutTitlebar.titlebarMenuBack.setVisibility(View.VISIBLE);
        binding.layoutTitlebar.titlebarMenuTv.setVisibility(View.INVISIBLE);
        binding.layoutTitlebar.titlebarMenuTv.setText("交易记录");
        cacheList = new ArrayList<>();
        adapter = new DiscountsNewAdapter(null);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.titlebar_menuBack:
                finish();
                break;
        }
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        adapter.notifyDataSetChanged();
        // The refresh indicator is closed right away instead of waiting for the request to finish.
        pullToRefreshLayout.refreshFinish(0);
        getData(false);
        Logger.logMessage("wo diao yong ll");
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        adapter.notifyDataSetChanged();
        pullToRefreshLayout.refreshFinish(0);
        // A pull-down always restarts from page 1, which also restores load-more after an empty or
        // short page.
        getData(true);
        Logger.logMessage("wo diao yong l");
    }

    @Override
    protected void setListener() {
        binding.pullToRefreshLayout.setOnRefreshListener(this);
        binding.layoutTitlebar.titlebarMenuBack.setOnClickListener(this);
    }
}
