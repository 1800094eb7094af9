/*
 * Carries one accompany record as a plain data holder: the outer class keeps many independent text
 * fields, one int field and two lists, and the nested AccompanySkillBean holds one skill entry
 * that the outer list accompany_skill groups together. No method computes, validates or converts
 * anything; each getter hands back the stored field and each setter replaces it, so fields can be
 * filled in any order and any left unset stay null, except is_foucs, which starts at 0. The class
 * inherits Serializable from BaseBean and declares no serialVersionUID, so adding, removing or
 * renaming a field changes its serialized form.
 */
package com.melmelix.client.bean;

import java.util.List;

/**
 * 陪游详情 实体类
 */

public class AccomPanyBean extends BaseBean {


    /**
     * accompant_Order_num:陪玩订单数
     * <p>
     * accompany_Praise_rate:好评率
     * <p>
     * accompany_car_state:是否提供车
     * <p>
     * accompany_certificates:证件图片
     * <p>
     * accompany_deal_num:交易数
     * <p>
     * accompany_deal_rate:交易率
     * <p>
     * accompany_filter_maxage:过滤信息最大
     * <p>
     * accompany_filter_minage:过滤信息最小
     * <p>
     * accompany_filter_sex:过滤信息性别
     * <p>
     * accompany_guide_state:是否提供旅行规划
     * <p>
     * accompany_id:用户id
     * <p>
     * accompany_itime:创建时间
     * <p>
     * accompany_latitue:纬度
     * <p>
     * accompany_lontitue:经度
     * <p>
     * accompany_now_city:现居
     * <p>
     * accompany_online_time:在线时间
     * <p>
     * accompany_photo_list:照片列表
     * <p>
     * accompany_photo_list_arr:照片列表 List
     * <p>
     * accompany_photograph_state:摄影
     * <p>
     * accompany_price:价格
     * <p>
     * accompany_price_china:中国价格
     * <p>
     * accompany_price_type:收费方式
     * <p>
     * accompany_rate_score:评分
     * <p>
     * accompany_ready_state:准备状态
     * <p>
     * accompany_shun_state:是否提供行车顺程
     * <p>
     * accompany_sound:声音
     * <p>
     * accompany_skill:技能列表
     */
    private String accompant_Order_num;
    /**
     * Apart from is_foucs and the two lists, every field is a String, so values such as
     * accompany_price, accompany_deal_rate or accompany_online_time are kept as raw text; any
     * arithmetic or comparison needs the caller to parse them and handle null first.
     */
    private String accompany_Praise_rate;
    /**
     * Nothing here relates the three accept time fields to one another; each is set and read on
     * its own, so any ordering between them has to be checked by the caller.
     */
    private String accompany_accept_end_time;
    private String accompany_accept_last_start_time;
    private String accompany_accept_start_time;
    private String accompany_accept_state;
    /**
     * The four accompany_car_ fields are set independently; accompany_car_price can hold a value
     * whatever accompany_car_state or accompany_car_type holds, since no code here makes one
     * depend on another.
     */
    private String accompany_car_agree;
    private String accompany_car_price;
    private String accompany_car_state;
    private String accompany_car_type;
    private String accompany_cash_flow;
    private String accompany_certificates;
    private String accompany_deal_num;
    private String accompany_deal_rate;
    private String accompany_disturbtime;
    /**
     * The two age bounds are Strings, so comparing them directly orders text, not numbers:
     * "9".compareTo("10") is positive, so a minage of "9" would count as larger than a maxage of
     * "10". Parse both to int before comparing; nothing here ensures the minimum is at most the
     * maximum.
     */
    private String accompany_filter_maxage;
    private String accompany_filter_minage;
    private String accompany_filter_sex;
    private String accompany_guide_state;
    private String accompany_hidden;
    private String accompany_id;
    private String accompany_introduce;
    private String accompany_is_recommend;
    private String accompany_itime;
    /**
     * accompany_latitue and accompany_lontitue are text; converting them with Double.parseDouble
     * throws NumberFormatException on non-numeric text and NullPointerException when the field was
     * never set.
     */
    private String accompany_latitue;
    private String accompany_lontitue;
    private String accompany_now_city;
    private String accompany_online_time;
    private String accompany_overflow_price;
    /**
     * accompany_photo_list (a String) and accompany_photo_list_arr (a List) are stored separately;
     * setting one leaves the other unchanged, so nothing guarantees they describe the same items.
     */
    private String accompany_photo_list;
    /**
     * The wildcard type lets any List be stored, but readers get elements only as Object and
     * cannot add anything except null without a cast.
     */
    private List<?> accompany_photo_list_arr;
    private String accompany_photograph_state;
    /**
     * accompany_price, accompany_price_china and accompany_price_type are independent fields;
     * nothing here derives one of them from another or keeps them consistent.
     */
    private String accompany_price;
    private String accompany_price_china;
    private String accompany_price_type;
    /**
     * accompany_rate_score and accompany_score are separate fields with no derivation between
     * them; setting one leaves the other as it was.
     */
    private String accompany_rate_score;
    private String accompany_ready_state;
    private String accompany_register_from;
    private String accompany_score;
    private String accompany_server_city;
    private String accompany_server_lifetime;
    private String accompany_server_province;
    private String accompany_shun_state;
    private String accompany_sound;
    private String accompany_status;
    private String is_banner;
    /**
     * is_banner and is_fake are Strings, not booleans; calling equals on a constant rather than on
     * the getter's result avoids a NullPointerException when the field was never set.
     */
    private String is_fake;
    /**
     * The only primitive field in the outer class: it defaults to 0 and can never be null, so an
     * unset value and an explicit 0 look the same.
     */
    private int is_foucs;
    /**
     * member_id and accompany_id are separate fields; nothing here requires them to match.
     */
    private String member_id;
    private String travel_linecnt;
    private String travel_manyi;
    private String travel_servecnt;
    /**
     * Stays null until setAccompany_skill is called; unlike BannerBean.getAdvert, its getter does
     * not create an empty list, so iterate over it only after a null check.
     */
    private List<AccompanySkillBean> accompany_skill;

