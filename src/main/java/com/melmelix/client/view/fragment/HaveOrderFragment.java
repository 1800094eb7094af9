/*
 * Shows the user's current trips in a paged list and handles the buttons on each row: calling the
 * other party, cancelling, finishing, refunding and starting a trip. init sets up the adapter and
 * asks for page 1. loadByPage collects each page into cacheList, which the adapter displays, and
 * getData decides whether to reload page 1 or fetch the next page. Pull-to-refresh, the UPDATA
 * event, successful finish and start requests, and a cancel answered with the success text all
 * lead back to getData(true). Starting a trip first fetches the last stored position from the
 * server and is allowed only within 1000 m of the trip, as measured by Distance.
 */
package com.melmelix.client.view.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.net.Uri;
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
import com.melmelix.client.adapter.HaveOrderAdapter;
import com.melmelix.client.databinding.HaveOrderFragmentBinding;
import com.melmelix.client.launcher.OrderNavigator;
import com.melmelix.client.util.ApiClient;
import com.melmelix.client.util2.JsonUtils;
import com.melmelix.client.util2.Logger;
import com.melmelix.client.util2.StringUtils;
import com.melmelix.client.util2.ToastUtils;
import com.melmelix.client.util2.UserUtils;
import com.melmelix.client.model.HaveOrderModel;
import com.melmelix.client.model.SystemRecommendModel;
import com.melmelix.client.activity.LoginActivity;
import com.melmelix.client.view.pultorefresh.PullToRefreshLayout;
import com.melmelix.client.view.view.ScrollAbleFragment;
import com.melmelix.client.view.weight.CommomDialog;
import com.melmelix.client.view.weight.MyDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 持有订单
 */
