/*
 * Holds four text values, two times and two prices, with getters and setters that only assign and
 * return them.
 */
package com.melmelix.client.bean;

public class GuideDataBean extends BaseBean{

    /**
     * The fields are public, so code can write them directly and skip the setters. Nothing checks
     * that endTime follows statTime.
     */
    public String statTime;
    public String endTime;
    public String currentPrice;
    public String originalPrice;

    public String getCurrentPrice() {
        return currentPrice;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public String getStatTime() {
        return statTime;
    }

    public void setCurrentPrice(String currentPrice) {
        this.currentPrice = currentPrice;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setStatTime(String statTime) {
        this.statTime = statTime;
    }
}
