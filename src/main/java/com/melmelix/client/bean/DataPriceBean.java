/*
 * All three fields have setters, so a row is built and then edited in place.
 */
package com.melmelix.client.bean;

/**
 * One ticket row of a date's price (adult or child): its title, unit price and the count chosen.
 */
public class DataPriceBean extends BaseBean {
    private String titleName;
    /**
     * The price stays a string; a total needs it parsed and multiplied by num, e.g. "120" and 2
     * give 240.
     */
    private String price;
    /**
     * 0 until setNum is called.
     */
    private int num;

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
