/*
 * Read-only holder of three strings, each null unless the parser sets it, so a share built from it
 * has to cope with a missing link or picture.
 */
package com.melmelix.client.bean;

/**
 * What a companion's share shows (Public_Share.shareAccompanyInfo): text, link and picture.
 */
public class PeiyouShareBean extends BaseBean {
    private String content;
    private String url;
    private String img_url;

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public String getImg_url() {
        return img_url;
    }
}
