/*
 * Shows a horizontal row of skills and a two-column grid of guides, where the guides are loaded
 * page by page from the server through ApiClient. Each page request sends the current filter
 * fields: city, sex, age range, price range, skill id and keyword. Those fields are changed by the
 * city picker result, the filter screen result, a skill tap and the sort popup, and each change
 * reloads from page 1. Loaded pages build up in cacheList, which is handed to guideAdapter. The
 * request callbacks use adapters and the list created in initView, so initView must run before any
 * response arrives.
 */
package com.melmelix.client.view.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.melmelix.client.R;
import com.melmelix.client.adapter.GalleryActivityAdapter;
import com.melmelix.client.adapter.XiangDaoGuideAdapter;
import com.melmelix.client.util.ApiClient;
import com.melmelix.client.base.BaseActivity;
import com.melmelix.client.bean.GuideBean;
import com.melmelix.client.bean.GuideSkillBean;
import com.melmelix.client.bean.syatemFitateBean;
import com.melmelix.client.databinding.GuideBinding;
import com.melmelix.client.util2.JsonUtils;
import com.melmelix.client.util2.Logger;
import com.melmelix.client.util2.StatusBarUtils;
import com.melmelix.client.util2.StringUtils;
import com.melmelix.client.util2.ToastUtils;
import com.melmelix.client.view.pultorefresh.PullToRefreshLayout;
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

/**
 * Acts as its own click listener for the title bar and filter bar, and as the pull-to-refresh
 * listener for the guide grid.
 */
public class GuideActivity extends BaseActivity implements View.OnClickListener, PullToRefreshLayout.OnRefreshListener {

    private GuideBinding binding;
    private GalleryActivityAdapter mAdapter;
    private XiangDaoGuideAdapter guideAdapter;
    /**
     * Replaced as a whole by each successful skill-list response; it is not appended to.
     */
    List<GuideSkillBean> skillist = new ArrayList<>();
    /**
     * Filter groups returned by the filter screen: group 0 is price, 1 is sex, 2 is age and 3 is
     * skills. It stays empty until a result with request code 100 arrives, so the getters that
     * read it run only from that branch.
     */
    private List<List<syatemFitateBean>> screenContentNames = new ArrayList<>();
    private String typeName;
    /**
     * Both coordinates are filled by getLocation from the Y and X fields of the response.
     */
    private String latitue;//纬度
    private String longitude;//经度

    /**
     * Builds a plain explicit intent with no extras.
     */
    public static Intent getCallingIntent(Context context) {
        Intent intent = new Intent(context, GuideActivity.class);
        return intent;
    }


    private int id = 1;
    private int page = 1;
    /**
     * Default area id sent as filter_accompany_server_city until the city picker returns another
     * id.
     */
    private String city = "36";
    /**
     * currentPage is the last page that loaded successfully, and getDataGuide(false) requests the
     * page after it.
     */
    int currentPage = 1;
    /**
     * Set true after any successful response that passes the blank check; it is never set back to
     * false here.
     */
    boolean hasMorePage = false;
    /**
     * Set while a page request is in flight, so that overlapping requests are dropped.
     */
    boolean loadingData = false;

    //筛选
    private String sex = "0";
    /**
     * These defaults equal the "any" values that getUserAge, getMoney and getSkillId restore, so
     * the first load has no filters applied.
     */
    private String minage = "18";
    private String maxage = "100";
    private String keyword = "";
    private String minprice = "0";
    private String maxprice = "999999";
    private String filter_accompany_skill_id = "";
    /**
     * Item count of the most recent page. A value of exactly 10 is taken to mean that another page
     * may exist.
     */
    private int lastPageSize;


