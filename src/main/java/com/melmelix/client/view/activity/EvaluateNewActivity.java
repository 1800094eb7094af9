/*
 * Shows a paged list of mail messages from the Client_Mail.getMailListNew service with mail_type
 * 5, using the same layout and adapter type as the discount message screen. initData and the
 * pull-to-refresh callbacks call getData. getData chooses page 1 or the next page and calls
 * loadByPage, which appends each non-empty page to cacheList and passes it to the adapter. State
 * shared between calls is held in currentPage, hasMorePage, loadingData and lastPageSize;
 * load-more continues only while the last page held exactly 10 items.
 */
package com.melmelix.client.view.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.melmelix.client.R;
import com.melmelix.client.adapter.DiscountsNewAdapter;
import com.melmelix.client.util.ApiClient;
import com.melmelix.client.base.BaseActivity;
import com.melmelix.client.bean.SystemNewBean;
import com.melmelix.client.databinding.ActivitySystemNewBinding;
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

public class EvaluateNewActivity extends BaseActivity implements PullToRefreshLayout.OnRefreshListener {
    private DiscountsNewAdapter adapter;
    /**
     * Accumulates rows from every page since the last refresh; it is cleared on page 1 and grown
     * on each later non-empty page.
     */
    private List<SystemNewBean> cacheList;
    private ActivitySystemNewBinding binding;
    int currentPage = 1;
    boolean hasMorePage = false;
    /**
     * Guards against overlapping requests: loadByPage returns without doing anything while it is
     * true, and both callbacks reset it.
     */
    boolean loadingData = false;
    /**
     * Count of items parsed from the last successful response; 0 for an empty array.
     */
    private int lastPageSize;
    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBarUtils.of(this).apply();
        binding= DataBindingUtil.setContentView(this, R.layout.activity_system_new);
        binding.layoutTitlebar.titlebarMenuIcon.setVisibility(View.INVISIBLE);
        binding.layoutTitlebar.titlebarTitle.setText("评价互动消息");
        binding.layoutTitlebar.titlebarMenuTv.setVisibility(View.INVISIBLE);
        binding.layoutTitlebar.titlebarMenuBack.setVisibility(View.VISIBLE);
        binding.layoutTitlebar.titlebarMenuTv.setVisibility(View.INVISIBLE);
        binding.layoutTitlebar.titlebarMenuTv.setText("交易记录");
        cacheList = new ArrayList<>();
        // Built with no data; it first receives cacheList through setNewData once a non-empty page
        // arrives.
        adapter = new DiscountsNewAdapter(null);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        getData(true);
    }

    private void loadByPage(final int page) {
        // A load request made while one is pending is dropped rather than queued.
        if (!loadingData) {
            loadingData = true;
            Map<String, String> map = new HashMap<>();
            map.put("service", "Client_Mail.getMailListNew");
            map.put("page", page + "");
            map.put("mail_type", "5");
            ApiClient.request(this, true, map, new ApiClient.ArrayCallback() {
                @Override
               public void doFailure(String error) {
                    Logger.logMessage("www" + error.toString());
                    loadingData = false;
                }

                @Override
                public void doSuccess(JSONArray response) {
                    loadingData = false;
                    if (!StringUtils.isBlank(response.toString())) {
                        // currentPage only changes here, on a non-blank reply, so a failed
                        // load-more asks for the same page number next time.
                        currentPage = page;
                        hasMorePage = true;
                        // On page 1 the list is cleared and the adapter is only notified, not
                        // handed the list again; the list reaches the adapter through setNewData
                        // when a non-empty page comes in.
                        if (page == 1) {
                            cacheList.clear();
                            adapter.notifyDataSetChanged();
                        }
                        lastPageSize = JsonUtils.parseList(response.toString(), SystemNewBean.class).size();
                        // An empty later page keeps whatever is already on screen.
                        if (!response.toString().equals("[]")&&lastPageSize!=0) {
                            cacheList.addAll(JsonUtils.parseList(response.toString(), SystemNewBean.class));
                            adapter.setNewData(cacheList);
                        }
                    }
                }
            });
        }
    }

    public void getData(Boolean isRefresh) {
        if (isRefresh) {
            loadByPage(1);
        } else {
            // Example: a last page of 10 lets load-more request currentPage + 1, while a last page
            // of 6 stops all further page requests until a refresh.
            if (hasMorePage&&lastPageSize==10) {
                loadByPage(currentPage + 1);
            }
        }
    }

    @Override
    protected void setListener() {
        binding.pullToRefreshLayout.setOnRefreshListener(this);
        binding.layoutTitlebar.titlebarMenuBack.setOnClickListener(this);
        binding.recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {

                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titlebar_menuBack:
                finish();
                break;
        }
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // The pull indicator is finished immediately, without waiting for the request that getData
        // starts.
        adapter.notifyDataSetChanged();
        pullToRefreshLayout.refreshFinish(0);
        getData(true);
        Logger.logMessage("wo diao yong l");
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        adapter.notifyDataSetChanged();
        pullToRefreshLayout.refreshFinish(0);
        getData(false);
        Logger.logMessage("wo diao yong ll");
    }
}
