/*
 * Shows a pull-to-refresh list of guided-trip routes, loaded page by page from the
 * "Client_Select.Playlist" service with filter_play_type fixed at 1. City, sort order and filter
 * choices live in fields that every request sends. A change to any of them reloads page 1 through
 * getData(true): a city picked in CitySelectActivity (request 27), filters picked in
 * PlayFiltrateActivity (request 100), or a sort picked in the popup. A pull down, an UPDATA event
 * with a non-blank "updata" extra, and a successful collect or uncollect also reload page 1. Taps
 * inside a row open the route details, toggle its collected state, start an order, or open a
 * private chat.
 */
package com.melmelix.client.view.fragment.journey;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.melmelix.client.R;
import com.melmelix.client.a.eventbus.EventCallbacks;
import com.melmelix.client.a.provider.Providers;
import com.melmelix.client.adapter.journeyadapter.AllGuideTravelAdapter;
import com.melmelix.client.base.BaseFragment;
import com.melmelix.client.bean.GuideTravelBean;
import com.melmelix.client.bean.syatemFitateBean;
import com.melmelix.client.databinding.JourneyGuideFragmentBinding;
import com.melmelix.client.launcher.OrderNavigator;
import com.melmelix.client.util.ApiClient;
import com.melmelix.client.util2.JsonUtils;
import com.melmelix.client.util2.Logger;
import com.melmelix.client.util2.UserUtils;
import com.melmelix.client.util2.StringUtils;
import com.melmelix.client.util2.ToastUtils;
import com.melmelix.client.view.activity.CitySelectActivity;
import com.melmelix.client.view.activity.PlayFiltrateActivity;
import com.melmelix.client.view.activity.RouteInfoActivity;
import com.melmelix.client.view.pultorefresh.PullToRefreshLayout;
import com.melmelix.client.view.view.LostPopupWindowGuide;
import com.melmelix.client.view.view.SpaceItemDecoration;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lljjcoder.style.citylist.bean.CityInBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as click listener, event-center subscriber and refresh listener at once, so all three
 * kinds of callback share the paging and filter fields below.
 */
public class JourneyGuideFragment extends BaseFragment implements View.OnClickListener, EventCallbacks.OnEventListener, PullToRefreshLayout.OnRefreshListener {

    private JourneyGuideFragmentBinding binding;
    private LinearLayoutManager linearLayoutManager;
    private PopupWindow popupWindow;
    private RecyclerView rvGuideScreen;
    private String[] screenNames = {"交通方式", "向导性别", "语言要求", "行程天数"};
    /**
     * Filter selections returned by PlayFiltrateActivity. getVehicle reads group 0, getSex reads
     * group 1 and getPlayDate reads group 2, and item 0 of each group means no filter.
     */
    private List<List<syatemFitateBean>> screenContentNames = new ArrayList<>();
    private List<String> price = new ArrayList<>();

    private List<GuideTravelBean> guideTravelBeen;
    private AllGuideTravelAdapter adapter;
    private int page = 1;
    private int filter_play_type = 1;
    public static final String UPDATA = "JourneyGuideFragment.updata";
    /**
     * currentPage moves only when a response succeeds, so a load-more always asks for the page
     * after the last one that arrived.
     */
    int currentPage = 1;
    boolean hasMorePage = false;
    /**
     * Set while a list request is in flight and cleared in both callbacks, so calls made during a
     * request are dropped, not queued.
     */
    boolean loadingData = false;
    /**
     * One list holds the rows of every loaded page. The adapter is given this same list each time.
     */
    private List<GuideTravelBean> cacheList;
    /**
     * Row count of the last page that succeeded. getData only asks for another page when this is
     * exactly 10.
     */
    private int lastPageSize;
    private String keyword = "";
    private String filter_member_sex = "";//性别
    private String filter_start_vehicle = "";//汽车类型
    private String filter_play_day = "";//天数
    /**
     * City id sent as filter_city_id until the user picks a city in CitySelectActivity.
     */
    private String city = "36";
    private String order_play_signup_num = "";//报名人数排序（开团率)
    private String order_play_create_time = "";//创建时间排序
    private String order_play_now_price = "";//价格排序
    private String order_play_pingjia_num = "";//好评数排序


