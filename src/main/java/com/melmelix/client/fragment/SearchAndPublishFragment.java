/*
 * Shows one of two searchable, paged lists inside a pull-to-refresh RecyclerView: escort profiles
 * when currentItem is 0, activities otherwise. initData resolves the city id, builds the matching
 * header with city, filter and sort buttons, and fires the first page request. getPeiyouList or
 * getRouteList then turn the shared state (page, cityId, isFilter, isSortFilter and the selected
 * FilterAdapter beans) into a request map and merge the JSON reply into the backing list.
 * Pull-down, load-more, the city picker, the skill picker and the popup buttons each change that
 * state and call the same list method again, while initItemData binds rows whose taps open a web
 * detail page.
 */
package com.melmelix.client.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.reflect.TypeToken;
import com.melmelix.client.Common.CommonMethod;
import com.melmelix.client.Common.CommonRequest;
import com.melmelix.client.MyApplication;
import com.melmelix.client.R;
import com.melmelix.client.activity.CitySelectActivity;
import com.melmelix.client.activity.CommonWebViewActivity;
import com.melmelix.client.activity.SkillListActivity;
import com.melmelix.client.adapter.CommonAdapter;
import com.melmelix.client.adapter.CommonHolder;
import com.melmelix.client.adapter.FilterAdapter;
import com.melmelix.client.bean.CityBean;
import com.melmelix.client.bean.SearchPeiyouBean;
import com.melmelix.client.bean.SearchRouteBean;
import com.melmelix.client.preference.JsonPreference;
import com.melmelix.client.util.FrescoUtils;
import com.melmelix.client.util.GsonUtils;
import com.melmelix.client.util.LogUtil;
import com.melmelix.client.util.ScreenUtil;
import com.melmelix.client.util.ToastUtil;
import com.melmelix.client.month.MyGridView;
import com.melmelix.client.view.pultorefresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * (搜索发布)
 */
public class SearchAndPublishFragment extends BaseFragment implements PullToRefreshLayout.OnRefreshListener, CommonAdapter.AdapterListener {

    /**
     * Header view inflated in initData and handed to the adapter; its layout, and so the set of
     * header controls that exist, depends on currentItem.
     */
    private View view_head;
    private PullToRefreshLayout pullToRefreshLayout;
    private RecyclerView recyclerView;
    /**
     * Backing list for escort rows, created only when currentItem is 0; searchRouteBeanArrayList
     * is created only in the other mode, so whichever list belongs to the inactive mode stays
     * null.
     */
    private ArrayList<SearchPeiyouBean> searchPeiyouBeanArrayList;
    private ArrayList<SearchRouteBean> searchRouteBeanArrayList;
    /**
     * One adapter serves both modes; it gets its item layout, view holder and row binding back
     * from this fragment through the AdapterListener callbacks near the end of the class.
     */
    private CommonAdapter commonAdapter;

    /**
     * 1-based page number sent with every list request. onRefresh, the search button, the city
     * picker and every popup confirm reset it to 1, onLoadMore raises it by one, and doError
     * undoes a failed raise.
     */
    private int page = 1;

    /**
     * Fixes the mode for the fragment's lifetime: 0 selects escorts, any other value selects
     * activities. initData, the refresh handlers, onActivityResult and every adapter callback
     * branch on it.
     */
    private int currentItem = 0;
    private String torder_id = "";
    private boolean isCreateView = false;
    private boolean isSuccess = false;



    /**
     * currentItem 0 builds the escort list and any other value builds the activity list. Both
     * values are kept in the arguments too, which a fragment the system recreates gets back.
     */
    @SuppressLint("ValidFragment")
    public SearchAndPublishFragment(int currentItem, String torder_id) {
        this.currentItem = currentItem;
        this.torder_id = torder_id;
        keepIndex(currentItem);
        getArguments().putString("torder_id", torder_id);
    }

