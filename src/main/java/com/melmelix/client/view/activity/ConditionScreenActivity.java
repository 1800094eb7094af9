/*
 * Shows a filter screen whose RecyclerView, driven by GuideScreenAdapter, gets four fixed section
 * titles and seven generated placeholder entries. setListener dereferences binding, so it depends
 * on initView having run first. Tapping cancel and pressing back both close the screen with the
 * same exit animation.
 */
package com.melmelix.client.view.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.melmelix.client.R;
import com.melmelix.client.adapter.journeyadapter.GuideScreenAdapter;
import com.melmelix.client.base.BaseActivity;
import com.melmelix.client.databinding.ConditionScreenBinding;
import com.melmelix.client.util2.StatusBarUtils;
import com.melmelix.client.view.view.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ConditionScreenActivity extends BaseActivity {

    private ConditionScreenBinding binding;
    /**
     * Four section titles handed to the adapter together with screenContentNames.
     */
    private String[] screenNames = {"交通方式", "向导性别", "语言要求", "行程天数"};
    private LinearLayoutManager linearLayoutManager;
    /**
     * Filled by initRecyclerView, which only appends, so each extra call would add seven more
     * entries.
     */
    private List<String> screenContentNames = new ArrayList<>();

    @Override
    protected void setListener() {
        binding.rlConditionScreenCancel.setOnClickListener(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        StatusBarUtils.of(this).apply();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_condition_screen);

        initRecyclerView();
    }

    private void initRecyclerView() {

        linearLayoutManager = new LinearLayoutManager(this);
        binding.rvConditionScreen.setLayoutManager(linearLayoutManager);
        binding.rvConditionScreen.addItemDecoration(new SpaceItemDecoration(0,10));
        // Builds seven placeholder entries, "交通0" through "交通6".
        for (int i = 0; i < 7; i++) {
            screenContentNames.add("交通" + i);
        }
        GuideScreenAdapter guideAdapter = new GuideScreenAdapter(screenNames, screenContentNames);
        binding.rvConditionScreen.setAdapter(guideAdapter);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_condition_screen_cancel:
                finish();
                // Called right after finish so that these animations replace the default exit
                // transition.
                overridePendingTransition(R.anim.out_lefttoright, R.anim.slide_out_right);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Uses the same exit animation as the cancel button, so both ways out look alike.
        overridePendingTransition(R.anim.out_lefttoright, R.anim.slide_out_right);
    }
}
