/*
 * Holds one category id and name with its SkillBean list, exposed through plain accessors.
 */
package com.melmelix.client.bean;

import java.util.List;

public class SkillGroupBean {
    private String skill_cate_id;
    private String skill_cate_name;
    private List<SkillBean> skill_list;

    /**
     * Null fields print as null; for example id "3", name "A" and no list give
     * SkillGroupBean{skill_cate_id='3', skill_cate_name='A', skill_list=null}.
     */
    @Override
    public String toString() {
        return "SkillGroupBean{" +
                "skill_cate_id='" + skill_cate_id + '\'' +
                ", skill_cate_name='" + skill_cate_name + '\'' +
                ", skill_list=" + skill_list +
                '}';
    }

    public String getSkill_cate_id() {
        return skill_cate_id;
    }

    public void setSkill_cate_id(String skill_cate_id) {
        this.skill_cate_id = skill_cate_id;
    }

    public String getSkill_cate_name() {
        return skill_cate_name;
    }

    public void setSkill_cate_name(String skill_cate_name) {
        this.skill_cate_name = skill_cate_name;
    }

    public List<SkillBean> getSkill_list() {
        return skill_list;
    }

    /**
     * Stores the given list without copying it, so later edits to that list show through
     * getSkill_list.
     */
    public void setSkill_list(List<SkillBean> skill_list) {
        this.skill_list = skill_list;
    }
}
