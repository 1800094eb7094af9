/*
 * Holds one advert entry as four String fields with matching getters and setters; the fields
 * default to null and nothing is validated.
 */
package com.melmelix.client.bean;

/**
 * 广告位
 */

public class AdvertBean extends BaseBean {
    /**
     * The fields are public, so code can read or write them directly and bypass the setters; both
     * routes change the same value.
     */
    public String advert_cate;
    public String advert_params;
    public String advert_title;
    public String img_url;

    public String getAdvert_cate() {
        return advert_cate;
    }

    public String getAdvert_params() {
        return advert_params;
    }

    public String getAdvert_title() {
        return advert_title;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setAdvert_cate(String advert_cate) {
        this.advert_cate = advert_cate;
    }

    public void setAdvert_params(String advert_params) {
        this.advert_params = advert_params;
    }

    public void setAdvert_title(String advert_title) {
        this.advert_title = advert_title;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }
}
