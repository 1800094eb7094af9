/*
 * Holds one skill record with its category details as fifteen strings plus a boolean checked flag,
 * each with a plain getter and setter. Setters store values as given and getters return them
 * unchanged, so unset strings read as null and the flag starts false. toString renders every
 * field, the flag included, in declaration order, so its output changes if fields are added or
 * reordered.
 */
package com.melmelix.client.bean;

public class SkillActivityBean extends BaseBean {

    /**
     * is_show and skill_ishow are two separate fields with no link in code; setting one leaves the
     * other as it was.
     */
    private String  is_show;
    private String  skill_add_time;
    /**
     * skill_amount and skill_sort are strings, so ordering by skill_sort as text puts "10" before
     * "9"; parse to a number first for numeric order.
     */
    private String  skill_amount;
    /**
     * The skill_cate_ fields keep category data flat on this object rather than in a nested
     * category object.
     */
    private String  skill_cate_add_time;
    private String  skill_cate_id;
    private String  skill_cate_name;
    private String  skill_desc;
    private String  skill_id;
    private String  skill_image;
    private String  skill_is_recommend;
    private String  skill_ishow;
    private String  skill_mark;
    private String  skill_name;
    private String  skill_sn;
    private String  skill_sort;
    /**
     * The flag is not derived from any data field; it changes only through setChecked.
     */
    private boolean isChecked;

    public String getIs_show() {
        return is_show;
    }

    public String getSkill_add_time() {
        return skill_add_time;
    }

    public String getSkill_amount() {
        return skill_amount;
    }

    public String getSkill_cate_add_time() {
        return skill_cate_add_time;
    }

    public String getSkill_cate_id() {
        return skill_cate_id;
    }

    public String getSkill_cate_name() {
        return skill_cate_name;
    }

    public String getSkill_desc() {
        return skill_desc;
    }

    public String getSkill_id() {
        return skill_id;
    }

    public String getSkill_image() {
        return skill_image;
    }

    public String getSkill_is_recommend() {
        return skill_is_recommend;
    }

    public String getSkill_ishow() {
        return skill_ishow;
    }

    public String getSkill_mark() {
        return skill_mark;
    }

    public String getSkill_name() {
        return skill_name;
    }

    public String getSkill_sn() {
        return skill_sn;
    }

    public String getSkill_sort() {
        return skill_sort;
    }

    public boolean isChecked() {
        return isChecked;
    }

    /**
     * Sets the flag read by isChecked; nothing else in the class changes it.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setIs_show(String is_show) {
        this.is_show = is_show;
    }

    public void setSkill_add_time(String skill_add_time) {
        this.skill_add_time = skill_add_time;
    }

    public void setSkill_amount(String skill_amount) {
        this.skill_amount = skill_amount;
    }

    public void setSkill_cate_add_time(String skill_cate_add_time) {
        this.skill_cate_add_time = skill_cate_add_time;
    }

    public void setSkill_cate_id(String skill_cate_id) {
        this.skill_cate_id = skill_cate_id;
    }

    public void setSkill_cate_name(String skill_cate_name) {
        this.skill_cate_name = skill_cate_name;
    }

    public void setSkill_desc(String skill_desc) {
        this.skill_desc = skill_desc;
    }

    public void setSkill_id(String skill_id) {
        this.skill_id = skill_id;
    }

    public void setSkill_image(String skill_image) {
        this.skill_image = skill_image;
    }

    public void setSkill_is_recommend(String skill_is_recommend) {
        this.skill_is_recommend = skill_is_recommend;
    }

    public void setSkill_ishow(String skill_ishow) {
        this.skill_ishow = skill_ishow;
    }

    public void setSkill_mark(String skill_mark) {
        this.skill_mark = skill_mark;
    }

    public void setSkill_name(String skill_name) {
        this.skill_name = skill_name;
    }

    public void setSkill_sn(String skill_sn) {
        this.skill_sn = skill_sn;
    }

    public void setSkill_sort(String skill_sort) {
        this.skill_sort = skill_sort;
    }

    /**
     * String fields are wrapped in single quotes and the flag is not, so a null string prints as
     * 'null', the same as the literal text "null"; for example an unset skill_id gives
     * skill_id='null'.
     */
    @Override
    public String toString() {
        return "SkillActivityBean{" +
                "is_show='" + is_show + '\'' +
                ", skill_add_time='" + skill_add_time + '\'' +
                ", skill_amount='" + skill_amount + '\'' +
                ", skill_cate_add_time='" + skill_cate_add_time + '\'' +
                ", skill_cate_id='" + skill_cate_id + '\'' +
                ", skill_cate_name='" + skill_cate_name + '\'' +
                ", skill_desc='" + skill_desc + '\'' +
                ", skill_id='" + skill_id + '\'' +
                ", skill_image='" + skill_image + '\'' +
                ", skill_is_recommend='" + skill_is_recommend + '\'' +
                ", skill_ishow='" + skill_ishow + '\'' +
                ", skill_mark='" + skill_mark + '\'' +
                ", skill_name='" + skill_name + '\'' +
                ", skill_sn='" + skill_sn + '\'' +
                ", skill_sort='" + skill_sort + '\'' +
                ", isChecked=" + isChecked +
                '}';
    }
}
