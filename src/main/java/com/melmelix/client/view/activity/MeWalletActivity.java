/*
 * Shows the wallet: balance, points, income, coupon count, and the bound Alipay, WeChat and bank
 * card accounts. initData calls Client_Wallet.getBalance, and its "renzheng" object decides, for
 * each of the three accounts, whether to fetch the account details or show "未绑定". Tapping a row
 * opens the matching screen, binds WeChat through UMShareAPI, or starts a withdrawal that carries
 * the balance and the loaded account data. The activity registers with the event center under
 * UPDATA in setListener, reloads the wallet when such an event carries a non-blank "updata" value,
 * and unregisters in onDestroy.
 */
package com.melmelix.client.view.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.melmelix.client.R;
import com.melmelix.client.a.eventbus.EventCallbacks;
import com.melmelix.client.a.provider.Providers;
import com.melmelix.client.base.BaseActivity;
import com.melmelix.client.bean.RenZhengBean;
import com.melmelix.client.bean.YinHangKaBean;
import com.melmelix.client.databinding.MewalletBinding;
import com.melmelix.client.util.ApiClient;
import com.melmelix.client.util2.AppInstallUtil;
import com.melmelix.client.util2.JsonUtils;
import com.melmelix.client.util2.StatusBarUtils;
import com.melmelix.client.util2.StringUtils;
import com.melmelix.client.util2.ToastUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的钱包
 */
public class MeWalletActivity extends BaseActivity implements EventCallbacks.OnEventListener {
    /**
     * Event key used both to register and to unregister this activity with the event center; an
     * event under this key with a non-blank "updata" extra makes the screen reload.
     */
    public static final String UPDATA = "MeWalletActivity.updata";

    private MewalletBinding binding;
    /**
     * Bank card details from getYinHangKa, put into the withdrawal Intent; null until that reply
     * arrives or when no card is bound.
     */
    YinHangKaBean bean;
    /**
     * Alipay account from getAliPay, forwarded to WithdrawActivity; null when the account is
     * unbound or not yet loaded.
     */
    String payee_account;
    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBarUtils.of(this).apply();
        binding = DataBindingUtil.setContentView(this,R.layout.activity_mewallet);

        // 隐藏标题栏返回文字
        binding.titleBar.backTv.setVisibility(View.INVISIBLE);
        binding.titleBar.titleTv.setText("我的钱包");
        binding.titleBar.menuTv.setVisibility(View.INVISIBLE);

