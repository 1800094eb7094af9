/*
 * Edits a companion's order-taking settings: sex and age filters, a do-not-disturb time, the
 * sound, hidden and disturb switches, and a price. The fields hold the values to send as strings.
 * They start at defaults, are overwritten from the OrderSetBean passed in the intent, and change
 * as radios and switches are clicked. onEventExcute takes time strings from DATE events, which are
 * registered in setListener and unregistered in onDestroy. The confirm item sends every field in
 * one update request, and on success notifies two other listeners and closes.
 */
package com.melmelix.client.view.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import com.melmelix.client.R;
import com.melmelix.client.a.eventbus.EventCallbacks;
import com.melmelix.client.util.ApiClient;
import com.melmelix.client.base.BaseActivity;
import com.melmelix.client.bean.OrderSetBean;
import com.melmelix.client.databinding.ActivitySetorderBinding;
import com.melmelix.client.util2.DateTimePicker;
import com.melmelix.client.util2.StatusBarUtils;
import com.melmelix.client.util2.StringUtils;
import com.melmelix.client.util2.ToastUtils;
import com.melmelix.client.a.provider.Providers;

import java.util.HashMap;
import java.util.Map;

public class SetOrderActivity extends BaseActivity implements EventCallbacks.OnEventListener {
    private ActivitySetorderBinding binding;
    /**
     * "0" means no sex filter, "1" male, "2" female, matching the three radio buttons.
     */
    private String accompany_filter_sex = "0";
    private String accompany_filter_minage = "18";
    private String accompany_filter_maxage = "25";
    private String accompany_hidden = "0";
    private String accompany_sound = "0";
    /**
     * Empty until a saved time or a picked time is set while the disturb switch is on.
     */
    private String accompany_disturbtime = "";
    private String accompany_wurao = "0";
    private String time = "";
    OrderSetBean orderSetBean;

