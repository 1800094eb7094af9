/*
 * Shows the goods of one category from Find_Find.getGoodsList in a two-column grid, a page at a
 * time and in the chosen order. init and every sort change ask for page 1, which clears the list,
 * while pull-up asks for the page after the last one loaded. The category comes from getCateId, so
 * subclasses reuse all of this and change only that value.
 */
package com.melmelix.client.view.fragment;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melmelix.client.R;
import com.melmelix.client.adapter.GoodAdapter;
import com.melmelix.client.base.BaseFragment;
import com.melmelix.client.bean.GoodBean;
import com.melmelix.client.databinding.FragmentShopCeterBinding;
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
 * One shop tab: the goods of one category, sorted by default or by price, a page at a time.
 * This tab is 优约精品; ShopGoodsFragment1 and ShopGoodsFragment2 give the other categories.
 */
public class ShopGoodsFragment extends BaseFragment implements PullToRefreshLayout.OnRefreshListener, View.OnClickListener {

    private FragmentShopCeterBinding binding;
    private GoodAdapter adapter;
    private List<GoodBean> goods = new ArrayList<>();
    /**
     * Set only on success, so a failed load-more asks for the same page again.
     */
    private int page = 1;
    /**
     * "" is the default order; the price header switches between "price_asc" and "price_desc".
     */
    private String order = "";

    /**
     * The only category hook: whatever it returns is sent as cateid on every load.
     */
    protected String getCateId() {
        return "1";
    }

    @Override
    protected ViewDataBinding initBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_shop_ceter, container, false);
        return binding;
    }

    @Override
    protected void init() {
        adapter = new GoodAdapter(mActivity);
        binding.goodsRecyclerView.setLayoutManager(new GridLayoutManager(mActivity, 2));
        binding.goodsRecyclerView.setAdapter(adapter);
        loadByPage(1);
    }

    @Override
    protected void setEventListener() {
        binding.refreshLayout.setOnRefreshListener(this);
        binding.commonLayout.setOnClickListener(this);
        binding.moneyLayout.setOnClickListener(this);
    }

    private void loadByPage(final int page) {
        Map<String, String> params = new HashMap<>();
        params.put("service", "Find_Find.getGoodsList");
        params.put("cateid", getCateId());
        // Read when the request is built, so each request carries the order chosen at that moment.
        params.put("order", order);
        params.put("page", page + "");
        ApiClient.request(mActivity, true, params, new ApiClient.ArrayCallback() {
            @Override
            public void doSuccess(JSONArray array) {
                ShopGoodsFragment.this.page = page;
                if (page == 1) goods.clear();
                goods.addAll(JsonUtils.parseList(array.toString(), GoodBean.class));
                // The same list object is passed again after each load, and then the adapter is
                // told to redraw.
                adapter.setData(goods);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void doFailure(String error) {
                ToastUtils.showToast(mActivity, error);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ly_common:
                // Returns to the default order from page 1, which clears the earlier rows once the
                // answer succeeds.
                order = "";
                loadByPage(1);
                break;
            case R.id.ly_money:
                // Example: the first tap from "" gives price_asc, the next gives price_desc, and
                // the one after gives price_asc again. Any value other than price_asc switches to
                // ascending.
                order = order.equals("price_asc") ? "price_desc" : "price_asc";
                // The old pages were fetched in the old order, so loading restarts at page 1
                // instead of appending.
                loadByPage(1);
                break;
        }
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        pullToRefreshLayout.refreshFinish(0);
        loadByPage(1);
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        pullToRefreshLayout.loadmoreFinish(0);
        loadByPage(page + 1);
    }
}
