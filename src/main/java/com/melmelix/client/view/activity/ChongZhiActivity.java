/*
 * Runs the recharge screen: the user types an amount, checks a payment radio button and taps the
 * title bar's right text, which posts a recharge request to the server. A non-blank reply is
 * routed by the chosen type. For Alipay it is used as the order string for a payment on a
 * background thread. For WeChat it is parsed into a WXPayBean and sent as a PayReq. The Alipay
 * outcome comes back through mHandler on the main thread, where it becomes a toast. The type and
 * credit fields are written in onClick and read again in the network callback, so they hold the
 * values of the latest confirm.
 */
package com.melmelix.client.view.activity;

import android.annotation.SuppressLint;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.melmelix.client.R;
import com.melmelix.client.base.BaseActivity;
import com.melmelix.client.bean.WXPayBean;
import com.melmelix.client.databinding.RechargeBinding;
import com.melmelix.client.util.ApiClient;
import com.melmelix.client.util2.AuthResult;
import com.melmelix.client.util2.JsonUtils;
import com.melmelix.client.util2.Logger;
import com.melmelix.client.util2.PayResult;
import com.melmelix.client.util2.StatusBarUtils;
import com.melmelix.client.util2.StringUtils;
import com.melmelix.client.util2.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * 充值中心
 */
public class ChongZhiActivity extends BaseActivity{
    /**
     * Assigned in initView and then used by setListener, onClick and the callbacks, so it must be
     * set before any of them run.
     */
    private RechargeBinding binding;
    /**
     * Holds "alipay", "weixin" or "chinapay". It is sent as a request parameter and later decides
     * which branch doSuccess takes.
     */
    private String type;
    /**
     * The amount exactly as typed in etMoney, passed to the server as a string.
     */
    private String credit;

    /**
     * Values for Message.what that tell handleMessage which kind of SDK result a message carries.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.parseResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Logger.logMessage("============支付成功============");
                        Toast.makeText(ChongZhiActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(ChongZhiActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(ChongZhiActivity.this,
                                "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(ChongZhiActivity.this,
                                "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBarUtils.of(this).apply();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_chongzhi);
        binding.layoutTitlebar.leftImage.setVisibility(View.INVISIBLE);
        binding.layoutTitlebar.titleText.setText("充值");
        binding.layoutTitlebar.menuTv.setVisibility(View.INVISIBLE);
        binding.layoutTitlebar.menuBack.setVisibility(View.VISIBLE);
        binding.layoutTitlebar.menuTv.setVisibility(View.VISIBLE);
        // The right text is the confirm control whose clicks onClick handles as titlebar_menuTv.
        binding.layoutTitlebar.menuTv.setText("确定");
        binding.itemZhifubao.setLeftText("支付宝支付");
        binding.itemWeixin.setLeftText("微信支付");
        binding.itemYinghang.setLeftText("银联支付");
        binding.itemZhifubao.setRightBackgroundRightResource(0);
        binding.itemWeixin.setRightBackgroundRightResource(0);
        binding.itemYinghang.setRightBackgroundRightResource(0);
        binding.itemZhifubao.setLeftBackgroundResource(R.mipmap.zhifubao);
        binding.itemWeixin.setLeftBackgroundResource(R.mipmap.weixin);
        binding.itemYinghang.setLeftBackgroundResource(R.mipmap.yinhangka);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void setListener() {
        // The radio buttons fall through to default in onClick; their state is only read through
        // isChecked when confirm is tapped.
        binding.layoutTitlebar.menuTv.setOnClickListener(this);
        binding.layoutTitlebar.menuBack.setOnClickListener(this);
        binding.rbZhifubao.setOnClickListener(this);
        binding.rbWeixin.setOnClickListener(this);
        binding.rbYinhang.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titlebar_menuBack:
                finish();
                break;
            case R.id.titlebar_menuTv:
                // A blank amount stops here with a toast, and no request is sent.
                if (StringUtils.isBlank(binding.etMoney.getText().toString())) {
                    ToastUtils.showToast(this, "充值金额不能为空");
                } else {
                    credit = binding.etMoney.getText().toString();
                    // The default means that when no radio button is checked, the request goes out
                    // as alipay.
                    type = "alipay";
                    if (binding.rbZhifubao.isChecked()) {
                        type = "alipay";
                    } else if (binding.rbWeixin.isChecked()) {
                        type = "weixin";
                    } else if (binding.rbYinhang.isChecked()) {
                        type = "chinapay";
                    }
                    // For example, with rbWeixin checked and "50" typed, the request carries
                    // service=Client_Wallet.recharge, type=weixin and credit=50.
                    getChongZhi();
                }
                break;

            default:
                break;
        }
    }

    /**
     * 发起充值
     */

    public void getChongZhi(){
        Map< String, String > params = new HashMap<>();
        params.put("service","Client_Wallet.recharge");
        params.put("type",type);
        params.put("credit",credit);
        ApiClient.post(this, true, params, new ApiClient.StringCallback() {
            @Override
            public void doFailure(String error) {
                // A failure is only logged, and the user gets no message.
                Logger.logMessage("============"+error+"============");
            }

            @Override
            public void doSuccess(String result) {
                Logger.logMessage("============"+result+"============");
                // An empty or blank reply starts no payment.
                if(!StringUtils.isBlank(result)){
                    switch (type){
                        case "alipay":
                            payV2(binding.layoutTitlebar.menuTv,result);
                            break;
                        case "weixin":
                            // The reply is treated as JSON carrying the WeChat prepay fields.
                            WXPayBean wxPayBean = JsonUtils.getGson().fromJson(result, WXPayBean.class);
                            getWeiXinPay_Add(wxPayBean);
                            break;
                        case "chinapay":
                            break;

                    }
                }
            }
        });
    }
    /**
     * 微信支付
     */
    public void getWeiXinPay_Add(WXPayBean info){
        // Each PayReq field is copied from the server's bean; the client computes none of them.
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        PayReq request=new PayReq();
        request.appId=info.getAppID();
        request.partnerId=info.getPartnerId();
        request.prepayId=info.getPrepayId();
        request.packageValue=info.getPackageValue();
        request.nonceStr=info.getNonceStr();
        // Concatenating with "" turns the timestamp into the String that PayReq expects.
        request.timeStamp=info.getTimeStamp()+"";
        request.sign=info.getSign();
        // Hands the request to the WeChat SDK. Nothing in this class receives its result.
        api.sendReq(request);
    }

    /**
     * 支付宝支付
     */
    public void payV2(View v, final String orderInfo) {
        // PayTask.payV2 blocks until the payment flow ends, so it runs on a new thread rather than
        // the main thread.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(ChongZhiActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());
                // Tagged SDK_PAY_FLAG so that handleMessage parses the map as a PayResult.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

}
