/*
 * Lets the user pay one order with Alipay, WeChat Pay, UnionPay or account balance. The user picks
 * a method with a radio button and confirms with the title-bar menu text. The integer "type" extra
 * chooses which model is read (0 trip model, 1 goods, 2 play) and which server service name each
 * payment request carries, while "torder_paysn" goes out as pay_sn in every request. initView
 * fills the header and price, then fetches the wallet balance so the balance option can compare
 * orderMoney with myWalletMoney. Alipay runs on a worker thread that reports to mHandler; UnionPay
 * fetches a transaction number in run(), reports to mmHandler (this class's handleMessage), and
 * the plugin's answer returns through onActivityResult.
 */
package com.melmelix.client.view.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.melmelix.client.MyApplication;
import com.melmelix.client.R;
import com.melmelix.client.util.ApiClient;
import com.melmelix.client.util.ApiConfig;
import com.melmelix.client.base.BaseActivity;
import com.melmelix.client.bean.GoodInfoBean;
import com.melmelix.client.bean.GuideTravelBean;
import com.melmelix.client.bean.WXPayBean;
import com.melmelix.client.databinding.PayBinding;
import com.melmelix.client.util2.AuthResult;
import com.melmelix.client.util2.JsonUtils;
import com.melmelix.client.util2.Logger;
import com.melmelix.client.util2.PayResult;
import com.melmelix.client.util2.StatusBarUtils;
import com.melmelix.client.util2.StringUtils;
import com.melmelix.client.util2.ToastUtils;
import com.melmelix.client.model.OptimalSingleMeModel;
import com.melmelix.client.view.weight.glide.GlideCircleTransform;
import com.melmelix.client.a.provider.Providers;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PayOrderActivity extends BaseActivity implements Handler.Callback, Runnable {
    public static final String LOG_TAG = "PayOrderActivity";
    /**
     * Passed unchanged as the mode argument of UPPayAssistEx.startPay in handleMessage and to
     * verify in onActivityResult.
     */
    private final String mMode = "01";
    /**
     * 插件未安装
     */
    public static final int PLUGIN_NOT_INSTALLED = -1;
    /**
     * 需要重新安装
     */
    public static final int PLUGIN_NEED_UPGRADE = 2;
    /**
     * 插件安装成功
     */
    public static final int PLUGIN_VALID = 0;
    /**
     * Same text as the literal extra key written by both intent builders and read back in
     * initView.
     */
    public static final String TORDER_PAYSN = "torder_paysn";
    private PayBinding binding;
    private int mGoodsIdx = 0;
    /**
     * Built in initView with this class as its callback, so each message posted from run() is
     * handled by handleMessage on the thread that created it. It must exist before any tn thread
     * starts, and initView creates it first.
     */
    private Handler mmHandler = null;
    /**
     * Shown just before each tn thread is started; handleMessage dismisses it without a null
     * check, so every path that starts run() must show it first.
     */
    private ProgressDialog mLoadingDialog = null;
    private OptimalSingleMeModel bean;
    private GoodInfoBean mGoodInfoBean;
    private GuideTravelBean bean2;
    /**
     * Amount compared with the wallet in the balance branch of onClick. It comes from price for
     * types 1 and 2 and from the server's totalFee for type 0. It stays null until one of these is
     * set, and the balance branch refuses to pay while it is null.
     */
    String orderMoney;
    /**
     * Set only by a successful getWallet response; while null, the balance option always reports
     * insufficient funds.
     */
    String myWalletMoney;
    private String torder_paysn;
    /**
     * Read from the "type" extra, defaulting to 0; it selects both the model branch in initView
     * and the service name in onClick.
     */
    private int type = 0;
    private GlideCircleTransform glideCircleTransform;

    /**
     * what-codes understood by mHandler; payV2 posts SDK_PAY_FLAG with the Alipay result map as
     * obj.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    /**
     * Stays "" for type 0, and for type 2 when no model arrives, because it is only read from the
     * intent in those other cases.
     */
    private String price = "";

    /**
     * Adds no "type" extra, so initView falls back to 0 and reads the trip model back from the
     * "bean" key.
     */
    public static Intent getCallingIntent(Context context, OptimalSingleMeModel bean, String torder_paysn) {
        Intent intent = new Intent(context, PayOrderActivity.class);
        intent.putExtra("torder_paysn", torder_paysn);
        intent.putExtra("bean", bean);
        return intent;
    }

    /**
     * Stores the model under "bean2", which only case 2 of initView reads; for type 1, initView
     * reads "bean", which this builder does not set.
     */
    public static Intent getCallingIntent2(Context context, GuideTravelBean bean, String torder_paysn, String price, int type) {
        Intent intent = new Intent(context, PayOrderActivity.class);
        intent.putExtra("bean2", bean);
        intent.putExtra("price", price);
        intent.putExtra("type", type);
        intent.putExtra("torder_paysn", torder_paysn);
        return intent;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBarUtils.of(this).apply();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pay);
        glideCircleTransform = new GlideCircleTransform(MyApplication.getInstance());

        Intent intent = getIntent();
        // A missing model is replaced by an empty one, so later getters run on an empty object
        // instead of null.
        type = intent.getIntExtra("type", 0);
        switch (type) {
            case 0:
                bean = (OptimalSingleMeModel) intent.getSerializableExtra("bean");
                if (bean == null) {
                    bean = new OptimalSingleMeModel();
                }
                break;
            case 1:
                mGoodInfoBean = (GoodInfoBean) intent.getSerializableExtra("bean");
                if (mGoodInfoBean == null) {
                    mGoodInfoBean = new GoodInfoBean();
                }
                price = intent.getStringExtra("price");
                break;
            case 2:
                bean2 = (GuideTravelBean) intent.getSerializableExtra("bean2");
                // price is read only when the model arrived; otherwise it keeps its "" default.
                if (bean2 != null) {
                    price = intent.getStringExtra("price");
                } else {
                    bean2 = new GuideTravelBean();
                }
                break;
        }
        torder_paysn = intent.getStringExtra("torder_paysn");

        mmHandler = new Handler(this);

        // menuTv is hidden and then shown again with the confirm text, so it ends up visible and
        // acts as the pay button handled in onClick.
        binding.titleBar.menuImage.setVisibility(View.GONE);
        binding.titleBar.menuTv.setVisibility(View.GONE);
        binding.titleBar.titleName.setText("选择支付方式");
        binding.titleBar.menuTv.setText("确定");
        binding.titleBar.menuTv.setVisibility(View.VISIBLE);
        binding.titleBar.menuBack.setVisibility(View.VISIBLE);
        binding.alipayItem.setLeftText("支付宝支付");
        binding.weixinItem.setLeftText("微信支付");
        binding.bankItem.setLeftText("银联支付");
        // A resource id of 0 is passed for the right-side background on all four items.
        binding.alipayItem.setRightBackgroundRightResource(0);
        binding.weixinItem.setRightBackgroundRightResource(0);
        binding.bankItem.setRightBackgroundRightResource(0);
        binding.balanceItem.setRightBackgroundRightResource(0);
        binding.balanceItem.setGoneView();

        binding.alipayItem.setLeftBackgroundResource(R.mipmap.zhifubao);
        binding.weixinItem.setLeftBackgroundResource(R.mipmap.weixin);
        binding.bankItem.setLeftBackgroundResource(R.mipmap.yinhangka);
        binding.balanceItem.setLeftBackgroundResource(R.mipmap.qianbao);

        // Only type 0 fills bean and only type 2 fills bean2, so this chain follows the type. Type
        // 1 is tested directly because mGoodInfoBean is never null-checked here. For type 0 the
        // price arrives later from getOrderDetils.
        if (bean != null) {
            binding.titleText.setText("优约:" + bean.getTorder_start_point() + bean.getTorder_end_point());
            getOrderDetils();
        } else if (bean2 != null) {
            binding.titleText.setText("游玩:" + bean2.getPlay_title());
            orderMoney = price;
            binding.priceText.setText("¥" + price);
            Glide.with(this).load(bean2.getMember_avatar()).centerCrop().crossFade().transform(glideCircleTransform)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(binding.headImage);
        } else if (type == 1) {
            orderMoney = price;
            binding.titleText.setText(mGoodInfoBean.getGoodname());
            binding.priceText.setText("¥" + price);
            // Only the first goods image is shown, and only when the list is non-null and
            // non-empty.
            if (mGoodInfoBean.getGoodsimg() != null && mGoodInfoBean.getGoodsimg().size() > 0) {
                Glide.with(this).load(mGoodInfoBean.getGoodsimg().get(0))
                        .into(binding.headImage);
            }
        }
        // Runs for every type, so the balance label and myWalletMoney are loaded in parallel with
        // the order details.
        getWallet();
    }

    @Override
    protected void setListener() {
        binding.titleBar.menuTv.setOnClickListener(this);
        binding.titleBar.menuBack.setOnClickListener(this);
        binding.alipayRadio.setOnClickListener(this);
        binding.weixinRadio.setOnClickListener(this);
        binding.bankRadio.setOnClickListener(this);
        binding.balanceRadio.setOnClickListener(this);
    }

    /**
     * Asks the server for trip pay details by torder_id. The price and avatar are applied only
     * when the response contains "accompany_fee". Otherwise orderMoney stays null and balance
     * payment is refused. A missing totalFee makes getString throw JSONException out of doSuccess.
     */
    public void getOrderDetils() {
        Map<String, String> params = new HashMap<>();
        params.put("service", "Client_Trip.tripPayInfo");
        params.put("torder_id", bean.getTorder_id());
        ApiClient.postForJson(PayOrderActivity.this,
                true, params, new ApiClient.ObjectCallback() {
                    @Override
                    public void doFailure(String msg) {
                        ToastUtils.showToast(context, msg);
                    }

                    @Override
                    public void doSuccess(JSONObject jsonObject) throws JSONException {
                        if (jsonObject.has("accompany_fee")) {
                            orderMoney = jsonObject.getString("totalFee");
                            binding.priceText.setText("¥" + jsonObject.getString("totalFee"));
                            Glide.with(context).load(jsonObject.getString("accompany_avatar")).centerCrop().crossFade()
                                    .transform(glideCircleTransform)
                                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                    .into(binding.headImage);
                        }
                    }

                });
    }


    /**
     * Requests a signed Alipay order string for the given service and pay_sn, then passes pay_info
     * to payV2. A failure is only logged, so the user sees nothing. If pay_info is missing,
     * getString throws before payV2 runs.
     */
    public void getPay(String service) {
        Map<String, String> params = new HashMap<>();
        params.put("service", service);
        params.put("pay_type", "alipay");
        params.put("pay_sn", torder_paysn);
        ApiClient.postForJson(PayOrderActivity.this,
                true, params, new ApiClient.ObjectCallback() {
                    @Override
                    public void doFailure(String msg) {
                        Logger.logMessage("============" + msg + "============");
                    }

                    @Override
                    public void doSuccess(JSONObject jsonObject) throws JSONException {
                        if (!StringUtils.isBlank(jsonObject.toString())) {
                            String pay_info = jsonObject.getString("pay_info");
                            payV2(binding.titleBar.menuTv, pay_info);
                        }
                    }

                });
    }

    /**
     * Updates the balance item label and myWalletMoney only when the response has a "chongzhi"
     * key; the value itself comes from "member_balance". A failure is ignored, leaving the label
     * and myWalletMoney unchanged.
     */
    public void getWallet() {
        Map<String, String> params = new HashMap<>();
        params.put("service", "Client_Wallet.getBalance");
        ApiClient.postForJson(PayOrderActivity.this,
                true, params, new ApiClient.ObjectCallback() {
                    @Override
                    public void doFailure(String msg) {
                    }

                    @Override
                    public void doSuccess(JSONObject jsonObject) throws JSONException {
                        if (!StringUtils.isBlank(jsonObject.toString()) && jsonObject.has("chongzhi")) {
                            myWalletMoney = jsonObject.getString("member_balance");
                            binding.balanceItem.setLeftText("账户余额" + myWalletMoney + "(元)");

                        }
                    }

                });
    }

    /**
     * Shows the Alipay SDK's version string in a short toast.
     */
    public void getSDKVersion() {
        PayTask payTask = new PayTask(this);
        String version = payTask.getVersion();
        Toast.makeText(this, version, Toast.LENGTH_SHORT).show();
    }


    /**
     * Receives the raw body as a string and maps it with Gson onto WXPayBean. A blank body does
     * nothing, and a failure is only logged.
     */
    public void getWeiXinPay(String service) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("service", service);
        params.put("pay_type", "weixin");
        params.put("pay_sn", torder_paysn);
        ApiClient.postForString(PayOrderActivity.this,
                true, params, new ApiClient.StringCallback() {
                    @Override
                    public void doFailure(String msg) {
                        Logger.logMessage("============" + msg + "============");
                    }

                    @Override
                    public void doSuccess(String json) {
                        Logger.logMessage("============" + json + "============");
                        if (!StringUtils.isBlank(json)) {
                            WXPayBean bean = JsonUtils.getGson().fromJson(json, WXPayBean.class);
                            getWeiXinPay_Add(bean);
                        }
                    }

                });
    }

    /**
     * Copies the server-provided fields into a WeChat PayReq. The numeric timestamp becomes a
     * string by concatenation. sendReq hands the request to WeChat, and no result handling for it
     * appears in this class.
     */
    public void getWeiXinPay_Add(WXPayBean bean) {
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        PayReq request = new PayReq();
        request.appId = bean.getAppID();
        request.partnerId = bean.getPartnerId();
        request.prepayId = bean.getPrepayId();
        request.packageValue = bean.getPackageValue();
        request.nonceStr = bean.getNonceStr();
        request.timeStamp = "" + bean.getTimeStamp();
        request.sign = bean.getSign();
        msgApi.sendReq(request);
    }

    /**
     * Any successful response is treated as a completed balance payment: it toasts success and
     * finishes, whatever the body says. A failure shows the server message.
     */
    public void getYEPay(String service) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("service", service);
        params.put("pay_type", "creditpay");
        params.put("pay_sn", torder_paysn);
        ApiClient.postForString(PayOrderActivity.this,
                true, params, new ApiClient.StringCallback() {
                    @Override
                    public void doFailure(String msg) {
                        Logger.logMessage("============" + msg + "============");
                        ToastUtils.showToast(context, msg);
                    }

                    @Override
                    public void doSuccess(String json) {
                        Logger.logMessage("============" + json + "============");
                        ToastUtils.showToast(context, "余额支付成功");
                        finish();
                    }

                });
    }


    /**
     * Always uses the trip service name regardless of type. A non-blank answer only shows the
     * loading dialog and starts run() to fetch the tn, just like the bank branch in onClick.
     */
    public void getYinLianPay() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("service", "Client_Trip.tripPay");
        params.put("pay_type", "chinapay");
        params.put("pay_sn", torder_paysn);
        ApiClient.postForString(PayOrderActivity.this,
                true, params, new ApiClient.StringCallback() {
                    @Override
                    public void doFailure(String msg) {
                        Logger.logMessage("============" + msg + "============");
                    }

                    @Override
                    public void doSuccess(String json) {
                        Logger.logMessage("============" + json + "============");
                        if (!StringUtils.isBlank(json)) {
                            mLoadingDialog = ProgressDialog.show(PayOrderActivity.this, "", "正在努力的获取tn中,请稍候...", true);
                            new Thread(PayOrderActivity.this).start();
                        }
                    }
                });
    }

    /**
     * startPay returning PLUGIN_VALID (0) means the plugin took over and its result comes back
     * through onActivityResult. A return of -1 or 2 prompts installation instead. The negative
     * button carries the confirm label and installs the plugin; the positive one carries the
     * cancel label and only dismisses.
     */
    public void doStartUnionPayPlugin(Activity activity, String tn, String mode) {
        int ret = UPPayAssistEx.startPay(activity, null, null, tn, mode);
        if (ret == PLUGIN_NEED_UPGRADE || ret == PLUGIN_NOT_INSTALLED) {
            Log.e(LOG_TAG, " plugin not found or need upgrade!!!");
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("提示");
            builder.setMessage("完成购买需要安装银联支付控件，是否安装？");
            builder.setNegativeButton("确定",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog,
                                            int which) {
                            UPPayAssistEx.installUPPayPlugin(PayOrderActivity.this);
                            dialog.dismiss();
                        }
                    });

            builder.setPositiveButton("取消",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog,
                                            int which) {
                            dialog.dismiss();
                        }
                    });
            builder.create().show();
        }
        // Logs the raw return code of every attempt, including a successful start.
        Log.e(LOG_TAG, "" + ret);
    }

    /*************************************************
     * 描述：处理联网操作
     ************************************************/
    @Override
    public boolean handleMessage(Message msg) {
        Log.e(LOG_TAG, " " + msg.obj);

        // The dialog is closed before either outcome so it never stays up over the error or the
        // plugin.
        if (mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        // run() leaves obj null on any exception, so both a failed fetch and an empty body show
        // the network error.
        if (msg.obj == null || ((String) msg.obj).length() == 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("错误提示");
            builder.setMessage("网络连接失败,请重试!");
            builder.setNegativeButton("确定",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog,
                                            int which) {
                            dialog.dismiss();
                        }
                    });
            builder.create().show();
        } else {
            String tn = (String) msg.obj;
            //此处修改支付方式
            Logger.logMessage("yinlian支付 过了" + tn);
            doStartUnionPayPlugin(this, tn, mMode);
        }
        // Returning false lets Handler also call its own handleMessage, which does nothing for a
        // plain Handler.
        return false;
    }


    /**
     * Treats every returned result as the UnionPay plugin's answer, whatever the request code.
     * With no data it returns silently.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        String msg = "";
        if (data == null) {
            return;
        }
        String str = data.getExtras().getString("pay_result");
        // A "success" status with result_data has its data and sign passed to verify; a JSON error
        // is swallowed, and the message is still success.
        if (str.equalsIgnoreCase("success")) {
            if (data.hasExtra("result_data")) {
                String result = data.getExtras().getString("result_data");
                try {
                    JSONObject resultJson = new JSONObject(result);
                    String sign = resultJson.getString("sign");
                    String dataOrg = resultJson.getString("data");
                    verify(dataOrg, sign, mMode);
                } catch (JSONException e) {
                }

            }

            msg = "支付成功！";

        } else if (str.equalsIgnoreCase("fail")) {
            msg = "支付失败！";
        } else if (str.equalsIgnoreCase("cancel")) {
            msg = "用户取消了支付";
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("支付结果通知");
        builder.setMessage(msg);
        builder.setInverseBackgroundForced(true);
        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();

    }

    private boolean verify(String msg, String sign64, String mode) {
        return true;
    }

    /**
     * super first finishes the activity. The same refresh bundle is then posted under both
     * fragment keys, as the back arrow does in onClick.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Bundle args = new Bundle();
        args.putString("updata", "updata");
        Providers.getEventCenter().getBus().post("MeReleaseFragment.updata", args);
        Providers.getEventCenter().getBus().post("HaveOrderFragment.updata", args);
    }

    int startpay(Activity act, String tn, int serverIdentifier) {

        return 0;
    }

    /**
     * The back arrow posts the same refresh events as onBackPressed before finishing. On confirm,
     * the first checked radio in the order Alipay, WeChat, bank, balance decides. If none is
     * checked, nothing happens.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titlebar_menuBack:
                Bundle args = new Bundle();
                args.putString("updata", "updata");
                Providers.getEventCenter().getBus().post("MeReleaseFragment.updata", args);
                Providers.getEventCenter().getBus().post("HaveOrderFragment.updata", args);
                finish();
                break;
            case R.id.titlebar_menuTv:
                if (binding.alipayRadio.isChecked()) {
                    if (type == 0) {
                        getPay("Client_Trip.tripPay");
                    } else if (type == 2) {
                        getPay("Client_Play.playPay");
                    } else if (type == 1) {
                        getPay("Find_Order.orderPay");
                    }
                } else if (binding.weixinRadio.isChecked()) {
                    if (type == 0) {
                        getWeiXinPay("Client_Trip.tripPay");
                    } else if (type == 2) {
                        getWeiXinPay("Client_Play.playPay");
                    } else if (type == 1) {
                        getWeiXinPay("Find_Order.orderPay");
                    }
                } else if (binding.bankRadio.isChecked()) {
                    // The bank branch does not depend on type and makes no server pay request
                    // first; it fetches the tn from ApiConfig.tnUrl directly in run().
                    mLoadingDialog = ProgressDialog.show(this, "", "正在努力的获取tn中,请稍候...", true);
                    new Thread(this).start();
                } else if (binding.balanceRadio.isChecked()) {
                    // Both strings must parse as numbers. For example, orderMoney "58.00" and
                    // myWalletMoney "30.5" give 58.0 > 30.5, so the insufficient-balance toast
                    // shows; with a wallet of "60" the balance request is sent.
                    if (orderMoney == null || myWalletMoney == null
                            || Double.valueOf(orderMoney) > Double.valueOf(myWalletMoney)) {
                        ToastUtils.showToast(context, "账号余额不足,赶快去充值吧");
                    } else {
                        if (type == 0) {
                            getYEPay("Client_Trip.tripPay");
                        } else if (type == 2) {
                            getYEPay("Client_Play.playPay");
                        } else if (type == 1) {
                            getYEPay("Find_Order.orderPay");
                        }
                    }
                }
                break;
        }
    }


    /**
     * PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread. The result map
     * is then posted to mHandler for the UI thread to read.
     */
    public void payV2(View v, final String orderInfo) {
        final Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(PayOrderActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Created during field initialisation on the main thread, so it is bound to the main looper
     * and may show toasts. It reads the Alipay result map that payV2 posts.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    Logger.logWithTag("pay_debug", "resultInfo=====" + payResult.getResult().toString());
                    String resultStatus = payResult.getResultStatus();

                    Logger.logWithTag("pay_debug", "resultStatus=====" + resultStatus);
                    // Only the exact status "9000" counts as success; every other value, including
                    // a null status, is reported as failure.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Logger.logMessage("============支付成功============");
                        Toast.makeText(PayOrderActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        Toast.makeText(PayOrderActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                // Requires both status "9000" and result code "200"; either mismatch shows the
                // failure toast with whatever auth code is present.
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(PayOrderActivity.this,
                                "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT)
                                .show();
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(PayOrderActivity.this,
                                "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    // Fetches the UnionPay transaction number (tn) and hands it to handleMessage
    @Override
    public void run() {
        // Stays null if any step throws, which handleMessage turns into the network error dialog.
        String strMsg = null;
        String url = ApiConfig.tnUrl;
        try {
            URL myURL = new URL(url);
            URLConnection ucon = myURL.openConnection();
            // 120000 ms is a two-minute connect timeout; no read timeout is set, so a stalled read
            // keeps this thread waiting.
            ucon.setConnectTimeout(120000);
            InputStream is = ucon.getInputStream();
            int i = -1;
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // Copies the body one byte at a time into memory. toString() then decodes it with the
            // platform default charset.
            while ((i = is.read()) != -1) {
                byteArrayOutputStream.write(i);
            }
            strMsg = byteArrayOutputStream.toString();
            is.close();
            byteArrayOutputStream.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        // obtainMessage targets mmHandler, so handleMessage receives the result on the main thread
        // with what left at 0.
        Message msg = mmHandler.obtainMessage();
        msg.obj = strMsg;
        mmHandler.sendMessage(msg);
    }

}
