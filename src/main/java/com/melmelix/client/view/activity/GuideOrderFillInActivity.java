/*
 * Order form for a guided trip. initView reads the trip bean, traveller counts, date and three
 * price strings from the intent, shows the trip details and calls getDetils, which loads coupons
 * for that date. Picking travellers through SelectChuHangRenActivity and toggling the coupon
 * switch both recompute the total in tvPrice, along with order_person_id, order_chengren_paynum
 * and order_reduce. On submit the form is validated, and addOrder posts the order using the price
 * text minus its first character. The returned pay_sn is then handed to the payment screen.
 */
package com.melmelix.client.view.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.CompoundButton;

import com.melmelix.client.R;
import com.melmelix.client.adapter.journeyadapter.ChuHangRenAdapter;
import com.melmelix.client.adapter.journeyadapter.CouponssAdapter;
import com.melmelix.client.base.BaseActivity;
import com.melmelix.client.bean.ChuHangRenBean;
import com.melmelix.client.bean.GuideTravelBean;
import com.melmelix.client.bean.YouHuiBean;
import com.melmelix.client.databinding.GuideOrderFillinBinding;
import com.melmelix.client.launcher.OrderNavigator;
import com.melmelix.client.util.ApiClient;
import com.melmelix.client.util2.JsonUtils;
import com.melmelix.client.util2.Logger;
import com.melmelix.client.util2.StatusBarUtils;
import com.melmelix.client.util2.StringUtils;
import com.melmelix.client.util2.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GuideOrderFillInActivity extends BaseActivity{
    private GuideOrderFillinBinding binding;
    GuideTravelBean bean;
    List<ChuHangRenBean> myList = new ArrayList<>();
    ChuHangRenAdapter adapter;
    CouponssAdapter couponssAdapter;
    /**
     * Comma-joined person ids of the selected travellers; it stays empty until onActivityResult
     * fills it, and submit is refused while it is blank.
     */
    private String order_person_id = "";
    private int order_chengren_paynum = 0;//成人数量
    private int order_ertong_paynum = 0;//儿童数
    private int order_yinger = 0;//婴儿数
    private String order_play_date = "2018-02-27";//时间
    private String moeny,moeny1,moeny2;
    /**
     * Sum of all coupon amounts while the discount switch is on, and 0 when it is off; sent as
     * order_reduce.
     */
    private int order_reduce = 0;//优惠金额
    Intent intent;


    /**
     * @param context
     */
    public static Intent getCallingIntent(Context context, GuideTravelBean only) {
        Intent intent = new Intent(context, GuideOrderFillInActivity.class);
        intent.putExtra("bean", only);
        return intent;
    }

    /**
     * 添加订单
     *
     * @param price
     */
    public void addOrder(final String price) {

        // Counts, contact fields, date, traveller ids, reduction and total are all sent as
        // strings; the price is whatever the caller stripped from tvPrice.
        Map<String, String> orderRequest = new HashMap<>();
        orderRequest.put("service", "Client_Play.apply");
        orderRequest.put("id", bean.getPlay_id());
        orderRequest.put("order_chengren_paynum", order_chengren_paynum + "");
        orderRequest.put("order_ertong_paynum", order_ertong_paynum + "");
        orderRequest.put("order_yinger", order_yinger + "");
        orderRequest.put("order_contact_name", binding.etName.getText().toString());
        orderRequest.put("order_contact_tel", binding.etPhone.getText().toString());
        orderRequest.put("order_contact_weixin", binding.etWx.getText().toString());
        orderRequest.put("order_play_date", order_play_date);
        orderRequest.put("order_person_id", order_person_id);
        orderRequest.put("order_reduce", order_reduce + "");
        orderRequest.put("order_price_total", price + "");
        ApiClient.request(this, true, orderRequest, new ApiClient.ObjectCallback() {
            @Override
            public void doSuccess(JSONObject object) throws JSONException {
                // Only a response containing pay_sn proceeds. The price passed on is re-read from
                // tvPrice without its leading sign, so "¥520.00" becomes "520.00", and 2 is passed
                // as the last argument.
                if (object.has("pay_sn")){
                    String orderId = object.getString("pay_sn");
                    String realPrice =binding.tvPrice.getText().toString().substring(1, binding.tvPrice.getText().toString().length());
                    OrderNavigator.launchPayOrder(bean, orderId, realPrice, 2);
                }
            }


            @Override
            public void doFailure(String error) {
                ToastUtils.showToast(context, error);
            }
        });
    }
    /**
     * Coupons from getDetils; the list is empty until that response arrives, so turning the
     * discount on earlier subtracts 0.
     */
    List<YouHuiBean> couponBeanList = new ArrayList<>();
    //获取详情数据
    public void getDetils() {
        // Requests play details for the selected date; only play_info.youhui is used, parsed into
        // YouHuiBean items.
        Map<String, String> all = new HashMap<>();
        all.put("service", "Client_Play.applyDetail");
        all.put("id", bean.getPlay_id());
        all.put("buydate", order_play_date);
        ApiClient.request(this, true, all, new ApiClient.ObjectCallback() {

            @Override
            public void doSuccess(JSONObject object) throws JSONException {
                if (object.has("play_info")){
                    JSONObject user = object.getJSONObject("play_info");

                    if (user.has("youhui")){
                        String jsonArray = user.getString("youhui");
                        couponBeanList =  JsonUtils.parseList(jsonArray.toString(),YouHuiBean.class);
                        // The adapter is created empty and then filled with setNewData; each
                        // response that contains youhui builds a new adapter.
                        couponssAdapter = new CouponssAdapter(null);
                        binding.rvSecond.setLayoutManager(new LinearLayoutManager(GuideOrderFillInActivity.this));
                        binding.rvSecond.setAdapter(couponssAdapter);
                        couponssAdapter.setNewData(couponBeanList);
                        couponssAdapter.notifyDataSetChanged();
                    }

                }
            }

            @Override
            public void doFailure(String error) {
                ToastUtils.showToast(context, error);

            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBarUtils.of(this).apply();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_guide_order_fillin);
        intent= getIntent();
        bean = (GuideTravelBean) intent.getSerializableExtra("bean");
        // Missing extras fall back to 0 for counts and null for strings; order_play_date replaces
        // its initial value and becomes null if the extra is absent.
        order_chengren_paynum = intent.getIntExtra("order_chengren_paynum", 0);
        order_ertong_paynum = intent.getIntExtra("order_ertong_paynum", 0);
        order_yinger = intent.getIntExtra("order_yinger", 0);
        order_play_date = intent.getStringExtra("order_play_date");
        moeny = intent.getStringExtra("moeny");
        moeny1 = intent.getStringExtra("moeny1");
        moeny2 = intent.getStringExtra("moeny2");
        binding.titleBar.ivLeft.setVisibility(View.INVISIBLE);
        binding.titleBar.tvTitle.setText("订单填写");
        binding.titleBar.tvRight.setVisibility(View.INVISIBLE);
        binding.titleBar.menuBack.setVisibility(View.VISIBLE);
        binding.titleBar.tvRight.setVisibility(View.GONE);
        binding.tvAgreement.setText("<<Voyago服务协议>>");
        adapter = new ChuHangRenAdapter(null);
        binding.rvMain.setLayoutManager(new LinearLayoutManager(this));
        binding.rvMain.setAdapter(adapter);
        if (bean != null) {
            binding.tvTitle.setText(bean.getPlay_title());
            binding.tvTime.setText(order_play_date + "  " + bean.getPlay_start_city() + "出发  " + bean.getPlay_day() + "天" + bean.getPlay_night() + "晚");
            binding.tvLianyun.setText(bean.getPlay_start_city() + "-" + bean.getPlay_end_city() + "(" + bean.getPlay_start_vehicle() + "联运" + ")");
            binding.tvMoney.setText("¥" + moeny);

        }
        // Coupons load after the intent values are read, because the request uses the play id and
        // order_play_date.
        getDetils();
        // This sits outside the null check, so the total starts at moeny even when there is no
        // bean.
        binding.tvPrice.setText("¥" + moeny);
    }

    @Override
    protected void setListener() {
        binding.titleBar.menuBack.setOnClickListener(this);
        binding.imAdd.setOnClickListener(this);
        binding.llBooking.setOnClickListener(this);
        binding.rlAgreement.setOnClickListener(this);
        //是否使用优惠券
        binding.switchDiscount.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    int moneyss = 0;
                    for (int i = 0; i < couponBeanList.size(); i++) {
                        moneyss += couponBeanList.get(i).getMoney();
                    }
                    order_reduce = moneyss;
                    // Double.valueOf throws on a null or non-numeric string, so moeny and moeny1
                    // must hold numbers here.
                    Double aDouble = (myList.isEmpty() ? Double.valueOf(moeny) : Double.valueOf(moeny1) * myList.size()) - moneyss;
                    binding.tvPrice.setText("¥" + String.format("%.2f",aDouble));
                }else {
                    binding.tvPrice.setText("¥" + (myList.isEmpty() ? moeny : Double.valueOf(moeny1) * myList.size()));
                    order_reduce = 0;

                }
            }
        });
        binding.switchInvoice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 200:
                if (resultCode == RESULT_OK) {
                    // Result from the traveller picker (request 200); the returned list replaces
                    // myList entirely.
                    myList = (List<ChuHangRenBean>) data.getSerializableExtra("ChuHangRenBean");
                    Logger.logMessage("666"+myList.size()+"#####");
                    adapter.setNewData(myList);
                    adapter.notifyDataSetChanged();
                    StringBuffer sb = new StringBuffer();
                    for (int i = 0; i < myList.size(); i++) {
                        sb.append(myList.get(i).getPerson_id()+",");
                    }
                    // Drops the trailing comma, so ids 7 and 9 give "7,9," and then "7,9". With an
                    // empty list the end index is -1 and substring throws.
                    order_person_id = sb.toString().substring(0, sb.length() - 1);
                    // The adult count becomes the traveller count, overriding the value read from
                    // the intent.
                    order_chengren_paynum = myList.size();
                    if (binding.switchDiscount.isChecked()){
                        int moneyss = 0;
                        for (int i = 0; i < couponBeanList.size(); i++) {
                            moneyss += couponBeanList.get(i).getMoney();
                        }
                        order_reduce = moneyss;
                        // Unlike the switch handler, this always prices by moeny1 times the count,
                        // with no fallback to moeny.
                        Double aDouble = Double.valueOf(moeny1) * myList.size()- moneyss;
                        binding.tvPrice.setText("¥" + String.format("%.2f",aDouble));
                    }else {
                        binding.tvPrice.setText("¥" + Double.valueOf(moeny1) * myList.size());
                        order_reduce = 0;
                    }
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titlebar_menuBack://返回
                finish();
                break;
            case R.id.rl_xy://协议
                startActivity(new Intent(context,AgreementActivity.class));
                break;
            case R.id.im_add:
                startActivityForResult(new Intent(this, SelectChuHangRenActivity.class), 200);
                break;
            case R.id.ly_yuyue://提交

                // Checks run in order and stop at the first failure: blank name, blank phone, a
                // phone that is not exactly 11 characters (a 10-digit number gets the format
                // toast), then no travellers chosen.
                if (StringUtils.isBlank(binding.etName.getText().toString())){
                    ToastUtils.showToast(context,"姓名不能为空");
                }else if (StringUtils.isBlank(binding.etPhone.getText().toString())){
                    ToastUtils.showToast(context,"手机号码不能为空");
                }else if (binding.etPhone.getText().toString().length() != 11){
                    ToastUtils.showToast(context,"手机号码格式不正确");
                }else if (StringUtils.isBlank(order_person_id)){
                    ToastUtils.showToast(context, "出行人不能为空,快去添加吧.");
                }else {
                    // Strips the leading currency sign; a text of one character or less yields an
                    // empty price.
                    String realPrice =binding.tvPrice.getText().toString().length()>1 ? binding.tvPrice.getText().toString().substring(1, binding.tvPrice.getText().toString().length()): "";
                    addOrder(realPrice);
                }
                break;
        }
    }
}
