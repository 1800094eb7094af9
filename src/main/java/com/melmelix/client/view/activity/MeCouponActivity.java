/*
 * Shows the member's coupons from Client_Wallet.getCoupon in a list that grows one page at a time.
 * initView builds the binding and the adapter, and initData asks for page 1. Pull-to-refresh asks
 * for page 1 again, and load-more asks for the page after the last one that loaded. Every answer
 * is merged into the one coupons list, which then becomes the adapter's data.
 */
package com.melmelix.client.view.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.melmelix.client.R;
import com.melmelix.client.adapter.MeCouponAdapter;
import com.melmelix.client.base.BaseActivity;
import com.melmelix.client.bean.MeCouponBean;
import com.melmelix.client.databinding.ActivityMecouponBinding;
import com.melmelix.client.util.ApiClient;
import com.melmelix.client.util2.JsonUtils;
import com.melmelix.client.util2.StatusBarUtils;
import com.melmelix.client.util2.ToastUtils;
import com.melmelix.client.view.pultorefresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

/**
 * 代金券: the member's coupons, a page at a time.
 */
public class MeCouponActivity extends BaseActivity implements PullToRefreshLayout.OnRefreshListener {

    private ActivityMecouponBinding binding;
    private MeCouponAdapter adapter;
    private List<MeCouponBean> coupons = new ArrayList<>();
    /**
     * Last page that loaded. It is set only when a request succeeds, so a failed load-more asks
     * for the same page again next time.
     */
    private int page = 1;

    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBarUtils.of(this).apply();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_mecoupon);
        binding.titleBar.back.setVisibility(View.GONE);
        binding.titleBar.title.setText("代金券");
        binding.titleBar.menuBack.setVisibility(View.VISIBLE);
        // Starts with no data; the first answer supplies the list.
        adapter = new MeCouponAdapter(null);
        binding.refreshRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.refreshRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void setListener() {
        binding.titleBar.menuBack.setOnClickListener(this);
        binding.refreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void initData() {
        loadByPage(1);
    }

    private void loadByPage(final int page) {
        Map<String, String> params = new HashMap<>();
        params.put("service", "Client_Wallet.getCoupon");
        params.put("page", page + "");
        ApiClient.request(context, true, params, new ApiClient.ArrayCallback() {
            @Override
            public void doSuccess(JSONArray array) {
                // Example: with page 2 loaded, load-more sends page 3, and on success page becomes
                // 3 and the new rows are appended. A page-1 answer clears the list first, so a
                // refresh replaces the rows rather than doubling them.
                MeCouponActivity.this.page = page;
                if (page == 1) coupons.clear();
                coupons.addAll(JsonUtils.parseList(array.toString(), MeCouponBean.class));
                adapter.setNewData(coupons);
            }

            @Override
            public void doFailure(String error) {
                ToastUtils.showToast(context, error);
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
        // The pull is closed at once; the list changes later, when the request answers.
        pullToRefreshLayout.refreshFinish(0);
        loadByPage(1);
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        pullToRefreshLayout.loadmoreFinish(0);
        loadByPage(page + 1);
    }
}
