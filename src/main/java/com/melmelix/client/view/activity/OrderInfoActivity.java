package com.melmelix.client.view.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.melmelix.client.R;
import com.melmelix.client.base.BaseActivity;
import com.melmelix.client.bean.OrderInfoBean;
import com.melmelix.client.databinding.OrderInfoBinding;
import com.melmelix.client.model.UserActionApi;
import com.melmelix.client.util.ApiClient;
import com.melmelix.client.util2.JsonUtils;
import com.melmelix.client.util2.Logger;
import com.melmelix.client.util2.StatusBarUtils;
import com.melmelix.client.util2.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Title : 订单详情界面
 */
public class OrderInfoActivity extends BaseActivity {


    OrderInfoBinding binding;
    private String order_id;
    private OrderInfoBean mOrderInfoBean;

    @Override
    protected void initView(Bundle bundle) {
        binding = (OrderInfoBinding)DataBindingUtil.setContentView(context, R.layout.activity_order_info);
        binding.titleBar.setActivity(context);
        binding.titleBar.setTitleText("订单详情");
        binding.titleBar.setBackIv(true);
        binding.titleBar.setMenuTvVisibility(false, "");
        StatusBarUtils.of(context).apply();
        order_id = getIntent().getStringExtra("order_id");
    }

    @Override
    protected void setListener() {
        binding.orderInfoChat.setOnClickListener(this);
        binding.orderInfoAppointment.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        getOrderInfo(order_id);
    }

    @Override
    public void onClick(View v) {
        if (mOrderInfoBean == null) {
            return;
        }
        switch (v.getId()){
            //取消
            case R.id.order_info_chat:
                // mOrderInfoBean is set only when getOrderInfo succeeds, so a tap before that or
                // after a failed load is ignored.
                if (mOrderInfoBean.getOrder_status().equals("0")){
                    //等待付款状态点击按钮细化：取消订单
                    UserActionApi.cancelOrder(context, order_id, new UserActionApi.ActionCallback() {
                        @Override
                        public void doFailure(String msg) {
                            ToastUtils.showToast(context, msg);
                        }

                        @Override
                        public void doSuccess(String msg) {
                            ToastUtils.showToast(context, "取消成功！");
                            //取消订单完后刷新数据
                            getOrderInfo(order_id);
                        }
                    });
                }else if (mOrderInfoBean.getOrder_status().equals("1")||
                        mOrderInfoBean.getOrder_status().equals("2")||
                        mOrderInfoBean.getOrder_status().equals("3")||
                        mOrderInfoBean.getOrder_status().equals("4")){
                    //状态1~4点击按钮：申请退款
                    Intent intent = new Intent(context, ApplyRefundActivity.class);
                    intent.putExtra("bean", mOrderInfoBean);
                    intent.putExtra("type", 4);
                    startActivity(intent);
                }
                break;
            //付款
            case R.id.order_info_appointment:
                // The same button pays in status 0 and confirms receipt in status 1 or 2; other
                // statuses ignore the tap.
                if (mOrderInfoBean.getOrder_status().equals("0")){
                    //等待付款状态点击按钮细化：跳转支付界面
                    Intent intent = new Intent(context, PayOrderActivity.class);
                    intent.putExtra("type", 1);
                    intent.putExtra("price", mOrderInfoBean.price);
                    intent.putExtra("torder_paysn", mOrderInfoBean.pay_sn);
                    startActivity(intent);
                }else if (mOrderInfoBean.getOrder_status().equals("1")||
                        mOrderInfoBean.getOrder_status().equals("2")){
                    //已付款和送达状态点击按钮详情细化：确认收货
                    UserActionApi.endOrder(context, order_id, new UserActionApi.ActionCallback() {
                        @Override
                        public void doFailure(String msg) {
                            ToastUtils.showToast(context, msg);
                        }

                        @Override
                        public void doSuccess(String msg) {
                            ToastUtils.showToast(context, msg);
                        }
                    });
                }
                break;
        }
    }

