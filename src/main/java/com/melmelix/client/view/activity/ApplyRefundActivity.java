/*
 * Shows a refund request screen for one of five kinds of order and sends it to the server. The
 * static factory methods put an order bean and an integer type into the Intent. initView reads the
 * type back, picks the matching extra and fills the name, second text line, amount and round
 * avatar. The status and reason rows are filled from event callbacks that also store tour_type and
 * tour_reason. Submitting checks both rows, then pullData builds the request from type and those
 * fields; on success it posts refresh events to two list screens and closes.
 */
package com.melmelix.client.view.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.melmelix.client.MyApplication;
import com.melmelix.client.R;
import com.melmelix.client.base.BaseActivity;
import com.melmelix.client.bean.JourneyBean;
import com.melmelix.client.bean.OrderInfoBean;
import com.melmelix.client.a.eventbus.EventCallbacks;
import com.melmelix.client.a.provider.Providers;
import com.melmelix.client.databinding.ApplyRefundBinding;
import com.melmelix.client.model.HaveOrderModel;
import com.melmelix.client.util2.Logger;
import com.melmelix.client.util2.StatusBarUtils;
import com.melmelix.client.util2.StringUtils;
import com.melmelix.client.util2.ToastUtils;
import com.melmelix.client.util.ApiClient;
import com.melmelix.client.view.view.RefundPopWin;
import com.melmelix.client.view.view.RefundYuanYinPopWin;
import com.melmelix.client.view.weight.glide.GlideCircleTransform;

import java.util.HashMap;
import java.util.Map;

public class ApplyRefundActivity extends BaseActivity implements EventCallbacks.OnEventListener {

    private String tour_note = "";
    /**
     * Reason text last received under XUNZYY, sent as tour_reason; stays empty until that event
     * arrives.
     */
    private String tour_reason = "";
    /**
     * Set to "0" or "1" when an XUNZ event arrives and sent as tour_type; stays empty until then.
     */
    private String tour_type = "";
    OrderInfoBean mOrderInfoBean;
    /**
     * Event keys this screen registers for; both deliver their chosen text in the bundle under
     * "xunz".
     */
    public static final String XUNZ = "ApplyRefundActivity.xunz";
    public static final String XUNZYY = "ApplyRefundActivity.xunzyy";
    /**
     * Extra key for the HaveOrderModel read by type 0.
     */
    public static final String MODEL = "model";
    private GlideCircleTransform glideCircleTransform;
    private HaveOrderModel model;
    /**
     * Only the bean that matches type is read from the Intent; the others stay null, and pullData
     * touches only the matching one.
     */
    JourneyBean.YuedanBean yuedanBean;
    JourneyBean.XiangdaoBean xiangdaoBean;
    JourneyBean.ZuTuanBean zuTuanBean;
    /**
     * Selects the bean and the request fields: 0 HaveOrderModel, 1 YuedanBean, 2 XiangdaoBean, 3
     * ZuTuanBean, 4 OrderInfoBean.
     */
    int type = 0;
    private ApplyRefundBinding binding;

