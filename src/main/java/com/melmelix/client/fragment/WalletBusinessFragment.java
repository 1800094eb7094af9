/*
 * Shows one status tab of the member's orders as a paged list that can be pulled to refresh or
 * pushed to load more, and opens an order's detail page in a web view when a row is tapped.
 * initView builds the refresh layout and RecyclerView, and initData then creates the row list and
 * adapter and asks for page 1, so initView must run first. onRefresh and onLoadMore set page and
 * call getRouteData after a short delay. Its callbacks stop the spinner, replace or extend
 * routeBeanArrayList and hand it back to the adapter, which binds each row through initItemData.
 */
package com.melmelix.client.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.melmelix.client.Common.CommonMethod;
import com.melmelix.client.Common.CommonRequest;
import com.melmelix.client.R;
import com.melmelix.client.activity.CommonWebViewActivity;
import com.melmelix.client.adapter.CommonAdapter;
import com.melmelix.client.adapter.CommonHolder;
import com.melmelix.client.bean.WalletBusinessBean;
import com.melmelix.client.util.LogUtil;
import com.melmelix.client.util.LoginUtils;
import com.melmelix.client.util.ToastUtil;
import com.melmelix.client.view.pultorefresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class WalletBusinessFragment extends BaseFragment implements PullToRefreshLayout.OnRefreshListener, CommonAdapter.AdapterListener {

    private CommonAdapter commonAdapter;
    private RecyclerView recyclerView;
    private ArrayList<WalletBusinessBean.DataBean> routeBeanArrayList;

    private PullToRefreshLayout pullToRefreshLayout;
    /**
     * 1-based page number sent with each request: onRefresh resets it to 1, onLoadMore raises it,
     * and a failed request past page 1 lowers it again.
     */
    private int page = 1;
    /**
     * Picks the status filter in getRouteData: 0 is "new", 1 is "used" and any other value is
     * "refund".
     */
    private int currentItem = 0;

    public WalletBusinessFragment() {
    }

    /**
     * Stores the tab index and also passes it to keepIndex.
     */
    @SuppressLint("ValidFragment")
    public WalletBusinessFragment(int currentItem) {
        this.currentItem = currentItem;
        keepIndex(currentItem);
    }


    private boolean isCreateView = false;
    private boolean isSuccess = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (isCreateView) {
                if (routeBeanArrayList.size() == 0 && !isSuccess) {
                }
            }
        }
    }

    @Override
    View initView() {
        // currentItem is reassigned from keptIndex before the view is built, so the status used by
        // every request comes from this call rather than from the constructor alone.
        currentItem = keptIndex(currentItem);
        final View viewThis = CommonMethod.getView(activity, R.layout.fragment_travel);

        pullToRefreshLayout = (PullToRefreshLayout) viewThis.findViewById(R.id.refresh_view);
        pullToRefreshLayout.setOnRefreshListener(this);
        recyclerView = (RecyclerView) viewThis.findViewById(R.id.content_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        return viewThis;
    }


    @Override
    void setListener() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    void initData() {
        routeBeanArrayList = new ArrayList<>();
        // The adapter gets the same list object, so rows added to routeBeanArrayList are what it
        // shows; this fragment is its listener and supplies the row layout, holder and binding.
        commonAdapter = new CommonAdapter<>(activity, this, routeBeanArrayList);
        recyclerView.setAdapter(commonAdapter);
        getRouteData();
    }


    private void getRouteData() {
        Map<String, String> mapRegister = new HashMap<String, String>();
        mapRegister.put("service", "Find_Order.getOrderList");
        // For example, a fragment built with currentItem 2 sends status "refund".
        if (currentItem == 0) {
            mapRegister.put("status", "new");
        } else if (currentItem == 1) {
            mapRegister.put("status", "used");
        } else
            mapRegister.put("status", "refund");
        // Sent as a decimal string, so the second load-more after a refresh sends "3".
        mapRegister.put("page", page + "");
        mapRegister.put("token", LoginUtils.getToken(activity));
        mapRegister.put("member_id", LoginUtils.getMember_id(activity));
        CommonRequest.getJsonStringDatasDatas(activity, true,
                mapRegister, new CommonRequest.JsonStringWholeCallBack() {
                    @Override
                    public void doSomeThing(String jsonString) {
                        try {
                            LogUtil.t("jsonObject：" + jsonString);
                            // Stops whichever spinner started the request: any page above 1 came
                            // from onLoadMore, while page 1 came from a refresh or the first load.
                            if (pullToRefreshLayout != null && page != 1) {
                                pullToRefreshLayout.loadmoreFinish(0);
                            } else if (pullToRefreshLayout != null) {
                                pullToRefreshLayout.refreshFinish(0);
                            }
                            // Page 1 replaces the list; later pages are appended after the rows
                            // already shown.
                            if (page == 1) {
                                routeBeanArrayList.clear();
                            }
                            // The response is a bare array; wrap it so it maps onto the bean's data field
                            WalletBusinessBean walletBusinessBean = new Gson().fromJson("{data:"+jsonString+"}", WalletBusinessBean.class);
                            // A response that fails to parse throws before this line and lands in
                            // the catch, so the list keeps what it held after the clear above,
                            // which on page 1 is nothing.
                            routeBeanArrayList.addAll(walletBusinessBean.data);
                            commonAdapter.setDatas(routeBeanArrayList);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void doError(String error) {
                        LogUtil.t("jsonObject：" + error);
                        // Failure stops the same spinner as success does. page is rolled back,
                        // so after a failed load-more the next load-more asks for that page again.
                        if (pullToRefreshLayout != null && page != 1) {
                            pullToRefreshLayout.loadmoreFinish(0);
                        } else if (pullToRefreshLayout != null) {
                            pullToRefreshLayout.refreshFinish(0);
                        }
                        if (page > 1) {
                            page--;
                        }
                    }
                });
    }

    /**
     * 取消接口
     *
     * @param id
     */
    private void cancelOrder(String id, final int pos) {
        Map<String, String> mapRegister = new HashMap<String, String>();
        mapRegister.put("service", "Client_Yueqi.yueqi_cancel");
        mapRegister.put("torder_id", id);
        CommonRequest.getJsonStringDatas(activity, true,
                mapRegister, new CommonRequest.JsonStringCallBack() {
                    @Override
                    public void doSomeThing(String jsonStr) {
                        LogUtil.t("jsonObject：" + jsonStr);
                        commonAdapter.setDatas(routeBeanArrayList);
                        ToastUtil.showToast(activity, jsonStr);
                    }
                });
    }


    @Override
    public void onClick(View v) {
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // Handler() binds to the calling thread's Looper, so after 500 ms the reload runs on that
        // same thread.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                page = 1;
                getRouteData();
            }
        }, 500);
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                // The page is raised before the request; doError lowers it again if the request
                // fails.
                page++;
                getRouteData();
            }
        }, 500);
    }


    @Override
    public boolean getCache() {
        return true;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_walletcommonlist;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        return new CommonHolder(view);
    }

    /**
     * Binds the row at position straight from routeBeanArrayList, the same list the adapter was
     * given, filling title, status and price, each with its own label prefix.
     */
    @Override
    public void initItemData(RecyclerView.ViewHolder holder, int position) {
        final CommonHolder commonHolder = (CommonHolder) holder;
        final WalletBusinessBean.DataBean dataBean = routeBeanArrayList.get(position);
        TextView tvTitle = (TextView) commonHolder.getView(R.id.tv_title);
        TextView tvSubhead = (TextView) commonHolder.getView(R.id.tv_subhead);
        TextView tvNote = (TextView) commonHolder.getView(R.id.tv_note);
        tvTitle.setText("标题："+dataBean.goods_name);
        tvSubhead.setText("状态："+dataBean.order_status_name);
        tvNote.setText("价格：￥"+dataBean.price);
        // The listener captures this row's dataBean, so a recycled holder gets a fresh listener
        // each time it is bound.
        commonHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(activity, CommonWebViewActivity.class);
                // The row's URL goes to CommonWebViewActivity under "url_key", with a fixed page
                // title under "html_title_key"; request code 1.
                intent.putExtra("url_key", dataBean.URL);
                intent.putExtra("html_title_key", "订单详情");
                startActivityForResult(intent, 1);
            }
        });
    }



}
