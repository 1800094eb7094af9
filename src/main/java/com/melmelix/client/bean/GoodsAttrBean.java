/*
 * Groups attribute data as two lists. attr holds AttrBean entries, each a column string with its
 * list of values, and data holds DataBean entries with id, price, type, stock and value as
 * strings. Nothing links the two lists, so matching an attr value to a data entry is the caller's
 * task.
 */
package com.melmelix.client.bean;

import java.util.List;

public class GoodsAttrBean extends BaseBean {

    public List<AttrBean> attr;
    public List<DataBean> data;

    public void setAttr(List<AttrBean> attr) {
        this.attr = attr;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public List<AttrBean> getAttr() {
        return attr;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * AttrBean and DataBean are inner classes, not static nested ones. Each instance must
     * therefore be created from an existing GoodsAttrBean, for example outer.new AttrBean().
     */
    public class AttrBean  extends BaseBean{

        public String column;
        public List<String> list;

        /**
         * These accessors are spelled setCloumn and getCloumn while the field is column. Code that
         * matches by accessor name sees cloumn, and code using the field directly sees column.
         */
        public void setCloumn(String column) {
            this.column = column;
        }

        public void setList(List<String> list) {
            this.list = list;
        }

        public String getCloumn() {
            return column;
        }

        public List<String> getList() {
            return list;
        }
    }

    public class DataBean extends BaseBean{

        public String attr_id;
        public String attr_price;
        public String attr_type;
        public String attr_stock;
        public String attr_value;


        public void setAttr_id(String attr_id) {
            this.attr_id = attr_id;
        }

        public void setAttr_price(String attr_price) {
            this.attr_price = attr_price;
        }

        public void setAttr_type(String attr_type) {
            this.attr_type = attr_type;
        }

        public void setAttr_stock(String attr_stock) {
            this.attr_stock = attr_stock;
        }

        public void setAttr_value(String attr_value) {
            this.attr_value = attr_value;
        }

        public String getAttr_id() {
            return attr_id;
        }

        public String getAttr_price() {
            return attr_price;
        }

        public String getAttr_type() {
            return attr_type;
        }

        public String getAttr_stock() {
            return attr_stock;
        }

        public String getAttr_value() {
            return attr_value;
        }
    }
}
