/*
 * Shows a searchable list of cities indexed by letter, with a grid of hot cities above it, and
 * returns the chosen city to the caller as a "cityinfo" parcelable with RESULT_OK. initView builds
 * the views and a list header holding the hot-city grid and a shortcut button. initList then wires
 * the side letter bar, the list and the search box to one SortAdapter over sourceDateList.
 * initData fetches the cities from the server, and its callback fills cityListInfo, the
 * pinyin-sorted sourceDateList and the hot grid. All three pick paths resolve the choice with
 * CityInBean.findCity against cityListInfo, so a pick made before the fetch returns searches an
 * empty list.
 */
package com.melmelix.client.view.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.melmelix.client.R;
import com.melmelix.client.adapter.HotCityAdapter;
import com.melmelix.client.base.BaseActivity;
import com.melmelix.client.util.ApiClient;
import com.melmelix.client.util2.JsonUtils;
import com.melmelix.client.util2.Logger;
import com.melmelix.client.util2.StatusBarUtils;
import com.melmelix.client.util2.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lljjcoder.style.citylist.bean.CityInBean;
import lljjcoder.style.citylist.sortlistview.CharacterParser;
import lljjcoder.style.citylist.sortlistview.PinyinComparator;
import lljjcoder.style.citylist.sortlistview.SideBar;
import lljjcoder.style.citylist.sortlistview.SortAdapter;
import lljjcoder.style.citylist.sortlistview.SortModel;

import org.json.JSONArray;

public class CitySelectActivity extends BaseActivity implements View.OnClickListener {
    public static final int CITY_SELECT_RESULT_FRAG = 27;        //选择城市的ipao返回值
    public static final int CITY_SELECT_RESULT_FRAG_FW = 28;        //选择城市的ipao返回值
    EditText mCityTextSearch;
    TextView mCurrentCityTag;
    TextView mCurrentCity;
    TextView mLocalCityTag;
    TextView mLocalCity;
    SideBar mSidrbar;
    TextView mDialog;
    ListView sortListView;
    RelativeLayout rl_condition_screen_cancel;
    ImageView imgBack;
    LinearLayout tv_bt;
    private CharacterParser characterParser;
    private List<SortModel> sourceDateList;
    private PinyinComparator pinyinComparator;
    public SortAdapter adapter;
    private long firstPressedTime;
    /**
     * Full server list and the lookup source for every pick; setCityData replaces the whole
     * reference rather than adding to it.
     */
    private List<CityInBean> cityListInfo = new ArrayList<CityInBean>();    //所有城市
    /**
     * Holds the most recently picked city, set just before it is packed into the result Intent.
     */
    private CityInBean cityInfoBean = new CityInBean();
    /**
     * Starts with null data; the grid only gets items when initData's callback calls setNewData.
     */
    private HotCityAdapter cityhotAdapter = new HotCityAdapter(null);
    RecyclerView recyclerView;
    private List<CityInBean> cityhotList = new ArrayList<>();  //热门城市
    private View vHead;
    public static String EXTRA_NAME_SPANCOUNT = "spanCount";
    /**
     * Column count of the hot-city grid, overridable by the EXTRA_NAME_SPANCOUNT extra; any value
     * other than 2 also switches the status bar to dark mode on white and hides the cancel button.
     */
    int spanCount = 2;

