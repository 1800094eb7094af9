/*
 * Shows a checkout screen for a goods or hotel order. It lets the user set a quantity, choose
 * coins to offset the price and pick one payment method, then places the order and hands off to
 * Alipay, WeChat Pay or a balance payment. initData reads the intent extras and fires two
 * requests: one callback fills goods data through setData, the other fills the coin balance
 * through setGoldData. Both end in updatePrice, which recomputes the total from the shared fields
 * count, dPrice, hotelTimeCount and coinCount. A successful payment finishes the activity with
 * RESULT_OK and the server's jump URL. The static self and jumpUrl fields let payWxDone do the
 * same from outside the instance, and onDestroy clears them.
 */
package com.melmelix.client.activity;

import alipay.sdk.pay.demo.PayResult;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.melmelix.client.Common.CommonRequest;
import com.melmelix.client.R;
import com.melmelix.client.bean.FindOrderDetailsBean;
import com.melmelix.client.bean.UserGoldBean;
import com.melmelix.client.bean.WechatPay;
import com.melmelix.client.util.DateUtil;
import com.melmelix.client.util.GsonUtils;
import com.melmelix.client.util.LogUtil;
import com.melmelix.client.util.LoginUtils;
import com.melmelix.client.util.ToastUtil;
import com.melmelix.client.view.weight.TitleBar;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the checked-change listener for all four payment boxes; button clicks arrive through
 * onClick for the views wired in setLinstener.
 */
