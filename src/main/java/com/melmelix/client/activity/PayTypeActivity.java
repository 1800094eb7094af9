/*
 * Lists the member's bank cards fetched from the server and opens the card-binding screen. getData
 * sends the service name, member id and token through CommonRequest. Its callback rebuilds ll_bank
 * with one inflated item_bind_bank_card row per entry in credit_info. Tapping rl_bind_bank starts
 * BindCardActivity with request code 1. A RESULT_OK reply for that code runs getData again, so a
 * newly bound card shows up.
 */
package com.melmelix.client.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melmelix.client.Common.CommonRequest;
import com.melmelix.client.R;
import com.melmelix.client.util.LogUtil;
import com.melmelix.client.util.LoginUtils;
import com.melmelix.client.view.weight.TitleBar;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PayTypeActivity extends NoTitleBaseActivity {
    private TextView tv_bank_type, tv_card_num;
    private RelativeLayout rl_bind_bank;
    private LinearLayout ll_bank;
    private RelativeLayout relativeLayout;
    private View view;
    private String card = "", cardInfo = "", cardNumber = "";

    @Override
    void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_paytype);
        ((TitleBar) findViewById(R.id.payType_titleBar)).setActivity(activity);
        ll_bank = (LinearLayout) findViewById(R.id.ll_bank);
        tv_bank_type = (TextView) findViewById(R.id.tv_bank_type);
        tv_card_num = (TextView) findViewById(R.id.tv_card_num);
        rl_bind_bank = (RelativeLayout) findViewById(R.id.rl_bind_bank);

        relativeLayout = (RelativeLayout) findViewById(R.id.rl_item_bank);
        // The layout's single rl_item_bank row stays hidden; cards are shown only as rows inflated
        // into ll_bank.
        relativeLayout.setVisibility(View.GONE);

    }

    @Override
    void setLinstener() {
        rl_bind_bank.setOnClickListener(this);
        tv_bank_type.setOnClickListener(this);
        tv_card_num.setOnClickListener(this);
    }

    @Override
    void initData() {
        getData();
    }

    private void getData() {
        Map<String, String> mapWallet = new HashMap<>();
        mapWallet.put("service", "Client_CreditCard.getAccount");
        mapWallet.put("member_id", LoginUtils.getMember_id(activity));
        mapWallet.put("token", LoginUtils.getToken(activity));
        CommonRequest.getJsonObjectDatas(activity, true, mapWallet, new CommonRequest.JsonObjectCallBack() {
            @Override
            public void doSomeThing(JSONObject jsonObject) {
                LogUtil.t("jsonObject：" + jsonObject);
                try {
                    // If credit_info is missing or not an array, this throws before
                    // removeAllViews, so the rows from an earlier load stay on screen.
                    JSONArray entities = jsonObject.getJSONArray("credit_info");
                    // Clearing first makes a reload after binding replace the rows instead of
                    // appending duplicates.
                    ll_bank.removeAllViews();

                    for (int i = 0; i < entities.length(); i++) {
                        JSONObject entity = (JSONObject) entities.get(i);

                        String cardNum = "";
                        // Missing keys leave empty strings, so a partial entry still produces a
                        // row instead of throwing.
                        if (entity.has("credit_card")) {
                            cardNum = entity.getString("credit_card");
                        }
                        String cardInfomasion = "";
                        if (entity.has("credit_cardinfo")) {
                            cardInfomasion = entity.getString("credit_cardinfo");
                        }

                        // Ids are looked up inside this row, not the activity, because the row
                        // reuses the ids tv_card_num and tv_bank_type.
                        View view = LayoutInflater.from(activity).inflate(R.layout.item_bind_bank_card, null);
                        TextView tvNum = (TextView) view.findViewById(R.id.tv_card_num);
                        TextView tvBankType = (TextView) view.findViewById(R.id.tv_bank_type);

                        // With an empty card number both texts keep their layout defaults, but the
                        // row is still added below.
                        if (!TextUtils.equals(cardNum, "")) {
                            //判断银行卡位数是否大于10位
                            if (cardNum.length() > 10) {
                                String Number = cardNum.substring(cardNum.length() - 4, cardNum.length());
                                tvNum.setText(Number);
                            }
                            // Only the exact value "0" gets the first label; any other value,
                            // including an empty or missing one, gets the second.
                            if (TextUtils.equals(cardInfomasion, "0")) {
                                tvBankType.setText("借记卡");
                            } else {
                                tvBankType.setText("储蓄卡");
                            }
                        }
                        ll_bank.addView(view);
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
            case R.id.tv_bank_type:
            case R.id.tv_card_num:
                break;
            case R.id.rl_bind_bank:
                Intent intent = new Intent();
                intent.setClass(activity, BindCardActivity.class);
                // Request code 1 must match the check in onActivityResult, or the list will not
                // reload after binding.
                startActivityForResult(intent, 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && requestCode == 1) {
            getData();
        }
    }

}
