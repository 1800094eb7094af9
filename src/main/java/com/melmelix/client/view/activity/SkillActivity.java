/*
 * Lets the user pick one skill tag from a five-column grid and hands it back to the calling screen
 * as the activity result. initData loads the tag list from the server. If the launching intent
 * carried a "skills" list, that list replaces the server's tags. Tapping a tag unchecks every
 * entry in allList, checks the tapped one and rebuilds myList. myList is shown in the second grid
 * and returned when the title-bar confirm button is pressed.
 */
package com.melmelix.client.view.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.melmelix.client.R;
import com.melmelix.client.adapter.GuideSkillActivityAdapter;
import com.melmelix.client.base.BaseActivity;
import com.melmelix.client.bean.Skill;
import com.melmelix.client.bean.SkillActivityBean;
import com.melmelix.client.databinding.ActivitySkillBinding;
import com.melmelix.client.util.ApiClient;
import com.melmelix.client.util2.JsonUtils;
import com.melmelix.client.util2.StatusBarUtils;
import com.melmelix.client.util2.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class SkillActivity extends BaseActivity {
    private ActivitySkillBinding binding;
    private int num=1;
    /**
     * Backing list of the upper grid; the click handler indexes it with the adapter position, so
     * its order must match what skillActivityAdapter displays.
     */
    List<SkillActivityBean> allList=new ArrayList<>();
    /**
     * Selection shown in the lower grid and returned to the caller under the extra "myList"; after
     * any tap it holds exactly one entry.
     */
    List<SkillActivityBean> myList=new ArrayList<>();
    GuideSkillActivityAdapter skillActivityAdapter=new GuideSkillActivityAdapter(null);
    GuideSkillActivityAdapter myskillAdapter=new GuideSkillActivityAdapter(null);
    /**
     * Becomes true after the first tap on a tag and is never reset here.
     */
    public Boolean isCk=false;
    
    /**
     * Skills handed in by the caller under the extra "skills"; when non-null they replace the
     * server list in the grid.
     */
    private ArrayList<Skill> mSkillList;

    public static Intent getCallingIntent(Context context) {
        Intent intent = new Intent(context, SkillActivity.class);
        return intent;
    }
    @Override
    protected void initData() {
        Map<String,String> map=new HashMap<>();
        map.put("service", "Accompany_Skill.getSkillListNew");
        ApiClient.requestArray(this, false, map, new ApiClient.ArrayCallback() {
            @Override
            public void doSuccess(JSONArray jsonArray) {
                // The parsed server list becomes the new allList, so the click handler works on
                // the same objects the grid shows.
                allList=JsonUtils.parseList(jsonArray.toString(),SkillActivityBean.class);
                skillActivityAdapter.setNewData(allList);
                // The check runs when the response arrives, so it sees mSkillList only if the
                // intent has already been read by then. Example: a caller passing 3 skills gets a
                // 3-item grid however many tags the server returned.
                if (mSkillList != null) {
                    allList.clear();
                    for (int i = 0; i < mSkillList.size(); i++) {
                        // Only id, name and an unchecked state are copied from each Skill; other
                        // bean fields keep their defaults.
                        SkillActivityBean skillActivityBean = new SkillActivityBean();
                        skillActivityBean.setChecked(false);
                        skillActivityBean.setSkill_id(mSkillList.get(i).getSkill_id());
                        skillActivityBean.setSkill_name(mSkillList.get(i).getSkill_name());
                        allList.add(skillActivityBean);
                    }

                    skillActivityAdapter.setNewData(allList);

                }
            }

            @Override
            public void doFailure(String msg) {
                // Failure leaves both grids as they were, so the user can still confirm with
                // nothing selected and get the empty-selection toast.
                ToastUtils.showToast(context, "获取技能标签失败");
            }
        });

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBarUtils.of(this).apply();
        binding= DataBindingUtil.setContentView(this,R.layout.activity_skill);
        binding.layoutTitlebar.titlebarBack.setVisibility(View.GONE);
        binding.layoutTitlebar.titlebarMenuTv.setText("确定");
        binding.layoutTitlebar.titlebarTitle.setText("技能要求");
        binding.layoutTitlebar.titlebarMenuTv.setVisibility(View.VISIBLE);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(context,5));
        binding.recyclerView.setAdapter(skillActivityAdapter);
        binding.layoutTitlebar.titlebarMenuBack.setVisibility(View.VISIBLE);
        binding.recyclerViewMe.setLayoutManager(new GridLayoutManager(context,5));
        binding.recyclerViewMe.setAdapter(myskillAdapter);
        mSkillList = (ArrayList<Skill>) getIntent().getSerializableExtra("skills");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.titlebar_menuBack://返回
                finish();
                break;
            case R.id.titlebar_menuTv://确定
                // An empty selection keeps the screen open; the result is only set with RESULT_OK
                // when a tag has been chosen.
                if (myList.size() == 0) {
                    ToastUtils.showToast(context, "您还未选择任何标签！");
                } else {
                    Intent intent=new Intent();
                    Bundle bundle=new Bundle();
                    bundle.putSerializable("myList", (Serializable) myList);
                    intent.putExtras(bundle);
                    setResult(RESULT_OK,intent);
                    finish();
                }
                break;
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }

    @Override
    public void onResume(){
        super.onResume();
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
    }

    @Override
    protected void setListener() {
        binding.layoutTitlebar.titlebarMenuBack.setOnClickListener(this);
        binding.layoutTitlebar.titlebarMenuTv.setOnClickListener(this);
        binding.recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Selection is single-choice: the old choice is dropped and every flag cleared
                // before the tapped item is checked.
                myList.clear();
                for (int j = 0; j < allList.size(); j++) {
                    allList.get(j).setChecked(false);
                }
                SkillActivityBean skillActivityBean= (SkillActivityBean) baseQuickAdapter.getItem(i);
                // Marks by position in allList, not through the bean fetched above, which is why
                // allList and the adapter data must line up.
                allList.get(i).setChecked(true);
                isCk=true;

                // Rebuilds myList from the flags. Example: tapping position 2 of 5 leaves only
                // allList[2] checked, so myList becomes [allList[2]] and the other four hit the
                // remove branch, which is a no-op after the clear.
                for (int j = 0; j < allList.size(); j++) {
                    if (allList.get(j).isChecked() && !myList.contains(allList.get(j))) {
                        myList.add(allList.get(j));
                    } else if (!allList.get(j).isChecked()){
                        myList.remove(allList.get(j));
                    }
                }
                myskillAdapter.setNewData(myList);
                // Both grids are refreshed because the checked flag changed on items shown in the
                // upper grid and the lower grid's contents changed.
                myskillAdapter.notifyDataSetChanged();
                skillActivityAdapter.notifyDataSetChanged();

            }

        });

    }
}
