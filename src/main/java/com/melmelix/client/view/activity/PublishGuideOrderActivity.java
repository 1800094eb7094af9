/*
 * Collects a booking request for one guide and sends it to the server. initView fills the form
 * with a start time of now and an end time one day later, while setListener registers for the DATE
 * and DATE2 events and routes taps to onClick. Address and skill choices come back through
 * onActivityResult under request codes 1000, 1001 and 666, and date events arriving in
 * onEventExcute overwrite the two time fields. On confirm, onClick reads the form and checks each
 * required field in turn, then compares the times. publishData then posts the values held in this
 * object's fields.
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
import com.melmelix.client.bean.Skill;
import com.melmelix.client.bean.SkillActivityBean;
import com.melmelix.client.databinding.PublishOrderBinding;
import com.melmelix.client.util.ApiClient;
import com.melmelix.client.util2.DateTimePicker;
import com.melmelix.client.util2.DateUtils;
import com.melmelix.client.util2.Logger;
import com.melmelix.client.util2.StatusBarUtils;
import com.melmelix.client.util2.StringUtils;
import com.melmelix.client.util2.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发布陪玩界面
 */
public class PublishGuideOrderActivity extends BaseActivity implements EventCallbacks.OnEventListener {


    /**
     * Event name whose Bundle "date" value replaces the start-time text in onEventExcute;
     * registered in setListener and unregistered in onDestroy.
     */
    public static final String DATE = "PublishActivity.date";
    /**
     * Event name for the end time, handled the same way as DATE but writing into the end-time
     * field.
     */
    public static final String DATE2 = "PublishActivity.date2";
    private String remark = "";
    private PublishOrderBinding binding;
    private PublishGuideOrderActivity activity = this;
    /**
     * Coordinates of the meeting point, set from the code 1000 result; publishData does not send
     * this pair.
     */
    private double latitude = 0.0;// 具体地址纬度**
    private double longitude = 0.0;// 具体地址经度**
    private String addressName = "";//具体地址名字
    /**
     * Comma-joined ids of the chosen skills, e.g. "3,7". An empty returned list leaves the
     * previous value in place, so the field is blank only until a non-empty list has come back
     * once.
     */
    private String torder_filter_skill_id = "";//技能id集合
    private String torder_filter_sex = "0";//接待者性别（0=不限，1=男，2=女）
    /**
     * Age range sent to the server; the three age buttons set 18 to 25, 25 to 35, or "35以上" with
     * an empty maximum.
     */
    private String torder_filter_minage = "18";
    private String torder_filter_maxage = "25";
    /**
     * Required host verification, defaulting to 1; the buttons set 1 for phone, 3 for real name
     * and 2 for guide.
     */
    private String torder_filter_identify = "1";
    private String torder_remark = "";//需求描述
    private String torder_start_time = "";
    private String torder_over_time = "";
    /**
     * Set only from the meeting-point result (code 1000) and sent as-is, so it stays empty if that
     * address was never picked.
     */
    private String torder_city_id = "";
    private TimePickerView pvTime;
    /**
     * Coordinates of the play location, set from the code 1001 result; these are the values
     * publishData sends as latitude and longitude.
     */
    private double latitude1 = 0.0;// 具体地址纬度**
    private double longitude1 = 0.0;// 具体地址经度**
    private String addressName1 = "";//具体地址名字
    private LatLonPoint searchLatlonPoint;//搜索结果的经纬度
    /**
     * Guide's user id read from the launching Intent and sent as accompany_uid.
     */
    private String mGuideId = "";
    /**
     * Skills passed in under the "skills" extra and handed on to SkillActivity when the add button
     * is tapped.
     */
    List<Skill> myList = new ArrayList<>();//获取的集合
    /**
     * Skills returned under code 666; shown by skillAdapter and joined into
     * torder_filter_skill_id.
     */
    List<SkillActivityBean> xzList = new ArrayList<>();//选中的集合
    /**
     * Starts with no data; setNewData fills it after each skill choice.
     */
    GuideSkillActivityAdapter skillAdapter = new GuideSkillActivityAdapter(null);


