/*
 * Collects the inputs for publishing an order through a form. The inputs are a meeting place, a
 * play place, start and end times, required skills, and filters for sex, age and identity, plus a
 * description. Address and skill choices come back from child activities through onActivityResult,
 * keyed by request codes 1000, 1001 and 666. Times arrive as DATE and DATE2 bus events. Radio
 * clicks overwrite the filter strings. The confirm button checks the fields in a fixed order and
 * only then calls publishData, which posts everything through ApiClient. The bus registrations
 * made in setListener are removed in onDestroy, so the two must stay paired.
 */
package com.melmelix.client.view.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.amap.api.services.core.LatLonPoint;
import com.bigkoo.pickerview.TimePickerView;
import com.melmelix.client.R;
import com.melmelix.client.activity.AddressSelectActivity;
import com.melmelix.client.a.eventbus.EventCallbacks;
import com.melmelix.client.a.provider.Providers;
import com.melmelix.client.adapter.GuideSkillActivityAdapter;
import com.melmelix.client.base.BaseActivity;
import com.melmelix.client.bean.SkillActivityBean;
import com.melmelix.client.databinding.PublishBinding;
import com.melmelix.client.util.ApiClient;
import com.melmelix.client.util2.DateTimePicker;
import com.melmelix.client.util2.DateUtils;
import com.melmelix.client.util2.Logger;
import com.melmelix.client.util2.StatusBarUtils;
import com.melmelix.client.util2.StringUtils;
import com.melmelix.client.util2.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The activity itself is the click handler for every form control and the listener for the two
 * date events it registers.
 */
public class PublishActivity extends BaseActivity implements EventCallbacks.OnEventListener {

    /**
     * Builds an explicit intent with no extras, so the form always opens with the default filter
     * values below.
     */
    public static Intent getCallingIntent(Context context) {
        Intent intent = new Intent(context, PublishActivity.class);
        return intent;
    }

    /**
     * Set in initView, and read by every later callback, so initView must run before setListener.
     */
    private PublishBinding binding;
    private String remark = "";
    private TimePickerView pvTime;
    private PublishActivity activity = this;
    //出发地坐标

    private double latitude = 0;
    private double longitude = 0;
    /**
     * Shared scratch value reused by both address results; only the copied latitude and longitude
     * fields keep each one.
     */
    private LatLonPoint searchLatlonPoint;
    private String addressName = "";

    /**
     * Comma-joined skill ids built in onActivityResult, e.g. "3,7"; it stays blank until skills
     * are picked, which blocks publishing.
     */
    private String torder_filter_skill_id = "";//技能id
    /**
     * These defaults equal what the rb_buxian, rb_age and rb_phone clicks set, so leaving those
     * choices untouched sends sex "0", ages 18 to 25 and identify "2".
     */
    private String torder_filter_sex = "0"; //性别

    private String torder_filter_minage = "18"; //最小年龄
    private String torder_filter_maxage = "25"; //最大年龄
    private String torder_filter_identify = "2"; // 用户身份认证状态
    private String torder_remark = "";//描述
    private String torder_start_time = "";//开始时间
    private String torder_over_time = "";//结束时间

    /**
     * Filled only from the meeting-place result (request 1000); the play-place result does not
     * change it.
     */
    private String torder_city_id = "";//出发地城市id

    //目的地坐标
    private double latitude1 = 0;
    /**
     * Destination coordinates from request 1001; publishData sends these, not the meeting-place
     * pair, as latitude and longitude.
     */
    private double longitude1 = 0;

    private String addressName1 = "";

    /**
     * Character cap for the description, enforced in the text watcher and shown through numText.
     */
    private static final int MAX_NUM = 100;

    List<SkillActivityBean> myList = new ArrayList<>();
    /**
     * Starts with no data; onActivityResult swaps in the returned skill list with setNewData.
     */
    GuideSkillActivityAdapter myskillAdapter = new GuideSkillActivityAdapter(null);

    /**
     * Bus event keys for the start and end times; onEventExcute compares incoming event types
     * against these exact strings.
     */
    public static final String DATE = "PublishActivity.date";
    public static final String DATE2 = "PublishActivity.date2";

