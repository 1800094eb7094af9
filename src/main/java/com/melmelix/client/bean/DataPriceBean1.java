/*
 * Carries one dated price entry as nine public String fields, with plain accessors that store and
 * return values unchanged. It has the same field names as DatePrice and differs only in that its
 * fields are public rather than private.
 */
package com.melmelix.client.bean;

public class DataPriceBean1 extends BaseBean {

    /**
     * play_date, play_date_2 and the separate play_year, play_month and play_day fields are each
     * set on their own. The class never derives one from another, so they agree only if the caller
     * keeps them so.
     */
    public String play_date;
    public String play_date_2;
    public String play_day;
    public String play_id;
    public String play_month;
    /**
     * Both prices are held as text, so comparing or subtracting them needs parsing first, and a
     * null or non-numeric value comes back exactly as stored.
     */
    public String play_now_price;
    public String play_original_price;
    public String play_year;
    public String price_id;

    public void setPlay_date(String play_date) {
        this.play_date = play_date;
    }

    public void setPlay_date_2(String play_date_2) {
        this.play_date_2 = play_date_2;
    }

    public void setPlay_day(String play_day) {
        this.play_day = play_day;
    }

    public void setPlay_id(String play_id) {
        this.play_id = play_id;
    }

    public void setPlay_month(String play_month) {
        this.play_month = play_month;
    }

    public void setPlay_now_price(String play_now_price) {
        this.play_now_price = play_now_price;
    }

    public void setPlay_original_price(String play_original_price) {
        this.play_original_price = play_original_price;
    }

    public void setPlay_year(String play_year) {
        this.play_year = play_year;
    }

    public void setPrice_id(String price_id) {
        this.price_id = price_id;
    }

    public String getPlay_date() {
        return play_date;
    }

    public String getPlay_date_2() {
        return play_date_2;
    }

    public String getPlay_day() {
        return play_day;
    }

    public String getPlay_id() {
        return play_id;
    }

    public String getPlay_month() {
        return play_month;
    }

    public String getPlay_now_price() {
        return play_now_price;
    }

    public String getPlay_original_price() {
        return play_original_price;
    }

    public String getPlay_year() {
        return play_year;
    }

    public String getPrice_id() {
        return price_id;
    }
}
