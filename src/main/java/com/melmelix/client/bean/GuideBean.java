/*
 * Carries one guide profile as plain mutable state: member details, accompany details,
 * display-ready _str strings, a nested RenzhengBean of integer statuses and a list of
 * AccompanySkillBean entries. Each setter only assigns its field and each getter only returns it,
 * so nothing is parsed, checked or derived inside the class, and the calls can come in any order.
 * Reference fields start as null, and the single int field starts at 0 until it is set. The two
 * nested classes are static, so they are built and filled on their own and then attached with
 * setRenzheng and setAccompany_skill. toString is the only method that reads all the fields
 * together.
 */
package com.melmelix.client.bean;

import java.util.List;

/**
 * The fields declared here are all private and are reached only through the paired getters and
 * setters below or through toString.
 */
public class GuideBean extends BaseBean{
    /**
     * The member fields are all Strings, member_age included, so a caller that wants a number must
     * parse the text and handle null or non-numeric values itself, because the class keeps the
     * text exactly as given.
     */
    private String member_realname;
    private String member_nickname;
    private String member_age;
    private String member_avatar;
    /**
     * Both identifiers are stored independently, so a record can hold a member_id with a null
     * accompany_id, or the reverse, without any complaint.
     */
    private String member_id;
    private String accompany_id;
    private String member_sexual;
    private String member_desc;
    private String member_tags;
    private String member_status;
    private String member_education;
    /**
     * member_phone and member_realname are also written out by toString, so any place that logs a
     * GuideBean prints them too.
     */
    private String member_phone;
    /**
     * This is the only primitive field of the outer class. It defaults to 0 rather than null, so
     * an unset rate cannot be told apart from a real 0, and toString prints it unquoted: a rate of
     * 85 becomes accompany_deal_rate=85.
     */
    private int accompany_deal_rate;
    private String accompany_introduce;
    private String accompany_guide_state;
    /**
     * accompany_deal_num, accompany_score and accompany_price are kept as text, unlike
     * accompany_deal_rate. A value such as "12" must be parsed before any arithmetic, and a null
     * here stays null.
     */
    private String accompany_deal_num;
    private String accompany_status;
    private String accompany_score;
    private String accompany_ready_state;
    private String accompany_accept_state;
    private String accompany_server_city;
    private String accompany_car_state;
    private String accompany_photograph_state;
    private String accompany_price;
    private String accompany_price_type;
    private String accompany_Praise_rate;
    private String accompany_lontitue;
    /**
     * This nested status record is null until setRenzheng is called, so a caller reading its int
     * statuses through getRenzheng needs a null check first.
     */
    private RenzhengBean renzheng;
    /**
     * distance is only the text the caller set; the class never computes it from
     * accompany_lontitue or from any other field.
     */
    private String distance;
    /**
     * Each *_str field is a separate value from its raw counterpart. Setting accompany_price, for
     * example, leaves accompany_price_str untouched, so both have to be set together if the
     * display text should match the raw value.
     */
    private String accompany_guide_state_str;
    private String accompany_accept_state_str;
    private String accompany_price_str;
    private String accompany_Praise_rate_str;
    private String accompany_deul_rate_str;
    private String member_sexual_str;
    private String member_status_str;
    private String accompany_car_state_str;
    private String accompany_photograph_state_str;
    private String member_education_str;
    /**
     * This field name is upper-case. Its accessors are getURL and setURL, and toString labels it
     * URL.
     */
    private String URL;
    /**
     * Holds the caller's list object itself. setAccompany_skill stores the reference and
     * getAccompany_skill returns that same reference, so adding to or removing from the returned
     * list changes this bean's contents.
     */
    private List<AccompanySkillBean> accompany_skill;

    public String getAccompany_Praise_rate() {
        return accompany_Praise_rate;
    }

    public String getAccompany_Praise_rate_str() {
        return accompany_Praise_rate_str;
    }

    public String getAccompany_accept_state() {
        return accompany_accept_state;
    }

    public String getAccompany_accept_state_str() {
        return accompany_accept_state_str;
    }

    public String getAccompany_car_state() {
        return accompany_car_state;
    }

    public String getAccompany_car_state_str() {
        return accompany_car_state_str;
    }

    public String getAccompany_deal_num() {
        return accompany_deal_num;
    }

    /**
     * Returns the primitive rate, so it never yields null. It returns 0 both when the rate was set
     * to 0 and when it was never set at all.
     */
    public int getAccompany_deal_rate() {
        return accompany_deal_rate;
    }

