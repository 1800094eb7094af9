/*
 * Loads the trip entries for one date with type "yi" and shows them through
 * JourneyRecycleOffAdapter. init reads the date from the hosting activity's intent and makes a
 * single request. The response is parsed into a JourneyBean, whose three lists are flattened in a
 * fixed order into BeanObject items tagged 0 for yuedan, 1 for xiangdao and 2 for zutuan. The
 * fragment registers itself on the event bus under UPDATA while its views are set up.
 */
package com.melmelix.client.view.fragment.journey;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melmelix.client.R;
import com.melmelix.client.a.eventbus.EventCallbacks;
import com.melmelix.client.a.provider.Providers;
import com.melmelix.client.adapter.JourneyRecycleOffAdapter;
import com.melmelix.client.base.BaseFragment;
import com.melmelix.client.bean.BeanObject;
import com.melmelix.client.bean.JourneyBean;
import com.melmelix.client.databinding.FragmentStartoutBinding;
import com.melmelix.client.util.ApiClient;
import com.melmelix.client.util2.JsonUtils;
import com.melmelix.client.view.view.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 出发fragment
 */

public class StartOffFragment extends BaseFragment implements View.OnClickListener, EventCallbacks.OnEventListener {

    /**
     * Event key under which this fragment registers itself with the event bus in setEventListener.
     */
    public static final String UPDATA = "StartOffFragment.updata";
    private FragmentStartoutBinding binding;
    private int page = 1;
    private LinearLayoutManager linearLayoutManager;
    private String date;
    int currentPage = 1;
    boolean hasMorePage = false;
    boolean loadingData = false;
    private int lastPageSize;
    JourneyRecycleOffAdapter journeyRecycleAdapter;
    /**
     * Rows shown by the adapter. Each successful load appends to this list, and nothing here
     * removes rows from it.
     */
    List<BeanObject> list = new ArrayList<>();

    /**
     * Makes one unpaged request for the date and type "yi"; a failure leaves the list and the
     * screen unchanged.
     */
    private void loadByPage() {

        Map<String, String> param = new HashMap<>();
        param.put("service", "client_Trip.tripMe");
        param.put("date", date);
        param.put("type", "yi");
        ApiClient.requestData(mActivity, true, param, new ApiClient.StringCallback() {
            @Override
            public void doFailure(String msg) {
            }
            @Override
            public void doSuccess(String msg) {
                // The response text is parsed with Gson, and nothing happens if the result is
                // null.
                JourneyBean journeyBean = JsonUtils.getGson().fromJson(msg.toString(), JourneyBean.class);
                if (journeyBean != null) {
                    // All three lists must be present in the response, because their sizes are
                    // read without a null check.
                    for (int i = 0; i < journeyBean.getYuedan().size(); i++) {
                        JourneyBean.YuedanBean yuedanBean = new JourneyBean.YuedanBean();
                        yuedanBean = journeyBean.getYuedan().get(i);
                        BeanObject beanObject = new BeanObject(yuedanBean,0);
                        list.add(beanObject);
                    }
                    for (int i = 0; i < journeyBean.getXiangdao().size(); i++) {
                        JourneyBean.XiangdaoBean xiangdaoBean = new JourneyBean.XiangdaoBean();
                        xiangdaoBean = journeyBean.getXiangdao().get(i);
                        BeanObject beanObject = new BeanObject(xiangdaoBean,1);
                        list.add(beanObject);
                    }
                    for (int i = 0; i < journeyBean.getZutuan().size(); i++) {
                        JourneyBean.ZuTuanBean zuTuanBean = new JourneyBean.ZuTuanBean();
                        zuTuanBean = journeyBean.getZutuan().get(i);
                        BeanObject beanObject = new BeanObject(zuTuanBean,2);
                        list.add(beanObject);
                    }
                    // A new adapter over the whole list is built and attached after each
                    // successful load.
                    journeyRecycleAdapter = new JourneyRecycleOffAdapter(getActivity(), list);
                    binding.recyclerView.setAdapter(journeyRecycleAdapter);
                    journeyRecycleAdapter.notifyDataSetChanged();

                }
            }
        });
    }


    @Override
    protected ViewDataBinding initBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_startout, container, false);
        return binding;
    }

    @Override
    protected void init() {
        linearLayoutManager = new LinearLayoutManager(getActivity());
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.addItemDecoration(new SpaceItemDecoration(10,30));
        // The date comes from the hosting activity's intent extra "date" and is read before the
        // request that uses it.
        date = mActivity.getIntent().getStringExtra("date");
        loadByPage();
    }

    @Override
    protected void setEventListener() {
        Providers.getEventCenter().getEventBus().register(UPDATA, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onEventExcute(String type, Bundle bundle) {

    }
}
