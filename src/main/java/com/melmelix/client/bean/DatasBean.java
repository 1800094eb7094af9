/*
 * Has setters but no getters, so its values are only set through this class and never read back
 * through it.
 */
package com.melmelix.client.bean;

/**
 * Placeholder row (id and name) of the older list screens.
 */
public class DatasBean extends BaseBean {
    private int id;
    private String name;

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
