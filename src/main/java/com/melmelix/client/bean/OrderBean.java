/*
 * Holds one record as public text fields plus a list of image strings, with no accessors or
 * checks.
 */
package com.melmelix.client.bean;

import java.util.List;

public class OrderBean extends BaseBean {

    public String order_id;
    public String order_status;
    public String order_status_name;
    public String create_time;
    public String price;
    public String seller_name;
    public String seller_image;
    public String pay_sn;
    public String goodsprice;
    public String goodname;
    public List<String> goodsimg;

}