    public String getAccompany_deul_rate_str() {
        return accompany_deul_rate_str;
    }

    public String getAccompany_guide_state() {
        return accompany_guide_state;
    }

    public String getAccompany_guide_state_str() {
        return accompany_guide_state_str;
    }

    public String getAccompany_id() {
        return accompany_id;
    }

    public String getAccompany_introduce() {
        return accompany_introduce;
    }

    public String getAccompany_lontitue() {
        return accompany_lontitue;
    }

    public String getAccompany_photograph_state() {
        return accompany_photograph_state;
    }

    public String getAccompany_photograph_state_str() {
        return accompany_photograph_state_str;
    }

    public String getAccompany_price() {
        return accompany_price;
    }

    public String getAccompany_price_str() {
        return accompany_price_str;
    }

    public String getAccompany_price_type() {
        return accompany_price_type;
    }

    public String getAccompany_ready_state() {
        return accompany_ready_state;
    }

    public String getAccompany_score() {
        return accompany_score;
    }

    public String getAccompany_server_city() {
        return accompany_server_city;
    }

    /**
     * Returns null when no list was set. An empty list that was passed in is kept as that empty
     * list and is not turned into null.
     */
    public List<AccompanySkillBean> getAccompany_skill() {
        return accompany_skill;
    }

    public String getAccompany_status() {
        return accompany_status;
    }

    public String getDistance() {
        return distance;
    }

    public String getMember_age() {
        return member_age;
    }

    public String getMember_avatar() {
        return member_avatar;
    }

    public String getMember_desc() {
        return member_desc;
    }

    public String getMember_education() {
        return member_education;
    }

    public String getMember_education_str() {
        return member_education_str;
    }

    public String getMember_id() {
        return member_id;
    }

    public String getMember_nickname() {
        return member_nickname;
    }

    public String getMember_phone() {
        return member_phone;
    }

    public String getMember_realname() {
        return member_realname;
    }

    public String getMember_sexual() {
        return member_sexual;
    }

    public String getMember_sexual_str() {
        return member_sexual_str;
    }

    public String getMember_status() {
        return member_status;
    }

    public String getMember_status_str() {
        return member_status_str;
    }

    public String getMember_tags() {
        return member_tags;
    }

    /**
     * Returns the stored RenzhengBean instance, not a copy, so changes made through its setters
     * are seen by every holder of this GuideBean.
     */
    public RenzhengBean getRenzheng() {
        return renzheng;
    }

    public String getURL() {
        return URL;
    }

    public void setAccompany_Praise_rate(String accompany_Praise_rate) {
        this.accompany_Praise_rate = accompany_Praise_rate;
    }

    public void setAccompany_Praise_rate_str(String accompany_Praise_rate_str) {
        this.accompany_Praise_rate_str = accompany_Praise_rate_str;
    }

    public void setAccompany_accept_state(String accompany_accept_state) {
        this.accompany_accept_state = accompany_accept_state;
    }

    public void setAccompany_accept_state_str(String accompany_accept_state_str) {
        this.accompany_accept_state_str = accompany_accept_state_str;
    }

    public void setAccompany_car_state(String accompany_car_state) {
        this.accompany_car_state = accompany_car_state;
    }

    public void setAccompany_car_state_str(String accompany_car_state_str) {
        this.accompany_car_state_str = accompany_car_state_str;
    }

    public void setAccompany_deal_num(String accompany_deal_num) {
        this.accompany_deal_num = accompany_deal_num;
    }

    public void setAccompany_deal_rate(int accompany_deal_rate) {
        this.accompany_deal_rate = accompany_deal_rate;
    }

    public void setAccompany_deul_rate_str(String accompany_deul_rate_str) {
        this.accompany_deul_rate_str = accompany_deul_rate_str;
    }

    public void setAccompany_guide_state(String accompany_guide_state) {
        this.accompany_guide_state = accompany_guide_state;
    }

    public void setAccompany_guide_state_str(String accompany_guide_state_str) {
        this.accompany_guide_state_str = accompany_guide_state_str;
    }

    public void setAccompany_id(String accompany_id) {
        this.accompany_id = accompany_id;
    }

    public void setAccompany_introduce(String accompany_introduce) {
        this.accompany_introduce = accompany_introduce;
    }

    public void setAccompany_lontitue(String accompany_lontitue) {
        this.accompany_lontitue = accompany_lontitue;
    }

    public void setAccompany_photograph_state(String accompany_photograph_state) {
        this.accompany_photograph_state = accompany_photograph_state;
    }

