/*
 * Lets the user pick several cities from a list fetched from the server and returns them to the
 * caller. initData requests the list, and setCityData turns each CityInBean into a SortModel keyed
 * by the first pinyin letter. The sorted models fill a ListView whose header holds a RecyclerView
 * grid of the cities chosen so far. Tapping a row toggles it in myCity and refreshes that grid,
 * while the search box and the SideBar filter or scroll the same list. The confirm button returns
 * myCity, and a header button returns one fixed city instead; setCityData relies on initList
 * having already created sourceDateList, adapter and pinyinComparator.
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
import android.widget.TextView;

import com.melmelix.client.R;
import com.melmelix.client.adapter.HotCityAdapter;
import com.melmelix.client.adapter.PlayCitySelectActivityAdapter;
import com.melmelix.client.base.BaseActivity;
import com.melmelix.client.databinding.PlayCityBinding;
import com.melmelix.client.util.ApiClient;
import com.melmelix.client.util2.JsonUtils;
import com.melmelix.client.util2.StatusBarUtils;
import com.melmelix.client.util2.StringUtils;
import com.melmelix.client.util2.ToastUtils;

import java.io.Serializable;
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

public class PlayCitySelectActivity  extends BaseActivity implements View.OnClickListener{

    /**
     * Intent extra read in initView; it sets the column count of the header grid and, when it
     * equals 2 (the default), also switches on the windowed layout.
     */
    public static String EXTRA_NAME_SPANCOUNT = "spanCount";
    private PlayCityBinding binding;
    EditText mCityTextSearch;
    TextView mCurrentCityTag;
    TextView mCurrentCity;
    TextView mLocalCityTag;
    TextView mLocalCity;
    SideBar mSidrbar;
    TextView mDialog;
    ImageView imgBack;
    ListView sortListView;
    private View vHead;
    public int tag = 0;
    /**
     * Cities the user has chosen, in tap order; playadapter shows them in the header grid and
     * confirm returns them. Membership is tested with List.contains, so it relies on CityInBean's
     * equals.
     */
    List<CityInBean> myCity = new ArrayList<>();
    /**
     * Full list from the server, replaced in setCityData; row taps look a city up here by its
     * name.
     */
    private List<CityInBean> cityListInfo = new ArrayList<>();
    private CityInBean cityInfoBean = new CityInBean();
    private CharacterParser characterParser;
    /**
     * Backing list for adapter: initList hands this same instance to SortAdapter, so setCityData
     * fills it in place and then only needs notifyDataSetChanged.
     */
    private List<SortModel> sourceDateList;
    private PinyinComparator pinyinComparator;
    public SortAdapter adapter;

    private HotCityAdapter cityhotAdapter = new HotCityAdapter(null);

    private List<CityInBean> cityhotList = new ArrayList<>();

    int spanCount = 2;
    PlayCitySelectActivityAdapter playadapter = new PlayCitySelectActivityAdapter(null);

    /**
     * Builds one SortModel per usable city, in input order, and leaves sorting to the caller. Null
     * entries and cities with an empty name or pinyin are skipped (the latter are logged), so the
     * result can be shorter than the input.
     */
    private List<SortModel> filledData(List<CityInBean> cityListInfo) {
        List<SortModel> listTp = new ArrayList<>();
        for (int i = 0; i < cityListInfo.size(); i++) {
            CityInBean itemCity = cityListInfo.get(i);
            if (itemCity == null) {

                continue;
            }
            SortModel sortModel = new SortModel();
            String cityName = itemCity.getArea_name();
            String pinyin = itemCity.getPingyin();
            if (TextUtils.isEmpty(cityName) || TextUtils.isEmpty(pinyin)) {
                Log.d("citypicker_log", "null,cityName:-> " + cityName + "       pinyin:-> " + pinyin);
                continue;
            }
            sortModel.setName(cityName);
            // The section letter is the first pinyin character in upper case: pinyin "beijing"
            // gives "B". Anything outside A–Z, such as a leading digit, goes into the "#" section.
            String sortString = pinyin.substring(0, 1).toUpperCase();
            if (sortString.matches("[A-Z]")) {
                sortModel.setSortLetters(sortString.toUpperCase());
            } else {
                sortModel.setSortLetters("#");
            }
            listTp.add(sortModel);
        }

        return listTp;
    }
    /**
     * Shows only the rows whose name contains filterStr or whose name's pinyin starts with it,
     * re-sorted; an empty string brings back the full list.
     */
    private void filterData(String filterStr) {
        List<SortModel> filterDateList = new ArrayList<>();
        if (TextUtils.isEmpty(filterStr)) {
            // No copy is made on this path, so the sort below reorders sourceDateList itself.
            filterDateList = sourceDateList;
        } else {
            filterDateList.clear();
            for (SortModel sortModel : sourceDateList) {
                String name = sortModel.getName();
                // Names are never empty here, because filledData drops those entries.
                if (name.contains(filterStr) || characterParser.toPinyin(name).startsWith(filterStr)) {
                    filterDateList.add(sortModel);
                }
            }
        }

        Collections.sort(filterDateList, pinyinComparator);

        adapter.updateList(filterDateList);
    }
    /**
     * Wires up the sorted list, the letter side bar, row taps and the search box. It is called at
     * the end of initView, once every view it uses has been found and the header has been added.
     */
    private void initList() {
        sourceDateList = new ArrayList<>();
        for (int i = 0; i < sourceDateList.size(); i++) {
            sourceDateList.get(i).setSelected( Boolean.valueOf(false));
        }
        adapter = new SortAdapter(this, sourceDateList);
        sortListView.setAdapter(adapter);
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();
        mSidrbar.setTextView(mDialog);
        mSidrbar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // getPositionForSection returns -1 when no row has that letter, and the list then
                // stays where it is.
                int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    sortListView.setSelection(position);
                }
            }
        });
        sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list has a header view (vHead), so ListView positions are shifted by one;
                // position-1 maps back to the adapter index. Taps on the header itself are ignored.
                if (position < sortListView.getHeaderViewsCount()) {
                    return;
                }
                SortModel sortModel = (SortModel) adapter.getItem(position-1);
                String cityName = sortModel.getName();
                // The bean that gets toggled is the CityInBean from cityListInfo, found by display
                // name, and not the SortModel row.
                cityInfoBean = CityInBean.findCity(cityListInfo, cityName);
                cityInfoBean.setClick(!cityInfoBean.getClick());
                // Both branches flip the row's selected flag; the branch only decides whether the
                // city leaves myCity or joins it, so a second tap on the same row undoes the
                // first.
                if (myCity.contains(cityInfoBean)){
                    myCity.remove(cityInfoBean);
                    // The toggle acts on the row the adapter shows at the tapped position, which
                    // is the same object held in sourceDateList, whether or not a filter is active.
                    sortModel.setSelected(!sortModel.isSelected());
                } else {
                    sortModel.setSelected(!sortModel.isSelected());
                    myCity.add(cityInfoBean);
                }
                // The header grid is refreshed from myCity, then the list is redrawn to show the
                // changed check state.
                playadapter.setNewData(myCity);
                adapter.notifyDataSetChanged();
            }
        });
        mCityTextSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Filtering runs on every text change, using the whole current text.
                filterData(charSequence.toString());
            }
            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }
    /**
     * Turns the activity into a panel pinned to the top-left corner: full display height, three
     * quarters of the display width (a display 1080 pixels wide gives 810), fully opaque, and with
     * dimAmount 0 so the screen behind is not darkened.
     */
    private void initNoFullWindow() {
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.height = (int) (display.getHeight() * 1.0);
        lp.width = (int) (display.getWidth() * 0.75);
        lp.alpha = 1.0f;
        lp.dimAmount = 0.0f;
        lp.gravity = Gravity.TOP | Gravity.LEFT;
        getWindow().setAttributes(lp);
    }
    /**
     * A null list leaves the screen unchanged. Each call appends to sourceDateList, so a second
     * call would show every city twice.
     */
    private void setCityData(List<CityInBean> data){
        //赋值界面显示数据
        cityListInfo = data;
        if (cityListInfo != null){
            int size = cityListInfo.size();
            String[] tpArrayString = new String[size];
            for (int i = 0; i < size;i++){
                tpArrayString[i] = cityListInfo.get(i).getArea_name();
            }
            sourceDateList.addAll(filledData(cityListInfo));
            // Sorting in place keeps adapter pointing at the same list instance.
            Collections.sort(sourceDateList, pinyinComparator);
            adapter.notifyDataSetChanged();
            // Click and selection flags are cleared after loading, so no city starts out chosen.
            for (int i = 0; i < cityListInfo.size(); i++) {
                cityListInfo.get(i).setClick(false);
            }
            for (int i = 0; i < sourceDateList.size(); i++) {
                sourceDateList.get(i).setSelected(false);
            }
        }
    }
    public static final int CITY_SELECT_RESULT_FRAG_FW = 28;
    /**
     * Asks the server for the city list under the service name set in params. A parsed result goes
     * to setCityData, and a failure does nothing, so the list stays empty.
     */
    @Override
    protected void initData() {
        Map<String, String> params = new HashMap<>();
        params.put("service", "Public_City.getlist");
        ApiClient.request(this, true, params, new ApiClient.ArrayCallback() {
            @Override
            public void doSuccess(JSONArray array) {
                if(!StringUtils.isBlank(array.toString())) {}
                setCityData(JsonUtils.parseList(array.toString(), CityInBean.class));
            }

            @Override
            public void doFailure(String msg) {

            }
        });

    }

    public static final int CITY_SELECT_RESULT_FRAG = 27;


    @Override
    protected void initView(Bundle savedInstanceState) {
        // The caller may override the column count; without the extra it stays 2.
        spanCount = getIntent().getIntExtra(EXTRA_NAME_SPANCOUNT, spanCount);
        // Window sizing and the translucent status flags are applied before setContentView, and
        // only in the default two-column mode.
        if (spanCount == 2) {
            initNoFullWindow();
            StatusBarUtils.of(this).setTranslucentFlags();
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_play_city);
        StatusBarUtils.of(this).apply();
        // The left title button is hidden, and the back button and the confirm text in the menu
        // slot are shown; setListener binds both of them to onClick.
        binding.titleBar.titlebarLeft.setVisibility(View.INVISIBLE);
        binding.titleBar.titlebarTitle.setText("途径城市选择");
        binding.titleBar.titlebarMenuTv.setVisibility(View.INVISIBLE);
        binding.titleBar.titlebarMenuBack.setVisibility(View.VISIBLE);
        binding.titleBar.titlebarMenuTv.setVisibility(View.VISIBLE);
        binding.titleBar.titlebarMenuTv.setText("确定");
        mCityTextSearch = (EditText) findViewById(R.id.cityInputText);
        mCurrentCityTag = (TextView) findViewById(R.id.currentCityTag);
        mCurrentCity = (TextView) findViewById(R.id.currentCity);
        mLocalCityTag = (TextView) findViewById(R.id.localCityTag);
        mLocalCity = (TextView) findViewById(R.id.localCity);
        sortListView = (ListView) findViewById(R.id.country_lvcountry);
        // The header scrolls with the list and holds the fixed-city button and the selected-city
        // grid, so their views are found on vHead rather than on the activity.
        vHead = View.inflate(this, R.layout.item_play_city_head, null);
        sortListView.addHeaderView(vHead);
        mDialog = (TextView) findViewById(R.id.dialog);
        mSidrbar = (SideBar) findViewById(R.id.sidrbar);

        imgBack = (ImageView) findViewById(R.id.imgBack);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
       tv_bt = (LinearLayout) vHead.findViewById(R.id.tv_bt);
        tv_bt.setOnClickListener(this);

        recyclerView = (RecyclerView) vHead.findViewById(R.id.recyclerView);
        GridLayoutManager layoutManager = new GridLayoutManager(this, spanCount);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(playadapter);
        // initList uses sortListView, mSidrbar, mDialog and mCityTextSearch, so it has to run
        // after they are found.
        initList();
    }
    @Override
    protected void setListener() {
        binding.titleBar.titlebarMenuBack.setOnClickListener(this);
        binding.titleBar.titlebarMenuTv.setOnClickListener(this);
    }
    LinearLayout tv_bt;
    RecyclerView recyclerView;
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titlebar_menuBack:
                finish();
                break;
            case R.id.titlebar_menuTv:
                // Confirming with nothing chosen only shows a toast and keeps the screen open.
                if (myCity.size() == 0){
                    ToastUtils.showToast(this,"你还没有添加途径城市");
                }else {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    // myCity is declared as an ArrayList, so the cast holds; the caller reads it
                    // under the key myCity.
                    bundle.putSerializable("myCity", (Serializable) myCity);
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    finish();
        }
                break;
            case R.id.tv_bt:
                // This path ignores myCity and returns one fixed city, looked up by name in
                // cityListInfo, as a Parcelable under a different key, cityinfo, so the caller has
                // to handle both result shapes.
                cityInfoBean = CityInBean.findCity(cityListInfo, "北京市");
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putParcelable("cityinfo", cityInfoBean);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
                break;
            default:
                break;
        }
    }
}
