/*
 * Shows a filter panel of three option groups, lets the user tick options and hands the option
 * lists back to the caller. initRecyclerView builds the groups in memory, with the first entry of
 * each group checked, and gives SystemOrderFiltateAdapter a list of group titles plus a parallel
 * list of option lists. onClick handles cancel, confirm and reset. Confirm returns
 * screenContentNames as the result, reset puts every group back to its first option, and cancel,
 * like Back, closes with a slide-out animation.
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
import com.melmelix.client.bean.GuideSkillBean;
import com.melmelix.client.bean.syatemFitateBean;
import com.melmelix.client.databinding.PlayFiltrateBinding;
import com.melmelix.client.view.view.SpaceItemDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PlayFiltrateActivity extends BaseActivity {

    private PlayFiltrateBinding binding;
    private LinearLayoutManager linearLayoutManager;
    private SystemOrderFiltateAdapter adapter;
    /**
     * One inner list per filter group, in the same order as the titles passed to the adapter;
     * index 0 of each inner list is the default option.
     */
    private List<List<syatemFitateBean>> screenContentNames = new ArrayList<>();

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        binding = DataBindingUtil.setContentView(this, R.layout.activity_play_filtrate);
        initRecyclerView();
    }

    @Override
    protected void setListener() {
        // The activity itself is registered as the listener, and onClick below tells the clicked
        // views apart by id.
        binding.cancelLayout.setOnClickListener(this);
        binding.confirmText.setOnClickListener(this);
        binding.resetText.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back uses the same exit animation as cancel and confirm. It is set after the finish so
        // that it replaces the default transition.
        overridePendingTransition(R.anim.out_lefttoright, R.anim.slide_out_right);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_condition_screen_cancel:
                finish();
                overridePendingTransition(R.anim.out_lefttoright, R.anim.slide_out_right);
                break;
            case R.id.tv_queding:
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The whole nested list is returned, default entries included, and the caller
                // reads each group's checked flags under the key screenContentNames. The outer
                // list and every inner list are ArrayLists.
                bundle.putSerializable("screenContentNames", (Serializable) screenContentNames);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
                overridePendingTransition(R.anim.out_lefttoright, R.anim.slide_out_right);
                break;
            case R.id.tv_chongse:
                // Reset checks index 0 of every group and unchecks every other entry. If the
                // fourth entry of the days group was ticked, only the first entry is ticked
                // afterwards; the list is then redrawn.
                for (int i = 0; i < screenContentNames.size(); i++) {
                    for (int j = 0; j < screenContentNames.get(i).size(); j++) {
                        if (j == 0){
                            screenContentNames.get(i).get(j).setChecked(true);
                        }else {
                            screenContentNames.get(i).get(j).setChecked(false);
                        }
                    }
                }
                adapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    /**
     * Builds the groups in the order transport, guide gender, trip days. The title list and
     * screenContentNames are filled in that same order, so index i of one matches index i of the
     * other.
     */
    private void initRecyclerView() {
        linearLayoutManager = new LinearLayoutManager(this);
        binding.screenRecyclerView.setLayoutManager(linearLayoutManager);
        binding.screenRecyclerView.addItemDecoration(new SpaceItemDecoration(0, 10));
        syatemFitateBean screenContentBean = new syatemFitateBean();
        syatemFitateBean  screenContentBean2= new syatemFitateBean();
        syatemFitateBean  screenContentBean3= new syatemFitateBean();
        syatemFitateBean  screenContentBean4= new syatemFitateBean();
        syatemFitateBean screenContentBean5 = new syatemFitateBean();
        syatemFitateBean screenContentBean6 = new syatemFitateBean();

        screenContentBean.setName("不限");
        screenContentBean2.setName("飞机");
        screenContentBean3.setName("火车");
        screenContentBean4.setName("大巴");
        screenContentBean5.setName("动车");
        screenContentBean6.setName("骑行");
        // Only the first option of each group is set checked here; the others keep whatever
        // checked value a new bean has.
        screenContentBean.setChecked(true);
        List<syatemFitateBean> state = new ArrayList<>();
        state.add(screenContentBean);
        state.add(screenContentBean2);
        state.add(screenContentBean3);
        state.add(screenContentBean4);
        state.add(screenContentBean5);
        state.add(screenContentBean6);
        List<syatemFitateBean> gender = new ArrayList<>();
        syatemFitateBean  gender1= new syatemFitateBean();
        syatemFitateBean  gender2= new syatemFitateBean();
        gender1.setName("不限");
        gender2.setName("男");
        syatemFitateBean  gender3= new syatemFitateBean();
        gender3.setName("女");
        gender1.setChecked(true);
        gender.add(gender1);
        gender.add(gender2);
        gender.add(gender3);
        List<syatemFitateBean> percentage = new ArrayList<>();
        syatemFitateBean  percentage1= new syatemFitateBean();
        syatemFitateBean  percentage2= new syatemFitateBean();
        syatemFitateBean  percentage3= new syatemFitateBean();
        syatemFitateBean  percentage4= new syatemFitateBean();
        syatemFitateBean  percentage5= new syatemFitateBean();
        syatemFitateBean  percentage6= new syatemFitateBean();
        syatemFitateBean  percentage7= new syatemFitateBean();
        syatemFitateBean  percentage8= new syatemFitateBean();
        syatemFitateBean  percentage9= new syatemFitateBean();
        percentage1.setName("不限");
        percentage2.setName("1天");
        percentage3.setName("2天");
        percentage4.setName("3天");
        percentage5.setName("4天");
        percentage6.setName("5天");
        percentage7.setName("6天");
        percentage8.setName("7天");
        percentage9.setName("更多");
        percentage1.setChecked(true);
        percentage.add(percentage1);
        percentage.add(percentage2);
        percentage.add(percentage3);
        percentage.add(percentage4);
        percentage.add(percentage5);
        percentage.add(percentage6);
        percentage.add(percentage7);
        percentage.add(percentage8);
        percentage.add(percentage9);
        List<String> screenContentTypeNames = new ArrayList<>();
        screenContentTypeNames.add("交通方式");
        screenContentTypeNames.add("向导性别");
        screenContentTypeNames.add("行程天数");
        screenContentNames.add(state);
        screenContentNames.add(gender);
        screenContentNames.add(percentage);
        // The adapter gets the titles and the nested lists as two parallel lists.
        adapter = new SystemOrderFiltateAdapter(screenContentTypeNames, screenContentNames);
        binding.screenRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

    }




    List<syatemFitateBean> list4;
List<GuideSkillBean> skillist = new ArrayList<>();


}