    /**
     * Every getter in this class returns its field directly, with no default, conversion or copy;
     * an unset String comes back as null.
     */
    public String getAccompant_Order_num() {
        return accompant_Order_num;
    }

    public String getAccompany_Praise_rate() {
        return accompany_Praise_rate;
    }

    public String getAccompany_accept_end_time() {
        return accompany_accept_end_time;
    }

    public String getAccompany_accept_last_start_time() {
        return accompany_accept_last_start_time;
    }

    public String getAccompany_accept_start_time() {
        return accompany_accept_start_time;
    }

    public String getAccompany_accept_state() {
        return accompany_accept_state;
    }

    public String getAccompany_car_agree() {
        return accompany_car_agree;
    }

    public String getAccompany_car_price() {
        return accompany_car_price;
    }

    public String getAccompany_car_state() {
        return accompany_car_state;
    }

    public String getAccompany_car_type() {
        return accompany_car_type;
    }

    public String getAccompany_cash_flow() {
        return accompany_cash_flow;
    }

    public String getAccompany_certificates() {
        return accompany_certificates;
    }

    public String getAccompany_deal_num() {
        return accompany_deal_num;
    }

    public String getAccompany_deal_rate() {
        return accompany_deal_rate;
    }

    public String getAccompany_disturbtime() {
        return accompany_disturbtime;
    }

    public String getAccompany_filter_maxage() {
        return accompany_filter_maxage;
    }

    public String getAccompany_filter_minage() {
        return accompany_filter_minage;
    }

    public String getAccompany_filter_sex() {
        return accompany_filter_sex;
    }

    public String getAccompany_guide_state() {
        return accompany_guide_state;
    }

    public String getAccompany_hidden() {
        return accompany_hidden;
    }

    public String getAccompany_id() {
        return accompany_id;
    }

    public String getAccompany_introduce() {
        return accompany_introduce;
    }

    public String getAccompany_is_recommend() {
        return accompany_is_recommend;
    }

    public String getAccompany_itime() {
        return accompany_itime;
    }

