/*
 * A pull-to-refresh list of locally generated DatasBean rows with ids 0 to 19 and names "item 0"
 * to "item 19". A pull-down rebuilds those 20 rows and a pull-up appends another 20, each after a
 * 500 ms delay on a Handler, then ends the gesture's animation. After layout, the bottom submit
 * bar's height becomes the content block's bottom margin so the bar does not cover the list.
 * initItemData sets nothing on a row, so every row shows its layout as inflated.
 */
package com.melmelix.client.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.melmelix.client.Common.CommonMethod;
import com.melmelix.client.R;
import com.melmelix.client.adapter.CommonAdapter;
import com.melmelix.client.adapter.CommonHolder;
import com.melmelix.client.bean.DatasBean;
import com.melmelix.client.view.weight.TitleBar;
import com.melmelix.client.view.pultorefresh.PullToRefreshLayout;

import java.util.ArrayList;

public class SelfServiceActivity extends NoTitleBaseActivity
        implements PullToRefreshLayout.OnRefreshListener, CommonAdapter.AdapterListener {

    private ArrayList<DatasBean> list;
    private CommonAdapter commonAdapter;
    private PullToRefreshLayout pullToRefreshLayout;
    private RecyclerView recyclerView;
    private RelativeLayout submitRl;

    @Override
    void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_selfservice);

        TitleBar titleBar = (TitleBar) findViewById(R.id.selfService_titleBar);
        titleBar.setActivity(this);

        pullToRefreshLayout = (PullToRefreshLayout) findViewById(R.id.refresh_view);
        recyclerView = (RecyclerView) findViewById(R.id.content_view);
        recyclerView.setLayoutManager(
                new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));

        // submitRl's height is known only after layout, so the listener passed to
        // setViewCancelListener gives selfServiceLl match_parent (-1) in both directions with a
        // bottom margin equal to that height; a 48px bar gives a 48px margin.
        final LinearLayout selfServiceLl = (LinearLayout) findViewById(R.id.selfServiceLl);
        submitRl = (RelativeLayout) findViewById(R.id.selfService_submitRl);
        CommonMethod.setViewCancelListener(submitRl, new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -1);
                layoutParams.setMargins(0, 0, 0, submitRl.getHeight());
                selfServiceLl.setLayoutParams(layoutParams);
            }
        });
    }

    @Override
    void setLinstener() {
        // Uses the pullToRefreshLayout field that initView assigned.
        pullToRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    void initData() {
        // The initial 20 rows are built here and the same list object is handed to the adapter.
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
        //下拉刷新操作
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                list.clear();
                for (int i = 0; i < 20; i++) {
                    DatasBean datasBean = new DatasBean();
                    datasBean.setId(i);
                    datasBean.setName("item " + i);
                    list.add(datasBean);
                }
                commonAdapter.setDatas(list);
                commonAdapter.notifyDataSetChanged();
                // 千万别忘了告诉控件刷新完毕了哦！
                pullToRefreshLayout.refreshFinish(0);
            }
        }, 500);
    }

    @Override
    public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
        // 上拉加载操作
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < 20; i++) {
                    DatasBean datasBean = new DatasBean();
                    datasBean.setId(i);
                    datasBean.setName("item " + i);
                    list.add(datasBean);
                }
                commonAdapter.setDatas(list);
                commonAdapter.notifyDataSetChanged();
                // 千万别忘了告诉控件加载完毕了哦！
                pullToRefreshLayout.loadmoreFinish(0);
            }
        }, 500);
    }

    /**************** adapter的方法 ****************/

    @Override
    public boolean getCache() {
        return true;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_selfservice;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View inflate) {
        return new CommonHolder(inflate);
    }

    @Override
    public void initItemData(RecyclerView.ViewHolder holder, int position) {
        // Only casts the holder; no view in the row is filled.
        CommonHolder viewHolder = (CommonHolder) holder;
    }
}
