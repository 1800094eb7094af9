/*
 * Wraps a list of AdvertBean entries whose getter never returns null.
 */
package com.melmelix.client.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告
 */

public class BannerBean extends BaseBean {

    public List<AdvertBean> advert;

    /**
     * Creates and stores an empty ArrayList on the first call when advert is null, so a fresh bean
     * returns a list of size 0 and later calls return that same instance.
     */
    public List<AdvertBean> getAdvert() {
        if (advert == null) {
            advert = new ArrayList<>();
        }
        return advert;
    }

    public void setAdvert(List<AdvertBean> advert) {
        this.advert = advert;
    }
}
