/*
 * Shows a receipt after paying for either a trip order or an activity order, identified by the
 * pay_sn passed in the intent. initData chooses the request from the intent's type extra: 1 asks
 * for the trip payment result, and any other value asks for the activity payment result. Each
 * callback reads the fields that are present and uses an empty string for missing ones, then fills
 * the text views. The trip version hides the head-count row and its label. The confirm button
 * returns RESULT_OK and closes the screen.
 */
package com.melmelix.client.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.melmelix.client.Common.CommonRequest;
import com.melmelix.client.R;
import com.melmelix.client.util.ToastUtil;
import com.melmelix.client.view.weight.TitleBar;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ApplyPaySuccessActivity extends NoTitleBaseActivity {
    private TextView priceTv;
    private TextView peiyouNameTv;
    private TextView personCountTv;
    private TextView payTypeTv;
    private TextView payTimeTv;
    private TextView payNumberTv;
    private TextView sureTv;
    private TextView tv_peiyou_hint;
    private TextView tv_number_hint;

    /**
     * Replaced in initData by the intent's pay_sn and sent as the request parameter.
     */
    private String pay_sn = "";//支付信息返回的编号

    /**
     * 1 selects the trip order request; any other value selects the activity order request.
     */
    private int type = 0;

    @Override
    void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_applypaysuccess);

        TitleBar titleBar = (TitleBar) findViewById(R.id.applyPaySuccess_titleBar);
        titleBar.setActivity(activity);

        priceTv = (TextView) findViewById(R.id.applyPaySuccess_priceTv);
        peiyouNameTv = (TextView) findViewById(R.id.applyPaySuccess_peiyouNameTv);
        personCountTv = (TextView) findViewById(R.id.applyPaySuccess_personCountTv);
        payTypeTv = (TextView) findViewById(R.id.applyPaySuccess_payTypeTv);
        payTimeTv = (TextView) findViewById(R.id.applyPaySuccess_payTimeTv);
        payNumberTv = (TextView) findViewById(R.id.applyPaySuccess_payNumberTv);
        tv_peiyou_hint = (TextView) findViewById(R.id.tv_peiyou_hint);
        tv_number_hint = (TextView) findViewById(R.id.tv_number_hint);
        sureTv = (TextView) findViewById(R.id.applyPaySuccess_sureTv);
    }

    @Override
    void setLinstener() {
        sureTv.setOnClickListener(this);
    }

    @Override
    void initData() {
        pay_sn = getIntent().getStringExtra("pay_sn");
        // If the extra is missing the default 0 applies, which takes the activity order path.
        type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            getTravelOrderInfo();
        } else {
            getOrderInfo();
        }
    }

    /**
     * 获取旅行订单详情信息
     */
    private void getTravelOrderInfo() {
        Map<String, String> mapRegister = new HashMap<>();
        // The service value names the backend method; pay_sn tells it which payment to report.
        mapRegister.put("service", "Client_Trip.tripPayResult");
        mapRegister.put("pay_sn", pay_sn);

        // This callback gets the raw response string and parses it into a JSONObject itself.
        CommonRequest.getJsonStringDatasDatas(activity, true, mapRegister, new CommonRequest.JsonStringWholeCallBack() {
            @Override
            public void doSomeThing(String jsonString) {
                try {
                    JSONObject jsonObject = new JSONObject(jsonString);
                    // Each field starts as an empty string and is read only if its key is present,
                    // so a missing key shows a blank instead of throwing.
                    String accompany_name = "";
                    if (jsonObject.has("accompany_name"))
                        accompany_name = jsonObject.getString("accompany_name");
                    if (jsonObject.has("torder_sn"))
                        jsonObject.getString("torder_sn");
                    String pay_amount = "";
                    if (jsonObject.has("pay_amount"))
                        pay_amount = jsonObject.getString("pay_amount");
                    String pay_type = "";
                    if (jsonObject.has("pay_type"))
                        pay_type = jsonObject.getString("pay_type");
                    // This local variable hides the field, so the number shown is the server's
                    // value.
                    String pay_sn = "";
                    if (jsonObject.has("pay_sn"))
                        pay_sn = jsonObject.getString("pay_sn");
                    String pay_time = "";
                    if (jsonObject.has("pay_time"))
                        pay_time = jsonObject.getString("pay_time");

                    // Prefixes the yuan sign; a pay_amount of "99.00" is shown as "¥99.00".
                    priceTv.setText("¥" + pay_amount);
                    peiyouNameTv.setText(accompany_name);
                    // Trip receipts have no head count, so both the count view and its label are
                    // hidden.
                    personCountTv.setVisibility(View.GONE);
                    tv_number_hint.setVisibility(View.GONE);
                    tv_peiyou_hint.setText("优约");
                    payTypeTv.setText(pay_type);
                    payTimeTv.setText(pay_time);
                    payNumberTv.setText(pay_sn);
                    tv_number_hint.setText("");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void doError(String error) {
                // Request failures are shown to the user as a toast.
                ToastUtil.showToast(activity, error);

            }
        });
    }

    /**
     * 获取活动订单详情信息
     */
    private void getOrderInfo() {
        Map<String, String> mapRegister = new HashMap<>();
        mapRegister.put("service", "Client_Activity.activityPayResult");
        mapRegister.put("pay_sn", pay_sn);

        // This variant gets a parsed JSONObject directly and handles the success case only.
        CommonRequest.getJsonObjectDatas(activity, true, mapRegister, new CommonRequest.JsonObjectCallBack() {
            @Override
            public void doSomeThing(JSONObject jsonObject) {
                try {
                    String accompany_name = "";
                    if (jsonObject.has("accompany_name"))
                        accompany_name = jsonObject.getString("accompany_name");
                    if (jsonObject.has("act_order_sn"))
                        jsonObject.getString("act_order_sn");
                    String pay_amount = "";
                    if (jsonObject.has("pay_amount"))
                        pay_amount = jsonObject.getString("pay_amount");
                    String pay_type = "";
                    if (jsonObject.has("pay_type"))
                        pay_type = jsonObject.getString("pay_type");
                    String pay_sn = "";
                    if (jsonObject.has("pay_sn"))
                        pay_sn = jsonObject.getString("pay_sn");
                    String signup_num = "";
                    if (jsonObject.has("signup_num"))
                        signup_num = jsonObject.getString("signup_num");
                    String pay_time = "";
                    if (jsonObject.has("pay_time"))
                        pay_time = jsonObject.getString("pay_time");

                    priceTv.setText("¥" + pay_amount);
                    peiyouNameTv.setText(accompany_name);
                    // Appends the people unit; a signup_num of "3" is shown as "3人".
                    personCountTv.setText(signup_num + "人");
                    tv_peiyou_hint.setText("优陪");
                    payTypeTv.setText(pay_type);
                    payTimeTv.setText(pay_time);
                    payNumberTv.setText(pay_sn);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.applyPaySuccess_sureTv:
                // Tells the caller the receipt was confirmed before this screen closes.
                setResult(RESULT_OK);
                finish();
                break;
        }
    }
}
