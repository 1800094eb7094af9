/*
 * Confirms a purchase of one goods attribute variant: it reads quantity, goods id and the chosen
 * attribute from the intent, loads goods details and coupons, and asks the server for the total
 * price whenever the quantity changes. Alongside this it loads a province and city list for a
 * two-level address picker. On submit it checks the contact fields, commits the order and opens
 * PayOrderActivity with the returned pay_sn. getGoodInfo fills mCouponGoodBeans for getOrderPrice.
 * The picker sets cityId and provinceId for the commit. The total in buyTotleMoney always comes
 * from the server and is sent back as order_price.
 */
package com.melmelix.client.view.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.melmelix.client.R;
import com.melmelix.client.base.BaseActivity;
import com.melmelix.client.bean.CouponGoodBean;
import com.melmelix.client.bean.GoodInfoBean;
import com.melmelix.client.bean.GoodsAttrBean;
import com.melmelix.client.bean.JsonBean1;
import com.melmelix.client.databinding.ActivityConfirmOrderBinding;
import com.melmelix.client.util.ApiClient;
import com.melmelix.client.util2.JsonUtils;
import com.melmelix.client.util2.StatusBarUtils;
import com.melmelix.client.util2.ToastUtils;
import com.melmelix.client.util2.UserUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfirmOrderActivity extends BaseActivity {

    ActivityConfirmOrderBinding binding;
    private Intent intent;
    private String mGoodId;
    /**
     * Starting quantity, taken from the "num" string extra and shown in buyEdNum; later changes
     * live only in the text field.
     */
    private int num;
    /**
     * Chosen attribute variant; supplies the unit price, stock limit and attr_id used by every
     * request.
     */
    private GoodsAttrBean.DataBean mDataBean;
    /**
     * Derived from the attribute's price, first in initData and again on each quantity button
     * press.
     */
    private float price;
    private GoodInfoBean mGoodInfoBean;
    private String mGoodType;
    /**
     * Null until getGoodInfo succeeds with a non-empty member_coupon array; only its first element
     * is used, both for display and as coupon_id.
     */
    private List<CouponGoodBean> mCouponGoodBeans;
    private TextView textUserInfo_addressEt;
    private RelativeLayout lltAddress;
    private File imageStore;
    /**
     * memberCity, cityId and provinceId stay null until the user picks an entry in the address
     * picker.
     */
    private String memberCity;
    private String cityId;
    private String provinceId;
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;
    private Thread    thread;
    private OptionsPickerView pvOptions;
    /**
     * Provinces for the picker's first column; options2Items runs in parallel, so index i holds
     * the cities of province i.
     */
    private ArrayList<JsonBean1> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<JsonBean1.CityBean>> options2Items = new ArrayList<>();
    /**
     * Set once initJsonData has built both picker lists; address taps are ignored until then.
     */
    private boolean isLoaded = false;

    @Override
    protected void setListener() {
        binding.confirmBuyAddress.setOnClickListener(this);
        binding.buyTextReduce.setOnClickListener(this);
        binding.buyTextAdd.setOnClickListener(this);
        binding.confirmBuyNext.setOnClickListener(this);
    }

    @Override
    protected void initData() {

        intent = getIntent();
        // Integer.valueOf throws NumberFormatException if the "num" extra is missing or not a
        // whole number, so callers must pass it as a numeric string.
        num = Integer.valueOf(intent.getStringExtra("num"));
        mGoodId = intent.getStringExtra("goodid");
        mDataBean = (GoodsAttrBean.DataBean) intent.getSerializableExtra("type");
        // This runs asynchronously and requests the order price once the coupon list is known.
        getGoodInfo();
        binding.confirmBuyName.setText(UserUtils.getUserName(context));
        binding.confirmBuyPhone.setText(UserUtils.getUserPhone(context));
        // Float.parseFloat throws if attr_price is null or not numeric.
        price = Float.parseFloat(mDataBean.getAttr_price());
        binding.buyEdNum.setText(num + "");
        // Runs independently of the goods request; its result only enables the address picker.
        getCityData();

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Every other method dereferences binding, so this must run before setListener, initData
        // or onClick.
        binding = DataBindingUtil.setContentView(context, R.layout.acticity_confirm_order);
        binding.titleBar.setActivity(context);
        binding.titleBar.setBackIv(true);
        binding.titleBar.setMenuTvVisibility(false, "");

        StatusBarUtils.of(this).apply();
        // With cursor and focus turned off the address field acts like a button: a tap goes to
        // onClick, which opens the picker, rather than starting text editing.
        binding.confirmBuyAddress.setCursorVisible(false);
        binding.confirmBuyAddress.setFocusable(false);
        binding.confirmBuyAddress.setFocusableInTouchMode(false);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.confirm_buy_address:
                // If getCityData failed, isLoaded never becomes true and taps here do nothing.
                if (isLoaded) {
                    ShowPickerView();
                }
                break;
            case R.id.buy_text_reduce:
                // Leaves both quantity buttons inert when the field text does not parse (for
                // example after the user clears it), instead of letting Integer.valueOf throw.
                if (isNumInvalid()) {
                    break;
                }
                // Decrements only while the count is above 1: "3" becomes "2" and triggers a new
                // total, while "1", "0" or "-2" are left unchanged.
                if (!(binding.buyEdNum.getText().toString().equals("1") || Integer.valueOf(binding.buyEdNum.getText().toString()) <= 0 )) {
                    binding.buyEdNum.setText(Integer.valueOf(binding.buyEdNum.getText().toString()) - 1 + "");
                    price = Float.parseFloat(mDataBean.getAttr_price()) * (Float.parseFloat(binding.buyEdNum.getText().toString()) + 1);
                    // The server recomputes the total for the new quantity and overwrites
                    // buyTotleMoney.
                    getOrderPrice();

                }

                break;
            case R.id.buy_text_add:
                if (isNumInvalid()) {
                    break;
                }
                // Allows an increment only while the new count stays within stock: with stock 5,
                // "4" becomes "5", but at "5" the check 5 >= 6 fails and the out-of-stock toast
                // shows.
                if (Integer.valueOf(mDataBean.getAttr_stock()) >= (Integer.valueOf(binding.buyEdNum.getText().toString()) + 1)) {
                    binding.buyEdNum.setText(Integer.valueOf(binding.buyEdNum.getText().toString()) + 1 + "");
                    price = Float.parseFloat(mDataBean.getAttr_price()) * (Float.parseFloat(binding.buyEdNum.getText().toString()) + 1);
                    getOrderPrice();
                } else {
                    ToastUtils.showToast(context, "库存不够").show();
                }
                break;
            case R.id.confirm_buy_next:
                toConfirmOrder();
                break;
        }
    }

    /**
     * Returns true when the quantity text is not a valid int: empty, non-digits, or outside the
     * int range.
     */
    private boolean isNumInvalid() {
        try {
            Integer.valueOf(binding.buyEdNum.getText().toString());
            return false;
        } catch (NumberFormatException e) {
            return true;
        }
    }

    /**
     * Builds a new picker on every call. A selection writes the province text plus city name into
     * the address field and stores the city name, city id and province id. options1 indexes both
     * lists, which relies on initJsonData keeping them aligned.
     */
    private void ShowPickerView() { // 弹出选择器

        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int options2, int option3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1).getPickerViewText()
                        + options2Items.get(options1).get(options2).getArea_name();
                binding.confirmBuyAddress.setText(tx);
                memberCity=options2Items.get(options1).get(options2).getArea_name();
                cityId=options2Items.get(options1).get(options2).getArea_id();
                provinceId=options1Items.get(options1).getArea_id();
            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .build();
        // Only two columns are supplied, so the third selection index is never used.
        pvOptions.setPicker(options1Items, options2Items);//二级选择器
        pvOptions.show();

    }

    /**
     * Requests goods details and the member's coupons, fills the summary views, then asks for the
     * order price.
     */
    private void getGoodInfo() {

        Map<String, String> params = new HashMap<>();
        params.put("service", "Find_Order.buy");
        params.put("goods_id", mGoodId);
        ApiClient.requestObject(context, true, params, new ApiClient.ObjectCallback() {
            @Override
            public void doFailure(String errorStr) {
                // With mCouponGoodBeans still null, this price request goes out with coupon_id
                // "0".
                getOrderPrice();
            }

            @Override
            public void doSuccess(JSONObject result) throws JSONException {


                mGoodInfoBean = JsonUtils.getGson().fromJson(result.getJSONObject("goods_info").toString(), GoodInfoBean.class);


                // Loads the first goods image, passing null to Glide when the image list is null
                // or empty.
                Glide.with(context).load(mGoodInfoBean.getGoodsimg() == null || mGoodInfoBean.getGoodsimg().isEmpty() ? null : mGoodInfoBean.getGoodsimg().get(0).toString()).into(binding.confirmBuyImage);
                binding.confirmBuyGoodname.setText(mGoodInfoBean.getGoodname());
                binding.confirmBuyChooseMoneyOne.setText("¥  " + mDataBean.getAttr_price());
                binding.confirmBuyChooseNum.setText("X" + num);
                binding.confirmBuyChooseInfo.setText("商品样式： " + mDataBean.getAttr_value() + "  " + mDataBean.getAttr_type());
                binding.itemTravelAgency.setRightText("快递费：" + mGoodInfoBean.getExpressprice());
                // Only the "0" case changes the invoice text; any other value keeps what the
                // layout shows.
                if ("0".equals(mGoodInfoBean.getIs_invoice())) {
                    binding.itemInvoice.setRightText("不提供发票");
                }
                // getJSONArray throws JSONException when member_coupon is missing, and the
                // exception leaves doSuccess before getOrderPrice is reached.
                if (result.getJSONArray("member_coupon").length() > 0) {
                    mCouponGoodBeans = JsonUtils.getGson().fromJson(result.getJSONArray("member_coupon").toString(), new TypeToken<List<CouponGoodBean>>() {
                    }.getType());
                    binding.itemPreferentialExercise.setRightText(mCouponGoodBeans.get(0).getCoupon_name());
                } else {
                    binding.itemPreferentialExercise.setRightText("无活动");
                }
                getOrderPrice();


            }
        });


    }

    /**
     * Sends the current field quantity, attr_id and coupon id. The reply string goes straight into
     * buyTotleMoney, which later becomes order_price and the price passed on to payment. On
     * failure the previous total stays on screen.
     */
    private void getOrderPrice() {
        Map<String, String> params = new HashMap<>();
        params.put("service", "Find_Order.orderPrice");
        params.put("goods_id", mGoodId);
        params.put("goods_num", binding.buyEdNum.getText().toString());
        params.put("attr_id", mDataBean.getAttr_id());
        params.put("member_coupon_id", null);
        params.put("cost_score", null);
        params.put("jifen_id", null);
        params.put("youhui_id", null);
        // No coupons (null or empty list) sends "0"; otherwise the first coupon's coupon_data_id
        // is sent.
        params.put("coupon_id", mCouponGoodBeans != null && mCouponGoodBeans.size() > 0 ? mCouponGoodBeans.get(0).coupon_data_id : "0");
        ApiClient.requestString(context, true, params, new ApiClient.StringCallback() {
            @Override
            public void doFailure(String errorStr) {
            }


            @Override
            public void doSuccess(String result) {
                binding.buyTotleMoney.setText(result);


            }


        });

    }


    /**
     * Parses the province array and appends one city list per province, in the same order, so
     * options2Items.get(i) matches options1Items.get(i). Sets isLoaded last, so the picker only
     * opens once both lists are complete.
     */
    private void initJsonData(String json) {//解析数据

        ArrayList<JsonBean1> jsonBean = JsonUtils.getGson().fromJson(json, new TypeToken<ArrayList<JsonBean1>>() {
        }.getType());

        options1Items = jsonBean;

        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<JsonBean1.CityBean> CityList = new ArrayList<>();//该省的城市列表（第二级）

            for (int c = 0; c < jsonBean.get(i).getCitys().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCitys().get(c).getArea_name();
                CityList.add(jsonBean.get(i).getCitys().get(c));

            }
            options2Items.add(CityList);
        }
        isLoaded = true;


    }

    /**
     * Checks name, phone, city, detailed address and door number in that order. The first empty
     * one is reported through ToastUtils.showToast and nothing is submitted; only when all are
     * non-empty does the order commit.
     */
    private void toConfirmOrder() {

        if (TextUtils.isEmpty(binding.confirmBuyName.getText())) {
            ToastUtils.showToast(context, "联系人不能为空");
        } else if (TextUtils.isEmpty(binding.confirmBuyPhone.getText())) {
            ToastUtils.showToast(context, "电话不能为空");
        } else if (TextUtils.isEmpty(binding.confirmBuyAddress.getText())) {
            ToastUtils.showToast(context, "城市不能为空");
        } else if (TextUtils.isEmpty(binding.confirmBuyAddressInfo.getText())) {
            ToastUtils.showToast(context, "具体地址不能为空");
        } else if (TextUtils.isEmpty(binding.confirmBuyAddressDoor.getText())) {
            ToastUtils.showToast(context, "门牌号不能为空");
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("service", "Find_Order.orderCommit");
            params.put("goods_id", mGoodId);
            params.put("goods_num", binding.buyEdNum.getText().toString());
            // Sends the displayed total as the order price, which is the last value getOrderPrice
            // wrote.
            params.put("order_price", binding.buyTotleMoney.getText().toString());
            params.put("buyer_phone", binding.confirmBuyPhone.getText().toString());
            params.put("buyer_name", binding.confirmBuyName.getText().toString());
            params.put("address", binding.confirmBuyAddressInfo.getText().toString());
            params.put("attr_id", mDataBean.getAttr_id());
            params.put("door", binding.confirmBuyAddressDoor.getText().toString());
            // Both ids come from the picker selection and are null if none was made.
            params.put("city_id", cityId);
            params.put("province_id", provinceId);
            ApiClient.requestObject(context, true, params, new ApiClient.ObjectCallback() {
                @Override
                public void doFailure(String errorStr) {
                    ToastUtils.showToast(context, errorStr);
                }

                @Override
                public void doSuccess(JSONObject result) throws JSONException {


                    // getString throws JSONException if pay_sn is absent, and then no payment
                    // screen opens.
                    String pay_sn = result.getString("pay_sn");

                    toPayByPaysn(	pay_sn);


                }


            });
        }


    }

    /**
     * Opens the payment screen with type 1, the displayed total, the goods bean and the pay_sn
     * from the commit.
     */
    private void toPayByPaysn(	String pay_sn) {

        Intent intent = new Intent(context, PayOrderActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("price",binding.buyTotleMoney.getText().toString());
        intent.putExtra("bean",mGoodInfoBean);
        intent.putExtra("torder_paysn", pay_sn);
        startActivity(intent);
    }

    /**
     * Fetches the province and city tree. On failure nothing happens and isLoaded stays false.
     */
    private void getCityData(	) {
        Map<String, String> params = new HashMap<>();
        params.put("service", "Public_City.getShopCity");


        ApiClient.requestArray(context, true, params, new ApiClient.ArrayCallback() {
            @Override
            public void doFailure(String errorStr) {

            }

            @Override
            public void doSuccess(JSONArray result) {
                initJsonData(result.toString());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a picker that is still showing so it does not outlive the activity.
        if (pvOptions != null && pvOptions.isShowing()) {
            pvOptions.dismiss();
        }

    }

}