    /**
     * Collects every filter field into one request map, so each page uses the filters as they are
     * at call time. The parameter shadows the page field.
     */
    private void loadByPage(final int page) {

        // A call made while another is loading is ignored, not queued. For example, a refresh
        // during a load-more does nothing.
        if (loadingData) {
            return;
        }
        loadingData = true;
        Map<String, String> map = new HashMap<>();
        map.put("service", "Client_Select.AccompanyList");
        map.put("filter_accompany_server_city", city);
        map.put("page", page + "");
        map.put("filter_accompany_skill_id", filter_accompany_skill_id);
        map.put("keyword", keyword);
        map.put("filter_member_sexual", sex);
        map.put("filter_member_minage", minage);
        map.put("filter_member_maxage", maxage);
        map.put("filter_minprice", minprice);
        map.put("filter_maxprice", maxprice);
        // Both callbacks clear loadingData; otherwise every later load would return early.
        ApiClient.request(this, true, map, new ApiClient.ArrayCallback() {
            @Override
            public void doFailure(String msg) {
                ToastUtils.showToast(GuideActivity.this, msg);
                loadingData = false;
            }

            @Override
            public void doSuccess(JSONArray array) {

                loadingData = false;

                // An empty JSONArray prints as "[]", which is not blank. An empty page therefore
                // still updates currentPage and sets lastPageSize to 0, and that stops further
                // load-more calls.
                if (!StringUtils.isBlank(array.toString())) {
                    currentPage = page;
                    hasMorePage = true;
                    // Page 1 replaces the list contents and later pages append to it.
                    if (page == 1) {
                        cacheList.clear();
                    }
                    // The array is parsed twice: once to record the page size, then again to fill
                    // the list.
                    lastPageSize = JsonUtils.parseList(array.toString(), GuideBean.class).size();
                    cacheList.addAll(JsonUtils.parseList(array.toString(), GuideBean.class));
                    // The same list instance is given to the adapter after every page.
                    guideAdapter.setNewData(cacheList);
                }
            }
        });

    }

    //获取技能领队
    public void getData() {
        // Fetches the skill list for the horizontal row. On failure the row keeps its previous
        // data.
        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("service", "client_Skill.getSkillList");
        ApiClient.request(this, true, requestMap, new ApiClient.ArrayCallback() {
            @Override
            public void doFailure(String msg) {
                ToastUtils.showToast(context, "向导搜索技能列表失败");
            }

            @Override
            public void doSuccess(JSONArray array) {
                skillist = JsonUtils.parseList(array.toString(), GuideSkillBean.class);
                mAdapter.setNewData(skillist);

            }
        });


    }

    //向导列表接口
    public void getDataGuide(Boolean refreshOrLoadMore) {
        // True reloads from page 1. False asks for the next page only when the previous page was
        // full: if page 3 returned 10 items, page 4 is requested; if it returned 7, nothing is
        // loaded.
        if (refreshOrLoadMore) {
            loadByPage(1);
        } else {
            if (hasMorePage && lastPageSize == 10) {
                loadByPage(currentPage + 1);
            }
        }

    }


    /**
     * The coordinates are stored only when both X and Y are present, so a partial response leaves
     * the old values.
     */
    public void getLocation() {
        Map<String, String> map = new HashMap<>();
        map.put("service", "Public_Location.getLast");
        ApiClient.request(this, true, map, new ApiClient.ObjectCallback() {
            @Override
            public void doFailure(String msg) {
                ToastUtils.showToast(GuideActivity.this, msg);

            }

            @Override
            public void doSuccess(JSONObject obj) throws JSONException {
                if (obj.has("X") && obj.has("Y")) {

                    latitue = obj.getString("Y");
                    longitude = obj.getString("X");


                }
            }
        });


    }

    //每小时价格（￥元）
    public void getMoney() {
        // Group 0 of the filter result holds the price options; item 0 is tested on its own and,
        // when checked, resets minprice and maxprice to 0 and 999999. The first matching branch in
        // the chain below decides the range, pairs being tested before single items, for example
        // item 2 alone gives 51 to 100.
        if (!screenContentNames.get(0).get(0).isChecked()) {
            if (screenContentNames.get(0).get(1).isChecked() && screenContentNames.get(0).get(2).isChecked()) {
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
                minprice = "200";
                maxprice = "999999";
            }
        } else {
            minprice = "0";
            maxprice = "999999";
        }
    }

