/*
 * Shows a paged, filterable list of GuideTravelBean entries in a RecyclerView, and from each row
 * lets the user collect or uncollect the entry, open its booking screen, or start a RongIM chat
 * with its member. Every list load goes through getData, which either restarts at page 1 or asks
 * loadByPage for the next page. loadByPage builds the request from the city, sort and filter
 * fields held on the fragment, merges the result into cacheList, and hands that list to the
 * adapter. The city picker, the sort popup and the filter activity each change only those fields
 * and then call getData(true), so any change reloads the list from page 1. The loadingData flag
 * keeps list requests one at a time.
 */
package com.melmelix.client.view.fragment.journey;

import android.app.Activity;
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
import com.melmelix.client.R;
import com.melmelix.client.adapter.journeyadapter.GuidePackageAdapter;
import com.melmelix.client.base.BaseFragment;
import com.melmelix.client.bean.GuideTravelBean;
import com.melmelix.client.bean.syatemFitateBean;
import com.melmelix.client.databinding.JourneyPackageTourFragmentBinding;
import com.melmelix.client.launcher.OrderNavigator;
import com.melmelix.client.util.ApiClient;
import com.melmelix.client.util2.JsonUtils;
import com.melmelix.client.util2.Logger;
import com.melmelix.client.util2.StringUtils;
import com.melmelix.client.util2.ToastUtils;
import com.melmelix.client.util2.UserUtils;
import com.melmelix.client.view.activity.CitySelectActivity;
import com.melmelix.client.view.activity.PlayFiltrateActivity;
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
 * 跟团游fragment
 */

public class JourneyPackageTourFragment extends BaseFragment implements View.OnClickListener, PullToRefreshLayout.OnRefreshListener {

    private JourneyPackageTourFragmentBinding binding;
    private List<GuideTravelBean> guideTravelBeen;
    /**
     * Filter groups returned by PlayFiltrateActivity, read by fixed position: group 0 by
     * getVehicle, group 1 by getSex, group 2 by getPlayDate.
     */
    private List<List<syatemFitateBean>> screenContentNames = new ArrayList<>();
    private List<String> price = new ArrayList<>();
    private int page = 1;
    /**
     * Sent unchanged as filter_play_type with every list request; nothing in this class changes
     * it.
     */
    private int filter_play_type = 2;
    private GuidePackageAdapter adapter;
    int currentPage = 1;
    /**
     * Paging state for getData: the last loaded page, whether a non-blank page has arrived,
     * whether a request is in flight, and the row count of the last response.
     */
    boolean hasMorePage = false;
    boolean loadingData = false;
    private int lastPageSize;
    /**
     * The single list the adapter shows, created on the first load and reused afterwards.
     */
    private List<GuideTravelBean> cacheList;
    private String keyword = "";
    private String filter_member_sex = "";
    private String filter_start_vehicle = "";
    private String filter_play_day = "";
    /**
     * Default city id sent as filter_city_id until the city picker returns an area id.
     */
    private String city = "36";
    /**
     * Sort flags; showPopupWindow sets exactly one of the four and blanks the other three, and all
     * four start blank.
     */
    private String order_play_signup_num = "";
    private String order_play_create_time = "";
    private String order_play_now_price = "";
    private String order_play_pingjia_num = "";
    private LinearLayoutManager linearLayoutManager;


