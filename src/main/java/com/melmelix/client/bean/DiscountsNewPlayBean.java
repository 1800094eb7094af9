/*
 * Read-only holder whose single field, pic, stays null unless the parser fills it.
 */
package com.melmelix.client.bean;

/**
 * The route a message's mail_params names; only its picture is shown.
 */
public class DiscountsNewPlayBean extends BaseBean {
    private String pic;

    public String getPic() {
        return pic;
    }
}