    public static Intent getCallingIntent(Context context,OrderSetBean orderSetBean) {
        Intent intent = new Intent(context, SetOrderActivity.class);
        intent.putExtra("orderSetBean", orderSetBean);
        return intent;
    }
    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBarUtils.of(this).apply();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setorder);
        orderSetBean = (OrderSetBean) getIntent().getSerializableExtra("orderSetBean");
        binding.titleBar.titlebarIcon.setVisibility(View.GONE);
        binding.titleBar.titlebarMenuTv.setText("确定");
        binding.titleBar.titlebarTitle.setText("接单设置");
        binding.titleBar.titlebarMenuTv.setVisibility(View.VISIBLE);
        binding.titleBar.titlebarMenuBack.setVisibility(View.VISIBLE);
        // Without a bean, every field keeps its default and no radio or switch is set here.
        if (orderSetBean!=null){
            if (orderSetBean.getAccompany_filter_sex().equals("0")){
                binding.rbBuxian.setChecked(true);
                accompany_filter_sex="0";
            }else if (orderSetBean.getAccompany_filter_sex().equals("1")){
                binding.rbNan.setChecked(true);
                accompany_filter_sex="1";
            }else if (orderSetBean.getAccompany_filter_sex().equals("2")){
                binding.rbNv.setChecked(true);
                accompany_filter_sex="2";
            }
            // Only the exact pairs 18–25 and 25–35 match the first two buckets. Any other saved
            // pair, for example 20–30, selects the third bucket and is sent as "35以上" to "99".
            if (orderSetBean.getAccompany_filter_minage().equals("18")&&orderSetBean.getAccompany_filter_maxage().equals("25")){
                binding.rbAge.setChecked(true);
                accompany_filter_minage="18";
                accompany_filter_maxage="25";
            }else if (orderSetBean.getAccompany_filter_minage().equals("25") && orderSetBean.getAccompany_filter_maxage().equals("35")){
                binding.rbAge1.setChecked(true);
                accompany_filter_minage="25";
                accompany_filter_maxage="35";
            }else {
                binding.rbAge2.setChecked(true);
                accompany_filter_minage="35以上";
                accompany_filter_maxage="99";
            }
            // The label and accompany_disturbtime are both set from the saved time.
            if (orderSetBean.getAccompany_disturbtime()!=null){
                binding.tvTime.setText(orderSetBean.getAccompany_disturbtime());
                accompany_disturbtime=orderSetBean.getAccompany_disturbtime();
            }
            // Each switch is turned on only for "1"; any other value leaves the field at its
            // default "0".
            if (orderSetBean.getAccompany_sound().equals("1")){
                binding.switchSound.setChecked(true);
                accompany_sound="1";
            }
            if (orderSetBean.getAccompany_hidden().equals("1")){
                binding.switchHidden.setChecked(true);
                accompany_hidden="1";
            }
            if (orderSetBean.getAccompany_wurao().equals("1")){
                binding.switchWurao.setChecked(true);
                accompany_wurao="1";
            }
            // The price is copied into the input. setOrderData reads it from there, not from a
            // field.
            binding.etPrice.setText(orderSetBean.getAccompany_price());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rb_buxian:
                accompany_filter_sex="0";
                break;
            case R.id.rb_nan:
                accompany_filter_sex="1";
                break;
            case R.id.rb_nv:
                accompany_filter_sex="2";
                break;
            case R.id.rb_age:
                accompany_filter_minage="18";
                accompany_filter_maxage="25";
                break;
            case R.id.rb_age1:
                accompany_filter_minage="25";
                accompany_filter_maxage="35";
                break;
            case R.id.rb_age2:
                accompany_filter_minage="35以上";
                accompany_filter_maxage="99";
                break;
            case R.id.tv_time_sn:
                // A picked time reaches this screen only through onEventExcute.
                DateTimePicker dateTimePicker=new DateTimePicker(this);
                dateTimePicker.show();
                break;
            case R.id.titlebar_menuBack:
                finish();
                break;
            case R.id.titlebar_menuTv:
                setOrderData();
                break;
        }
    }
    /**
     * Action name shared by register, unregister and the check in onEventExcute.
     */
    public static final String DATE="SetOrderActivity.date";
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Providers.getEventCenter().getDispatcher().unregister(DATE, this);
    }

    @Override
    public void onEventExcute(String action, Bundle extra) {
        // The action is compared as a literal that equals DATE.
        if (action.equals("SetOrderActivity.date")){
            String dateTime = extra.getString("date");
            if (!StringUtils.isBlank(dateTime)) {
                binding.tvTime.setText(dateTime);
                // With the disturb switch off, the picked time only updates the label. Turning the
                // switch on later copies the label into accompany_disturbtime.
                if (binding.switchWurao.isChecked()) {
                    accompany_disturbtime=dateTime;
                    accompany_wurao="1";
                }
            }
        }
    }

    @Override
    protected void setListener() {
        Providers.getEventCenter().getDispatcher().register(DATE, this);
        binding.titleBar.titlebarMenuTv.setOnClickListener(this);
        binding.tvTimeSn.setOnClickListener(this);
        binding.titleBar.titlebarMenuBack.setOnClickListener(this);
        binding.rbBuxian.setOnClickListener(this);
        binding.rbNan.setOnClickListener(this);
        binding.rbNv.setOnClickListener(this);
        binding.rbAge.setOnClickListener(this);
        binding.rbAge1.setOnClickListener(this);
        binding.rbAge2.setOnClickListener(this);
        binding.switchWurao.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked == true) {
                    // The label is copied even when blank. In that case only the toast shows, and
                    // accompany_wurao keeps its previous value.
                    accompany_disturbtime=binding.tvTime.getText().toString();
                    if (StringUtils.isBlank(binding.tvTime.getText().toString())){
                        ToastUtils.showToast(SetOrderActivity.this,"请您设置勿扰时间段");
                    }else {
                        accompany_wurao="1";
                    }
                } else {
                    // Turning the switch off clears both the time and the flag, so the request
                    // sends an empty time.
                    accompany_disturbtime="";
                    accompany_wurao="0";
                }
            }
        });
        binding.switchSound.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked == true) {
                   accompany_sound="1";
                } else {
                   accompany_sound="0";
                }
            }
        });
        binding.switchHidden.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked == true) {
                    accompany_hidden="1";
                } else {
                    accompany_hidden="0";
                }
            }
        });
    }

    public void setOrderData() {
        // The price is the only input checked; every other field always has a value to send.
        if (StringUtils.isBlank(binding.etPrice.getText().toString())){
            ToastUtils.showToast(this,"优约价格不能为空");
        }else {
            Map<String, String> params = new HashMap<>();
            params.put("service", "Accompany_Info.updateAccompanyInfo");
            params.put("accompany_filter_sex", accompany_filter_sex);
            params.put("accompany_filter_minage", accompany_filter_minage);
            params.put("accompany_filter_maxage", accompany_filter_maxage);
            params.put("accompany_disturbtime", accompany_disturbtime);
            params.put("accompany_sound", accompany_sound);
            params.put("accompany_hidden", accompany_hidden);
            params.put("accompany_price", binding.etPrice.getText().toString());
            // The same two coordinate strings are sent on every save.
            params.put("accompany_lontitue", "116.3");
            params.put("accompany_latitue", "39.9");
            params.put("accompany_wurao", accompany_wurao);
            ApiClient.request(this, true, params, new ApiClient.StringCallback() {
                @Override
                public void doFailure(String msg) {
                    // Both callbacks show the server's message as it is.
                    ToastUtils.showToast(SetOrderActivity.this,msg);
                }

                @Override
                public void doSuccess(String msg) {
                    ToastUtils.showToast(SetOrderActivity.this,msg);
                    Bundle bundle = new Bundle();
                    bundle.putString("update","update");
                    // Both actions get the same bundle before this screen closes.
                    Providers.getEventCenter().getDispatcher().post("GuideFragment.date", bundle);
                    Providers.getEventCenter().getDispatcher().post("MineFragment.date", bundle);
                    finish();
                }
            });
        }
    }
}
