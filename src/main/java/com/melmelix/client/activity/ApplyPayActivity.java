/*
 * Shows an order's price and collects payment by Alipay, WeChat or account balance for three order
 * kinds, picked by the "type" intent extra: 0 is a group activity signup, 1 is a route order and 2
 * is a ready-made Alipay payload from a message. initData loads the order (getApplyInfo or
 * getRouteInfoByOrderId) and setDatas renders the total; the pay button sets payType and calls
 * pay(), which goes to applyActivity then createActivityOrder, to createRouteOrder, or straight to
 * Alipay. Alipay results come back through handler, balance success through sendBalance, and
 * WeChat through the static payWxDone. The static fields type, pay_sn and self carry state to
 * those callbacks and are cleared in onDestroy.
 */
package com.melmelix.client.activity;

import alipay.sdk.pay.demo.PayResult;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.melmelix.client.Common.CommonRequest;
import com.melmelix.client.R;
import com.melmelix.client.bean.XianLuEvaluateDetailBean;
import com.melmelix.client.bean.WechatPay;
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

/*
 * 报名支付界面
 *
 * 1.实现云团活动报名获取费用并进行支付(微信支付、支付宝、余额)功能
 * 2.实现活动宝线路支付功能
 * */
public class ApplyPayActivity extends NoTitleBaseActivity implements CompoundButton.OnCheckedChangeListener {

    private TextView titleTv, headTv, priceTv, timeTv, totalPriceTv, surePayTv, tv_pay_hint;
    private ImageView subIv, addIv, ivRule;
    private TextView personCountTv;
    private CheckBox weixinCb;
    private CheckBox zhifubaoCb; //单选（只能选中一个）
    private CheckBox yinlianCb;
    private CheckBox yueCb;

    private LinearLayout lltPay; //支付布局
    private LinearLayout llt_order_info; //订单信息
    private LinearLayout llt_pay_order_head; //支付订单头部


    /**
     * Filled by getApplyInfo and read only by the type 0 branch of setDatas; it stays null until
     * that response parses, and setDatas draws nothing for type 0 while it is null.
     */
    private XianLuEvaluateDetailBean routeDetailBean;
    private PopupWindow popupWindow;
    private String torder_id = "";  //订单id 活动宝
    private String tactivity_id = "";  //活动id 云团活动
    private String title = "";  //标题
    private String price = "";  //价格
    private String time = "";  //开始时间
    /**
     * Starts at 1 and is changed by the minus and plus buttons; it multiplies the unit price into
     * dPrice and is sent as "people" when signing up.
     */
    private int count = 1;  //数量
    /**
     * setDatas sets this to the seats still free (max minus signed up), and the plus button stops
     * when count reaches it.
     */
    private int maxPeople = 0;  //最大人数
    private int signUpPeople = 0;  //已报名人数
    //合计价格
    private double dPrice = 0.00d;
    //订单类型 0-云团活动，1-活动宝，2-消息跳转
    private static int type;
    // pay_sn
    private static String pay_sn = "";
    private View rltYue;  //余额支付可见
    /**
     * Set in onClick just before pay() and sent as pay_type; the response handlers branch on which
     * box is checked, not on this string.
     */
    private String payType;  //支付类型 creditpay:余额支付 alipay:支付宝支付 weixin:微信支付
    private TextView tv_applyPay_personCountTv_hint; // 数量：;  门票：
    /**
     * For type 2 this string goes unchanged to the Alipay SDK as the order info.
     */
    private String pay_info;  // 安卓端从 message 跳转过来的 支付链接

    /**
     * The what value of the Message that the Alipay thread posts to handler.
     */
    private static final int SDK_PAY_FLAG = 1; //1是支付宝回调

    // 微信回调用到
    private static Activity self;

