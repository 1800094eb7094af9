/*
 * Holds one travel record: many play_ text fields, a few member, city and coordinate fields, a
 * DataPriceBean1 list, a PingjiaBean list and a nested TravelBean. Most fields are private behind
 * getter and setter pairs, while play_price, pingjia and trave_info are public and can also be
 * assigned directly. Every accessor only reads or assigns, with no checks, conversion or copying,
 * so a getter returns whatever the last setter or direct write left, or null, or 0 for the single
 * int field, when nothing was stored.
 */
package com.melmelix.client.bean;

import java.util.List;

public class GuideTravelBean extends BaseBean {

    /**
     * Kept as text like every id in this class, so compare with equals, not ==.
     */
    private String play_id;
    private String play_sn;
    private String play_title;
    private String play_type;
    private String play_status;
    /**
     * play_day and play_night are separate strings with no check tying one to the other.
     */
    private String play_day;
    private String play_night;

    /**
     * Prices, counts and amounts here are all Strings, so any arithmetic needs parsing first and
     * must cope with null or text that does not parse.
     */
    private String play_now_price;
    private String play_original_price;
    /**
     * Public, and reached through getPriceBean1s and setPriceBean1s rather than accessors named
     * after the field, so searching for a play_price getter finds nothing; direct writes to the
     * field and the setter land in the same place.
     */
    public List<DataPriceBean1> play_price;
    private String play_third;
    private String play_service_name;
    private String play_expenses_pic;
    private String play_expenses_detail;
    private String play_line_pic;
    private String play_line_detail;
    private String play_reserve_pic;
    private String play_reserve_detail;
    private String play_trip_pic;
    private String play_trip_detail;
    private String play_start_vehicle;
    private String play_end_vehicle;
    private String play_service_note;
    /**
     * These cash and jifen amounts are independent strings; no code here combines them with the
     * prices or checks any total.
     */
    private String play_dikou_jifen;
    private String play_dikou_cash;
    private String play_jian_cash;
    private String play_coupon_cash;
    private String play_extra_service;
    private String play_signup_num;
    /**
     * A single String despite its name; any list it encodes must be split or parsed by the caller.
     */
    private String play_signup_list;
    private String play_collect_num;
    private String play_start_city;
    private String play_middle_city;
    private String play_end_city;
    private String play_shouye_pic;
    /**
     * These two strings are stored apart from the pingjia list; nothing here keeps them in step
     * with that list's size.
     */
    private String play_pingjia_num;
    private String play_pingjia_shu;
    private String play_create_time;
    /**
     * The _str fields sit beside play_status, play_type and the price data, but nothing here
     * derives one from the other; each is set on its own and a pair can disagree.
     */
    private String play_status_str;
    private String play_type_str;
    private String play_price_str;
    private String play_wei_zhekou;//路线SKU原价
    /**
     * A list of strings that is null, not empty, until set, so iterate only after a null check.
     */
    private List<String> play_detail_pic;
    /**
     * These member_ fields are set independently of member_id below; nothing here checks that they
     * describe that member.
     */
    private String member_nickname;
    private String member_sex;
    private String member_avatar;
    private String play_hotel;

    private String city_id;
    private String is_banner;
    private String is_recommend;
    /**
     * The only int field: it reads 0 until set while the String fields read null, so an unset
     * value and a stored 0 look the same.
     */
    private int is_shoucang;
    private String is_show;
    /**
     * Coordinates are text; using them numerically needs parsing, and either one may be null while
     * the other is set.
     */
    private String latitude;
    private String longitude;
    private String member_id;

    //评价
    public List<PingjiaBean> pingjia;
    //服务信息
    public TravelBean trave_info;

    /**
     * Set separately from is_shoucang; nothing here keeps the two consistent, so a nonzero flag
     * does not imply an id or the reverse.
     */
    private String shoucang_id;

    /**
     * city_id is separate from the play_start_city, play_middle_city and play_end_city strings;
     * none is derived from another here.
     */
    public String getCity_id() {
        return city_id;
    }

    public String getIs_banner() {
        return is_banner;
    }

    public String getIs_recommend() {
        return is_recommend;
    }

    public int getIs_shoucang() {
        return is_shoucang;
    }