    @Override
    protected void initView(Bundle savedInstanceState) {
        //主界面最上层
        StatusBarUtils.of(this).apply();
        // Replaces the layout with the data-bound one, so every view access goes through binding
        // rather than findViewById.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_publish);
        binding.titleBar.menuTv.setVisibility(View.VISIBLE);
        binding.shouText.setText("<<PP优约服务协议>>");
        binding.titleBar.menuIcon.setVisibility(View.GONE);
        binding.titleBar.menuBack.setVisibility(View.VISIBLE);
        binding.titleBar.titleText.setText("优单发布");
        binding.titleBar.menuTv.setText("确定");
        // Shows the chosen skills in a grid five cells wide.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(context, 5));
        binding.recyclerView.setAdapter(myskillAdapter);

        // Trims the description to MAX_NUM and refreshes the counter after every edit.
        TextWatcher mtextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //最多只能输入100
                int sunNum = 0;
                // Deleting inside afterTextChanged fires the watcher again; the second pass sees
                // exactly 100 characters and stops. For example, pasting 120 characters cuts
                // characters 100 to 119, and the counter shows 100.
                if (s.length() > MAX_NUM) {
                    s.delete(MAX_NUM, s.length());
                }
                sunNum = s.length();
                binding.numText.setText(String.valueOf(sunNum));
            }
        };
        // Another watcher is added on the same field in setListener; both run on every change.
        binding.descriptionEdit.addTextChangedListener(mtextWatcher);
    }

    @Override
    protected void initData() {

    }

    /**
     * Each branch runs only on RESULT_OK, so a cancelled picker leaves the earlier values and text
     * as they were.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Meeting place: stores the coordinates, shows the address text and takes the city id that
        // publishData sends.
        if (requestCode == 1000 && resultCode == RESULT_OK ) {//AddressSelectActvitiy
            searchLatlonPoint = data.getParcelableExtra("searchLatlonPoint");
            latitude = searchLatlonPoint.getLatitude();
            longitude = searchLatlonPoint.getLongitude();
            Logger.logMessage("666" + latitude + latitude);
            binding.makeText.setText(data.getStringExtra("address"));
            torder_city_id = data.getStringExtra("torder_city_id");
        } else if (requestCode == 1001 && resultCode == RESULT_OK ) {
            // Play place: same extras as above, but the coordinates go to latitude1 and longitude1
            // and no city id is read.
            searchLatlonPoint = data.getParcelableExtra("searchLatlonPoint");
            latitude1 = searchLatlonPoint.getLatitude();
            longitude1 = searchLatlonPoint.getLongitude();
            Logger.logMessage("666" + latitude1 + latitude1);
            binding.playAddressText.setText(data.getStringExtra("address"));
        } else if (requestCode == 666 && resultCode == RESULT_OK) {
            // Replaces the whole selection rather than adding to it, so each trip to SkillActivity
            // defines the full skill set.
            myList = (List<SkillActivityBean>) data.getSerializableExtra("myList");
            Logger.logMessage("666" + myList.size() + "#####");
            myskillAdapter.setNewData(myList);
            myskillAdapter.notifyDataSetChanged();

            // Appends a comma after every id, e.g. ids 3 and 7 give "3,7,". The substring on the
            // next line then drops the last character to leave "3,7".
            StringBuffer skill_id=new StringBuffer();
            for (int i=0;i<myList.size();i++){
                skill_id.append(myList.get(i).getSkill_id()+",");
            }
            torder_filter_skill_id=skill_id.toString().substring(0,skill_id.length()-1);
        }
    }

    /**
     * One switch serves the pickers, the filter radios, navigation and submit. Each radio case
     * overwrites its filter string, so the last click wins.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.im_add:
                Intent skillIntent = new Intent();
                skillIntent.setClass(this, SkillActivity.class);
                startActivityForResult(skillIntent, 666);
                break;
            case R.id.rl_xy:
                startActivity(new Intent(this,AgreementActivity.class));
                break;
            case R.id.ly_didian:

                Intent intent = new Intent();
                intent.setClass(this, AddressSelectActivity.class);
                startActivityForResult(intent, 1000);
                break;
            case R.id.ly_didian2:
                Intent intent2 = new Intent();
                intent2.setClass(this, AddressSelectActivity.class);
                startActivityForResult(intent2, 1001);
                break;
            // The start picker uses mode 1 and the end picker mode 2; the chosen times reach the
            // text fields only through onEventExcute.
            case R.id.st_data_time:
                new DateTimePicker(this).show(1);
                break;
            case R.id.ed_data_time:
                new DateTimePicker(this).show(2);
                break;
            case R.id.rb_buxian:
                //1 男 2 女 0 不限
                torder_filter_sex = "0";
                break;
            case R.id.rb_nan:
                //1 男 2 女 0 不限
                torder_filter_sex = "1";
                break;
            case R.id.rb_nv:
                //1 男 2 女 0 不限
                torder_filter_sex = "2";
                break;
            case R.id.rb_phone:
                torder_filter_identify = "2";
                break;
            case R.id.rb_shiming:
                torder_filter_identify = "1";
                break;
            case R.id.rb_xiangdao:
                torder_filter_identify = "3";
                break;
            // Each age button sets both bounds together, so the bounds never mix values from two
            // buttons.
            case R.id.rb_age:
                torder_filter_minage = "18";
                torder_filter_maxage = "25";
                break;
            case R.id.rb_age1:
                torder_filter_minage = "25";
                torder_filter_maxage = "35";
                break;
            // The lower bound is sent as the literal text "35以上" with an empty upper bound, not as
            // a number.
            case R.id.rb_age2:
                torder_filter_minage = "35以上";
                torder_filter_maxage = "";
                break;
            case R.id.titlebar_menuBack:
                finish();
                break;
            // Submit: reads the current field texts, then checks them in order and stops at the
            // first failure with one toast.
            case R.id.titlebar_menuTv:

                torder_remark = binding.descriptionEdit.getText().toString().trim();
                torder_start_time = binding.startTimeText.getText().toString();
                torder_over_time = binding.dataTimeText.getText().toString();
                // The place checks read the visible text, not the coordinates, so an address shown
                // without coordinates still passes.
                if (StringUtils.isBlank(binding.makeText.getText().toString().trim())) {
                    ToastUtils.showToast(context, "约见地点不能为空");
                }else if (StringUtils.isBlank(binding.playAddressText.getText().toString().trim())) {
                    ToastUtils.showToast(context, "游玩地点不能为空");
                } else if (StringUtils.isBlank(torder_start_time)) {
                    ToastUtils.showToast(context, "开始时间不能为空");
                } else if (StringUtils.isBlank(torder_over_time)) {
                    ToastUtils.showToast(context, "结束时间不能为空");
                } else if (StringUtils.isBlank(torder_filter_skill_id)) {
                    ToastUtils.showToast(context, "技能要求不能为空");
                } else if (StringUtils.isBlank(torder_filter_identify)) {
                    ToastUtils.showToast(context, "接待者认证不能为空");
                } else if (StringUtils.isBlank(torder_remark)) {
                    ToastUtils.showToast(context, "需求描述不能为空");
                } else {
                    // Both times are parsed with the pattern "yyyy-MM-dd HH:mm", so the event text
                    // written into the time fields must use that format.
                    Date currentDate = new Date();
                    Date startDate = DateUtils.parseDate(torder_start_time, "yyyy-MM-dd HH:mm");
                    Date overDate = DateUtils.parseDate(torder_over_time, "yyyy-MM-dd HH:mm");
                    int retval = DateUtils.compareDate(startDate, currentDate);
                    int retval2 = DateUtils.compareDate(overDate, startDate);
                    // publishData runs only when compareDate returns 1 for both pairs: start
                    // against now, then end against start. Any other value shows the matching
                    // toast.
                    if (retval == 1) {
                        if (retval2 != 1) {
                            ToastUtils.showToast(context, "结束时间不可小于开始时间");
                        } else {
                            publishData();
                        }
                    } else {
                        ToastUtils.showToast(context, "开始时间不可小于当前时间");
                    }
                }
                break;
        }
    }

    /**
     * Registers DATE and DATE2 under this activity and routes every listed view to onClick.
     */
    @Override
    protected void setListener() {
        Providers.getInstance().getEventBus().register(DATE, this);
        Providers.getInstance().getEventBus().register(DATE2, this);

        binding.titleBar.menuTv.setOnClickListener(this);
        binding.titleBar.menuBack.setOnClickListener(this);
        binding.addImage.setOnClickListener(this);
        binding.didianLayout.setOnClickListener(this);
        binding.didian2Layout.setOnClickListener(this);

        binding.unlimitedRadio.setOnClickListener(this);
        binding.maleRadio.setOnClickListener(this);
        binding.femaleRadio.setOnClickListener(this);

        binding.ageAnyRadio.setOnClickListener(this);
        binding.ageOneRadio.setOnClickListener(this);
        binding.ageTwoRadio.setOnClickListener(this);

        binding.phoneRadio.setOnClickListener(this);
        binding.realNameRadio.setOnClickListener(this);
        binding.guideRadio.setOnClickListener(this);

        binding.startTimeText.setOnClickListener(this);
        binding.dataTimeText.setOnClickListener(this);
        binding.xyLayout.setOnClickListener(this);
        // This second watcher copies each change into remark; the length cap is done by the
        // watcher added in initView.
        binding.descriptionEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                remark = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * Removes both bus registrations so the event bus keeps no listener for this activity after it
     * is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Providers.getInstance().getEventBus().unregister(DATE, this);
        Providers.getInstance().getEventBus().unregister(DATE2, this);
    }

    /**
     * Chooses the target field by event type: DATE fills the start time and DATE2 fills the end
     * time.
     */
    @Override
    public void onEventExcute(String eventType, Bundle bundle) {
        if (eventType.equals(DATE)) {
            String date = bundle.getString("date");
            // A blank date is ignored, so any time already shown is kept.
            if (!StringUtils.isBlank(date)) {
                binding.startTimeText.setText(date);
            }
        } else if (eventType.equals(DATE2)) {
            String date = bundle.getString("date");
            if (!StringUtils.isBlank(date)) {
                binding.dataTimeText.setText(date);
            }
        }

    }

    /**
     * Page tracking with MobclickAgent: onPageEnd here pairs with onPageStart in onResume, under
     * the same simple class name.
     */
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    //发布优单
    public void publishData() {
        // Builds the form body sent to the service "Client_Yueqi.yueqi". The field values are the
        // strings from the form, and the place names are read straight from the text views.
        Map<String, String> map = new HashMap<String, String>();
        map.put("service", "Client_Yueqi.yueqi");
        map.put("torder_filter_minage", torder_filter_minage + "");
        map.put("torder_filter_maxage", torder_filter_maxage + "");
        map.put("torder_filter_sex", torder_filter_sex + "");
        map.put("torder_filter_skill_id", torder_filter_skill_id);
        map.put("latitude", latitude1 + "");
        map.put("longitude", longitude1 + "");
        // Car and education filters have no control on this screen and are always sent as "0" and
        // "1".
        map.put("torder_filter_car", "0");
        map.put("torder_filter_education", "1");
        map.put("torder_start_point", binding.makeText.getText().toString());
        map.put("torder_start_time", torder_start_time);
        map.put("torder_remark", torder_remark);
        map.put("torder_end_point", binding.playAddressText.getText().toString());
        map.put("torder_over_time", torder_over_time);
        map.put("torder_filter_identify", torder_filter_identify);
        map.put("torder_city_id", torder_city_id);
        // The callbacks only show a toast; on failure the activity stays open with every entered
        // value kept, so the user can submit again.
        ApiClient.post(this, false, map, new ApiClient.StringCallback() {
            @Override
            public void doFailure(String e) {
                ToastUtils.showToast(context, "发布优单失败");
            }

            @Override
            public void doSuccess(String e) {
                ToastUtils.showToast(context, "发布优单成功");
                Bundle bundle = new Bundle();
                bundle.putString("updata", "updata");
                // Tells both fragments through the bus to refresh, then closes the form.
                Providers.getInstance().getEventBus().post("MeReleaseFragment.updata", bundle);
                Providers.getInstance().getEventBus().post("SystemRecommendFragment.updata", bundle);
                finish();
            }
        });
    }
}
