/*
 * Builds the guide's order screen. The order tabs are set up through initFragmentPager, and two
 * requests fill the data that its three header rows hand to OrderNavigator. Client_GetUserInfo.go
 * supplies the certification record and skill tags, and Accompany_Info.getAccompanySet supplies
 * the order settings. Each click passes the current field on. Nothing links the requests to the
 * clicks, so a row tapped before its answer arrives passes null.
 */
package com.melmelix.client.view.fragment;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.melmelix.client.R;
import com.melmelix.client.base.BaseFragment;
import com.melmelix.client.bean.AttestationBean;
import com.melmelix.client.bean.MySkillBean;
import com.melmelix.client.bean.OrderSetBean;
import com.melmelix.client.databinding.FragmentOptimalSingleBinding;
import com.melmelix.client.launcher.OrderNavigator;
import com.melmelix.client.util.ApiClient;
import com.melmelix.client.util2.JsonUtils;
import com.melmelix.client.util2.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The guide's order desk (接单): a header to the tags, certification and order settings, and the
 * four order tabs of BaseFragment.initFragmentPager below.
 */
public class OptimalSingleFragment extends BaseFragment implements View.OnClickListener {

    private FragmentOptimalSingleBinding binding;
    /**
     * Stays null if the answer has no "renzheng" key or the request fails.
     */
    private AttestationBean attestationBean;
    private List<MySkillBean> listmySkilBean;
    /**
     * Stays null when getOrderSet fails, since its failure callback does nothing.
     */
    private OrderSetBean orderSetBean;

    @Override
    protected ViewDataBinding initBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_optimal_single, container, false);
        return binding;
    }

    @Override
    protected void init() {
        // The pager is set up first. Each request that follows fills only its own field, so the
        // order in which they answer does not matter.
        initFragmentPager(binding.viewPager, binding.pagerStrip);
        getUserData();
        getOrderSet();
    }

    @Override
    protected void setEventListener() {
        binding.biaoqianLayout.setOnClickListener(this);
        binding.renLayout.setOnClickListener(this);
        binding.sheLayout.setOnClickListener(this);
    }

    private void getUserData() {
        Map<String, String> map = new HashMap<>();
        map.put("service", "Client_GetUserInfo.go");
        ApiClient.request(mActivity, true, map, new ApiClient.ObjectCallback() {
            @Override
            public void doFailure(String message) {
                ToastUtils.showToast(mActivity, message);
            }

            @Override
            public void doSuccess(JSONObject object) throws JSONException {
                // Each key is optional. A missing one leaves the earlier value in place rather
                // than clearing it.
                if (object.has("renzheng")) {
                    attestationBean = new Gson().fromJson(object.getString("renzheng"), AttestationBean.class);
                }
                if (object.has("accompany_skill")) {
                    listmySkilBean = JsonUtils.parseList(object.getString("accompany_skill"), MySkillBean.class);
                }
            }
        });
    }

    private void getOrderSet() {
        Map<String, String> params = new HashMap<>();
        params.put("service", "Accompany_Info.getAccompanySet");
        ApiClient.request(mActivity, true, params, new ApiClient.ObjectCallback() {
            @Override
            public void doFailure(String message) {
            }

            @Override
            public void doSuccess(JSONObject object) {
                // Parsed from the whole answer object, unlike the user data, which is read key by
                // key.
                orderSetBean = JsonUtils.parseObject(object.toString(), OrderSetBean.class);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlMainbiaoqian:
                // Each row passes the value as it stands now, so the navigator receives whatever
                // the requests have filled so far.
                OrderNavigator.launchLabel(listmySkilBean);
                break;
            case R.id.rlMainRen:
                OrderNavigator.launchAttestation(attestationBean);
                break;
            case R.id.rlMainShe:
                OrderNavigator.launchSetOrder(orderSetBean);
                break;
        }
    }
}
