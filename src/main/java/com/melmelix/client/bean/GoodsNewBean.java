/*
 * Read-only holder whose only field, pic, is null until the parser sets it.
 */
package com.melmelix.client.bean;

/**
 * The goods a message's mail_params names; only its picture is shown.
 */
public class GoodsNewBean extends BaseBean {
    private String pic;

    public String getPic() {
        return pic;
    }
}