    /**
     * Created when the field is initialised, with this screen as context; payWechat registers the
     * app id from the server before each request.
     */
    final IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);

    /**
     * Built on the main thread when the screen is constructed, so handleMessage runs on the UI
     * thread even though the Alipay result is produced on a background thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(){
        @SuppressWarnings("unchecked")
        public void handleMessage(Message msg){
            switch (msg.what){
                case SDK_PAY_FLAG: // 1是支付宝回调
                    // msg.obj is the Map returned by PayTask.payV2 in zhifubaoPay.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步返回需要验签且结果不稳定<br/>
                     */
                    payResult.getResult(); // 同步返回需要验证的信息
                    // Any status other than "9000" shows the SDK memo as a toast and keeps the
                    // screen open, so the user can try again.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为"9000"则代表支付成功，具体状态码代表含义可参考接口文档
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Route orders open the success screen and stay open; onActivityResult
                        // closes this screen when that screen returns RESULT_OK or 100 under
                        // request code 1.
                        if (type == 1) { // 活动宝，成功之后跳到报名成功界面
                            Intent intent = new Intent();
                            intent.setClass(activity, ApplyPaySuccessActivity.class);
                            intent.putExtra("pay_sn", pay_sn);
                            intent.putExtra("type", 1);
                            startActivityForResult(intent, 1);
                        } else if (type == 2) {
                            // Message payments show no success screen; they report RESULT_OK to
                            // whatever opened this screen and close.
                            setResult(RESULT_OK);
                            activity.finish();
                        } else { // 非活动宝
                            // Group activity orders open the success screen and close this one
                            // right away.
                            Intent intent = new Intent();
                            intent.setClass(activity, ApplyPaySuccessActivity.class);
                            intent.putExtra("pay_sn", pay_sn);
                            startActivityForResult(intent, 1);
                            activity.finish();
                        }
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        ToastUtil.showToast(activity, payResult.getMemo());
                    }
                    break;
            }
        }
    };


    // 微信回调
    public static void payWxDone() {
        // 对象和类名判断
        if (self != null && self instanceof ApplyPayActivity) {
            // Static so it can be called without a reference to the screen; it acts through self,
            // which is set in initView and cleared in onDestroy, so it does nothing when no
            // instance is live. It reads the static type and pay_sn, so they must still hold the
            // current order's values.
            Intent intent = new Intent();
            intent.setClass(self, ApplyPaySuccessActivity.class);
            intent.putExtra("pay_sn", pay_sn);
            if (type == 1) {
                intent.putExtra("type", 1);
            }
            self.startActivityForResult(intent, 1);
            self.finish();
        }
    }

    @Override
    protected void onDestroy() {
        // The statics are shared by all instances, so destroying any instance clears self, type
        // and pay_sn for whichever instance is current; afterwards payWxDone does nothing and type
        // reads 0.
        super.onDestroy();
        if (self != null) {
            self = null;
        }
        if (type != 0) {
            type = 0;
        }
        if (!TextUtils.isEmpty(pay_sn)) {
            pay_sn = null;
        }
    }

    @Override
    void initView(Bundle savedInstanceState) {
        // Set first so payWxDone can reach this instance for as long as it is alive.
        self = this;
        setContentView(R.layout.activity_applypay);
        ((TitleBar) findViewById(R.id.applyPay_titleBar)).setActivity(activity);  //标题
        titleTv = findViewById(R.id.applyPay_titleTv);
        headTv = findViewById(R.id.applyPay_headTv);
        priceTv = findViewById(R.id.applyPay_priceTv);
        timeTv = findViewById(R.id.applyPay_timeTv);
        subIv = findViewById(R.id.applyPay_subIv);
        personCountTv = findViewById(R.id.applyPay_personCountTv);
        addIv = findViewById(R.id.applyPay_addIv);
        totalPriceTv = findViewById(R.id.applyPay_totalPriceTv);
        surePayTv = findViewById(R.id.applyPay_surePayTv);
        tv_pay_hint = findViewById(R.id.tv_pay_hint);  // 说明文字提示
        lltPay = findViewById(R.id.llt_pay);
        llt_order_info = findViewById(R.id.llt_order_info); //订单信息
        llt_pay_order_head = findViewById(R.id.llt_pay_order_head); //支付订单头部
        ivRule = findViewById(R.id.iv_rule);

        weixinCb = findViewById(R.id.applyPay_weixinCb);
        zhifubaoCb = findViewById(R.id.applyPay_zhifubaoCb);
        yinlianCb = findViewById(R.id.applyPay_yinlianCb);
        yueCb = findViewById(R.id.applyPay_yueCb);
        rltYue = findViewById(R.id.rlt_yue);

        tv_applyPay_personCountTv_hint = this.<TextView>findViewById(R.id.tv_applyPay_personCountTv_hint);
    }

    @Override
    void setLinstener() {
        // This screen is the click listener for all four views; onClick tells them apart by view
        // id.
        surePayTv.setOnClickListener(this);
        subIv.setOnClickListener(this);
        addIv.setOnClickListener(this);
        ivRule.setOnClickListener(this);

        // All four payment boxes share one listener, which keeps at most one of them checked.
        weixinCb.setOnCheckedChangeListener(this);
        zhifubaoCb.setOnCheckedChangeListener(this);
        yinlianCb.setOnCheckedChangeListener(this);
        yueCb.setOnCheckedChangeListener(this);
    }

    // 支付方式单选
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // 都置空
        weixinCb.setChecked(false);
        // Every box is cleared, then the box that fired gets back its new state. Boxes that change
        // here fire this listener again in a nested call, but the end state is the same: the
        // clicked box holds isChecked and the rest are unchecked. Unchecking the checked box
        // leaves none checked, and then the pay button does nothing.
        zhifubaoCb.setChecked(false);
        yinlianCb.setChecked(false);
        yueCb.setChecked(false);

        // 逐个赋值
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

    @Override
    void initData() {
        // Kept in a static field so the handler, sendBalance and payWxDone read the same value; it
        // is 0 when the extra is missing.
        type = getIntent().getIntExtra("type", 0); //订单类型 0-云团活动，1-活动宝，2-消息跳转
        // Only one of these two ids is used, depending on type: torder_id for type 1 and
        // tactivity_id for type 0.
        torder_id = getIntent().getStringExtra("torder_id"); //活动宝id
        tactivity_id = getIntent().getStringExtra("tactivity_id"); //云团活动id
        if (type == 1) { // 活动宝
            // Route orders show the balance option and fetch price, title and pay_sn from the
            // order id before anything is rendered.
            tv_pay_hint.setVisibility(View.INVISIBLE);
            rltYue.setVisibility(View.VISIBLE);
            getRouteInfoByOrderId();
        } else if (type == 2) {  // 从 消息跳转过来的
            // Message payments hide the order header and details and show no price; the only input
            // is pay_info, which pay() sends to Alipay whatever box is checked.
            llt_pay_order_head.setVisibility(View.GONE);
            llt_order_info.setVisibility(View.GONE);
            ivRule.setVisibility(View.INVISIBLE);
            pay_info = getIntent().getStringExtra("pay_info");
        } else {
            // Group activity orders show the balance option and the hint text, then load the
            // activity details.
            rltYue.setVisibility(View.VISIBLE);
            tv_pay_hint.setVisibility(View.VISIBLE);
            getApplyInfo();
        }
    }

    // 云团活动时展示用到数据
    private void getApplyInfo() {
        // 请求
        Map<String, String> mapRegister = new HashMap<>();
        // The response is parsed whole into routeDetailBean and rendered by setDatas.
        mapRegister.put("service", "Client_Xianluinfo.xianluinfo");
        mapRegister.put("tactivity_id", tactivity_id);
        CommonRequest.getJsonStringDatasDatas(activity, true, mapRegister, new CommonRequest.JsonStringWholeCallBack() {
            Gson gson;

            @Override
            public void doSomeThing(String jsonString) {
                try {
                    // 最终数据结果
                    LogUtil.t("onJsConfirm" + jsonString);
                    // Created once per callback object and reused on later responses.
                    if (gson == null) {
                        gson = new Gson();
                    }
                    // A parse failure is only printed, which leaves routeDetailBean as it was and
                    // the screen unfilled.
                    routeDetailBean = gson.fromJson(jsonString, XianLuEvaluateDetailBean.class);
                    setDatas();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void doError(String error) {
                // The server error text is not shown; a fixed network message is shown instead.
                ToastUtil.showToast(activity, "加载数据失败！，请检查网络是否通畅!");
            }
        });
    }

    // 云团活动 发起支付
    private void createActivityOrder() {
        // 打印
        LogUtil.t("jsonObject：" + pay_sn);
        // 请求
        Map<String, String> mapRegister = new HashMap<>();
        // Uses the pay_sn that applyActivity stored just before, and the payType chosen in
        // onClick.
        mapRegister.put("service", "Client_Activity.activityPay");
        mapRegister.put("pay_sn", pay_sn);
        mapRegister.put("pay_type", payType);
        CommonRequest.getJsonStringDatasDatas(activity, true, mapRegister, new CommonRequest.JsonStringWholeCallBack() {
            @Override
            public void doSomeThing(String jsonString) {

                try {
                    // 拼
                    JSONObject info = new JSONObject(jsonString);
                    String in;
                    // A missing pay_info gives "", which is still handed to Alipay when that box
                    // is checked.
                    if (info.has("pay_info")) {
                        in = info.getString("pay_info");
                    }else in = "";
                    LogUtil.t("info:" + in);

                    // 分别处理，支付宝、余额、微信
                    if (zhifubaoCb.isChecked()) { // 支付宝支付
                        // The payment method is read from the checkboxes when the response
                        // arrives, so changing the selection while the request runs changes which
                        // branch runs.
                        zhifubaoPay(in);
                    } else if (yueCb.isChecked()) { // 余额支付
                        // 拼
                        JSONObject jsonObject = new JSONObject(jsonString);
                        // The balance result sits in the nested creditpay_info object; if it or
                        // its keys are missing, payState is "", which is not "success", so the
                        // toast shows payTips, possibly empty.
                        JSONObject object;
                        if (jsonObject.has("creditpay_info")) {
                            object = jsonObject.getJSONObject("creditpay_info");
                        }
                        else object = null;
                        String payState;
                        if (object != null && object.has("pay_state")) {
                            payState = object.getString("pay_state");
                        }
                        else payState = "";
                        String payTips;
                        if (object != null && object.has("pay_tips")) {
                            payTips = object.getString("pay_tips");
                        }
                        else payTips = "";
                        // 分别处理
                        if (!TextUtils.equals("success", payState)) {
                            ToastUtil.showToast(activity, payTips);
                        } else {
                            ToastUtil.showToast(activity, "余额支付成功");
                            // Balance payments need no SDK step, so success goes straight to the
                            // success screen.
                            sendBalance(); // 余额支付之后直接跳转成功界面
                        }
                    } else if (weixinCb.isChecked()) { // 微信支付
                        // 赋值
                        String string;
                        // weixin_info is a JSON string holding the WeChat request fields, parsed
                        // into WechatPay by Gson.
                        if (info.has("weixin_info")) {
                            string = info.getString("weixin_info");
                        }
                        else string = "";
                        LogUtil.t("weixin_info:" + string);
                        // 微信支付参数
                        WechatPay wechatPay = GsonUtils.getGsonInstance().fromJson(string, WechatPay.class);
                        // 操作
                        payWechat(wechatPay);
                    }
                } catch (JSONException e) {
                    // Only JSON errors are caught; they are printed, and no message is shown.
                    e.printStackTrace();
                }
            }

            @Override
            public void doError(String error) {
                ToastUtil.showToast(activity, error);
            }
        });

    }

    // 云团活动报名
    private void applyActivity() {
        // 请求
        Map<String, String> mapRegister = new HashMap<>();
        // Signs up count people; the response's pay_sn goes into the static field that
        // createActivityOrder, payWxDone and sendBalance read.
        mapRegister.put("service", "Client_Activity.apply");
        mapRegister.put("id", tactivity_id);
        mapRegister.put("people", "" + count);
        CommonRequest.getJsonObjectDatas(activity, true, mapRegister, new CommonRequest.JsonObjectCallBack() {
            @Override
            public void doSomeThing(JSONObject jsonObject) {
                try {
                    // 拼
                    pay_sn = jsonObject.has("pay_sn") ? jsonObject.getString("pay_sn") : "";

                    // 需要付费时发起支付，否则直接报名成功
                    if (dPrice > 0) {
                        // A positive total needs payment. Zero or a negative total, where the
                        // participant receives money, ends with a success dialog that closes the
                        // screen.
                        createActivityOrder();
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setTitle("报名成功！");
                        builder.setNegativeButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                activity.finish();
                            }
                        });
                        builder.create().show();
                    }
                } catch (Exception e) {
                    // Any failure here, including a bad pay_sn read, shows a generic server error
                    // toast.
                    e.printStackTrace();
                    ToastUtil.showToast(activity, "服务器错误，请稍后再试");
                }

            }
        });
    }

    /**
     *  设置数据源
     */
    private void setDatas() {
        //type==1活动宝的 type==0云团的
        // 活动宝
        if (type == 1) {
            // Route orders hide the plus and minus buttons, so count stays 1 and the total equals
            // the unit price.
            addIv.setVisibility(View.INVISIBLE); // 加号隐藏
            subIv.setVisibility(View.INVISIBLE); // 减号隐藏
            headTv.setText("请您确认并支付服务费");
            lltPay.setVisibility(View.VISIBLE);
            surePayTv.setText("确认支付");

            tv_applyPay_personCountTv_hint.setText("数量：");
            // 赋值
            titleTv.setText(title);
            // The price text is shown raw, suffix included, while the total below is computed from
            // the trimmed number.
            priceTv.setText("价格：" + price);
            timeTv.setText("计划开始时间：" + time);

            // 合计费用
            String sPrice = price;
            // Text that ends in a non-digit has its last character cut off as a unit suffix,
            // e.g. "19.00元" becomes "19.00". "19.05" with no suffix is kept as it is. An empty
            // price stays "" and parseDouble throws.
            if (!TextUtils.isEmpty(price) && !Character.isDigit(price.charAt(price.length() - 1))) {
                sPrice = price.substring(0, price.length()-1);
            }
            // Example: price "19.00元" with count 1 trims to "19.00" and gives dPrice 19.0.
            dPrice = Double.parseDouble(sPrice) * count;
            // new BigDecimal(double) keeps the exact binary value, and setScale(2, HALF_UP) rounds
            // it for display. doubleValue drops trailing zeros, so 19.0 shows as "19.0", not
            // "19.00".
            BigDecimal bigDecimal = new BigDecimal(dPrice);
            totalPriceTv.setText("合计费用：支付 " + bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());

        } else { // 云团
            // With no data loaded yet, or after a parse failure, this branch leaves the views as
            // they are.
            if (routeDetailBean != null) {
                ivRule.setVisibility(View.GONE);
                // getTactivity_price -> 19.00*1
                dPrice = Double.parseDouble(routeDetailBean.getGetactivity().getTactivity_price()) * count;
                // 合计价格, 初始化最大人数和已报名人数
                if (!TextUtils.isEmpty(routeDetailBean.getGetactivity().getTactivity_max_people())
                        && !TextUtils.isEmpty(routeDetailBean.getGetactivity().getTactivity_signup_num())) {
                    // Example: max 20 and 5 signed up gives maxPeople 15, so the plus button can
                    // raise count up to 15. If either field is empty, maxPeople keeps its earlier
                    // value, 0 at first.
                    maxPeople = Integer.parseInt(routeDetailBean.getGetactivity().getTactivity_max_people());
                    signUpPeople = Integer.parseInt(routeDetailBean.getGetactivity().getTactivity_signup_num());
                    maxPeople -= signUpPeople;
                }

                // 赋值
                titleTv.setText("活动标题：" + routeDetailBean.getGetactivity().getTactivity_title());
                // 时间
                timeTv.setText("计划开始时间：" + routeDetailBean.getGetactivity().getTactivity_start_time() );
                // Guards the count used by later calls; dPrice above has already been computed
                // with the current count.
                if (count<=0) {
                    count = 1;
                }
                BigDecimal bigDecimal = new BigDecimal(dPrice);
                // The sign of the total picks the layout: positive asks for payment, zero is a
                // free signup, negative means the participant is paid.
                if (dPrice > 0) {
                    headTv.setText("请您确认并支付服务费");
                    lltPay.setVisibility(View.VISIBLE);
                    surePayTv.setText("确认支付");
                    priceTv.setText("价格：" + routeDetailBean.getGetactivity().getTactivity_price() + " 元");
                    totalPriceTv.setText("合计费用：支付 " + bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + " 元");
                } else if (dPrice == 0) {
                    headTv.setText("请您确认报名");
                    lltPay.setVisibility(View.GONE);
                    surePayTv.setText("确认报名");
                    priceTv.setText("价格：" + 0 + " 元");
                    totalPriceTv.setText("合计费用：免费");
                } else {
                    // Example: tactivity_price "-10.00" with count 2 gives dPrice -20.0, shown as
                    // "获得 20.0 元"; the payment options are hidden.
                    headTv.setText("请您确认报名");
                    lltPay.setVisibility(View.GONE);
                    surePayTv.setText("确认报名");
                    priceTv.setText("获得："+ Math.abs(Double.parseDouble(routeDetailBean.getGetactivity().getTactivity_price()))+ " 元");
                    totalPriceTv.setText("合计费用：获得 " + Math.abs(bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue()) + " 元");
                }
            }
        }
    }

    // 活动宝订单支付信息
    private void getRouteInfoByOrderId() {
        // This request also carries the logged-in member_id and token from LoginUtils.
        Map<String, String> mapRegister = new HashMap<>();
        mapRegister.put("service", "Client_Trip.tripPayInfo");
        mapRegister.put("torder_id", torder_id);
        mapRegister.put("member_id", LoginUtils.getMember_id(activity));
        mapRegister.put("token", LoginUtils.getToken(activity));
        CommonRequest.getJsonObjectDatas(activity, true, mapRegister, new CommonRequest.JsonObjectCallBack() {
            @Override
            public void doSomeThing(JSONObject jsonObject) {
                // 最终数据结果
                LogUtil.t("jsonObject：" + jsonObject.toString());
                // 初始化
                try {
                    // The order's start point is used as the title.
                    title = jsonObject.has("torder_start_point") ? jsonObject.getString("torder_start_point") : ""; // 活动标题
                    price = jsonObject.has("totalFee") ? jsonObject.getString("totalFee") : "";
                    time = jsonObject.has("start_time") ? jsonObject.getString("start_time") : "";
                    // Stored in the static pay_sn so createRouteOrder, sendBalance and payWxDone
                    // can refer to this order.
                    pay_sn = jsonObject.has("pay_sn") ? jsonObject.getString("pay_sn") : "";
                    setDatas();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    private void createRouteOrder() {
        // Here the response body itself is the payment payload: the whole string goes to Alipay,
        // or is read for top-level pay_state and pay_tips for balance, or is parsed whole as
        // WechatPay.
        Map<String, String> mapRegister = new HashMap<>();
        mapRegister.put("service", "Client_Trip.tripPay");
        mapRegister.put("pay_sn", pay_sn);
        mapRegister.put("pay_type", payType);
        // This call uses JsonStringCallBack and overrides only doSomeThing.
        CommonRequest.getJsonStringDatasDatas(activity, true, mapRegister, new CommonRequest.JsonStringCallBack() {
            @Override
            public void doSomeThing(String jsonObject) {
                try {
                    LogUtil.t("jsonString:" + jsonObject);

                    if (zhifubaoCb.isChecked()) { // 支付宝支付
                        zhifubaoPay(jsonObject);
                    } else if (yueCb.isChecked()) { // 余额支付
                        JSONObject jsonObject1 = new JSONObject(jsonObject);
                        String payState;
                        if (jsonObject1.has("pay_state")) {
                            payState = jsonObject1.getString("pay_state");
                        }
                        else payState = "";
                        String payTips;
                        if (jsonObject1.has("pay_tips")) {
                            payTips = jsonObject1.getString("pay_tips");
                        }
                        else payTips = "";
                        if (!TextUtils.equals("success", payState)) {
                            ToastUtil.showToast(activity, payTips);
                        } else {
                            // Unlike the group activity path, balance success here goes to the
                            // success screen without a toast.
                            sendBalance(); // 余额支付之后直接跳转成功界面
                        }
                    } else if (weixinCb.isChecked()) { // 微信支付
                        LogUtil.t("weixin_info:" + jsonObject);
                        WechatPay wechatPay = GsonUtils.getGsonInstance().fromJson(jsonObject, WechatPay.class);
                        payWechat(wechatPay);
                    }
                } catch (Exception e) {
                    // Any exception, including a Gson parse failure of the WeChat payload, ends in
                    // the same busy toast.
                    e.printStackTrace();
                    ToastUtil.showToast(activity, "系统繁忙");
                }

            }
        });
    }

    /**
     * payType has already been set by onClick before this runs.
     */
    private void pay() {
        if (type == 1) {
            createRouteOrder();
        } else if (type == 2) { // 从消息过来的走这里
            // Message payments always go through Alipay with the stored pay_info, whatever box is
            // checked.
            zhifubaoPay(pay_info);
        } else {
            // Group activities must sign up first to get a pay_sn; applyActivity then starts
            // payment only when dPrice is above zero.
            applyActivity();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.applyPay_subIv:
                // count never drops below 1 through this button; each change re-renders the total
                // through setDatas.
                if (!(count == 1)) { // 如果购票数量不为1，就可以点击
                    --count;
                    personCountTv.setText(count + "");
                    setDatas();
                }
                break;
            case R.id.applyPay_addIv:
                // Stops when count equals the free seats; each change re-renders the total.
                if (!(maxPeople == count)) { // 如果当前点击的次数和剩余名额不相等，就可以点击
                    ++count;
                    personCountTv.setText(count + "");
                    setDatas();
                }
                break;
            case R.id.iv_rule:
                showPopWindow();
                break;

            // Acts only on the Alipay, balance and WeChat boxes; with none of them checked, the
            // click does nothing.
            case R.id.applyPay_surePayTv:
                if (zhifubaoCb.isChecked()) { // 支付宝
                    payType = "alipay";
                    pay();
                } else if (yueCb.isChecked()) {  // 余额
                    // Balance payment asks for confirmation first and shows the raw double, e.g.
                    // "确认支付 19.0元"; payType is set only when the user confirms.
                    new AlertDialog.Builder(activity)
                            .setTitle("提示")
                            .setMessage("确认支付 " + dPrice + "元")
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    payType = "creditpay";
                                    pay();
                                }
                            })
                            .create().show();
                } else if (weixinCb.isChecked()) { // 微信
                    payType = "weixin";
                    pay();
                }
                break;
        }

    }

    private void showPopWindow() {
        // Built on the first tap and reused afterwards.
        if (popupWindow == null) {
            View view = LayoutInflater.from(activity).inflate(R.layout.popup_rule, null);
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {

                }
            });
            popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.popup_rule_bg));
            popupWindow.setTouchable(true);
            // With a background drawable set, touches outside the popup close it.
            popupWindow.setOutsideTouchable(true);

        }
        // Drops below the rule icon, shifted 100 pixels to the left.
        popupWindow.showAsDropDown(ivRule, -100, 0);

    }

    // 只在余额支付成功之后调用，直接跳转
    private void sendBalance() {
        // Puts the same extras as payWxDone, so the success screen gets the same input whichever
        // way payment finished.
        Intent intent = new Intent();
        intent.setClass(activity, ApplyPaySuccessActivity.class);
        intent.putExtra("pay_sn", pay_sn);
        if (type == 1) {
            intent.putExtra("type", 1);
        }
        // Closes this screen right after starting the success screen.
        startActivityForResult(intent, 1);
        activity.finish();
    }

    // 微信支付
    private void payWechat(WechatPay pay) {
        // Every field is copied one to one from the server's WechatPay; the server computes the
        // signature.
        PayReq req = new PayReq();
        req.appId			= pay.AppID;
        req.partnerId		= pay.PartnerId;
        req.prepayId		= pay.PrepayId;
        req.packageValue	= pay.PackageValue;
        req.nonceStr		= pay.NonceStr;
        req.timeStamp		= pay.TimeStamp;
        req.sign			= pay.Sign;

        // The app id is registered before each request, using the id that came with the order.
        msgApi.registerApp(pay.AppID);
        // Passes the request to WeChat and returns without waiting for the payment outcome.
        msgApi.sendReq(req);
    }

    // 支付宝支付
    private void zhifubaoPay(final String orderInfo) { // orderInfo 其实就是 PayInfo
        // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread and posts
        // its result to handler on the UI thread.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(ApplyPayActivity.this.activity);
                Map<String, String> result = alipay.payV2(orderInfo, true); // 支付结果回调信息
                LogUtil.t("SDK返回：" + result.toString());
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // Delivers the result map to handleMessage under SDK_PAY_FLAG.
                handler.sendMessage(msg);  // 转发给handle
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the success screen. RESULT_OK closes this screen, and 100 is passed on
        // to whatever opened it before this screen closes.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            finish();
        } else if (requestCode == 1 && resultCode == 100) {
            setResult(100);
            finish();
        }
    }

}
