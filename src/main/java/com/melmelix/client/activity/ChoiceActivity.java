/*
 * Lets the user choose search filters for sex, age band, education, car, remarks and one skill,
 * pre-filled from the launching intent and handed back as result extras. initData fills three
 * FilterAdapter grids with fixed option lists and selects the bean that matches each incoming
 * value. The skill comes from SkillListActivity through onActivityResult and is drawn by
 * updateSkill, which also keeps selectSkillBean. Restart clears every control. Submit reads the
 * grids, radio buttons, remarks and selectSkillBean back into the string fields and returns them
 * with RESULT_OK, under the same extra keys initData reads.
 */
package com.melmelix.client.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.melmelix.client.Common.CommonMethod;
import com.melmelix.client.R;
import com.melmelix.client.adapter.FilterAdapter;
import com.melmelix.client.util.GsonUtils;
import com.melmelix.client.month.MyGridView;
import com.melmelix.client.view.weight.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class ChoiceActivity extends NoTitleBaseActivity {

    private TextView tvChoiceSkill;
    private TextView tvRestart;
    private TextView tvSubmit;
    private RadioButton rbnCarYes;
    private RadioButton rbnCarNo;
    private EditText etRemarks;
    MyGridView mhgAge;
    MyGridView mhgEducation;
    MyGridView mhgSex;
    private LinearLayout lltSkillContainer;

    private FilterAdapter sexFilterAdapter;
    private FilterAdapter ageFilterAdapter;
    private FilterAdapter educationFilterAdapter;

    /**
     * Request code for both ways of opening SkillListActivity, the prompt text and a drawn skill
     * tag. onActivityResult acts only on this code.
     */
    public static final int INTENT_REQUEST_SKILL = 1003;

    /**
     * Filter values in the same string form as the extras. initData overwrites them from the
     * intent, and submit rebuilds them just before returning.
     */
    String sex = "";
    String car = "0";
    String minAge = "";
    String maxAge = "";
    String education = "";
    String remarks = "";
    String skill = "";
    String skillName = "";

    @Override
    void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_peiyoufilter);
        TitleBar t = (TitleBar) findViewById(R.id.peiyouFilter_titleBar);
        t.setActivity(activity);

        rbnCarYes = (RadioButton) findViewById(R.id.rbn_car_yes);
        rbnCarNo = (RadioButton) findViewById(R.id.rbn_car_no);
        tvChoiceSkill = (TextView) findViewById(R.id.tv_choice_skill);
        tvSubmit = (TextView) findViewById(R.id.tv_submit);
        tvRestart = (TextView) findViewById(R.id.tv_restart);
        etRemarks = (EditText) findViewById(R.id.et_remarks);
        tvChoiceSkill.setText("请选择技能");

        mhgSex = (MyGridView) findViewById(R.id.mhg_grid_view_sex);
        mhgAge = (MyGridView) findViewById(R.id.mhg_grid_view_age);
        mhgEducation = (MyGridView) findViewById(R.id.mhg_grid_view_education);
        lltSkillContainer = (LinearLayout) findViewById(R.id.llt_skill_container);
    }

    @Override
    void setLinstener() {
        tvChoiceSkill.setOnClickListener(this);
        tvRestart.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // getStringExtra gives null for a missing extra. The TextUtils.equals and isEmpty checks
        // below accept null, so an absent value just leaves that filter unselected.
        sex = getIntent().getStringExtra("sex");
        car = getIntent().getStringExtra("car");
        minAge = getIntent().getStringExtra("minAge");
        maxAge = getIntent().getStringExtra("maxAge");
        education = getIntent().getStringExtra("education");
        remarks = getIntent().getStringExtra("remarks");
        skill = getIntent().getStringExtra("skill");
        skillName = getIntent().getStringExtra("skill_name");
        // Uses the grids looked up in initView, so initView must have run before this.
        sexFilterAdapter = new FilterAdapter(activity);
        ageFilterAdapter = new FilterAdapter(activity);
        educationFilterAdapter = new FilterAdapter(activity);
        mhgSex.setAdapter(sexFilterAdapter);
        mhgAge.setAdapter(ageFilterAdapter);
        mhgEducation.setAdapter(educationFilterAdapter);

        List<FilterAdapter.FilterBean> sexList = new ArrayList<>();
        // Sex values are "" for no limit, "1" and "2". Only "1" or "2" preselects a bean; any
        // other incoming value leaves the selection to the adapter.
        FilterAdapter.FilterBean bean = new FilterAdapter.FilterBean(1, "不限", "", "备注");
        FilterAdapter.FilterBean bean1 = new FilterAdapter.FilterBean(2, "男", "1", "备注");
        FilterAdapter.FilterBean bean2 = new FilterAdapter.FilterBean(3, "女", "2", "备注");
        sexList.add(bean);
        sexList.add(bean1);
        sexList.add(bean2);
        sexFilterAdapter.setList(sexList);
        if (TextUtils.equals("1", sex)) {
            sexFilterAdapter.setSelectedBean(bean1);
        } else if (TextUtils.equals("2", sex)) {
            sexFilterAdapter.setSelectedBean(bean2);
        }

        List<FilterAdapter.FilterBean> ageList = new ArrayList<>();
        // Value strings are "min,max" pairs that onClick splits on the comma; "" means no limit
        // and blanks minAge/maxAge. For "25-35" the value "25,35" gives minAge "25" and
        // maxAge "35".
        FilterAdapter.FilterBean agebean = new FilterAdapter.FilterBean(1, "不限", "", "");
        FilterAdapter.FilterBean agebean1 = new FilterAdapter.FilterBean(2, "25以下", "0,25", "");
        FilterAdapter.FilterBean agebean2 = new FilterAdapter.FilterBean(3, "25-35", "25,35", "");
        FilterAdapter.FilterBean agebean3 = new FilterAdapter.FilterBean(4, "35以上", "35,100", "");
        ageList.add(agebean);
        ageList.add(agebean1);
        ageList.add(agebean2);
        ageList.add(agebean3);
        ageFilterAdapter.setList(ageList);
        // Only the exact min and max pairs of a band preselect it. For example, minAge "25" with
        // maxAge "40" matches no band and nothing is selected.
        if (TextUtils.equals("0", minAge) && TextUtils.equals("25", maxAge)) {
            ageFilterAdapter.setSelectedBean(agebean1);
        } else if (TextUtils.equals("25", minAge) && TextUtils.equals("35", maxAge)) {
            ageFilterAdapter.setSelectedBean(agebean2);
        } else if (TextUtils.equals("35", minAge) && TextUtils.equals("100", maxAge)) {
            ageFilterAdapter.setSelectedBean(agebean3);
        }

        List<FilterAdapter.FilterBean> educationList = new ArrayList<>();
        // Education values run from "0" to "6". The switch below preselects only "1" to "6", so
        // "0" and any unknown value leave the adapter's selection alone.
        FilterAdapter.FilterBean ebean = new FilterAdapter.FilterBean(1, "不限", "0", "");
        FilterAdapter.FilterBean ebean1 = new FilterAdapter.FilterBean(2, "初中", "1", "");
        FilterAdapter.FilterBean ebean2 = new FilterAdapter.FilterBean(3, "高中", "2", "");
        FilterAdapter.FilterBean ebean3 = new FilterAdapter.FilterBean(4, "专科", "3", "");
        FilterAdapter.FilterBean ebean4 = new FilterAdapter.FilterBean(5, "本科", "4", "");
        FilterAdapter.FilterBean ebean5 = new FilterAdapter.FilterBean(6, "硕士", "5", "");
        FilterAdapter.FilterBean ebean6 = new FilterAdapter.FilterBean(7, "博士", "6", "");
        educationList.add(ebean);
        educationList.add(ebean1);
        educationList.add(ebean2);
        educationList.add(ebean3);
        educationList.add(ebean4);
        educationList.add(ebean5);
        educationList.add(ebean6);
        educationFilterAdapter.setList(educationList);
        if (!TextUtils.isEmpty(education)) {
            switch (education) {
                case "1":
                    educationFilterAdapter.setSelectedBean(ebean1);
                    break;
                case "2":
                    educationFilterAdapter.setSelectedBean(ebean2);
                    break;
                case "3":
                    educationFilterAdapter.setSelectedBean(ebean3);
                    break;
                case "4":
                    educationFilterAdapter.setSelectedBean(ebean4);
                    break;
                case "5":
                    educationFilterAdapter.setSelectedBean(ebean5);
                    break;
                case "6":
                    educationFilterAdapter.setSelectedBean(ebean6);
                    break;
            }
        }
        // Car "1" checks yes and "0" checks no. Any other value, null included, leaves both
        // buttons unchecked.
        rbnCarYes.setChecked(TextUtils.equals("1", car));
        rbnCarNo.setChecked(TextUtils.equals("0", car));
        etRemarks.setText(remarks);
        // A skill is restored only when both its value and its name arrived. It is wrapped as a
        // one-bean list with id 0, so updateSkill draws it the same way as a skill picked in
        // SkillListActivity.
        if (!TextUtils.isEmpty(skill) && !TextUtils.isEmpty(skillName)) {
            List<FilterAdapter.FilterBean> filterBeanList = new ArrayList<>();
            FilterAdapter.FilterBean filterBean = new FilterAdapter.FilterBean(0, skillName, skill, "");
            filterBeanList.add(filterBean);
            updateSkill(filterBeanList);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick or a missing data intent leaves the current skill as it was.
        if (requestCode == INTENT_REQUEST_SKILL && resultCode == RESULT_OK && data != null) {
            String json = data.getStringExtra("selectedFilterBean");
            // The skills arrive as a JSON array of FilterBean under "selectedFilterBean". The
            // TypeToken supplies the generic list type that Gson needs to build FilterBean
            // elements.
            List<FilterAdapter.FilterBean> selectedFilterSkill = GsonUtils.getGsonInstance().fromJson(json, new TypeToken<List<FilterAdapter.FilterBean>>() {
            }.getType());
            updateSkill(selectedFilterSkill);
        }
    }

    /**
     * With a non-empty list, replaces all tags with one tag per bean and hides the prompt. With
     * null or an empty list, it takes the clearing branch instead.
     */
    private void updateSkill(List<FilterAdapter.FilterBean> selectedFilterSkill) {
        if (lltSkillContainer != null && selectedFilterSkill != null && selectedFilterSkill.size() > 0) {
            lltSkillContainer.removeAllViews();
            for (FilterAdapter.FilterBean bean : selectedFilterSkill) {
                // selectSkillBean ends as the last bean in the list. Submit reads only this field,
                // so with several beans only the last one is returned.
                selectSkillBean = bean;
                TextView tag = (TextView) CommonMethod.getView(activity, R.layout.include_filter_tag, lltSkillContainer, false);
                tag.setTextColor(activity.getResources().getColor(R.color.app_theme_color_one));

                // Tapping a tag reopens SkillListActivity with the same request code, so a new
                // pick redraws the tags in place of this one.
                tag.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setClass(activity, SkillListActivity.class);
                        startActivityForResult(intent, INTENT_REQUEST_SKILL);
                    }
                });
                tag.setText(bean.keyName);
                lltSkillContainer.addView(tag);
            }

            if (tvChoiceSkill != null) {
                tvChoiceSkill.setVisibility(View.GONE);
            }
        } else {
            if (tvChoiceSkill != null) {
                tvChoiceSkill.setVisibility(View.VISIBLE);
            }
            if (lltSkillContainer != null) {
                lltSkillContainer.removeAllViews();
            }
            // Clearing sets selectSkillBean to null and blanks the skill and skillName strings,
            // so the returned extras carry no skill.
            selectSkillBean = null;
            skill = "";
            skillName = "";
        }
    }

    FilterAdapter.FilterBean selectSkillBean;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_choice_skill:
                Intent intent = new Intent();
                intent.setClass(activity, SkillListActivity.class);
                startActivityForResult(intent, INTENT_REQUEST_SKILL);
                break;
            case R.id.tv_restart:
                rbnCarYes.setChecked(false);
                rbnCarNo.setChecked(false);
                etRemarks.setText("");
                // Passing null takes updateSkill's clearing branch, so a later submit sends an
                // empty skill and skill name.
                updateSkill(null);
                // Each adapter drops its chosen bean; submit then reads whatever getSelectedBean
                // returns after clearing.
                sexFilterAdapter.clearSelected();
                ageFilterAdapter.clearSelected();
                educationFilterAdapter.clearSelected();
                break;
            case R.id.tv_submit:
                remarks = etRemarks.getText().toString().trim();
                // With no skill selected, skill and skillName keep their current strings, which
                // are the incoming extras unless a restart blanked them.
                if (selectSkillBean != null) {
                    skill = selectSkillBean.valueName;
                    skillName = selectSkillBean.keyName;
                }
                // Education and sex are sent as the valueName of the selected bean, such as "4"
                // for 本科 or "2" for 女.
                education = educationFilterAdapter.getSelectedBean().valueName;
                sex = sexFilterAdapter.getSelectedBean().valueName;
                // The empty no-limit value is checked before splitting, because splitting "" on a
                // comma gives a one-element array with no ages[1].
                if (!TextUtils.isEmpty(ageFilterAdapter.getSelectedBean().valueName)) {
                    String[] ages = ageFilterAdapter.getSelectedBean().valueName.split(",");
                    minAge = ages[0];
                    maxAge = ages[1];
                } else {
                    minAge = "";
                    maxAge = "";
                }
                // 是 gives "1", 否 gives "0", neither (as after 重置) gives "".
                car = rbnCarYes.isChecked() ? "1" : rbnCarNo.isChecked() ? "0" : "";
                Intent i = new Intent();
                i.putExtra("sex", sex);
                i.putExtra("car", car);
                i.putExtra("minAge", minAge);
                i.putExtra("maxAge", maxAge);
                i.putExtra("education", education);
                i.putExtra("remarks", remarks);
                i.putExtra("skill", skill);
                i.putExtra("skill_name", skillName);
                // The result carries all eight values even when unchanged, so the caller can
                // overwrite its whole filter set from this intent.
                setResult(RESULT_OK, i);
                finish();
                break;
            default:
                break;
        }
    }
}
