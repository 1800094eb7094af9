/*
 * Shows a pull-to-refresh list of locally generated placeholder items under a bottom bar whose
 * title depends on the tab index. initView builds the list and sizes it from the bar's height once
 * the layout is measured; initData then fills ten items and attaches the adapter. Refresh replaces
 * the data with ten new items and load more appends ten, each after a 500 ms delay, before the
 * matching spinner is stopped. Row binding does nothing beyond casting the holder, so the rows
 * show the item layout as inflated.
 */
package com.melmelix.client.fragment;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melmelix.client.Common.CommonMethod;
import com.melmelix.client.R;
import com.melmelix.client.adapter.CommonAdapter;
import com.melmelix.client.adapter.CommonHolder;
import com.melmelix.client.bean.DatasBean;
import com.melmelix.client.view.pultorefresh.PullToRefreshLayout;

import java.util.ArrayList;

public class DoneeAndVolunteerFragment extends BaseFragment implements PullToRefreshLayout.OnRefreshListener, CommonAdapter.AdapterListener {
    private RecyclerView recyclerView;
    private CommonAdapter commonAdapter;
    private ArrayList<DatasBean> list;
    /**
     * Tab index: 0 selects the recipient application title, any other value the volunteer one.
     */
    private int currentItem = 0;
    private boolean isCreateView = false;
    private boolean isSuccess = false;
    private TextView bottomTitleTv;

    public DoneeAndVolunteerFragment() {

    }

    /**
     * Also keeps the index in the arguments, so a fragment the system recreates through the
     * no-argument constructor gets it back in initView.
     */
    @SuppressLint("ValidFragment")
    public DoneeAndVolunteerFragment(int currentItem) {
        this.currentItem = currentItem;
        keepIndex(currentItem);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser && isCreateView) {
            if (list.size() == 0 && !isSuccess) {
            }
        }
    }

    @Override
    View initView() {
        // With no arguments the field's default of 0 is kept.
        currentItem = keptIndex(currentItem);
        View viewThis = CommonMethod.getView(activity, R.layout.fragment_doneeaddvolunteer);
        final PullToRefreshLayout pullToRefreshLayout = (PullToRefreshLayout) viewThis.findViewById(R.id.refresh_view);
        pullToRefreshLayout.setOnRefreshListener(this);
        recyclerView = (RecyclerView) viewThis.findViewById(R.id.content_view);
        //设置布局管理器
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        bottomTitleTv = (TextView) viewThis.findViewById(R.id.doneeAndVolunteer_bottomTitleTv);
        final LinearLayout bottomLl = (LinearLayout) viewThis.findViewById(R.id.doneeAndVolunteer_bottomLl);
        // The bar's height is read in a global layout callback, because before layout has run
        // getHeight returns 0.
        CommonMethod.setViewCancelListener(bottomLl, new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //列表铺满，底部留出底栏的高度
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                //添加控件之间间距
                params.setMargins(0, 0, 0, bottomLl.getHeight());
                // For example a bar 48 px tall leaves the list ending 48 px above the bottom, so
                // the bar never covers the last row.
                pullToRefreshLayout.setLayoutParams(params);
            }
        });

        return viewThis;
    }

    @Override
    void setListener() {

    }

    @Override
    void initData() {
        if (currentItem == 0) {
            bottomTitleTv.setText("申请成为受捐者");
        } else {
            bottomTitleTv.setText("申请成为志愿者");
        }
        //模拟数据
        list = new ArrayList<>();
        // Ids run 0 to 9; the same ten ids are produced again on each refresh and load more.
        for (int i = 0; i < 10; i++) {
            DatasBean datasBean = new DatasBean();
            datasBean.setId(i);
            datasBean.setName("item " + i);
            list.add(datasBean);
        }
        commonAdapter = new CommonAdapter<DatasBean>(activity, this, list);
        recyclerView.setAdapter(commonAdapter);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
        // The Handler posts to the looper of the thread that calls onRefresh, so run executes
        // there after 500 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                list.clear();
                for (int i = 0; i < 10; i++) {
                    DatasBean datasBean = new DatasBean();
                    datasBean.setId(i);
                    datasBean.setName("item " + i);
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
                // Appends without clearing, so after two load-mores the list holds 30 items with
                // ids 0 to 9 three times.
                for (int i = 0; i < 10; i++) {
                    DatasBean datasBean = new DatasBean();
                    datasBean.setId(i);
                    datasBean.setName("item " + i);
                    list.add(datasBean);
                }
                commonAdapter.setDatas(list);
                commonAdapter.notifyDataSetChanged();
                // Stops the load-more spinner only after the new data has been handed to the
                // adapter.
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
        return R.layout.item_doneeandvolunteer;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        return new CommonHolder(view);
    }

    @Override
    public void initItemData(RecyclerView.ViewHolder holder, int position) {
        CommonHolder commonHolder = (CommonHolder) holder;

    }
}