    /**
     * Asks the server for the chat id and nickname that belong to the target member, then opens a
     * private chat with them. A failed request runs an empty callback, so nothing is shown.
     */
    private void gotoChat(String member_id, String member_nickname) {
        Map<String, String> params = new HashMap<>();
        params.put("service", "Public_Chat.getMemberChatId");
        params.put("target_member_id", member_id);
        ApiClient.requestObject(mActivity, true, params, new ApiClient.ObjectCallback() {
            @Override
            public void doFailure(String error) {

            }

            @Override
            public void doSuccess(JSONObject message) {

                try {
                    String rongyun_id = message.getString("rongyun_id");
                    String rongyun_nickname = message.getString("rongyun_nickname");

                    // The chat opens only when RongIM returns an instance. A missing "rongyun_id"
                    // or "rongyun_nickname" key throws JSONException, and the catch just prints
                    // the stack trace.
                    if (RongIM.getInstance() != null) {

                        RongIM.getInstance().startPrivateChat(mActivity, rongyun_id, rongyun_nickname);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        // This line sits after the request call, not inside its callback, so it sets the current
        // user's id, nickname and avatar before the chat id arrives.
        RongIM.getInstance().setCurrentUserInfo(new UserInfo(UserUtils.getUserId(mActivity), UserUtils.getNickname(mActivity), Uri.parse(UserUtils.getAvatar(mActivity))));
    }

    /**
     * The page argument hides the field of the same name, so the request always uses the value
     * passed in.
     */
    private void loadByPage(final int page) {
        if (!loadingData) {
            loadingData = true;
            // One list is kept across requests; page one clears it and later pages are appended.
            if (cacheList == null) {
                cacheList = new ArrayList<>();
            }
            Map<String, String> params = new HashMap<>();
            params.put("service", "Client_Select.Playlist");
            params.put("page", page + "");
            // These filter and sort values go out as they stand, so an empty string is sent
            // whenever that filter or sort is not chosen.
            params.put("filter_play_type", filter_play_type + "");//游玩种类
            params.put("filter_city_id", city);//筛选城市ID
            params.put("order_play_signup_num", order_play_signup_num);//报名人数排序（开团率）
            params.put("order_play_create_time", order_play_create_time);//创建时间排序
            params.put("order_play_now_price", order_play_now_price);//价格排序
            params.put("order_play_pingjia_num", order_play_pingjia_num);//好评数排序
            params.put("filter_member_sex", filter_member_sex);//性别
            params.put("filter_start_vehicle", filter_start_vehicle);//汽车类型
            params.put("filter_play_day", filter_play_day);//天数
            ApiClient.requestArray(mActivity, true, params, new ApiClient.ArrayCallback() {
                @Override
                public void doFailure(String error) {
                    // On failure the flag is cleared but currentPage and cacheList stay as they
                    // were, so the next load-more asks for the same page again.
                    Logger.logMessage("www" + error.toString());
                    loadingData = false;
                }

                @Override
                public void doSuccess(JSONArray jsonArray) {
                    loadingData = false;
                    if (!StringUtils.isBlank(jsonArray.toString())) {
                        // The list is cleared only when page 1 succeeds. A failed refresh keeps
                        // the old rows on screen.
                        currentPage = page;
                        if (page == 1) {
                            cacheList.clear();
                        }
                        hasMorePage = true;
                        // Example: page 2 returns 7 rows, lastPageSize becomes 7, and
                        // getData(false) stops there; if it returns 10, the next load-more asks
                        // for page 3.
                        lastPageSize = JsonUtils.parseList(jsonArray.toString(), GuideTravelBean.class).size();
                        // An empty array adds nothing, but the adapter is still updated so old rows
                        // are cleared when a filter matches nothing.
                        if (!jsonArray.toString().equals("[]") && lastPageSize != 0) {
                            cacheList.addAll(JsonUtils.parseList(jsonArray.toString(), GuideTravelBean.class));

                        }
                        // Handing the adapter the shared list means the rows on screen are always
                        // the combined result of every page loaded since the last page 1.
                        adapter.setNewData(cacheList);
                    }
                }
            });
        }
    }

    //收藏
    public void addGuidePlay(final GuideTravelBean bean) {

        Map<String, String> params = new HashMap<>();
        params.put("service", "Client_Collect.addCollect");
        params.put("id", bean.getPlay_id() + "");
        // The collect call sends the route's play id with type "yw". Removing a collection uses a
        // different id, the bean's shoucang_id.
        params.put("type", "yw");
        ApiClient.requestString(mActivity, true, params, new ApiClient.StringCallback() {
            @Override
            public void doFailure(String error) {
                ToastUtils.showToast(mActivity, error);
            }

            @Override
            public void doSuccess(String mssg) {

                ToastUtils.showToast(mActivity, mssg);
                // Reloads from page 1 so the collected state of each row comes from the server,
                // though this drops any pages added by load-more.
                getData(true);
            }
        });
    }

    /**
     * isFirstPage is a Boolean that gets unboxed, so every caller passes a literal true or false.
     * Page 1 always loads; a later page loads only when the last page came back full.
     */
    public void getData(Boolean isFirstPage) {
        if (isFirstPage) {
            loadByPage(1);
        } else if (hasMorePage && lastPageSize == 10) {
            loadByPage(currentPage + 1);
        }
    }

    //取消收藏
    public void removeGuidePlay(final GuideTravelBean bean) {
        Map<String, String> params = new HashMap<>();
        params.put("service", "Client_Collect.delCollect");
        params.put("id", bean.getShoucang_id() + "");
        ApiClient.requestString(mActivity, true, params, new ApiClient.StringCallback() {
            @Override
            public void doFailure(String error) {
                ToastUtils.showToast(mActivity, error);
            }

            @Override
            public void doSuccess(String mssg) {
                ToastUtils.showToast(mActivity, mssg);
                getData(true);
            }
        });
    }

    @Override
    protected void init() {
        //所有行程
        linearLayoutManager = new LinearLayoutManager(getActivity());
        binding.rvJourneyGuide.setLayoutManager(linearLayoutManager);
        binding.rvJourneyGuide.addItemDecoration(new SpaceItemDecoration(10, 30));
        // The adapter starts with no data, and the first successful response fills it through
        // setNewData.
        adapter = new AllGuideTravelAdapter(null);
        binding.rvJourneyGuide.setAdapter(adapter);
        getData(true);
    }

    @Override
    protected ViewDataBinding initBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_journey_guide, container, false);
        return binding;
    }

    @Override
    protected void setEventListener() {
        // Registering here is paired with unregistering in onDestroy, so UPDATA events stop
        // reaching this fragment once it is destroyed.
        Providers.getEventCenter().getDispatcher().register(UPDATA, this);
        binding.pullToRefreshLayout.setOnRefreshListener(this);


        binding.lyAddress.setOnClickListener(this);
        binding.lyMoney.setOnClickListener(this);
        binding.lyTiaojian.setOnClickListener(this);


        // One listener tells row taps apart by the id of the child view that was tapped. Each case
        // fetches the row's bean from the adapter at that position.
        binding.rvJourneyGuide.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.rl_guide:

                        Intent intent = new Intent(mActivity, RouteInfoActivity.class);
                        GuideTravelBean bean = (GuideTravelBean) adapter.getItem(position);
                        intent.putExtra("play_id", bean.getPlay_id());
                        startActivity(intent);
                        break;

                    case R.id.rl_guide_for_collection:
                        GuideTravelBean guideTravelBean = (GuideTravelBean) adapter.getItem(position);
                        // A value of 0 adds the route to the collection and 1 removes it. Any
                        // other value does nothing.
                        if (guideTravelBean.getIs_shoucang() == 0) {
                            addGuidePlay(guideTravelBean);
                        } else if (guideTravelBean.getIs_shoucang() == 1) {
                            removeGuidePlay(guideTravelBean);
                        }
                        break;
                    case R.id.rl_guide_reservation:

                        GuideTravelBean guideTravelBeaner = (GuideTravelBean) adapter.getItem(position);

                        // Booking and chatting are blocked for routes the signed-in member
                        // published. Both compare the route's member id with the stored member id.
                        if (guideTravelBeaner.getMember_id().equals(UserUtils.getMemberId(mActivity))) {
                            ToastUtils.showToast(mActivity, "这是自己发布的向导游路线");
                        } else {
                            OrderNavigator.launchDataPrice(guideTravelBeaner);
                        }
                        break;
                    case R.id.tv_zixun:

                        GuideTravelBean guideTravelBeanerchat = (GuideTravelBean) adapter.getItem(position);

                        if (guideTravelBeanerchat.getMember_id().equals(UserUtils.getMemberId(mActivity))) {
                            ToastUtils.showToast(mActivity, "这是自己发布的向导游路线");
                        } else {

                            gotoChat(guideTravelBeanerchat.getMember_id(), guideTravelBeanerchat.getMember_nickname());
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Providers.getEventCenter().getDispatcher().unregister(UPDATA, this);
    }

    @Override
    public void onEventExcute(String key, Bundle eventArgs) {
        // The event alone does not trigger a reload. The reload happens only when its "updata"
        // extra is present and not blank.
        if (key.equals(UPDATA)) {
            if (StringUtils.isBlank(eventArgs.getString("updata"))) {
            } else {
                getData(true);
            }
        }
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // The refresh indicator is closed right away, before any data comes back. If no further
        // page exists, getData(false) does nothing.
        adapter.notifyDataSetChanged();
        pullToRefreshLayout.refreshFinish(0);
        getData(false);
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        adapter.notifyDataSetChanged();
        pullToRefreshLayout.refreshFinish(0);
        //获取最新数据
        getData(true);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 27:
                    if (data != null) {
                        Bundle bundle = data.getExtras();
                        // The result needs a "cityinfo" extra. Its area name becomes the label and
                        // its area id becomes the new city filter.
                        CityInBean city2 = bundle.getParcelable("cityinfo");
                        if (city2 != null) {

                            binding.tvAddress.setText(city2.getArea_name());
                            city = city2.getArea_id();
                            getData(true);

                        }


                    }
                    break;
                case 100:
                    if (data != null) {
                        Bundle bundle = data.getExtras();

                        // The list comes back as a Serializable, and the unchecked cast assumes
                        // the nested List shape.
                        screenContentNames = (List<List<syatemFitateBean>>) bundle.getSerializable("screenContentNames");

                        if (screenContentNames != null) {
                            // The filters are cleared first, so that only the new selections apply.
                            filter_play_day = "";
                            filter_member_sex = "";
                            filter_start_vehicle = "";
                            // The three readers work on separate fields, so their order does not
                            // matter. All three must finish before getData(true) builds the
                            // request.
                            getSex();
                            getVehicle();
                            getPlayDate();
                            getData(true);
                        }
                    }
                    break;
                default:
                    break;

            }

        }
    }

    /**
     * Items are checked in the order 0, 1, 2. Item 0 gives "", item 1 gives "1" and item 2 gives
     * "2". If none is checked, the value stays at the "" set by onActivityResult.
     */
    public void getSex() {
        if (screenContentNames.get(1).get(0).isChecked()) {
            filter_member_sex = "";
        } else if (screenContentNames.get(1).get(1).isChecked()) {
            filter_member_sex = "1";
        } else if (screenContentNames.get(1).get(2).isChecked()) {
            filter_member_sex = "2";
        }
    }

    /**
     * Item 0 means any vehicle. Otherwise the names of all checked items are joined with commas.
     */
    public void getVehicle() {
        if (screenContentNames.get(0).get(0).isChecked()) {
            filter_start_vehicle = "";
        } else {
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < screenContentNames.get(0).size(); i++) {
                if (screenContentNames.get(0).get(i).isChecked()) {
                    buffer.append(screenContentNames.get(0).get(i).getName() + ",");
                }
            }

            if (buffer.toString().length() > 0) {

                // When nothing is checked, the buffer is empty and the earlier value stays;
                // onActivityResult has already cleared it to "".
                filter_start_vehicle = buffer.toString().substring(0, buffer.length() - 1);
            }
        }
    }

    /**
     * Item 0 clears the filter, and item 8 sends "-1" in place of a list. Otherwise each checked
     * name loses its last character before joining, so names "ab" and "cd" give "a,c". Group 2
     * must hold at least nine items whenever item 0 is unchecked.
     */
    public void getPlayDate() {
        if (screenContentNames.get(2).get(0).isChecked()) {
            filter_play_day = "";
        } else if (screenContentNames.get(2).get(8).isChecked()) {
            filter_play_day = "-1";
        } else {
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < screenContentNames.get(2).size(); i++) {
                if (screenContentNames.get(2).get(i).isChecked()) {
                    buffer.append(screenContentNames.get(2).get(i).getName().substring(0, screenContentNames.get(2).get(i).getName().length() - 1) + ",");
                }
            }
            if (buffer.toString().length() > 0) {

                filter_play_day = buffer.toString().substring(0, buffer.length() - 1);
            }
        }

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.ly_address:
                Intent intent23 = new Intent(mActivity, CitySelectActivity.class);
                // Passes request code 27 so the chosen city returns through onActivityResult.
                startActivityForResult(intent23, 27);
                mActivity.overridePendingTransition(R.anim.in_form_left, R.anim.out_of_right);
                break;
            case R.id.ly_money:
                showPopupWindow();
                break;
            case R.id.ly_tiaojian:
                Intent intent = new Intent(mActivity, PlayFiltrateActivity.class);
                // Passes request code 100 so the chosen filters return through onActivityResult.
                startActivityForResult(intent, 100);


                getActivity().overridePendingTransition(R.anim.in_righttoleft, R.anim.in_righttoleft);

                break;
        }
    }

    /**
     * A new popup is made on each tap and anchored under the sort button. The chosen index picks
     * the label and the sort field.
     */
    public void showPopupWindow() {
        LostPopupWindowGuide lostPopupWindowGuide = new LostPopupWindowGuide(mActivity);
        lostPopupWindowGuide.showPopupWindow(binding.lyMoney);
        lostPopupWindowGuide.onLost(new LostPopupWindowGuide.Lost() {
            @Override
            public void onLost(int index) {
                switch (index) {
                    case 0:

                        // Each case sets exactly one sort field and clears the other three, so
                        // only one sort is ever sent. Index 0 uses creation time.
                        binding.tvMoney.setText("综合排序");
                        order_play_create_time = "1";
                        order_play_now_price = "";//价格排序
                        order_play_pingjia_num = "";//好评数排序
                        order_play_signup_num = "";//报名人数排序（开团率）
                        getData(true);

                        break;
                    case 1:
                        binding.tvMoney.setText("热度排序");
                        order_play_create_time = "";
                        order_play_now_price = "";//价格排序
                        order_play_pingjia_num = "";//好评数排序
                        order_play_signup_num = "1";//报名人数排序（开团率）
                        getData(true);
                        break;
                    case 2:
                        binding.tvMoney.setText("好评排序");
                        order_play_create_time = "";
                        order_play_now_price = "";//价格排序
                        order_play_pingjia_num = "1";//好评数排序
                        order_play_signup_num = "";//报名人数排序（开团率）
                        getData(true);
                        break;
                    case 3:
                        binding.tvMoney.setText("价格又高到低");
                        order_play_create_time = "";
                        // Price sort "1" goes with the high-to-low label and "2" goes with
                        // low-to-high in the next case.
                        order_play_now_price = "1";//价格排序
                        order_play_pingjia_num = "";//好评数排序
                        order_play_signup_num = "";//报名人数排序（开团率）
                        getData(true);
                        break;
                    case 4:
                        binding.tvMoney.setText("价格由低到高");
                        order_play_create_time = "";
                        order_play_now_price = "2";//价格排序
                        order_play_pingjia_num = "";//好评数排序
                        order_play_signup_num = "";//报名人数排序（开团率）
                        getData(true);
                        break;
                }
            }
        });

    }
}