    public String getIs_show() {
        return is_show;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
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

    public String getMember_sex() {
        return member_sex;
    }

    /**
     * Returns the public list itself, so the caller and any code writing pingjia directly share
     * one object.
     */
    public List<PingjiaBean> getPingjia() {
        return pingjia;
    }

    public String getPlay_collect_num() {
        return play_collect_num;
    }

    public String getPlay_coupon_cash() {
        return play_coupon_cash;
    }

    public String getPlay_create_time() {
        return play_create_time;
    }

    public String getPlay_day() {
        return play_day;
    }

    /**
     * Returns the stored list, not a copy; edits made through it change this object.
     */
    public List<String> getPlay_detail_pic() {
        return play_detail_pic;
    }
    public String getPlay_dikou_cash() {
        return play_dikou_cash;
    }

    public String getPlay_dikou_jifen() {
        return play_dikou_jifen;
    }

    public String getPlay_end_city() {
        return play_end_city;
    }

    public String getPlay_end_vehicle() {
        return play_end_vehicle;
    }

    public String getPlay_expenses_detail() {
        return play_expenses_detail;
    }

    public String getPlay_expenses_pic() {
        return play_expenses_pic;
    }

    public String getPlay_extra_service() {
        return play_extra_service;
    }
    public String getPlay_hotel() {
        return play_hotel;
    }
    public String getPlay_id() {
        return play_id;
    }

    public String getPlay_jian_cash() {
        return play_jian_cash;
    }

    public String getPlay_line_detail() {
        return play_line_detail;
    }

    public String getPlay_line_pic() {
        return play_line_pic;
    }

    public String getPlay_middle_city() {
        return play_middle_city;
    }

    public String getPlay_night() {
        return play_night;
    }

    public String getPlay_now_price() {
        return play_now_price;
    }

    public String getPlay_original_price() {
        return play_original_price;
    }

    public String getPlay_pingjia_num() {
        return play_pingjia_num;
    }

    public String getPlay_pingjia_shu() {
        return play_pingjia_shu;
    }

    public String getPlay_price_str() {
        return play_price_str;
    }

    public String getPlay_reserve_detail() {
        return play_reserve_detail;
    }

    public String getPlay_reserve_pic() {
        return play_reserve_pic;
    }

    public String getPlay_service_name() {
        return play_service_name;
    }

    public String getPlay_service_note() {
        return play_service_note;
    }

    public String getPlay_shouye_pic() {
        return play_shouye_pic;
    }

    public String getPlay_signup_list() {
        return play_signup_list;
    }

    public String getPlay_signup_num() {
        return play_signup_num;
    }

    public String getPlay_sn() {
        return play_sn;
    }

    public String getPlay_start_city() {
        return play_start_city;
    }

    public String getPlay_start_vehicle() {
        return play_start_vehicle;
    }

    public String getPlay_status() {
        return play_status;
    }

    public String getPlay_status_str() {
        return play_status_str;
    }

    public String getPlay_third() {
        return play_third;
    }

    public String getPlay_title() {
        return play_title;
    }

    public String getPlay_trip_detail() {
        return play_trip_detail;
    }

    public String getPlay_trip_pic() {
        return play_trip_pic;
    }

    public String getPlay_type() {
        return play_type;
    }

    public String getPlay_type_str() {
        return play_type_str;
    }

    public String getPlay_wei_zhekou() {
        return play_wei_zhekou;
    }

    /**
     * Reads play_price, so it also sees values written straight to that public field without going
     * through setPriceBean1s.
     */
    public List<DataPriceBean1> getPriceBean1s() {
        return play_price;
    }

    public String getShoucang_id() {
        return shoucang_id;
    }

    /**
     * Returns the nested TravelBean by reference, or null when none was stored, so check before
     * reading through it.
     */
    public TravelBean getTrave_info() {
        return trave_info;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public void setIs_banner(String is_banner) {
        this.is_banner = is_banner;
    }

    public void setIs_recommend(String is_recommend) {
        this.is_recommend = is_recommend;
    }

    /**
     * Takes an int, unlike the String setters around it, so callers holding text must parse it
     * before calling.
     */
    public void setIs_shoucang(int is_shoucang) {
        this.is_shoucang = is_shoucang;
    }

    public void setIs_show(String is_show) {
        this.is_show = is_show;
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

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public void setMember_nickname(String member_nickname) {
        this.member_nickname = member_nickname;
    }

    public void setMember_sex(String member_sex) {
        this.member_sex = member_sex;
    }

    /**
     * Keeps the caller's list reference; later edits to that list appear here.
     */
    public void setPingjia(List<PingjiaBean> pingjia) {
        this.pingjia = pingjia;
    }

    public void setPlay_collect_num(String play_collect_num) {
        this.play_collect_num = play_collect_num;
    }

    public void setPlay_coupon_cash(String play_coupon_cash) {
        this.play_coupon_cash = play_coupon_cash;
    }

    public void setPlay_create_time(String play_create_time) {
        this.play_create_time = play_create_time;
    }

    public void setPlay_day(String play_day) {
        this.play_day = play_day;
    }

    /**
     * Accepts null, which returns the field to its unset state rather than to an empty list.
     */
    public void setPlay_detail_pic(List<String> play_detail_pic) {
        this.play_detail_pic = play_detail_pic;
    }

    public void setPlay_dikou_cash(String play_dikou_cash) {
        this.play_dikou_cash = play_dikou_cash;
    }

    public void setPlay_dikou_jifen(String play_dikou_jifen) {
        this.play_dikou_jifen = play_dikou_jifen;
    }

    public void setPlay_end_city(String play_end_city) {
        this.play_end_city = play_end_city;
    }

    public void setPlay_end_vehicle(String play_end_vehicle) {
        this.play_end_vehicle = play_end_vehicle;
    }

    public void setPlay_expenses_detail(String play_expenses_detail) {
        this.play_expenses_detail = play_expenses_detail;
    }

    public void setPlay_expenses_pic(String play_expenses_pic) {
        this.play_expenses_pic = play_expenses_pic;
    }

    public void setPlay_extra_service(String play_extra_service) {
        this.play_extra_service = play_extra_service;
    }

    public void setPlay_hotel(String play_hotel) {
        this.play_hotel = play_hotel;
    }

    public void setPlay_id(String play_id) {
        this.play_id = play_id;
    }

    public void setPlay_jian_cash(String play_jian_cash) {
        this.play_jian_cash = play_jian_cash;
    }

    public void setPlay_line_detail(String play_line_detail) {
        this.play_line_detail = play_line_detail;
    }

    public void setPlay_line_pic(String play_line_pic) {
        this.play_line_pic = play_line_pic;
    }

    public void setPlay_middle_city(String play_middle_city) {
        this.play_middle_city = play_middle_city;
    }

    public void setPlay_night(String play_night) {
        this.play_night = play_night;
    }

    public void setPlay_now_price(String play_now_price) {
        this.play_now_price = play_now_price;
    }

    public void setPlay_original_price(String play_original_price) {
        this.play_original_price = play_original_price;
    }

    public void setPlay_pingjia_num(String play_pingjia_num) {
        this.play_pingjia_num = play_pingjia_num;
    }

    public void setPlay_pingjia_shu(String play_pingjia_shu) {
        this.play_pingjia_shu = play_pingjia_shu;
    }

    public void setPlay_price_str(String play_price_str) {
        this.play_price_str = play_price_str;
    }

    public void setPlay_reserve_detail(String play_reserve_detail) {
        this.play_reserve_detail = play_reserve_detail;
    }

    public void setPlay_reserve_pic(String play_reserve_pic) {
        this.play_reserve_pic = play_reserve_pic;
    }

    public void setPlay_service_name(String play_service_name) {
        this.play_service_name = play_service_name;
    }

    public void setPlay_service_note(String play_service_note) {
        this.play_service_note = play_service_note;
    }

    public void setPlay_shouye_pic(String play_shouye_pic) {
        this.play_shouye_pic = play_shouye_pic;
    }

    public void setPlay_signup_list(String play_signup_list) {
        this.play_signup_list = play_signup_list;
    }

    public void setPlay_signup_num(String play_signup_num) {
        this.play_signup_num = play_signup_num;
    }

    public void setPlay_sn(String play_sn) {
        this.play_sn = play_sn;
    }

    public void setPlay_start_city(String play_start_city) {
        this.play_start_city = play_start_city;
    }

    public void setPlay_start_vehicle(String play_start_vehicle) {
        this.play_start_vehicle = play_start_vehicle;
    }

    public void setPlay_status(String play_status) {
        this.play_status = play_status;
    }

    public void setPlay_status_str(String play_status_str) {
        this.play_status_str = play_status_str;
    }

    public void setPlay_third(String play_third) {
        this.play_third = play_third;
    }

    public void setPlay_title(String play_title) {
        this.play_title = play_title;
    }

    public void setPlay_trip_detail(String play_trip_detail) {
        this.play_trip_detail = play_trip_detail;
    }

    public void setPlay_trip_pic(String play_trip_pic) {
        this.play_trip_pic = play_trip_pic;
    }

    public void setPlay_type(String play_type) {
        this.play_type = play_type;
    }

    public void setPlay_type_str(String play_type_str) {
        this.play_type_str = play_type_str;
    }

    /**
     * Stores the string as given; nothing here compares it with play_original_price or
     * play_now_price.
     */
    public void setPlay_wei_zhekou(String play_wei_zhekou) {
        this.play_wei_zhekou = play_wei_zhekou;
    }

    /**
     * Its parameter is named play_price after the field it assigns, though the method name
     * differs; it overwrites any list stored before.
     */
    public void setPriceBean1s(List<DataPriceBean1> play_price) {
        this.play_price = play_price;
    }

    public void setShoucang_id(String shoucang_id) {
        this.shoucang_id = shoucang_id;
    }

    /**
     * Stores the reference only; the nested object is not copied, so it stays shared with whoever
     * passed it in.
     */
    public void setTrave_info(TravelBean trave_info) {
        this.trave_info = trave_info;
    }
}
