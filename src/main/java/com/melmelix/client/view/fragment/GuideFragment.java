/*
 * Shows a paged grid of guides for the selected city, along with a horizontal skill row, a sort
 * popup and a filter screen. Together these decide the query sent to the
 * "Client_Select.AccompanyList" service. Each filter change writes fields such as city, sex, age,
 * price, skill and the sort flags, then calls getDataGuide(true). That call goes through
 * loadByPage to fetch page 1 and replace the cached list that the grid shows. Other requests load
 * the user's verification data, own skills and order settings, which the header buttons pass on,
 * and init also schedules a repeating alarm that starts the location service.
 */
package com.melmelix.client.view.fragment;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melmelix.client.R;
import com.melmelix.client.a.eventbus.EventCallbacks;
import com.melmelix.client.a.provider.Providers;
import com.melmelix.client.adapter.GalleryActivityAdapter;
import com.melmelix.client.adapter.XiangDaoGuideAdapter;
import com.melmelix.client.base.BaseFragment;
import com.melmelix.client.bean.AttestationBean;
import com.melmelix.client.bean.GuideBean;
import com.melmelix.client.bean.GuideSkillBean;
import com.melmelix.client.bean.MySkillBean;
import com.melmelix.client.bean.OrderSetBean;
import com.melmelix.client.bean.Skill;
import com.melmelix.client.bean.syatemFitateBean;
import com.melmelix.client.databinding.GuideFragmentBinding;
import com.melmelix.client.launcher.OrderNavigator;
import com.melmelix.client.util.ApiClient;
import com.melmelix.client.util2.JsonUtils;
import com.melmelix.client.util2.Logger;
import com.melmelix.client.util2.StringUtils;
import com.melmelix.client.util2.ToastUtils;
import com.melmelix.client.util2.UserUtils;
import com.melmelix.client.view.activity.CitySelectActivity;
import com.melmelix.client.view.activity.GuideFiltrateActivity;
import com.melmelix.client.view.activity.GuideInfoActivity;
import com.melmelix.client.activity.LoginActivity;
import com.melmelix.client.view.activity.OrderActivity;
import com.melmelix.client.view.pultorefresh.PullToRefreshLayout;
import com.melmelix.client.view.service.MyLocationService;
import com.melmelix.client.view.view.LostPopupWindowGuide;
import com.melmelix.client.view.weight.RecyclerViewSpaceItemDecorationForGridview;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lljjcoder.style.citylist.bean.CityInBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GuideFragment extends BaseFragment implements View.OnClickListener, EventCallbacks.OnEventListener, PullToRefreshLayout.OnRefreshListener {
    /**
     * Skill row adapter, filled by getData and marked with the tapped position.
     */
    private GalleryActivityAdapter mAdapter;
    /**
     * Skills of the guide last requested through getGuideDateils; set only when that response
     * parses.
     */
    private ArrayList<Skill> mSkillList;

    private String typeName;
    /**
     * Area id sent as the city filter. It starts at "36", is replaced by the city picker and is
     * set back to "36" when the filter screen returns type "1".
     */
    private String city = "36";

    AttestationBean attestationBean;
    List<MySkillBean> listmySkilBean;
    OrderSetBean orderSetBean;

    /**
     * Paging state for loadByPage. currentPage is the last page loaded successfully, hasMorePage
     * turns true after any successful response, and loadingData blocks a second request while one
     * is in flight.
     */
    int currentPage = 1;
    boolean hasMorePage = false;
    boolean loadingData = false;
    /**
     * Holds guides across pages: page 1 clears it, later pages append, and the whole list is
     * handed back to the grid adapter.
     */
    private List<GuideBean> cacheList;
    /**
     * Option lists returned by the filter screen: index 0 price, 1 sex, 2 age, 3 skills, as read
     * by getMoney, getSex, getUserAge and getSkillId.
     */
    private List<List<syatemFitateBean>> screenContentNames = new ArrayList<>();
    /**
     * Number of guides in the latest successful response; getDataGuide compares it with 10 to
     * decide whether to load more.
     */
    private int lastPageSize;

    private XiangDaoGuideAdapter guideAdapter;
    private GuideFragmentBinding binding;
    /**
     * Event name registered in setEventListener and removed in onDestroy; onEventExcute reloads
     * the order settings when it arrives.
     */
    public static final String UPDATE = "GuideFragment.date";
    private String sex = "0";
    List<GuideSkillBean> skillist = new ArrayList<>();
    private int id = 1;
    private int page = 1;

    /**
     * Defaults describe the widest range, ages 18 to 100 and prices 0 to 999999, the same values
     * the helpers set when option 0 is checked.
     */
    private String minage = "18";
    private String maxage = "100";
    private String keyword = "";
    private String minprice = "0";
    private String maxprice = "999999";

    /**
     * Sort flags set by the popup; an empty string means that sort is not requested, and after a
     * popup choice at most one of the three is non-empty.
     */
    private String filter_accompany_skill_id = "";
    private String order_accompany_price = "";
    private String order_accompany_deal_rate = "";
    private String order_accompany_deal_num = "";

    /**
     * Filled from the Y and X fields of the last known location, with Y taken as latitude and X as
     * longitude.
     */
    private String latitue;
    private String longitude;


    public static GuideFragment newInstance() {
        GuideFragment fragment = new GuideFragment();
        return fragment;
    }


    @Override
    protected void lazyLoad() {
        if (!isVisible || !isPrepared) {
            getJieDianDate();
        }
    }

    @Override
    protected ViewDataBinding initBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeps the typed binding so later methods can reach views directly; the base class
        // receives it as the general type.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_guide, container, false);
        return binding;
    }

    @Override
    protected void init() {
        binding.titlebar.titlebarLeft.setVisibility(View.GONE);
        binding.titlebar.titlebarTitle.setText("寻找");
        binding.titlebar.titlebarMenuTv.setVisibility(View.GONE);
        // Schedules the location alarm and starts the user-data and order-settings requests;
        // neither callback touches the adapters, so they can run before the adapters exist.
        startAlarm();
        getUserData();
        getJieDianDate();


        //初始化Adapter;
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.skillRecyclerView.setLayoutManager(manager);

        // Both adapters are created before getData and getDataGuide below, whose callbacks call
        // setNewData on them.
        mAdapter = new GalleryActivityAdapter(null);
        binding.skillRecyclerView.setAdapter(mAdapter);
        binding.refreshLayout.setOnRefreshListener(this);

        // Must exist before any loadByPage response, since doSuccess clears and fills it.
        cacheList = new ArrayList<>();
        guideAdapter = new XiangDaoGuideAdapter(null);
        GridLayoutManager manager1 = new GridLayoutManager(mActivity, 2);
        manager1.setOrientation(LinearLayoutManager.VERTICAL);
        // Two-column grid with spacing taken from space_item_city between items.
        binding.guideRecyclerView.addItemDecoration(new RecyclerViewSpaceItemDecorationForGridview(2, getResources().getDimensionPixelSize(R.dimen.space_item_city), false));
        binding.guideRecyclerView.setLayoutManager(manager1);
        binding.guideRecyclerView.setAdapter(guideAdapter);
        getLocation();
        getData();
        getDataGuide(true);

    }

    private void loadByPage(final int page) {
        // Drops the call entirely while a request is in flight, so a refresh made during a
        // load-more is not queued.
        if(loadingData) return;
        loadingData = true;
        Map<String, String> params = new HashMap<>();
        // Every filter field is sent on each request, including empty sort flags, so the server
        // always receives the complete current filter state.
        params.put("service", "Client_Select.AccompanyList");
        params.put("filter_accompany_server_city", city);
        params.put("page", page + "");
        params.put("filter_accompany_skill_id", filter_accompany_skill_id);
        params.put("keyword", keyword);
        params.put("filter_member_sexual", sex);
        params.put("filter_member_minage", minage);
        params.put("filter_member_maxage", maxage);
        params.put("filter_minprice", minprice);
        params.put("filter_maxprice", maxprice);
        params.put("order_accompany_price", order_accompany_price);
        params.put("order_accompany_deal_rate", order_accompany_deal_rate);
        params.put("order_accompany_deal_num", order_accompany_deal_num);
        Logger.logWithTag("loadByPage", "--loadByPage---");
        ApiClient.request(mActivity, true, params, new ApiClient.ArrayCallback() {
            @Override
            public void doFailure(String message) {
                ToastUtils.showToast(mActivity, message);
                // Clearing the flag on failure lets the next refresh or load-more run; the current
                // page and list stay as they were.
                loadingData = false;
            }

            @Override
            public void doSuccess(JSONArray array) {
                Logger.logWithTag("loadByPage", array.toString());
                Logger.logWithTag("loadByPage1111", JsonUtils.getGson().fromJson(array.toString(),new TypeToken<List<GuideBean>>(){}.getType()).toString());
                loadingData = false;
                // An empty JSON array prints as "[]" and so is not blank: page 1 with no results
                // still clears the list and sets lastPageSize to 0, which stops further load-more.
                if(!StringUtils.isBlank(array.toString())){
                    // currentPage advances only here, after success, so a failed page 2 is asked
                    // for again as page 2 next time.
                    currentPage = page;
                    hasMorePage = true;
                    if(page == 1){
                        cacheList.clear();
                    }
                    // Example: a response of 10 guides sets lastPageSize to 10, and the next
                    // load-more asks for currentPage + 1; a response of 7 sets it to 7 and
                    // load-more stops.
                    lastPageSize = JsonUtils.parseList(array.toString(), GuideBean.class).size();
                    cacheList.addAll(JsonUtils.getGson().fromJson(array.toString(),new TypeToken<List<GuideBean>>(){}.getType()));
                    Logger.logWithTag("loadByPage", cacheList.toString());
                    // The same list instance is passed each time, so the adapter shows every page
                    // gathered so far.
                    guideAdapter.setNewData(cacheList);
                }

            }


        });
    }

    public void getLocation() {
        Map<String, String> keyvalues = new HashMap<String, String>();
        keyvalues.put("service", "Public_Location.getLast");
        ApiClient.request(mActivity, true, keyvalues, new ApiClient.ObjectCallback() {
            @Override
            public void doFailure(String message) {
                ToastUtils.showToast(mActivity, message);
            }

            @Override
            public void doSuccess(JSONObject object) throws JSONException {
                // Both coordinates must be present; if either is missing the previous values stay.
                if (object.has("X") && object.has("Y")) {
                    latitue = object.getString("Y");
                    longitude = object.getString("X");
                }
            }
        });
    }

    /**
     * A refresh always requests page 1, while load-more asks for the next page only under the
     * condition below.
     */
    public void getDataGuide(Boolean isRefresh) {
        if(isRefresh){
            loadByPage(1);
        }else{
            // only a full page of 10 suggests that another page may follow
            if(hasMorePage && lastPageSize == 10){
                loadByPage(currentPage + 1);
            }
        }
    }

    public void getData() {
        Map<String, String> keyvalues = new HashMap<String, String>();
        keyvalues.put("service", "client_Skill.getSkillList");
        ApiClient.request(mActivity, true, keyvalues, new ApiClient.ArrayCallback() {
            @Override
            public void doFailure(String message) {
                ToastUtils.showToast(mActivity, "向导搜索技能列表失败");
            }

            @Override
            public void doSuccess(JSONArray array) {
                // Replaces the skill list and shows it in the horizontal row; on failure the row
                // keeps its old contents and a toast is shown.
                skillist = JsonUtils.parseList(array.toString(), GuideSkillBean.class);
                mAdapter.setNewData(skillist);
            }
        });
    }


    /**
     * Index 2 of the filter lists holds the age options. Branches are tested top to bottom and
     * only the first match applies. If option 0 is checked, the full default range is used; if
     * nothing matches, minage and maxage keep their previous values.
     */
    public void getUserAge() {
        if (screenContentNames.get(2).get(0).isChecked()) {
            minage = "18";
            maxage = "100";
        } else if (screenContentNames.get(2).get(1).isChecked() && screenContentNames.get(2).get(2).isChecked()) {
            maxage = "35";
            minage = "18";
        } else if (screenContentNames.get(2).get(1).isChecked() && screenContentNames.get(2).get(3).isChecked()) {
            minage = "18";
            maxage = "100";
        } else if (screenContentNames.get(2).get(1).isChecked()) {
            minage = "18";
            maxage = "25";
        } else if (screenContentNames.get(2).get(2).isChecked() && screenContentNames.get(2).get(3).isChecked()) {
            maxage = "35";
            minage = "18";
        } else if (screenContentNames.get(2).get(2).isChecked()) {
            minage = "25";
            maxage = "35";
        } else if (screenContentNames.get(2).get(3).isChecked()) {
            minage = "35";
            maxage = "100";
        }
    }

    /**
     * Index 0 of the filter lists holds the price options, evaluated first match wins like the age
     * chain. If option 0 is checked, the full default range is used; if nothing matches, the
     * current price range is kept.
     */
    public void getMoney() {
        if (screenContentNames.get(0).get(0).isChecked()) {
            minprice = "0";
            maxprice = "999999";
        } else if (screenContentNames.get(0).get(1).isChecked() && screenContentNames.get(0).get(2).isChecked()) {
            minprice = "0";
            maxprice = "100";
        } else if (screenContentNames.get(0).get(1).isChecked() && screenContentNames.get(0).get(3).isChecked()) {
            minprice = "0";
            maxprice = "150";
        } else if (screenContentNames.get(0).get(1).isChecked() && screenContentNames.get(0).get(4).isChecked()) {
            minprice = "0";
            maxprice = "999999";
        } else if (screenContentNames.get(0).get(1).isChecked()) {
            minprice = "0";
            maxprice = "50";
        } else if (screenContentNames.get(0).get(2).isChecked() && screenContentNames.get(0).get(3).isChecked()) {
            // Example: options 2 and 3 checked, with option 1 unchecked, reach this branch and
            // give 51 to 150; any pair that includes option 1 is decided by the branches above.
            minprice = "51";
            maxprice = "150";
        } else if (screenContentNames.get(0).get(2).isChecked() && screenContentNames.get(0).get(4).isChecked()) {
            minprice = "51";
            maxprice = "999999";
        } else if (screenContentNames.get(0).get(2).isChecked()) {
            minprice = "51";
            maxprice = "100";
        } else if (screenContentNames.get(0).get(3).isChecked() && screenContentNames.get(0).get(4).isChecked()) {
            maxprice = "999999";
            minprice = "100";
        } else if (screenContentNames.get(0).get(3).isChecked()) {
            maxprice = "150";
            minprice = "100";
        } else if (screenContentNames.get(0).get(4).isChecked()) {
            // Option 4 alone starts at 200, while the pair 3 and 4 starts at 100.
            minprice = "200";
            maxprice = "999999";
        }
    }

    /**
     * Index 1 holds the sex options. The first checked of options 0, 1 and 2 sets sex to "0", "1"
     * or "2"; if none is checked, the previous value stays.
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
     * Index 3 holds the skills. Checked ids are joined with commas and the trailing comma is
     * dropped, e.g. ids 3 and 7 give "3,7". If option 0 is checked, the skill filter is cleared;
     * if nothing is checked, the previous skill filter stays.
     */
    public void getSkillId() {

        if (screenContentNames.get(3).get(0).isChecked()) {
            filter_accompany_skill_id = "";
        } else {
            StringBuffer premissionIdSB = new StringBuffer();
            for (int i = 0; i < screenContentNames.get(3).size(); i++) {
                if (screenContentNames.get(3).get(i).isChecked()) {
                    premissionIdSB.append(screenContentNames.get(3).get(i).getId() + ",");
                }
            }
            // The guard keeps substring from being called with end index -1 on an empty buffer,
            // which would throw.
            if(premissionIdSB.length() > 0){
                filter_accompany_skill_id = premissionIdSB.toString().substring(0, premissionIdSB.length() - 1);
            }
        }
    }

    /**
     * Fetches one guide's profile and, on success, opens the order screen with that guide's
     * skills; the empty failure handler means nothing visible happens on error.
     */
    public void getGuideDateils(String mGuideId) {
        Map<String, String> keyvalues = new HashMap<String, String>();
        keyvalues.put("service", "User_PeiyouInfo.peiyouinfo");
        keyvalues.put("accompany_uid",mGuideId);
        ApiClient.request(mActivity, true, keyvalues, new ApiClient.ObjectCallback() {
            @Override
            public void doFailure(String message) {

            }


            @Override
            public void doSuccess(JSONObject object) throws JSONException {
                // Reads accompany.accompany_skill; if either key is missing, getJSONObject or
                // getJSONArray throws JSONException and the order screen is not opened.
                mSkillList = JsonUtils.getGson().fromJson(object.getJSONObject("accompany").getJSONArray("accompany_skill").toString(), new TypeToken<ArrayList<Skill>>() {
                }.getType());
                if(mSkillList != null){
                    OrderNavigator.launchPublishGuideOrder(mGuideId,mSkillList);
                }

            }
        });
    }

    /**
     * Loads the order settings that the rlMainShe button passes to launchSetOrder; until this
     * response arrives the field is null. It runs from init, from lazyLoad and on each UPDATE
     * event.
     */
    public void getJieDianDate() {
        Map<String, String> params = new HashMap<>();
        params.put("service", "Accompany_Info.getAccompanySet");
        ApiClient.request(mActivity, true, params, new ApiClient.ObjectCallback() {

            @Override
            public void doFailure(String message) {
            }

            @Override
            public void doSuccess(JSONObject object) {
                orderSetBean = JsonUtils.parseObject(object.toString(), OrderSetBean.class);

            }

        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in setEventListener, so this fragment stops receiving
        // UPDATE events once destroyed.
        Providers.getEventCenter().getDispatcher().unregister(UPDATE, this);
    }

    @Override
    public void onEventExcute(String name, Bundle friendCircleModel) {
        // Only UPDATE events whose bundle carries a non-blank "update" string trigger a reload.
        if (name.equals(UPDATE) && !StringUtils.isBlank(friendCircleModel.getString("update"))) {
            getJieDianDate();
        }

    }

    /**
     * Fetches the verification data and the user's own skills that rlMainRen and rlMainbiaoqian
     * pass on. It runs in init and on every onResume, and each key is read only if present, so a
     * missing key keeps the earlier value.
     */
    public void getUserData() {
        Map<String, String> map = new HashMap<>();
        map.put("service", "Client_GetUserInfo.go");
        ApiClient.request(mActivity, true, map, new ApiClient.ObjectCallback() {
            @Override
            public void doFailure(String message) {
                ToastUtils.showToast(mActivity, message);
            }

            @Override
            public void doSuccess(JSONObject object) throws JSONException {
                if (object.has("renzheng")) {
                    String json = object.getString("renzheng");
                    attestationBean = new Gson().fromJson(json, AttestationBean.class);
                }
                if (object.has("accompany_skill")) {
                    String json = object.getString("accompany_skill");
                    listmySkilBean = JsonUtils.parseList(json, MySkillBean.class);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1000 is the city picker: the chosen area id replaces city, the keyword is
        // cleared and page 1 reloads.
        if (resultCode == Activity.RESULT_OK && requestCode == 1000) {
            if (data != null) {
                CityInBean cityInBean = data.getExtras().getParcelable("cityinfo");
                if (cityInBean != null) {
                    binding.tvAddress.setText(cityInBean.getArea_name());
                    city = cityInBean.getArea_id();
                    keyword = "";
                    getDataGuide(true);
                }
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            // Request 100 comes from the filter screen and from the login screen started in
            // onClick. Type "0" returns checked option lists, which the four helpers turn into
            // query values; type "1" returns the values directly and resets the city to "36".
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle.getString("type").equals("0")) {
                    // The returned lists replace the previous ones; the helpers then read them at
                    // the fixed positions 0 to 3.
                    screenContentNames = (List<List<syatemFitateBean>>) bundle.getSerializable("screenContentNames");
                    if (screenContentNames != null) {
                        getMoney();
                        getSex();
                        getUserAge();
                        getSkillId();
                        keyword = "";
                        getDataGuide(true);
                    }
                }else if(bundle.getString("type").equals("1")){
                    // Values are copied as given, with no ranges worked out from option lists.
                    sex = bundle.getString("sex") ;
                    minage = bundle.getString("minage") ;
                    maxage = bundle.getString("maxage") ;
                    minprice= bundle.getString("minprice") ;
                    maxprice= bundle.getString("maxprice") ;
                    filter_accompany_skill_id = bundle.getString("filter_accompany_skill_id");
                    city = "36";
                    getDataGuide(true);
                }
            }
        }
    }
    @Override
    protected void setEventListener() {
        Providers.getEventCenter().getDispatcher().register(UPDATE, this);
        binding.rlMainbiaoqian.setOnClickListener(this);
        binding.rlMainQingDan.setOnClickListener(this);
        binding.rlMainRen.setOnClickListener(this);
        binding.rlMainShe.setOnClickListener(this);
        binding.titlebar.titlebarMenuTv.setOnClickListener(this);
        binding.tvAddress.setOnClickListener(this);
        binding.tvMoney.setOnClickListener(this);
        binding.tvTiaojian.setOnClickListener(this);

        binding.skillRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap selects exactly one skill, replacing any comma-joined list from the filter
                // screen, and reloads page 1.
                mAdapter.setSelection(position);
                GuideSkillBean guideSkillBean = (GuideSkillBean) adapter.getItem(position);
                filter_accompany_skill_id = guideSkillBean.getSkill_id();
                getDataGuide(true);
            }

        });

        binding.guideRecyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The image opens the guide's profile, while tv_code first fetches the guide's
                // skills through getGuideDateils before the order screen opens.
                switch (view.getId()) {
                    case R.id.layout_img:
                        GuideBean guideBean2 = (GuideBean) adapter.getItem(position);
                        Intent intent = new Intent();
                        intent.putExtra("accompany_uid", guideBean2.getMember_id());
                        intent.setClass(mActivity, GuideInfoActivity.class);
                        startActivity(intent);
                        break;
                    case R.id.tv_code:
                        GuideBean guideBean = (GuideBean) adapter.getItem(position);
                        getGuideDateils(guideBean.getMember_id());
                        break;
                }
            }
        });


    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the verification data and own skills each time the fragment resumes.
        getUserData();
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // The spinner closes at once; the new page arrives later and is shown through setNewData
        // in loadByPage. If the last page held fewer than 10 guides, nothing is requested.
        guideAdapter.notifyDataSetChanged();
        pullToRefreshLayout.refreshFinish(0);
        getDataGuide(false);
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // Pull to refresh always reloads page 1 with the current filters, replacing the cached
        // list.
        guideAdapter.notifyDataSetChanged();
        pullToRefreshLayout.refreshFinish(0);
        getDataGuide(true);
    }


    @Override
    public void onClick(View view) {
        // Every button here requires login; without it, the login screen opens with request code
        // 100 and the tapped action is dropped.
        if (!UserUtils.isLogin(mActivity)) {
            startActivityForResult(new Intent(getActivity(),LoginActivity.class),100);
            return;
        }
        switch (view.getId()) {
            case R.id.tv_address:
                // The city picker uses request 1000 and the filter screen uses 100, matching the
                // branches in onActivityResult.
                Intent intent = new Intent(mActivity, CitySelectActivity.class);
                startActivityForResult(intent, 1000);
                mActivity.overridePendingTransition(R.anim.in_form_left, R.anim.out_of_right);
                break;
            case R.id.tv_money:
                showPopupWindow();
                break;
            case R.id.tv_tiaojian:
                intent = new Intent(mActivity, GuideFiltrateActivity.class);
                startActivityForResult(intent, 100);
                mActivity.overridePendingTransition(R.anim.in_righttoleft, R.anim.in_righttoleft);
                break;
            case R.id.rlMainShe:
                OrderNavigator.launchSetOrder(orderSetBean);
                break;
            case R.id.titlebar_menuTv:
                OrderNavigator.launchPublish();
                break;
            case R.id.rlMainbiaoqian:
                OrderNavigator.launchLabel(listmySkilBean);
                break;
            case R.id.rlMainRen:
                OrderNavigator.launchAttestation(attestationBean);
                break;
            case R.id.rlMainQingDan:
                intent = new Intent(mActivity, OrderActivity.class);
                startActivity(intent);;
                break;
        }
    }

    public void showPopupWindow() {
        // 一个自定义的布局，作为显示的内容
        LostPopupWindowGuide guidePopupWindow = new LostPopupWindowGuide(mActivity);
        guidePopupWindow.showPopupWindow(binding.popupAnchor);
        // Each choice sets the button label and keyword to the option text and sets at most one
        // sort flag while clearing the other two, so sorts never combine; for example, position 4
        // sets order_accompany_price to "2".
        guidePopupWindow.onLost(new LostPopupWindowGuide.Lost() {
            @Override
            public void onLost(int position) {
                switch (position) {
                    case 0:
                        binding.tvMoney.setText("综合排序");
                        keyword = "综合排序";
                        order_accompany_deal_num = "";
                        order_accompany_deal_rate = "";
                        order_accompany_price = "";
                        getDataGuide(true);
                        break;
                    case 1:
                        binding.tvMoney.setText("热度排序");
                        keyword = "热度排序";
                        order_accompany_deal_num = "1";
                        order_accompany_deal_rate = "";
                        order_accompany_price = "";
                        getDataGuide(true);
                        break;
                    case 2:
                        binding.tvMoney.setText("好评排序");
                        keyword = "好评排序";
                        order_accompany_deal_rate = "1";
                        order_accompany_price = "";
                        order_accompany_deal_num = "";
                        getDataGuide(true);
                        break;
                    case 3:
                        binding.tvMoney.setText("价格又高到低");
                        keyword = "价格又高到低";
                        order_accompany_price = "1";
                        order_accompany_deal_rate = "";
                        order_accompany_deal_num = "";
                        getDataGuide(true);
                        break;
                    case 4:
                        binding.tvMoney.setText("价格由低到高");
                        keyword = "价格由低到高";
                        order_accompany_price = "2";
                        order_accompany_deal_rate = "";
                        order_accompany_deal_num = "";
                        getDataGuide(true);
                        break;
                }
            }
        });
    }



    /**
     * Starts MyLocationService now and then every 30000 ms (30 seconds), waking the device if
     * needed. Cancelling first removes any earlier alarm for a matching PendingIntent, so running
     * init again does not stack alarms.
     */
    public void startAlarm() {
        AlarmManager am = (AlarmManager) mActivity.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(mActivity,MyLocationService.class);

        // Request code 0 and flags 0 give each call an intent that matches the previous one, which
        // is what lets cancel find the earlier alarm.
        PendingIntent pi = PendingIntent.getService(mActivity,0,intent,0);
        am.cancel(pi);
        am.setRepeating(AlarmManager.RTC_WAKEUP,System.currentTimeMillis(),30000, pi);
    }
}
