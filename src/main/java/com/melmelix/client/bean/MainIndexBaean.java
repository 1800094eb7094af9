/*
 * Two-level parsed holder: the page holds lists of AdvertBean and MainAreaBean plus plain strings,
 * all read through getters.
 */
package com.melmelix.client.bean;

import java.util.List;

/**
 * The older home page (Public_UserIndex.userIndex): banner ads, the five area tiles placed by
 * area_position 1 to 5, and the notice texts of top_info.
 */
public class MainIndexBaean extends BaseBean {
    /**
     * Ads are kept in the order received; nothing here sorts them.
     */
    private List<AdvertBean> advert;
    /**
     * A tile's place comes from its area_position, not from its index in this list.
     */
    private List<MainAreaBean> main_area;
    private List<String> top_info;

    public List<AdvertBean> getAdvert() {
        return advert;
    }

    public List<MainAreaBean> getMain_area() {
        return main_area;
    }

    public List<String> getTop_info() {
        return top_info;
    }

    /**
     * A banner ad: its picture and the link a tap opens.
     */
    public static class AdvertBean extends BaseBean {
        private String img_url;
        private String jump_url;

        public String getImg_url() {
            return img_url;
        }

        public String getJump_url() {
            return jump_url;
        }
    }

    /**
     * An area tile: its slot, picture, type ("activity", "guide" or other) and the page it opens.
     */
    public static class MainAreaBean extends BaseBean {
        /**
         * An int, so a missing position reads as 0, which is outside the slots 1 to 5.
         */
        private int area_position;
        private String image_url;
        private String type;
        /**
         * Public, so it can be read directly as well as through getURL.
         */
        public String URL;

        public int getArea_position() {
            return area_position;
        }

        public String getImage_url() {
            return image_url;
        }

        public String getType() {
            return type;
        }

        public String getURL() {
            return URL;
        }
    }
}