    /**
     * While a previous list request is pending, the call does nothing, so a refresh or load-more
     * fired during a load is dropped rather than queued.
     */
    private void loadByPage(final int page) {
        if (!loadingData) {
            loadingData = true;
            // One list is kept across requests; page one clears it and later pages are appended.
            if (cacheList == null) {
                cacheList = new ArrayList<>();
            }

            Map<String, String> param = new HashMap<>();
            param.put("service", "Client_Select.Playlist");
            param.put("page", "" + page);
            param.put("filter_play_type", "" + filter_play_type);
            param.put("filter_city_id", city);
            param.put("order_play_signup_num", order_play_signup_num);
            param.put("order_play_create_time", order_play_create_time);
            param.put("order_play_now_price", order_play_now_price);
            param.put("order_play_pingjia_num", order_play_pingjia_num);
            param.put("filter_member_sex", filter_member_sex);  //性别
            param.put("filter_start_vehicle", filter_start_vehicle); //出行方式
            param.put("filter_play_day", filter_play_day); //出团时间
            ApiClient.requestArray(mActivity, true, param, new ApiClient.ArrayCallback() {
                @Override
                public void doFailure(String msg) {
                    Logger.logMessage("www" + msg.toString());
                    // The flag is cleared on failure so the next refresh or load-more can try
                    // again; currentPage and the list keep their old values.
                    loadingData = false;
                }

                @Override
                public void doSuccess(JSONArray array) {
                    loadingData = false;
                    // A blank response leaves currentPage, the paging flags and the list
                    // untouched.
                    if (!StringUtils.isBlank(array.toString())) {
                        // currentPage only moves forward on success, so after a failed page the
                        // next load-more asks for that same page again.
                        currentPage = page;
                        if (page == 1) {
                            cacheList.clear();
                        }
                        // hasMorePage becomes true on any non-blank response; whether another page
                        // is fetched is then decided by lastPageSize in getData.
                        hasMorePage = true;
                        // The page size drives load-more. A response with 10 rows allows the next
                        // page, while one with 7 rows stops further loads until a refresh.
                        lastPageSize = JsonUtils.parseList(array.toString(), GuideTravelBean.class).size();
                        // An empty page adds nothing, but the adapter is still updated so old rows
                        // are cleared when a filter matches nothing.
                        if (!array.toString().equals("[]") && lastPageSize != 0) {
                            cacheList.addAll(JsonUtils.parseList(array.toString(), GuideTravelBean.class));
                        }
                        // The same cacheList instance is passed each time, with page-one results
                        // replacing the old rows and later pages appended.
                        adapter.setNewData(cacheList);
                    }
                }
            });
        }
    }

    /*
    收藏
     */
    public void addGuidePlay(final GuideTravelBean dataEntityBean) {
        // Adds the entry to the collection by its play id with type "yw". On success the list
        // reloads from page 1 so each row's collected state comes back from the server.
        Map<String, String> params = new HashMap<>();
        params.put("service", "Client_Collect.addCollect");
        params.put("id", "" + dataEntityBean.getPlay_id());
        params.put("type", "yw");
        ApiClient.requestString(mActivity, true, params, new ApiClient.StringCallback() {
            @Override
            public void doFailure(String msg) {
                ToastUtils.showToast(mActivity, msg);
            }

            @Override
            public void doSuccess(String msg) {
                ToastUtils.showToast(mActivity, msg);
                getData(true);
            }
        });
    }

    /**
     * 取消收藏
     *
     * @param dataEntityBean
     */
    public void removeGuidePlay(final GuideTravelBean dataEntityBean) {
        // Removal sends the entry's shoucang_id, not its play id, and like adding it reloads page
        // 1 on success.
        Map<String, String> params = new HashMap<>();
        params.put("service", "Client_Collect.delCollect");
        params.put("id", "" + dataEntityBean.getShoucang_id());
        ApiClient.requestString(mActivity, true, params, new ApiClient.StringCallback() {
            @Override
            public void doFailure(String msg) {
                ToastUtils.showToast(mActivity, msg);
            }

            @Override
            public void doSuccess(String msg) {
                ToastUtils.showToast(mActivity, msg);
                getData(true);
            }
        });
    }


