/*
 * Shows a paged list of orders fetched from the server and lets the user narrow it by city, by a
 * sort label and by a filter screen. Filter results come back through onActivityResult as four
 * groups of checkable options. getJuLin, getSex, getUserAge and getOrderTime turn those groups
 * into bound fields, and loadByPage sends the bounds with every request. Pages accumulate in
 * cacheList, which a page 1 reply clears; loadingData blocks a second request while one is
 * outstanding, and currentPage with lastPageSize decide whether another page is asked for.
 * Refresh, load-more, the UPDATA event, a changed filter and accepting an order all end in
 * getData.
 */
package com.melmelix.client.view.fragment;

import android.app.Activity;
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
import com.melmelix.client.adapter.SystemAdapter;
import com.melmelix.client.bean.syatemFitateBean;
import com.melmelix.client.databinding.FragmentSystemBinding;
import com.melmelix.client.util.ApiClient;
import com.melmelix.client.util2.JsonUtils;
import com.melmelix.client.util2.Logger;
import com.melmelix.client.util2.UserUtils;
import com.melmelix.client.util2.StringUtils;
import com.melmelix.client.util2.ToastUtils;
import com.melmelix.client.model.SystemRecommendModel;
import com.melmelix.client.view.activity.CitySelectActivity;
import com.melmelix.client.activity.LoginActivity;
import com.melmelix.client.view.activity.SystemOrderFiltrateActivity;
import com.melmelix.client.view.pultorefresh.PullToRefreshLayout;
import com.melmelix.client.view.view.LostPopupWindow;
import com.melmelix.client.view.view.ScrollAbleFragment;
import com.melmelix.client.view.weight.MyDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lljjcoder.style.citylist.bean.CityInBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment is its own click, scroll-container, event and pull-to-refresh listener, so all of
 * those callbacks read and write the same fields below.
 */