    /**
     * initView reads the "zuTuanBean" extra only when type is 3, so callers pass 3 here.
     */
    public static Intent getCallingIntent1(Context context, JourneyBean.ZuTuanBean zuTuanBean, int type) {
        Intent intent = new Intent(context, ApplyRefundActivity.class);
        intent.putExtra("zuTuanBean", zuTuanBean);
        intent.putExtra("type", type);
        return intent;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {

        StatusBarUtils.of(this)
                .apply();
        // binding is assigned here and is used later by setListener, onClick and the callbacks, so
        // this has to run before any of them.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_apply_refund);
        // A single circle transform is built once and shared by whichever branch loads the avatar.
        glideCircleTransform = new GlideCircleTransform(MyApplication.getInstance());
        binding.layoutTitlebar.titlebarExtraView.setVisibility(View.GONE);
        binding.layoutTitlebar.titlebarMenuBack.setVisibility(View.VISIBLE);
        binding.layoutTitlebar.titlebarTitle.setText("申请退款");
        binding.layoutTitlebar.titlebarMenuTv.setText("提交");
        Intent intent = getIntent();
        // getCallingIntent(Context, HaveOrderModel) puts no "type" extra, so it arrives here as
        // the default 0 and reaches the first case.
        type = intent.getIntExtra("type", 0);
        // A type outside 0 to 4 matches no case, so no bean is read and the fields keep their
        // layout values.
        switch (type) {
            case 0:
                model = (HaveOrderModel) intent.getSerializableExtra(MODEL);
                binding.tvName.setText(model.getMember_name());
                binding.tvQianming.setText(model.getMember_realname());
                // The amount gets a "¥ " prefix. Types 0 and 1 use getPrice_refund, types 2 and 3
                // use getAct_order_refund, and type 4 uses getAllMoney.
                binding.tvMoney.setText("¥ " + model.getPrice_refund());
                Glide.with(this)
                        .load(model.getMember_avatar())
                        .centerCrop()
                        .crossFade()
                        .bitmapTransform(new Transformation[]{glideCircleTransform})
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(binding.headIv);
                break;
            case 1:
                yuedanBean = (JourneyBean.YuedanBean) intent.getSerializableExtra("yuedanBean");
                binding.tvName.setText(yuedanBean.getMember_name());
                binding.tvQianming.setText(yuedanBean.getMember_realname());
                binding.tvMoney.setText("¥ " + yuedanBean.getPrice_refund());
                Glide.with(this)
                        .load(yuedanBean.getMember_avatar())
                        .centerCrop()
                        .crossFade()
                        .bitmapTransform(new Transformation[]{glideCircleTransform})
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(binding.headIv);
                break;
            case 2:
                xiangdaoBean = (JourneyBean.XiangdaoBean) intent.getSerializableExtra("xiangdaoBean");
                Logger.logWithTag("tester", xiangdaoBean.toString());
                binding.tvName.setText(xiangdaoBean.getMember_name());
                binding.tvQianming.setText(xiangdaoBean.getMember_realname());
                binding.tvMoney.setText("¥ " + xiangdaoBean.getAct_order_refund());
                Glide.with(this)
                        .load(xiangdaoBean.getMember_avatar())
                        .centerCrop()
                        .crossFade()
                        .bitmapTransform(new Transformation[]{glideCircleTransform})
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(binding.headIv);

                break;
            case 3:
                zuTuanBean = (JourneyBean.ZuTuanBean) intent.getSerializableExtra("zuTuanBean");
                binding.tvName.setText(zuTuanBean.getMember_name());
                binding.tvQianming.setText(zuTuanBean.getMember_realname());
                binding.tvMoney.setText("¥ " + zuTuanBean.getAct_order_refund());
                Glide.with(this)
                        .load(zuTuanBean.getMember_avatar())
                        .centerCrop()
                        .crossFade()
                        .bitmapTransform(new Transformation[]{glideCircleTransform})
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(binding.headIv);

                break;
            case 4:
                mOrderInfoBean = (OrderInfoBean) intent.getSerializableExtra("bean");
                // Type 4 shows the goods name in tvName and does not set tvQianming.
                binding.tvName.setText(mOrderInfoBean.getGoodsname());
                binding.tvMoney.setText("¥ " + mOrderInfoBean.getAllMoney());
                Glide.with(this)
                        .load(mOrderInfoBean.getGoodsimg() == null || mOrderInfoBean.getGoodsimg().isEmpty() ? null : mOrderInfoBean.getGoodsimg().get(0).toString())
                        .centerCrop()
                        .crossFade()
                        .bitmapTransform(new Transformation[]{glideCircleTransform})
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(binding.headIv);
                break;
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.titlebar_menuBack:
                finish();
                break;
            case R.id.titlebar_menuTv:
                // Checks run in order: status row first, then reason row. The note in edContent is
                // optional and is read only in pullData.
                if (StringUtils.isBlank(binding.tvCode.getText().toString())) {
                    ToastUtils.showToast(context, "优单状态不能为空");
                } else {
                    if (StringUtils.isBlank(binding.tvRefund.getText().toString())) {
                        ToastUtils.showToast(context, "退款原因不能为空");
                    } else {
                        pullData();
                    }
                }
                break;
            case R.id.rl_code:
                // A new pop-up is built on every tap of the row.
                RefundPopWin refundPopWin = new RefundPopWin(this);
                refundPopWin.showPopWin(this);
                break;
            case R.id.rl_refund:
                RefundYuanYinPopWin yinPopWin = new RefundYuanYinPopWin(this);
                yinPopWin.showPopWin(this);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops both keys registered in setListener so the event center no longer calls back into
        // this finished activity.
        Providers.getEventCenter().getActivityStack().unregister(XUNZ, this);
        Providers.getEventCenter().getActivityStack().unregister(XUNZYY, this);
    }

    @Override
    public void onEventExcute(String key, Bundle data) {
        if (key.equals(XUNZ)) {
            binding.tvCode.setText(data.getString("xunz"));
            // The code is taken from the text now shown: exactly "未完成订单" gives "0", and any other
            // chosen text gives "1".
            if (binding.tvCode.getText().toString().equals("未完成订单")) {
                tour_type = "0";
            } else {
                tour_type = "1";
            }
        } else if (key.equals(XUNZYY)) {
            binding.tvRefund.setText(data.getString("xunz"));
            // The reason is stored exactly as displayed, and pullData sends it unchanged.
            tour_reason = binding.tvRefund.getText().toString();
        }
    }

    public void pullData() {
        Map<String, String> map = new HashMap<>();
        // Default endpoint for types 0, 1 and 4. Types 2 and 3 replace it below, because
        // HashMap.put overwrites the same key.
        map.put("service", "Client_Yueqi.yueqi_refund");

//      退款说明
        map.put("tour_note", binding.edContent.getText().toString());
//        退款原因
        map.put("tour_reason", tour_reason);
//        优单状态
        map.put("tour_type", tour_type);


        // Type 0 sends its id under "torder_id", and every other type uses "order_id". Types 2 and
        // 3 take the activity order id from their bean.
        if (type == 0) {
            map.put("torder_id", model.getTorder_id());
        } else if (type == 1) {
            map.put("order_id", yuedanBean.getTorder_id());
        } else if (type == 2) {
            map.put("service", "Client_Play.refundOrder");
            map.put("order_id", xiangdaoBean.getAct_order_id());
        } else if (type == 3) {
            map.put("service", "Client_Play.refundOrder");
            map.put("order_id", zuTuanBean.getAct_order_id());
        } else if (type == 4) {
            map.put("order_id", mOrderInfoBean.getOrder_id());
        }

        ApiClient.requestString(this, true, map, new ApiClient.StringCallback() {
            @Override
            public void doSuccess(String result) {
                // The server's result string is shown as the success message.
                ToastUtils.showToast(context, result);
                Bundle bundle = new Bundle();
                // Both list screens get the same bundle and are told to reload before this screen
                // closes.
                bundle.putString("updata", "updata");
                Providers.getEventCenter().getActivityStack().post("HaveOrderFragment.updata", bundle);
                Providers.getEventCenter().getActivityStack().post("FinishFragment.updata", bundle);
                finish();
            }

            @Override
            public void doFailure(String message) {
                // On failure the screen stays open with its inputs, so the user can submit again.
                ToastUtils.showToast(context, message);
            }
        });
    }


    @Override
    protected void setListener() {
        // Registration here pairs with the unregister calls in onDestroy. This method uses
        // binding, so initView must already have run.
        Providers.getEventCenter().getActivityStack().register(XUNZ, this);
        Providers.getEventCenter().getActivityStack().register(XUNZYY, this);
        binding.layoutTitlebar.titlebarMenuBack.setOnClickListener(this);
        binding.layoutTitlebar.titlebarMenuTv.setOnClickListener(this);
        binding.rlCode.setOnClickListener(this);
        binding.rlRefund.setOnClickListener(this);
    }

    /**
     * Puts no "type" extra, so initView treats the request as type 0 and reads MODEL.
     */
    public static Intent getCallingIntent(Context context, HaveOrderModel model) {
        Intent intent = new Intent(context, ApplyRefundActivity.class);
        intent.putExtra(MODEL, model);
        return intent;
    }

    /**
     * initView reads "yuedanBean" only when type is 1, so callers pass 1 here.
     */
    public static Intent getCallingIntent(Context context, JourneyBean.YuedanBean yuedanBean, int type) {
        Intent intent = new Intent(context, ApplyRefundActivity.class);
        intent.putExtra("yuedanBean", yuedanBean);
        intent.putExtra("type", type);
        return intent;
    }

    /**
     * initView reads "xiangdaoBean" only when type is 2, so callers pass 2 here.
     */
    public static Intent getCallingIntent2(Context context, JourneyBean.XiangdaoBean yuedanBean, int type) {
        Intent intent = new Intent(context, ApplyRefundActivity.class);
        intent.putExtra("xiangdaoBean", yuedanBean);
        intent.putExtra("type", type);
        return intent;
    }
}