    public void setAccompany_photograph_state_str(String accompany_photograph_state_str) {
        this.accompany_photograph_state_str = accompany_photograph_state_str;
    }

    public void setAccompany_price(String accompany_price) {
        this.accompany_price = accompany_price;
    }

    public void setAccompany_price_str(String accompany_price_str) {
        this.accompany_price_str = accompany_price_str;
    }

    public void setAccompany_price_type(String accompany_price_type) {
        this.accompany_price_type = accompany_price_type;
    }

    public void setAccompany_ready_state(String accompany_ready_state) {
        this.accompany_ready_state = accompany_ready_state;
    }

    public void setAccompany_score(String accompany_score) {
        this.accompany_score = accompany_score;
    }

    public void setAccompany_server_city(String accompany_server_city) {
        this.accompany_server_city = accompany_server_city;
    }

    /**
     * Accepts null or an empty list without complaint. Nothing checks that each
     * AccompanySkillBean's own accompany_id matches this bean's accompany_id.
     */
    public void setAccompany_skill(List<AccompanySkillBean> accompany_skill) {
        this.accompany_skill = accompany_skill;
    }

    public void setAccompany_status(String accompany_status) {
        this.accompany_status = accompany_status;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setMember_age(String member_age) {
        this.member_age = member_age;
    }

    public void setMember_avatar(String member_avatar) {
        this.member_avatar = member_avatar;
    }

    public void setMember_desc(String member_desc) {
        this.member_desc = member_desc;
    }

    public void setMember_education(String member_education) {
        this.member_education = member_education;
    }

    public void setMember_education_str(String member_education_str) {
        this.member_education_str = member_education_str;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public void setMember_nickname(String member_nickname) {
        this.member_nickname = member_nickname;
    }

    public void setMember_phone(String member_phone) {
        this.member_phone = member_phone;
    }

    public void setMember_realname(String member_realname) {
        this.member_realname = member_realname;
    }

    public void setMember_sexual(String member_sexual) {
        this.member_sexual = member_sexual;
    }

    public void setMember_sexual_str(String member_sexual_str) {
        this.member_sexual_str = member_sexual_str;
    }

    public void setMember_status(String member_status) {
        this.member_status = member_status;
    }

    public void setMember_status_str(String member_status_str) {
        this.member_status_str = member_status_str;
    }

    public void setMember_tags(String member_tags) {
        this.member_tags = member_tags;
    }

    /**
     * Replaces the whole nested record at once. Passing null clears it, after which toString
     * prints renzheng=null.
     */
    public void setRenzheng(RenzhengBean renzheng) {
        this.renzheng = renzheng;
    }

    public void setURL(String URL) {
        this.URL = URL;
    }

    @Override
    public String toString() {
        // Builds a single line in field-declaration order and wraps each String field in single
        // quotes. A null String prints as 'null' inside the quotes, so a null member_nickname
        // yields member_nickname='null', which looks the same as the literal text null. The int
        // rate and the two object fields are printed unquoted. RenzhengBean and AccompanySkillBean
        // do not override toString, so renzheng, and any skill element the list prints, appear in
        // Object's default class-name@hash form rather than as their field values. A null list
        // prints as accompany_skill=null.
        return "GuideBean{" +
                "member_realname='" + member_realname + '\'' +
                ", member_nickname='" + member_nickname + '\'' +
                ", member_age='" + member_age + '\'' +
                ", member_avatar='" + member_avatar + '\'' +
                ", member_id='" + member_id + '\'' +
                ", accompany_id='" + accompany_id + '\'' +
                ", member_sexual='" + member_sexual + '\'' +
                ", member_desc='" + member_desc + '\'' +
                ", member_tags='" + member_tags + '\'' +
                ", member_status='" + member_status + '\'' +
                ", member_education='" + member_education + '\'' +
                ", member_phone='" + member_phone + '\'' +
                ", accompany_deal_rate=" + accompany_deal_rate +
                ", accompany_introduce='" + accompany_introduce + '\'' +
                ", accompany_guide_state='" + accompany_guide_state + '\'' +
                ", accompany_deal_num='" + accompany_deal_num + '\'' +
                ", accompany_status='" + accompany_status + '\'' +
                ", accompany_score='" + accompany_score + '\'' +
                ", accompany_ready_state='" + accompany_ready_state + '\'' +
                ", accompany_accept_state='" + accompany_accept_state + '\'' +
                ", accompany_server_city='" + accompany_server_city + '\'' +
                ", accompany_car_state='" + accompany_car_state + '\'' +
                ", accompany_photograph_state='" + accompany_photograph_state + '\'' +
                ", accompany_price='" + accompany_price + '\'' +
                ", accompany_price_type='" + accompany_price_type + '\'' +
                ", accompany_Praise_rate='" + accompany_Praise_rate + '\'' +
                ", accompany_lontitue='" + accompany_lontitue + '\'' +
                ", renzheng=" + renzheng +
                ", distance='" + distance + '\'' +
                ", accompany_guide_state_str='" + accompany_guide_state_str + '\'' +
                ", accompany_accept_state_str='" + accompany_accept_state_str + '\'' +
                ", accompany_price_str='" + accompany_price_str + '\'' +
                ", accompany_Praise_rate_str='" + accompany_Praise_rate_str + '\'' +
                ", accompany_deul_rate_str='" + accompany_deul_rate_str + '\'' +
                ", member_sexual_str='" + member_sexual_str + '\'' +
                ", member_status_str='" + member_status_str + '\'' +
                ", accompany_car_state_str='" + accompany_car_state_str + '\'' +
                ", accompany_photograph_state_str='" + accompany_photograph_state_str + '\'' +
                ", member_education_str='" + member_education_str + '\'' +
                ", URL='" + URL + '\'' +
                ", accompany_skill=" + accompany_skill +
                '}';
    }

    /**
     * Groups six integer status values, each starting at 0 as a primitive. No setter limits the
     * range, so any int the caller passes, negative values included, is stored as it is.
     */
    public static class RenzhengBean {
        private int accompany_status;
        private int travel_status;
        private int weixin_status;
        private int skill_status;
        private int member_status;
        private int alipay_status;

        public int getAccompany_status() {
            return accompany_status;
        }

        public int getAlipay_status() {
            return alipay_status;
        }

        public int getMember_status() {
            return member_status;
        }

        public int getSkill_status() {
            return skill_status;
        }

        public int getTravel_status() {
            return travel_status;
        }

        public int getWeixin_status() {
            return weixin_status;
        }

        /**
         * This int field has the same name as GuideBean's String accompany_status, but it is a
         * separate field. The two are not linked, and updating one leaves the other unchanged.
         */
        public void setAccompany_status(int accompany_status) {
            this.accompany_status = accompany_status;
        }

        public void setAlipay_status(int alipay_status) {
            this.alipay_status = alipay_status;
        }

        public void setMember_status(int member_status) {
            this.member_status = member_status;
        }

        public void setSkill_status(int skill_status) {
            this.skill_status = skill_status;
        }

        public void setTravel_status(int travel_status) {
            this.travel_status = travel_status;
        }

        public void setWeixin_status(int weixin_status) {
            this.weixin_status = weixin_status;
        }
    }

    /**
     * Describes one entry of GuideBean's accompany_skill list. Every field is a String with a
     * plain getter and setter, so counts, prices and times here are text that callers must parse,
     * and any field that was never set reads as null.
     */
    public static class AccompanySkillBean {

        private String skill_score;
        private String skill_id;
        private String skill_desc;
        /**
         * is_fake is text rather than a boolean, so any flag test has to compare the string value
         * that the caller stored.
         */
        private String is_fake;
        private String skill_amount;
        private String skill_sn;
        private String skill_cert_description;
        private String skill_sort;
        private String skill_cert_state;
        private String skill_cate_name;
        private String skill_cert_order_cnt;
        private String skill_image;
        private String skill_cert_prove_time;
        private String skill_cate_id;
        private String skill_cert_id;
        private String skill_mark;
        private String skill_cert_price_type;
        /**
         * The add times and the prove time are plain strings. No date parsing or format check
         * happens here, and the stored text is returned unchanged.
         */
        private String skill_cert_add_time;
        private String skill_add_time;
        private String skill_cert_img;
        private String skill_name;
        private String skill_cert_city;
        private String skill_cert_isopen;
        /**
         * Money amounts are kept as strings, so no rounding or currency handling happens here. A
         * value such as "99.50" comes back exactly as it was stored.
         */
        private String skill_cert_order_money;
        private String skill_is_recommend;
        /**
         * This is the skill's own accompany_id. Nothing ties it to the accompany_id of the
         * GuideBean whose list holds this entry.
         */
        private String accompany_id;
        private String skill_cert_price;
        private String skill_ishow;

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

        /**
         * Like every setter in this nested class, it accepts null and overwrites the previous
         * value with no check.
         */
        public void setSkill_sort(String skill_sort) {
            this.skill_sort = skill_sort;
        }
    }
}
