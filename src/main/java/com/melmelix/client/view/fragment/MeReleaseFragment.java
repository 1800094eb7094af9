/*
 * Shows a paged list of the signed-in user's own released trips and handles the pay and cancel
 * buttons on each row. Lists are fetched page by page through loadByPage. Page 1 replaces the
 * cached list and later pages are appended to it. A pull-to-refresh gesture, first init, lazyLoad
 * and the UPDATA event all reload page 1, and pull-up asks for the next page. Row clicks go to the
 * login screen when signed out. Otherwise they open ordering screens, or confirm a cancel with one
 * of two dialogs chosen by how many whole hours remain before the trip starts.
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
import com.melmelix.client.R;
import com.melmelix.client.a.eventbus.EventCallbacks;
import com.melmelix.client.a.provider.Providers;
import com.melmelix.client.adapter.ReleaseAdapter;
import com.melmelix.client.databinding.FragmentReleaseBinding;
import com.melmelix.client.launcher.OrderNavigator;
import com.melmelix.client.util.ApiClient;
import com.melmelix.client.util2.JsonUtils;
import com.melmelix.client.util2.Logger;
import com.melmelix.client.util2.StringUtils;
import com.melmelix.client.util2.ToastUtils;
import com.melmelix.client.util2.UserUtils;
import com.melmelix.client.model.OptimalSingleMeModel;
import com.melmelix.client.model.SystemRecommendModel;
import com.melmelix.client.activity.LoginActivity;
import com.melmelix.client.view.pultorefresh.PullToRefreshLayout;
import com.melmelix.client.view.view.ScrollAbleFragment;
import com.melmelix.client.view.weight.MyDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

/**
 * Registers itself for the UPDATA event in setEventListener and removes itself in onDestroy, so a
 * reload can be triggered from elsewhere while the fragment lives.
 */
public class MeReleaseFragment extends ScrollAbleFragment implements com.cpoopc.scrollablelayoutlib.ScrollableHelper.ScrollableContainer, EventCallbacks.OnEventListener, PullToRefreshLayout.OnRefreshListener {
    public static final String UPDATA = "MeReleaseFragment.updata";
    private ReleaseAdapter adapter;
    private FragmentReleaseBinding binding;
    /**
     * Holds every row loaded so far, in page order, and is the list handed to the adapter after
     * each response.
     */
    private List<OptimalSingleMeModel> cacheList;
    private int page = 1;
    /**
     * Number of the last page that came back non-blank, so load-more asks for currentPage + 1.
     */
    int currentPage = 1;//当前页面
    /**
     * Set true on any non-blank response and never set false here, so on its own it only means at
     * least one page has arrived.
     */
    boolean hasMorePage = false;//是否显示加载更多
    /**
     * True while a list request is in flight. loadByPage returns at once while it is set.
     */
    boolean loadingData = false;
    /**
     * Row count of the last page. getData asks for another page only when this is exactly 10.
     */
    private int lastPageSize;//最后页面的大小   用于判断是否最后一页

    //加载更多
    private void loadByPage(final int page) {
        //  防止多次调用
        if (loadingData) return;
        // The flag is cleared in both callbacks. A refresh asked for while a request is pending is
        // dropped, not queued.
        loadingData = true;
        // The list is created once and kept, so a later page is added to what is shown. The
        // page == 1 clear below empties it on a reload.
        if (cacheList == null)
            cacheList = new ArrayList<>();
        // Request parameters for the trip list: the service name, the page number as text and the
        // "release" list type.
        Map<String, String> map = new HashMap<>();
        map.put("service", "client_Trip.triplist");
        map.put("page", page + "");
        map.put("type", "release");
        ApiClient.requestArray(mActivity, true, map, new ApiClient.ArrayCallback() {
            @Override
            public void doSuccess(JSONArray json) {
                // Cleared before the blank check, so an empty reply still lets the next call
                // through.
                loadingData = false;
                if (StringUtils.isBlank(json.toString())) return;
                // currentPage only moves forward on a usable reply. A failed page 3 leaves it at
                // 2, and the next load-more asks for page 3 again.
                currentPage = page;
                hasMorePage = true;
                // A page-1 reply replaces the rows instead of adding to them. This is how
                // pull-to-refresh and event reloads avoid duplicates.
                if (page == 1)
                    cacheList.clear();
                // Counts the rows of this reply alone, before they are merged, for the size-10
                // test in getData.
                lastPageSize = JsonUtils.parseList(json.toString(), SystemRecommendModel.class).size();
                cacheList.addAll(JsonUtils.parseList(json.toString(), OptimalSingleMeModel.class));
                // Hands the whole accumulated list to the adapter, not just the new page.
                adapter.setNewData(cacheList);
            }

            @Override
            public void doFailure(String error) {
                Logger.logMessage("www" + error.toString());
                loadingData = false;
            }
        });
    }