    /**
     * Builds the launch Intent carrying the guide id that initView reads back under the same
     * "mGuideId" key.
     */
    public static Intent getCallingIntent(Context context, String guideId) {
        Intent intent = new Intent(context, PublishGuideOrderActivity.class);
        intent.putExtra("mGuideId", guideId);
        return intent;
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
    }


    @Override
    protected void initView(Bundle arg0) {
        StatusBarUtils.of(this).apply();
        // Must run before any binding access below; the title bar is then set to show only the
        // back button and the fixed title.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_publish_order);
        binding.titleBar.titlebarMenuTv.setVisibility(View.GONE);
        binding.tvShou.setText("发布需求成功,即为同意<<优约服务协议>>");
        binding.titleBar.titlebarLeftView.setVisibility(View.GONE);
        binding.titleBar.titlebarMenuBack.setVisibility(View.VISIBLE);
        binding.titleBar.titlebarTitle.setText("预约向导");
        //增加技能适配器
        binding.rvSkill.setLayoutManager(new GridLayoutManager(context, 5));
        binding.rvSkill.setAdapter(skillAdapter);
        Intent intent = getIntent();
        mGuideId = intent.getStringExtra("mGuideId");
        // Cast back to ArrayList; the value is whatever the caller put under "skills".
        myList = (ArrayList<Skill>) intent.getSerializableExtra("skills");
        //赋初始值
        binding.stDataTime.setText(DateUtils.formatDate(new Date(), "yyyy-MM-dd HH:mm"));
        Date d1 = new Date();
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(d1);
        // End time defaults to exactly one day later, e.g. opened at 14:05 today gives 14:05
        // tomorrow.
        calendar.add(Calendar.DATE, +1);
        d1 = calendar.getTime();
        binding.edDataTime.setText(DateUtils.formatDate(d1, "yyyy-MM-dd HH:mm"));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Meeting point (code 1000): fills the start-point text, its coordinates and the city id.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            searchLatlonPoint = data.getParcelableExtra("searchLatlonPoint");
            latitude = searchLatlonPoint.getLatitude();
            longitude = searchLatlonPoint.getLongitude();
            Logger.logMessage("666" + latitude + latitude);
            binding.tvStartPoint.setText(data.getStringExtra("address"));
            torder_city_id = data.getStringExtra("torder_city_id");

        } else if (requestCode == 1001 && resultCode == RESULT_OK) {
            searchLatlonPoint = data.getParcelableExtra("searchLatlonPoint");
            latitude1 = searchLatlonPoint.getLatitude();
            longitude1 = searchLatlonPoint.getLongitude();
            Logger.logMessage("666" + latitude1 + latitude1);
            binding.tvEndPoint.setText(data.getStringExtra("address"));
        } else if (requestCode == 666 && resultCode == RESULT_OK) {//新增技能回调
            xzList = (List<SkillActivityBean>) data.getSerializableExtra("myList");
            skillAdapter.setNewData(xzList);
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < xzList.size(); i++) {
                buffer = buffer.append(xzList.get(i).getSkill_id() + ",");
            }
            //stringBuffer字符串
            if (xzList.size() > 0) {
                // Drops the trailing comma: ids 3 and 7 build "3,7," of length 4, and substring(0,
                // 3) gives "3,7".
                torder_filter_skill_id = buffer.toString().substring(0, buffer.length() - 1);
            }
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.im_add://添加技能
                Intent intentSkill = new Intent();
                intentSkill.setClass(PublishGuideOrderActivity.this, SkillActivity.class);
                // The chosen skills come back to onActivityResult under code 666.
                intentSkill.putExtra("skills", (Serializable) myList);
                startActivityForResult(intentSkill, 666);
                break;
            case R.id.titlebar_menuBack://返回
                finish();
                break;
            case R.id.tv_shou://底部协议
                Intent intent1 = new Intent();
                intent1.setClass(context, CommonWebViewActivity.class);
                // Request code 1 has no branch in onActivityResult, so returning from this page
                // changes nothing here.
                intent1.putExtra("url_key", "https://api.service.example/h5static/agreement/index.html");
                intent1.putExtra("html_title_key", "PP优约服务协议");
                startActivityForResult(intent1, 1);
                break;
            case R.id.ly_didian://派单地点点击事件
                // Both address buttons open the same picker and differ only by request code, 1000
                // or 1001, which onActivityResult uses to tell the meeting point from the play
                // location.
                Intent intentddress = new Intent();
                intentddress.setClass(PublishGuideOrderActivity.this, AddressSelectActivity.class);
                startActivityForResult(intentddress, 1000);
                break;
            case R.id.ly_didian2://派单地点点击事件
                Intent intentddress1 = new Intent();
                intentddress1.setClass(PublishGuideOrderActivity.this, AddressSelectActivity.class);
                startActivityForResult(intentddress1, 1001);
                break;
            case R.id.st_data_time://开始时间
                // Start picker is tagged 1 and the end picker below is tagged 2; the time fields
                // themselves change only in onEventExcute.
                DateTimePicker dateTimePicker = new DateTimePicker(PublishGuideOrderActivity.this);
                dateTimePicker.show(1);
                break;
            case R.id.ed_data_time://结束时间
                DateTimePicker dateTimePicker1 = new DateTimePicker(PublishGuideOrderActivity.this);
                dateTimePicker1.show(2);
                break;
            // Each choice button only overwrites its filter field; nothing is sent until confirm.
            case R.id.rb_buxian:
                torder_filter_sex = "0";
                break;
            case R.id.rb_nan:
                torder_filter_sex = "1";
                break;
            case R.id.rb_nv:
                torder_filter_sex = "2";
                break;
            case R.id.rb_age:
                torder_filter_minage = "18";
                torder_filter_maxage = "25";
                break;
            case R.id.rb_age1:
                torder_filter_minage = "25";
                torder_filter_maxage = "35";
                break;
            case R.id.rb_age2:
                torder_filter_minage = "35以上";
                torder_filter_maxage = "";
                break;
            case R.id.rb_phone:
                torder_filter_identify = "1";
                break;
            case R.id.rb_shiming:
                torder_filter_identify = "3";
                break;
            case R.id.rb_xiangdao:
                torder_filter_identify = "2";
                break;
            case R.id.tv_confirm://确认发布
                // Snapshot of the form taken on every confirm tap, so later edits are picked up.
                torder_remark = binding.etRemark.getText().toString().trim();
                torder_start_time = binding.stDataTime.getText().toString();
                torder_over_time = binding.edDataTime.getText().toString();
                StringBuffer buffer = new StringBuffer();
                // Same join as in onActivityResult, repeated so the id string matches the current
                // list at send time.
                for (int i = 0; i < xzList.size(); i++) {
                    buffer = buffer.append(xzList.get(i).getSkill_id() + ",");
                }
                //stringBuffer字符串
                if (xzList.size() > 0) {
                    torder_filter_skill_id = buffer.toString().substring(0, buffer.length() - 1);
                }
                // Checks run in this order and only the first failing one shows a toast; all must
                // pass before the dates are compared.
                if (StringUtils.isBlank(binding.tvStartPoint.getText().toString().trim())) {//检查两个地点非空
                    ToastUtils.showToast(context, "约见地点不能为空");
                } else if (StringUtils.isBlank(binding.tvEndPoint.getText().toString().trim())) {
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
                    Date nowdate = new Date();
                    // Parsed with the same pattern the fields were written in.
                    Date startdate = DateUtils.parseDate(torder_start_time, "yyyy-MM-dd HH:mm");
                    Date overdate = DateUtils.parseDate(torder_over_time, "yyyy-MM-dd HH:mm");
                    int a1 = DateUtils.compareDate(startdate, nowdate);//起始时间与当前时间比较
                    int a2 = DateUtils.compareDate(overdate, startdate);//结束时间与起始时间比较
                    // Publishes only when compareDate returns 1 for both pairs, start against now
                    // and then end against start; any other result shows the matching message and
                    // nothing is sent.
                    if (a1 == 1) {
                        if (a2 == 1) {
                            publishData();//发布需求
                        } else {
                            ToastUtils.showToast(context, "结束时间不可小于开始时间");
                        }
                    } else {
                        ToastUtils.showToast(context, "开始时间不可小于当前时间");
                    }
                }
                break;
            default:
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        Providers.getEventCenter().getDispatcher().unregister(DATE, this);
        Providers.getEventCenter().getDispatcher().unregister(DATE2, this);
    }


    @Override
    public void onEventExcute(String eventName, Bundle data) {
        // A blank date is ignored, so the field keeps its previous text.
        if (eventName.equals(DATE)) {
            String updata = data.getString("date");
            if (!StringUtils.isBlank(updata)) {
                binding.stDataTime.setText(updata);
            }
        } else if (eventName.equals(DATE2)) {
            String updata = data.getString("date");
            if (!StringUtils.isBlank(updata)) {
                binding.edDataTime.setText(updata);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the page visit opened in onResume, keyed by the class name.
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    //发布派单数据
    public void publishData() {
        // Every value comes from fields filled earlier, so this must run only after the checks in
        // onClick.
        Map<String, String> params = new HashMap<String, String>();
        params.put("service", "Client_Yueqi.yueqi_peiyou");
        params.put("accompany_uid", mGuideId);
        params.put("torder_filter_sex", torder_filter_sex);
        params.put("torder_filter_minage", torder_filter_minage);
        params.put("torder_filter_maxage", torder_filter_maxage);
        //需求技能集合
        params.put("torder_filter_skill_id", torder_filter_skill_id);
        // Uses the play-location coordinates from the code 1001 result.
        params.put("latitude", latitude1 + "");
        params.put("longitude", longitude1 + "");
        //约见地点
        params.put("torder_start_point", binding.tvStartPoint.getText().toString());
        params.put("torder_start_time", torder_start_time);
        //需求描述
        params.put("torder_remark", torder_remark);
        //游玩地点
        params.put("torder_end_point", binding.tvEndPoint.getText().toString());
        //结束时间
        params.put("torder_over_time", torder_over_time);
        //接待者认证（1=手机，2=向导，3=实名）
        params.put("torder_filter_identify", torder_filter_identify);
        //具体城市id
        params.put("torder_city_id", torder_city_id);
        ApiClient.request(PublishGuideOrderActivity.this, false, params, new ApiClient.StringCallback() {
            @Override
            public void doFailure(String error_msg) {
                ToastUtils.showToast(context, "预约成功失败");
            }

            @Override
            public void doSuccess(String result) {
                // Only the exact reply text "预约成功" counts as success; any other reply is shown as
                // a toast and the page stays open.
                if (result.equals("预约成功")) {
                    ToastUtils.showToast(context, "预约成功");
                    Bundle bundle = new Bundle();
                    bundle.putString("updata", "updata");
                    // Tells the two list screens to reload before this page closes.
                    Providers.getEventCenter().getDispatcher().post("MeReleaseFragment.updata", bundle);
                    Providers.getEventCenter().getDispatcher().post("SystemRecommendFragment.updata", bundle);
                    PublishGuideOrderActivity.this.finish();
                } else {
                    ToastUtils.showToast(context, result);
                }
            }
        });
    }

    @Override
    protected void setListener() {
        // Registered here and removed in onDestroy, so events stop reaching this page once it is
        // destroyed.
        Providers.getEventCenter().getDispatcher().register(DATE, this);
        Providers.getEventCenter().getDispatcher().register(DATE2, this);
        binding.lyDidian.setOnClickListener(this);
        binding.lyDidian2.setOnClickListener(this);
        binding.titleBar.titlebarMenuBack.setOnClickListener(this);
        binding.tvConfirm.setOnClickListener(this);
        binding.imAdd.setOnClickListener(this);
        binding.rlStartTime.setOnClickListener(this);
        binding.rlEndTime.setOnClickListener(this);
        //基础属性选择
        binding.rbBuxian.setOnClickListener(this);
        binding.rbNan.setOnClickListener(this);
        binding.rbNv.setOnClickListener(this);
        binding.rbAge.setOnClickListener(this);
        binding.rbAge1.setOnClickListener(this);
        binding.rbAge2.setOnClickListener(this);
        binding.rbPhone.setOnClickListener(this);
        binding.rbShiming.setOnClickListener(this);
        binding.rbXiangdao.setOnClickListener(this);
        binding.stDataTime.setOnClickListener(this);
        binding.edDataTime.setOnClickListener(this);
        // Keeps remark in step with the description box; confirm reads the box directly instead.
        binding.etRemark.addTextChangedListener(new TextWatcher() {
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
        binding.tvShou.setOnClickListener(this);
    }
}
