/*
 * Books a companion: it loads the companion's profile and any existing order for the ids it was
 * started with, lets the user choose a start point and time, and posts the booking to
 * Client_Yueqi.yueqi_peiyou. initView builds the views and a TimeSelector whose picks update both
 * the shown text timeStr and the millisecond value time. getPeiyouInfo and onActivityResult fill
 * the address and time from the server and from AddressSelectActivity. onClick opens the address
 * screen only once location permission is known to be granted, and sends the booking only after a
 * confirmation dialog and once addressStr and timeStr are both non-empty.
 */
package com.melmelix.client.activity;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.Glide;
import com.melmelix.client.Common.CommonRequest;
import com.melmelix.client.R;
import com.melmelix.client.base.BaseActivity;
import com.melmelix.client.base.PermissionListener;
import com.melmelix.client.util.LogUtil;
import com.melmelix.client.util.ToastUtil;
import com.melmelix.client.view.MyAlertDialog;
import com.melmelix.client.view.weight.TitleBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.feezu.liuli.timeselector.TimeSelector;
import org.json.JSONException;
import org.json.JSONObject;

public class MeetPeiyouActivity extends BaseActivity {


    private CircleImageView headCiv;
    private TextView nameTv, sexTv, zhiyeTv, priceTv, addressTv, timeTv, summitTv;
    private EditText descEt;

    /**
     * 地址
     */
    private String addressStr = "";
    /**
     * Text shown in timeTv; empty means no time was picked or loaded, which blocks submission.
     */
    private String timeStr = "";

    /**
     * Both come from the launching intent; a null torder_id changes the listener setup in initData
     * and is passed unchanged to the info request.
     */
    private String torder_id;
    private String accompany_uid;

    /**
     * Built once in initView and shown on each tap of the time view.
     */
    private TimeSelector timeSelector;
    private TimePickerView timePickerView;
    /**
     * Both hold epoch milliseconds; time stays equal to nowTime until the order's start time
     * arrives or a value is picked in the selector.
     */
    private long time = 0, nowTime = 0;
    /**
     * Stay empty unless a place comes back from AddressSelectActivity, so a booking whose address
     * came from the order sends empty coordinates.
     */
    private String latitude = "", longitude = "";
    /**
     * One pattern, yyyy-MM-dd HH:mm, serves the selector range, picked values and the server start
     * time, so the server time must use it to parse.
     */
    private SimpleDateFormat formatter;
    Activity activity;

    /**
     * Set by the permission callbacks, or directly below API 23, and read right after the
     * permission request in onClick.
     */
    private boolean isLocationGranted;
    private AlertDialog alertDialog;

