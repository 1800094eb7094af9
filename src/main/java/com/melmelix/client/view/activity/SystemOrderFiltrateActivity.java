/*
 * Presents a filter screen for orders as a vertical list of four option groups (distance, gender,
 * age and duration), lets the user clear every choice or confirm, and hands the groups back to the
 * caller. initRecyclerView builds all options in memory and gives the nested list to the adapter.
 * The click handler then works on that same nested list, so reset and confirm see whatever checked
 * state is stored on its beans. Cancel, confirm and back all close the screen with the same exit
 * animation, and only confirm sets a result.
 */
package com.melmelix.client.view.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.melmelix.client.R;
import com.melmelix.client.adapter.SystemOrderFiltateAdapter;
import com.melmelix.client.base.BaseActivity;
import com.melmelix.client.bean.syatemFitateBean;
import com.melmelix.client.databinding.SystemOrderFitrateBinding;
import com.melmelix.client.view.view.SpaceItemDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SystemOrderFiltrateActivity extends BaseActivity {
    private SystemOrderFitrateBinding binding;
    /**
     * Outer index is the group and inner index is the option within it. The group order must match
     * typeNames so that group j gets title j. Reset and confirm act on these same objects after
     * they have been handed to the adapter.
     */
    private List<List<syatemFitateBean>> screenContentNames = new ArrayList<>();
    private SystemOrderFiltateAdapter adapter;
    private LinearLayoutManager linearLayoutManager;

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // binding is set here and later dereferenced by initRecyclerView and setListener, so this
        // has to run before both.
        binding= DataBindingUtil.setContentView(this, R.layout.activity_system_order_fitrate);
        initRecyclerView();
    }

    @Override
    protected void setListener() {
        // Registers the activity itself as the click listener; onClick dispatches by view id, so
        // each view registered here needs a case there.
        binding.rlConditionScreenCancel.setOnClickListener(this);
        binding.tvQueding.setOnClickListener(this);
        binding.tvChongse.setOnClickListener(this);

    }

    private void initRecyclerView() {
        linearLayoutManager = new LinearLayoutManager(this);
        binding.rvConditionScreen.setLayoutManager(linearLayoutManager);
        binding.rvConditionScreen.addItemDecoration(new SpaceItemDecoration(0, 10));
        syatemFitateBean bean1 = new syatemFitateBean();
        syatemFitateBean bean2 = new syatemFitateBean();
        syatemFitateBean bean3 = new syatemFitateBean();
        syatemFitateBean bean4 = new syatemFitateBean();
        syatemFitateBean bean5 = new syatemFitateBean();
        // Each group starts with a "不限" option, so index 0 is the unrestricted choice in all four
        // groups.
        bean1.setName("不限");
        bean2.setName("1-5km");
        bean3.setName("5-10km");
        bean4.setName("10-15km");
        bean5.setName("15km+");
        List<syatemFitateBean> ScreenContentBeanList = new ArrayList<>();
        ScreenContentBeanList.add(bean1);
        ScreenContentBeanList.add(bean2);
        ScreenContentBeanList.add(bean3);
        ScreenContentBeanList.add(bean4);
        ScreenContentBeanList.add(bean5);

        List<syatemFitateBean> sexRequirements = new ArrayList<>();
        syatemFitateBean sex1 = new syatemFitateBean();
        syatemFitateBean sex2 = new syatemFitateBean();
        syatemFitateBean sex3 = new syatemFitateBean();
        sex1.setName("不限");
        sex2.setName("男");
        sex3.setName("女");
        sexRequirements.add(sex1);
        sexRequirements.add(sex2);
        sexRequirements.add(sex3);
        List<syatemFitateBean> userAgent = new ArrayList<>();
        syatemFitateBean age1 = new syatemFitateBean();
        syatemFitateBean age2 = new syatemFitateBean();
        syatemFitateBean age3 = new syatemFitateBean();
        syatemFitateBean age4 = new syatemFitateBean();
        age1.setName("不限");
        age2.setName("18-25");
        age3.setName("25-35");
        age4.setName("35+");
        userAgent.add(age1);
        userAgent.add(age2);
        userAgent.add(age3);
        userAgent.add(age4);
        List<syatemFitateBean> orderTime = new ArrayList<>();
        syatemFitateBean time1 = new syatemFitateBean();
        syatemFitateBean time2 = new syatemFitateBean();
        syatemFitateBean time3 = new syatemFitateBean();
        syatemFitateBean time4 = new syatemFitateBean();
        syatemFitateBean time5 = new syatemFitateBean();
        time1.setName("不限");
        time2.setName("1小时以内");
        time3.setName("1-2小时");
        time4.setName("2-3小时");
        time5.setName("3小时+");
        orderTime.add(time1);
        orderTime.add(time2);
        orderTime.add(time3);
        orderTime.add(time4);
        orderTime.add(time5);
        // The adding order fixes the group index: 0 is distance, 1 gender, 2 age and 3 duration,
        // matching the typeNames order below.
        screenContentNames.add(ScreenContentBeanList);
        screenContentNames.add(sexRequirements);
        screenContentNames.add(userAgent);
        screenContentNames.add(orderTime);

        List<String> typeNames = new ArrayList<>();
        typeNames.add("约见距离");
        typeNames.add("性别要求");
        typeNames.add("用户年龄");
        typeNames.add("优单时长");
        // Titles and groups reach the adapter as parallel lists. A group added without a title, or
        // a title without a group, would pair them wrongly.
        adapter = new SystemOrderFiltateAdapter(typeNames, screenContentNames);
        binding.rvConditionScreen.setAdapter(adapter);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_condition_screen_cancel:
                finish();
                // Cancel finishes without setResult, so the caller receives RESULT_CANCELED and no
                // data.
                overridePendingTransition(R.anim.out_lefttoright, R.anim.slide_out_right);
                break;
            case R.id.tv_chongse:
                // Clears checked on every option in every group, then refreshes the whole list so
                // all rows redraw unselected. The screen stays open.
                for (int j = 0; j < screenContentNames.size(); j++) {
                    for (int i = 0; i < screenContentNames.get(j).size(); i++) {
                        screenContentNames.get(j).get(i).setChecked(false);
                    }
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.tv_queding:
                //点击确定，将数据传递回去。
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // Returns the whole nested list, checked flags included, under the key
                // "screenContentNames". The cast relies on the outer list being an ArrayList.
                bundle.putSerializable("screenContentNames", (Serializable) screenContentNames);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
                overridePendingTransition(R.anim.out_lefttoright, R.anim.slide_out_right);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the screen like cancel does, sets no result, and plays the same exit
        // animation.
        super.onBackPressed();
        overridePendingTransition(R.anim.out_lefttoright, R.anim.slide_out_right);
    }
}
