/*
 * Handles both topping up a wallet and withdrawing to a bank card, choosing the mode from the
 * Intent's "type" extra. A top-up sends the amount to the server, passes the returned order string
 * to the Alipay SDK on a background thread, and gets the result back on the main thread through a
 * Handler. A withdrawal takes the cards from a serialized PayTypeBean, offers them in a bottom
 * popup, and posts the chosen card number with the amount. The parsed amount is shared through
 * dPrice between the click handler and the request methods, and the four payment checkboxes act as
 * one exclusive choice.
 */
package com.melmelix.client.activity;

import alipay.sdk.pay.demo.PayResult;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.melmelix.client.Common.CommonMethod;
import com.melmelix.client.Common.CommonRequest;
import com.melmelix.client.R;
import com.melmelix.client.bean.PayTypeBean;
import com.melmelix.client.bean.PopupWindowListBean;
import com.melmelix.client.popupwindow.PopupWindowListView;
import com.melmelix.client.util.LogUtil;
import com.melmelix.client.util.LoginUtils;
import com.melmelix.client.util.ToastUtil;
import com.melmelix.client.view.weight.TitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 充值/提现界面
 */
public class PayAndWithdrawActivity extends NoTitleBaseActivity implements CompoundButton.OnCheckedChangeListener {

    private ImageView selectIv;
    private TextView moneyTv, nextTv, carTypeTv;
    private TitleBar titleBar;
    private PayTypeBean payTypeBean;
    private List<PopupWindowListBean> list;
    private CheckBox weixinCb, zhifubaoCb, yinlianCb, yueCb;
    private PopupWindowListView popupWindow_listView;

    //充值/提现标志，充值为1，其他为提现
    private int type = 0;
    /**
     * Only TYPE_PAY is compared; any other value, including the default 0 for a missing extra,
     * takes the withdrawal path.
     */
    public static final int TYPE_PAY = 1;
    public static final int TYPE_OUT = 2;

    private View llt_pay, rlt_car;
    private String carName, carNumber;