        binding.titleBar.menuBack.setVisibility(View.VISIBLE);
        // The menu text, hidden a few lines earlier, ends up visible as the transaction-record
        // entry.
        binding.titleBar.menuTv.setVisibility(View.VISIBLE);
        binding.titleBar.menuTv.setText("交易记录");
    }

    @Override
    protected void initData() {
        getWallet();
    }

    @Override
    protected void setListener() {
        //给事件中心 注册监听事件。
        Providers.getEventCenter().getActivityStack().register(UPDATA, this);

        binding.titleBar.menuBack.setOnClickListener(this);
        binding.titleBar.menuTv.setOnClickListener(this);
        binding.mineZhifubaoLayout.setOnClickListener(this);
        binding.mineWeixinLayout.setOnClickListener(this);
        binding.mineYinhangkaLayout.setOnClickListener(this);
        binding.mineDaijinLayout.setOnClickListener(this);
        binding.rechargeLayout.setOnClickListener(this);
        binding.withdrawLayout.setOnClickListener(this);
        binding.txText.setOnClickListener(this);
        binding.rechargeText.setOnClickListener(this);
    }

    public void getWallet() {
        Map<String, String> params = new HashMap<>();
        params.put("service", "Client_Wallet.getBalance");
        ApiClient.request(this, true, params, new ApiClient.ObjectCallback() {
            @Override
            public void doSuccess(JSONObject data) throws JSONException {
                if(!StringUtils.isBlank(data.toString())){
                    // The five amount labels are filled only when the reply contains "chongzhi",
                    // and each of their keys must also be present, or getString throws
                    // JSONException.
                    if(data.has("chongzhi")){
                    binding.numText.setText(data.getString("chongzhi"));
                    binding.jifenText.setText(data.getString("member_jifen"));
                    binding.myMoneyText.setText(data.getString("member_shouru"));
                    binding.moneyText.setText(data.getString("member_balance"));
                    binding.daijinText.setText(data.getString("coupon_count"));
                    }
                    if(data.has("renzheng")){
                        String rzResult = data.getString("renzheng");
                        RenZhengBean bean = JsonUtils.fromJson2(rzResult, RenZhengBean.class);
                        // A status of 1 means the account is bound, and the detail request then
                        // fills the label; any other value shows "未绑定" and leaves the row
                        // clickable.
                        if(bean.getAlipay_status() == 1){
                            getAliPay();
                        }else{
                            binding.zhifubaoText.setText("未绑定");
                        }
                        if(bean.getWeixin_status() == 1){
                            getWeiXin();
                        }else{
                            binding.weixinText.setText("未绑定");
                        }
                        if(bean.getAccount_status() ==  1){
                            getYinHangKa();
                        }else {
                            binding.yinhangkaText.setText("未绑定");
                        }

                    }
                }
            }

            @Override
            public void doFailure(String message) {
            }
        });
    }

    public void getAliPay() {
        Map<String, String> params = new HashMap<>();
        params.put("service", "Client_CreditCard.getAlipayAccount");
        ApiClient.request(this, true, params, new ApiClient.ObjectCallback() {
            @Override
            public void doSuccess(JSONObject data) throws JSONException {
                // With payee_real_name present, the name is shown, the account is kept for
                // withdrawals, and the row stops responding to taps.
                if(data.has("payee_real_name")){
                    binding.zhifubaoText.setText(data.getString("payee_real_name"));
                    payee_account = data.getString("payee_account");
                    binding.mineZhifubaoLayout.setClickable(false);
                }

            }

            @Override
            public void doFailure(String message) {

            }
        });
    }

    public void getWeiXin() {
        Map<String, String> params = new HashMap<>();
        params.put("service", "Client_Bind.getWeixin");
        ApiClient.request(this, true, params, new ApiClient.ObjectCallback() {
            @Override
            public void doSuccess(JSONObject data) throws JSONException {
                // The row is disabled as soon as any reply arrives, even one without bind_name.
                binding.mineWeixinLayout.setClickable(false);
                if(data.has("bind_name")){
                    String bind_name = data.getString("bind_name");
                    bind_name.substring(1, bind_name.length()-1);
                    binding.weixinText.setText(bind_name);
                }

            }

            @Override
            public void doFailure(String message) {

            }
        });
    }

    public void getYinHangKa() {
        Map<String, String> params = new HashMap<>();
        params.put("service", "Client_CreditCard.getAccount");
        ApiClient.request(this, true, params, new ApiClient.ObjectCallback() {
            @Override
            public void doSuccess(JSONObject data) throws JSONException {
                if(data.has("credit_info")){
                    String credit_info = data.getString("credit_info");
                    // Drops the first and last characters of credit_info and parses the rest as
                    // YinHangKaBean; a value shorter than two characters makes substring throw
                    // StringIndexOutOfBoundsException.
                    String substring = credit_info.substring(1, credit_info.length() - 1);
                    bean = JsonUtils.fromJson2(substring, YinHangKaBean.class);
                    if(bean!=null){
                        binding.yinhangkaText.setText(bean.getCredit_personinfo());
                    }
                }
                // The row is disabled whether or not credit_info was present.
                binding.mineYinhangkaLayout.setClickable(false);
            }

            @Override
            public void doFailure(String message) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titlebar_menuBack:
                finish();
                break;
            case R.id.titlebar_menuTv:
                startActivity(new Intent(this,TransactionRecordActivity.class));
                break;
            case R.id.ll_mine_zhifubao:
                startActivity(new Intent(this, AlipayActivity.class));
                break;
            case R.id.ll_mine_weixin:
                // WeChat binding needs the WeChat app installed; without it only a toast is shown.
                if(!AppInstallUtil.isWeixinInstalled(context))
                    ToastUtils.showToast(context, "您还没有安装微信，请先安装微信客户端");
                else
                {
                    // Fetches the WeChat profile, then sends its uid as openid and its name to
                    // Client_Bind.weixin; the label changes only after the server accepts. Errors
                    // and cancellation do nothing.
                    UMShareAPI.get(context).getPlatformInfo(context, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                        @Override
                        public void onStart(SHARE_MEDIA share_media) { }

                        @Override
                        public void onComplete(SHARE_MEDIA share_media, int i, final Map<String, String> data) {
                            Map<String, String> params = new HashMap<String, String>();
                            params.put("service", "Client_Bind.weixin");
                            params.put("openid", data.get("uid"));
                            params.put("name", data.get("name"));
                            ApiClient.request(context, true, params, new ApiClient.StringCallback() {
                                @Override
                                public void doSuccess(String result) {
                                    ToastUtils.showToast(context, "绑定成功");
                                    binding.weixinText.setText(data.get("name"));
                                }

                                @Override
                                public void doFailure(String message) {
                                    ToastUtils.showToast(context, message);
                                }
                            });


                        }

                        @Override
                        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

                        }

                        @Override
                        public void onCancel(SHARE_MEDIA share_media, int i) {

                        }
                    });
                }
                break;
            case R.id.ll_mine_yinhangka:
                startActivity(new Intent(this, YinHangkaActivity.class));
                break;
            case R.id.ll_mine_daijin:
                startActivity(new Intent(this, MeCouponActivity.class));
                break;
            case R.id.tv_tx:
            case R.id.ly_tixian:
                // The withdrawal screen gets the balance label text as shown, plus bean and
                // payee_account, either of which may be null if the account is unbound or its
                // reply has not arrived.
                String money = binding.moneyText.getText().toString();
                Intent intent = new Intent(this, WithdrawActivity.class);
                intent.putExtra("money",money);
                intent.putExtra("bean",bean);
                intent.putExtra("payee_account",payee_account);
                startActivity(intent);
                break;
            case R.id.tv_cz:
            case R.id.ly_chongzhi:
                startActivity(new Intent(this,ChongZhiActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the same key that setListener registered, so the event center stops calling
        // this finished activity.
        Providers.getEventCenter().getActivityStack().unregister(UPDATA, this);
    }

    @Override
    public void onEventExcute(String 事件, Bundle 参数) {
        // Only UPDATA events are handled. A non-blank "updata" string repeats the getBalance flow
        // and the account detail requests it triggers.
        if (事件.equals(UPDATA)) {
            if (!StringUtils.isBlank(参数.getString("updata"))){
                getWallet();
            }
        }
    }

}