    private void getOrderInfo(final String order_id) {
        Map<String, String> params = new HashMap<>();
        params.put("service", "Find_Order.getOrderInfo");
        params.put("order_id", order_id);
        ApiClient.request( context,true,  params, new ApiClient.ObjectCallback() {
            @Override
            public void doFailure(String message) {
            }

            @Override
            public void doSuccess(JSONObject response) {
                mOrderInfoBean = JsonUtils.getGson().fromJson(response.toString(), OrderInfoBean.class);
                // The bean's order id is taken from the one requested, not from the response body.
                mOrderInfoBean.setOrder_id(order_id);
                initOrderInfoView(mOrderInfoBean);
            }
        });
    }

    /**
     * Redrawing does not reset visibility, so a button or bar hidden for one status stays hidden
     * after a refresh that lands on another status.
     */
    private void initOrderInfoView(OrderInfoBean mOrderInfoBean) {
        Logger.logWithTag("devtag", "=======" + mOrderInfoBean.getOrder_status());
        Glide.with(context).load(mOrderInfoBean.getSeller_logo()).into(binding.sellerLogoIv);
        binding.sellerNameTv.setText(mOrderInfoBean.seller_name);
        binding.addressView.setRightText(mOrderInfoBean.getAddress());
        // Only the first goods image is shown; a null or empty list loads nothing.
        Glide.with(context).load(mOrderInfoBean.getGoodsimg() == null || mOrderInfoBean.getGoodsimg().isEmpty() ? null : mOrderInfoBean.getGoodsimg().get(0)).into(binding.goodsIv);
        binding.goodsNameTv.setText(mOrderInfoBean.getGoodsname());
        binding.payTimeTv.setText("购买时间："+mOrderInfoBean.getPay_time());
        binding.createTimeView.setRightText(mOrderInfoBean.getCreate_time());
        binding.priceTv.setText(mOrderInfoBean.price);
        binding.buyerNameView.setRightText(mOrderInfoBean.getBuyer_name());
        binding.attrView.setRightText(mOrderInfoBean.getAttr());
        binding.orderSnView.setRightText(mOrderInfoBean.getOrder_sn());
        binding.discountView.setRightText(mOrderInfoBean.getYouhui());
        // A missing points value shows as "无" (none); other fields are passed through even when
        // null.
        binding.pointsView.setRightText(mOrderInfoBean.getJifen() == null ? "无" : mOrderInfoBean.getJifen());
        binding.expressPriceView.setRightText(mOrderInfoBean.getExpressprice());
        binding.goodsPriceView.setRightText(mOrderInfoBean.getGoods_price());
        binding.payTypeView.setRightText(mOrderInfoBean.getPay_code_str());
        binding.createTimeView.setRightText(mOrderInfoBean.getCreate_time());
        binding.sendTimeView.setRightText(mOrderInfoBean.getSendtime());
        // Button setup depends only on status; "1" and "2" keep the layout defaults for text and
        // visibility.
        switch (mOrderInfoBean.getOrder_status()){
            //（0等待付款，1已付款，2送达，3申请回头，4申请退款，5完成，6关闭,-1为删除）
            case "0":
                binding.orderInfoChat.setText("取消订单");
                binding.orderInfoAppointment.setText("去支付");
                break;
            // Statuses 3 and 4 leave just the refund button, matching the refund branch in
            // onClick.
            case "4"://申请退款中
            case "3"://申请回头中
                binding.orderInfoChat.setText("申请退款");
                binding.orderInfoAppointment.setVisibility(View.GONE);
                break;
            // Deleted, completed and closed orders hide the whole bottom bar, so neither action
            // button can be tapped.
            case "-1"://删除
                binding.bottomLayout.setVisibility(View.GONE);
                break;
            case "5"://完成
                binding.bottomLayout.setVisibility(View.GONE);
                break;
            case "6"://关闭
                binding.bottomLayout.setVisibility(View.GONE);
                break;
            case "1":
                break;
            case "2":
                break;
        }

    }


}
