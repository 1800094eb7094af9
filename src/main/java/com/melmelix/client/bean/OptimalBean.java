/*
 * Holds a flat record of twelve text values, exposed both as public fields and through getter and
 * setter pairs that read and write those same fields.
 */
package com.melmelix.client.bean;

public class OptimalBean extends BaseBean {
    /**
     * The fields are public, so code may assign them directly instead of calling the setters; both
     * paths change the same value, and nothing here checks what is stored.
     */
    public String code;

    public String name;

    public String sex;

    /**
     * time and closetime are plain text; nothing here checks that one comes before the other.
     */
    public String time;

    public String closetime;

    public String jieDanYaoQiu;

    public String xuqiu;
    public String yaoqiu;

    /**
     * Age is text, so sorting by it needs parsing first; compared as strings, "9" sorts after
     * "10".
     */
    public String age;

    /**
     * address and address2 are independent; setting one never fills or clears the other.
     */
    public String address;
    public String address2;

    public String URL;

    public String getAddress() {
        return address;
    }

    public String getAddress2() {
        return address2;
    }

    public String getAge() {
        return age;
    }

    public String getClosetime() {
        return closetime;
    }

    public String getCode() {
        return code;
    }

    public String getJieDanYaoQiu() {
        return jieDanYaoQiu;
    }

    public String getName() {
        return name;
    }

    public String getSex() {
        return sex;
    }

    public String getTime() {
        return time;
    }

    public String getURL() {
        return URL;
    }

    public String getXuqiu() {
        return xuqiu;
    }

    public String getYaoqiu() {
        return yaoqiu;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setClosetime(String closetime) {
        this.closetime = closetime;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setJieDanYaoQiu(String jieDanYaoQiu) {
        this.jieDanYaoQiu = jieDanYaoQiu;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setURL(String URL) {
        this.URL = URL;
    }

    public void setXuqiu(String xuqiu) {
        this.xuqiu = xuqiu;
    }

    public void setYaoqiu(String yaoqiu) {
        this.yaoqiu = yaoqiu;
    }
}