public class HaveOrderFragment extends ScrollAbleFragment implements BaseQuickAdapter.RequestLoadMoreListener,
        ScrollableHelper.ScrollableContainer, EventCallbacks.OnEventListener, PullToRefreshLayout.OnRefreshListener {
    /**
     * Event name this fragment listens for on the app event bus; a reload happens only when the
     * bundle carries a non-blank "updata" string.
     */
    public static final String UPDATA = "HaveOrderFragment.updata";
    private HaveOrderFragmentBinding binding;
    private HaveOrderAdapter adapter;
    /**
     * Rows gathered across pages; created on the first load, cleared when page 1 arrives, and
     * handed to the adapter as its data.
     */
    private List<HaveOrderModel> cacheList;
    /**
     * Last page number that was loaded; the next-page request asks for currentPage + 1.
     */
    int currentPage = 1;
    /**
     * Set whenever a non-blank page arrives and never cleared here, so paging is in practice
     * stopped by lastPageSize.
     */
    boolean hasMorePage = false;
    /**
     * Number of entries in the last non-blank reply; getData treats exactly 10 as a full page,
     * meaning more may follow.
     */
    private int lastPageSize;
    /**
     * Guard for a list request in flight: set before sending and cleared in both callbacks, so
     * calls made while a request runs are dropped, not queued.
     */
    boolean loadingData = false;
    /**
     * Call-confirmation dialog most recently shown by getDialog.
     */
    CommomDialog dialog;
    /**
     * Last position from getLocation, kept as the strings the server sent; Y is stored as latitude
     * and X as longitude.
     */
    private String latitue, longitude;


    /**
     * 两点经纬度之间的距离
     * <p>
     * 返回距离  米
     *
     * @return
     */
    public static double Distance(double longt1, double lat1, double longt2,
                                  double lat2) {
        // Haversine formula: converts latitudes to radians, squares the sines of half the
        // differences, and turns the combined value into an arc length. For example, two points on
        // the same longitude 0.01 degrees of latitude apart give 6378137 × 0.01 × π/180 ≈ 1113 m.
        double radLat1 = Math.PI * lat1 / 180.0;
        double radLat2 = Math.PI * lat2 / 180.0;
        double sinLat = Math.sin((radLat1 - radLat2) / 2.0);
        double sinLongt = Math.sin((longt1 - longt2) * Math.PI / 180.0 / 2.0);
        // Earth radius in metres (the WGS84 equatorial value), so the result is in metres.
        double R = 6378137.0;
        return R * 2.0 * Math.asin(Math.sqrt(Math.cos(radLat1) * Math.cos(radLat2) * sinLongt * sinLongt + sinLat * sinLat));
    }
    /**
     * 获取缓存的最新经纬度
     */
    public void getLocation(final Runnable then) {
        // Asks the server for the last cached position. The reply sets the fields only when both X
        // and Y are present, and then runs the caller's check.
        Map<String, String> params = new HashMap<>();
        params.put("service", "Public_Location.getLast");
        ApiClient.request(mActivity, true, params, new ApiClient.ObjectCallback() {
            @Override
            public void doSuccess(JSONObject obj) throws JSONException {
                if (obj.has("X") && obj.has("Y")) {
                    latitue = obj.getString("Y");
                    longitude = obj.getString("X");
                }
                then.run();
            }

            @Override
            public void doFailure(String msg) {
                // On failure only a toast appears and the callback never runs, so the start-trip
                // check does not happen at all.
                ToastUtils.showToast(mActivity, msg);
            }
        });

    }
    @Override
    protected void init() {
        // The adapter starts with no data; rows arrive through setNewData once the first page
        // reply comes back.
        adapter = new HaveOrderAdapter(null);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.recyclerView.setAdapter(adapter);
        binding.pullToRefreshLayout.setOnRefreshListener(this);
        getData(true);
        Logger.logMessage("用户 ID:" + UserUtils.getUserId(mActivity));

    }

    /***
     * 加载数据
     *
     * @param page
     */
    private void loadByPage(final int page) {
        // While another page request is in flight the call is dropped entirely, and the caller is
        // not told.
        if (loadingData) {
            return;
        } else {
            loadingData = true;
        }
        // Created lazily so that refreshes and next pages share one list.
        if (cacheList == null) {
            cacheList = (new ArrayList<>());
        }
        Map<String, String> params = new HashMap<>();
        params.put("service", "client_Trip.triplist");
        params.put("page", "" + page);
        params.put("type", "current");
        ApiClient.request(mActivity, true, params, new ApiClient.ArrayCallback() {
            @Override
            public void doSuccess(JSONArray obj) {
                loadingData = false;
                // A blank reply leaves currentPage, cacheList and the adapter untouched, so the
                // list keeps what it showed.
                if (!StringUtils.isBlank(obj.toString())) {
                    currentPage = page;
                    hasMorePage = true;
                    // Page 1 replaces the list instead of appending to it, which is how
                    // getData(true) refreshes.
                    if (page == 1) {
                        cacheList.clear();
                    }
                    // Counts the entries in this reply for the full-page check in getData; this
                    // second parse is used only for its size.
                    lastPageSize = JsonUtils.parseList(obj.toString(), SystemRecommendModel.class).size();
                    cacheList.addAll(JsonUtils.parseList(obj.toString(), HaveOrderModel.class));
                    // The same list object is passed each time, so the adapter shows every page
                    // loaded so far.
                    adapter.setNewData(cacheList);
                }
            }

            @Override
            public void doFailure(String msg) {
                Logger.logMessage("www" + msg.toString());
                // Failure only clears the guard; the page counters and the list stay as they were,
                // so a retry asks for the same page.
                loadingData = false;

            }
        });
    }

    public static HaveOrderFragment newInstance() {
        return new HaveOrderFragment();
    }

    @Override
    protected ViewDataBinding initBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_haveorder, container, false);
        return binding;
    }

    @Override
    protected void setEventListener() {
        // Paired with the unregister in onDestroy, so the bus stops calling this fragment once it
        // is destroyed.
        Providers.getEventCenter().getEventBus().register(UPDATA, HaveOrderFragment.this);
        binding.recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(final BaseQuickAdapter adapter, View view, final int position) {
                // When the user is logged out, any row button opens the login screen with request
                // code 100 and does nothing else.
                if (!UserUtils.isLogin(mActivity)) {
                    startActivityForResult(new Intent(getActivity(), LoginActivity.class), 100);
                    return;
                } else {
                    switch (view.getId()
                            ) {
                        //拨打电话
                        case R.id.tv_phone:
                            final HaveOrderModel item = (HaveOrderModel) adapter.getItem(position);
                            // Offers the number of whichever party is not the logged-in user: if
                            // the member phone is the user's own, the companion's number is shown,
                            // otherwise the member's.
                            if (item.getMember_phone().equals(UserUtils.getPhone(mActivity))) {
                                getDialog(item.getAccompany_phone());
                            } else {
                                getDialog(item.getMember_phone());
                            }
                            break;
                        //取消约单
                        case R.id.tv_liaotian:
                            /**
                             * 约单取消  按距开始时间是否满12小时  显示不同的确认框
                             * */
                            final HaveOrderModel item2 = (HaveOrderModel) adapter.getItem(position);
                            // The cancel request is built once and shared by both confirm dialogs;
                            // the hours left only decide which layout is shown.
                            final Map<String, String> cancel = new HashMap<String, String>();
                            cancel.put("service", "Client_Yueqi.yueqi_cancel");
                            cancel.put("torder_id", "" + item2.getTorder_id());


                            String starttime = item2.getTorder_start_time();
                            // The pattern is parsed in the device's default time zone; a start
                            // time that does not match "yyyy-MM-dd HH:mm" throws, only the stack
                            // trace is printed, and no dialog appears.
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                            Date date;
                            long start = 0;
                            try {
                                date = simpleDateFormat.parse(starttime);
                                System.out.println(date.getTime());
                                start = date.getTime();
                                long currentTime = System.currentTimeMillis();
                                // Whole hours until the start, truncated toward zero: 11 h 59 min
                                // gives 11 and takes the under-12 branch, 12 h 30 min gives 12 and
                                // takes the other, and a start already past gives a negative value
                                // that also lands under 12.
                                long h = (start - currentTime) / (60 * 60 * 1000);
                                if (h < 12) {
                                    Logger.logMessage("" + h);
                                    Logger.logMessage("starttime" + start);
                                    Logger.logMessage("currentTime" + currentTime);
                                    // Layout used when less than 12 hours remain; the sure button
                                    // sends the cancel request, and only the close icon dismisses
                                    // the dialog.
                                    MyDialog dialog = new MyDialog(mActivity, R.layout.layout_merelease_cancel_dialog, new int[]{R.id.dialog_sure, R.id.dialog_close_iv});
                                    dialog.setOnCenterItemClickListener(new MyDialog.OnCenterItemClickListener() {
                                        @Override
                                        public void OnCenterItemClick(MyDialog dialog, View view) {
                                            switch (view.getId()) {
                                                case R.id.dialog_sure:
                                                    ApiClient.request(mActivity, true, cancel, new ApiClient.StringCallback() {
                                                        @Override
                                                        public void doSuccess(String obj) {
                                                            ToastUtils.showToast(mActivity, obj);
                                                            // The list reloads only when the reply text is
                                                            // exactly this success message; any other text is
                                                            // only shown as a toast.
                                                            if (obj.equals("取消成功")) {
                                                                getData(true);
                                                            }
                                                        }

                                                        @Override
                                                        public void doFailure(String msg) {
                                                            ToastUtils.showToast(mActivity, msg);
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
                                } else {
                                    Logger.logMessage("" + h);
                                    Logger.logMessage("starttime" + start);
                                    Logger.logMessage("currentTime" + currentTime);
                                    // Layout used when 12 or more hours remain; the request and
                                    // reply handling are the same as in the other branch.
                                    MyDialog dialog = new MyDialog(mActivity, R.layout.layout_me_dayu_diaog, new int[]{R.id.dialog_sure, R.id.dialog_close_iv});
                                    dialog.setOnCenterItemClickListener(new MyDialog.OnCenterItemClickListener() {
                                        @Override
                                        public void OnCenterItemClick(MyDialog dialog, View view) {
                                            switch (view.getId()) {
                                                case R.id.dialog_sure:
                                                    ApiClient.request(mActivity, true, cancel, new ApiClient.StringCallback() {
                                                        @Override
                                                        public void doSuccess(String obj) {
                                                            ToastUtils.showToast(mActivity, obj);
                                                            if (obj.equals("取消成功")) {
                                                                getData(true);
                                                            }
                                                        }

                                                        @Override
                                                        public void doFailure(String msg) {
                                                            ToastUtils.showToast(mActivity, msg);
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
                                e.printStackTrace();
                            }
                            break;
                        case R.id.tv_code_wancheng:
                            /**
                             * 完成订单
                             */
                            MyDialog dialog = new MyDialog(mActivity, R.layout.layout_wancheng_dialog, new int[]{R.id.dialog_sure, R.id.dialog_close_iv});
                            dialog.setOnCenterItemClickListener(new MyDialog.OnCenterItemClickListener() {
                                @Override
                                public void OnCenterItemClick(MyDialog dialog, View view) {
                                    switch (view.getId()) {
                                        case R.id.dialog_sure:
                                            // The row is looked up when sure is pressed, not when
                                            // the dialog opened, using the position captured from
                                            // the tap.
                                            HaveOrderModel item = (HaveOrderModel) adapter.getItem(position);
                                            Map<String, String> params = new HashMap<>();
                                            params.put("service", "Conductor_Order.closeservice");
                                            params.put("id", item.getTorder_id());
                                            ApiClient.request(mActivity, true, params, new ApiClient.StringCallback() {
                                                @Override
                                                public void doSuccess(String msg) {
                                                    ToastUtils.showToast(mActivity, msg);
                                                    // Unlike cancel, any successful reply reloads page
                                                    // 1.
                                                    getData(true);
                                                }

                                                @Override
                                                public void doFailure(String msg) {
                                                    ToastUtils.showToast(mActivity, msg);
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
                            break;
                        case R.id.tv_money:
                            HaveOrderModel item5 = (HaveOrderModel) adapter.getItem(position);
                            // Opens the refund flow with the whole row model; nothing here
                            // refreshes the list afterwards.
                            OrderNavigator.launchApplyRefund(item5);
                            break;
                        //开始订单
                        case R.id.tv_code:
                            // The check runs once the reply for this tap has set the coordinates.
                            getLocation(new Runnable() {
                                @Override
                                public void run() {
                                    // The fields keep values from earlier replies, so they are
                                    // null only if no reply has yet carried both X and Y.
                                    if (latitue != null && longitude != null) {
                                        HaveOrderModel item6 = (HaveOrderModel) adapter.getItem(position);
                                        // Server strings are parsed as doubles, and Distance takes
                                        // longitude before latitude for each point.
                                        Double distance = Distance(Double.parseDouble(longitude), Double.parseDouble(latitue), Double.parseDouble(item6.getLongitude()), Double.parseDouble(item6.getLatitude()));
                                        // Starting is allowed only within 1000 m; a distance of
                                        // exactly 1000 still passes.
                                        if (distance > 1000) {
                                            ToastUtils.showToast(mActivity, "距离优单地点还远,无法开始订单");
                                        } else {
                                            Map<String, String> params = new HashMap<>();
                                            params.put("service", "Conductor_Order.startservice");
                                            params.put("id", item6.getTorder_id());
                                            ApiClient.request(mActivity, true, params, new ApiClient.StringCallback() {
                                                @Override
                                                public void doSuccess(String msg) {
                                                    ToastUtils.showToast(mActivity, msg);
                                                    getData(true);
                                                }

                                                @Override
                                                public void doFailure(String msg) {
                                                    ToastUtils.showToast(mActivity, msg);
                                                }
                                            });
                                        }

                                    } else {
                                        ToastUtils.showToast(mActivity, "获取最新经纬度失败");
                                    }
                                }
                            });
                            break;


                    }


                }
            }
        });


    }

    @Override
    protected void lazyLoad() {

    }

    public void getData(Boolean isRefresh) {
        if (isRefresh) {
            loadByPage(1);
        } else {
            // Fetches the next page only when a page has loaded and the last one held exactly 10
            // entries: a reply of 10 on page 2 lets the next call ask for page 3, while a reply of
            // 7 stops paging until a refresh.
            if (hasMorePage && lastPageSize == 10) {
                loadByPage(currentPage + 1);
            }
        }
    }


    public void getDialog(final String conent) {
        // The dialog shows the number; on confirm, a tel: URI is sent with ACTION_DIAL, which
        // opens the dialer with the number filled in but does not place the call. When confirm is
        // false, nothing is done here.
        dialog = new CommomDialog(mActivity, R.style.dialog, conent, new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + conent);
                    intent.setData(data);
                    startActivity(intent);
                    dialog.dismiss();
                }

            }
        });
        dialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register in setEventListener.
        Providers.getEventCenter().getEventBus().unregister(UPDATA, HaveOrderFragment.this);
    }

    @Override
    public void onEventExcute(String event, Bundle params) {
        switch (event) {
            case UPDATA:
                // Only a non-blank "updata" value triggers a reload; the value itself is not read
                // any further.
                if (!StringUtils.isBlank(params.getString("updata"))) {
                    getData(true);
                }
                break;
        }
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // The pull indicator is finished at once, before the request is sent, so it does not wait
        // for the server reply; notifyDataSetChanged only redraws the current rows.
        adapter.notifyDataSetChanged();  //刷新完成
        pullToRefreshLayout.refreshFinish(0);
        getData(true);
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        adapter.notifyDataSetChanged();  //刷新完成
        pullToRefreshLayout.refreshFinish(0);
        // Pull-up asks for the next page, subject to the full-page check in getData.
        getData(false);
    }

    @Override
    public View getScrollableView() {
        // Returns null until initBinding has created the binding.
        if (binding != null) {
            return binding.recyclerView;
        }
        return null;
    }

    @Override
    public void onLoadMoreRequested() {
    }

}
