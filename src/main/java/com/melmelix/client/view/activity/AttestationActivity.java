/*
 * Shows the verification centre, with rows for phone, real name, guide and travel agency, each
 * carrying a status label. initView first paints the three non-phone rows as red "未认证". If the
 * Intent holds an AttestationBean, it then repaints them from its three status codes and starts
 * three detail requests whose results are kept for the detail screens. Tapping a row hands its
 * stored bean to OrderNavigator. An UPDATE event with a non-blank "date" string reloads user info
 * through getUserData and repaints the rows.
 */
package com.melmelix.client.view.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.melmelix.client.R;
import com.melmelix.client.base.BaseActivity;
import com.melmelix.client.bean.AttestationBean;
import com.melmelix.client.bean.GuideAttestationBean;
import com.melmelix.client.bean.StatusBean;
import com.melmelix.client.bean.TraveBean;
import com.melmelix.client.a.eventbus.EventCallbacks;
import com.melmelix.client.a.provider.Providers;
import com.melmelix.client.databinding.ActivityAttestationBinding;
import com.melmelix.client.launcher.OrderNavigator;
import com.melmelix.client.util2.JsonUtils;
import com.melmelix.client.util2.StatusBarUtils;
import com.melmelix.client.util2.StringUtils;
import com.melmelix.client.util2.ToastUtils;
import com.melmelix.client.util.ApiClient;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AttestationActivity extends BaseActivity implements EventCallbacks.OnEventListener {
    /**
     * Comes from the Intent in initView and is replaced by each successful getUserData; it stays
     * null if neither supplies it.
     */
    AttestationBean attestationBean;
    /**
     * This and the next two fields are filled only by the three requests started in initView. Each
     * stays null until its request succeeds and is passed to OrderNavigator on tap either way.
     */
    GuideAttestationBean guideAttestationBean;
    StatusBean statusBean;
    TraveBean traveBean;
    private ActivityAttestationBinding binding;
    /**
     * Event key registered in setListener. onEventExcute reloads only when the bundle holds a
     * non-blank "date" string.
     */
    public static final String UPDATE = "AttestationActivity.update";


    /**
     * initView reads this "attestationBean" extra; without it the rows keep their default labels.
     */
    public static Intent getCallingIntent(Context context, AttestationBean attestationBean) {
        Intent intent = new Intent(context, AttestationActivity.class);
        intent.putExtra("attestationBean", attestationBean);
        return intent;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        StatusBarUtils.of(this)
                .apply();
        binding = DataBindingUtil.setContentView(this, R.layout.acticity_attestation);
        binding.titleBar.titlebarExtraView.setVisibility(View.GONE);
        binding.titleBar.titlebarMenuTv.setVisibility(View.GONE);
        binding.titleBar.titlebarTitle.setText("认证中心");
        binding.titleBar.titlebarMenuBack.setVisibility(View.VISIBLE);
        binding.itemPhone.setLeftText("手机认证");
        binding.itemGuide.setLeftText("向导认证");
        binding.itemStatus.setLeftText("实名认证");
        binding.itemTravelAgency.setLeftText("旅行社认证");
        binding.itemPhone.setLeftBackgroundResource(R.mipmap.item_phone);
        binding.itemStatus.setLeftBackgroundResource(R.mipmap.item_shenfenzhen);
        binding.itemGuide.setLeftBackgroundResource(R.mipmap.item_guide);
        binding.itemTravelAgency.setLeftBackgroundResource(R.mipmap.item_luxings);

        // Defaults before the Intent is read: the three audited rows start as red "未认证", and the
        // phone row is always shown as verified.
        binding.itemGuide.setRightBackgroundRightResource(R.mipmap.item_red);
        binding.itemStatus.setRightBackgroundRightResource(R.mipmap.item_red);
        binding.itemTravelAgency.setRightBackgroundRightResource(R.mipmap.item_red);
        binding.itemGuide.setRightTextColor(R.color.red);
        binding.itemStatus.setRightTextColor(R.color.red);
        binding.itemTravelAgency.setRightTextColor(R.color.red);
        binding.itemGuide.setRightText("未认证");
        binding.itemStatus.setRightText("未认证");
        binding.itemTravelAgency.setRightText("未认证");
        binding.itemPhone.setRightText("已认证");
        binding.itemPhone.setRightBackgroundRightResource(R.mipmap.baisebeijing);
        binding.itemPhone.setEnabled(true);

        Intent intent = getIntent();
        attestationBean = (AttestationBean) intent.getSerializableExtra("attestationBean");

        // With no AttestationBean the defaults above remain in place.
        if (attestationBean != null) {
            // All three rows use the same mapping. Code 0 gives red "未认证", 1 gives "已认证" with
            // baisebeijing and colorInputLine, and 2 gives red "审核中". Any other code keeps the
            // defaults, for example 3 leaves "未认证".
            if (attestationBean.getMember_status() == 0) {
                //未认证
                binding.itemStatus.setRightBackgroundRightResource(R.mipmap.item_red);
                binding.itemStatus.setRightTextColor(R.color.red);

            } else if (attestationBean.getMember_status() == 1) {
                //已认证
                binding.itemStatus.setRightText("已认证");
                binding.itemStatus.setRightBackgroundRightResource(R.mipmap.baisebeijing);
                binding.itemStatus.setRightTextColor(R.color.colorInputLine);

            } else if (attestationBean.getMember_status() == 2) {
                binding.itemStatus.setRightText("审核中");
                binding.itemStatus.setRightBackgroundRightResource(R.mipmap.item_red);
                binding.itemStatus.setRightTextColor(R.color.red);
            }

            // Case 0 only repeats the red defaults already set above.
            if (attestationBean.getAccompany_status() == 0) {
                //未认证
                binding.itemGuide.setRightTextColor(R.color.red);
                binding.itemGuide.setRightBackgroundRightResource(R.mipmap.item_red);

                binding.itemGuide.setRightTextColor(R.color.red);

            } else if (attestationBean.getAccompany_status() == 1) {
                //已认证
                binding.itemGuide.setRightTextColor(R.color.colorInputLine);
                binding.itemGuide.setRightText("已认证");

                binding.itemGuide.setRightBackgroundRightResource(R.mipmap.baisebeijing);


            } else if (attestationBean.getAccompany_status() == 2) {
                binding.itemGuide.setRightText("审核中");
                binding.itemGuide.setRightBackgroundRightResource(R.mipmap.item_red);
                binding.itemGuide.setRightTextColor(R.color.red);
            }

            if (attestationBean.getTravel_status() == 0) {
                //未认证
                binding.itemTravelAgency.setRightTextColor(R.color.red);
                binding.itemTravelAgency.setRightBackgroundRightResource(R.mipmap.item_red);

                binding.itemTravelAgency.setRightTextColor(R.color.red);

            } else if (attestationBean.getTravel_status() == 1) {
                //已认证
                binding.itemTravelAgency.setRightText("已认证");

                binding.itemTravelAgency.setRightBackgroundRightResource(R.mipmap.baisebeijing);
                binding.itemTravelAgency.setRightTextColor(R.color.colorInputLine);

            } else if (attestationBean.getTravel_status() == 2) {
                binding.itemTravelAgency.setRightText("审核中");
                binding.itemTravelAgency.setRightBackgroundRightResource(R.mipmap.item_red);
                binding.itemTravelAgency.setRightTextColor(R.color.red);
            }

        }

        // The three requests start in this order, but each callback writes only its own field, so
        // the order in which they finish has no effect.
        getGuideDateils();
        getStatusDateils();
        getTraveDateils();
    }

    /**
     * Parses the whole result into guideAttestationBean. A failure is ignored and leaves the field
     * as it was, null on first load.
     */
    public void getGuideDateils() {
        Map<String, String> map = new HashMap<>();
        map.put("service", "Accompany_Apply.getApplyInfo");
        ApiClient.requestJson(this, true, map, new ApiClient.ObjectCallback() {
            @Override
            public void doSuccess(JSONObject result) {
                guideAttestationBean = JsonUtils.fromJson(result.toString(), GuideAttestationBean.class);
            }

            @Override
            public void doFailure(String message) {

            }
        });
    }


    /**
     * Same pattern as getGuideDateils: the whole result goes into statusBean, and a failure leaves
     * it unchanged.
     */
    public void getStatusDateils() {
        Map<String, String> map = new HashMap<>();
        map.put("service", "Client_MenberAudit.getApplyInfo");
        ApiClient.requestJson(this, true, map, new ApiClient.ObjectCallback() {
            @Override
            public void doSuccess(JSONObject result) {
                statusBean = JsonUtils.fromJson(result.toString(), StatusBean.class);
            }

            @Override
            public void doFailure(String message) {

            }
        });
    }

    /**
     * Same pattern again: the whole result goes into traveBean, and a failure is ignored.
     */
    public void getTraveDateils() {
        Map<String, String> map = new HashMap<>();
        map.put("service", "Client_TravelAgent.getMemberTravelInfo");
        ApiClient.requestJson(this, true, map, new ApiClient.ObjectCallback() {
            @Override
            public void doSuccess(JSONObject result) {
                traveBean = JsonUtils.fromJson(result.toString(), TraveBean.class);
            }

            @Override
            public void doFailure(String message) {

            }
        });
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
            case R.id.item_status:
                // statusBean may still be null if getStatusDateils has not succeeded; it is passed
                // on as it is.
                OrderNavigator.launchStatus(statusBean);
                break;
            case R.id.item_guide:
                // guideAttestationBean may still be null here, just as statusBean may be for the
                // status row.
                OrderNavigator.launchGuideAttestation(guideAttestationBean);
                break;
            case R.id.item_travel_agency:
                OrderNavigator.launchTravelAgencyAttestation(traveBean);
                break;
            case R.id.item_phone:
                // The phone row opens no screen and only shows a toast, since it is always marked
                // verified.
                ToastUtils.showToast(this, "已认证手机");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in setListener so no further UPDATE events reach this
        // activity.
        Providers.getEventCenter().getActivityStack().unregister(UPDATE, this);
    }

    @Override
    public void onEventExcute(String key, Bundle data) {
        // Any other key is ignored.
        if (key.equals(UPDATE)) {
            String string = data.getString("date");
            // A blank or missing "date" does nothing; any non-blank value, such as "1", triggers a
            // reload.
            if (StringUtils.isBlank(string)) {
            } else {
                getUserData();
            }
        }
    }

    /**
     * Reloads user info and repaints the three rows from its "renzheng" JSON string, using the
     * same status rules as initView. A row that drops back to 0 is reset to "未认证" text and
     * turns red.
     */
    public void getUserData() {
        Map<String, String> param = new HashMap<>();
        param.put("service", "Client_GetUserInfo.go");
        ApiClient.requestJson(this, true, param, new ApiClient.ObjectCallback() {
            @Override
            public void doSuccess(JSONObject result) throws JSONException {
                // Without a "renzheng" key the rows keep whatever they currently show.
                if (result.has("renzheng")) {
                    String renzheng = result.getString("renzheng");
                    Gson gson = new Gson();
                    // renzheng arrives as a JSON string inside the result and is parsed on its own
                    // with Gson, replacing the bean that initView used.
                    attestationBean = gson.fromJson(renzheng, AttestationBean.class);
                    if (attestationBean != null) {
                        // A code outside 0 to 2 leaves a row as it is currently painted, not as
                        // the initView defaults.
                        if (attestationBean.getMember_status() == 0) {
                            //未认证
                            binding.itemStatus.setRightText("未认证");
                            binding.itemStatus.setRightBackgroundRightResource(R.mipmap.item_red);
                            binding.itemStatus.setRightTextColor(R.color.red);

                        } else if (attestationBean.getMember_status() == 1) {
                            //已认证
                            binding.itemStatus.setRightText("已认证");

                            binding.itemStatus.setRightBackgroundRightResource(R.mipmap.baisebeijing);
                            binding.itemStatus.setRightTextColor(R.color.colorInputLine);

                        } else if (attestationBean.getMember_status() == 2) {
                            binding.itemStatus.setRightText("审核中");
                            binding.itemStatus.setRightBackgroundRightResource(R.mipmap.item_red);
                            binding.itemStatus.setRightTextColor(R.color.red);
                        }

                        if (attestationBean.getAccompany_status() == 0) {
                            //未认证
                            binding.itemGuide.setRightText("未认证");
                            binding.itemGuide.setRightTextColor(R.color.red);
                            binding.itemGuide.setRightBackgroundRightResource(R.mipmap.item_red);

                            binding.itemGuide.setRightTextColor(R.color.red);

                        } else if (attestationBean.getAccompany_status() == 1) {
                            //已认证
                            binding.itemGuide.setRightTextColor(R.color.colorInputLine);
                            binding.itemGuide.setRightText("已认证");

                            binding.itemGuide.setRightBackgroundRightResource(R.mipmap.baisebeijing);


                        } else if (attestationBean.getAccompany_status() == 2) {
                            binding.itemGuide.setRightText("审核中");
                            binding.itemGuide.setRightBackgroundRightResource(R.mipmap.item_red);
                            binding.itemGuide.setRightTextColor(R.color.red);
                        }

                        if (attestationBean.getTravel_status() == 0) {
                            //未认证
                            binding.itemTravelAgency.setRightText("未认证");
                            binding.itemTravelAgency.setRightTextColor(R.color.red);
                            binding.itemTravelAgency.setRightBackgroundRightResource(R.mipmap.item_red);

                            binding.itemTravelAgency.setRightTextColor(R.color.red);

                        } else if (attestationBean.getTravel_status() == 1) {
                            //已认证
                            binding.itemTravelAgency.setRightText("已认证");

                            binding.itemTravelAgency.setRightBackgroundRightResource(R.mipmap.baisebeijing);
                            binding.itemTravelAgency.setRightTextColor(R.color.colorInputLine);

                        } else if (attestationBean.getTravel_status() == 2) {
                            binding.itemTravelAgency.setRightText("审核中");
                            binding.itemTravelAgency.setRightBackgroundRightResource(R.mipmap.item_red);
                            binding.itemTravelAgency.setRightTextColor(R.color.red);
                        }
                    }

                }

            }

            @Override
            public void doFailure(String message) {
                // Unlike the three detail requests, a failed reload shows the server message.
                ToastUtils.showToast(AttestationActivity.this, message);
            }
        });
    }


    @Override
    protected void setListener() {
        // Sets up the UPDATE subscription and row clicks. Because it uses binding, it depends on
        // initView having run first.
        Providers.getEventCenter().getActivityStack().register(UPDATE, this);
        binding.itemGuide.setOnClickListener(this);
        binding.itemStatus.setOnClickListener(this);
        binding.itemTravelAgency.setOnClickListener(this);
        binding.titleBar.titlebarMenuBack.setOnClickListener(this);
        binding.itemPhone.setOnClickListener(this);
    }
}
