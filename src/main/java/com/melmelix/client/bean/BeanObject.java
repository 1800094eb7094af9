/*
 * Pairs an arbitrary content object with an int state and defines three int constants for that
 * state.
 */
package com.melmelix.client.bean;

public class BeanObject extends BaseBean {
    public static final int YueDan = 0;
    public static final int XiangDao = 1;
    public static final int ZuTuan = 2;
    private Object content;
    private int state;

    /**
     * The only constructor takes both values, so no no-arg constructor exists; state is not
     * checked against YueDan, XiangDao or ZuTuan.
     */
    public BeanObject(Object content, int state){
        this.content = content;
        this.state = state;
    }

    public static int getXiangDao() {
        return XiangDao;
    }

    public static int getYueDan() {
        return YueDan;
    }

    public static int getZuTuan() {
        return ZuTuan;
    }

    /**
     * Returns Object, so callers must cast to the type they stored.
     */
    public Object getContent() {
        return content;
    }

    public int getState() {
        return state;
    }

    public void setContent(Object content) {
        this.content = content;
    }

    public void setState(int state) {
        this.state = state;
    }
}