    public static MeReleaseFragment newInstance() {
        MeReleaseFragment fragment = new MeReleaseFragment();
        return fragment;
    }

    /**
     * With true it always reloads page 1. With false it loads the next page only after a full
     * page, e.g. replies of 10 rows then 7 rows allow one more load-more after the first and none
     * after the second.
     */
    public void getData(Boolean refresh) {
        if (refresh) {//刷新
            loadByPage(1);
        } else {//加载
            if (hasMorePage && lastPageSize == 10) {
                loadByPage(currentPage + 1);
            }
        }
    }

    @Override
    public View getScrollableView() {
        // Null until initBinding has run, so the scrollable container gets no view before the
        // layout exists.
        if (binding == null) {
            return null;
        }
        return binding.recyclerView;
    }

    @Override
    protected void init() {
        // The adapter starts empty. Rows arrive through setNewData when the first response comes
        // back.
        adapter = new ReleaseAdapter(null);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.recyclerView.setAdapter(adapter);
        binding.refreshLayout.setOnRefreshListener(this);
        // The first fetch runs only after the adapter is attached, since the success callback
        // writes into it.
        getData(true);
    }

    @Override
    protected ViewDataBinding initBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_release, container, false);
        return binding;
    }

    @Override
    protected void lazyLoad() {
        // Reloads page 1 only when isPrepared is true and isVisible is false. Every other
        // combination returns without a request.
        if (!isPrepared || isVisible) {
            return;
        }
        getData(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in setEventListener, so a destroyed fragment no longer
        // receives UPDATA.
        Providers.getEventCenter().getActivityStack().unregister(UPDATA, this);
    }

    @Override
    public void onEventExcute(String key, Bundle b) {
        // The payload key is "updata". An event whose value is missing or blank is ignored.
        if (key.equals(UPDATA)) {
            String date = b.getString("updata");
            if (!StringUtils.isBlank(date))
                getData(true);
        }
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // The pull indicator is finished at once, before the request starts, so it never waits on
        // the network.
        adapter.notifyDataSetChanged();
        pullToRefreshLayout.refreshFinish(0);
        getData(false);

    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        adapter.notifyDataSetChanged();
        pullToRefreshLayout.refreshFinish(0);
        getData(true);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void setEventListener() {
        // Must run before any UPDATA is posted, or that reload is missed.
        Providers.getEventCenter().getActivityStack().register(UPDATA, this);

        binding.recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A signed-out click opens login with request code 100 and ignores which child
                // view was hit.
                if (!UserUtils.isLoggedIn(mActivity)) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivityForResult(intent, 100);
                } else {
                    switch (view.getId()) {
                        //去付款
                        case R.id.tv_code:
                            OptimalSingleMeModel data = (OptimalSingleMeModel) adapter.getItem(position);
                            // Status "0" with a count of "0" only shows a toast. Status "0" with
                            // any other count opens person selection with the order id. Status "2"
                            // opens payment with the pay serial number. Other statuses do nothing.
                            if (data.getTorder_status().equals("0")) {
                                //未支付
                                if (data.getNum().equals("0")) {
                                    ToastUtils.showToast(mActivity, "还没人接单哦!");
                                } else {
                                    OrderNavigator.launchSelectSinglePerson(data, data.getTorder_id());
                                }
                            } else if (data.getTorder_status().equals("2")) {
                                //进行中
                                OrderNavigator.launchPayOrderSingle(data, data.getTorder_paysn());

                            }
                            break;
                        case R.id.tv_delete:
                            // The row is read by position from the adapter passed to the listener,
                            // so it matches what was tapped.
                            final OptimalSingleMeModel order = (OptimalSingleMeModel) adapter.getItem(position);
                            // The cancel parameters are built before either dialog appears and
                            // captured as final, so both confirm buttons send the same request.
                            final Map<String, String> map = new HashMap<>();
                            map.put("service", "Client_Yueqi.yueqi_cancel");
                            map.put("torder_id", order.getTorder_id() + "");
                            //开始时间
                            String starttiem = order.getTorder_start_time();
                            // The start time must be in "yyyy-MM-dd HH:mm" form. Anything else
                            // throws ParseException, and no dialog is shown.
                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                            Date d1 = null;

                            try {
                                d1 = format.parse(starttiem);
                                System.out.println(d1.getTime());
                                long starttime = d1.getTime();
                                //当前时间
                                long currentTime = System.currentTimeMillis();
                                // 距开始的小时数
                                long difference = (starttime - currentTime) / 3600000;
                                // The difference is whole hours, truncated toward zero. A start 12
                                // h 30 min away gives 12 and this dialog. A start 11 h 59 min away
                                // gives 11 and the other dialog, as does a start already past,
                                // which gives zero or a negative value.
                                if (difference >= 12) {
                                    Logger.logMessage("starttime" + starttime);
                                    Logger.logMessage("currentTime" + currentTime);
                                    Logger.logMessage(difference + "");
                                    // Uses the layout for cancels made at least 12 hours ahead.
                                    // Its confirm and close views are the two ids the dialog
                                    // listens to.
                                    final MyDialog dialog1 = new MyDialog(mActivity, R.layout.layout_me_dayu_diaog, new int[]{R.id.dialog_sure, R.id.dialog_close_iv});
                                    dialog1.setOnCenterItemClickListener(new MyDialog.OnCenterItemClickListener() {
                                        @Override
                                        public void OnCenterItemClick(MyDialog dialog, View view) {
                                            switch (view.getId()) {
                                                case R.id.dialog_sure:
                                                    // Confirm sends the cancel right away. The dialog is
                                                    // not dismissed in this branch.
                                                    ApiClient.requestString(mActivity, true, map, new ApiClient.StringCallback() {

                                                        @Override
                                                        public void doSuccess(String json) {
                                                            ToastUtils.showToast(mActivity, json);
                                                            // Only a reply exactly equal to the success text
                                                            // reloads page 1. Any other reply is just shown as a
                                                            // toast.
                                                            if (json.equals("取消成功")) {
                                                                getData(true);
                                                            }
                                                        }

                                                        @Override
                                                        public void doFailure(String error) {
                                                            ToastUtils.showToast(mActivity, error);

                                                        }
                                                    });
                                                    break;

                                                case R.id.dialog_close_iv:
                                                    // Close only dismisses. Nothing is sent.
                                                    dialog.dismiss();
                                                    break;
                                            }
                                        }
                                    });
                                    dialog1.show();


                                } else if (difference < 12) {//直接取消
                                    Logger.logMessage(difference + "");
                                    Logger.logMessage("starttime" + starttime);
                                    Logger.logMessage("currentTime" + currentTime);
                                    // Same flow as the 12-hour case but with the layout for a late
                                    // cancel. It sends the same parameters on confirm.
                                    final MyDialog dialog = new MyDialog(mActivity, R.layout.layout_merelease_cancel_dialog, new int[]{R.id.dialog_sure, R.id.dialog_close_iv});
                                    dialog.setOnCenterItemClickListener(new MyDialog.OnCenterItemClickListener() {
                                        @Override
                                        public void OnCenterItemClick(MyDialog dialog, View view) {

                                            switch (view.getId()) {
                                                case R.id.dialog_sure:
                                                    ApiClient.requestString(mActivity, true, map, new ApiClient.StringCallback() {
                                                        @Override
                                                        public void doSuccess(String json) {
                                                            ToastUtils.showToast(mActivity, json);
                                                            if (json.equals("取消成功")) {
                                                                getData(true);
                                                            }
                                                        }

                                                        @Override
                                                        public void doFailure(String error) {
                                                            ToastUtils.showToast(mActivity, error);
                                                        }
                                                    });
                                                    break;

                                                case R.id.dialog_close_iv:
                                                    dialog.dismiss();
                                                    break;
                                            }
                                        }
                                    });
                                    dialog.show();

                                }
                            } catch (ParseException e) {
                                // A bad start time only prints the stack trace. The click has no
                                // visible effect.
                                e.printStackTrace();
                            }


                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }
}
