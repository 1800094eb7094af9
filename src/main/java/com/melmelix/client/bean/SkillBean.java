/*
 * Holds one skill and its certificate record in String fields plus an int certificate state, with
 * accessors, two constructors and a toString that prints every field. Because the certificate
 * state is a primitive, it reads 0 rather than null when it was never set.
 */
package com.melmelix.client.bean;

public class SkillBean {


    private String skill_id;
    private String skill_sn;
    private String skill_cate_id;
    private String skill_add_time;
    private String skill_name;
    private String skill_cate_add_time;
    private String skill_cert_id;
    private String skill_cert_img;
    /**
     * The certificate state is an int, so it defaults to 0, and an unset state cannot be told
     * apart from a state of 0. Every other field here defaults to null.
     */
    private int skill_cert_state;
    private String skill_cert_add_time;
    private String skill_cert_prove_time;
    private String accompany_id;
    private String skill_amount;

    /**
     * Leaves every field at its default. This constructor must be written out because declaring
     * the String constructor removes Java's implicit no-argument one, and callers of new
     * SkillBean() need it.
     */
    public SkillBean() {
    }

    /**
     * Sets only the name and leaves every other String null and the certificate state at 0.
     */
    public SkillBean(String skill_name) {
        this.skill_name = skill_name;
    }

    @Override
    public String toString() {
        // Wraps every value in single quotes, including the int state and null fields. For
        // example, new SkillBean("Diving") prints skill_id='null', skill_name='Diving' and
        // skill_cert_state='0' within the braces.
        return "SkillBean{" +
                "skill_id='" + skill_id + '\'' +
                ", skill_sn='" + skill_sn + '\'' +
                ", skill_cate_id='" + skill_cate_id + '\'' +
                ", skill_add_time='" + skill_add_time + '\'' +
                ", skill_name='" + skill_name + '\'' +
                ", skill_cate_add_time='" + skill_cate_add_time + '\'' +
                ", skill_cert_id='" + skill_cert_id + '\'' +
                ", skill_cert_img='" + skill_cert_img + '\'' +
                ", skill_cert_state='" + skill_cert_state + '\'' +
                ", skill_cert_add_time='" + skill_cert_add_time + '\'' +
                ", skill_cert_prove_time='" + skill_cert_prove_time + '\'' +
                ", accompany_id='" + accompany_id + '\'' +
                ", skill_amount='" + skill_amount + '\'' +
                '}';
    }

    /**
     * skill_amount is text, so any arithmetic on it, such as summing amounts, needs a parse first.
     */
    public String getSkill_amount() {
        return skill_amount;
    }

    public void setSkill_amount(String skill_amount) {
        this.skill_amount = skill_amount;
    }

    public String getSkill_cert_id() {
        return skill_cert_id;
    }

    public void setSkill_cert_id(String skill_cert_id) {
        this.skill_cert_id = skill_cert_id;
    }

    public String getSkill_cert_img() {
        return skill_cert_img;
    }

    public void setSkill_cert_img(String skill_cert_img) {
        this.skill_cert_img = skill_cert_img;
    }

    /**
     * Returns 0 when no state was ever set, because the field is a primitive int.
     */
    public int getSkill_cert_state() {
        return skill_cert_state;
    }

    public void setSkill_cert_state(int skill_cert_state) {
        this.skill_cert_state = skill_cert_state;
    }

    public String getSkill_cert_add_time() {
        return skill_cert_add_time;
    }

    public void setSkill_cert_add_time(String skill_cert_add_time) {
        this.skill_cert_add_time = skill_cert_add_time;
    }

    public String getSkill_cert_prove_time() {
        return skill_cert_prove_time;
    }

    public void setSkill_cert_prove_time(String skill_cert_prove_time) {
        this.skill_cert_prove_time = skill_cert_prove_time;
    }

    public String getAccompany_id() {
        return accompany_id;
    }

    public void setAccompany_id(String accompany_id) {
        this.accompany_id = accompany_id;
    }

    public String getSkill_id() {
        return skill_id;
    }

    public void setSkill_id(String skill_id) {
        this.skill_id = skill_id;
    }

    public String getSkill_sn() {
        return skill_sn;
    }

    public void setSkill_sn(String skill_sn) {
        this.skill_sn = skill_sn;
    }

    public String getSkill_cate_id() {
        return skill_cate_id;
    }

    public void setSkill_cate_id(String skill_cate_id) {
        this.skill_cate_id = skill_cate_id;
    }

    public String getSkill_add_time() {
        return skill_add_time;
    }

    public void setSkill_add_time(String skill_add_time) {
        this.skill_add_time = skill_add_time;
    }

    public String getSkill_name() {
        return skill_name;
    }

    public void setSkill_name(String skill_name) {
        this.skill_name = skill_name;
    }

    public String getSkill_cate_add_time() {
        return skill_cate_add_time;
    }

    public void setSkill_cate_add_time(String skill_cate_add_time) {
        this.skill_cate_add_time = skill_cate_add_time;
    }
}
