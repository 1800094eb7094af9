/*
 * Shows a vertical RecyclerView of generated placeholder items with pull-to-refresh and load-more.
 * initData builds 20 DatasBean entries with ids 0–19 and names "item 0" to "item 19", then hands
 * them to CommonAdapter. The adapter calls back into this activity for the row layout, the holder
 * and the row binding. After 500 ms, a refresh replaces the list with the same 20 entries and a
 * load-more appends 20 more. Each then reports completion to the PullToRefreshLayout.
 */
package com.melmelix.client.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melmelix.client.R;
import com.melmelix.client.adapter.CommonAdapter;
import com.melmelix.client.adapter.CommonHolder;
import com.melmelix.client.bean.DatasBean;
import android.support.v7.widget.DividerItemDecoration;
import com.melmelix.client.view.weight.TitleBar;
import com.melmelix.client.view.pultorefresh.PullToRefreshLayout;

import java.util.ArrayList;

public class QuestionListActivity extends NoTitleBaseActivity implements PullToRefreshLayout.OnRefreshListener, CommonAdapter.AdapterListener {
    private RecyclerView recyclerView;
    private ArrayList<DatasBean> list;
    private CommonAdapter commonAdapter;

    @Override
    void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_questionlist);
        ((TitleBar) findViewById(R.id.questionList_titleBar)).setActivity(this);
        recyclerView = (RecyclerView) findViewById(R.id.content_view);
        //添加线性布局
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        // Orientation 1 is DividerItemDecoration.VERTICAL, which draws a divider between stacked
        // rows and matches the vertical layout manager.
        recyclerView.addItemDecoration(new DividerItemDecoration(activity, 1));
    }

    @Override
    void setLinstener() {
        PullToRefreshLayout pullToRefreshLayout = (PullToRefreshLayout) findViewById(R.id.refresh_view);
        // Registering here routes both gestures to this activity's onRefresh and onLoadMore.
        pullToRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    void initData() {
        list = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            DatasBean datasBean = new DatasBean();
            datasBean.setId(i);
            datasBean.setName("item " + i);
            list.add(datasBean);
        }

        commonAdapter = new CommonAdapter(activity, this, list);
        recyclerView.setAdapter(commonAdapter);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {

        // The Handler is bound to the looper of the thread that calls onRefresh, so the list
        // update runs on that thread after the delay.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Clearing first resets the size to 20, whatever load-more appended before.
                list.clear();
                for (int i = 0; i < 20; i++) {
                    DatasBean datasBean = new DatasBean();
                    datasBean.setId(i);
                    datasBean.setName("item " + i);
                    list.add(datasBean);
                }
                commonAdapter.setDatas(list);
                commonAdapter.notifyDataSetChanged();
                // Completion is reported only after the adapter has been told the data changed.
                pullToRefreshLayout.refreshFinish(0);
            }
        }, 500);
    }

    @Override
    public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Ids restart at 0 on each load, so after one load-more the list holds 40 entries
                // with ids 0–19 twice.
                for (int i = 0; i < 20; i++) {
                    DatasBean datasBean = new DatasBean();
                    datasBean.setId(i);
                    datasBean.setName("item " + i);
                    list.add(datasBean);
                }
                // notifyDataSetChanged rebinds every row, not just the 20 appended ones.
                commonAdapter.setDatas(list);
                commonAdapter.notifyDataSetChanged();
                pullToRefreshLayout.loadmoreFinish(0);
            }
        }, 500);
    }

    @Override
    public boolean getCache() {
        return true;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_questionlist;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View itemView) {
        return new CommonHolder(itemView);
    }

    @Override
    public void initItemData(RecyclerView.ViewHolder holder, int position) {
        CommonHolder commonHolder = (CommonHolder) holder;
    }

}