    public String getAccompany_latitue() {
        return accompany_latitue;
    }

    public String getAccompany_lontitue() {
        return accompany_lontitue;
    }

    public String getAccompany_now_city() {
        return accompany_now_city;
    }

    public String getAccompany_online_time() {
        return accompany_online_time;
    }

    public String getAccompany_overflow_price() {
        return accompany_overflow_price;
    }

    public String getAccompany_photo_list() {
        return accompany_photo_list;
    }

    /**
     * Returns the stored list itself, so removing from or clearing the result changes this bean's
     * state as well.
     */
    public List<?> getAccompany_photo_list_arr() {
        return accompany_photo_list_arr;
    }

    public String getAccompany_photograph_state() {
        return accompany_photograph_state;
    }

    public String getAccompany_price() {
        return accompany_price;
    }

    public String getAccompany_price_china() {
        return accompany_price_china;
    }

    public String getAccompany_price_type() {
        return accompany_price_type;
    }

    public String getAccompany_rate_score() {
        return accompany_rate_score;
    }

    public String getAccompany_ready_state() {
        return accompany_ready_state;
    }

    public String getAccompany_register_from() {
        return accompany_register_from;
    }

    public String getAccompany_score() {
        return accompany_score;
    }

    public String getAccompany_server_city() {
        return accompany_server_city;
    }

    public String getAccompany_server_lifetime() {
        return accompany_server_lifetime;
    }

    public String getAccompany_server_province() {
        return accompany_server_province;
    }

    public String getAccompany_shun_state() {
        return accompany_shun_state;
    }

    public String getAccompany_sound() {
        return accompany_sound;
    }

    public String getAccompany_status() {
        return accompany_status;
    }

    public String getIs_banner() {
        return is_banner;
    }

    public String getIs_fake() {
        return is_fake;
    }

    /**
     * Returns 0 when setIs_foucs has never been called.
     */
    public int getIs_foucs() {
        return is_foucs;
    }

    public String getMember_id() {
        return member_id;
    }

    public String getTravel_linecnt() {
        return travel_linecnt;
    }

    public String getTravel_manyi() {
        return travel_manyi;
    }

    public String getTravel_servecnt() {
        return travel_servecnt;
    }

    /**
     * Each setter stores its argument as given: null, empty or malformed text is accepted and no
     * other field is touched.
     */
    public void setAccompant_Order_num(String accompant_Order_num) {
        this.accompant_Order_num = accompant_Order_num;
    }

    public void setAccompany_Praise_rate(String accompany_Praise_rate) {
        this.accompany_Praise_rate = accompany_Praise_rate;
    }

    public void setAccompany_accept_end_time(String accompany_accept_end_time) {
        this.accompany_accept_end_time = accompany_accept_end_time;
    }

    public void setAccompany_accept_last_start_time(String accompany_accept_last_start_time) {
        this.accompany_accept_last_start_time = accompany_accept_last_start_time;
    }

    public void setAccompany_accept_start_time(String accompany_accept_start_time) {
        this.accompany_accept_start_time = accompany_accept_start_time;
    }

    public void setAccompany_accept_state(String accompany_accept_state) {
        this.accompany_accept_state = accompany_accept_state;
    }

    public void setAccompany_car_agree(String accompany_car_agree) {
        this.accompany_car_agree = accompany_car_agree;
    }

    public void setAccompany_car_price(String accompany_car_price) {
        this.accompany_car_price = accompany_car_price;
    }

    public void setAccompany_car_state(String accompany_car_state) {
        this.accompany_car_state = accompany_car_state;
    }

    public void setAccompany_car_type(String accompany_car_type) {
        this.accompany_car_type = accompany_car_type;
    }

    public void setAccompany_cash_flow(String accompany_cash_flow) {
        this.accompany_cash_flow = accompany_cash_flow;
    }

    public void setAccompany_certificates(String accompany_certificates) {
        this.accompany_certificates = accompany_certificates;
    }

    public void setAccompany_deal_num(String accompany_deal_num) {
        this.accompany_deal_num = accompany_deal_num;
    }

