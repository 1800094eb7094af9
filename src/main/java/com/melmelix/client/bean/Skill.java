/*
 * Holds a skill's id, image and name as strings plus a checked flag that starts false; accessors
 * store and return values without checks, so unset strings read as null.
 */
package com.melmelix.client.bean;

public class Skill extends BaseBean {
    private String  skill_id;
    private String  skill_image;
    private String  skill_name;
    private boolean isChecked;

    public String getSkill_id() {
        return skill_id;
    }

    public String getSkill_image() {
        return skill_image;
    }

    public String getSkill_name() {
        return skill_name;
    }

    public boolean isChecked() {
        return isChecked;
    }


    /**
     * Only this setter changes the flag; nothing else in the class resets it.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setSkill_id(String skill_id) {
        this.skill_id = skill_id;
    }

    public void setSkill_image(String skill_image) {
        this.skill_image = skill_image;
    }

    public void setSkill_name(String skill_name) {
        this.skill_name = skill_name;
    }


}
