/*
 * Runs the first screen of a step-by-step form that fills a MePullGuideBean. A saved bean passed
 * in the intent pre-fills the views, and without one the form starts blank. initView binds the
 * layout and both discount lists, then getYouHui loads those lists and, in its callback, builds
 * the dated price rows, so price rows and restored check marks appear only after that reply.
 * Pickers and a city-select screen write choices straight into the bound views. onClick validates
 * the form, encodes prices, selected ids and services into strings, copies them into the bean and
 * opens the second or third step screen.
 */
package com.melmelix.client.view.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.melmelix.client.R;
import com.melmelix.client.adapter.journeyadapter.AddDateGuideTravelAdapter;
import com.melmelix.client.adapter.journeyadapter.CouponAdapter;
import com.melmelix.client.adapter.journeyadapter.CouponsAdapter;
import com.melmelix.client.util.ApiClient;
import com.melmelix.client.base.BaseActivity;
import com.melmelix.client.bean.CouponBean;
import com.melmelix.client.bean.GuideDataBean;
import com.melmelix.client.bean.JianBean;
import com.melmelix.client.bean.MePullGuideBean;
import com.melmelix.client.bean.ProvinceBean;
import com.melmelix.client.databinding.GuideFirstStepBinding;
import com.melmelix.client.util2.AssetUtils;
import com.melmelix.client.util2.JsonUtils;
import com.melmelix.client.util2.StatusBarUtils;
import com.melmelix.client.util2.StringUtils;
import com.melmelix.client.util2.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lljjcoder.style.citylist.bean.CityInBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GuideFirstStepActivity extends BaseActivity{

    /**
     * Set once in initView by DataBindingUtil; every other method reads views through it, so
     * nothing here may run before initView has assigned it.
     */
    private GuideFirstStepBinding binding;
    /**
     * Null when the screen opens for a new entry; otherwise the serialized bean from the
     * "mePullGuideBean" intent extra. The menuTv branch of onClick creates one if it is still
     * null, and every forward navigation passes this object on.
     */
    private MePullGuideBean mePullGuideBean;

    /**
     * Parallel lists filled by initProvinceData: cityItems.get(i) holds the city names of
     * provinceItems.get(i), which is what lets the two-level picker map its wheel positions back
     * to a name.
     */
    private ArrayList<ProvinceBean> provinceItems = new ArrayList<>();
    private ArrayList<ArrayList<String>> cityItems = new ArrayList<>();
    /**
     * Option lists for the single-column pickers; onClick clears and refills each one right before
     * it is shown.
     */
    private List<String> dayTimes = new ArrayList<>();
    private List<String> dayNights = new ArrayList<>();
    /**
     * The five transport labels copied into both vehicle picker lists.
     */
    String[] vehicles = new String[]{"飞机","火车","大巴","轮船","高铁"};
    private List<String> vehicleDeparts = new ArrayList<>();
    private List<String> vehicleBacks = new ArrayList<>();
    /**
     * Replaced by the server list in getJiuDian; until that reply arrives the hotel picker has no
     * rows.
     */
    private List<String> Hotels = new ArrayList<>();

    /**
     * Stays null until a getYouHui callback builds the date list; the add-date tap in onClick
     * checks for null and does nothing before then.
     */
    private AddDateGuideTravelAdapter addDateGuideTravelAdapter;
    private LinearLayoutManager linearLayoutManager;
    private LinearLayoutManager linearLayoutManagers;
    /**
     * Each entry is one price period with start date, end date, current price and original price;
     * onClick encodes them into price.
     */
    List<GuideDataBean> dates = new ArrayList<>();
    SimpleDateFormat simpleDateFormat;
    /**
     * Today's date as yyyy-MM-dd, used as both start and end of every newly added period.
     */
    String nowday;
    /**
     * Output strings built in onClick; price starts empty, so an empty dates list leaves it blank
     * and the blank check rejects the form.
     */
    private String price = "";
    private String extra_service = "";
    private String strjiangjie;
    private String strBaozhang;
    private String strjieji;
    /**
     * jian_cash and coupon_cash hold comma-joined ids of the checked discount and coupon items, in
     * list order.
     */
    private String wei_zhekou = "";
    private String jian_cash = "";
    private String coupon_cash = "";

    /**
     * couponAdapter shows jianBeanList in rvFirst and couponsAdapter shows couponBeanList in
     * rvSecond; both start with null data and get their lists in getYouHui.
     */
    CouponAdapter couponAdapter;
    CouponsAdapter couponsAdapter;
    /**
     * Null until a getYouHui callback assigns them; the submit branches of onClick iterate them,
     * so they rely on that request having answered.
     */
    List<CouponBean> couponBeanList;
     /**
      * The three service check boxes in a fixed order; this order decides the order of labels in
      * extra_service.
      */
     private List<CheckBox> checkBoxList = new ArrayList<>();

    List<JianBean> jianBeanList;
    /**
     * Holds the list returned by the city-select screen; onActivityResult replaces the reference
     * with each result.
     */
    List<CityInBean> myCity = new ArrayList<>();

    /**
     * Splits a saved price string into periods. For "A^B,120,150;C^D,90,100" the result has two
     * elements. String.split drops trailing empty strings, so a trailing ";" adds no empty period.
     */
    public static String[] convertStrToArray(String str){
        String[] strArray = null;
        strArray = str.split(";"); //拆分字符为";" ,然后把结果交给数组strArray
        return strArray;
    }

    /**
     * Comma split used for the fields inside one period and for the saved lists of discount and
     * coupon ids.
     */
    public static String[] convertStrToArrayS(String str){
        String[] strArray = null;
        strArray = str.split(","); //拆分字符为"," ,然后把结果交给数组strArray
        return strArray;
    }

    /**
     * The backslashes make split match a literal '^' character; String.split takes a regular
     * expression, where a bare ^ is the start-of-input anchor.
     */
    public static String[] convertStrToArraySS(String str){
        String[] strArray = null;
        strArray = str.split("\\^"); //拆分字符为"^" ,然后把结果交给数组strArray
        return strArray;
    }


    /**
     * Seeds the date list with one period starting and ending today, with both prices blank. It
     * runs only when no saved product was passed in, and only once the discount request finishes,
     * so the date list stays empty until then.
     */
    private void initDateviews() {
        // Builds the same blank period that the add-date tap in onClick creates, with empty prices
        // that must be filled before submission passes.
        GuideDataBean guideDataBean = new GuideDataBean();
        guideDataBean.setStatTime(nowday);
        guideDataBean.setEndTime(nowday);
        guideDataBean.setCurrentPrice("");
        guideDataBean.setOriginalPrice("");
        dates.add(guideDataBean);
        // The adapter wraps the dates list itself, so later dates.add calls followed by
        // notifyDataSetChanged show new rows without a new adapter.
        addDateGuideTravelAdapter = new AddDateGuideTravelAdapter(this, dates);
        linearLayoutManager = new LinearLayoutManager(this);
        binding.rcAddDate.setLayoutManager(linearLayoutManager);
        binding.rcAddDate.setAdapter(addDateGuideTravelAdapter);
    }

    /**
     * 初始化json数据
     */
    private void initProvinceData() {
        // parseData returns whatever entries it managed to parse, so unreadable asset data yields
        // fewer or no provinces and an empty picker.
        ArrayList<ProvinceBean> provinces = parseData(AssetUtils.readAsset(this,"province_data.json"));
        provinceItems = provinces;
        for (int i = 0; i < provinces.size(); i++){// 遍历省份
            ArrayList<String> cityList = new ArrayList<>();// 该省的城市列表（第二级）
            ArrayList<ArrayList<String>> provinceAreaList = new ArrayList<>();// 该省的所有地区列表（第三极）

            // Only the city names are kept; the picker shows names and the selection callback
            // needs nothing else.
            for (int j = 0; j < provinces.get(i).getCityList().size(); j++){// 遍历该省份的所有城市
                String cityName = provinces.get(i).getCityList().get(j).getName();
                cityList.add(cityName);// 添加城市
            }
            // Appended in province order, so index i here lines up with index i of provinceItems.
            cityItems.add(cityList);
        }
    }

    /**
     * 选择城市
     */
    private void showCityPickerView(final TextView textView) {// 弹出选择器
        // options1 is the province index and options2 the city index within that province; only
        // the city name reaches the view, the province name is discarded.
        OptionsPickerView pickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Indexes into cityItems with the picker's positions, so cityItems must line up
                // with the provinceItems given to setPicker below.
                String tx = cityItems.get(options1).get(options2);//城市
                textView.setText(tx);
            }
        }).setTitleText("")
                .setDividerColor(Color.GRAY)
                .setTextColorCenter(Color.GRAY)
                .setContentTextSize(18)
                .setOutSideCancelable(false)
                .build();

        // Two lists give a linked two-wheel picker whose second wheel shows cityItems.get(selected
        // province).
        pickerView.setPicker(provinceItems, cityItems);//二级选择器
        pickerView.show();
    }

    /**
     * Generic single-column picker used for days, nights, vehicles and hotels; the chosen entry's
     * text is copied into textView and nothing else is stored.
     */
    private void showDaysPickerView(final TextView textView,final List<String> days) {// 弹出选择器
        OptionsPickerView pickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // days is the list passed in at show time; callers rebuild it before calling, so
                // positions match what the wheel displays.
                String tx = days.get(options1);
                textView.setText(tx);
            }
        }).setTitleText("")
                .setDividerColor(Color.GRAY)
                .setTextColorCenter(Color.GRAY)
                .setContentTextSize(18)
                .setOutSideCancelable(false)
                .build();

        pickerView.setPicker(days);
        pickerView.show();
    }


    /**
     * 解析省市json数据
     */
    public ArrayList<ProvinceBean> parseData(String result) {
        // Each JSON array element is turned back into a string and mapped by Gson onto
        // ProvinceBean. Any exception ends the loop, and the list returned still holds the entries
        // parsed before the failure.
        ArrayList<ProvinceBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                ProvinceBean entity = gson.fromJson(data.optJSONObject(i).toString(), ProvinceBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }


    /*
     *从服务器获取酒店名称
     */
    public void getJiuDian() {
        // Asks the server for hotel names; success replaces Hotels with the parsed string list,
        // and failure leaves Hotels as it was.
        Map<String, String> parasMap = new HashMap<>();
        parasMap.put("service", "Client_Play.getJiudian");

        ApiClient.request(this, true, parasMap,
                new ApiClient.ArrayCallback() {
                    @Override
                    public void doSuccess(JSONArray jsonArray) {
                        Hotels.clear();
                        // Assigns a new list object; the hotel picker reads the field at tap time,
                        // so it picks up this list.
                        Hotels = JsonUtils.parseStringList(jsonArray.toString());

                    }

                    @Override
                    public void doFailure(String errorMsg) {
                    }
                });
    }

    //从服务器获取优惠券和抵现
    public void getYouHui(){
        // Loads the discount list under key "jian" and the coupon list under key "coupon", then
        // builds the price rows; a key missing from the reply leaves that list empty.
        Map<String,String> parasMap = new HashMap<>();
        parasMap.put("service","Client_Play.getYouHui");

        ApiClient.request(GuideFirstStepActivity.this, true, parasMap,
                new ApiClient.ObjectCallback() {
                    @Override

                    public void doSuccess(JSONObject jsonObject) throws JSONException {
                        // Both lists are reset to empty first, so the loops in onClick see
                        // non-null lists even when the reply lacks one key.
                        jianBeanList = new ArrayList<>();
                        couponBeanList = new ArrayList<>();
                        if(jsonObject.has("jian")){
                            String jianbean = jsonObject.getString("jian");
                            jianBeanList = JsonUtils.parseList(jianbean.toString(), JianBean.class);
                            // couponAdapter must already exist here; initView creates both
                            // adapters before it calls this method.
                            couponAdapter.setNewData(jianBeanList);
                        }
                        if(jsonObject.has("coupon")){
                            String couponbean =  jsonObject.getString("coupon");
                            couponBeanList = JsonUtils.parseList(couponbean.toString(), CouponBean.class);
                            couponsAdapter.setNewData(couponBeanList);
                        }

                        // Without a saved bean one default period is created; otherwise the
                        // periods are rebuilt from the saved price string.
                        if (mePullGuideBean == null) {
                            initDateviews();
                        } else {
                            String dateTime = mePullGuideBean.getPlay_price_str();
                            // getPlay_price_str must be non-null here since split is called on it.
                            // Example: "S^E,120,150;T^U,90,100" gives two segments, each decoded
                            // into one GuideDataBean.
                            String[] strArray = convertStrToArray(mePullGuideBean.getPlay_price_str());
                            for(int i = 0; i < strArray.length ; i++){
                                GuideDataBean guideDataBean = new GuideDataBean();
                                // A segment without a comma still adds a bean, but with no dates
                                // or prices set.
                                if(strArray[i].contains(",")){
                                    String[] strArrays = convertStrToArrayS(strArray[i].toString());

                                    for(int j = 0;j < strArrays.length ;j++){
                                        if(j == 0){
                                            // Field 0 has the form yyyy-MM-dd^yyyy-MM-dd, 21
                                            // characters: the start date is characters 0 to 9, '^'
                                            // is at 10 and the end date is 11 to 20, hence
                                            // substring(0,10) and substring(11,21). A shorter
                                            // field makes substring throw
                                            // StringIndexOutOfBoundsException.
                                            guideDataBean.setStatTime(strArrays[j].toString().substring(0,10));
                                            guideDataBean.setEndTime(strArrays[j].toString().substring(11,21));
                                        }else if(j == 1){
                                            // Field 1 is the current price and field 2 the
                                            // original price; any further fields are ignored.
                                            guideDataBean.setCurrentPrice(strArrays[j].toString());
                                        }else if(j == 2){
                                            guideDataBean.setOriginalPrice(strArrays[j].toString());
                                        }
                                    }
                                }
                                dates.add(guideDataBean);
                            }

                            // Same wiring as initDateviews, done here because the dates list is
                            // only now filled from the saved string.
                            addDateGuideTravelAdapter = new AddDateGuideTravelAdapter(GuideFirstStepActivity.this, dates);
                            linearLayoutManager = new LinearLayoutManager(GuideFirstStepActivity.this);
                            binding.rcAddDate.setLayoutManager(linearLayoutManager);
                            binding.rcAddDate.setAdapter(addDateGuideTravelAdapter);
                            addDateGuideTravelAdapter.notifyDataSetChanged();

                            // Check marks are restored when either list has entries; each list
                            // gets its own saved selections marked.
                            if(jianBeanList.size() > 0 || couponBeanList.size() > 0){

                                // Saved ids are comma-separated; both getters must return non-null
                                // strings because split is called on them.
                                String[] strArrayjian = convertStrToArrayS(mePullGuideBean.getPlay_jian_cash());
                                String[] strArraycoupon = convertStrToArrayS(mePullGuideBean.getPlay_coupon_cash());

                                for(int i = 0;i < jianBeanList.size();i ++){
                                    for(int j = 0; j< strArrayjian.length ;j ++){
                                        // An item is marked when its id equals any saved id; ids
                                        // are compared as strings, and other items keep the check
                                        // state they were parsed with.
                                        if(jianBeanList.get(i).getId().equals(strArrayjian[j])){
                                            jianBeanList.get(i).setCheck(true);
                                        }
                                    }
                                }
                                for(int i = 0;i < couponBeanList.size();i ++){
                                    for(int j = 0;j< strArraycoupon.length ;j ++){
                                        if(couponBeanList.get(i).getId().equals(strArraycoupon[j])){
                                            couponBeanList.get(i).setCheck(true);
                                        }
                                    }
                                }
                                // Both adapters are notified so the restored marks appear in the
                                // lists already on screen.
                                couponAdapter.notifyDataSetChanged();
                                couponsAdapter.notifyDataSetChanged();
                            }

                        }

                    }
                    @Override
                    public void doFailure(String errorMsg) {
                        // On failure both lists become empty so onClick's loops run over nothing.
                        // A new form still gets its default period, but a saved form gets no rows
                        // and its date adapter stays null.
                        jianBeanList = new ArrayList<>();
                        couponBeanList = new ArrayList<>();
                        ToastUtils.showToast(GuideFirstStepActivity.this, errorMsg);
                        if (mePullGuideBean == null) {
                            initDateviews();
                        }
                    }
                });
    }

    /**
     * Order matters: the binding is set first, saved values are copied into views, the coupon
     * adapters are created, and only then are the two requests sent, because the getYouHui
     * callback uses those adapters.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {

        StatusBarUtils.of(this).apply();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_guide_first_step);
        Intent intent = getIntent();
        // Null when the caller put no bean in the intent, which is how the rest of the class tells
        // a new form from an edited one.
        mePullGuideBean = (MePullGuideBean) intent.getSerializableExtra("mePullGuideBean");

        // Formatted with the device's default locale and time zone.
        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        nowday = simpleDateFormat.format(new Date());

        // Added in the same order the labels are joined into extra_service.
        checkBoxList.add(binding.cbJiesong);
        checkBoxList.add(binding.cbJiangjie);
        checkBoxList.add(binding.cbBaozhang);

        // Step markers: a non-blank home picture marks step two, and a non-blank line picture
        // marks steps two and three.
        if(mePullGuideBean != null){
            if(!StringUtils.isBlank(mePullGuideBean.getPlay_shouye_pic())){

                binding.tvTwo.setBackgroundResource(R.mipmap.step_check_bg);
                binding.imageOne.setImageResource(R.mipmap.step_arrows_check_bg);
            }
            if(!StringUtils.isBlank(mePullGuideBean.getPlay_line_pic())){

                binding.imageOne.setImageResource(R.mipmap.step_arrows_check_bg);
                binding.tvTwo.setBackgroundResource(R.mipmap.step_check_bg);
                binding.imageTwo.setImageResource(R.mipmap.step_arrows_check_bg);
                binding.tvThree.setBackgroundResource(R.mipmap.step_check_bg);
            }
        }

        if(mePullGuideBean != null){
            // Copies saved text into each field; null values from the bean become empty text.
            binding.etDesName.setText(mePullGuideBean.getPlay_title());
            binding.tvDepartCity.setText(mePullGuideBean.getPlay_start_city());
            binding.tvBackCity.setText(mePullGuideBean.getPlay_end_city());
            binding.etMiddleCity.setText(mePullGuideBean.getPlay_middle_city());
            binding.tvDayTimeCheck.setText(mePullGuideBean.getPlay_day());
            binding.tvDayNightCheck.setText(mePullGuideBean.getPlay_night());
            binding.etHotels.setText(mePullGuideBean.getPlay_hotel());
            binding.tvVehicleDepartCheck.setText(mePullGuideBean.getPlay_start_vehicle());
            binding.tvVehicleBacktrackingCheck.setText(mePullGuideBean.getPlay_end_vehicle());
            binding.etDiscount.setText(mePullGuideBean.getPlay_wei_zhekou());
            if(mePullGuideBean.getPlay_extra_service() != null){
                // The saved service string is split on commas and each part checks the box with
                // the matching label; unknown parts are ignored.
                String[] strings = mePullGuideBean.getPlay_extra_service().split(",");

                for(int i = 0; i < strings.length; i++){
                    if(strings[i].equals("接送机")){
                        binding.cbJiesong.setChecked(true);
                    } else if(strings[i].equals("景点讲解")){
                        binding.cbJiangjie.setChecked(true);
                    } else if(strings[i].equals("出行保障")){
                        binding.cbBaozhang.setChecked(true);
                    }
                }

                // An empty saved string unchecks all three boxes.
                if(mePullGuideBean.getPlay_extra_service().equals("") ){
                    binding.cbJiesong.setChecked(false);
                    binding.cbJiangjie.setChecked(false);
                    binding.cbBaozhang.setChecked(false);
                }
            }

            binding.etServiceName.setText(mePullGuideBean.getPlay_service_name());
            binding.etServiceAnnotation.setText(mePullGuideBean.getPlay_service_note());
            binding.etMemberPoints.setText(mePullGuideBean.getPlay_dikou_jifen());
            binding.etPrice.setText(mePullGuideBean.getPlay_dikou_cash());
        }

        initTitleView();
        linearLayoutManager = new LinearLayoutManager(this);
        // Created with null data; getYouHui fills them once its reply arrives.
        couponAdapter = new CouponAdapter(null);
        binding.rvFirst.setLayoutManager(linearLayoutManager);
        binding.rvFirst.setAdapter(couponAdapter);

        linearLayoutManagers = new LinearLayoutManager(this);
        couponsAdapter = new CouponsAdapter(null);
        binding.rvSecond.setLayoutManager(linearLayoutManagers);
        binding.rvSecond.setAdapter(couponsAdapter);

        // The two requests run independently and write to separate fields, so their replies may
        // come back in either order.
        getYouHui();
        getJiuDian();
    }


    @Override
    protected void initData() {

    }

    /**
     * Hides the left icon, shows the back button and turns menuTv into the "next" button; menuTv
     * is set invisible and then visible, and the second call wins.
     */
    public void initTitleView() {
        binding.titleBar.menuLeftIcon.setVisibility(View.INVISIBLE);
        binding.titleBar.titleText.setText("向导游产品发布");
        binding.titleBar.menuTv.setVisibility(View.INVISIBLE);
        binding.titleBar.menuBack.setVisibility(View.VISIBLE);
        binding.titleBar.menuTv.setVisibility(View.VISIBLE);
        binding.titleBar.menuTv.setText("下一步");
    }

    /**
     * Every listener is this activity, so all taps are handled in onClick by view id.
     */
    @Override
    protected void setListener() {
        binding.titleBar.menuBack.setOnClickListener(this);
        binding.titleBar.menuTv.setOnClickListener(this);
        binding.tvDepartCity.setOnClickListener(this);
        binding.tvBackCity.setOnClickListener(this);
        binding.tvDayTimeCheck.setOnClickListener(this);
        binding.tvDayNightCheck.setOnClickListener(this);
        binding.tvVehicleDepartCheck.setOnClickListener(this);
        binding.tvVehicleBacktrackingCheck.setOnClickListener(this);
        binding.dateAddIcon.setOnClickListener(this);
        binding.cbJiesong.setOnClickListener(this);
        binding.cbBaozhang.setOnClickListener(this);
        binding.cbJiangjie.setOnClickListener(this);
        binding.etHotels.setOnClickListener(this);
        binding.rlCitySelect.setOnClickListener(this);
        binding.tvOne.setOnClickListener(this);
        binding.tvTwo.setOnClickListener(this);
        binding.tvThree.setOnClickListener(this);
        binding.rlHotels.setOnClickListener(this);
    }

    //接收途径城市选择结果
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultIntent) {
        super.onActivityResult(requestCode, resultCode, resultIntent);
        //可以根据多个请求代码来作相应的操作
        if (resultCode == RESULT_OK) {
            // 27 is the request code used when onClick starts the city-select screen.
            if (requestCode == 27) {
                if(resultIntent != null){
                    myCity.clear();
                    Bundle b = resultIntent.getExtras();
                    // Replaces the list reference with the returned one, so the clear() above only
                    // affects the previous list object.
                    myCity = (List<CityInBean>) b.getSerializable("myCity");

                    if(myCity != null){
                        StringBuilder sb = new StringBuilder();
                        // Joins area names with ";". Two cities A and B give "A;B;", and the
                        // substring below trims the last character, giving "A;B".
                        for(int i = 0; i < myCity.size(); i++){
                            sb.append(myCity.get(i).getArea_name() + ";");
                        }
                        // An empty result leaves the middle-city text unchanged.
                        if(!StringUtils.isBlank(sb.toString())){
                            String number = sb.substring(0, sb.toString().length() - 1);
                            binding.etMiddleCity.setText(number);
                        }
                    }

                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_city_select:
                Intent causes = new   Intent(this, PlayCitySelectActivity.class);
                // Tells the city-select screen to lay its grid out in 3 columns.
                causes.putExtra(CitySelectActivity.EXTRA_NAME_SPANCOUNT, 3);//EXTRA_NAME_SPANCOUNT表示1行中几列
                startActivityForResult(causes, 27);
                break;
            case R.id.rl_hotls:
                // Shows whatever hotel names have loaded so far.
                showDaysPickerView(binding.etHotels,Hotels);
                break;
            case R.id.tv_guide_firststep_departcity:
                // The province asset is parsed again on every tap before the picker opens.
                initProvinceData();
                showCityPickerView(binding.tvDepartCity);
                break;
            case R.id.tv_guide_firststep_backcity:
                initProvinceData();
                showCityPickerView(binding.tvBackCity);
                break;

            case R.id.tv_guide_firststep_cb_daytime:
                // Day choices are 1 to 30, 30 entries; clearing first keeps repeated taps from
                // stacking duplicates.
                dayTimes.clear();
                for(int i=1;i<=30;i++){
                    dayTimes.add(i+"");
                }
                showDaysPickerView(binding.tvDayTimeCheck,dayTimes);
                break;
            case R.id.tv_guide_firststep_cb_daynight:
                dayNights.clear();
                // Night choices start at 0, so there are 31 entries from 0 to 30.
                for(int i=0;i<=30;i++){
                    dayNights.add(i+"");
                }
                showDaysPickerView(binding.tvDayNightCheck,dayNights);
                break;
            case R.id.tv_guide_firststep_vehicle_cb_depart:
                vehicleDeparts.clear();
                // Both vehicle pickers get the same five labels.
                for(int i=0;i<vehicles.length;i++){
                    vehicleDeparts.add(vehicles[i]);
                }
                showDaysPickerView(binding.tvVehicleDepartCheck,vehicleDeparts);
                break;
            case R.id.tv_guide_firststep_vehicle_cb_backtracking:
                vehicleBacks.clear();
                for(int i=0;i<vehicles.length;i++){
                    vehicleBacks.add(vehicles[i]);
                }
                showDaysPickerView(binding.tvVehicleBacktrackingCheck,vehicleBacks);
                break;
            case R.id.iv_guide_date_add:
                // The adapter exists only after a getYouHui callback has built the date list, so
                // the tap does nothing before that.
                if (addDateGuideTravelAdapter == null) {
                    break;
                }
                // New period from today to today with blank prices, which submission rejects until
                // the user fills them.
                GuideDataBean guideDataBean = new GuideDataBean();
                guideDataBean.setStatTime(nowday);
                guideDataBean.setEndTime(nowday);
                guideDataBean.setCurrentPrice("");
                guideDataBean.setOriginalPrice("");
                dates.add(guideDataBean);
                addDateGuideTravelAdapter.notifyDataSetChanged();
                break;
            // Jumps straight to step two after the same checks and encoding as the next button.
            case R.id.tv_tow:
                 // Fields are checked in order, and the first blank one shows a toast and stops;
                 // the date loop is the last link of this else-if chain.
                 if(StringUtils.isBlank(binding.etDesName.getText().toString())){
                    ToastUtils.showToast(GuideFirstStepActivity.this,"旅游线路全称不能为空");
                    return;
                }else if(StringUtils.isBlank(binding.tvDepartCity.getText().toString())){
                    ToastUtils.showToast(GuideFirstStepActivity.this,"出发城市不能为空");
                    return;
                }else if(StringUtils.isBlank(binding.tvBackCity.getText().toString())){
                    ToastUtils.showToast(GuideFirstStepActivity.this,"返程城市不能为空");
                    return;
                }else if(StringUtils.isBlank(binding.etMiddleCity.getText().toString())){
                    ToastUtils.showToast(GuideFirstStepActivity.this,"途径城市不能为空");
                    return;
                }else if(StringUtils.isBlank(binding.tvDayTimeCheck.getText().toString())){
                    ToastUtils.showToast(GuideFirstStepActivity.this,"行程天数不能为空");
                    return;
                }else if(StringUtils.isBlank(binding.tvDayNightCheck.getText().toString())){
                    ToastUtils.showToast(GuideFirstStepActivity.this,"行程夜晚不能为空");
                    return;
                }else if(StringUtils.isBlank(binding.etHotels.getText().toString())){
                    ToastUtils.showToast(GuideFirstStepActivity.this,"住宿酒店不能为空");
                    return;
                }else if(StringUtils.isBlank(binding.tvVehicleDepartCheck.getText().toString())){
                    ToastUtils.showToast(GuideFirstStepActivity.this,"交通工具不能为空");
                    return;
                }else if (dates.size() > 0) {
                    StringBuffer sb = new StringBuffer();
                    for (int i = 0; i < dates.size(); i++) {
                        if(StringUtils.isBlank(dates.get(i).getCurrentPrice()) || StringUtils.isBlank(dates.get(i).getOriginalPrice())){
                            ToastUtils.showToast(GuideFirstStepActivity.this,"价格设置不能为空");
                            return;
                        }
                        sb.append(dates.get(i).getStatTime() + "^" +dates.get(i).getEndTime()+ "," + dates.get(i).getCurrentPrice() + "," + dates.get(i).getOriginalPrice() + ";");
                    }
                    // Drops the trailing ";" left by the loop.
                    price = sb.toString().substring(0, sb.length() - 1);
                }

                // price is still blank when dates is empty and nothing earlier built it.
                if(StringUtils.isBlank(price)){
                    ToastUtils.showToast(GuideFirstStepActivity.this,"价格设置不能为空");
                    return;
                }else{
                    StringBuffer sb = new StringBuffer();
                    // Ids of checked discount items are joined with commas; three ids 1, 2 and 4
                    // give "1,2,4," before the last comma is trimmed.
                    for(int i = 0; i < jianBeanList.size(); i++){
                        if(jianBeanList.get(i).isCheck()){
                            sb.append(jianBeanList.get(i).getId() + ",");
                        }
                    }
                    if(sb.length() > 0){
                        jian_cash = sb.toString().substring(0, sb.length() - 1);
                    }
                    StringBuffer sbs = new StringBuffer();
                    for(int i = 0; i < couponBeanList.size(); i++){
                        if(couponBeanList.get(i).isCheck()){
                            sbs.append(couponBeanList.get(i).getId() + ",");
                        }
                    }
                    if(sbs.length() > 0){
                        coupon_cash = sbs.toString().substring(0, sbs.length() - 1);
                    }
                    StringBuffer sbb = new StringBuffer();
                    // Labels of checked boxes are joined in checkBoxList order; with the first and
                    // third checked this yields "label1,label3". initView restores boxes by
                    // matching these same labels.
                    for (CheckBox checkBox : checkBoxList) {
                        if (checkBox.isChecked()) {
                            sbb.append(checkBox.getText().toString()+ ",");
                        }
                    }
                    // No checked box gives an empty string; otherwise the trailing comma is
                    // trimmed.
                    if (sbb != null && "".equals(sbb.toString())) {
                        extra_service = "";
                    } else{
                        extra_service = sbb.substring(0, sbb.length() - 1);
                    }

                    // 新建的产品尚未保存，不能跳到第二步
                    if(mePullGuideBean == null){
                        ToastUtils.showToast(GuideFirstStepActivity.this,"当前页面数据还没保存,不能进行下一步");
                        return;
                    }

                    // Copies every form value into the saved bean so the next screen receives the
                    // edited data.
                    mePullGuideBean.setPlay_type("1");
                    mePullGuideBean.setPlay_title(binding.etDesName.getText().toString());
                    mePullGuideBean.setPlay_start_city(binding.tvDepartCity.getText().toString());
                    mePullGuideBean.setPlay_middle_city(binding.etMiddleCity.getText().toString());
                    mePullGuideBean.setPlay_end_city(binding.tvBackCity.getText().toString());
                    mePullGuideBean.setPlay_day(binding.tvDayTimeCheck.getText().toString());
                    mePullGuideBean.setPlay_night(binding.tvDayNightCheck.getText().toString());
                    mePullGuideBean.setPlay_hotel(binding.etHotels.getText().toString());
                    mePullGuideBean.setPlay_start_vehicle(binding.tvVehicleDepartCheck.getText().toString());
                    mePullGuideBean.setPlay_end_vehicle(binding.tvVehicleBacktrackingCheck.getText().toString());
                    mePullGuideBean.setPlay_price_str(price);
                    mePullGuideBean.setPlay_extra_service(extra_service);
                    mePullGuideBean.setPlay_wei_zhekou(binding.etDiscount.getText().toString());
                    mePullGuideBean.setPlay_service_name(binding.etServiceName.getText().toString());
                    mePullGuideBean.setPlay_service_note(binding.etServiceAnnotation.getText().toString());
                    mePullGuideBean.setPlay_coupon_cash(coupon_cash);
                    mePullGuideBean.setPlay_jian_cash(jian_cash);
                    mePullGuideBean.setPlay_dikou_jifen(binding.etMemberPoints.getText().toString());
                    mePullGuideBean.setPlay_dikou_cash(binding.etPrice.getText().toString());
                    // Both picture fields are set to their own current values, so they stay
                    // unchanged.
                    mePullGuideBean.setPlay_detail_pic(mePullGuideBean.getPlay_detail_pic());
                    mePullGuideBean.setPlay_shouye_pic(mePullGuideBean.getPlay_shouye_pic());

                    // Step two opens only when the bean already has a home picture; finish()
                    // removes this screen from the back stack.
                    if(StringUtils.isBlank(mePullGuideBean.getPlay_shouye_pic())){
                        ToastUtils.showToast(GuideFirstStepActivity.this,"当前页面数据还没保存,不能进行下一步");
                        return;
                    }else{
                        Intent intenttow = new Intent(GuideFirstStepActivity.this, GuideSecondStepActivity.class);
                        intenttow.putExtra("mePullGuideBean",mePullGuideBean);
                        startActivity(intenttow);
                        finish();
                    }

                }

                break;
            // Same validation and encoding as tv_tow, but the target is step three.
            case R.id.tv_san:
                if(StringUtils.isBlank(binding.etDesName.getText().toString())){
                    ToastUtils.showToast(GuideFirstStepActivity.this,"旅游线路全称不能为空");
                    return;
                }else if(StringUtils.isBlank(binding.tvDepartCity.getText().toString())){
                    ToastUtils.showToast(GuideFirstStepActivity.this,"出发城市不能为空");
                    return;
                }else if(StringUtils.isBlank(binding.tvBackCity.getText().toString())){
                    ToastUtils.showToast(GuideFirstStepActivity.this,"返程城市不能为空");
                    return;
                }else if(StringUtils.isBlank(binding.etMiddleCity.getText().toString())){
                    ToastUtils.showToast(GuideFirstStepActivity.this,"途径城市不能为空");
                    return;
                }else if(StringUtils.isBlank(binding.tvDayTimeCheck.getText().toString())){
                    ToastUtils.showToast(GuideFirstStepActivity.this,"行程天数不能为空");
                    return;
                }else if(StringUtils.isBlank(binding.tvDayNightCheck.getText().toString())){
                    ToastUtils.showToast(GuideFirstStepActivity.this,"行程夜晚不能为空");
                    return;
                }else if(StringUtils.isBlank(binding.etHotels.getText().toString())){
                    ToastUtils.showToast(GuideFirstStepActivity.this,"住宿酒店不能为空");
                    return;
                }else if(StringUtils.isBlank(binding.tvVehicleDepartCheck.getText().toString())){
                    ToastUtils.showToast(GuideFirstStepActivity.this,"交通工具不能为空");
                    return;
                }else if (dates.size() > 0) {
                    StringBuffer sb = new StringBuffer();
                    for (int i = 0; i < dates.size(); i++) {
                        if(StringUtils.isBlank(dates.get(i).getCurrentPrice()) || StringUtils.isBlank(dates.get(i).getOriginalPrice())){
                            ToastUtils.showToast(GuideFirstStepActivity.this,"价格设置不能为空");
                            return;
                        }
                        sb.append(dates.get(i).getStatTime() + "^" +dates.get(i).getEndTime()+ "," + dates.get(i).getCurrentPrice() + "," + dates.get(i).getOriginalPrice() + ";");
                    }
                    price = sb.toString().substring(0, sb.length() - 1);
                }

                if(StringUtils.isBlank(price)){
                    ToastUtils.showToast(GuideFirstStepActivity.this,"价格设置不能为空");
                    return;
                }else{
                    StringBuffer sb = new StringBuffer();
                    for(int i = 0; i < jianBeanList.size(); i++){
                        if(jianBeanList.get(i).isCheck()){
                            sb.append(jianBeanList.get(i).getId() + ",");
                        }
                    }
                    if(sb.length() > 0){
                        jian_cash = sb.toString().substring(0, sb.length() - 1);
                    }
                    StringBuffer sbs = new StringBuffer();
                    for(int i = 0; i < couponBeanList.size(); i++){
                        if(couponBeanList.get(i).isCheck()){
                            sbs.append(couponBeanList.get(i).getId() + ",");
                        }
                    }
                    if(sbs.length() > 0){
                        coupon_cash = sbs.toString().substring(0, sbs.length() - 1);
                    }
                    StringBuffer sbb = new StringBuffer();
                    for (CheckBox checkBox : checkBoxList) {
                        if (checkBox.isChecked()) {
                            sbb.append(checkBox.getText().toString()+ ",");
                        }
                    }
                    if (sbb != null && "".equals(sbb.toString())) {
                        extra_service = "";
                    } else{
                        extra_service = sbb.substring(0, sbb.length() - 1);
                    }

                    // 新建的产品尚未填写第三步，不能跳到第三步
                    if(mePullGuideBean == null){
                        ToastUtils.showToast(GuideFirstStepActivity.this,"第三部数据还没填写,不能进行下一步");
                        return;
                    }

                    mePullGuideBean.setPlay_type("1");
                    mePullGuideBean.setPlay_title(binding.etDesName.getText().toString());
                    mePullGuideBean.setPlay_start_city(binding.tvDepartCity.getText().toString());
                    mePullGuideBean.setPlay_middle_city(binding.etMiddleCity.getText().toString());
                    mePullGuideBean.setPlay_end_city(binding.tvBackCity.getText().toString());
                    mePullGuideBean.setPlay_day(binding.tvDayTimeCheck.getText().toString());
                    mePullGuideBean.setPlay_night(binding.tvDayNightCheck.getText().toString());
                    mePullGuideBean.setPlay_hotel(binding.etHotels.getText().toString());
                    mePullGuideBean.setPlay_start_vehicle(binding.tvVehicleDepartCheck.getText().toString());
                    mePullGuideBean.setPlay_end_vehicle(binding.tvVehicleBacktrackingCheck.getText().toString());
                    mePullGuideBean.setPlay_price_str(price);
                    mePullGuideBean.setPlay_extra_service(extra_service);
                    mePullGuideBean.setPlay_wei_zhekou(binding.etDiscount.getText().toString());
                    mePullGuideBean.setPlay_service_name(binding.etServiceName.getText().toString());
                    mePullGuideBean.setPlay_service_note(binding.etServiceAnnotation.getText().toString());
                    mePullGuideBean.setPlay_coupon_cash(coupon_cash);
                    mePullGuideBean.setPlay_jian_cash(jian_cash);
                    mePullGuideBean.setPlay_dikou_jifen(binding.etMemberPoints.getText().toString());
                    mePullGuideBean.setPlay_dikou_cash(binding.etPrice.getText().toString());
                    mePullGuideBean.setPlay_detail_pic(mePullGuideBean.getPlay_detail_pic());
                    mePullGuideBean.setPlay_shouye_pic(mePullGuideBean.getPlay_shouye_pic());

                    // Step three opens only when the bean already has expense details.
                    if(StringUtils.isBlank(mePullGuideBean.getPlay_expenses_detail())){
                        ToastUtils.showToast(GuideFirstStepActivity.this,"第三部数据还没填写,不能进行下一步");
                        return;
                    }else{
                        Intent intentsan = new Intent(GuideFirstStepActivity.this, GuideThirdStepActivity.class);
                        intentsan.putExtra("mePullGuideBean",mePullGuideBean);
                        startActivity(intentsan);
                        finish();
                    }

                }
                break;
            // Closes the screen; nothing on the form is copied into the bean.
            case R.id.titlebar_menuBack:
                finish();
                break;
            // Main next button: the same field checks, but the price encoding below is a separate
            // if rather than part of the else-if chain.
            case R.id.titlebar_menuTv:

                if(StringUtils.isBlank(binding.etDesName.getText().toString())){
                    ToastUtils.showToast(GuideFirstStepActivity.this,"旅游线路全称不能为空");
                    return;
                }else if(StringUtils.isBlank(binding.tvDepartCity.getText().toString())){
                    ToastUtils.showToast(GuideFirstStepActivity.this,"出发城市不能为空");
                    return;
                }else if(StringUtils.isBlank(binding.tvBackCity.getText().toString())){
                    ToastUtils.showToast(GuideFirstStepActivity.this,"返程城市不能为空");
                    return;
                }else if(StringUtils.isBlank(binding.etMiddleCity.getText().toString())){
                    ToastUtils.showToast(GuideFirstStepActivity.this,"途径城市不能为空");
                    return;
                }else if(StringUtils.isBlank(binding.tvDayTimeCheck.getText().toString())){
                    ToastUtils.showToast(GuideFirstStepActivity.this,"行程天数不能为空");
                    return;
                }else if(StringUtils.isBlank(binding.tvDayNightCheck.getText().toString())){
                    ToastUtils.showToast(GuideFirstStepActivity.this,"行程夜晚不能为空");
                    return;
                }else if(StringUtils.isBlank(binding.etHotels.getText().toString())){
                    ToastUtils.showToast(GuideFirstStepActivity.this,"住宿酒店不能为空");
                    return;
                }else if(StringUtils.isBlank(binding.tvVehicleDepartCheck.getText().toString())){
                    ToastUtils.showToast(GuideFirstStepActivity.this,"交通工具不能为空");
                    return;
                }

                // Same encoding as the other branches; if dates is empty, price keeps its earlier
                // value and the blank check below decides.
                if (dates.size() > 0) {
                    StringBuffer sb = new StringBuffer();
                    for (int i = 0; i < dates.size(); i++) {
                        if(StringUtils.isBlank(dates.get(i).getCurrentPrice()) || StringUtils.isBlank(dates.get(i).getOriginalPrice())){
                            ToastUtils.showToast(GuideFirstStepActivity.this,"价格设置不能为空");
                            return;
                        }
                        sb.append(dates.get(i).getStatTime() + "^" +dates.get(i).getEndTime()+ "," + dates.get(i).getCurrentPrice() + "," + dates.get(i).getOriginalPrice() + ";");
                    }
                    price = sb.toString().substring(0, sb.length() - 1);
                }
                if(StringUtils.isBlank(price)){
                    ToastUtils.showToast(GuideFirstStepActivity.this,"价格设置不能为空");
                    return;
                }

                // Builds jian_cash and coupon_cash the same way as the step-jump branches.
                StringBuffer sb = new StringBuffer();
                for(int i = 0; i < jianBeanList.size(); i++){
                    if(jianBeanList.get(i).isCheck()){
                        sb.append(jianBeanList.get(i).getId() + ",");
                    }
                }
                if(sb.length() > 0){
                    jian_cash = sb.toString().substring(0, sb.length() - 1);
                }
                StringBuffer sbs = new StringBuffer();
                for(int i = 0; i < couponBeanList.size(); i++){
                    if(couponBeanList.get(i).isCheck()){
                        sbs.append(couponBeanList.get(i).getId() + ",");
                    }
                }
                if(sbs.length() > 0){
                    coupon_cash = sbs.toString().substring(0, sbs.length() - 1);
                }
                StringBuffer sbb = new StringBuffer();
                for (CheckBox checkBox : checkBoxList) {
                    if (checkBox.isChecked()) {
                        sbb.append(checkBox.getText().toString()+ ",");
                    }
                }
                if (sbb != null && "".equals(sbb.toString())) {
                    extra_service = "";
                } else{
                    extra_service = sbb.substring(0, sbb.length() - 1);
                }

                // A new bean gets empty picture fields and an empty detail picture list so later
                // steps see blanks rather than nulls. A new or edited bean then takes the form's
                // values.
                if(mePullGuideBean == null){
                    // The new bean gets an empty detail picture list and empty picture strings;
                    // later checks such as StringUtils.isBlank on the home picture then see blanks
                    // rather than nulls.
                    mePullGuideBean = new MePullGuideBean();
                    ArrayList<String> list = new ArrayList<>();
                    mePullGuideBean.setPlay_detail_pic(list);
                    mePullGuideBean.setPlay_shouye_pic("");
                    mePullGuideBean.setPlay_expenses_pic("");
                    mePullGuideBean.setPlay_line_pic("");
                    mePullGuideBean.setPlay_trip_pic("");
                    mePullGuideBean.setPlay_reserve_pic("");
                }

                // Play type "1" matches the int extra "type" of 1 sent below.
                mePullGuideBean.setPlay_type("1");
                mePullGuideBean.setPlay_title(binding.etDesName.getText().toString());
                mePullGuideBean.setPlay_start_city(binding.tvDepartCity.getText().toString());
                mePullGuideBean.setPlay_middle_city(binding.etMiddleCity.getText().toString());
                mePullGuideBean.setPlay_end_city(binding.tvBackCity.getText().toString());
                mePullGuideBean.setPlay_day(binding.tvDayTimeCheck.getText().toString());
                mePullGuideBean.setPlay_night(binding.tvDayNightCheck.getText().toString());
                mePullGuideBean.setPlay_hotel(binding.etHotels.getText().toString());
                mePullGuideBean.setPlay_start_vehicle(binding.tvVehicleDepartCheck.getText().toString());
                mePullGuideBean.setPlay_end_vehicle(binding.tvVehicleBacktrackingCheck.getText().toString());
                mePullGuideBean.setPlay_price_str(price);
                mePullGuideBean.setPlay_extra_service(extra_service);
                mePullGuideBean.setPlay_wei_zhekou(binding.etDiscount.getText().toString());
                mePullGuideBean.setPlay_service_name(binding.etServiceName.getText().toString());
                mePullGuideBean.setPlay_service_note(binding.etServiceAnnotation.getText().toString());
                mePullGuideBean.setPlay_coupon_cash(coupon_cash);
                mePullGuideBean.setPlay_jian_cash(jian_cash);
                mePullGuideBean.setPlay_dikou_jifen(binding.etMemberPoints.getText().toString());
                mePullGuideBean.setPlay_dikou_cash(binding.etPrice.getText().toString());

                // Values go both as separate extras and inside the bean, so the second step screen
                // can read either form.
                Intent intent = new Intent(GuideFirstStepActivity.this, GuideSecondStepActivity.class);
                intent.putExtra("type",1);
                intent.putExtra("title",binding.etDesName.getText().toString());
                intent.putExtra("start_city",binding.tvDepartCity.getText().toString());
                intent.putExtra("middle_city",binding.etMiddleCity.getText().toString());
                intent.putExtra("end_city",binding.tvBackCity.getText().toString());
                intent.putExtra("day",binding.tvDayTimeCheck.getText().toString());
                intent.putExtra("night",binding.tvDayNightCheck.getText().toString());
                intent.putExtra("hotel",binding.etHotels.getText().toString());
                intent.putExtra("start_vehicle",binding.tvVehicleDepartCheck.getText().toString());
                intent.putExtra("end_vehicle",binding.tvVehicleBacktrackingCheck.getText().toString());
                intent.putExtra("price",price);
                intent.putExtra("extra_service",extra_service);
                intent.putExtra("wei_zhekou",binding.etDiscount.getText().toString());
                intent.putExtra("coupon_cash",coupon_cash);
                intent.putExtra("jian_cash",jian_cash);
                intent.putExtra("dikou_jifen",binding.etMemberPoints.getText().toString());
                intent.putExtra("dikou_cash",binding.etPrice.getText().toString());
                intent.putExtra("mePullGuideBean",mePullGuideBean);
                startActivity(intent);
                // Closes this screen so the back button does not return to it.
                finish();
                break;
            default:
                break;
        }
    }
}
