/*
 * Shows a pull-to-refresh RecyclerView of DatasBean rows that are built locally without any
 * request. initData fills ten rows named "item 0" to "item 9". A pull-down replaces them with the
 * same ten after 500 ms, and a pull-up appends another ten after the same delay. The activity is
 * both the refresh listener and the CommonAdapter.AdapterListener, supplying the row layout, a
 * CommonHolder for each row and the per-row binding.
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
import com.melmelix.client.view.weight.TitleBar;
import com.melmelix.client.view.pultorefresh.PullToRefreshLayout;

import java.util.ArrayList;

/**
 * 优惠券
 */

public class SaverTicketActivity extends NoTitleBaseActivity implements PullToRefreshLayout.OnRefreshListener,CommonAdapter.AdapterListener{

    private RecyclerView recyclerView;
    private ArrayList<DatasBean> list;
    private CommonAdapter commonAdapter;

    @Override
    void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_saverticket);
        TitleBar titleBar = (TitleBar) findViewById(R.id.saverTicket_titleBar);
        titleBar.setActivity(activity);
        PullToRefreshLayout pullToRefreshLayout = (PullToRefreshLayout) findViewById(R.id.refresh_view);
        pullToRefreshLayout.setOnRefreshListener(this);
        recyclerView = (RecyclerView) findViewById(R.id.content_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity,LinearLayoutManager.VERTICAL,false));
    }

    @Override
    void setLinstener() {

    }

    @Override
    void initData() {
        list = new ArrayList<>();

        // Each row's id and name come from the loop index, so ids run 0 to 9.
        for (int i =0;i<10;i++){
            DatasBean datasBean = new DatasBean();
            datasBean.setId(i);
            datasBean.setName("item "+ i);
            list.add(datasBean);
        }
        // The adapter is given the same list instance that the refresh and load-more callbacks
        // later change.
        commonAdapter = new CommonAdapter(activity,this,list);
        recyclerView.setAdapter(commonAdapter);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
        // The Handler uses the looper of the thread that calls onRefresh. The list is cleared and
        // refilled only after the 500 ms delay, then the layout is told the refresh is finished.
        new Handler().postDelayed(new Runnable(){
            public void run() {
                list.clear();
                for (int i =0;i<10;i++){
                    DatasBean datasBean = new DatasBean();
                    datasBean.setId(i);
                    datasBean.setName("item "+ i);
                    list.add(datasBean);
                }

                commonAdapter.setDatas(list);
                commonAdapter.notifyDataSetChanged();
                pullToRefreshLayout.refreshFinish(0);
            }
        }, 500);
    }

    @Override
    public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                // The appended rows reuse ids 0 to 9, so one load-more gives 20 rows in which each
                // id appears twice.
                for (int i =0;i<10;i++){
                    DatasBean datasBean = new DatasBean();
                    datasBean.setId(i);
                    datasBean.setName("item "+ i);
                    list.add(datasBean);
                }
                // setDatas receives the list the adapter was built with. notifyDataSetChanged then
                // redraws every row rather than only the new ones.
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
        return R.layout.item_saverticket;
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
