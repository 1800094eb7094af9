/*
 * Holds one skill entry with an id, name, image and a recommend flag behind plain getters and
 * setters; unlike GuideDetailsBean or GuideTravelBean, it does not extend BaseBean.
 */
package com.melmelix.client.bean;

public class GuideSkillBean {

    private String skill_id;
    private String skill_name;
    private String skill_image;
    /**
     * An int, so it reads 0 until set and a stored 0 cannot be told apart from an unset value.
     */
    private int skill_is_recommend;

    public String getSkill_id() {
        return skill_id;
    }

    public String getSkill_name() {
        return skill_name;
    }

    public String getSkill_image() {
        return skill_image;
    }

    public int getSkill_is_recommend() {
        return skill_is_recommend;
    }

    public void setSkill_id(String skill_id) {
        this.skill_id = skill_id;
    }

    public void setSkill_name(String skill_name) {
        this.skill_name = skill_name;
    }

    public void setSkill_image(String skill_image) {
        this.skill_image = skill_image;
    }

    public void setSkill_is_recommend(int skill_is_recommend) {
        this.skill_is_recommend = skill_is_recommend;
    }
}
