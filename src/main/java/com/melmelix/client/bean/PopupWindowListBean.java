/*
 * id can be set but has no getter, so only name is ever read back through this class.
 */
package com.melmelix.client.bean;

/**
 * One row (id and name) of a popup list.
 */
public class PopupWindowListBean extends BaseBean {
    private int id;
    private String name;

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