public class SystemRecommendFragment extends ScrollAbleFragment implements
        View.OnClickListener, ScrollableHelper.ScrollableContainer,
        EventCallbacks.OnEventListener, PullToRefreshLayout.OnRefreshListener {

    private SystemAdapter adapter;
    private FragmentSystemBinding binding;


    /**
     * Number of the last page whose reply was non-blank; load-more asks for currentPage + 1.
     */
    int currentPage = 1;
    /**
     * Set true by every non-blank page reply; together with lastPageSize it gates load-more in
     * getData.
     */
    boolean hasMorePage = false;
    /**
     * True from the moment a request is sent until its success or failure callback runs;
     * loadByPage ignores calls while it is set, so overlapping pulls do not send a second request.
     */
    boolean loadingData = false;

    /**
     * Filter selections indexed by group: 0 distance, 1 sex, 2 age, 3 time. It is empty until a
     * filter result arrives, so the four readers must run only after onActivityResult replaces it.
     */
    private List<List<syatemFitateBean>> screenContentNames = new ArrayList<>();
    /**
     * Event name this fragment registers for; posting it with a non-blank "updata" string in the
     * bundle reloads page 1.
     */
    public static final String UPDATA = "SystemRecommendFragment.updata";
    /**
     * Every row loaded so far, handed to the adapter after each page.
     */
    private List<SystemRecommendModel> cacheList;
    /**
     * Set only inside the location reply; until that reply arrives both coordinates stay null.
     */
    private String longitude;
    private String latitue;
    /**
     * Area id sent as city; a city result replaces it with the chosen area's id.
     */
    private String city = "36";
    /**
     * Distance, age and time bounds hold the widest range until a filter result narrows them;
     * floats go out as text, e.g. 99999f becomes "99999.0" and 0 becomes "0.0".
     */
    private float mindistance = 0;
    private float maxdistance = 99999f;
    private String sex = "0";
    private String minage = "18";
    private String maxage = "100";
    private float mintime = 0;
    private float maxtime = 1000f;
    @Override
    protected ViewDataBinding initBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the inflated view is returned for the fragment to attach;
        // the binding is kept for all later view access.
        binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_system, container, false);
        return binding;
    }

    @Override
    protected void init() {
        // The adapter starts with no data; rows arrive only through setNewData in loadByPage.
        adapter = new SystemAdapter(null);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.recyclerView.setAdapter(adapter);
        binding.refreshLayout.setOnRefreshListener(this);
        // Created before the first getData, because the success callback clears and fills this
        // list.
        cacheList = new ArrayList<SystemRecommendModel>();
        // Location is requested first so that requests can carry it, but the coordinates are set
        // only inside its success callback, and a page request sent before that reply carries
        // none.
        getLocation();
        getData(true);

    }
    /**
     * A refresh always targets page 1. Load-more asks for the next page only when a reply has come
     * back and the last one held exactly 10 rows; e.g. a last page of 7 rows stops further loads.
     * Either path still yields to the loadingData guard in loadByPage.
     */
    public void getData(Boolean refresh) {
        if (refresh) {
            loadByPage(1);
        } else {
            if (hasMorePage && lastPageSize == 10) {
                loadByPage(currentPage + 1);
            }
        }
    }
    /**
     * Reads group 0 of the filter result, the distance options. Item 0 checked means no distance
     * limit: the bounds go back to 0 to 99999, where they start. Otherwise the first checked item
     * from index 1 upward sets the range, e.g. item 2 gives 5 to 10.
     */
    public void getJuLin() {
        // If item 0 is unchecked and none of items 1 to 4 is checked, no branch runs and the
        // previous bounds stay.
        if (!screenContentNames.get(0).get(0).isChecked()) {
            if (screenContentNames.get(0).get(1).isChecked()) {
                mindistance = 1f;
                maxdistance = 5f;
            } else if (screenContentNames.get(0).get(1).isChecked() && screenContentNames.get(0).get(2).isChecked()) {
                mindistance = 1f;
                maxdistance = 10f;
            } else if (screenContentNames.get(0).get(1).isChecked() && screenContentNames.get(0).get(3).isChecked()) {
                mindistance = 1f;
                maxdistance = 15f;
            } else if (screenContentNames.get(0).get(1).isChecked() && screenContentNames.get(0).get(4).isChecked()) {
                mindistance = 1f;
                maxdistance = 99999f;
            }else if (screenContentNames.get(0).get(2).isChecked()) {
                mindistance = 5f;
                maxdistance = 10f;
            } else if (screenContentNames.get(0).get(2).isChecked() && screenContentNames.get(0).get(3).isChecked()) {
                mindistance = 5f;
                maxdistance = 15f;
            }else if (screenContentNames.get(0).get(2).isChecked() && screenContentNames.get(0).get(4).isChecked()) {
                mindistance = 5f;
                maxdistance = 99999f;
            }
            else if (screenContentNames.get(0).get(3).isChecked()) {
                mindistance = 10f;
                maxdistance = 15f;
            }
            else if (screenContentNames.get(0).get(3).isChecked() && screenContentNames.get(0).get(4).isChecked()) {
                mindistance = 10f;
                maxdistance = 99999f;
            }
            else if (screenContentNames.get(0).get(4).isChecked()) {
                mindistance = 15f;
                maxdistance = 99999f;
            }
        } else {
            mindistance = 0;
            maxdistance = 99999f;
        }
    }
    /**
     * Asks the server for the last stored position. X is stored as longitude and Y as latitude,
     * both as strings, and neither changes unless both keys are present. A failure only shows the
     * message.
     */
    public void getLocation(){
        Map<String, String> params = new HashMap<>();
        params.put("service", "Public_Location.getLast");
        ApiClient.request(mActivity, true,params, new ApiClient.ObjectCallback() {

            @Override
            public void doSuccess(JSONObject data) throws JSONException {
                if(data.has("X")&&data.has("Y")){
                    latitue =data.getString("Y");
                    longitude = data.getString("X");
                }
            }

            @Override
            public void doFailure(String message) {
                ToastUtils.showToast(mActivity, message);

            }
        });}
    /**
     * Group 1: the first checked of items 0 to 2 sets sex to "0", "1" or "2"; with none checked
     * the previous value stays.
     */
    public void getSex() {
        if (screenContentNames.get(1).get(0).isChecked()) {
            sex = "0";
        } else if (screenContentNames.get(1).get(1).isChecked()) {
            sex = "1";
        } else if (screenContentNames.get(1).get(2).isChecked()) {
            sex = "2";
        }
    }
    /**
     * Reads group 2, the age options. Item 0 checked sets the full 18 to 100. Otherwise the first
     * matching branch sets them, pairs first, e.g. item 2 alone gives 25 to 35.
     */
    public void getUserAge() {
        // Pairs are tested before single items here, so items 1 and 3 together give 18 to 100
        // rather than 18 to 25, and items 2 and 3 give 18 to 35. With nothing checked, the
        // previous values stay.
        if (!screenContentNames.get(2).get(0).isChecked()) {
            if (screenContentNames.get(2).get(1).isChecked() && screenContentNames.get(2).get(2).isChecked()) {
                minage = "18";
                maxage = "35";
            }else if (screenContentNames.get(2).get(1).isChecked() && screenContentNames.get(2).get(3).isChecked()) {
                minage = "18";
                maxage = "100";
            } else if (screenContentNames.get(2).get(1).isChecked()) {
                minage = "18";
                maxage = "25";
            }else if (screenContentNames.get(2).get(2).isChecked() && screenContentNames.get(2).get(3).isChecked()) {
                minage = "18";
                maxage = "35";
            } else if (screenContentNames.get(2).get(2).isChecked()) {
                minage = "25";
                maxage = "35";
            }else if (screenContentNames.get(2).get(3).isChecked()) {
                minage = "35";
                maxage = "100";
            }
        } else {
            minage = "18";
            maxage = "100";
        }
    }
    /**
     * Reads group 3, the time options. Item 0 checked sets the bounds back to 0 to 1000, where they
     * start. Otherwise the first checked item sets them, e.g. item 3 gives 2 to 3.
     */
    public void getOrderTime() {
        // With item 0 unchecked and nothing else checked, no branch runs and the previous bounds
        // stay; item 1 checked gives 0 to 1.
        if (!screenContentNames.get(3).get(0).isChecked()) {
            if (screenContentNames.get(3).get(1).isChecked()) {
                mintime = 0;
                maxtime = 1f;
            } else if (screenContentNames.get(3).get(1).isChecked() && screenContentNames.get(3).get(2).isChecked()) {
                mintime = 0;
                maxtime = 2f;
            } else if (screenContentNames.get(3).get(1).isChecked() && screenContentNames.get(3).get(3).isChecked()) {
                mintime = 0;
                maxtime = 3f;
            }else if (screenContentNames.get(3).get(1).isChecked() && screenContentNames.get(3).get(4).isChecked()) {
                mintime = 0;
                maxtime = 1000f;
            } else if (screenContentNames.get(3).get(2).isChecked()) {
                mintime = 1f;
                maxtime = 2f;
            } else if (screenContentNames.get(3).get(2).isChecked() && screenContentNames.get(3).get(3).isChecked()) {
                mintime = 1f;
                maxtime = 3f;
            }else if (screenContentNames.get(3).get(2).isChecked() && screenContentNames.get(3).get(4).isChecked()) {
                mintime = 1f;
                maxtime = 1000f;
            }else if (screenContentNames.get(3).get(3).isChecked()) {
                mintime = 2f;
                maxtime = 3f;
            }else if (screenContentNames.get(3).get(3).isChecked() && screenContentNames.get(3).get(4).isChecked()) {
                maxtime = 1000f;
                mintime = 2f;
            }else if (screenContentNames.get(3).get(4).isChecked()) {
                mintime = 3f;
                maxtime = 1000f;
            }
        } else {
            mintime = 0;
            maxtime = 1000f;
        }
    }
    private String keyword = "";
    private int lastPageSize;
    /**
     * Sends one page request with every current filter. The callback keeps the requested page
     * number, so currentPage advances only once that page has arrived. A reply whose text is blank
     * changes nothing except loadingData.
     */
    private void loadByPage(int page) {
        if (!loadingData) {
            // Set before the request goes out and cleared in both callbacks, which is what lets
            // the next call through.
            loadingData = true;
            Map<String, String> params = new HashMap<>();
            params.put("service", "Client_Select.orderList");
            params.put("page", page + "");
            params.put("city", city );
            params.put("sex", sex);
            params.put("minage", minage );
            params.put("maxage", maxage);
            params.put("keyword", keyword);
            // The server reads these exact key names, so renaming a key changes what it receives.
            params.put("latitue", latitue);
            params.put("longtitue", longitude);
            params.put("mindistance", mindistance + "");
            params.put("maxdistance", maxdistance + "");
            params.put("mintime", mintime + "");
            params.put("maxtime",maxtime +"");
            ApiClient.request(mActivity, true,params, new ApiClient.ArrayCallback() {

                @Override
                public void doSuccess(JSONArray data) {
                    loadingData = false;
                    if (!StringUtils.isBlank(data.toString())) {
                        currentPage = page;
                        hasMorePage = true;
                        // Page 1 replaces the list instead of appending, so a refresh or a new
                        // filter starts from an empty cache.
                        if (page == 1) {
                            cacheList.clear();
                        }
                        // Row count of this page alone, taken before it is appended; getData
                        // compares it with 10 to decide on a further page.
                        lastPageSize = JsonUtils.parseList(data.toString(), SystemRecommendModel.class)
                                .size();
                        cacheList.addAll(JsonUtils.parseList(data.toString(), SystemRecommendModel.class));
                        // The whole accumulated list is passed, not just the new page.
                        adapter.setNewData(cacheList);
                    }
                }

                @Override
                public void doFailure(String message) {
                    Logger.logMessage("www"+message.toString());
                    // Clearing the flag on failure keeps later refreshes from being blocked for
                    // good.
                    loadingData = false;
                }
            });
        }
    }
    @Override
    protected void lazyLoad() {
        // Loads page 1 only when isPrepared is true and isVisible is false; in any other case it
        // returns at once.
        if (!isPrepared || isVisible) {
            return;
        }
        getData(true);
    }

    @Override
    public View getScrollableView() {
        // Null until initBinding has run, because binding is assigned there.
        return binding == null ? null : binding.recyclerView;
    }

    @Override
    protected void setEventListener() {
        // Matched by unregister in onDestroy.
        Providers.getEventCenter().getEventCallbacks().register(UPDATA, this);
        binding.addressLayout.setOnClickListener(this);
        binding.moneyLayout.setOnClickListener(this);
        binding.tiaojianLayout.setOnClickListener(this);
        binding.moneyLayout.setOnClickListener(this);
        // A child click in a row first sends a user who is not logged in to the login screen, with
        // request code 100. Otherwise only the tv_code child acts, opening a confirm dialog for
        // that row.
        binding.recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {

            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, final View view, final int position) {
                if(!UserUtils.isLogin(mActivity)){
                    Intent intent = new Intent(getActivity(),LoginActivity.class);
                    startActivityForResult(intent,100);
                }else {
                    switch (view.getId()) {
                        case R.id.tv_code:
                            MyDialog dialog = new MyDialog(mActivity, R.layout.layout_connect_order_dialog, new int[]{R.id.dialog_sure, R.id.dialog_close_iv});
                            dialog.setOnCenterItemClickListener(new MyDialog.OnCenterItemClickListener() {
                                @Override
                                public void OnCenterItemClick(MyDialog dialog, View view) {
                                    switch (view.getId()) {
                                        case R.id.dialog_close_iv:
                                            dialog.dismiss();
                                            break;
                                        case R.id.dialog_sure:
                                            // The row is looked up by the clicked position at the
                                            // moment confirm is pressed, using the adapter passed
                                            // into the click callback.
                                            SystemRecommendModel item = (SystemRecommendModel) adapter.getItem(position);
                                            Map<String, String> params = new HashMap<>();
                                            params.put("service", "Conductor_Order.receive");
                                            // The order id goes out as text.
                                            params.put("id", item.getTorder_id() + "");
                                            ApiClient.request(mActivity, true,params, new ApiClient.StringCallback() {

                                                @Override
                                                public void doSuccess(String data) {

                                                    // An empty reply and a text reply both reload page
                                                    // 1; they differ only in the toast text.
                                                    if (data.equals("")) {
                                                        ToastUtils.showToast(mActivity, "没有数据");
                                                        getData(true);
                                                    } else {
                                                        getData(true);
                                                        ToastUtils.showToast(mActivity, data);
                                                    }
                                                }

                                                @Override
                                                public void doFailure(String message) {
                                                    ToastUtils.showToast(mActivity, message);
                                                }
                                            });
                                            break;
                                    }
                                }
                            });
                            dialog.show();
                            break;
                    }
                }
            }
        });

}
    /**
     * Anchors the sort menu under moneyLayout. States 0 to 4 each put one label into both the
     * header text and keyword, then reload page 1, so the server gets the same text the user sees.
     * Any other state does nothing.
     */
    public void showPopupWindow(){
        LostPopupWindow lost = new LostPopupWindow(mActivity);
        lost.showPopupWindow(binding.moneyLayout);
        lost.onLost(new LostPopupWindow.Lost() {
            @Override
            public void onLost(int state) {
                switch (state){
                    case 0:
                        binding.moneyText.setText("综合排序");
                        keyword = "综合排序";
                        getData(true);
                        break;
                    case 1:
                        binding.moneyText.setText("热度排序");
                        keyword = "热度排序";
                        getData(true);
                        break;
                    case 2:
                        binding.moneyText.setText("好评排序");
                        keyword = "好评排序";
                        getData(true);
                        break;
                    case 3:
                        binding.moneyText.setText("价格又高到低");
                        keyword = "价格又高到低";
                        getData(true);
                        break;
                    case 4:
                        binding.moneyText.setText("价格由低到高");
                        keyword = "价格由低到高";
                        getData(true);
                        break;
                }
            }
        });
    }
    @Override
    public void onClick(View view) {

        // ly_address opens city selection as request 27 and ly_tiaojian opens the filter screen as
        // request 100; both come back through onActivityResult. ly_money opens the sort menu.
        switch (view.getId()) {
            case R.id.ly_address:
                Intent intent = new Intent(mActivity, CitySelectActivity.class);
                startActivityForResult(intent,27);
                mActivity.overridePendingTransition(R.anim.in_form_left,R.anim.out_of_right);
                break;
            case R.id.ly_tiaojian:
                Intent intentFilter = new Intent(mActivity, SystemOrderFiltrateActivity.class);
                startActivityForResult(intentFilter,100);

                getActivity().overridePendingTransition(R.anim.in_righttoleft, R.anim.in_righttoleft);
                break;
            case R.id.ly_money:
                showPopupWindow();
                break;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Providers.getEventCenter().getEventCallbacks().unregister(UPDATA, this);
    }

    @Override
    public void onEventExcute(String s, Bundle stringArrayListExtra) {
        // Reloads only for UPDATA with a non-blank "updata" value; any other event name is
        // ignored.
        if (s.equals(UPDATA)) {
            if (!StringUtils.isBlank(stringArrayListExtra.getString("updata"))) {
                getData(true);
            }
        }
}

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // The pull indicator is finished here, before getData runs, not in the request callback.
        adapter.notifyDataSetChanged();
        pullToRefreshLayout.refreshFinish(0);
        // Goes through the load-more gate in getData, so this may send nothing when the last page
        // held fewer than 10 rows.
        getData(false);
        Logger.logMessage("wo diao yong ll");
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        adapter.notifyDataSetChanged();
        pullToRefreshLayout.refreshFinish(0);
        // Page 1 reload; the reply clears cacheList before adding rows.
        getData(true);
        Logger.logMessage("wo diao yong l");
    }

    // 27: city selection result, 100: filter screen result
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Acts only on RESULT_OK with a non-null intent and a non-null parcelable under
        // "cityinfo".
        if (resultCode == Activity.RESULT_OK && requestCode == 27) {
            if (intent != null) {
                CityInBean cityInfoBean = intent.getExtras().getParcelable("cityinfo");
                if (cityInfoBean != null) {
                    binding.addressText.setText(cityInfoBean.getArea_name());
                    city = cityInfoBean.getArea_id();
                    // Clearing keyword drops any earlier sort choice for the new city, though the
                    // sort header keeps its text.
                    keyword = "";
                    getData(true);
                }
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            if(intent != null) {
                // The whole filter list is replaced, then each reader derives its bounds from it.
                // The groups must hold at least 5, 3, 4 and 5 items, because the readers index up
                // to those positions.
                screenContentNames = (List<List<syatemFitateBean>>) intent.getExtras().getSerializable("screenContentNames");
                if(screenContentNames != null) {
                    getJuLin();
                    getSex();
                    getUserAge();
                    getOrderTime();
                    // Any sort choice is dropped here too, so the first filtered page goes out
                    // with an empty keyword.
                    keyword = "";
                    getData(true);
                }
            }
        }
    }
    /**
     * Takes no arguments; every setting starts from the field defaults.
     */
    public static SystemRecommendFragment newInstance() {
        return new SystemRecommendFragment();

    }
}
