/*
 * Groups a month number, its text form and three int counters behind private fields and plain
 * accessors.
 */
package com.melmelix.client.bean;

public class DateBean extends BaseBean {

    /**
     * The int fields start at 0 until set, so a stored 0 can't be told apart from a value never
     * set. month and monthstr are not kept in step with each other.
     */
    private int month;
    private String monthstr;
    private int xiangdao;
    private int yuedan;
    private int zutuan;

    public void setMonth(int month) {
        this.month = month;
    }

    public void setMonthstr(String monthstr) {
        this.monthstr = monthstr;
    }

    public void setXiangdao(int xiangdao) {
        this.xiangdao = xiangdao;
    }

    public void setYuedan(int yuedan) {
        this.yuedan = yuedan;
    }

    public void setZutuan(int zutuan) {
        this.zutuan = zutuan;
    }

    public int getMonth() {
        return month;
    }

    public String getMonthstr() {
        return monthstr;
    }

    public int getXiangdao() {
        return xiangdao;
    }

    public int getYuedan() {
        return yuedan;
    }

    public int getZutuan() {
        return zutuan;
    }
}
