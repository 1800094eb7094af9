package com.melmelix.client.bean;

/**
 * One option of a filter screen group: its label, an optional id (a skill id for skill options)
 * and whether it is checked.
 */
public class syatemFitateBean extends BaseBean {
    private String id;
    private String name;
    private boolean checked;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
