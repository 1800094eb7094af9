/*
 * Models a province with its cities and each city's areas. It also serves as an item for the
 * pickerview library's picker, which labels each entry with the province name.
 */
package com.melmelix.client.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

public class ProvinceBean implements IPickerViewData {


    /**
     * name : 省份
     * city : [{"name":"北京市","area":["东城区","西城区","崇文区","昌平区"]}]
     */

    private String name;
    private List<CityBean> city;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The accessors are named CityList while the field is city. Both refer to the same list
     * object, which is stored without copying.
     */
    public List<CityBean> getCityList() {
        return city;
    }

    public void setCityList(List<CityBean> city) {
        this.city = city;
    }

    @Override
    public String getPickerViewText() {
        return this.name;
    }

    /**
     * CityBean does not implement IPickerViewData, so it gives the picker no label method of its
     * own.
     */
    public static class CityBean {
        /**
         * name : 北京市
         * area : ["东城区","西城区","崇文区","昌平区"]
         */

        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<String> getArea() {
            return area;
        }

        public void setArea(List<String> area) {
            this.area = area;
        }
    }
}
