/*
 * Shows the user's wallet bill as a paged list with pull-to-refresh and load-more. getData picks
 * the page to fetch. loadByPage sends one request at a time and, on success, either rebuilds the
 * list for page 1 or appends the next page. currentPage, hasMorePage, lastPageSize and loadingData
 * are shared between calls and together decide whether another page may be requested.
 */
package com.melmelix.client.view.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.melmelix.client.R;
import com.melmelix.client.adapter.TransactionRecordAdapter;
import com.melmelix.client.base.BaseActivity;
import com.melmelix.client.bean.RecordBean;
import com.melmelix.client.databinding.TransactRecordBinding;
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

public class TransactionRecordActivity extends BaseActivity implements PullToRefreshLayout.OnRefreshListener {

    private TransactRecordBinding binding;
    private List<RecordBean> cacheList;
    private TransactionRecordAdapter adapter;
    /**
     * Record count of the last successful page. Load-more continues only while this equals 10.
     */
    private int lastPageSize;

    @Override
    protected void initData() {
        getData(true);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBarUtils.of(this).apply();
        binding= (TransactRecordBinding) DataBindingUtil.setContentView(this,R.layout.activity_transact_record);
        binding.layoutTitlebar.menuTv.setVisibility(View.INVISIBLE);
        binding.layoutTitlebar.titleText.setText("我的账单");
        binding.layoutTitlebar.menuIcon.setVisibility(View.INVISIBLE);
        binding.layoutTitlebar.menuBack.setVisibility(View.VISIBLE);
        binding.layoutTitlebar.menuIcon.setVisibility(View.INVISIBLE);
        // Created here before any request goes out, because doSuccess clears it and appends to it.
        cacheList=new ArrayList<>();
        adapter=new TransactionRecordAdapter(null);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    protected void setListener() {
        binding.refreshLayout.setOnRefreshListener(this);
        binding.layoutTitlebar.menuBack.setOnClickListener(this);
    }

    /**
     * Moves only on a successful response, so after a failure the next load-more asks for the same
     * page number again.
     */
    int currentPage = 1;
    boolean hasMorePage = false;
    boolean loadingData = false;

    private void loadByPage(final int page) {
        // The guard is set while a request is in flight. Further calls are dropped until success
        // or failure clears it, so pages cannot be requested twice at once.
        if (loadingData) {
            return;
        }
        loadingData = true;
        Map map = new HashMap();
        map.put("service", "Client_Wallet.getLogs");
        map.put("page", "" + page);
        ApiClient.request(this, true, map,
                new ApiClient.ArrayCallback() {
                    @Override
                    public void doSuccess(JSONArray array) {
                        loadingData = false;
                        if (StringUtils.isBlank(array.toString())){
                            return;
                        }
                        currentPage = page;
                        hasMorePage = true;
                        // Page 1 means a refresh, so the old records are cleared before the new
                        // page is added.
                        if (page == 1) {
                            cacheList.clear();
                            adapter.setNewData(cacheList);
                        }
                        lastPageSize = JsonUtils.parseList(array.toString(), RecordBean.class).size();
                        // An empty page updates lastPageSize to 0, which stops further load-more;
                        // an empty later page leaves the shown list as it was.
                        if (!array.toString().equals("[]") && lastPageSize != 0) {
                            cacheList.addAll(JsonUtils.parseList(array.toString(), RecordBean.class));
                            adapter.setNewData(cacheList);
                        }
                    }

                    @Override
                    public void doFailure(String exception) {
                        // Failure only logs and releases the guard. The shown list and the page
                        // counters stay unchanged.
                        Logger.logMessage("www" + exception.toString());
                        loadingData = false;
                    }
                });

    }

    //初始化进来的时候/手动去刷新
    public void getData(Boolean isFresh) {
        if (isFresh) {
            loadByPage(1);
        } else if (hasMorePage && lastPageSize == 10) {
            loadByPage(currentPage + 1);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The title bar's back view closes the screen.
            case R.id.titlebar_menuBack:
                finish();
                break;
        }
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // The refresh indicator closes at once; the list itself updates later, when the page 1
        // response arrives.
        adapter.notifyDataSetChanged();
        pullToRefreshLayout.refreshFinish(0);
        getData(true);
        Logger.logMessage("wo diao yong l");

    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // Load-more works the same way, and if a request is still in flight, loadByPage drops this
        // one.
        adapter.notifyDataSetChanged();
        pullToRefreshLayout.refreshFinish(0);
        getData(false);
        Logger.logMessage("wo diao yong ll");
    }
}