    public SearchAndPublishFragment() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isCreateView && searchPeiyouBeanArrayList.size() == 0 && !isSuccess) {
        }
    }

    @Override
    View initView() {
        // Reads back the index stored through keepIndex in the constructor, passing the field's
        // current value as the argument.
        currentItem = keptIndex(currentItem);
        // A fragment built through the no-argument constructor may have no arguments, in which
        // case torder_id keeps its "" default.
        if (getArguments() != null) {
            torder_id = getArguments().getString("torder_id");
        }
        // The inflated layout holds a PullToRefreshLayout wrapping the RecyclerView; registering
        // this fragment as its listener routes pull-down to onRefresh and pull-up to onLoadMore.
        View viewThis = CommonMethod.getView(activity, R.layout.layout_pulltorefresh);
        pullToRefreshLayout = (PullToRefreshLayout) viewThis.findViewById(R.id.refresh_view);
        pullToRefreshLayout.setOnRefreshListener(this);
        recyclerView = (RecyclerView) viewThis.findViewById(R.id.content_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));

        // Pauses Fresco image requests while a fling settles and resumes them once the list is
        // idle. Dragging changes nothing, so a pause set by an earlier fling lasts until the list
        // comes to rest.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        FrescoUtils.imageResume();
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:

                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        FrescoUtils.imagePause();
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });


        return viewThis;
    }

    @Override
    void setListener() {

    }

    /**
     * Sent as the keyword parameter of every escort request.
     */
    private String keyWord = "";
    private String city = "";
    /**
     * Records which header button was tapped: 0 for city, 1 for filter, 2 for sort.
     * showPeiyouFilter and showRouteFilter branch on it, and because it stays set after a popup
     * closes, onActivityResult can reopen the filter popup after the skill picker returns.
     */
    private int type = -1;
    /**
     * Request codes matched in onActivityResult; the detail web page uses request code 1 instead.
     */
    public static final int INTENT_REQUEST_SKILL = 1003;
    public static final int INTENT_REQUEST_CITY = 1004;
    /**
     * Set true when a filter popup is confirmed or an option is tapped and false on reset. In
     * escort mode it is only set true from inside the filter popup, which is also where
     * sexFilterAdapter, ageFilterAdapter and educationFilterAdapter are created, so getPeiyouList
     * never reads those adapters before they exist.
     */
    private boolean isFilter = false;
    /**
     * Same role for the sort popups: when true, the list methods read sortFilterAdapter or
     * routeSortAdapter, both created in the popup that sets this flag.
     */
    private boolean isSortFilter = false;
    /**
     * Tells the reply handler to clear the old rows when page is 1. onRefresh, the search button
     * and the city picker set it true; onLoadMore sets it false so pages append.
     */
    private boolean isPullRefresh = false;

    /*------------------------------------------------陪游相关-----------------------------------------------------*/
    private EditText etActivityKeyword;
    /**
     * Escort header controls; they are only looked up in escort mode and stay null otherwise, as
     * the activity header controls do in escort mode.
     */
    private LinearLayout lltPeiyouCity, lltPeiyouFilter, lltPeiyouSort;
    private TextView tvPeiyouCity;

    private LinearLayout lltActivityCity, lltActivityFilter, lltActivitySort;
    private TextView tvActivityCity, tvActivitySearch;

    private List<String> educationIdList;
    /**
     * Skill chips and the "choose skill" prompt inside the escort filter popup; both are null
     * until that popup is first built, hence the null checks wherever they are touched.
     */
    private LinearLayout lltSkillContainer;
    private TextView tvSkillHint;

    /**
     * Escort filter popup and its three option adapters, built on the first showPeiyouFilter call
     * with type 1 and reused afterwards, so selections survive between openings.
     */
    private PopupWindow filterPopupWindow;
    private List<FilterAdapter.FilterBean> sexList;
    private List<FilterAdapter.FilterBean> ageList;
    private List<FilterAdapter.FilterBean> educationList;
    /**
     * Skills returned by SkillListActivity as JSON; getPeiyouList sends only the first one's
     * valueName.
     */
    private List<FilterAdapter.FilterBean> selectedFilterSkill;
    private FilterAdapter sexFilterAdapter;
    private FilterAdapter ageFilterAdapter;
    private FilterAdapter educationFilterAdapter;

    /**
     * Escort sort popup, built lazily on the first showPeiyouFilter call with type 2.
     */
    private PopupWindow sortPopupWindow;
    private List<FilterAdapter.FilterBean> sortList;
    private FilterAdapter sortFilterAdapter;

    /*------------------------------------------------活动相关-----------------------------------------------------*/
    private PopupWindow routeFilterPopupWindow;
    /**
     * Activity filter options and adapter, created together with routeFilterPopupWindow in
     * showRouteFilter.
     */
    private List<FilterAdapter.FilterBean> routeFilterList;
    private FilterAdapter routeFilterAdapter;

    /**
     * Activity sort popup, its options and adapter, created lazily in showRouteFilter with type 2.
     */
    private PopupWindow routeSortPopupWindow;
    private List<FilterAdapter.FilterBean> routeSortList;
    private FilterAdapter routeSortAdapter;

    /**
     * getPeiyouList sets this false whenever a sort is active and back to true only for sort id 1;
     * when no sort is active that block is skipped and the value left by the previous request
     * carries over.
     */
    private boolean isDefaultLocation = true;//true是使用定位，false是根据排序类型来

    /*------------------------------------------------返回数据相关-----------------------------------------------------*/

    @Override
    void initData() {
        // Starts from the application's current city name; findCurrentCity may replace it with the
        // full area name that matched.
        city = MyApplication.getMyApplication().city;
        // With a cached city list, cityId is set synchronously here before the first page request;
        // otherwise the network reply lands later, so the first page can be requested without the
        // city filter.
        getCityList();
        if (currentItem == 0) {
            searchPeiyouBeanArrayList = new ArrayList<SearchPeiyouBean>();
            // The adapter is built around the same list instance the reply handler fills, and it
            // must be attached before setHeader and before any reply calls setDatas.
            commonAdapter = new CommonAdapter(activity, this, searchPeiyouBeanArrayList);
            recyclerView.setAdapter(commonAdapter);
            view_head = CommonMethod.getView(activity, R.layout.view_escort_head);
            lltPeiyouCity = (LinearLayout) view_head.findViewById(R.id.llt_escort_city);
            lltPeiyouFilter = (LinearLayout) view_head.findViewById(R.id.llt_escort_filter);
            lltPeiyouSort = (LinearLayout) view_head.findViewById(R.id.llt_escort_sort);

            tvPeiyouCity = (TextView) view_head.findViewById(R.id.tv_escort_city);
            // A View holds a single click listener, so the setOnClickListener(this) call just
            // below replaces this one; city taps therefore reach onClick, which starts the picker
            // with INTENT_REQUEST_CITY.
            lltPeiyouCity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    intent.setClass(activity, CitySelectActivity.class);
                    intent.putExtra("type", 3);
                    startActivityForResult(intent, 1001);
                }
            });
            lltPeiyouCity.setOnClickListener(this);
            lltPeiyouFilter.setOnClickListener(this);
            lltPeiyouSort.setOnClickListener(this);

            // The header becomes part of the adapter, so the city, filter and sort buttons scroll
            // with the list.
            commonAdapter.setHeader(view_head);
            // When the city list was cached, findCurrentCity has already run, so this shows the
            // matched full area name.
            tvPeiyouCity.setText(city);
            // First request runs with page 1 and isPullRefresh false; the list is still empty, so
            // appending gives the same result as replacing.
            getPeiyouList();
        } else {
            searchRouteBeanArrayList = new ArrayList<SearchRouteBean>();
            commonAdapter = new CommonAdapter(activity, this, searchRouteBeanArrayList);
            recyclerView.setAdapter(commonAdapter);
            // The activity header adds a keyword field and a search button to the city, filter and
            // sort buttons.
            view_head = CommonMethod.getView(activity, R.layout.view_activity_head);
            lltActivityCity = (LinearLayout) view_head.findViewById(R.id.llt_activity_city);
            lltActivityFilter = (LinearLayout) view_head.findViewById(R.id.llt_activity_filter);
            lltActivitySort = (LinearLayout) view_head.findViewById(R.id.llt_activity_sort);
            tvActivityCity = (TextView) view_head.findViewById(R.id.tv_activity_city);
            tvActivitySearch = (TextView) view_head.findViewById(R.id.tv_search);
            tvActivitySearch.setOnClickListener(this);
            etActivityKeyword = (EditText) view_head.findViewById(R.id.et_activity_keyword);
            // As in escort mode, the setOnClickListener(this) call below replaces this listener,
            // so taps go to onClick with INTENT_REQUEST_CITY.
            lltActivityCity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    intent.setClass(activity, CitySelectActivity.class);
                    intent.putExtra("type", 3);
                    startActivityForResult(intent, 1001);
                }
            });
            lltActivityCity.setOnClickListener(this);
            lltActivityFilter.setOnClickListener(this);
            lltActivitySort.setOnClickListener(this);

            commonAdapter.setHeader(view_head);
            tvActivityCity.setText(city);

            getRouteList();
        }
    }

    //陪游列表
    private void getPeiyouList() {
        // Every value is a string, so numbers are joined with "" before being put; the service
        // entry selects the server operation.
        Map<String, String> mapRegister = new HashMap<String, String>();
        mapRegister.put("service", "Client_Select.AccompanyList");
        mapRegister.put("page", page + "");
        mapRegister.put("keyword", keyWord);
        // cityId is null until findCurrentCity or the city picker sets it, and TextUtils.isEmpty
        // treats null as empty, so the city filter is omitted until then.
        if (!TextUtils.isEmpty(cityId)) {
            mapRegister.put("filter_accompany_server_city", cityId);
        }
        // 筛选参数
        if (isFilter) {
            // 性别
            mapRegister.put("filter_member_sexual", sexFilterAdapter.getSelectedBean().valueName);
            // 年龄
            if (!TextUtils.isEmpty(ageFilterAdapter.getSelectedBean().valueName)) {
                // An age option's valueName holds "min,max": "25,35" splits into ["25", "35"],
                // sending minage 25 and maxage 35. The unrestricted option has an empty value and
                // sends neither; sex and education are put even when their unrestricted option is
                // chosen.
                String[] ages = ageFilterAdapter.getSelectedBean().valueName.split(",");
                mapRegister.put("filter_member_minage", ages[0]);
                mapRegister.put("filter_member_maxage", ages[1]);
            }
            // 学历
            mapRegister.put("filter_member_education", educationFilterAdapter.getSelectedBean().valueName);
            // 技能（只传第一个）
            if (selectedFilterSkill != null && selectedFilterSkill.size() > 0) {
                // With two skills chosen in the picker, only the first one's valueName is sent.
                mapRegister.put("filter_accompany_skill_id", selectedFilterSkill.get(0).valueName);
            }
        }
        // 排序参数
        if (isSortFilter) {
            // Assumes a non-default sort first; only sort id 1 turns location ordering back on
            // below.
            isDefaultLocation = false;
            if (!TextUtils.isEmpty(sortFilterAdapter.getSelectedBean().valueName)) {
                // Sort id 1 carries a "longitude,latitude" value, which is never empty because of
                // the comma, so it reaches the switch and sets isDefaultLocation; ids 2 and 3 send
                // "1" under the deal-rate or deal-count key.
                switch (sortFilterAdapter.getSelectedBean().id) {
                    case 1:
                        isDefaultLocation = true;
                        break;
                    case 2:     // 成交率
                        mapRegister.put("order_accompany_deal_rate", sortFilterAdapter.getSelectedBean().valueName);
                        break;
                    case 3:     // 接单数
                        mapRegister.put("order_accompany_deal_num", sortFilterAdapter.getSelectedBean().valueName);
                        break;
                }
            }
        }
        // If either stored coordinate is zero or below, which includes the unset state before a
        // location fix, the fixed fallback coordinates are sent instead of the device position.
        if (isDefaultLocation) {
            if (MyApplication.getMyApplication().longitude <= 0 || MyApplication.getMyApplication().latitude <= 0) {
                mapRegister.put("order_member_lontitue", "116.402544");
                mapRegister.put("order_member_latitue", "39.916706");
            } else {
                mapRegister.put("order_member_lontitue", MyApplication.getMyApplication().longitude + "");
                mapRegister.put("order_member_latitue", MyApplication.getMyApplication().latitude + "");
            }
        }
        // The second argument is true only when isDownUp() returns 0, meaning the request did not
        // come from a pull gesture; the callbacks check 1 and 2 to end the refresh or load-more
        // animation that did start it.
        CommonRequest.getJsonStringDatasDatas(activity, pullToRefreshLayout.isDownUp() == 0, mapRegister, new CommonRequest.JsonStringWholeCallBack() {
            @Override
            public void doSomeThing(String s) {
                try {
                    LogUtil.t("jsonArray:" + this.toString());
                    // The animation is ended before parsing, so a reply that fails to parse still
                    // leaves the layout idle.
                    if (pullToRefreshLayout.isDownUp() == 1) {
                        pullToRefreshLayout.refreshFinish(0);
                    } else if (pullToRefreshLayout.isDownUp() == 2) {
                        pullToRefreshLayout.loadmoreFinish(0);
                    }
                    // A pull-down, search or city change (page 1 with isPullRefresh) drops the old
                    // rows before the new page is added.
                    if (page == 1 && isPullRefresh) {
                        searchPeiyouBeanArrayList.clear();
                    } else if (page == 0) {
                        searchPeiyouBeanArrayList.clear();
                        commonAdapter.notifyDataSetChanged();
                    }

                    // The reply must be a JSON array of rows; any other shape throws and is caught
                    // below with the same toast as an empty page.
                    ArrayList<SearchPeiyouBean> list = GsonUtils.getGsonInstance().fromJson(s,
                            new TypeToken<List<SearchPeiyouBean>>() {
                            }.getType());
                    // An empty page shows the toast but page is not rolled back, so the next
                    // load-more asks for the number after it.
                    if (list == null || list.size() <= 0) {
                        ToastUtil.showToast(activity, "没有更多数据~");
                    }
                    // Confirming a filter or sort sets page to 1 without touching isPullRefresh,
                    // so this clear is what makes the filtered page replace the rows instead of
                    // appending to them.
                    if (page == 1) {
                        if (isFilter || isSortFilter || !TextUtils.isEmpty(cityId)) {
                            searchPeiyouBeanArrayList.clear();
                        }
                    }
                    // A null result skips addAll but still reaches setDatas, so the adapter
                    // redraws whatever the clears above left.
                    if (list != null)
                        searchPeiyouBeanArrayList.addAll(list);
                    commonAdapter.setDatas(searchPeiyouBeanArrayList);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showToast(activity, "没有更多数据~");
                }
            }

            @Override
            public void doError(String errorString) {
                ToastUtil.showToast(activity, "系统繁忙~");
                if (pullToRefreshLayout.isDownUp() == 1) {
                    pullToRefreshLayout.refreshFinish(0);
                } else if (pullToRefreshLayout.isDownUp() == 2) {
                    pullToRefreshLayout.loadmoreFinish(0);
                }
                // A failed load-more of page 3 returns page to 2, so the next load-more retries
                // page 3; a failure on page 1 leaves it at 1.
                if (page > 1) {
                    page--;
                }
            }
        });
    }

    /**
     * Builds and sends the activity list request; it follows getPeiyouList's reply handling but
     * sends no location, sex, age, education or skill parameters and reads its keyword from the
     * header field.
     */
    private void getRouteList() {
        Map<String, String> mapRegister = new HashMap<String, String>();
        mapRegister.put("service", "Client_Select.ActivityList");
        mapRegister.put("page", page + "");
        if (!TextUtils.isEmpty(cityId)) {
            mapRegister.put("filter_accompany_server_city", cityId);
        }

        if (isFilter) {
            // Filter id 1 has an empty value and adds nothing; ids 2, 3 and 4 send "1" under the
            // start-time, sign-up-count or price ordering key.
            if (!TextUtils.isEmpty(routeFilterAdapter.getSelectedBean().valueName)) {
                switch (routeFilterAdapter.getSelectedBean().id) {
                    case 2:     // 活动时间最近
                        mapRegister.put("order_activity_start_time", routeFilterAdapter.getSelectedBean().valueName);
                        break;
                    case 3:     // 活动人数最多
                        mapRegister.put("order_activity_sing_up_num", routeFilterAdapter.getSelectedBean().valueName);
                        break;
                    case 4:     // 费用最多
                        mapRegister.put("order_activity_price", routeFilterAdapter.getSelectedBean().valueName);
                        break;
                }
            }
        }

        // The check uses the untrimmed text but the trimmed text is sent, so a field holding only
        // spaces sends an empty keyword.
        if (!TextUtils.isEmpty(etActivityKeyword.getText().toString())) {
            mapRegister.put("keyword", etActivityKeyword.getText().toString().trim());
        }

        // Sort id 3 writes the same start-time key as filter id 2; when both are active the sort's
        // put comes later and overwrites it in the HashMap.
        if (isSortFilter) {
            if (!TextUtils.isEmpty(routeSortAdapter.getSelectedBean().valueName)) {
                switch (routeSortAdapter.getSelectedBean().id) {
                    case 2:     // 发布时间
                        mapRegister.put("order_activity_create_time", routeSortAdapter.getSelectedBean().valueName);
                        break;
                    case 3:     // 活动/开始时间
                        mapRegister.put("order_activity_start_time", routeSortAdapter.getSelectedBean().valueName);
                        break;
                }
            }
        }

        CommonRequest.getJsonStringDatasDatas(activity, pullToRefreshLayout.isDownUp() == 0, mapRegister, new CommonRequest.JsonStringWholeCallBack() {
            @Override
            public void doSomeThing(String s) {
                try {
                    LogUtil.t("jsonArray:" + this.toString());
                    if (pullToRefreshLayout.isDownUp() == 1) {
                        pullToRefreshLayout.refreshFinish(0);
                    } else if (pullToRefreshLayout.isDownUp() == 2) {
                        pullToRefreshLayout.loadmoreFinish(0);
                    }
                    // Same replace-or-append rules as the escort reply: pull-down, search and city
                    // change clear on page 1, and so does any active filter, sort or city id
                    // below.
                    if (page == 1 && isPullRefresh) {
                        searchRouteBeanArrayList.clear();
                    }
                    if (page == 0) {
                        searchRouteBeanArrayList.clear();
                        commonAdapter.notifyDataSetChanged();
                    }

                    ArrayList<SearchRouteBean> list = GsonUtils.getGsonInstance().fromJson(s,
                            new TypeToken<List<SearchRouteBean>>() {
                            }.getType());
                    if (list == null || list.size() <= 0) {
                        ToastUtil.showToast(activity, "没有更多数据~");
                    }
                    if (page == 1) {
                        if (isFilter || isSortFilter || !TextUtils.isEmpty(cityId)) {
                            searchRouteBeanArrayList.clear();
                        }
                    }
                    if (list != null)
                        searchRouteBeanArrayList.addAll(list);
                    commonAdapter.setDatas(searchRouteBeanArrayList);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showToast(activity, "没有更多数据~");
                }
            }

            @Override
            public void doError(String errorString) {
                ToastUtil.showToast(activity, "系统繁忙~");
                if (pullToRefreshLayout.isDownUp() == 1) {
                    pullToRefreshLayout.refreshFinish(0);
                } else if (pullToRefreshLayout.isDownUp() == 2) {
                    pullToRefreshLayout.loadmoreFinish(0);
                }
                // Same rollback as the escort list: only a failed page above 1 is undone.
                if (page > 1) {
                    page--;
                }
            }
        });
    }

    /**
     * Areas loaded from the "citys" preference entry or from the server; cityId holds the id of
     * the area matching city.
     */
    private List<CityBean> cityBean;
    private String cityId;

    /**
     * Prefers the cached list and resolves the city synchronously; otherwise it fetches, stores
     * and resolves inside the callback. On a network error nothing is set, so cityId stays null
     * and list requests carry no city filter.
     */
    private void getCityList() {
        if (JsonPreference.isExistData("citys")) {
            cityBean = GsonUtils.getGsonInstance().fromJson(JsonPreference.extractData("citys"), new TypeToken<List<CityBean>>() {
            }.getType());
            findCurrentCity();
        } else {
            Map<String, String> mapRegister = new HashMap<String, String>();
            mapRegister.put("service", "Public_City.getlist");
            CommonRequest.getJsonStringDatasDatas(activity, false, mapRegister, new CommonRequest.JsonStringWholeCallBack() {
                @Override
                public void doSomeThing(String s) {
                    try {
                        LogUtil.t(s);
                        cityBean = GsonUtils.getGsonInstance().fromJson(s, new TypeToken<List<CityBean>>() {
                        }.getType());
                        // Caching the parsed list lets later instances take the synchronous branch
                        // above.
                        JsonPreference.storeData("citys", cityBean);
                        findCurrentCity();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void doError(String errorString) {

                }
            });
        }
    }

    /**
     * Takes the first area whose name contains city: a current city of "Foo" matches an area named
     * "Foo City", copying that entry's id and full name and stopping the loop.
     */
    private void findCurrentCity() {
        try {
            if (cityBean != null && cityBean.size() > 0) {
                for (CityBean bean : cityBean) {
                    if (!TextUtils.isEmpty(bean.getArea_name()) && !TextUtils.isEmpty(city)) {
                        if (bean.getArea_name().contains(city)) {
                            cityId = bean.getArea_id();
                            city = bean.getArea_name();
                            return;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The finally block runs even after the return above, but it only fills defaults when
            // city is empty; a non-empty city with no matching area leaves cityId as it was and
            // city unchanged.
            if (TextUtils.isEmpty(city)) {
                cityId = "36";
                city = "北京市";
            }
        }
    }

    /*------------------------------------------------点击相关-----------------------------------------------------*/

    @Override
    public void onClick(View v) {
        // Receives clicks from both headers' buttons; type is recorded before a popup is shown
        // because the popup builders branch on it.
        switch (v.getId()) {
            // The search button re-queries from page 1 and replaces the old rows.
            case R.id.tv_search:
                page = 1;
                isPullRefresh = true;
                getRouteList();
                break;

            // Opens the city picker with a type extra of 2; the chosen city comes back through
            // onActivityResult under INTENT_REQUEST_CITY.
            case R.id.llt_activity_city:
                type = 0;
                Intent intent1 = new Intent();
                intent1.setClass(activity, CitySelectActivity.class);
                intent1.putExtra("type", 2);
                startActivityForResult(intent1, INTENT_REQUEST_CITY);
                break;
            // Filter and sort share showRouteFilter; the type set just before decides which popup
            // appears.
            case R.id.llt_activity_filter:
                type = 1;
                showRouteFilter(v);
                break;
            case R.id.llt_activity_sort:
                type = 2;
                showRouteFilter(v);
                break;
            // The escort city button behaves exactly like the activity one, including the picker
            // extras and request code.
            case R.id.llt_escort_city:
                type = 0;
                Intent intent = new Intent();
                intent.setClass(activity, CitySelectActivity.class);
                intent.putExtra("type", 2);
                startActivityForResult(intent, INTENT_REQUEST_CITY);
                break;
            case R.id.llt_escort_filter:
                type = 1;
                showPeiyouFilter(v);
                break;
            case R.id.llt_escort_sort:
                type = 2;
                showPeiyouFilter(v);
                break;
        }
    }

    /*------------------------------------------------下拉相关-----------------------------------------------------*/

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // Pull-down always restarts at page 1 and marks the response to replace the old rows.
        page = 1;
        // Together with page 1, this flag makes the reply handler clear the old rows before adding
        // the new page.
        isPullRefresh = true;
        if (currentItem == 0) {
            getPeiyouList();
        } else {
            getRouteList();
        }
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // Clearing the flag keeps the page-1 clear from firing, so the new page is appended; page
        // is raised before the request and lowered again by doError on failure.
        isPullRefresh = false;
        page = page + 1;
        if (currentItem == 0) {
            getPeiyouList();
        } else {
            getRouteList();
        }
    }

    /*------------------------------------------------列表适配-----------------------------------------------------*/

    @Override
    public boolean getCache() {
        return true;
    }

    @Override
    public int getItemLayoutId() {
        // The returned layout must contain the view ids that initItemData looks up for the same
        // mode.
        return currentItem == 0 ? R.layout.item_escort : R.layout.item_activity_list;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        return new CommonHolder(view);
    }

    @Override
    public void initItemData(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because getViewHolder only creates CommonHolder instances.
        CommonHolder commonHolder = (CommonHolder) holder;
        if (currentItem == 0) {
            final SearchPeiyouBean searchPeiyouBean = searchPeiyouBeanArrayList.get(position);
            SimpleDraweeView civ = (SimpleDraweeView) commonHolder.getView(R.id.civ_avatar);
            TextView tvName = (TextView) commonHolder.getView(R.id.tv_name);
            TextView tvAge = (TextView) commonHolder.getView(R.id.tv_age);
            TextView tvProfession = (TextView) commonHolder.getView(R.id.tv_profession);
            TextView tvPrice = (TextView) commonHolder.getView(R.id.tv_price);
            TextView tvInfo = (TextView) commonHolder.getView(R.id.tv_info);
            LinearLayout lltTags = (LinearLayout) commonHolder.getView(R.id.llt_tags);
            TextView tvRatio = (TextView) commonHolder.getView(R.id.tv_ratio);
            TextView tvOrder = (TextView) commonHolder.getView(R.id.tv_order);
            TextView tvGrade = (TextView) commonHolder.getView(R.id.tv_grade);
            TextView tvDistance = (TextView) commonHolder.getView(R.id.tv_distance);

            // A new listener is set on every bind, capturing this row's bean so a recycled view
            // opens the right detail page; request code 1 links the page's result to
            // onActivityResult.
            commonHolder.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(activity, CommonWebViewActivity.class);
                    intent.putExtra("url_key", searchPeiyouBean.getURL());
                    intent.putExtra("html_title_key", "优陪详情");
                    startActivityForResult(intent, 1);
                }
            });

            // Passing a null URI clears an avatar left by the row this view last showed.
            if (!TextUtils.isEmpty(searchPeiyouBean.getMember_avatar())) {
                civ.setImageURI(Uri.parse(searchPeiyouBean.getMember_avatar()));
            } else {
                civ.setImageURI((Uri) null);
            }
            tvName.setText(searchPeiyouBean.getMember_realname());
            // The age text is reset to empty on every bind.
            tvAge.setText("");
            tvProfession.setText(searchPeiyouBean.getAccompany_guide_state());
            tvPrice.setText(searchPeiyouBean.getAccompany_price_str());
            tvInfo.setText(searchPeiyouBean.getAccompany_introduce());
            tvRatio.setText("成交率：" + searchPeiyouBean.getAccompany_deal_rate() + "%");
            tvOrder.setText("接单数：" + searchPeiyouBean.getAccompany_deal_num());
            tvGrade.setText("评分：" + searchPeiyouBean.getAccompany_Praise_rate_str());
            tvDistance.setText(searchPeiyouBean.distance);
            // Recycled rows still hold the previous bean's tags, so they are removed before the
            // new ones are added.
            lltTags.removeAllViews();

            if (searchPeiyouBean.getAccompany_skill() != null) {
                for (int i = 0; i < searchPeiyouBean.getAccompany_skill().size(); i++) {
                    SearchPeiyouBean.AccompanySkillBean accompanySkillBean = searchPeiyouBean.getAccompany_skill().get(i);
                    String skillCertState = accompanySkillBean.getSkill_cert_state();
                    // A certification state of "2" picks the green tag layout; any other value,
                    // null included, picks the red one.
                    if (TextUtils.equals(skillCertState, "2")) {
                        TextView tag = (TextView) CommonMethod.getView(activity, R.layout.include_escort_tag_green);
                        tag.setText(accompanySkillBean.getSkill_name() + "");
                        lltTags.addView(tag);
                        // The params are read after addView, by which point the LinearLayout has
                        // given the tag LinearLayout.LayoutParams, so the cast holds; every tag
                        // after the first gets a 5dp left margin converted to pixels.
                        if (i != 0) {
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tag.getLayoutParams();
                            layoutParams.setMargins(ScreenUtil.dip2px(activity, 5), 0, 0, 0);
                        }
                    } else {
                        TextView tag = (TextView) CommonMethod.getView(activity, R.layout.include_escort_tag_red);
                        tag.setText(accompanySkillBean.getSkill_name() + "");
                        lltTags.addView(tag);
                        if (i != 0) {
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tag.getLayoutParams();
                            layoutParams.setMargins(ScreenUtil.dip2px(activity, 5), 0, 0, 0);
                        }
                    }
                }
            }
        } else {
            // Activity rows are bound from the route list with the same detail-page behaviour and
            // request code as escort rows.
            final SearchRouteBean searchRouteBean = searchRouteBeanArrayList.get(position);
            SimpleDraweeView civ = (SimpleDraweeView) commonHolder.getView(R.id.civ_avatar);
            TextView tvName = (TextView) commonHolder.getView(R.id.tv_name);
            TextView tvAddress = (TextView) commonHolder.getView(R.id.tv_address);
            TextView tvStartTime = (TextView) commonHolder.getView(R.id.tv_start_time);
            TextView tvPrice = (TextView) commonHolder.getView(R.id.tv_price);
            TextView tvNumber = (TextView) commonHolder.getView(R.id.tv_number);
            TextView tvRegistered = (TextView) commonHolder.getView(R.id.tv_registered);
            LinearLayout lltPhoto = (LinearLayout) commonHolder.getView(R.id.llt_photo);
            commonHolder.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(activity, CommonWebViewActivity.class);
                    intent.putExtra("url_key", searchRouteBean.getURL());
                    intent.putExtra("html_title_key", "活动详情");
                    startActivityForResult(intent, 1);
                }
            });

            if (!TextUtils.isEmpty(searchRouteBean.getMember_avatar())) {
                civ.setImageURI(Uri.parse(searchRouteBean.getMember_avatar()));
            } else {
                civ.setImageURI((Uri) null);
            }
            tvName.setText("活动名称：" + searchRouteBean.getTactivity_title());
            tvAddress.setText("集合地点：" + searchRouteBean.tactivity_gather_address);
            tvStartTime.setText("活动时间：" + searchRouteBean.getTactivity_start_time() + "至" + searchRouteBean.getTactivity_end_time());
            // "-50" parses below zero and shows the absolute value, 50.0, after the earn label;
            // "0" shows free; "80" shows the original string after the pay label. A null or
            // non-numeric price throws here and the catch prints the raw value.
            try {
                double price = Double.parseDouble(searchRouteBean.getTactivity_price());
                if (price < 0) {
                    tvPrice.setText("价格：获得" + Math.abs(price));
                } else if (price == 0) {
                    tvPrice.setText("价格：免费");
                } else {
                    tvPrice.setText("价格：支付" + searchRouteBean.getTactivity_price());
                }
            } catch (Exception e) {
                e.printStackTrace();
                tvPrice.setText("价格：" + searchRouteBean.getTactivity_price());
            }
            tvNumber.setText("报名上限：" + searchRouteBean.getTactivity_max_people() + "人");
            tvRegistered.setText("已报名：" + searchRouteBean.getTactivity_signup_num() + "人");
            // Recycled rows keep old pictures, so the strip is emptied before the new ones are
            // added.
            lltPhoto.removeAllViews();

            if (searchRouteBean.getTactivity_picture_list() != null && searchRouteBean.getTactivity_picture_list().size() > 0) {
                lltPhoto.setVisibility(View.VISIBLE);
                for (int i = 0; i < searchRouteBean.getTactivity_picture_list().size(); i++) {
                    // Inflating against lltPhoto without attaching keeps the layout params from
                    // the XML; the view is attached by the addView below.
                    SimpleDraweeView imageView = (SimpleDraweeView) CommonMethod.getView(activity, R.layout.include_activity_simple_drawee, lltPhoto, false);
                    // An empty URL still adds a picture slot, just without an image.
                    if (!TextUtils.isEmpty(searchRouteBean.getTactivity_picture_list().get(i))) {
                        imageView.setImageURI(searchRouteBean.getTactivity_picture_list().get(i));
                    }
                    lltPhoto.addView(imageView);
                }
            } else {
                // A row with no pictures hides the strip entirely instead of leaving an empty gap.
                lltPhoto.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A detail page that returns 100 makes the host activity return 100 to its own caller and
        // close.
        if (requestCode == 1 && resultCode == 100) {
            activity.setResult(100);
            activity.finish();
        } else if (requestCode == INTENT_REQUEST_CITY && resultCode == Activity.RESULT_OK) {
            city = data.getStringExtra("addressStr");
            cityId = data.getStringExtra("cityId");
            page = 1;
            isPullRefresh = true;
            if (currentItem == 0) {
                tvPeiyouCity.setText(city);
                getPeiyouList();
            } else {
                tvActivityCity.setText(city);
                getRouteList();
            }
        } else if (requestCode == INTENT_REQUEST_SKILL && resultCode == Activity.RESULT_OK) {
            // A result with no data clears the chosen skills; either way the filter popup is
            // reopened to show the new chips, relying on type still being 1 from when it was
            // opened.
            if (data == null) {
                selectedFilterSkill = null;
                showPeiyouFilter(lltPeiyouFilter);
            } else {
                // The picker returns a JSON list of FilterBean objects that is parsed back into
                // selectedFilterSkill.
                String json = data.getStringExtra("selectedFilterBean");
                selectedFilterSkill = GsonUtils.getGsonInstance().fromJson(json, new TypeToken<List<FilterAdapter.FilterBean>>() {
                }.getType());
                showPeiyouFilter(lltPeiyouFilter);
            }
        }
    }


    /**
     * Type 1 shows the escort filter popup and type 2 the escort sort popup; any other type does
     * nothing. Each popup is built once and reused, and its option lists are filled on first show.
     */
    private void showPeiyouFilter(View v) {
        if (type == 1) {
            if (filterPopupWindow == null) {
                View view = LayoutInflater.from(activity).inflate(R.layout.view_filter, null);
                MyGridView mhgSex = (MyGridView) view.findViewById(R.id.mhg_grid_view_sex);
                MyGridView mhgAge = (MyGridView) view.findViewById(R.id.mhg_grid_view_age);
                MyGridView mhgEducation = (MyGridView) view.findViewById(R.id.mhg_grid_view_education);
                View sort = view.findViewById(R.id.llt_sort);
                // All four popups inflate the same layout; the filter popup hides its sort section
                // and shows the skill section.
                sort.setVisibility(View.GONE);
                LinearLayout lltSkill = (LinearLayout) view.findViewById(R.id.llt_skill);
                lltSkillContainer = (LinearLayout) view.findViewById(R.id.llt_skill_container);

                lltSkill.setVisibility(View.VISIBLE);
                tvSkillHint = (TextView) view.findViewById(R.id.include_skill);
                tvSkillHint.setText("选择技能");
                // The prompt opens the skill picker and dismisses this popup; onActivityResult
                // reopens it with the chosen skills.
                tvSkillHint.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent();
                        intent.setClass(activity, SkillListActivity.class);
                        startActivityForResult(intent, INTENT_REQUEST_SKILL);
                        filterPopupWindow.dismiss();
                    }
                });
                TextView btnReset = (TextView) view.findViewById(R.id.btn_reset);
                TextView btnSure = (TextView) view.findViewById(R.id.btn_sure);

                // Reset clears the flag and all selections but sends no request; the rows only
                // change when the next request runs. Chips are cleared only when skills had been
                // chosen.
                btnReset.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        isFilter = false;
                        sexFilterAdapter.clearSelected();
                        ageFilterAdapter.clearSelected();
                        educationFilterAdapter.clearSelected();
                        if (selectedFilterSkill != null && selectedFilterSkill.size() > 0) {
                            selectedFilterSkill.clear();
                            if (tvSkillHint != null)
                                tvSkillHint.setVisibility(View.VISIBLE);
                            if (lltSkillContainer != null)
                                lltSkillContainer.removeAllViews();
                        }
                    }
                });
                // Confirming sets page 1 and isFilter, so the reply handler's page-1 filter rule
                // replaces the current rows with the filtered page.
                btnSure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        filterPopupWindow.dismiss();
                        isFilter = true;
                        page = 1;
                        getPeiyouList();
                    }
                });

                // The adapters exist from this point on, which is what lets getPeiyouList read
                // their selections once isFilter has been set.
                sexFilterAdapter = new FilterAdapter(activity);
                ageFilterAdapter = new FilterAdapter(activity);
                educationFilterAdapter = new FilterAdapter(activity);
                mhgSex.setAdapter(sexFilterAdapter);
                mhgAge.setAdapter(ageFilterAdapter);
                mhgEducation.setAdapter(educationFilterAdapter);

                filterPopupWindow = new PopupWindow(view,
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);

                // Focus plus a non-null background is what lets a PopupWindow close on outside
                // touches and the back key, on platform levels where it needs a background for
                // that.
                filterPopupWindow.setFocusable(true);
                filterPopupWindow.setOutsideTouchable(true);
                filterPopupWindow.setBackgroundDrawable(new BitmapDrawable());

                filterPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                    }
                });
            }

            // The chips are rebuilt from selectedFilterSkill every time the popup opens; tapping a
            // chip opens the skill picker again.
            if (lltSkillContainer != null && selectedFilterSkill != null && selectedFilterSkill.size() > 0) {
                lltSkillContainer.removeAllViews();
                for (FilterAdapter.FilterBean bean : selectedFilterSkill) {
                    if (educationIdList == null)
                        educationIdList = new ArrayList<>();
                    else
                        educationIdList.clear();
                    educationIdList.add(bean.valueName);
                    final TextView tag = (TextView) CommonMethod.getView(activity, R.layout.include_filter_tag, lltSkillContainer, false);
                    tag.setTextColor(activity.getResources().getColor(R.color.app_theme_color_one));
                    tag.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent();
                            intent.setClass(activity, SkillListActivity.class);
                            startActivityForResult(intent, INTENT_REQUEST_SKILL);
                        }
                    });
                    tag.setText(bean.keyName);
                    lltSkillContainer.addView(tag);
                }
                if (tvSkillHint != null)
                    tvSkillHint.setVisibility(View.GONE);
            } else {
                if (tvSkillHint != null)
                    tvSkillHint.setVisibility(View.VISIBLE);
                if (lltSkillContainer != null)
                    lltSkillContainer.removeAllViews();
            }


            // Option lists are built once; the third constructor argument is the valueName that
            // getPeiyouList sends, and an empty value marks an option that sends nothing.
            if (sexList == null) {
                sexList = new ArrayList<FilterAdapter.FilterBean>();
                FilterAdapter.FilterBean filterBean1 = new FilterAdapter.FilterBean(1, "不限", "", "备注");
                FilterAdapter.FilterBean filterBean2 = new FilterAdapter.FilterBean(2, "男", "1", "备注");
                FilterAdapter.FilterBean filterBean3 = new FilterAdapter.FilterBean(3, "女", "2", "备注");
                sexList.add(filterBean1);
                sexList.add(filterBean2);
                sexList.add(filterBean3);
                sexFilterAdapter.setList(sexList);
            }

            // Age values are "min,max" strings, split apart in getPeiyouList.
            if (ageList == null) {
                ageList = new ArrayList<FilterAdapter.FilterBean>();
                FilterAdapter.FilterBean filterBean1 = new FilterAdapter.FilterBean(1, "不限", "", "");
                FilterAdapter.FilterBean filterBean2 = new FilterAdapter.FilterBean(2, "25以下", "0,25", "");
                FilterAdapter.FilterBean filterBean3 = new FilterAdapter.FilterBean(3, "25-35", "25,35", "");
                FilterAdapter.FilterBean filterBean4 = new FilterAdapter.FilterBean(4, "35以上", "35,100", "");
                ageList.add(filterBean1);
                ageList.add(filterBean2);
                ageList.add(filterBean3);
                ageList.add(filterBean4);
                ageFilterAdapter.setList(ageList);
            }

            // Education options map to values "0" through "6", the unrestricted option being "0".
            if (educationList == null) {
                educationList = new ArrayList<FilterAdapter.FilterBean>();
                FilterAdapter.FilterBean filterBean1 = new FilterAdapter.FilterBean(1, "不限", "0", "");
                FilterAdapter.FilterBean filterBean2 = new FilterAdapter.FilterBean(2, "初中", "1", "");
                FilterAdapter.FilterBean filterBean3 = new FilterAdapter.FilterBean(3, "高中", "2", "");
                FilterAdapter.FilterBean filterBean4 = new FilterAdapter.FilterBean(4, "专科", "3", "");
                FilterAdapter.FilterBean filterBean5 = new FilterAdapter.FilterBean(5, "本科", "4", "");
                FilterAdapter.FilterBean filterBean6 = new FilterAdapter.FilterBean(6, "硕士", "5", "");
                FilterAdapter.FilterBean filterBean7 = new FilterAdapter.FilterBean(7, "博士", "6", "");
                educationList.add(filterBean1);
                educationList.add(filterBean2);
                educationList.add(filterBean3);
                educationList.add(filterBean4);
                educationList.add(filterBean5);
                educationList.add(filterBean6);
                educationList.add(filterBean7);
                educationFilterAdapter.setList(educationList);
            }

            // The width is set to the screen width before each show, and the popup drops down
            // under the tapped header button.
            filterPopupWindow.setWidth(ScreenUtil.getScreenWidth(activity));
            filterPopupWindow.showAsDropDown(v);
        } else if (type == 2) {
            // The sort popup hides the filter section and the select row of the shared layout,
            // leaving only the sort grid and its buttons.
            if (sortPopupWindow == null) {
                View view = LayoutInflater.from(activity).inflate(R.layout.view_filter, null);
                MyGridView mhgSort = (MyGridView) view.findViewById(R.id.mhg_grid_view_sort);
                View filter = view.findViewById(R.id.llt_filter);
                filter.setVisibility(View.GONE);
                View lltSelect = view.findViewById(R.id.llt_select);
                lltSelect.setVisibility(View.GONE);

                sortFilterAdapter = new FilterAdapter(activity);
                mhgSort.setAdapter(sortFilterAdapter);
                // Tapping an option applies it at once: the popup closes, isSortFilter is set,
                // page goes back to 1 and the list is re-queried.
                sortFilterAdapter.setOnFilterItemClickListener(new FilterAdapter.OnFilterItemClickListener() {
                    @Override
                    public void onSelected(FilterAdapter.FilterBean preBean, FilterAdapter.FilterBean nowBean) {

                        if (sortPopupWindow != null) {
                            sortPopupWindow.dismiss();
                        }
                        isSortFilter = true;
                        page = 1;
                        getPeiyouList();
                    }
                });
                TextView btnReset = (TextView) view.findViewById(R.id.btn_reset);
                TextView btnSure = (TextView) view.findViewById(R.id.btn_sure);

                // Reset clears the selection and the flag without a request; the next request
                // skips the sort block.
                btnReset.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        isSortFilter = false;
                        sortFilterAdapter.clearSelected();

                    }
                });
                // Confirm repeats what an option tap does, so it re-queries with whatever option
                // is currently selected.
                btnSure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (sortPopupWindow != null) {
                            sortPopupWindow.dismiss();
                        }
                        isSortFilter = true;
                        page = 1;
                        getPeiyouList();
                    }
                });

                sortPopupWindow = new PopupWindow(view,
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);

                sortPopupWindow.setFocusable(true);
                sortPopupWindow.setOutsideTouchable(true);
                sortPopupWindow.setBackgroundDrawable(new BitmapDrawable());

                sortPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                    }
                });
            }

            if (sortList == null) {
                sortList = new ArrayList<FilterAdapter.FilterBean>();
                // The default option's value is built from the coordinates at first show, but
                // getPeiyouList only checks it for emptiness; the coordinates actually sent are
                // read fresh for each request.
                FilterAdapter.FilterBean filterBean1 = new FilterAdapter.FilterBean(1, "默认", MyApplication.getMyApplication().longitude + "," + MyApplication.getMyApplication().latitude, "");
                FilterAdapter.FilterBean filterBean2 = new FilterAdapter.FilterBean(2, "成交率", "1", "备注");
                FilterAdapter.FilterBean filterBean3 = new FilterAdapter.FilterBean(3, "接单数", "1", "备注");
                sortList.add(filterBean1);
                sortList.add(filterBean2);
                sortList.add(filterBean3);
                sortFilterAdapter.setList(sortList);
            }

            // Like the filter popup, this one spans the screen width and drops down under the
            // tapped button.
            sortPopupWindow.setWidth(ScreenUtil.getScreenWidth(activity));
            sortPopupWindow.showAsDropDown(v);
        }
    }

    /**
     * Activity-mode twin of showPeiyouFilter: type 1 shows the filter popup and type 2 the sort
     * popup, both single-grid popups built once with three columns, where tapping an option
     * applies it immediately just like the confirm button.
     */
    private void showRouteFilter(View v) {
        if (type == 1) {
            if (routeFilterPopupWindow == null) {
                View view = LayoutInflater.from(activity).inflate(R.layout.view_filter, null);
                MyGridView mhgSort = (MyGridView) view.findViewById(R.id.mhg_grid_view_sort);
                View filter = view.findViewById(R.id.llt_filter);
                filter.setVisibility(View.GONE);
                View lltSelect = view.findViewById(R.id.llt_select);
                lltSelect.setVisibility(View.GONE);
                // Three columns fit the four filter options as a row of three plus one.
                mhgSort.setNumColumns(3);

                TextView btnReset = (TextView) view.findViewById(R.id.btn_reset);
                TextView btnSure = (TextView) view.findViewById(R.id.btn_sure);

                // Reset clears the selection and isFilter but sends no request.
                btnReset.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        isFilter = false;
                        routeFilterAdapter.clearSelected();
                    }
                });
                // Confirm reloads from page 1; the page-1 filter rule in the reply handler
                // replaces the current rows.
                btnSure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        routeFilterPopupWindow.dismiss();
                        isFilter = true;
                        page = 1;
                        getRouteList();
                    }
                });

                // The adapter is created together with the popup, so getRouteList can read it
                // whenever isFilter has been set from this popup.
                routeFilterAdapter = new FilterAdapter(activity);
                mhgSort.setAdapter(routeFilterAdapter);
                routeFilterAdapter.setOnFilterItemClickListener(new FilterAdapter.OnFilterItemClickListener() {
                    @Override
                    public void onSelected(FilterAdapter.FilterBean preBean, FilterAdapter.FilterBean nowBean) {

                        routeFilterPopupWindow.dismiss();
                        isFilter = true;
                        page = 1;
                        getRouteList();
                    }
                });

                routeFilterPopupWindow = new PopupWindow(view,
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);

                routeFilterPopupWindow.setFocusable(true);
                routeFilterPopupWindow.setOutsideTouchable(true);
                routeFilterPopupWindow.setBackgroundDrawable(new BitmapDrawable());

                routeFilterPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                    }
                });
            }

            // Option 1 has an empty value and adds no ordering; options 2 to 4 send "1" under the
            // keys chosen by id in getRouteList.
            if (routeFilterList == null) {
                routeFilterList = new ArrayList<FilterAdapter.FilterBean>();
                FilterAdapter.FilterBean filterBean1 = new FilterAdapter.FilterBean(1, "默认", "", "");
                FilterAdapter.FilterBean filterBean2 = new FilterAdapter.FilterBean(2, "活动时间最近", "1", "备注");
                FilterAdapter.FilterBean filterBean3 = new FilterAdapter.FilterBean(3, "活动人数最多", "1", "备注");
                FilterAdapter.FilterBean filterBean4 = new FilterAdapter.FilterBean(4, "费用最多", "1", "备注");
                routeFilterList.add(filterBean1);
                routeFilterList.add(filterBean2);
                routeFilterList.add(filterBean3);
                routeFilterList.add(filterBean4);
                routeFilterAdapter.setList(routeFilterList);
            }

            // The width is reset to the screen width before each show, anchored under the tapped
            // header button.
            routeFilterPopupWindow.setWidth(ScreenUtil.getScreenWidth(activity));
            routeFilterPopupWindow.showAsDropDown(v);
        } else if (type == 2) {
            if (routeSortPopupWindow == null) {
                View view = LayoutInflater.from(activity).inflate(R.layout.view_filter, null);
                MyGridView mhgSort = (MyGridView) view.findViewById(R.id.mhg_grid_view_sort);
                mhgSort.setNumColumns(3);
                view.findViewById(R.id.llt_filter).setVisibility(View.GONE);
                // The sort popup also hides the sort section's title, leaving only the grid and
                // the buttons.
                view.findViewById(R.id.tv_filter_sort).setVisibility(View.GONE);
                View lltSelect = view.findViewById(R.id.llt_select);
                lltSelect.setVisibility(View.GONE);

                routeSortAdapter = new FilterAdapter(activity);
                mhgSort.setAdapter(routeSortAdapter);

                TextView btnReset = (TextView) view.findViewById(R.id.btn_reset);
                TextView btnSure = (TextView) view.findViewById(R.id.btn_sure);

                // Tapping an option closes the popup, sets isSortFilter and reloads from page 1,
                // the same as confirm.
                routeSortAdapter.setOnFilterItemClickListener(new FilterAdapter.OnFilterItemClickListener() {
                    @Override
                    public void onSelected(FilterAdapter.FilterBean preBean, FilterAdapter.FilterBean nowBean) {
                        routeSortPopupWindow.dismiss();
                        isSortFilter = true;
                        page = 1;
                        getRouteList();
                    }
                });

                // Reset clears the sort without a request, so the list keeps its current order
                // until the next request.
                btnReset.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        isSortFilter = false;
                        routeSortAdapter.clearSelected();
                    }
                });
                btnSure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        routeSortPopupWindow.dismiss();
                        isSortFilter = true;
                        page = 1;
                        getRouteList();
                    }
                });

                routeSortPopupWindow = new PopupWindow(view,
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);

                routeSortPopupWindow.setFocusable(true);
                routeSortPopupWindow.setOutsideTouchable(true);
                routeSortPopupWindow.setBackgroundDrawable(new BitmapDrawable());

                routeSortPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                    }
                });
            }

            // Option 1 has an empty value and adds no ordering; ids 2 and 3 map to the create-time
            // and start-time keys in getRouteList.
            if (routeSortList == null) {
                routeSortList = new ArrayList<FilterAdapter.FilterBean>();
                FilterAdapter.FilterBean filterBean1 = new FilterAdapter.FilterBean(1, "默认", "", "");
                FilterAdapter.FilterBean filterBean2 = new FilterAdapter.FilterBean(2, "发布时间", "1", "备注");
                FilterAdapter.FilterBean filterBean3 = new FilterAdapter.FilterBean(3, "开始时间", "1", "备注");
                routeSortList.add(filterBean1);
                routeSortList.add(filterBean2);
                routeSortList.add(filterBean3);
                routeSortAdapter.setList(routeSortList);
            }

            // Shown full width under the tapped header button, like the other three popups.
            routeSortPopupWindow.setWidth(ScreenUtil.getScreenWidth(activity));
            routeSortPopupWindow.showAsDropDown(v);
        }
    }
}