public class FindPayOrderActivity extends NoTitleBaseActivity implements CompoundButton.OnCheckedChangeListener {
    private int type;
    private String goods_id, sellerid, cateid;
    private String endDate;
    private String startDate;
    private String find_type;
    /**
     * Static handle to the live instance, set in initView and cleared in onDestroy, so the static
     * payWxDone can finish this screen.
     */
    private static Activity self;
    private TitleBar titleBar;
    private ImageView iv_subtract, iv_add, iv_selector_add, iv_selector_subtract;
    private SimpleDraweeView ivCommodity;     //商品图片
    private EditText etCount, etSelectorCount;     //购物数量
    private TextView tvCommodityTitle, tvCommoditySubhead, tvCommodityPrice;      //商品标题
    private EditText et_name;       //姓名
    private EditText et_phone;      //联系电话
    private EditText etLeave;       //备注
    private TextView tv_privilege;
    private TextView tv_count, tv_number;
    private TextView tv_price;        //商品购买支付总金额
    private TextView tv_hotel_hint;
    private TextView tv_selector_title;
    private TextView tv_hotel_date;
    private EditText tv_selector_count;
    private LinearLayout llt_hotel_hint;
    private TextView applyPay_surePayTv;                 //确认付款
    private CheckBox weixinCb;          //微信
    private CheckBox zhifubaoCb;        //支付宝
    private CheckBox yinlianCb;         //银联
    private CheckBox yueCb;             //余额
    /**
     * Quantity; re-read from etCount on every plus or minus click, so a typed value is picked up
     * there before it is changed.
     */
    private int count = 1;    //商品数量
    /**
     * Stock limit parsed from goodstotal; the add button stops raising count once it equals this
     * value.
     */
    private int total = 0;//库存
    /**
     * Number of nights, set only for non-goods orders that have both dates; it stays 0 otherwise,
     * so updatePrice skips the multiplier.
     */
    private int hotelTimeCount;
    /**
     * Unit price from goodmoney; 0 until the goods request returns.
     */
    private double dPrice = 0;
    /**
     * The member's coin balance from the wallet request; the add-coin button stops when coinCount
     * reaches it.
     */
    private int dCoin = 0;
    /**
     * Most coins this item allows as an offset, from user_coins.
     */
    private int tUseCoin = 0;
    /**
     * Coins the user has chosen to spend; each coin takes 0.1 off the total in updatePrice.
     */
    private int coinCount = 0;
    FindOrderDetailsBean bean;
    FindOrderDetailsBean.DataBean commodityBean;
    UserGoldBean userGoldBean;
    /**
     * Unrounded total after coins; sent as order_price and cost_credit, and compared with the
     * balance in pay.
     */
    private double currentPrice;
    private String payType;
    /**
     * currentPrice rounded to two places; shown in tv_price and in the balance confirmation
     * dialog.
     */
    double planPrice;
    final IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Static so payWxDone can read it; filled from the order response in pay's callback.
     */
    private static String jumpUrl;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtil.showToast(activity, "微信支付成功");
                        // Only this status finishes the screen; any other status shows the SDK
                        // memo and keeps the user on the order page.
                        loadPaySuccessData();
                    } else {
                        ToastUtil.showToast(activity, payResult.getMemo());
                    }
                    progressBar.dismiss();
                    break;
                }
                default:
                    break;
            }
        }

    };

    private ProgressDialog progressBar;
    /**
     * Finishes the current instance with RESULT_OK and the stored jumpUrl; it does nothing once
     * onDestroy has cleared self.
     */
    public static void payWxDone() {
        if (self != null && self instanceof FindPayOrderActivity) {
            Intent i = new Intent();
            i.putExtra("jumpUrl", jumpUrl);
            self.setResult(RESULT_OK, i);
            self.finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (self != null) {
            self = null;
        }
        // Clears the static URL so a later instance does not inherit a previous order's link.
        if (!TextUtils.isEmpty(jumpUrl)) {
            jumpUrl = null;
        }
    }

    @Override
    void initView(Bundle savedInstanceState) {
        // Registers this instance for payWxDone before any payment can start.
        self = this;
        setContentView(R.layout.activity_find_pay_order);
        titleBar = (TitleBar) findViewById(R.id.feedback_titleBar);
        titleBar.setActivity(activity);
        iv_subtract = (ImageView) findViewById(R.id.iv_subtract);
        iv_add = (ImageView) findViewById(R.id.iv_add);
        ivCommodity = (SimpleDraweeView) findViewById(R.id.iv_logo);
        etCount = (EditText) findViewById(R.id.et_count);
        tv_number = (TextView) findViewById(R.id.tv_number);
        tvCommodityTitle = (TextView) findViewById(R.id.tv_title);
        tvCommoditySubhead = (TextView) findViewById(R.id.tv_subhead);
        tvCommodityPrice = (TextView) findViewById(R.id.tv_commodity_price);
        et_name = (EditText) findViewById(R.id.et_name);
        et_phone = (EditText) findViewById(R.id.et_phone);
        etLeave = (EditText) findViewById(R.id.et_leave);
        llt_hotel_hint = (LinearLayout) findViewById(R.id.llt_hotel_hint);
        tv_hotel_hint = (TextView) findViewById(R.id.tv_hotel_hint);
        tv_selector_title = (TextView) findViewById(R.id.tv_selector_title);
        tv_selector_count = (EditText) findViewById(R.id.tv_selector_count);
        iv_selector_add = (ImageView) findViewById(R.id.iv_selector_add);
        iv_selector_subtract = (ImageView) findViewById(R.id.iv_selector_subtract);
        weixinCb = (CheckBox) findViewById(R.id.applyPay_weixinCb);
        zhifubaoCb = (CheckBox) findViewById(R.id.applyPay_zhifubaoCb);
        yinlianCb = (CheckBox) findViewById(R.id.applyPay_yinlianCb);
        yueCb = (CheckBox) findViewById(R.id.applyPay_yueCb);
        tv_price = (TextView) findViewById(R.id.tv_price);
        tv_privilege = (TextView) findViewById(R.id.tv_privilege);
        applyPay_surePayTv = (TextView) findViewById(R.id.applyPay_surePayTv);
        tv_hotel_date = (TextView) findViewById(R.id.tv_hotel_date);

    }

    @Override
    void setLinstener() {
        iv_subtract.setOnClickListener(this);
        iv_add.setOnClickListener(this);
        iv_selector_add.setOnClickListener(this);
        iv_selector_subtract.setOnClickListener(this);
        applyPay_surePayTv.setOnClickListener(this);
        weixinCb.setOnCheckedChangeListener(this);
        zhifubaoCb.setOnCheckedChangeListener(this);
        yinlianCb.setOnCheckedChangeListener(this);
        yueCb.setOnCheckedChangeListener(this);
    }


    @Override
    void initData() {
        type = getIntent().getIntExtra("type", 0);
        goods_id = getIntent().getStringExtra("goods_id");
        sellerid = getIntent().getStringExtra("sellerid");
        cateid = getIntent().getStringExtra("cateid");
        find_type = getIntent().getStringExtra("find_type");
        startDate = getIntent().getStringExtra("startDate");
        endDate = getIntent().getStringExtra("endDate");
        // Both branches hide the hotel hint; setData shows it again only when the goods industry
        // is hotel.
        if (TextUtils.equals(find_type, "goods")) {
            llt_hotel_hint.setVisibility(View.GONE);
            tv_number.setText("数量");
            titleBar.setTitleText("商品支付");
        } else {
            llt_hotel_hint.setVisibility(View.GONE);
            tv_number.setText("房间数");
            titleBar.setTitleText("酒店支付");
            if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)) {
                // Count of nights between the two parsed dates; it is later used as a price
                // multiplier.
                hotelTimeCount = DateUtil.getBetweenDayNumber(DateUtil.parseDate(startDate), DateUtil.parseDate(endDate));
                tv_hotel_date.setText(startDate + " 入住 ——" + endDate + " 离店 共" + hotelTimeCount + "晚");
                tv_hotel_date.setVisibility(View.VISIBLE);
            }
        }
        tv_privilege.setText("");
        // The two requests complete independently, and each callback ends by recomputing the
        // price, so whichever returns second sees both sets of data.
        getCommodityData();
        getGoldData();
    }

    private void getCommodityData() {
        Map<String, String> mapRegister = new HashMap<>();
        mapRegister.put("service", "Find_Order.buy");
        mapRegister.put("goods_id", goods_id);
        mapRegister.put("member_id", LoginUtils.getMember_id(activity));
        mapRegister.put("token", LoginUtils.getToken(activity));

        CommonRequest.getJsonStringDatasDatas(activity, true, mapRegister, new CommonRequest.JsonStringCallBack() {
            Gson gson;

            @Override
            public void doSomeThing(String jsonString) {
                if (gson == null) {
                    gson = new Gson();
                }
                // The response is wrapped as the value of a data key so it matches
                // FindOrderDetailsBean's getData structure.
                bean = gson.fromJson("{data:" + jsonString + "}", FindOrderDetailsBean.class);
                setData();
            }
        });
    }

    private void getGoldData() {
        Map<String, String> mapRegister = new HashMap<>();
        mapRegister.put("service", "Client_Wallet.getBalance");
        mapRegister.put("token", LoginUtils.getToken(activity));
        mapRegister.put("member_id", LoginUtils.getMember_id(activity));
        CommonRequest.getJsonStringDatasDatas(activity, true, mapRegister, new CommonRequest.JsonStringCallBack() {
            Gson gson;

            @Override
            public void doSomeThing(String jsonString) {
                if (gson == null) {
                    gson = new Gson();
                }
                userGoldBean = gson.fromJson(jsonString, UserGoldBean.class);
                setGoldData();
            }
        });
    }

    private void setGoldData() {
        try {
            if (userGoldBean == null || TextUtils.isEmpty(userGoldBean.getMember_coin())) {
                tv_selector_title.setText("使用金币抵扣，请输入抵扣金币（总额：" + dCoin + "）");
            } else {
                // A non-numeric or empty coin string leaves dCoin at its earlier value, 0 on first
                // load.
                if (TextUtils.isDigitsOnly(userGoldBean.getMember_coin())) {
                    dCoin = Integer.parseInt(userGoldBean.getMember_coin());
                    tv_selector_title.setText("使用金币抵扣，请输入抵扣金币（总额：" + dCoin + "）");
                } else {
                    tv_selector_title.setText("使用金币抵扣，请输入抵扣金币（总额：" + dCoin + "）");
                }
            }
            // updateCoin ends in updatePrice, which replaces the title text just set with the
            // remaining and usable coin line.
            updateCoin();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setData() {   //获取到数据  根据数据内容来UI
        if (bean != null) {
            tvCommodityTitle.setText(bean.getData().getGoods_info().getGoodname());
            tvCommodityPrice.setText("¥" + bean.getData().getGoods_info().getGoodmoney());
            tvCommoditySubhead.setText(bean.getData().getGoods_info().getGoods_option());
            if (bean.getData().getGoods_info().getGoodsimg() != null && bean.getData().getGoods_info().getGoodsimg().size() > 0) {
                ivCommodity.setImageURI(Uri.parse((String) bean.getData().getGoods_info().getGoodsimg().get(0)));
            }
            if (!TextUtils.isEmpty(bean.getData().getGoods_info().getGoodmoney())) {
                // Empty goodmoney leaves dPrice at 0, which makes the total 0.
                dPrice = Double.parseDouble(bean.getData().getGoods_info().getGoodmoney());
            }
            if (!TextUtils.isEmpty(bean.getData().getGoods_info().user_coins)) {
                tUseCoin = Integer.parseInt(bean.getData().getGoods_info().user_coins);
            }
            // The trimmed string is only used for the digit check; parseInt receives the untrimmed
            // value.
            if (TextUtils.isDigitsOnly(bean.getData().getGoods_info().getGoodstotal().trim())) {
                total = Integer.parseInt(bean.getData().getGoods_info().getGoodstotal());
            }
            // Shows the hotel warning even though initData hid the hint row for every order type.
            if (TextUtils.equals("hotel", bean.getData().getGoods_info().getGoods_industry())) {
                tv_hotel_hint.setText(bean.getData().getHotel_warning());
                llt_hotel_hint.setVisibility(View.VISIBLE);
            }
            et_name.setText(LoginUtils.getMember_nickname(activity));
            et_phone.setText(LoginUtils.getMember_phone(activity));
            updatePrice();
        }
    }

    private void updatePrice() {
        // Example: price 100, two rooms and three nights give 600; choosing 50 coins takes off
        // 5.0, giving 595.0, which shows as 595.0 after rounding.
        currentPrice = dPrice * count;
        if (!TextUtils.equals(find_type, "goods") && hotelTimeCount > 0) {
            currentPrice = currentPrice * hotelTimeCount;
        }
        if (coinCount > 0) {
            currentPrice = currentPrice - coinCount * 0.1;
        }
        // A coin offset larger than the total is clamped here, so currentPrice is never negative
        // after this method.
        if (currentPrice <= 0) {
            currentPrice = 0;
        }
        // Rounds half up to two decimals; for example 10 minus 3 coins gives 9.7, shown as 9.7.
        BigDecimal bigDecimal = new BigDecimal(currentPrice);
        planPrice = 0;
        planPrice = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        tv_price.setText("¥" + planPrice);
        // Remaining coins are the balance minus the chosen coins, e.g. 120 minus 50 shows 70.
        tv_selector_title.setText("剩余：" + (dCoin - coinCount) + "金币，可抵扣：" + tUseCoin + "金币");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_subtract:
                if (!"".equals(etCount.getText().toString())) {
                    count = Integer.parseInt(etCount.getText().toString().trim());
                    // Quantity never drops below 1 through this button.
                    if (count != 1) {
                        --count;
                        etCount.setText("" + count);
                        updatePrice();
                    }
                }
                break;
            case R.id.iv_add:
                if (!"".equals(etCount.getText().toString())) {
                    count = Integer.parseInt(etCount.getText().toString().trim());
                    // Stops at stock; the field keeps the typed value if it is already past total.
                    if (count != total) {
                        ++count;
                        etCount.setText("" + count);
                        updatePrice();
                    }
                }
                break;
            case R.id.iv_selector_subtract:
                if (!"".equals(tv_selector_count.getText().toString())) {
                    coinCount = Integer.parseInt(tv_selector_count.getText().toString().trim());
                    // Coins never go below 0 through this button.
                    if (coinCount != 0) {
                        --coinCount;
                        updateCoin();
                    }
                }
                break;
            case R.id.iv_selector_add:
                if (!"".equals(tv_selector_count.getText().toString())) {
                    coinCount = Integer.parseInt(tv_selector_count.getText().toString().trim());
                    // Coins may rise only while the user still has coins left, the item limit
                    // tUseCoin is not reached and there is a nonzero total to offset.
                    if (dCoin != coinCount) {
                        if (coinCount < tUseCoin && currentPrice != 0) {
                            ++coinCount;
                        } else {
                            ToastUtil.showToast(activity, "使用金币抵扣已上限!");
                            break;
                        }
                        updateCoin();
                    }
                }
                break;
            case R.id.applyPay_surePayTv:
                // updatePrice clamps the total at 0, so a zero total passes this check.
                if (currentPrice < 0) {
                    return;
                }
                // Balance payment asks for confirmation first and shows the rounded planPrice; the
                // other methods call pay directly.
                if (yueCb.isChecked()) {
                    new AlertDialog.Builder(activity).setTitle("提示").setMessage("确认支付 " + planPrice + "元")
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            pay();
                        }
                    }).create().show();
                } else {
                    pay();
                }
                break;
        }
    }

    private void updateCoin() {
        tv_selector_count.setText("" + coinCount);
        updatePrice();
    }

    /**
     * 支付
     */
    private void pay() {
        // The first checked box decides payType; the bank-card box and no selection both fall
        // through to the return without a request.
        if (weixinCb.isChecked()) {
            payType = "weixin";
        } else if (zhifubaoCb.isChecked()) {
            payType = "alipay";
        } else if (yueCb.isChecked()) {
            payType = "creditpay";
            // The balance check compares the unrounded total with the wallet balance from
            // getGoldData.
            if (currentPrice > Double.parseDouble(userGoldBean.getMember_balance())) {
                ToastUtil.showToast(activity, "您的余额不足");
                return;
            }
        } else {
            // 银联或未选择：没有可用的付款方式，不下单
            return;
        }
        // Modal, non-cancelable dialog; it is dismissed by the response callback, the error
        // callback or the Alipay handler.
        progressBar = ProgressDialog.show(activity, "", "", false, false);

        Map<String, String> mapRegister = new HashMap<>();
        mapRegister.put("service", "Find_Order.orderBuy");
        mapRegister.put("token", LoginUtils.getToken(activity));
        mapRegister.put("member_id", LoginUtils.getMember_id(activity));
        mapRegister.put("goods_id", goods_id);        //商品ID
        mapRegister.put("goods_num", "" + count);        //商品数量
        mapRegister.put("buyer_name", et_name.getText().toString().trim());//姓名
        mapRegister.put("buyer_phone", et_phone.getText().toString().trim());//电话

        mapRegister.put("remark", etLeave.getText().toString().trim()       );//备注
        mapRegister.put("cost_coin", "" + coinCount);    //抵扣金币
        mapRegister.put("pay_type", payType);         //付款方式
        mapRegister.put("coupon_id", "0");            //代金券id

        // These later puts replace the trimmed buyer_phone, buyer_name and remark entries above,
        // so the request carries the untrimmed text.
        mapRegister.put("buyer_phone", "" + et_phone.getText().toString());         //电话
        // The unrounded currentPrice is sent, not the displayed planPrice.
        mapRegister.put("order_price", "" + currentPrice);         //优惠后商品总价
        mapRegister.put("buyer_name", "" + et_name.getText().toString());        //姓名
        mapRegister.put("remark", "" + etLeave.getText().toString());         //留言
        if (yueCb.isChecked()) {
            // For balance payment, the whole total is sent as the balance amount.
            mapRegister.put("cost_credit", "" + currentPrice);         //使用余额金额
        }
        // 日志中不输出 token
        Map<String, String> logMap = new HashMap<>(mapRegister);
        logMap.remove("token");
        LogUtil.t("mapRegister=" + logMap);

        CommonRequest.getJsonStringDatasDatas(activity, true, mapRegister, new CommonRequest.JsonStringWholeCallBack() {
            @Override
            public void doSomeThing(String jsonString) {
                try {
                    JSONObject info = new JSONObject(jsonString);
                    // When URL is absent, jumpUrl becomes just the client_type suffix, so it is
                    // not empty after this point.
                    jumpUrl = info.has("URL") ? info.getString("URL") : "";
                    jumpUrl = jumpUrl + "&client_type=user";
                    // The branch follows the checkbox state when the response arrives, not the
                    // payType stored earlier.
                    if (zhifubaoCb.isChecked()) {
                        String info0 = info.has("pay_info") ? info.getString("pay_info") : "";
                        LogUtil.t("info:" + info0);
                        zhifubaoPay(info0);
                    } else if (weixinCb.isChecked()) {
                        String info0 = info.has("weixin_info") ? info.getString("weixin_info") : "";
                        LogUtil.t("weixin_info:" + info0);
                        // A missing weixin_info gives an empty string for Gson to parse.
                        WechatPay weixin = GsonUtils.getGsonInstance().fromJson(info0, WechatPay.class);
                        payWechat(weixin);
                    } else {
                        // getString throws when pay_state is missing; the catch below only logs,
                        // and the dialog is still closed by finally.
                        if (TextUtils.equals(info.getString("pay_state"), "success")) {
                            ToastUtil.showToast(activity, "余额支付成功");
                            loadPaySuccessData();
                        } else {
                            ToastUtil.showToast(activity, "余额支付失败");
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } finally {
                    // Runs on every response path, including Alipay, whose handler dismisses the
                    // same dialog again later.
                    if (progressBar != null) {
                        progressBar.dismiss();
                    }
                }
            }


            @Override
            public void doError(String error) {
                // The error text from CommonRequest is shown as is, and the user stays on the page
                // to retry.
                ToastUtil.showToast(activity, error);
                progressBar.dismiss();
            }
        });
    }

    /**
     * 支付宝支付
     */
    private void zhifubaoPay(final String orderInfo) {

        // payV2 does not return until the Alipay flow ends, so it runs on a new thread and the
        // result goes back through the handler.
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
        // 在子线程中发起支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 微信支付
     */
    private void payWechat(WechatPay pay) {
        PayReq req = new PayReq();
        // Copies the server's signed WeChat parameters into the request field by field.
        req.appId = pay.AppID;
        req.partnerId = pay.PartnerId;
        req.prepayId = pay.PrepayId;
        req.packageValue = pay.PackageValue;
        req.nonceStr = pay.NonceStr;
        req.timeStamp = pay.TimeStamp;
        req.sign = pay.Sign;

        // Registers the server-supplied app id before sending; this method does not wait for the
        // WeChat result, and payWxDone is the static path that closes the screen.
        msgApi.registerApp(pay.AppID);
        msgApi.sendReq(req);
    }

    private void loadPaySuccessData() {
        // Returns jumpUrl to the caller only when it is set; both paths finish the activity.
        if (!TextUtils.isEmpty(jumpUrl)) {
            Intent i = new Intent();
            i.putExtra("jumpUrl", jumpUrl);
            setResult(RESULT_OK, i);
            activity.finish();
        } else {
            activity.finish();
        }

    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Clears all four boxes, then sets only the box that fired to its new state.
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
