/*
 * Sorting uses compareTo over a normalised letter key; everything else is read-only parsed data.
 */
package com.melmelix.client.bean;

/**
 * A city of the city list (Public_City.getlist): id, name and area_shou, the capital initial
 * letter the side bar jumps by. Cities sort by that letter, "#" and missing letters last. A
 * member's favourite cities (UserInfoBean.lovecitys) carry their name as city_name.
 */
public class CityBean extends BaseBean implements Comparable<CityBean> {
    private String area_id;
    private String area_name;
    private String area_shou;
    private String city_name;

    public String getArea_id() {
        return area_id;
    }

    public String getArea_name() {
        return area_name;
    }

    public String getArea_shou() {
        return area_shou;
    }

    public String getCity_name() {
        return city_name;
    }

    @Override
    public int compareTo(CityBean another) {
        // Compares by letter only, so cities that share a letter keep their relative order under a
        // stable sort such as Collections.sort.
        return sortKey(area_shou).compareTo(sortKey(another.area_shou));
    }

    private static String sortKey(String letter) {
        return letter == null || letter.isEmpty() || "#".equals(letter) ? "\uffff" : letter;
    }
}
