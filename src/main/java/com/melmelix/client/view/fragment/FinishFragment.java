/*
 * Shows the user's finished trips in a paged list that refreshes on pull-down, pages on pull-up
 * and reloads page 1 when the UPDATA event is posted. getData picks the page, loadByPage requests
 * it from the "client_Trip.triplist" service with type "history", and the callback merges the rows
 * into cacheList before handing that list to the adapter. currentPage, hasMorePage, lastPageSize
 * and loadingData are shared between the request callbacks and the refresh handlers, and together
 * they decide whether another page is fetched.
 */
package com.melmelix.client.view.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.cpoopc.scrollablelayoutlib.ScrollableHelper;
import com.melmelix.client.R;
import com.melmelix.client.a.eventbus.EventCallbacks;
import com.melmelix.client.a.provider.Providers;
import com.melmelix.client.adapter.FinishAdapter;
import com.melmelix.client.databinding.FinishFragmentBinding;
import com.melmelix.client.launcher.OrderNavigator;
import com.melmelix.client.model.FinishOrderModel;
import com.melmelix.client.util.ApiClient;
import com.melmelix.client.util2.JsonUtils;
import com.melmelix.client.util2.Logger;
import com.melmelix.client.util2.StringUtils;
import com.melmelix.client.util2.UserUtils;
import com.melmelix.client.activity.LoginActivity;
import com.melmelix.client.view.pultorefresh.PullToRefreshLayout;
import com.melmelix.client.view.view.ScrollAbleFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class FinishFragment extends ScrollAbleFragment implements ScrollableHelper.ScrollableContainer, EventCallbacks.OnEventListener, PullToRefreshLayout.OnRefreshListener {
    /**
     * Event key registered in setEventListener and unregistered in onDestroy; posting it makes
     * onEventExcute reload page 1.
     */
    public static final String UPDATA = "FinishFragment.updata";
    private FinishAdapter adapter;
    private FinishFragmentBinding binding;
/**
 * Row count of the most recent non-blank response; getData fetches a further page only when this
 * is exactly 10.
 */
private int lastPageSize;
    private List<FinishOrderModel> cacheList;

    /**
     * Updated only after a non-blank response, so a failed request leaves the next load-more
     * pointing at the same page.
     */
    int currentPage = 1;
    boolean hasMorePage = false;
    boolean loadingData = false;

    @Override
    public void onEventExcute(String event, Bundle bundle) {
        if (event.equals(UPDATA)) {
            getData(true);
        }
    }


    private void loadByPage(final int page) {
        // Drops any call made while a request is in flight; both callbacks clear the flag so the
        // next request can run.
        if (loadingData) return;
        loadingData = true;
        // later pages are appended to the list already shown
        if (cacheList == null) cacheList = new ArrayList<>();

        Map<String, String> param = new HashMap<>();
        param.put("service", "client_Trip.triplist");
        param.put("page",page+"");
        param.put("type", "history");
        ApiClient.request(mActivity, true, param, new ApiClient.ArrayCallback() {
            @Override
            public void doSuccess(JSONArray data) {
                loadingData = false;
                if (StringUtils.isBlank(data.toString())) return;
                // A successful response, even an empty one, moves the page counter to the
                // requested page.
                currentPage = page;
                // The list is replaced on success so a refresh replaces the rows instead of
                // appending to what is shown.
                if (page == 1) cacheList = new ArrayList<>();
                hasMorePage = true;
                // The response is parsed here only to count its rows, and again below to get the
                // rows to add.
                lastPageSize = JsonUtils.parseList(data.toString(), FinishOrderModel.class).size();
                // An empty page leaves cacheList and the adapter unchanged, but lastPageSize is
                // now 0, so later load-more calls stop.
                if (data.toString().equals("[]")||lastPageSize==0)return;
                cacheList.addAll(JsonUtils.parseList(data.toString(), FinishOrderModel.class));
                // The adapter is given the same list object each time rows are added, so rows from
                // every loaded page stay in view.
                adapter.setNewData(cacheList);

            }

            @Override
            public void doFailure(String result) {
                Logger.logMessage("www" + result.toString());
                loadingData = false;
            }
        });
    }

    public static FinishFragment newInstance() {

        return new FinishFragment();
    }

    public void getData(Boolean reFresh) {
        if (reFresh) loadByPage(1);
        else {
            // Example: page 2 returns 7 rows, so lastPageSize is 7 and the next pull-up requests
            // nothing; a page of 10 rows leads to page currentPage + 1.
            if (hasMorePage&&lastPageSize==10) loadByPage(currentPage + 1);
        }
    }

    @Override
    public View getScrollableView() {
        // The view exists only after initBinding has run, so callers can get null before that.
        if (binding != null) {
            return binding.recyclerView;
        } else {
            return null;
        }
    }

    @Override
    protected void init() {
        // init dereferences binding, so it relies on initBinding having run first; the adapter
        // starts with no rows until the first page arrives.
        adapter = new FinishAdapter(null);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.recyclerView.setAdapter(adapter);
        binding.pullToRefreshLayout.setOnRefreshListener(this);

        getData(true);
    }

    @Override
    protected void lazyLoad() {

    }
    @Override
    protected ViewDataBinding initBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_finish, container, false);
        return binding;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        Providers.getEventCenter().getActivityStack().unregister(UPDATA, this);
    }

    @Override
    protected void setEventListener() {
        Providers.getEventCenter().getActivityStack().register(UPDATA, this);
        binding.recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int childPos) {

                // Signed-out users are sent to LoginActivity with request code 100 before any row
                // action runs.
                if (!UserUtils.isLoggedIn(mActivity)) {
                    Intent i = new Intent(getActivity(), LoginActivity.class);
                    startActivityForResult(i, 100);
                    return;
                }
                switch (view.getId()) {
                    case R.id.tv_code:
                        // childPos is the row's position in the adapter and selects the order
                        // passed on to the appraisal screen.
                        FinishOrderModel order = (FinishOrderModel) adapter.getItem(childPos);
                        OrderNavigator.launchSenAppraiseFinished(order);
                        break;
                    default:
                        break;
                }
            }
        });
    }


    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        adapter.notifyDataSetChanged();
        // The refresh indicator is closed at once, before the page-1 request answers.
        pullToRefreshLayout.refreshFinish(0);
        getData(true);

    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        adapter.notifyDataSetChanged();
        pullToRefreshLayout.refreshFinish(0);
        // Passing false lets getData check hasMorePage and lastPageSize before requesting the next
        // page.
        getData(false);
    }
}