    @Override
    protected void initView() {
        activity = this;
        setContentView(R.layout.activity_meetpeiyou);
        ((TitleBar) findViewById(R.id.meetPeiyou_titleBar)).setActivity(activity);
        headCiv = (CircleImageView) findViewById(R.id.meetPeiyou_headCiv);
        nameTv = (TextView) findViewById(R.id.meetPeiyou_nameTv);
        sexTv = (TextView) findViewById(R.id.meetPeiyou_sexTv);
        zhiyeTv = (TextView) findViewById(R.id.meetPeiyou_zhiyeTv);
        priceTv = (TextView) findViewById(R.id.meetPeiyou_priceTv);
        addressTv = (TextView) findViewById(R.id.meetPeiyou_addressTv);
        timeTv = (TextView) findViewById(R.id.meetPeiyou_timeTv);
        descEt = (EditText) findViewById(R.id.meetPeiyou_descEt);
        summitTv = (TextView) findViewById(R.id.meetPeiyou_summitTv);

        Calendar nowDate = Calendar.getInstance();
        Date date = new Date();
        nowDate.setTime(date);
        Calendar toDate = Calendar.getInstance();
        toDate.set(nowDate.get(Calendar.YEAR), nowDate.get(Calendar.MONTH), nowDate.get(Calendar.DAY_OF_MONTH)
                , nowDate.get(Calendar.HOUR_OF_DAY), nowDate.get(Calendar.MINUTE));
        Calendar currentDate = Calendar.getInstance();
        // Upper bound of the selector; Calendar is lenient by default, so month + 20 rolls into
        // the next year and the bound lands about 21 years, 8 months, 20 days, 20 hours and 20
        // minutes ahead.
        currentDate.set(nowDate.get(Calendar.YEAR) + 20, nowDate.get(Calendar.MONTH) + 20, nowDate.get(Calendar.DAY_OF_MONTH) + 20
                , nowDate.get(Calendar.HOUR_OF_DAY) + 20, nowDate.get(Calendar.MINUTE) + 20);
        Date curDate = new Date();
        // Both start at the current instant, so time is never zero after initView.
        nowTime = time = curDate.getTime();
        // formatter is still null on the first initView, so it is created here before the selector
        // below uses it.
        if (formatter == null) {
            formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        }
        timeSelector = new TimeSelector(activity, new TimeSelector.ResultHandler() {
            @Override
            public void handle(String time) {
                try {
                    // A string that won't parse leaves time at its previous value while timeStr
                    // and timeTv still take the new text.
                    MeetPeiyouActivity.this.time = formatter.parse(time).getTime();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                timeStr = time;
                timeTv.setText(timeStr);
            }
        }, formatter.format(new Date()), formatter.format(currentDate.getTime()));
    }

    @Override
    protected void setListener() {
        summitTv.setOnClickListener(this);
        addressTv.setOnClickListener(this);
        timeTv.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        torder_id = getIntent().getStringExtra("torder_id");
        accompany_uid = getIntent().getStringExtra("accompany_uid");
        LogUtil.t("订单Id：" + torder_id);

        if (torder_id == null) {
            addressTv.setOnClickListener(this);
            timeTv.setOnClickListener(this);
        }
        // Runs whether or not an order id came with the intent.
        getPeiyouInfo();
    }

    private void getPeiyouInfo() {
        Map<String, String> mapRegister = new HashMap<>();
        mapRegister.put("service", "Client_Yueqi.yueqi_peiyouinput");
        mapRegister.put("accompany_member_id", accompany_uid);
        mapRegister.put("torder_id", torder_id);
        CommonRequest.getJsonObjectDatas(activity, true, mapRegister, new CommonRequest.JsonObjectCallBack() {
            @Override
            public void doSomeThing(JSONObject jsonObject) {
                LogUtil.t("jsonObject：" + jsonObject);
                JSONObject member;
                try {
                    // A missing member or order object throws and skips every field after it;
                    // missing keys inside them fall back to empty text.
                    member = jsonObject.getJSONObject("member");
                    Glide.with(activity).load(member.has("member_avatar") ? member.getString("member_avatar") : "")
                            .error(R.mipmap.register_icon_head_default).into(headCiv);
                    nameTv.setText(member.has("member_realname") ? member.getString("member_realname") : "");
                    // Joins sex and age with a space and the age suffix: member_sexual "F" with
                    // member_age "30" shows "F 30岁".
                    sexTv.setText((member.has("member_sexual") ? member.getString("member_sexual") : "") + " " + (member.has("member_age") ? member.getString("member_age") : "") + "岁");
                    zhiyeTv.setText(member.has("accompany_guide_state_sign") ? member.getString("accompany_guide_state_sign") : "");
                    priceTv.setText(member.has("accompany_price_china") ? member.getString("accompany_price_china") : "");

                    JSONObject order = jsonObject.getJSONObject("order");
                    // An order's start point alone is enough to pass the non-empty address check
                    // on submit.
                    addressStr = order.has("torder_start_point") ? order.getString("torder_start_point") : "";
                    addressTv.setText(addressStr);
                    // The server start time fills timeStr and, when it parses, time as well.
                    timeStr = order.has("torder_start_time") ? order.getString("torder_start_time") : "";
                    timeTv.setText(timeStr);
                    if (!timeStr.equals("")) {
                        try {
                            // A start time that won't parse keeps timeStr filled but leaves time
                            // at the value set in initView.
                            time = formatter.parse(timeStr).getTime();
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.meetPeiyou_addressTv:
                // Below API 23 location permission is granted at install, so the flag is set
                // straight away.
                if (Build.VERSION.SDK_INT >= 23) {
                    String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION};
                    // The listener records the outcome in isLocationGranted; a denial shows one of
                    // two dialogs, chosen by whether Android would still show the system prompt.
                    onRuntimePermissionRequest(LOCATION, new PermissionListener() {
                        @Override
                        public void onGranted() {
                            isLocationGranted = true;
                        }

                        @Override
                        public void onDenied(List<String> deniedPermissions) {
                            isLocationGranted = false;
                            boolean isPointCount = ActivityCompat.shouldShowRequestPermissionRationale(activity,
                                    Manifest.permission.ACCESS_FINE_LOCATION);
                            if (isPointCount) {
                                //第一次拒绝之后才会走到了这里，可以给用户提示
                                alertDialog = new AlertDialog.Builder(activity)
                                        .setMessage("需要获取您的位置权限才能预约优陪！")
                                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        })
                                        .create();
                                alertDialog.show();

                            } else {
                                //不再申请权限了，需要主动去设置界面
                                alertDialog = new AlertDialog.Builder(activity)
                                        .setMessage("需要获取您的位置权限才能预约优陪")
                                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                ToastUtil.showToast(activity, "获取定位权限失败！，请在设置中打开后重试！");
                                                dialogInterface.dismiss();
                                            }
                                        })
                                        .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                dialogInterface.dismiss();
                                                // Opens the general system settings screen, not this
                                                // app's details page.
                                                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                                                startActivity(intent);
                                            }
                                        })
                                        .create();
                                alertDialog.show();
                            }
                        }
                    });
                } else {
                    isLocationGranted = true;
                }
                // Read as soon as onRuntimePermissionRequest returns, so the address screen opens
                // only if the flag is true by then, which includes a grant from an earlier tap.
                if (isLocationGranted) {
                    Intent intent = new Intent();
                    intent.setClass(activity, AddressSelectActivity.class);
                    // Request code 1 brings the chosen place back through onActivityResult.
                    startActivityForResult(intent, 1);
                }
                break;
            case R.id.meetPeiyou_timeTv:
                // The selector was built once in initView, so its range starts at the minute the
                // screen opened.
                timeSelector.show();
                break;
            case R.id.meetPeiyou_summitTv:
                // setCancelable(false) keeps the dialog up until a button is tapped; the negative
                // handler is empty.
                new MyAlertDialog(activity).builder()
                        .setTitle("温馨提示")
                        .setCancelable(false)
                        .setMsg("您确定要预约该导游吗吗？")
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        })
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Only the two strings decide whether the booking is sent; the
                                // nowTime comparison below only chooses which message to show when
                                // one of them is empty.
                                if (!addressStr.equals("") && !timeStr.equals("")) {
                                    yueQi();
                                } else {
                                    // time is only earlier than nowTime when a past time was
                                    // picked or came with the order.
                                    if (nowTime > time) {
                                        ToastUtil.showToast(activity, "不能选择现在之前的时间");
                                    } else {
                                        ToastUtil.showToast(activity, "地点和时间都不能为空");
                                    }

                                }
                            }
                        })
                        .show();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // Missing coordinates default to 0 and become "0.0"; a value such as 31.2 is sent as
            // the text "31.2".
            latitude = data.getDoubleExtra("latitude", 0) + "";
            longitude = data.getDoubleExtra("longitude", 0) + "";
            // addressStr is compared with equals on submit, so the result must carry an
            // addressName extra.
            addressStr = data.getStringExtra("addressName");
            addressTv.setText(addressStr);
        }
    }

    private void yueQi() {
        Map<String, String> mapRegister = new HashMap<>();
        mapRegister.put("service", "Client_Yueqi.yueqi_peiyou");
        // The booking carries the companion id and chosen values but not torder_id.
        mapRegister.put("accompany_uid", accompany_uid);
        mapRegister.put("latitude", latitude);
        mapRegister.put("longitude", longitude);
        mapRegister.put("torder_start_point", addressStr);
        // Sends whole seconds: a time of 1700000000123 ms becomes "1700000000".
        mapRegister.put("torder_start_time", time / 1000 + "");
        mapRegister.put("torder_remark", descEt.getText().toString().trim());
        CommonRequest.getJsonStringDatas(activity, true, mapRegister, new CommonRequest.JsonStringCallBack() {
            @Override
            public void doSomeThing(String s) {
                LogUtil.t("jsonObject：" + s);
                // The raw reply text is shown as the toast; with only a success callback given,
                // the screen closes only when this method runs.
                ToastUtil.showToast(activity, s);
                finish();
            }
        });
    }

}