    public void setAccompany_deal_rate(String accompany_deal_rate) {
        this.accompany_deal_rate = accompany_deal_rate;
    }

    public void setAccompany_disturbtime(String accompany_disturbtime) {
        this.accompany_disturbtime = accompany_disturbtime;
    }

    public void setAccompany_filter_maxage(String accompany_filter_maxage) {
        this.accompany_filter_maxage = accompany_filter_maxage;
    }

    public void setAccompany_filter_minage(String accompany_filter_minage) {
        this.accompany_filter_minage = accompany_filter_minage;
    }

    public void setAccompany_filter_sex(String accompany_filter_sex) {
        this.accompany_filter_sex = accompany_filter_sex;
    }

    public void setAccompany_guide_state(String accompany_guide_state) {
        this.accompany_guide_state = accompany_guide_state;
    }

    public void setAccompany_hidden(String accompany_hidden) {
        this.accompany_hidden = accompany_hidden;
    }

    public void setAccompany_id(String accompany_id) {
        this.accompany_id = accompany_id;
    }

    public void setAccompany_introduce(String accompany_introduce) {
        this.accompany_introduce = accompany_introduce;
    }

    public void setAccompany_is_recommend(String accompany_is_recommend) {
        this.accompany_is_recommend = accompany_is_recommend;
    }

    public void setAccompany_itime(String accompany_itime) {
        this.accompany_itime = accompany_itime;
    }

    public void setAccompany_latitue(String accompany_latitue) {
        this.accompany_latitue = accompany_latitue;
    }

    public void setAccompany_lontitue(String accompany_lontitue) {
        this.accompany_lontitue = accompany_lontitue;
    }

    public void setAccompany_now_city(String accompany_now_city) {
        this.accompany_now_city = accompany_now_city;
    }

    public void setAccompany_online_time(String accompany_online_time) {
        this.accompany_online_time = accompany_online_time;
    }

    public void setAccompany_overflow_price(String accompany_overflow_price) {
        this.accompany_overflow_price = accompany_overflow_price;
    }

    public void setAccompany_photo_list(String accompany_photo_list) {
        this.accompany_photo_list = accompany_photo_list;
    }

    /**
     * Keeps a reference to the caller's list rather than a copy, so later changes the caller makes
     * to that list show through getAccompany_photo_list_arr.
     */
    public void setAccompany_photo_list_arr(List<?> accompany_photo_list_arr) {
        this.accompany_photo_list_arr = accompany_photo_list_arr;
    }

    public void setAccompany_photograph_state(String accompany_photograph_state) {
        this.accompany_photograph_state = accompany_photograph_state;
    }

    public void setAccompany_price(String accompany_price) {
        this.accompany_price = accompany_price;
    }

    public void setAccompany_price_china(String accompany_price_china) {
        this.accompany_price_china = accompany_price_china;
    }

    public void setAccompany_price_type(String accompany_price_type) {
        this.accompany_price_type = accompany_price_type;
    }

    public void setAccompany_rate_score(String accompany_rate_score) {
        this.accompany_rate_score = accompany_rate_score;
    }

    public void setAccompany_ready_state(String accompany_ready_state) {
        this.accompany_ready_state = accompany_ready_state;
    }

    public void setAccompany_register_from(String accompany_register_from) {
        this.accompany_register_from = accompany_register_from;
    }

    public void setAccompany_score(String accompany_score) {
        this.accompany_score = accompany_score;
    }

    public void setAccompany_server_city(String accompany_server_city) {
        this.accompany_server_city = accompany_server_city;
    }

    public void setAccompany_server_lifetime(String accompany_server_lifetime) {
        this.accompany_server_lifetime = accompany_server_lifetime;
    }

    public void setAccompany_server_province(String accompany_server_province) {
        this.accompany_server_province = accompany_server_province;
    }

    public void setAccompany_shun_state(String accompany_shun_state) {
        this.accompany_shun_state = accompany_shun_state;
    }

    public void setAccompany_sound(String accompany_sound) {
        this.accompany_sound = accompany_sound;
    }

    public void setAccompany_status(String accompany_status) {
        this.accompany_status = accompany_status;
    }