    @Override
    protected void initView(Bundle savedInstanceState) {
        spanCount = getIntent().getIntExtra(EXTRA_NAME_SPANCOUNT, spanCount);
        if (spanCount != 2) {
            StatusBarUtils.of(this).setDarkMode();
            StatusBarUtils.of(this).setStatusBarColor2(getResources().getColor(R.color.white));
        }
        DataBindingUtil.setContentView(this, R.layout.activity_city_select);
        mCityTextSearch = findViewById(R.id.cityInputText);
        mCurrentCityTag = findViewById(R.id.currentCityTag);
        mCurrentCity = findViewById(R.id.currentCity);
        mLocalCityTag = findViewById(R.id.localCityTag);
        mLocalCity = findViewById(R.id.localCity);
        sortListView = (ListView) findViewById(R.id.country_lvcountry);
        // The header is added here, before initList calls setAdapter, which older Android versions
        // require of ListView headers.
        vHead = View.inflate(this, R.layout.item_city_head, null);
        sortListView.addHeaderView(vHead);
        mDialog = findViewById(R.id.dialog);
        mSidrbar = findViewById(R.id.sidrbar);
        rl_condition_screen_cancel = findViewById(R.id.rl_condition_screen_cancel);
        rl_condition_screen_cancel.setOnClickListener(this);
        if (spanCount != 2) rl_condition_screen_cancel.setVisibility(View.GONE);
        imgBack = findViewById(R.id.imgBack);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_bt = (LinearLayout) vHead.findViewById(R.id.tv_bt);
        tv_bt.setOnClickListener(this);
        recyclerView = (RecyclerView) vHead.findViewById(R.id.recyclerView);
        // Lays hot cities out in spanCount columns, e.g. the default 2 gives two cities per row.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(this, spanCount);
        linearLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(cityhotAdapter);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                CityInBean cityInBean = (CityInBean) adapter.getItem(position);
                // Only the name is taken from the tapped item, and the full bean is looked up
                // again in cityListInfo by that name.
                cityInfoBean = CityInBean.findCity(cityListInfo, cityInBean.getArea_name());
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putParcelable("cityinfo", cityInfoBean);
                intent.putExtras(bundle);
                CitySelectActivity.this.setResult(RESULT_OK, intent);
                CitySelectActivity.this.finish();
                CitySelectActivity.this.overridePendingTransition(R.anim.in_form_left, R.anim.out_of_right);
            }
        });

        // Must run before the fetch callback, because setCityData writes into the sourceDateList
        // and adapter created here.
        initList();
    }

    private void initList() {
        sourceDateList = new ArrayList<SortModel>();
        adapter = new SortAdapter(this, sourceDateList);
        sortListView.setAdapter(adapter);
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();
        mSidrbar.setTextView(mDialog);
        mSidrbar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // The side bar passes a one-letter string, and its first char is the section key;
                // -1 means no city starts with that letter, so the list does not move.
                int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    sortListView.setSelection(position);
                }
            }
        });

        sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapter, View arg1, int position, long id) {
                //这里要利用adapter.getItem(position)来获取当前position所对应的对象
                if (position < sortListView.getHeaderViewsCount()) {
                    // Positions below the header count belong to the hot-city header, which has
                    // its own click handling.
                    return;
                }
                // ListView positions include the single header, so one is subtracted to index the
                // adapter; tapping the first city row gives position 1 and adapter item 0.
                String city = ((SortModel) CitySelectActivity.this.adapter.getItem(position - 1)).getName();
                cityInfoBean = CityInBean.findCity(cityListInfo, city);
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putParcelable("cityinfo", cityInfoBean);
                intent.putExtras(bundle);
                CitySelectActivity.this.setResult(RESULT_OK, intent);
                CitySelectActivity.this.finish();
                CitySelectActivity.this.overridePendingTransition(R.anim.in_form_left, R.anim.out_of_right);
            }
        });

        mCityTextSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters on every keystroke, with the full current text rather than only the
                // changed part.
                filterData(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }


    /**
     * Turns server beans into sortable rows, skipping null beans and beans with an empty name or
     * pinyin, so the result can be shorter than the input.
     */
    private List<SortModel> filledData(List<CityInBean> cityList) {
        List<SortModel> mSortList = new ArrayList<SortModel>();

        for (int i = 0; i < cityList.size(); i++) {
            CityInBean cityInfoBean = cityList.get(i);
            if (cityInfoBean != null) {
                SortModel sortModel = new SortModel();
                String cityName = cityInfoBean.getArea_name();
                String pinyin = cityInfoBean.getPingyin();
                if (TextUtils.isEmpty(cityName) || TextUtils.isEmpty(pinyin)) {
                    Log.d("citypicker_log", "null,cityName:-> " + cityName + "       pinyin:-> " + pinyin);
                    continue;
                }
                sortModel.setName(cityName);
                // The index letter is the first pinyin character upper-cased, e.g. "beijing" gives
                // "B"; anything outside A–Z, such as a digit, is grouped under "#".
                String sortString = pinyin.substring(0, 1).toUpperCase();
                if (sortString.matches("[A-Z]")) {
                    sortModel.setSortLetters(sortString.toUpperCase());
                } else {
                    sortModel.setSortLetters("#");
                }
                mSortList.add(sortModel);

            }
        }
        return mSortList;

    }

    /**
     * Rebuilds the shown list from sourceDateList and re-sorts it; the master list itself is never
     * shortened.
     */
    private void filterData(String filterStr) {
        List<SortModel> filterDateList = new ArrayList<SortModel>();

        if (TextUtils.isEmpty(filterStr)) {
            // Empty text reuses sourceDateList itself, not a copy, so the sort below reorders the
            // master list in place and the full list is shown again.
            filterDateList = sourceDateList;
        } else {
            filterDateList.clear();
            for (SortModel sortModel : sourceDateList) {
                String name = sortModel.getName();
                // A city matches if its name contains the text anywhere, or if its pinyin from the
                // parser starts with it; both checks are case-sensitive.
                if (name.contains(filterStr) || characterParser.toPinyin(name).startsWith(filterStr)) {
                    filterDateList.add(sortModel);
                }
            }
        }

        Collections.sort(filterDateList, pinyinComparator);
        adapter.updateList(filterDateList);
    }

    @Override
    protected void initData() {
        Map<String, String> mapParams = new HashMap<String, String>();
        mapParams.put("service", "Public_City.getlist");
        // Asks the server for the city list; the result arrives through the ArrayCallback, and
        // doFailure leaves the screen empty.
        ApiClient.request(this, true, mapParams, new ApiClient.ArrayCallback() {
            @Override
            public void doSuccess(JSONArray result) {
                if (!StringUtils.isEmpty(result.toString())) {
                    Logger.debug("citydebug", "0======" + result.toString());
                    // The JSON is parsed twice, so cityListInfo and the list scanned below for hot
                    // cities are separate lists with separate bean objects.
                    setCityData(JsonUtils.parseList(result.toString(), CityInBean.class));
                    Logger.debug("citydebug", "1======");
                    List<CityInBean> cityInBeanList = JsonUtils.parseList(result.toString(), CityInBean.class);

                    Logger.debug("citydebug", "2======");
                    for (int i = 0; i < cityInBeanList.size(); i++) {
                        Logger.debug("citydebug", "0======" + i + "=====" + cityInBeanList.get(i).getArea_hot());
                        // Only a hot flag equal to the string "1" puts a city in the grid.
                        if (cityInBeanList.get(i).getArea_hot().equals("1")) {
                            Logger.debug("citydebug", "0======" + i + "====true");
                            cityhotList.add(cityInBeanList.get(i));
                        }
                    }
                    // Passes the cityhotList object itself, so the grid shows whatever that list
                    // holds.
                    cityhotAdapter.setNewData(cityhotList);
                }
            }

            @Override
            public void doFailure(String msg) {

            }
        });
    }

    @Override
    protected void setListener() {

    }

    /**
     * The transition is overridden after super.onBackPressed() finishes the activity, so the exit
     * uses the same left/right animation as a pick.
     */
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.in_form_left, R.anim.out_of_right);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_condition_screen_cancel:
                finish();
                overridePendingTransition(R.anim.in_form_left, R.anim.out_of_right);
                break;
            case R.id.tv_bt:
                // The header shortcut looks up a fixed city name, so the result depends on that
                // exact name being in the fetched list.
                cityInfoBean = CityInBean.findCity(cityListInfo, "北京市");
                Intent it = new Intent();
                Bundle bundle = new Bundle();
                bundle.putParcelable("cityinfo", cityInfoBean);
                it.putExtras(bundle);
                setResult(RESULT_OK, it);
                finish();
                overridePendingTransition(R.anim.in_form_left, R.anim.out_of_right);
                break;
        }
    }

    /**
     * Accepts a null list; cityListInfo is still set to null, but the sorted list and adapter are
     * left unchanged.
     */
    private void setCityData(List<CityInBean> cityInfoList) {
        cityListInfo = cityInfoList;
        if (cityListInfo != null) {
            int len = cityListInfo.size();
            String[] cities = new String[len];
            for (int i = 0; i < len; i++) {
                cities[i] = cityListInfo.get(i).getArea_name();
            }
            // Rows are appended rather than replacing what is already there, then sorted by pinyin
            // before the adapter is told to redraw.
            sourceDateList.addAll(filledData(cityListInfo));
            Collections.sort(sourceDateList, pinyinComparator);
            adapter.notifyDataSetChanged();
            // Clears any selection mark on every row after the sort.
            for (int i = 0; i < sourceDateList.size(); i++) {
                sourceDateList.get(i).setSelected(false);
            }
        }

    }

    private void initNoFullWindow() {
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Sizes the window to the full display height and three quarters of its width, pinned to
        // the top-left with no dimming; e.g. a 1080-pixel-wide display gives 810.
        lp.height = (int) (display.getHeight() * 1.0);
        lp.width = (int) (display.getWidth() * 0.75);
        lp.alpha = 1.0f;
        lp.dimAmount = 0.00f;
        lp.gravity = Gravity.TOP | Gravity.LEFT;
        getWindow().setAttributes(lp);
    }
}