    /**
     * 跳转到聊天
     *
     * @param userId
     */
    private void gotoChat(String userId, String nickname) {
        // Asks the server for the target member's chat id and nickname, then opens a private chat
        // with those returned values; a failed lookup opens nothing.
        Map<String, String> params = new HashMap<>();
        params.put("service", "Public_Chat.getMemberChatId");
        params.put("target_member_id", userId);
        ApiClient.requestObject(mActivity, true, params, new ApiClient.ObjectCallback() {
            @Override
            public void doFailure(String msg) {

            }

            @Override
            public void doSuccess(JSONObject obj) {
                try {
                    String rongyun_id = obj.getString("rongyun_id");
                    String rongyun_nickname = obj.getString("rongyun_nickname");
                    // The chat is opened only when the RongIM instance is available.
                    if (RongIM.getInstance() != null)
                        RongIM.getInstance().startPrivateChat(mActivity, rongyun_id, rongyun_nickname);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        // Sets the current user's id, name and avatar from UserUtils; this runs right after the
        // request is sent, before its response arrives.
        RongIM.getInstance().setCurrentUserInfo(new UserInfo(UserUtils.getUserId(mActivity), UserUtils.getUserName(mActivity), Uri.parse(UserUtils.getUserAvatar(mActivity))));
    }

    /**
     * Passing true restarts at page 1. Otherwise the next page is fetched only when the last
     * response held exactly 10 rows. For example, after pages of 10, 10 and 4 rows, lastPageSize
     * is 4 and load-more does nothing.
     */
    public void getData(Boolean isClear) {
        if (isClear) {
            loadByPage(1);

        } else if (hasMorePage && lastPageSize == 10) {
            loadByPage(currentPage + 1);
        }
    }

    @Override
    protected ViewDataBinding initBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_journey_packgetour, container, false);
        return binding;
    }

    @Override
    protected void init() {
        linearLayoutManager = new LinearLayoutManager(getActivity());
        binding.rvJourneyGuide.setLayoutManager(linearLayoutManager);
        binding.rvJourneyGuide.addItemDecoration(new SpaceItemDecoration(10,30));
        // The adapter starts with no data and is first filled by the getData(true) call below.
        adapter = new GuidePackageAdapter(null);
        binding.rvJourneyGuide.setAdapter(adapter);
        getData(true);
    }

    @Override
    protected void setEventListener() {
        binding.pullToRefreshLayout.setOnRefreshListener(this);
        binding.lyAddress.setOnClickListener(this);
        binding.lyMoney.setOnClickListener(this);
        binding.lyTiaojian.setOnClickListener(this);
        binding.rvJourneyGuide.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                GuideTravelBean dataEntity = null;
                switch (view.getId()) {
                    case R.id.rl_guide_for_collection:
                        dataEntity = (GuideTravelBean) adapter.getItem(position);
                        // Only a collected state of 0 or 1 triggers a request; any other value
                        // leaves the click without effect.
                        if (dataEntity.getIs_shoucang() == 0) {
                            addGuidePlay(dataEntity);
                        } else if (dataEntity.getIs_shoucang() == 1) {
                            removeGuidePlay(dataEntity);
                        }
                        break;
                    case R.id.rl_guide_reservation:
                        OrderNavigator.launchDataPrice((GuideTravelBean) adapter.getItem(position));
                        break;
                    case R.id.rl_guide_online_consultant:
                        dataEntity = (GuideTravelBean) adapter.getItem(position);
                        gotoChat(dataEntity.getMember_id(), dataEntity.getMember_nickname());
                        break;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ly_address:
                Intent mIntent1 = new Intent(mActivity, CitySelectActivity.class);
                // Request code 27 is matched in onActivityResult to read the chosen city.
                startActivityForResult(mIntent1, 27);
                mActivity.overridePendingTransition(R.anim.in_form_left, R.anim.out_of_right);
                break;
            case R.id.ly_money:
                showPopupWindow();
                break;
            case R.id.ly_tiaojian:
                // Request code 100 is matched in onActivityResult to read the chosen filters.
                startActivityForResult(new Intent(mActivity, PlayFiltrateActivity.class), 100);
                getActivity().overridePendingTransition(R.anim.in_righttoleft, R.anim.in_righttoleft);
                break;
        }
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // The pull indicator is closed at once, before the reload answers; the rows change later,
        // when loadByPage's callback calls setNewData.
        adapter.notifyDataSetChanged();
        pullToRefreshLayout.refreshFinish(0);
        getData(true);
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        adapter.notifyDataSetChanged();
        pullToRefreshLayout.refreshFinish(0);
        // Load-more goes through the same page-size check as getData, so it may request nothing.
        getData(false);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results for the two request codes are handled; cancelled pickers leave
        // every filter as it was.
        if (resultCode == Activity.RESULT_OK && requestCode == 27) {
            //选择了城市返回
            if (data != null) {
                // The chosen area's name is shown, and its id replaces city for the next request.
                CityInBean cityInBean = data.getExtras().getParcelable("cityinfo");
                if (cityInBean != null) {
                    binding.tvAddress.setText(cityInBean.getArea_name());
                    city = cityInBean.getArea_id();
                    getData(true);
                }
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            if (data != null) {
                // The whole filter selection is replaced, and the three readers below index into
                // it by fixed position.
                screenContentNames = (List<List<syatemFitateBean>>) data.getExtras().getSerializable("screenContentNames");
                if (screenContentNames != null) {
                    // Filters are cleared first, so that only the new selections apply.
                    filter_play_day = "";
                    filter_member_sex = "";
                    filter_start_vehicle = "";
                    getSex();
                    getVehicle();
                    getPlayDate();
                    getData(true);
                }
            }
        }
    }

    /**
     * Positions 0, 1 and 2 of group 1 map to "", "1" and "2", and the first checked one wins. When
     * none is checked the value stays blank, because onActivityResult cleared it first.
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
     * A checked position 0 means no filter. Otherwise the names of all checked options are joined
     * with commas. For example, with options A and C checked, the buffer holds "A,C," and the
     * final comma is cut off to give "A,C".
     */
    public void getVehicle() {
        if (screenContentNames.get(0).get(0).isChecked()) {
            filter_start_vehicle = "";
        } else {
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < screenContentNames.get(0).size(); i++) {
                if (screenContentNames.get(0).get(i).isChecked()) {
                    stringBuffer.append(screenContentNames.get(0).get(i).getName() + ",");
                }
            }
            if (stringBuffer.toString().length() > 0) {
                filter_start_vehicle = stringBuffer.toString().substring(0, stringBuffer.length() - 1);
            }
        }
    }

    /**
     * Group 2 must hold at least nine options, since position 8 is read directly. A checked
     * position 0 sends no filter. A checked position 8 sends "-1" and overrides any other checked
     * day. Otherwise the checked names are joined with commas, as in getVehicle.
     */
    public void getPlayDate() {
        if (screenContentNames.get(2).get(0).isChecked()) {
            filter_play_day = "";
        } else if (screenContentNames.get(2).get(8).isChecked()) {
            filter_play_day = "-1";
        } else {
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < screenContentNames.get(2).size(); i++) {
                if (screenContentNames.get(2).get(i).isChecked()) {
                    stringBuffer.append(screenContentNames.get(2).get(i).getName() + ",");
                }
            }
            if (stringBuffer.toString().length() > 0) {
                filter_play_day = stringBuffer.toString().substring(0, stringBuffer.length() - 1);
            }
        }
    }

    /*
     综合排序-> 综合排序()/热度排序(报名数量)/好评排序(评价数量)/价格由高到低/价格由低到高
     */


    public void showPopupWindow() {
        // The popup is anchored under the sort button. Each option from 0 to 4 updates the button
        // label, sets one sort flag and reloads from page 1. Option 0 sorts by create time, and
        // options 3 and 4 send price flags "1" and "2". Any other number is ignored.
        final LostPopupWindowGuide lostPopupWindow = new LostPopupWindowGuide(mActivity);
        // 显示窗口
        lostPopupWindow.showPopupWindow(binding.lyMoney);
        lostPopupWindow.onLost(new LostPopupWindowGuide.Lost() {
            @Override
            public void onLost(int num) {
                switch (num) {
                    case 0:
                        binding.tvMoney.setText("综合排序");
                        order_play_signup_num = "";
                        order_play_create_time = "1";
                        order_play_now_price = "";
                        order_play_pingjia_num = "";
                        getData(true);
                        break;
                    case 1:
                        binding.tvMoney.setText("热度排序");
                        order_play_signup_num = "1";
                        order_play_create_time = "";
                        order_play_now_price = "";
                        order_play_pingjia_num = "";
                        getData(true);
                        break;
                    case 2:
                        binding.tvMoney.setText("好评排序");
                        order_play_signup_num = "";
                        order_play_create_time = "";
                        order_play_now_price = "";
                        order_play_pingjia_num = "1";
                        getData(true);
                        break;
                    case 3:
                        binding.tvMoney.setText("价格又高到低");
                        order_play_signup_num = "";
                        order_play_create_time = "";
                        order_play_now_price = "1";
                        order_play_pingjia_num = "";
                        getData(true);
                        break;
                    case 4:
                        binding.tvMoney.setText("价格由低到高");
                        order_play_signup_num = "";
                        order_play_create_time = "";
                        order_play_now_price = "2";
                        order_play_pingjia_num = "";
                        getData(true);
                        break;
                }
            }
        });
    }
}