    public void setIs_banner(String is_banner) {
        this.is_banner = is_banner;
    }

    public void setIs_fake(String is_fake) {
        this.is_fake = is_fake;
    }

    /**
     * Any int is accepted; no range is enforced.
     */
    public void setIs_foucs(int is_foucs) {
        this.is_foucs = is_foucs;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public void setTravel_linecnt(String travel_linecnt) {
        this.travel_linecnt = travel_linecnt;
    }

    public void setTravel_manyi(String travel_manyi) {
        this.travel_manyi = travel_manyi;
    }

    public void setTravel_servecnt(String travel_servecnt) {
        this.travel_servecnt = travel_servecnt;
    }

    /**
     * Returns the stored list itself, or null when unset; elements added through the result become
     * part of this bean.
     */
    public List<AccompanySkillBean> getAccompany_skill() {
        return accompany_skill;
    }

    /**
     * Stores the caller's list by reference; passing null clears the skill list, and
     * getAccompany_skill then returns null.
     */
    public void setAccompany_skill(List<AccompanySkillBean> accompany_skill) {
        this.accompany_skill = accompany_skill;
    }

    /**
     * A static nested class, so an instance needs no enclosing AccomPanyBean and is created as new
     * AccomPanyBean.AccompanySkillBean(); unlike the outer class it does not extend BaseBean. All
     * its fields are Strings that default to null.
     */
    public static class AccompanySkillBean {
        /**
         * accompany_id and is_fake repeat names from the outer class, but nothing links them; a
         * skill's accompany_id need not equal that of the bean whose accompany_skill list holds
         * it.
         */
        private String accompany_id;
        private String is_fake;
        private String skill_add_time;
        private String skill_amount;
        private String skill_cate_id;
        private String skill_cate_name;
        /**
         * The skill_cert_ fields are set one by one like the rest; skill_cert_price and
         * skill_cert_price_type, for example, are not checked against each other or against
         * skill_amount.
         */
        private String skill_cert_add_time;
        private String skill_cert_city;
        private String skill_cert_description;
        private String skill_cert_id;
        private String skill_cert_img;
        /**
         * skill_cert_isopen is text rather than a boolean, so code reading it has to compare
         * strings and allow for null.
         */
        private String skill_cert_isopen;
        private String skill_cert_order_cnt;
        private String skill_cert_order_money;
        private String skill_cert_price;
        private String skill_cert_price_type;
        private String skill_cert_prove_time;
        private String skill_cert_state;
        private String skill_desc;
        private String skill_id;
        private String skill_image;
        private String skill_is_recommend;
        private String skill_ishow;
        private String skill_mark;
        private String skill_name;
        private String skill_score;
        private String skill_sn;
        /**
         * skill_sort is text, so sorting skills by it directly puts "10" before "2" because the
         * character '1' sorts before '2'; parse it to a number first if numeric order is wanted.
         */
        private String skill_sort;

        /**
         * These getters return fields directly, null when unset.
         */
        public String getAccompany_id() {
            return accompany_id;
        }

        public String getIs_fake() {
            return is_fake;
        }

        public String getSkill_add_time() {
            return skill_add_time;
        }

        public String getSkill_amount() {
            return skill_amount;
        }

        public String getSkill_cate_id() {
            return skill_cate_id;
        }

        public String getSkill_cate_name() {
            return skill_cate_name;
        }

        public String getSkill_cert_add_time() {
            return skill_cert_add_time;
        }

        public String getSkill_cert_city() {
            return skill_cert_city;
        }

        public String getSkill_cert_description() {
            return skill_cert_description;
        }

        public String getSkill_cert_id() {
            return skill_cert_id;
        }

        public String getSkill_cert_img() {
            return skill_cert_img;
        }

        public String getSkill_cert_isopen() {
            return skill_cert_isopen;
        }

        public String getSkill_cert_order_cnt() {
            return skill_cert_order_cnt;
        }

        public String getSkill_cert_order_money() {
            return skill_cert_order_money;
        }

        public String getSkill_cert_price() {
            return skill_cert_price;
        }

        public String getSkill_cert_price_type() {
            return skill_cert_price_type;
        }

        public String getSkill_cert_prove_time() {
            return skill_cert_prove_time;
        }

        public String getSkill_cert_state() {
            return skill_cert_state;
        }

        public String getSkill_desc() {
            return skill_desc;
        }

        public String getSkill_id() {
            return skill_id;
        }

        public String getSkill_image() {
            return skill_image;
        }

        public String getSkill_is_recommend() {
            return skill_is_recommend;
        }

        public String getSkill_ishow() {
            return skill_ishow;
        }

        public String getSkill_mark() {
            return skill_mark;
        }

        public String getSkill_name() {
            return skill_name;
        }

        public String getSkill_score() {
            return skill_score;
        }

        public String getSkill_sn() {
            return skill_sn;
        }

        public String getSkill_sort() {
            return skill_sort;
        }

        /**
         * These setters store the argument unchanged, with no validation.
         */
        public void setAccompany_id(String accompany_id) {
            this.accompany_id = accompany_id;
        }

        public void setIs_fake(String is_fake) {
            this.is_fake = is_fake;
        }

        public void setSkill_add_time(String skill_add_time) {
            this.skill_add_time = skill_add_time;
        }

        public void setSkill_amount(String skill_amount) {
            this.skill_amount = skill_amount;
        }

        public void setSkill_cate_id(String skill_cate_id) {
            this.skill_cate_id = skill_cate_id;
        }

        public void setSkill_cate_name(String skill_cate_name) {
            this.skill_cate_name = skill_cate_name;
        }

        public void setSkill_cert_add_time(String skill_cert_add_time) {
            this.skill_cert_add_time = skill_cert_add_time;
        }

        public void setSkill_cert_city(String skill_cert_city) {
            this.skill_cert_city = skill_cert_city;
        }

        public void setSkill_cert_description(String skill_cert_description) {
            this.skill_cert_description = skill_cert_description;
        }

        public void setSkill_cert_id(String skill_cert_id) {
            this.skill_cert_id = skill_cert_id;
        }

        public void setSkill_cert_img(String skill_cert_img) {
            this.skill_cert_img = skill_cert_img;
        }

        public void setSkill_cert_isopen(String skill_cert_isopen) {
            this.skill_cert_isopen = skill_cert_isopen;
        }

        public void setSkill_cert_order_cnt(String skill_cert_order_cnt) {
            this.skill_cert_order_cnt = skill_cert_order_cnt;
        }

        public void setSkill_cert_order_money(String skill_cert_order_money) {
            this.skill_cert_order_money = skill_cert_order_money;
        }

        public void setSkill_cert_price(String skill_cert_price) {
            this.skill_cert_price = skill_cert_price;
        }

        public void setSkill_cert_price_type(String skill_cert_price_type) {
            this.skill_cert_price_type = skill_cert_price_type;
        }

        public void setSkill_cert_prove_time(String skill_cert_prove_time) {
            this.skill_cert_prove_time = skill_cert_prove_time;
        }

        public void setSkill_cert_state(String skill_cert_state) {
            this.skill_cert_state = skill_cert_state;
        }

        public void setSkill_desc(String skill_desc) {
            this.skill_desc = skill_desc;
        }

        public void setSkill_id(String skill_id) {
            this.skill_id = skill_id;
        }

        public void setSkill_image(String skill_image) {
            this.skill_image = skill_image;
        }

        public void setSkill_is_recommend(String skill_is_recommend) {
            this.skill_is_recommend = skill_is_recommend;
        }

        public void setSkill_ishow(String skill_ishow) {
            this.skill_ishow = skill_ishow;
        }

        public void setSkill_mark(String skill_mark) {
            this.skill_mark = skill_mark;
        }

        public void setSkill_name(String skill_name) {
            this.skill_name = skill_name;
        }

        public void setSkill_score(String skill_score) {
            this.skill_score = skill_score;
        }

        public void setSkill_sn(String skill_sn) {
            this.skill_sn = skill_sn;
        }

        public void setSkill_sort(String skill_sort) {
            this.skill_sort = skill_sort;
        }
    }
}