    @Override
    void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_payandwithdraw);
        titleBar = (TitleBar) findViewById(R.id.payAndWithdraw_titleBar);
        carTypeTv = (TextView) findViewById(R.id.payAndWithdraw_carTypeTv);
        selectIv = (ImageView) findViewById(R.id.payAndWithdraw_selectIv);
        moneyTv = (TextView) findViewById(R.id.payAndWithdraw_moneyTv);
        nextTv = (TextView) findViewById(R.id.payAndWithdraw_nextTv);

        weixinCb = (CheckBox) findViewById(R.id.applyPay_weixinCb);
        zhifubaoCb = (CheckBox) findViewById(R.id.applyPay_zhifubaoCb);
        yinlianCb = (CheckBox) findViewById(R.id.applyPay_yinlianCb);
        yueCb = (CheckBox) findViewById(R.id.applyPay_yueCb);
        RelativeLayout rltyue = (RelativeLayout) findViewById(R.id.yue_pay);
        // The balance row is hidden, so the user can never tick yueCb.
        rltyue.setVisibility(View.GONE);

        llt_pay = findViewById(R.id.llt_pay);
        rlt_car = findViewById(R.id.rlt_car);
    }

    @Override
    void setLinstener() {
        titleBar.setActivity(activity);
        selectIv.setOnClickListener(this);
        nextTv.setOnClickListener(this);
        rlt_car.setOnClickListener(this);

        weixinCb.setOnCheckedChangeListener(this);
        zhifubaoCb.setOnCheckedChangeListener(this);
        yinlianCb.setOnCheckedChangeListener(this);
        yueCb.setOnCheckedChangeListener(this);

        // One popup is built here and reused for every card selection; showCar only swaps its data
        // and click handler.
        popupWindow_listView = new PopupWindowListView(activity, R.layout.popupwindow_spaner, getWindow(), R.style.animationForBottomAndBottom, null);
    }

    @Override
    void initData() {
        type = getIntent().getIntExtra("type", 0);
        if (type == TYPE_PAY) {
            titleBar.setTitleText("充值");
            nextTv.setText("充值");

            llt_pay.setVisibility(View.VISIBLE);
            rlt_car.setVisibility(View.GONE);
        } else {
            titleBar.setTitleText("提现");
            nextTv.setText("提现");
            llt_pay.setVisibility(View.GONE);
            rlt_car.setVisibility(View.VISIBLE);

            // Withdrawal mode expects a PayTypeBean under the "cars" extra; setCarData reads its
            // card list directly.
            payTypeBean = (PayTypeBean) getIntent().getSerializableExtra("cars");
            list = new ArrayList<>();
            setCarData();
        }
    }

    /**
     * Turns each card with a non-null number into a popup entry labelled "personinfo(number)". A
     * number longer than 10 characters is cut to its last four, so "6222000011112222" shows as
     * "2222", while "12345678" is shown whole. Every entry gets id 0, so a selection is identified
     * by position only.
     */
    private void setCarData() {
        for (int i = 0; i < payTypeBean.getCredit_info().size(); i++) {
            String card = payTypeBean.getCredit_info().get(i).getCredit_card();
            if (card != null) {
                PopupWindowListBean bu = new PopupWindowListBean();
                bu.setId(0);
                String showName = payTypeBean.getCredit_info().get(i).getCredit_card();
                // 卡号较长时只显示后四位
                if (!TextUtils.isEmpty(payTypeBean.getCredit_info().get(i).getCredit_card()) && payTypeBean.getCredit_info().get(i).getCredit_card().length() > 10) {
                    showName = payTypeBean.getCredit_info().get(i).getCredit_card().substring(payTypeBean.getCredit_info().get(i).getCredit_card().length() - 4, payTypeBean.getCredit_info().get(i).getCredit_card().length()
                    );
                }
                // Only index 0 is preselected; if that card has no number nothing is preselected,
                // carNumber stays null and onClick refuses to withdraw until a card is picked.
                if (i == 0) {
                    carName = payTypeBean.getCredit_info().get(i).getCredit_personinfo() + "(" + showName + ")";
                    carNumber = payTypeBean.getCredit_info().get(i).getCredit_card();
                    carTypeTv.setText(carName);
                }
                bu.setName(payTypeBean.getCredit_info().get(i).getCredit_personinfo() + "(" + showName + ")");
                // Skipped cards make list shorter than getCredit_info(); showCar maps a popup
                // position back by counting only the cards that have a number.
                list.add(bu);
            }
        }
    }

    /**
     * Fills the popup with the card entries, shows it at the bottom of the screen and dims the
     * window behind it to half opacity.
     */
    private void showCar(View v) {
        popupWindow_listView.setDatas(list, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                carName = list.get(position).getName();
                // The card is looked up by counting only the credit_info entries that were added
                // to list, so skipped cards do not shift the position.
                PayTypeBean.CreditInfoBean bean = null;
                // Worked example: credit_info [A(null), B, C] gives list [B, C]; for position 1, A
                // is skipped without counting because && short-circuits, B is counted as 0, and C
                // matches as 1.
                for (int i = 0, shown = 0; i < payTypeBean.getCredit_info().size(); i++) {
                    if (payTypeBean.getCredit_info().get(i).getCredit_card() != null && shown++ == position) {
                        bean = payTypeBean.getCredit_info().get(i);
                        break;
                    }
                }
                carNumber = bean.getCredit_card();
                carTypeTv.setText(carName);
            }
        });
        popupWindow_listView.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        CommonMethod.setWindowAlpha(0.5f, getWindow());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlt_car:
                showCar(v);
                break;

            case R.id.payAndWithdraw_nextTv:
                // Top-up accepts only Alipay; any other choice, or none, just shows a message.
                if (type == TYPE_PAY) {
                    if (zhifubaoCb.isChecked()) {
                        String money = moneyTv.getText().toString().trim();
                        if (!money.equals("")) {
                            // A non-numeric amount shows a toast and breaks out of the switch, so
                            // no request is sent; any string Double.parseDouble accepts is used as
                            // given.
                            try {
                                dPrice = Double.parseDouble(money);
                            } catch (Exception e) {
                                e.printStackTrace();
                                ToastUtil.showToast(activity, "请输入正确的数字");
                                break;
                            }
                            payZhifubao();
                        } else {
                            ToastUtil.showToast(activity, "充值金额不能为空");
                        }
                    } else {
                        ToastUtil.showToast(activity, "暂时只支付支付宝支付，请选择支付宝支付");
                    }
                } else {
                    // Withdrawal needs a selected card number first, then a non-empty numeric
                    // amount.
                    if (!TextUtils.isEmpty(carNumber)) {
                        String money = moneyTv.getText().toString().trim();
                        if (!money.equals("")) {
                            try {
                                dPrice = Double.parseDouble(money);
                            } catch (Exception e) {
                                e.printStackTrace();
                                ToastUtil.showToast(activity, "请输入正确的金额");
                                break;
                            }
                            outMoneyToCar();
                        } else {
                            ToastUtil.showToast(activity, "充值金额不能为空");
                        }
                    } else {
                        ToastUtil.showToast(activity, "银行卡不能为空");
                    }
                }
                break;
        }
    }

    /**
     * Posts the withdrawal with the chosen card number and dPrice turned into text by
     * concatenation, so an input of 100 is sent as "100.0". On success the raw response is shown,
     * RESULT_OK is set and the screen closes.
     */
    private void outMoneyToCar() {
        Map<String, String> mapRegister = new HashMap<>();
        mapRegister.put("service", "Client_Wallet.Withdraw");
        mapRegister.put("token", LoginUtils.getToken(activity));
        mapRegister.put("member_id", LoginUtils.getMember_id(activity));
        mapRegister.put("credit", "" + dPrice);
        mapRegister.put("withdraw_cardno", carNumber);
        mapRegister.put("withdraw_type", "chinapay");
        CommonRequest.getJsonStringDatas(activity, true, mapRegister, new CommonRequest.JsonStringCallBack() {
            @Override
            public void doSomeThing(String jsonString) {
                LogUtil.t("jsonString:" + jsonString);
                ToastUtil.showToast(activity, jsonString);
                activity.setResult(RESULT_OK);
                activity.finish();
            }
        });
    }

    /**
     * Written by onClick just before payZhifubao or outMoneyToCar runs; both read it to build the
     * credit parameter.
     */
    private double dPrice;

    private void payZhifubao() {
        Map<String, String> mapRegister = new HashMap<>();
        mapRegister.put("service", "Client_Wallet.recharge");
        mapRegister.put("token", LoginUtils.getToken(activity));
        mapRegister.put("member_id", LoginUtils.getMember_id(activity));
        mapRegister.put("credit", "" + dPrice);
        // The response string is taken as the signed Alipay order info and handed unchanged to
        // zhifubaoPay.
        CommonRequest.getJsonStringDatasDatas(activity, true, mapRegister, new CommonRequest.JsonStringCallBack() {
            @Override
            public void doSomeThing(String jsonString) {
                LogUtil.t("jsonString:" + jsonString);
                zhifubaoPay(jsonString);
            }
        });
    }

    private static final int SDK_PAY_FLAG = 1;

    /**
     * payV2 blocks while the Alipay flow is open, so it runs on a new thread; its result map is
     * posted to handler, which was created on the main thread and therefore updates the UI there.
     */
    private void zhifubaoPay(final String orderInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                LogUtil.t("SDK返回：" + result.toString());
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtil.showToast(activity, "支付成功");
                        activity.setResult(RESULT_OK);
                        activity.finish();

                    } else {
                        // Any status other than success, including a cancelled payment, shows the
                        // SDK's memo text and keeps the screen open.
                        ToastUtil.showToast(activity, payResult.getMemo());
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Clears all four boxes and then restores only the clicked one to its new state, so at most
     * one method stays selected and unticking the selected box leaves none. Each setChecked that
     * changes a state calls this listener again, but those nested calls also end with only their
     * own box set.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        weixinCb.setChecked(false);
        zhifubaoCb.setChecked(false);
        yinlianCb.setChecked(false);
        yueCb.setChecked(false);
        switch (buttonView.getId()) {
            case R.id.applyPay_weixinCb:
                weixinCb.setChecked(isChecked);
                break;
            case R.id.applyPay_zhifubaoCb:
                zhifubaoCb.setChecked(isChecked);
                break;
            case R.id.applyPay_yinlianCb:
                yinlianCb.setChecked(isChecked);
                break;
            case R.id.applyPay_yueCb:
                yueCb.setChecked(isChecked);
                break;
        }
    }

}
