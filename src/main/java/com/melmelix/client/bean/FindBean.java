/*
 * A mutable pair of name and discount, with a setter for each.
 */
package com.melmelix.client.bean;

/**
 * One offer of the discover page: its name and discount.
 */
public class FindBean extends BaseBean {
    private String name;
    /**
     * Stored and returned as-is; no range is enforced here.
     */
    private double discount;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }
}
