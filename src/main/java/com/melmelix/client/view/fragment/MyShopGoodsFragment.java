/*
 * Shows one status tab of the user's goods orders as a paged list with pull-to-refresh and
 * load-more. The tab index is kept in the arguments bundle, and it picks the status string sent to
 * Find_Order.getOrderList. init loads page 1; a pull reloads page 1 and load-more asks for the
 * page after the last one that loaded. Each successful answer records its page, replaces the rows
 * on page 1 and appends them otherwise, then refreshes the adapter, which shares the same list.
 */
package com.melmelix.client.view.fragment;

import android.annotation.SuppressLint;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.melmelix.client.R;
import com.melmelix.client.adapter.MyGoodShopAdapter;
import com.melmelix.client.base.BaseFragment;
import com.melmelix.client.bean.OrderBean;
import com.melmelix.client.databinding.FragmentMyShopCeterBinding;
import com.melmelix.client.util.ApiClient;
import com.melmelix.client.util2.JsonUtils;
import com.melmelix.client.util2.ToastUtils;
import com.melmelix.client.view.pultorefresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

/**
 * One tab of my goods orders, picked by type: 0 all, 1 unfinished, 2 finished (sent as the status
 * WalletBusinessFragment also asks Find_Order.getOrderList for: "", "new", "used").
 */
public class MyShopGoodsFragment extends BaseFragment implements PullToRefreshLayout.OnRefreshListener {

    private FragmentMyShopCeterBinding binding;
    private MyGoodShopAdapter adapter;
    private List<OrderBean> orders = new ArrayList<>();
    /**
     * Used as an index into the three-entry status array in loadByPage, so only 0, 1 and 2 are
     * valid; any other value throws ArrayIndexOutOfBoundsException there.
     */
    private int type;
    /**
     * The last page that loaded. It is set only in doSuccess, so after a failed load-more the next
     * pull asks for that same page again.
     */
    private int page = 1;

    public MyShopGoodsFragment() {
    }

    /**
     * Besides setting the field, the tab is stored in the arguments so that initBinding can
     * restore it when the fragment is rebuilt through the no-argument constructor.
     */
    @SuppressLint("ValidFragment")
    public MyShopGoodsFragment(int type) {
        this.type = type;
        Bundle arguments = new Bundle();
        arguments.putInt("type", type);
        setArguments(arguments);
    }

    @Override
    protected ViewDataBinding initBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_shop_ceter, container, false);
        return binding;
    }

    @Override
    protected void init() {
        // The adapter holds the orders list itself, so the clear and addAll in doSuccess only need
        // notifyDataSetChanged to show up.
        adapter = new MyGoodShopAdapter(mActivity, orders);
        binding.goodsRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.goodsRecyclerView.setAdapter(adapter);
        loadByPage(1);
    }

    @Override
    protected void setEventListener() {
        binding.refreshLayout.setOnRefreshListener(this);
    }

    private void loadByPage(final int page) {
        Map<String, String> params = new HashMap<>();
        params.put("service", "Find_Order.getOrderList");
        // For example, type 1 sends status new and type 0 sends an empty status.
        params.put("status", new String[]{"", "new", "used"}[type]);
        params.put("page", page + "");
        ApiClient.request(mActivity, true, params, new ApiClient.ArrayCallback() {
            @Override
            public void doSuccess(JSONArray array) {
                MyShopGoodsFragment.this.page = page;
                // Page 1 replaces the rows, and later pages append: after pages 1 and 2 arrive the
                // list holds both, and a refresh brings it back to page 1 alone.
                if (page == 1) orders.clear();
                orders.addAll(JsonUtils.parseList(array.toString(), OrderBean.class));
                adapter.notifyDataSetChanged();
            }

            @Override
            public void doFailure(String error) {
                ToastUtils.showToast(mActivity, error);
            }
        });
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // The pull indicator closes at once with code 0, before the request's answer arrives.
        pullToRefreshLayout.refreshFinish(0);
        loadByPage(1);
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        pullToRefreshLayout.loadmoreFinish(0);
        // The page counter moves forward only when this answer arrives, so two quick pulls both
        // ask for the same next page.
        loadByPage(page + 1);
    }
}
