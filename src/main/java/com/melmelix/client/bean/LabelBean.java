/*
 * Holds one tag as three String fields and a selection flag, with plain accessors and no
 * validation.
 */
package com.melmelix.client.bean;

public class LabelBean extends BaseBean {
	/**
	 * Starts false on a new instance and changes only through setChecked, separately from the tag
	 * fields.
	 */
	private boolean isChecked;
	private String tag_hot;
	private String tag_id;

	private String tag_name;

	public String getTag_hot() {
		return tag_hot;
	}

	public String getTag_id() {
		return tag_id;
	}

	public String getTag_name() {
		return tag_name;
	}

	public boolean isChecked() {
		return isChecked;
	}

	public void setChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}

	public void setTag_hot(String tag_hot) {
		this.tag_hot = tag_hot;
	}

	public void setTag_id(String tag_id) {
		this.tag_id = tag_id;
	}

	public void setTag_name(String tag_name) {
		this.tag_name = tag_name;
	}

}
