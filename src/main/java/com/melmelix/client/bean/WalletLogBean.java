/*
 * Wraps a list of DataBean rows behind a private field with a getter and setter; each row is
 * itself a BaseBean with twelve private String fields and plain accessors. Nothing here parses,
 * validates or sorts the rows, so their order and content are exactly what the setters received.
 */
package com.melmelix.client.bean;

import java.util.List;

public class WalletLogBean extends BaseBean {

    /**
     * Has no initializer, so getData returns null until setData runs; check for null before
     * iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the passed list itself, so adding to or clearing it afterwards changes what getData
     * returns.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so rows can be created on their own and handed to setData in any order.
     */
    public static class DataBean  extends BaseBean{
        private String credit_log_order_sn;
        private String credit_log_member_name;
        private String credit_log_content;
        private String credit_log_id;
        /**
         * The time is a String with no parsing here; sorting rows by it compares text, which
         * matches time order only if every value shares one fixed-width format.
         */
        private String credit_log_time;
        /**
         * The amount is a String too, so summing rows needs parsing by the caller, and a null or
         * non-numeric value makes that parsing throw.
         */
        private String credit_log_num;
        private String credit_log_type;
        private String credit_log_uid;
        private String credit_log_operator_role;
        /**
         * Type, change way and operator role sit in separate fields, and nothing here ties one to
         * another.
         */
        private String credit_log_change_way;
        private String credit_log_operator_id;
        private String credit_log_operator_name;

        public String getCredit_log_order_sn() {
            return credit_log_order_sn;
        }

        public void setCredit_log_order_sn(String credit_log_order_sn) {
            this.credit_log_order_sn = credit_log_order_sn;
        }

        public String getCredit_log_member_name() {
            return credit_log_member_name;
        }

        public void setCredit_log_member_name(String credit_log_member_name) {
            this.credit_log_member_name = credit_log_member_name;
        }

        public String getCredit_log_content() {
            return credit_log_content;
        }

        public void setCredit_log_content(String credit_log_content) {
            this.credit_log_content = credit_log_content;
        }

        public String getCredit_log_id() {
            return credit_log_id;
        }

        public void setCredit_log_id(String credit_log_id) {
            this.credit_log_id = credit_log_id;
        }

        public String getCredit_log_time() {
            return credit_log_time;
        }

        public void setCredit_log_time(String credit_log_time) {
            this.credit_log_time = credit_log_time;
        }

        public String getCredit_log_num() {
            return credit_log_num;
        }

        public void setCredit_log_num(String credit_log_num) {
            this.credit_log_num = credit_log_num;
        }

        public String getCredit_log_type() {
            return credit_log_type;
        }

        public void setCredit_log_type(String credit_log_type) {
            this.credit_log_type = credit_log_type;
        }

        public String getCredit_log_uid() {
            return credit_log_uid;
        }

        public void setCredit_log_uid(String credit_log_uid) {
            this.credit_log_uid = credit_log_uid;
        }

        public String getCredit_log_operator_role() {
            return credit_log_operator_role;
        }

        public void setCredit_log_operator_role(String credit_log_operator_role) {
            this.credit_log_operator_role = credit_log_operator_role;
        }

        public String getCredit_log_change_way() {
            return credit_log_change_way;
        }

        public void setCredit_log_change_way(String credit_log_change_way) {
            this.credit_log_change_way = credit_log_change_way;
        }

        public String getCredit_log_operator_id() {
            return credit_log_operator_id;
        }

        public void setCredit_log_operator_id(String credit_log_operator_id) {
            this.credit_log_operator_id = credit_log_operator_id;
        }

        public String getCredit_log_operator_name() {
            return credit_log_operator_name;
        }

        public void setCredit_log_operator_name(String credit_log_operator_name) {
            this.credit_log_operator_name = credit_log_operator_name;
        }
    }
}
