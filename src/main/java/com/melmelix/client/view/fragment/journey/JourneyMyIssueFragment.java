/*
 * Shows a paged list of the current user's published play items, filtered by city, vehicle, sex
 * and day count and ordered by one of five sort modes. Each reload goes through getData, which
 * calls loadByPage to post the filter and sort fields plus the user id to the
 * "Client_Select.Playlist" service and hands the merged cacheList to the adapter. City choice and
 * the filter screen come back through onActivityResult, and the sort popup sets the order fields
 * directly. A pull, a successful item delete or an UPDATA event also reloads from page 1. The
 * loadingData flag lets only one page request run at a time.
 */
package com.melmelix.client.view.fragment.journey;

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
import com.melmelix.client.R;
import com.melmelix.client.a.eventbus.EventCallbacks;
import com.melmelix.client.a.provider.Providers;
import com.melmelix.client.adapter.journeyadapter.MePullGuideAdapter;
import com.melmelix.client.base.BaseFragment;
import com.melmelix.client.bean.MePullGuideBean;
import com.melmelix.client.bean.syatemFitateBean;
import com.melmelix.client.databinding.JourneyMyIssueFragmentBinding;
import com.melmelix.client.util.ApiClient;
import com.melmelix.client.util2.JsonUtils;
import com.melmelix.client.util2.Logger;
import com.melmelix.client.util2.StringUtils;
import com.melmelix.client.util2.ToastUtils;
import com.melmelix.client.util2.UserUtils;
import com.melmelix.client.view.activity.CitySelectActivity;
import com.melmelix.client.view.activity.EvaluateActivity;
import com.melmelix.client.view.activity.GuideFirstStepActivity;
import com.melmelix.client.view.activity.PlayFiltrateActivity;
import com.melmelix.client.view.activity.RouteInfoActivity;
import com.melmelix.client.view.pultorefresh.PullToRefreshLayout;
import com.melmelix.client.view.view.LostPopupWindowGuide;
import com.melmelix.client.view.view.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lljjcoder.style.citylist.bean.CityInBean;

import org.json.JSONArray;

/**
 * Registers itself as click, event and pull-to-refresh listener in setEventListener; the event
 * registration under UPDATA is undone in onDestroy.
 */
public class JourneyMyIssueFragment extends BaseFragment implements View.OnClickListener, EventCallbacks.OnEventListener, PullToRefreshLayout.OnRefreshListener {
    private JourneyMyIssueFragmentBinding binding;
    /**
     * Starts with no data in init and is handed cacheList after each successful page load.
     */
    private MePullGuideAdapter adapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Holds every page loaded since the last page-1 result; it is created lazily in loadByPage and
     * cleared when page 1 arrives.
     */
    private List<MePullGuideBean> cacheList;//数据源
    /**
     * Item count of the most recently parsed page; getData asks for a further page only while this
     * equals 10.
     */
    private int lastPageSize;

    /**
     * Filter selections returned by PlayFiltrateActivity: group 0 is read as vehicles, group 1 as
     * sex and group 2 as play days, and index 0 of each group acts as "no limit". The list is
     * empty until the first filter result, so the filter getters are only called from
     * onActivityResult after the list has been replaced.
     */
    private List<List<syatemFitateBean>> screenContentNames = new ArrayList<>();
    private List<String> price = new ArrayList<>();

    /**
     * Updated only when a page request succeeds, so a failed load-more asks for the same next page
     * again.
     */
    int currentPage = 1;  //分页加载 当前页面
    boolean hasMorePage = false;  //是否还有更多数据
    boolean loadingData = false;  //标记位，是否正在获取数据

    //传参数
    private String keyword = "";
    private String filter_member_sex = "";//(空:不限,1:男,2:女)
    private String filter_start_vehicle = "";
    private String filter_play_day = "";
    /**
     * City id sent as filter_city_id; replaced by the area id chosen in CitySelectActivity.
     */
    private String city = "36";
    private String order_play_signup_num = "";
    private String order_play_create_time = "";//1:综合排序
    private String order_play_now_price = "";//(1:价格高到低排序，2:价格低到高排序)
    private String order_play_pingjia_num = "";

    /**
     * Event tag this fragment listens on; an event carrying a non-blank "updata" string reloads
     * page 1.
     */
    public static final String UPDATA = "JourneyMyIssueFragment.updata";

