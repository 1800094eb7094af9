/*
 * Collects a traveller's name, certificate type, certificate number and birthday, then submits
 * them as the Client_Play.addPerson service. setListener registers the activity on the event bus
 * under XUNZ and routes title-bar and form-row clicks to onClick, and onDestroy unregisters it. A
 * string posted under XUNZ becomes the certificate type and decides whether the birthday row
 * shows. Save validates the fields before addChuHangRen sends the request. On success it posts a
 * refresh event and closes the screen.
 */
package com.melmelix.client.view.activity;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.melmelix.client.R;
import com.melmelix.client.a.eventbus.EventCallbacks;
import com.melmelix.client.a.provider.Providers;
import com.melmelix.client.base.BaseActivity;
import com.melmelix.client.databinding.AddChuhangrenBinding;
import com.melmelix.client.util.ApiClient;
import com.melmelix.client.util2.StatusBarUtils;
import com.melmelix.client.util2.StringUtils;
import com.melmelix.client.util2.ToastUtils;
import com.melmelix.client.view.view.ZhengJianPopWin;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class AddChuHangRenActivity extends BaseActivity implements EventCallbacks.OnEventListener {

    /**
     * Bus key this screen listens on; the bundle's "xunz" entry carries the certificate type
     * label.
     */
    public static final String XUNZ = "AddChuHangRenActivity.xunz";
    private AddChuhangrenBinding binding;
    private TimePickerView pvTime;

    //添加出行人
    public void addChuHangRen() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("service", "Client_Play.addPerson");
        params.put("person_name", binding.etName.getText().toString());
        // The displayed label text itself is sent as the certificate type.
        params.put("person_cert", binding.tvTypeName.getText().toString());
        params.put("person_number", binding.etCode.getText().toString());
        // Sent even when the birthday row is hidden, so it carries whatever tvData currently
        // shows.
        params.put("person_birthday", binding.tvData.getText().toString());

        ApiClient.request(context, true, params, new ApiClient.StringCallback() {
            @Override
            public void doSuccess(String data) {
                ToastUtils.showToast(context, data);
                Bundle bundle = new Bundle();
                bundle.putString("updata", "updata");
                // Screens registered under this key get the "updata" flag so they can reload their
                // list; it is posted before finish so the refresh happens as this screen closes.
                Providers.getEventCenter().getEventBus().post("SelectChuHangRenActivity.updata", bundle);
                finish();
            }

            @Override
            public void doFailure(String error) {
                ToastUtils.showToast(context, error);
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBarUtils.of(this).apply();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_addchuhangren);
        binding.layoutTitlebar.titlebarLeft.setVisibility(View.INVISIBLE);
        binding.layoutTitlebar.titlebarTitle.setText("添加出行人");
        binding.layoutTitlebar.titlebarMenuTv.setVisibility(View.INVISIBLE);
        // The back action uses titlebarMenuBack, since the left slot is hidden.
        binding.layoutTitlebar.titlebarMenuBack.setVisibility(View.VISIBLE);
        binding.layoutTitlebar.titlebarMenuTv.setVisibility(View.VISIBLE);
        binding.layoutTitlebar.titlebarMenuTv.setText("保存");

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ly_data://时间选择
                initTimePicker();
                // The picker is rebuilt on each tap, so it always opens on the current date;
                // tvData is passed as the view that onTimeSelect receives and writes the chosen
                // date into.
                pvTime.show(binding.tvData);
                break;
            case R.id.rl_shenfen://证件类型
                ZhengJianPopWin pop = new ZhengJianPopWin(this);
                pop.showPopWin(this);
                break;
            case R.id.titlebar_menuBack://返回键
                finish();
                break;
            case R.id.titlebar_menuTv://保存键
                // Checks run in order and only the first failure is shown; the 18-character length
                // rule applies only to 身份证, so other types need just a non-blank number.
                if (StringUtils.isBlank(binding.etName.getText().toString())) {
                    ToastUtils.showToast(this, "中文姓名不能为空");
                } else if (StringUtils.isBlank(binding.etCode.getText().toString())) {
                    ToastUtils.showToast(this, "证件号码不能为空");
                } else if (binding.tvTypeName.getText().toString().equals("身份证")
                        && binding.etCode.getText().toString().length() != 18) {
                    ToastUtils.showToast(this, "证件号码格式不正确");
                } else {
                    addChuHangRen();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register in setListener so the bus stops delivering to a destroyed
        // activity.
        Providers.getEventCenter().getEventBus().unregister(XUNZ, this);

    }

    @Override
    public void onEventExcute(String key, Bundle bundle) {
        if (key.equals(XUNZ)) {
            binding.tvTypeName.setText(bundle.getString("xunz"));
            // For example, "身份证" hides the date row while any other label such as "护照" shows it.
            if (binding.tvTypeName.getText().toString().equals("身份证")) {
                binding.lyData.setVisibility(View.GONE);
            } else {
                binding.lyData.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void setListener() {
        // Registered here, before the certificate row can be tapped, so a selection can be
        // received.
        Providers.getEventCenter().getEventBus().register(XUNZ, this);
        binding.layoutTitlebar.titlebarMenuBack.setOnClickListener(this);
        binding.layoutTitlebar.titlebarMenuTv.setOnClickListener(this);
        binding.rlShenfen.setOnClickListener(this);
        binding.lyData.setOnClickListener(this);
    }

    //时间转换，获取设置的值
    private String getTime(Date date) {
        // Formats a date like 3 May 1990 as "1990-05-03", the form shown in tvData and sent as
        // person_birthday.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    //年月日时间选择器
    private void initTimePicker() {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar endDate = Calendar.getInstance();

        pvTime = new TimePickerView.Builder(context, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                ((TextView) v).setText(getTime(date));
            }
        })

                .setType(TimePickerView.Type.YEAR_MONTH_DAY)//设置选择的单位为年月日

                .setLabel("年", "月", "日", "", "", "")//设置空字符则隐藏单位

                .isCenterLabel(false)//是否只显示中间的label——false则每个item都显示

                .setDividerColor(Color.GRAY)//设置分割线的颜色

                .setTextColorCenter(Color.GRAY)//设置选中项的颜色

                .setContentSize(18)//滚轮文字大小

                .setDate(selectedDate)//设置初始选中的日期

                .setRangDate(null, endDate)//设置日期范围

                .build();
    }
}
