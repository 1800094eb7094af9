/*
 * Public list of DataBean rows, each with seven public Strings and no accessors.
 */
package com.melmelix.client.bean;

import java.util.ArrayList;
import java.util.List;

public class WalletBusinessBean extends BaseBean {
    /**
     * Starts empty rather than null, but the public field can still be reassigned.
     */
    public List<DataBean> data = new ArrayList<>();

    public static class DataBean extends BaseBean {
        public String order_id;
        public String order_status_name;
        public String order_status;
        public String price;
        public String create_time;
        public String URL;
        public String goods_name;
    }
}
