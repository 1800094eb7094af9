/*
 * Holds a skill id and name as public Strings with plain accessors, so either can also be read or
 * written directly.
 */
package com.melmelix.client.bean;

public class LoveBean extends BaseBean {
	public String skill_id;
	public String skill_name;

	public String getSkill_id() {
		return skill_id;
	}

	public String getSkill_name() {
		return skill_name;
	}

	public void setSkill_id(String skill_id) {
		this.skill_id = skill_id;
	}

	public void setSkill_name(String skill_name) {
		this.skill_name = skill_name;
	}
	
}