    //性别
    public void getSex() {
        // The first checked item wins. If no item is checked, sex keeps its previous value.
        if (screenContentNames.get(1).get(0).isChecked()) {
            sex = "0";
        } else if (screenContentNames.get(1).get(1).isChecked()) {
            sex = "1";
        } else if (screenContentNames.get(1).get(2).isChecked()) {
            sex = "2";
        }
    }

    //年龄范围
    public void getUserAge() {
        // Group 2 holds the age options; item 0 checked resets minage and maxage to 18 and 100.
        // Otherwise the first matching branch sets the range, pairs being tested before single
        // items, for example item 3 alone gives 35 to 100.
        if (!screenContentNames.get(2).get(0).isChecked()) {
            if (screenContentNames.get(2).get(1).isChecked() && screenContentNames.get(2).get(2).isChecked()) {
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
        } else {
            minage = "18";
            maxage = "100";
        }
    }

    //可提供服务技能
    public void getSkillId() {

        // Item 0 stands for "any skill" and gives an empty filter. Otherwise the ids of the
        // checked items are joined with commas, and the substring drops the trailing comma: ids 3
        // and 7 give "3,7".
        if (!screenContentNames.get(3).get(0).isChecked()) {
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < screenContentNames.get(3).size(); i++) {
                if (screenContentNames.get(3).get(i).isChecked()) {
                    stringBuffer.append(screenContentNames.get(3).get(i).getId() + ",");
                }
            }
            filter_accompany_skill_id = stringBuffer.toString().substring(0, stringBuffer.length() - 1);
        } else {
            filter_accompany_skill_id = "";
        }
    }

    /**
     * Created in initView and holds all guide pages loaded since the last page-1 load.
     */
    private List<GuideBean> cacheList;

    @Override
    protected void initData() {
        // The skill list and the first guide page are requested independently and fill separate
        // adapters.
        getData();
        getDataGuide(true);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBarUtils.of(this).apply();
        // Every other view access in this class goes through this binding, so it must be set
        // before setListener or any callback uses it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_guide);
        binding.titlebar.titlebarIcon.setVisibility(View.GONE);
        binding.titlebar.titlebarTitle.setText("向导");
        binding.titlebar.titlebarMenuRight.setVisibility(View.GONE);
        binding.titlebar.titlebarMenuBack.setVisibility(View.VISIBLE);


        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        manager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.skillRecycler.setLayoutManager(manager1);

        // Starts with no data; getData fills it once the skill list arrives.
        mAdapter = new GalleryActivityAdapter(null);
        binding.skillRecycler.setAdapter(mAdapter);

        binding.refreshLayout.setOnRefreshListener(this);
        cacheList = new ArrayList<GuideBean>();
        guideAdapter = new XiangDaoGuideAdapter(null);
        // The span count of 2 in the item decoration matches the grid's two columns.
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        RecyclerViewSpaceItemDecorationForGridview list_divider_column_space = new RecyclerViewSpaceItemDecorationForGridview(2, getResources().getDimensionPixelSize(R.dimen.space_item_city), false);
        binding.guideRecycler.addItemDecoration(list_divider_column_space);
        binding.guideRecycler.setLayoutManager(manager);
        binding.guideRecycler.setAdapter(guideAdapter);
        getLocation();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1000 is the city picker and 100 is the filter screen, matching the request codes used in
        // onClick.
        if (resultCode == RESULT_OK && requestCode == 1000) {
            if (data != null) {
                CityInBean cityBean = data.getExtras().getParcelable("cityinfo");
                if (cityBean != null) {
                    binding.tvAddress.setText(cityBean.getArea_name());
                    // A new city clears the sort keyword but keeps the other filters, then reloads
                    // from page 1.
                    city = cityBean.getArea_id();
                    keyword = "";
                    getDataGuide(true);
                }
            }

        } else if (resultCode == RESULT_OK && requestCode == 100) {
            if (null != data) {
                // The filter groups are replaced first because all four getters read them. Each
                // getter writes only its own fields, so their order does not matter.
                screenContentNames = (List<List<syatemFitateBean>>) data.getExtras().getSerializable("screenContentNames");
                if (null != screenContentNames) {
                    getMoney();
                    getSex();
                    getUserAge();
                    getSkillId();
                    keyword = "";
                    getDataGuide(true);
                }
            }
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titlebar_menuBack:
                finish();
                break;
            case R.id.tv_address:
                // Request code 1000 sends the chosen city back to onActivityResult.
                Intent city = new Intent(GuideActivity.this, CitySelectActivity.class);
                startActivityForResult(city, 1000);
                overridePendingTransition(R.anim.in_form_left, R.anim.out_of_right);
                break;
            case R.id.tv_tiaojian:
                Intent intent = new Intent(GuideActivity.this, GuideFiltrateActivity.class);
                // Request code 100 sends the chosen filter groups back to onActivityResult.
                startActivityForResult(intent, 100);
                overridePendingTransition(R.anim.in_righttoleft, R.anim.in_righttoleft);
                break;
            case R.id.tv_money:
                showPopupWindow();
                break;


        }
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        guideAdapter.notifyDataSetChanged();
        pullToRefreshLayout.refreshFinish(0);
        getDataGuide(false);
        Logger.logMessage("  getDataGuide=================wo diao yong l");
    }

