/*
 * Shows a guide filter screen with four option groups (price, sex, age and skill tags) in a
 * recycler list, filled once the skill list request returns. The groups live in the static
 * screenContentNames and are handed to the adapter with four matching titles. Confirm returns the
 * whole structure as a Serializable extra with type "0". Reset checks the first option of every
 * group and sets a result of fixed default bounds with type "1". Cancel and back leave with a
 * slide-out animation.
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
import com.melmelix.client.databinding.GuideFiltrateBinding;
import com.melmelix.client.util.ApiClient;
import com.melmelix.client.util2.JsonUtils;
import com.melmelix.client.util2.ToastUtils;
import com.melmelix.client.view.view.SpaceItemDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class GuideFiltrateActivity extends BaseActivity {

    private GuideFiltrateBinding binding;
    /**
     * This list is static, so it outlives the activity. getData clears it and adds the four
     * groups on every creation.
     */
    private static List<List<syatemFitateBean>> screenContentNames = new ArrayList<>();
    private LinearLayoutManager linearLayoutManager;
    private SystemOrderFiltateAdapter adapter;
    List<syatemFitateBean> list4;
    /**
     * Replaced by the parsed list when the request succeeds. Only doSuccess reads it.
     */
    List<GuideSkillBean> skillist = new ArrayList<>();

    /**
     * Sets the layout manager and a spacing decoration of 0 and 10.
     */
    private void initRecyclerView() {

        linearLayoutManager = new LinearLayoutManager(this);
        binding.screenRecycler.setLayoutManager(linearLayoutManager);
        binding.screenRecycler.addItemDecoration(new SpaceItemDecoration(0, 10));//列表的分割线
    }

    @Override
    protected void initView(Bundle bundle) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_guide_filtrate);
        // The request is asynchronous, so the adapter is set later in doSuccess. Until then
        // adapter is null, and reset skips the list refresh.
        getData();
        initRecyclerView();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void setListener() {
        binding.cancelLayout.setOnClickListener(this);
        binding.confirmText.setOnClickListener(this);
        binding.resetText.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The exit animation is applied after super, so it replaces the default transition of the
        // finishing activity.
        overridePendingTransition(R.anim.out_lefttoright, R.anim.slide_out_right);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.rl_condition_screen_cancel) {
            finish();
            overridePendingTransition(R.anim.out_lefttoright, R.anim.slide_out_right);
        } else if (i == R.id.tv_chongse) {
            // Index 0 of each group is the default: "不限" in the first three groups and the first
            // skill in the fourth. For example, the sex group ends as 不限 checked and 男 and 女
            // unchecked.
            for (int i1 = 0; i1 < screenContentNames.size(); i1++) {
                for (int j = 0; j < screenContentNames.get(i1).size(); j++) {
                    if (j == 0) {
                        screenContentNames.get(i1).get(j).setChecked(true);
                    } else {
                        screenContentNames.get(i1).get(j).setChecked(false);
                    }
                }
            }
            // Guards against a reset before the request has returned and the adapter exists.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }

            Intent intentBroadcast3 = new Intent();
            Bundle bundle3 = new Bundle();
            // Default bounds for a reset: sex "0", age 18 to 100, price 0 to 999999 and an empty
            // skill id. type "1" marks this form of result.
            bundle3.putString("sex", "0");
            bundle3.putString("type", "1");
            bundle3.putString("minage", "18");
            bundle3.putString("maxage", "100");
            bundle3.putString("minprice", "0");
            bundle3.putString("maxprice", "999999");
            bundle3.putString("filter_accompany_skill_id", "");
            intentBroadcast3.putExtras(bundle3);
            setResult(RESULT_OK, intentBroadcast3);
            overridePendingTransition(R.anim.out_lefttoright, R.anim.slide_out_right);
        } else if (i == R.id.tv_queding) {
            Intent intentBroadcast = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("type", "0");
            // Sends the static list itself with its checked flags. The cast holds because
            // screenContentNames is an ArrayList.
            bundle.putSerializable("screenContentNames", (Serializable) screenContentNames);
            intentBroadcast.putExtras(bundle);
            setResult(RESULT_OK, intentBroadcast);
            finish();
            overridePendingTransition(R.anim.out_lefttoright, R.anim.slide_out_right);
        }
    }

    public void getData() {
        Map<String, String> params = new HashMap<>();
        params.put("service", "client_Skill.getSkillList");
        ApiClient.request(this, true, params, new ApiClient.ArrayCallback() {
            @Override
            public void doSuccess(JSONArray array) {

                // Parses the array into skill beans. An empty array gives an empty list and so an
                // empty fourth group.
                skillist = JsonUtils.parseList(array.toString(), GuideSkillBean.class);

                syatemFitateBean syatemFitateBean = new syatemFitateBean();
                syatemFitateBean syatemFitateBean2 = new syatemFitateBean();
                syatemFitateBean syatemFitateBean3 = new syatemFitateBean();
                syatemFitateBean syatemFitateBean4 = new syatemFitateBean();
                syatemFitateBean syatemFitateBean5 = new syatemFitateBean();

                syatemFitateBean.setName("不限");
                syatemFitateBean2.setName("0-50");
                syatemFitateBean3.setName("51-100");
                syatemFitateBean4.setName("100-150");
                syatemFitateBean5.setName("200+");

                // The first option of each group starts checked, the same state reset restores.
                syatemFitateBean.setChecked(true);

                List<syatemFitateBean> list1 = new ArrayList<>();
                list1.add(syatemFitateBean);
                list1.add(syatemFitateBean2);
                list1.add(syatemFitateBean3);
                list1.add(syatemFitateBean4);
                list1.add(syatemFitateBean5);

                List<syatemFitateBean> list2 = new ArrayList<>();
                syatemFitateBean syatemFitateBean6 = new syatemFitateBean();
                syatemFitateBean syatemFitateBean7 = new syatemFitateBean();
                syatemFitateBean syatemFitateBean8 = new syatemFitateBean();
                syatemFitateBean6.setName("不限");
                syatemFitateBean7.setName("男");
                syatemFitateBean8.setName("女");
                syatemFitateBean6.setChecked(true);
                list2.add(syatemFitateBean6);
                list2.add(syatemFitateBean7);
                list2.add(syatemFitateBean8);


                List<syatemFitateBean> list3 = new ArrayList<>();
                syatemFitateBean syatemFitateBean9 = new syatemFitateBean();
                syatemFitateBean syatemFitateBean10 = new syatemFitateBean();
                syatemFitateBean syatemFitateBean11 = new syatemFitateBean();
                syatemFitateBean syatemFitateBean12 = new syatemFitateBean();
                syatemFitateBean9.setName("不限");
                syatemFitateBean10.setName("18-25");
                syatemFitateBean11.setName("25-35");
                syatemFitateBean12.setName("35+");
                list3.add(syatemFitateBean9);
                list3.add(syatemFitateBean10);
                list3.add(syatemFitateBean11);
                list3.add(syatemFitateBean12);

                syatemFitateBean9.setChecked(true);
                List<String> leftSavedata = new ArrayList<>();
                leftSavedata.add("向导价位(元)");
                leftSavedata.add("性别要求");
                leftSavedata.add("向导年龄");
                leftSavedata.add("向导标签");


                List<syatemFitateBean> list99 = new ArrayList<>();
                // The first skill starts checked. Each option keeps its skill id as a string, for
                // example 7 becomes "7".
                if (skillist.size() > 0) {
                    for (int i = 0; i < skillist.size(); i++) {
                        if (i == 0) {
                            syatemFitateBean syatemFitateBean1 = new syatemFitateBean();
                            syatemFitateBean1.setName(skillist.get(i).getSkill_name());
                            syatemFitateBean1.setId(skillist.get(i).getSkill_id() + "");
                            syatemFitateBean1.setChecked(true);
                            list99.add(syatemFitateBean1);
                        } else {
                            syatemFitateBean syatemFitateBean1 = new syatemFitateBean();
                            syatemFitateBean1.setName(skillist.get(i).getSkill_name());
                            syatemFitateBean1.setId(skillist.get(i).getSkill_id() + "");
                            list99.add(syatemFitateBean1);
                        }
                    }
                }
                // Clearing first keeps exactly four groups, in the same order as the four titles
                // in leftSavedata, even when an earlier request already filled the static list.
                screenContentNames.clear();
                screenContentNames.add(list1);
                screenContentNames.add(list2);
                screenContentNames.add(list3);
                screenContentNames.add(list99);

                // A new adapter is built on every success. The empty adapter slot left by initView
                // is filled only here.
                adapter = new SystemOrderFiltateAdapter(leftSavedata, screenContentNames);
                binding.screenRecycler.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void doFailure(String errorMsg) {
                // On failure no adapter is set, so the list stays empty and the static groups keep
                // whatever they held before.
                ToastUtils.showToast(context, "向导搜索技能列表失败");
            }
        });
    }
}
