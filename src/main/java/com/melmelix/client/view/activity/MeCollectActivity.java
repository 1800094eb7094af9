/*
 * Loads the user's collections page by page from the server into collects, which the adapter
 * displays, and refreshes the view by notifying the adapter after each change. Page 1 replaces the
 * list and later pages are appended; page advances only after a page has loaded. Tapping a row
 * opens a route or goods detail screen according to the item's type, and delete asks the server
 * first and removes the row only once it agrees.
 */
package com.melmelix.client.view.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.melmelix.client.R;
import com.melmelix.client.adapter.MyAdapter;
import com.melmelix.client.base.BaseActivity;
import com.melmelix.client.bean.MeCollectBean;
import com.melmelix.client.databinding.ActivityMecollectBinding;
import com.melmelix.client.model.UserActionApi;
import com.melmelix.client.util.ApiClient;
import com.melmelix.client.util2.JsonUtils;
import com.melmelix.client.util2.StatusBarUtils;
import com.melmelix.client.util2.ToastUtils;
import com.melmelix.client.view.pultorefresh.PullToRefreshLayout;
import com.melmelix.client.view.view.OnItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

/**
 * 我的收藏: collected routes ("yw") and goods ("sp"); a row opens its item, and its delete button
 * removes it from the collection.
 */
public class MeCollectActivity extends BaseActivity implements PullToRefreshLayout.OnRefreshListener {

    private ActivityMecollectBinding binding;
    private MyAdapter adapter;
    private List<MeCollectBean> collects = new ArrayList<>();
    /**
     * The last page loaded successfully; onLoadMore asks for the page after it.
     */
    private int page = 1;

    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBarUtils.of(this).apply();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_mecollect);
        // The plain back control is hidden and the menu-side one shown; onClick closes the screen
        // from that one.
        binding.titleBar.back.setVisibility(View.GONE);
        binding.titleBar.title.setText("我的收藏");
        binding.titleBar.menuBack.setVisibility(View.VISIBLE);
        adapter = new MyAdapter(context, collects);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    protected void setListener() {
        binding.titleBar.menuBack.setOnClickListener(this);
        binding.refreshLayout.setOnRefreshListener(this);
        binding.recyclerView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                // With no collections the adapter shows one empty row, which opens nothing.
                if (postion >= collects.size()) return;
                MeCollectBean collect = collects.get(postion);
                Intent intent;
                // Only the route type code opens the route screen; every other type, including a
                // null or unknown one, opens goods details.
                if (UserActionApi.ywCode.equals(collect.getType())) {
                    intent = new Intent(context, RouteInfoActivity.class);
                    intent.putExtra("play_id", collect.getId());
                } else {
                    intent = new Intent(context, GoodInfoActivity.class);
                    intent.putExtra("goods_id", collect.getId());
                }
                startActivity(intent);
            }

            @Override
            public void onDeleteClick(final int postion) {
                if (postion >= collects.size()) return;
                MeCollectBean collect = collects.get(postion);
                UserActionApi.deleteCollect(context, collect.getType(), collect.getId(), new UserActionApi.ActionCallback() {
                    @Override
                    public void doSuccess(String message) {
                        // The row leaves only after the server confirms; on failure the list stays
                        // as it was and nothing is shown.
                        adapter.removeItem(postion);
                    }

                    @Override
                    public void doFailure(String message) {
                    }
                });
            }
        });
    }

    @Override
    protected void initData() {
        // The first load always asks for page 1, which also clears whatever the list held.
        loadByPage(1);
    }

    private void loadByPage(final int page) {
        Map<String, String> params = new HashMap<>();
        params.put("service", "Client_Collect.getList");
        params.put("page", page + "");
        ApiClient.request(context, true, params, new ApiClient.ArrayCallback() {
            @Override
            public void doSuccess(JSONArray array) {
                // page is set only here, after a success, so a failed load-more leaves it
                // unchanged and the next load-more asks for the same page again.
                MeCollectActivity.this.page = page;
                // Replacing on page 1 keeps a refresh from duplicating rows: after pages 1 and 2
                // have loaded, a refresh clears both and reloads page 1 only.
                if (page == 1) collects.clear();
                collects.addAll(JsonUtils.parseList(array.toString(), MeCollectBean.class));
                adapter.notifyDataSetChanged();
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
        // The pull indicator is closed at once, before the request answers, so it does not track
        // the load.
        pullToRefreshLayout.refreshFinish(0);
        loadByPage(1);
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        pullToRefreshLayout.loadmoreFinish(0);
        // With page 2 loaded, a load-more requests page 3; a refresh answered in the meantime sets
        // page back to 1.
        loadByPage(page + 1);
    }
}