    /**
     * A pull-down always restarts at page 1, unless a load is already in flight.
     */
    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        guideAdapter.notifyDataSetChanged();
        pullToRefreshLayout.refreshFinish(0);
        getDataGuide(true);
        Logger.logMessage("  getDataGuide=================wo diao yong l");
    }


    @Override
    protected void setListener() {
        binding.titlebar.titlebarMenuBack.setOnClickListener(this);
        binding.tvAddress.setOnClickListener(this);
        binding.tvMoney.setOnClickListener(this);
        binding.tvTiaojian.setOnClickListener(this);
        //技能向导点击
        binding.skillRecycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter a, View v, int pos) {
                mAdapter.setSelection(pos);
                GuideSkillBean item = (GuideSkillBean) a.getItem(pos);
                filter_accompany_skill_id = item.getSkill_id();
                getDataGuide(true);
            }
        });
        //点击向导跳转向导详情Activity
        binding.guideRecycler.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter a, View v, int pos) {

                // Only a tap on the tv_code child opens the detail screen, which receives the
                // guide's member id as accompany_uid.
                switch (v.getId()) {
                    case R.id.tv_code:
                        GuideBean item = (GuideBean) a.getItem(pos);
                        Intent intent = new Intent();
                        intent.putExtra("accompany_uid", item.getMember_id());
                        intent.setClass(GuideActivity.this, GuideInfoActivity.class);
                        startActivity(intent);
                        break;
                }
            }
        });


    }

    /**
     * The popup is anchored to filterBar. Positions 0 to 4 put the same text in tv_money and in
     * keyword, then reload from page 1; any other position is ignored.
     */
    public void showPopupWindow() {
        LostPopupWindowGuide popupWindow = new LostPopupWindowGuide(this);
        //弹窗位置(依附某个控件)
        popupWindow.showPopupWindow(binding.filterBar);
        //点击回调
        popupWindow.onLost(new LostPopupWindowGuide.Lost() {
            @Override
            public void onLost(int position) {
                switch (position) {
                    case 0:
                        binding.tvMoney.setText("综合排序");
                        keyword = "综合排序";
                        getDataGuide(true);
                        break;
                    case 1:
                        binding.tvMoney.setText("热度排序");
                        keyword = "热度排序";
                        getDataGuide(true);
                        break;
                    case 2:
                        binding.tvMoney.setText("好评排序");
                        keyword = "好评排序";
                        getDataGuide(true);
                        break;
                    case 3:
                        binding.tvMoney.setText("价格又高到低");
                        keyword = "价格又高到低";
                        getDataGuide(true);
                        break;
                    case 4:
                        binding.tvMoney.setText("价格由低到高");
                        keyword = "价格由低到高";
                        getDataGuide(true);
                        break;
                }
            }
        });
    }
}
