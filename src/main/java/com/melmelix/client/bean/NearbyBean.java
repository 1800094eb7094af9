/*
 * Holds three lists of entries of different kinds, each element a plain nested holder of text
 * fields, so one object carries all three lists together. The outer object only stores and hands
 * back the list references; it neither fills, filters nor sorts them. Each nested class is static,
 * so elements can be built on their own and added to a list before or after the outer setter runs.
 * No field in any of the four classes is derived from another.
 */
package com.melmelix.client.bean;

import java.util.List;

public class NearbyBean extends BaseBean{

    /**
     * Each of the three lists stays null until its setter runs; nothing here replaces null with an
     * empty list, so callers that iterate should check for null first.
     */
    private List<AccompanylistBean> accompanylist;
    private List<SellerlistBean> sellerlist;
    private List<TourlistBean> tourlist;

    /**
     * Returns the stored reference itself, not a copy, so adding to or clearing the returned list
     * changes what later calls see; the other two getters behave the same way.
     */
    public List<AccompanylistBean> getAccompanylist() {
        return accompanylist;
    }

    public List<SellerlistBean> getSellerlist() {
        return sellerlist;
    }

    public List<TourlistBean> getTourlist() {
        return tourlist;
    }

    /**
     * Stores the given list as is, including null or a list the caller still holds, so later
     * changes the caller makes to that list show through this object.
     */
    public void setAccompanylist(List<AccompanylistBean> accompanylist) {
        this.accompanylist = accompanylist;
    }

    public void setSellerlist(List<SellerlistBean> sellerlist) {
        this.sellerlist = sellerlist;
    }

    public void setTourlist(List<TourlistBean> tourlist) {
        this.tourlist = tourlist;
    }

    /**
     * Element type of the tour list. Its position is held in latitude and longitude, and its
     * member key is member_uid, unlike the member_id used by the other two element types. Code
     * that handles all three kinds must therefore read each one through its own accessors.
     */
    public static class TourlistBean {

        /**
         * Coordinates are text, not numbers. To compute a distance, parse them first:
         * Double.parseDouble("31.23") gives 31.23, while a null value throws NullPointerException
         * and a blank one throws NumberFormatException, so check before parsing.
         */
        private String latitude;
        private String longitude;
        private String member_avatar;
        private String member_nickname;
        private String member_realname;
        private String member_uid;
        /**
         * The start point, end point and id are separate fields; setting one leaves the others
         * untouched.
         */
        private String torder_end_point;
        private String torder_id;
        private String torder_start_point;

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getMember_avatar() {
            return member_avatar;
        }

        public String getMember_nickname() {
            return member_nickname;
        }

        public String getMember_realname() {
            return member_realname;
        }

        public String getMember_uid() {
            return member_uid;
        }

        public String getTorder_end_point() {
            return torder_end_point;
        }

        public String getTorder_id() {
            return torder_id;
        }

        public String getTorder_start_point() {
            return torder_start_point;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public void setMember_avatar(String member_avatar) {
            this.member_avatar = member_avatar;
        }

        public void setMember_nickname(String member_nickname) {
            this.member_nickname = member_nickname;
        }

        public void setMember_realname(String member_realname) {
            this.member_realname = member_realname;
        }

        public void setMember_uid(String member_uid) {
            this.member_uid = member_uid;
        }

        public void setTorder_end_point(String torder_end_point) {
            this.torder_end_point = torder_end_point;
        }

        public void setTorder_id(String torder_id) {
            this.torder_id = torder_id;
        }

        public void setTorder_start_point(String torder_start_point) {
            this.torder_start_point = torder_start_point;
        }
    }

    /**
     * Element type of the seller list. Its coordinates sit in seller_latitue and seller_lontitue,
     * names that differ from the tour element's latitude and longitude, so a shared distance
     * routine needs each type's own getters.
     */
    public static class SellerlistBean {

        private String member_avatar;
        private String member_id;
        private String member_nickname;
        private String member_realname;
        private String seller_id;
        /**
         * Like every field in these classes, these coordinates are stored as text and are null
         * until set.
         */
        private String seller_latitue;
        private String seller_logo;
        private String seller_lontitue;
        private String seller_name;

        public String getMember_avatar() {
            return member_avatar;
        }

        public String getMember_id() {
            return member_id;
        }

        public String getMember_nickname() {
            return member_nickname;
        }

        public String getMember_realname() {
            return member_realname;
        }

        public String getSeller_id() {
            return seller_id;
        }

        public String getSeller_latitue() {
            return seller_latitue;
        }

        public String getSeller_logo() {
            return seller_logo;
        }

        public String getSeller_lontitue() {
            return seller_lontitue;
        }

        public String getSeller_name() {
            return seller_name;
        }

        public void setMember_avatar(String member_avatar) {
            this.member_avatar = member_avatar;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }

        public void setMember_nickname(String member_nickname) {
            this.member_nickname = member_nickname;
        }

        public void setMember_realname(String member_realname) {
            this.member_realname = member_realname;
        }

        public void setSeller_id(String seller_id) {
            this.seller_id = seller_id;
        }

        public void setSeller_latitue(String seller_latitue) {
            this.seller_latitue = seller_latitue;
        }

        public void setSeller_logo(String seller_logo) {
            this.seller_logo = seller_logo;
        }

        public void setSeller_lontitue(String seller_lontitue) {
            this.seller_lontitue = seller_lontitue;
        }

        public void setSeller_name(String seller_name) {
            this.seller_name = seller_name;
        }
    }

    /**
     * Element type of the accompany list, with coordinates in accompany_latitue and
     * accompany_lontitue and the member identified by member_id.
     */
    public static class AccompanylistBean {

        private String accompany_id;
        private String accompany_latitue;
        private String accompany_lontitue;
        /**
         * The member fields repeat those in the other two element types but belong to each element
         * alone; changing one element's nickname does not touch any other element.
         */
        private String member_avatar;
        private String member_id;
        private String member_nickname;
        private String member_realname;

        public String getAccompany_id() {
            return accompany_id;
        }

        public String getAccompany_latitue() {
            return accompany_latitue;
        }

        public String getAccompany_lontitue() {
            return accompany_lontitue;
        }

        public String getMember_avatar() {
            return member_avatar;
        }

        public String getMember_id() {
            return member_id;
        }

        public String getMember_nickname() {
            return member_nickname;
        }

        public String getMember_realname() {
            return member_realname;
        }

        public void setAccompany_id(String accompany_id) {
            this.accompany_id = accompany_id;
        }

        public void setAccompany_latitue(String accompany_latitue) {
            this.accompany_latitue = accompany_latitue;
        }

        public void setAccompany_lontitue(String accompany_lontitue) {
            this.accompany_lontitue = accompany_lontitue;
        }

        public void setMember_avatar(String member_avatar) {
            this.member_avatar = member_avatar;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }

        public void setMember_nickname(String member_nickname) {
            this.member_nickname = member_nickname;
        }

        public void setMember_realname(String member_realname) {
            this.member_realname = member_realname;
        }
    }
}