    @Override
    protected ViewDataBinding initBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_journey_myissue, container, false);
        return binding;
    }

    /**
     * Sets up the list with an empty adapter and requests page 1 at once, so binding must already
     * have been set by initBinding.
     */
    @Override
    protected void init() {
        linearLayoutManager = new LinearLayoutManager(getActivity());
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.addItemDecoration(new SpaceItemDecoration(10, 30));
        adapter = new MePullGuideAdapter(null);
        binding.recyclerView.setAdapter(adapter);
        getData(true);
    }

    @Override
    protected void setEventListener() {
        Providers.getEventCenter().getDispatcher().register(UPDATA, this);
        binding.refreshLayout.setOnRefreshListener(this);
        binding.lyAddress.setOnClickListener(this);
        binding.lyMoney.setOnClickListener(this);
        binding.lyTiaojian.setOnClickListener(this);

        // Handles taps on views inside a row; each branch reads that row's bean from the adapter
        // by position.
        binding.recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.rl_myissue_evaluate://评价问题
                        MePullGuideBean mePullGuideBean = (MePullGuideBean) adapter.getItem(position);
                        Intent intentEvaluate = new Intent(mActivity,EvaluateActivity.class);
                        intentEvaluate.putExtra("id",mePullGuideBean.getPlay_id());
                        startActivity(intentEvaluate);
                        break;
                    case R.id.rl_guide://详情页面跳转
                        MePullGuideBean mePullGuideBean1 = (MePullGuideBean) adapter.getItem(position);
                        Intent intent = new Intent(mActivity, RouteInfoActivity.class);
                        intent.putExtra("play_id",mePullGuideBean1.getPlay_id());
                        startActivity(intent);
                        break;
                    case R.id.rl_myissue_delete: //删除接口
                        MePullGuideBean mePullGuideBean2 = (MePullGuideBean) adapter.getItem(position);
                        // Deletes the play by its play_id; on success the returned message is
                        // shown and page 1 is reloaded so the removed row disappears from the
                        // list.
                        Map<String, String> map = new HashMap<>();
                        map.put("service", "Client_Play.delete");
                        map.put("id", mePullGuideBean2.getPlay_id() + "");
                        ApiClient.requestString(mActivity, true, map, new ApiClient.StringCallback() {
                            @Override
                            public void doSuccess(String result) {
                                ToastUtils.showToast(mActivity, result);
                                getData(true);
                            }

                            @Override
                            public void doFailure(String error) {
                                ToastUtils.showToast(mActivity, error);
                            }
                        });

                        break;
                    case R.id.rl_myissue_confirm://跳转修改接口
                        MePullGuideBean mePullGuideBean3 = (MePullGuideBean) adapter.getItem(position);
                        Intent intentReamend = new Intent(mActivity,GuideFirstStepActivity.class);
                        // The whole bean goes along as an extra, so the edit screen starts from
                        // the row's current values.
                        intentReamend.putExtra("mePullGuideBean",mePullGuideBean3);
                        startActivity(intentReamend);
                        break;

                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ly_address:
                Intent intent = new Intent(mActivity, CitySelectActivity.class);
                // Request code 27 is matched in onActivityResult to read the chosen city.
                startActivityForResult(intent, 27);
                mActivity.overridePendingTransition(R.anim.in_form_left, R.anim.out_of_right);
                break;

            case R.id.ly_money:
                //排序弹窗
                showPopupWindow();
                break;
            case R.id.ly_tiaojian:
                Intent intentTiaojian = new Intent(mActivity, PlayFiltrateActivity.class);
                // Request code 100 is matched in onActivityResult to read the filter selections.
                startActivityForResult(intentTiaojian, 100);
                getActivity().overridePendingTransition(R.anim.in_righttoleft, R.anim.in_righttoleft);
                break;
        }
    }

    @Override
    public void onEventExcute(String tag, Bundle paras) {
        // Only the UPDATA tag is handled, and only when its bundle holds a non-blank "updata"
        // value.
        if (tag.equals(UPDATA)) {
            if (!StringUtils.isBlank(paras.getString("updata"))) {
                getData(true);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in setEventListener, so the dispatcher stops calling into
        // this fragment once it is destroyed.
        Providers.getEventCenter().getDispatcher().unregister(UPDATA, this);
    }

    /**
     * Both pull handlers close the pull indicator straight away; the list itself changes only when
     * the request answers.
     */
    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        adapter.notifyDataSetChanged();
        pullToRefreshLayout.refreshFinish(0);
        getData(true);
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        adapter.notifyDataSetChanged();
        pullToRefreshLayout.refreshFinish(0);
        getData(false);
    }

    /**
     * A refresh calls loadByPage(1). Otherwise currentPage + 1 is requested only after a
     * successful load whose page held exactly 10 items. For example, if page 2 returned 10 rows,
     * page 3 is requested; if it returned 7, nothing is sent.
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
     * Ignored while another request is running; loadingData is reset in both callbacks, so each
     * call sends at most one request.
     */
    private void loadByPage(final int page) {
        if (!loadingData) {
            loadingData = true;
            if (cacheList == null) {
                cacheList = new ArrayList<>();
            }
            Map<String, String> map = new HashMap<String, String>();
            // Empty filter and order strings are still sent, and that is how "no limit" or "no
            // ordering" reaches the service.
            map.put("service", "Client_Select.Playlist");
            map.put("page", page + "");
            map.put("filter_member_id", UserUtils.getUserId(mActivity));//用户
            map.put("filter_city_id", city);//城市
            map.put("order_play_signup_num", order_play_signup_num);//根据参与的招募数排序
            map.put("order_play_create_time", order_play_create_time);//需求发布时间
            map.put("order_play_now_price", order_play_now_price);//按价格高到低或者从低到高排序
            map.put("order_play_pingjia_num", order_play_pingjia_num);//按好评排序
            map.put("filter_member_sex", filter_member_sex);//筛选性别
            map.put("filter_start_vehicle", filter_start_vehicle);//筛选交通工具
            map.put("filter_play_day", filter_play_day);//玩伴天数

            ApiClient.requestArray(mActivity, true, map, new ApiClient.ArrayCallback() {
                @Override
                public void doSuccess(JSONArray jsonArray) {
                    loadingData = false;
                    if (!StringUtils.isBlank(jsonArray.toString())) {
                        currentPage = page;
                        // A page-1 result replaces the list, and any later page is appended to it.
                        if (page == 1) {
                            cacheList.clear();
                        }
                        hasMorePage = true;
                        // rList is used only to record the page size; the items added below come
                        // from a second parse of the same array.
                        List<MePullGuideBean> rList = JsonUtils.parseList(jsonArray.toString(), MePullGuideBean.class);
                        lastPageSize = rList.size();
                        cacheList.addAll(JsonUtils.parseList(jsonArray.toString(), MePullGuideBean.class));
                        adapter.setNewData(cacheList);
                    }

                }

                @Override
                public void doFailure(String error) {
                    // On failure the list, currentPage and hasMorePage keep their values, so the
                    // next pull retries from the same state.
                    Logger.logMessage("www" + error.toString());
                    loadingData = false;
                }
            });
        }
    }

    /**
     * 筛选排序中
     **/
    //交通工具筛选
    public void getVehicle() {
        // Index 0 means no vehicle limit. Otherwise the names of the checked entries are joined
        // with commas.
        if (screenContentNames.get(0).get(0).isChecked()) {
            filter_start_vehicle = "";
        } else {
            StringBuffer integrations = new StringBuffer();
            for (int j = 0; j < screenContentNames.get(0).size(); j++) {
                if (screenContentNames.get(0).get(j).isChecked()) {
                    integrations.append(screenContentNames.get(0).get(j).getName() + ",");
                }
            }
            // This drops the trailing comma, so checking items "A" and "B" gives "A,B". If nothing
            // is checked, the field keeps the value it had; onActivityResult clears it
            // beforehand.
            if (integrations.toString().length() > 0)
                filter_start_vehicle = integrations.toString().substring(0, integrations.length() - 1);
        }
    }

    //性别筛选
    public void getSex() {
        // Positions 1 and 2 map to "1" and "2" (male and female, per the field comment). If
        // neither they nor position 0 are checked, the value cleared in onActivityResult stays.
        if (screenContentNames.get(1).get(0).isChecked()) {
            filter_member_sex = "";
        } else {
            if (screenContentNames.get(1).get(1).isChecked()) {
                filter_member_sex = "1";
            } else if (screenContentNames.get(1).get(2).isChecked()) {
                filter_member_sex = "2";
            }
        }
    }

    //请求时间
    public void getPlayDate() {
        // Index 0 clears the day filter. Index 8 sends "-1" and takes precedence over any other
        // checked day. Otherwise the names of the checked entries are joined with commas, as in
        // getVehicle, so group 2 needs at least nine entries.
        if (screenContentNames.get(2).get(0).isChecked()) {
            filter_play_day = "";
        } else {
            if (screenContentNames.get(2).get(8).isChecked()) {
                filter_play_day = "-1";
            } else {
                StringBuffer integrations = new StringBuffer();
                for (int j = 0; j < screenContentNames.get(2).size(); j++) {
                    if (screenContentNames.get(2).get(j).isChecked()) {
                        integrations.append(screenContentNames.get(2).get(j).getName() + ",");
                    }
                }
                // If nothing is checked, filter_play_day keeps the empty value set in
                // onActivityResult.
                if (integrations.toString().length() > 0)
                    filter_play_day = integrations.toString().substring(0, integrations.length() - 1);
            }
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is acted on, so a cancelled picker leaves city and the address label
        // unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == 27) {
            if (data != null) {
                final CityInBean selectName = data.getExtras().getParcelable("cityinfo");
                if (selectName != null) {
                    binding.tvAddress.setText(selectName.getArea_name());
                    city = selectName.getArea_id();
                    getData(true);
                }
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            if (data != null) {
                // The returned selection replaces screenContentNames as a whole. If it is null,
                // all filters keep their old values and no reload happens.
                screenContentNames = (List<List<syatemFitateBean>>) data.getExtras().getSerializable("screenContentNames");//获取值接收数据
                if (screenContentNames != null) {
                    // The three filters are cleared first, so that only the new selections apply.
                    filter_play_day = "";//请求时间
                    filter_member_sex = "";//性别
                    filter_start_vehicle = "";//交通工具
                    // Each getter reads only its own group and writes only its own field, so their
                    // order does not affect the result; all three run before the reload so the
                    // request carries the new values.
                    getSex();
                    getVehicle();
                    getPlayDate();
                    getData(true);
                }
            }
        }
    }

    public void showPopupWindow()
    {
//        综合排序,热度排序,好评排序,价格高到低,价格低到高
        LostPopupWindowGuide lostPopupWindowGuide = new LostPopupWindowGuide(mActivity);
        // The popup is anchored to the sort control and reports the chosen row through onLost.
        lostPopupWindowGuide.showPopupWindow(binding.lyMoney);
        lostPopupWindowGuide.onLost(new LostPopupWindowGuide.Lost() {
            @Override
            public void onLost(int position) {
                // Each choice sets exactly one of the four order fields and blanks the other
                // three, so only one ordering is sent. For example, position 3 sends
                // order_play_now_price "1" (high to low per the field comment) and position 4
                // sends "2". Every handled choice then reloads page 1, while any other position
                // changes nothing.
                switch (position)
                {
                    case 0:
                        binding.tvSort.setText("综合排序");
                        order_play_create_time = "1";
                        order_play_now_price = "";
                        order_play_pingjia_num = "";
                        order_play_signup_num = "";
                        getData(true);
                        break;
                    case 1:
                        binding.tvSort.setText("热度排序");
                        order_play_create_time = "";
                        order_play_now_price = "";
                        order_play_pingjia_num = "";
                        order_play_signup_num = "1";
                        getData(true);
                        break;
                    case 2:
                        order_play_create_time = "";
                        order_play_now_price = "";
                        order_play_pingjia_num = "1";
                        order_play_signup_num = "";
                        binding.tvSort.setText("好评排序");
                        getData(true);
                        break;
                    case 3:
                        order_play_create_time = "";
                        order_play_now_price = "1";
                        order_play_pingjia_num = "";
                        order_play_signup_num = "";
                        binding.tvSort.setText("价格又高到低");
                        getData(true);
                        break;
                    case 4:
                        order_play_create_time = "";
                        order_play_now_price = "2";
                        order_play_pingjia_num = "";
                        order_play_signup_num = "";
                        binding.tvSort.setText("价格由低到高");
                        getData(true);
                        break;
                }
            }
        });
    }
}
