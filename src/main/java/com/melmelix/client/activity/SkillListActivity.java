/*
 * Lets the user pick skills from groups fetched from the server. The groups go into a
 * SkillGroupAdapter on a vertical RecyclerView whose header holds a no-selection row and whose
 * footer holds a submit button. Every exit path sets RESULT_OK and finishes. The submit button and
 * the adapter's result listener return the selected FilterBean list as JSON under
 * selectedFilterBean, while the no-selection row returns no Intent.
 */
package com.melmelix.client.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melmelix.client.Common.CommonRequest;
import com.melmelix.client.R;
import com.melmelix.client.adapter.FilterAdapter;
import com.melmelix.client.adapter.SkillGroupAdapter;
import com.melmelix.client.base.BaseActivity;
import com.melmelix.client.bean.SkillGroupBean;
import com.melmelix.client.util.GsonUtils;
import com.melmelix.client.util.ToastUtil;
import com.melmelix.client.view.weight.TitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;

/**
 * 陪练技能
 *
 */
public class SkillListActivity extends BaseActivity {
    private static final String TAG = SkillListActivity.class.getSimpleName();

    private SkillGroupAdapter groupAdapter;
    private RecyclerView skillGroupRv;
    private View headerView,footerView;
    private TextView skillSubmit;
    private View viewNotSelect;

    /**
     * Starts empty so the adapter can be built before data arrives; the load replaces it with a
     * new list.
     */
    private List<SkillGroupBean> skillGroups = new ArrayList<>();

    @Override
    protected void initView() {
        setContentView(R.layout.common_activity_with_rv);
        TitleBar titleBar = (TitleBar) findViewById(R.id.other_goods_titleBar);
        titleBar.setActivity(this);

        groupAdapter = new SkillGroupAdapter(this, skillGroups);
        skillGroupRv = (RecyclerView) findViewById(R.id.common_view);
        skillGroupRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        ((LinearLayoutManager)skillGroupRv.getLayoutManager()).setReverseLayout(false);
        skillGroupRv.setItemAnimator(new DefaultItemAnimator());
        skillGroupRv.setAdapter(groupAdapter);

        //设置Header
        headerView = LayoutInflater.from(this).inflate(R.layout.head_skill_group, skillGroupRv, false);
        footerView = LayoutInflater.from(this).inflate(R.layout.footer_skill_group, skillGroupRv, false);

        groupAdapter.setHeader(headerView);
        groupAdapter.setBottom(footerView);

        // Both views are looked up in the inflated header and footer rather than in the activity.
        // Those layouts were inflated without attaching, so they are not yet in the activity's
        // view tree.
        viewNotSelect = headerView.findViewById(R.id.rlt_not_select);
        skillSubmit = (TextView) footerView.findViewById(R.id.skills_submit);

        // The adapter can end the screen itself: its chosen list is serialized with the shared
        // Gson instance and returned the same way as the submit button's list.
        groupAdapter.setOnFilterResultListener(new SkillGroupAdapter.OnFilterResultListener() {
            @Override
            public void onResult(List<FilterAdapter.FilterBean> selectedFilterBean) {
                Intent intent = new Intent();
                intent.putExtra("selectedFilterBean", GsonUtils.getGsonInstance().toJson(selectedFilterBean));
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        loadNetData();
    }

    protected void loadNetData() {
        HashMap<String, String> param = new HashMap<>();
        param.put("service", "Accompany_Skill.getSkillList");
        CommonRequest.getJsonArrayDatas(this, true, param, new CommonRequest.JsonArrayCallBack() {
            @Override
            public void doSomeThing(JSONArray jsonArray) {
                // The whole array is parsed through a TypeToken into a new List<SkillGroupBean>,
                // which replaces the field and is then passed to setData.
                skillGroups = new Gson().fromJson(jsonArray.toString(), new TypeToken<List<SkillGroupBean>>(){}.getType());
                groupAdapter.setData(skillGroups);
            }
        });
    }

    @Override
    protected void setListener() {
        // Must run after initView, since both views come from the header and footer created there.
        viewNotSelect.setOnClickListener(this);
        skillSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.skills_submit:
                // Submitting with an empty selection shows a toast and keeps the screen open.
                if (groupAdapter != null && groupAdapter.getSelectedFilterBeanList().size() <= 0) {
                    ToastUtil.showToast(this, "请选择一个技能");
                    return;
                }

                Intent intent = new Intent();
                intent.putExtra("selectedFilterBean", GsonUtils.getGsonInstance().toJson(groupAdapter.getSelectedFilterBeanList()));
                setResult(Activity.RESULT_OK, intent);
                finish();

                break;
            case R.id.rlt_not_select:
                // Returns RESULT_OK with no Intent, so the caller receives success but no
                // selectedFilterBean extra.
                setResult(Activity.RESULT_OK, null);
                finish();
                break;
        }
    }
}
