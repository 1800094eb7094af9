/*
 * Holds one search result as String member and accompany fields, a public distance value and a
 * list of nested skill records, with plain getters and setters and no logic of its own.
 * SerializedName, from the Gson import, is used only inside the nested skill class, where the
 * field accompany_idX is bound to the key accompany_id. Under Gson's default naming, every other
 * field maps to a key spelled exactly like the field, case and underscores included, so renaming a
 * field changes the key it reads. Prices, rates, counts and states all stay text, so callers parse
 * them. Any field that is never set stays null.
 */
package com.melmelix.client.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The public distance field has no getter or setter, so code reads and writes it directly. Gson
 * fills public and private fields alike, so its visibility does not change how it is parsed.
 */
public class SearchPeiyouBean {


    /**
     * URL
     */
    private String URL;
    /**
     * member_realname
     */
    private String member_realname;
    /**
     * member_nickname
     */
    private String member_nickname;
    /**
     * member_avatar
     */
    private String member_avatar;
    /**
     * member_id
     */
    private String member_id;
    /**
     * accompany_id
     */
    private String accompany_id;
    /**
     * member_sexual
     */
    private String member_sexual;
    /**
     * member_desc
     */
    private String member_desc;
    /**
     * member_tags
     */
    private String member_tags;
    /**
     * member_status
     */
    private String member_status;
    /**
     * member_education
     */
    private String member_education;
    /**
     * member_phone
     */
    private String member_phone;
    /**
     * accompany_deal_rate
     */
    private String accompany_deal_rate;
    /**
     * accompany_introduce
     */
    private String accompany_introduce;
    /**
     * accompany_guide_state
     */
    private String accompany_guide_state;
    /**
     * accompany_deal_num
     */
    private String accompany_deal_num;
    /**
     * accompany_status
     */
    private String accompany_status;
    /**
     * accompany_ready_state
     */
    private String accompany_ready_state;
    /**
     * accompany_accept_state
     */
    private String accompany_accept_state;
    /**
     * accompany_server_city
     */
    private String accompany_server_city;
    /**
     * accompany_car_state
     */
    private String accompany_car_state;
    /**
     * accompany_photograph_state
     */
    private String accompany_photograph_state;
    /**
     * accompany_price
     */
    private String accompany_price;
    /**
     * accompany_price_type
     */
    private String accompany_price_type;
    /**
     * accompany_Praise_rate
     */
    private String accompany_Praise_rate;
    /**
     * accompany_lontitue
     */
    private String accompany_lontitue;
    /**
     * accompany_guide_state_str
     */
    private String accompany_guide_state_str;
    /**
     * accompany_accept_state_str
     */
    private String accompany_accept_state_str;
    /**
     * accompany_price_str
     */
    private String accompany_price_str;
    /**
     * distance
     */
    public String distance;
    /**
     * accompany_Praise_rate_str
     */
    private String accompany_Praise_rate_str;
    /**
     * member_sexual_str
     */
    private String member_sexual_str;
    /**
     * member_status_str
     */
    private String member_status_str;
    /**
     * accompany_car_state_str
     */
    private String accompany_car_state_str;
    /**
     * accompany_photograph_state_str
     */
    private String accompany_photograph_state_str;
    /**
     * member_education_str
     */
    private String member_education_str;
    /**
     * accompany_skill
     */
    private List<AccompanySkillBean> accompany_skill;

    /**
     * Each accessor here returns or replaces the stored reference as it is, with no null check,
     * trimming or copying. A getter on a field that was never set, or that was absent from the
     * parsed input, returns null.
     */
    public String getMember_realname() {
        return member_realname;
    }

    public void setMember_realname(String member_realname) {
        this.member_realname = member_realname;
    }

    /**
     * Nickname and real name are separate fields, and neither falls back to the other. A caller
     * that wants the real name when the nickname is null must make that choice itself.
     */
    public String getMember_nickname() {
        return member_nickname;
    }

    public void setMember_nickname(String member_nickname) {
        this.member_nickname = member_nickname;
    }

    public String getMember_avatar() {
        return member_avatar;
    }

    public void setMember_avatar(String member_avatar) {
        this.member_avatar = member_avatar;
    }

    public String getMember_id() {
        return member_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    /**
     * Member id and accompany id are stored separately and are never checked against each other.
     * Each nested skill record also carries its own accompany id in accompany_idX, and that value
     * is not compared with this one either.
     */
    public String getAccompany_id() {
        return accompany_id;
    }

    public void setAccompany_id(String accompany_id) {
        this.accompany_id = accompany_id;
    }

    public String getMember_sexual() {
        return member_sexual;
    }

    public void setMember_sexual(String member_sexual) {
        this.member_sexual = member_sexual;
    }

    public String getMember_desc() {
        return member_desc;
    }

    public void setMember_desc(String member_desc) {
        this.member_desc = member_desc;
    }

    public String getMember_tags() {
        return member_tags;
    }

    public void setMember_tags(String member_tags) {
        this.member_tags = member_tags;
    }

    public String getMember_status() {
        return member_status;
    }

    public void setMember_status(String member_status) {
        this.member_status = member_status;
    }

    public String getMember_education() {
        return member_education;
    }

    public void setMember_education(String member_education) {
        this.member_education = member_education;
    }

    /**
     * The phone number is kept as raw text, with no check on its format or length.
     */
    public String getMember_phone() {
        return member_phone;
    }

    public void setMember_phone(String member_phone) {
        this.member_phone = member_phone;
    }

    /**
     * The deal rate is text, so turning it into a number needs a parse that can fail. For example,
     * Double.parseDouble("") throws NumberFormatException, and Double.parseDouble(null) throws
     * NullPointerException.
     */
    public String getAccompany_deal_rate() {
        return accompany_deal_rate;
    }

    public void setAccompany_deal_rate(String accompany_deal_rate) {
        this.accompany_deal_rate = accompany_deal_rate;
    }

    public String getAccompany_introduce() {
        return accompany_introduce;
    }

    public void setAccompany_introduce(String accompany_introduce) {
        this.accompany_introduce = accompany_introduce;
    }

    public String getAccompany_guide_state() {
        return accompany_guide_state;
    }

    public void setAccompany_guide_state(String accompany_guide_state) {
        this.accompany_guide_state = accompany_guide_state;
    }

    /**
     * The deal count is a String, so comparing two counts as text gives the wrong order:
     * "10".compareTo("9") is negative because '1' sorts before '9'. Parse both values to numbers
     * before ranking results by them.
     */
    public String getAccompany_deal_num() {
        return accompany_deal_num;
    }

    public void setAccompany_deal_num(String accompany_deal_num) {
        this.accompany_deal_num = accompany_deal_num;
    }

    public String getAccompany_status() {
        return accompany_status;
    }

    public void setAccompany_status(String accompany_status) {
        this.accompany_status = accompany_status;
    }

    public String getAccompany_ready_state() {
        return accompany_ready_state;
    }

    public void setAccompany_ready_state(String accompany_ready_state) {
        this.accompany_ready_state = accompany_ready_state;
    }

    public String getAccompany_accept_state() {
        return accompany_accept_state;
    }

    public void setAccompany_accept_state(String accompany_accept_state) {
        this.accompany_accept_state = accompany_accept_state;
    }

    public String getAccompany_server_city() {
        return accompany_server_city;
    }

    public void setAccompany_server_city(String accompany_server_city) {
        this.accompany_server_city = accompany_server_city;
    }

    public String getAccompany_car_state() {
        return accompany_car_state;
    }

    public void setAccompany_car_state(String accompany_car_state) {
        this.accompany_car_state = accompany_car_state;
    }

    public String getAccompany_photograph_state() {
        return accompany_photograph_state;
    }

    public void setAccompany_photograph_state(String accompany_photograph_state) {
        this.accompany_photograph_state = accompany_photograph_state;
    }

    /**
     * The price, its type and the price text in accompany_price_str are three independent fields,
     * and nothing here combines them. A display built from them has to read all three.
     */
    public String getAccompany_price() {
        return accompany_price;
    }

    public void setAccompany_price(String accompany_price) {
        this.accompany_price = accompany_price;
    }

    public String getAccompany_price_type() {
        return accompany_price_type;
    }

    public void setAccompany_price_type(String accompany_price_type) {
        this.accompany_price_type = accompany_price_type;
    }

    public String getAccompany_Praise_rate() {
        return accompany_Praise_rate;
    }

    public void setAccompany_Praise_rate(String accompany_Praise_rate) {
        this.accompany_Praise_rate = accompany_Praise_rate;
    }

    /**
     * accompany_lontitue is held as text like every other value here, so any arithmetic on it
     * needs a parse first.
     */
    public String getAccompany_lontitue() {
        return accompany_lontitue;
    }

    public void setAccompany_lontitue(String accompany_lontitue) {
        this.accompany_lontitue = accompany_lontitue;
    }

    public String getAccompany_guide_state_str() {
        return accompany_guide_state_str;
    }

    public void setAccompany_guide_state_str(String accompany_guide_state_str) {
        this.accompany_guide_state_str = accompany_guide_state_str;
    }

    public String getAccompany_accept_state_str() {
        return accompany_accept_state_str;
    }

    public void setAccompany_accept_state_str(String accompany_accept_state_str) {
        this.accompany_accept_state_str = accompany_accept_state_str;
    }

    public String getAccompany_price_str() {
        return accompany_price_str;
    }

    public void setAccompany_price_str(String accompany_price_str) {
        this.accompany_price_str = accompany_price_str;
    }

    public String getAccompany_Praise_rate_str() {
        return accompany_Praise_rate_str;
    }

    public void setAccompany_Praise_rate_str(String accompany_Praise_rate_str) {
        this.accompany_Praise_rate_str = accompany_Praise_rate_str;
    }

    /**
     * Each _str field is stored apart from the raw field that shares its stem, such as
     * member_sexual here. Setting one never updates the other, so code that changes a raw value
     * must also set its _str partner if both are shown.
     */
    public String getMember_sexual_str() {
        return member_sexual_str;
    }

    public void setMember_sexual_str(String member_sexual_str) {
        this.member_sexual_str = member_sexual_str;
    }

    public String getMember_status_str() {
        return member_status_str;
    }

    public void setMember_status_str(String member_status_str) {
        this.member_status_str = member_status_str;
    }

    public String getAccompany_car_state_str() {
        return accompany_car_state_str;
    }

    public void setAccompany_car_state_str(String accompany_car_state_str) {
        this.accompany_car_state_str = accompany_car_state_str;
    }

    public String getAccompany_photograph_state_str() {
        return accompany_photograph_state_str;
    }

    public void setAccompany_photograph_state_str(String accompany_photograph_state_str) {
        this.accompany_photograph_state_str = accompany_photograph_state_str;
    }

    public String getMember_education_str() {
        return member_education_str;
    }

    public void setMember_education_str(String member_education_str) {
        this.member_education_str = member_education_str;
    }

    /**
     * The URL accessors keep the field's upper-case name. Under Gson's default naming, the key
     * this field maps to is URL, not url.
     */
    public String getURL() {
        return URL;
    }

    public void setURL(String URL) {
        this.URL = URL;
    }

    /**
     * Returns the stored list itself, so adding to or removing from the returned list changes this
     * bean. The result is null, not an empty list, when the field was never set, so loops over it
     * need a null check.
     */
    public List<AccompanySkillBean> getAccompany_skill() {
        return accompany_skill;
    }

    /**
     * Keeps the caller's list by reference, so any later change the caller makes to that list
     * shows up here too.
     */
    public void setAccompany_skill(List<AccompanySkillBean> accompany_skill) {
        this.accompany_skill = accompany_skill;
    }



    /**
     * Holds one skill entry of a result. Some of its fields are declared after its accessors,
     * which Java allows, because the order of members in a class body does not limit access to
     * them. It extends BaseBean, so whatever that class declares is inherited as well.
     */
    public static class AccompanySkillBean extends BaseBean{

        /**
         * skill_cert_id
         */
        private String skill_cert_id;
        /**
         * skill_id
         */
        private String skill_id;
        /**
         * skill_name
         */
        private String skill_name;
        /**
         * skill_sn
         */
        private String skill_sn;
        /**
         * skill_cert_img
         */
        private String skill_cert_img;
        /**
         * skill_cert_state
         */
        private String skill_cert_state;

        public String getSkill_cert_id() {
            return skill_cert_id;
        }

        public void setSkill_cert_id(String skill_cert_id) {
            this.skill_cert_id = skill_cert_id;
        }

        public String getSkill_id() {
            return skill_id;
        }

        public void setSkill_id(String skill_id) {
            this.skill_id = skill_id;
        }

        public String getSkill_name() {
            return skill_name;
        }

        public void setSkill_name(String skill_name) {
            this.skill_name = skill_name;
        }

        public String getSkill_sn() {
            return skill_sn;
        }

        public void setSkill_sn(String skill_sn) {
            this.skill_sn = skill_sn;
        }

        public String getSkill_cert_img() {
            return skill_cert_img;
        }

        public void setSkill_cert_img(String skill_cert_img) {
            this.skill_cert_img = skill_cert_img;
        }

        /**
         * Certificate state is a String here, while SkillBean holds a field with the same name as
         * an int. Values moved between the two classes need a conversion, and a null here has no
         * int form there.
         */
        public String getSkill_cert_state() {
            return skill_cert_state;
        }

        public void setSkill_cert_state(String skill_cert_state) {
            this.skill_cert_state = skill_cert_state;
        }

        /**
         * Add and prove times stay as raw text. Ordering them by string only matches time order
         * when both share one fixed-width format; otherwise they must be parsed into a date type
         * first.
         */
        public String getSkill_cert_add_time() {
            return skill_cert_add_time;
        }

        public void setSkill_cert_add_time(String skill_cert_add_time) {
            this.skill_cert_add_time = skill_cert_add_time;
        }

        public String getSkill_cert_prove_time() {
            return skill_cert_prove_time;
        }

        public void setSkill_cert_prove_time(String skill_cert_prove_time) {
            this.skill_cert_prove_time = skill_cert_prove_time;
        }

        public String getAccompany_idX() {
            return accompany_idX;
        }

        public void setAccompany_idX(String accompany_idX) {
            this.accompany_idX = accompany_idX;
        }

        public String getSkill_cert_description() {
            return skill_cert_description;
        }

        public void setSkill_cert_description(String skill_cert_description) {
            this.skill_cert_description = skill_cert_description;
        }

        /**
         * skill_cert_add_time
         */
        private String skill_cert_add_time;
        /**
         * skill_cert_prove_time
         */
        private String skill_cert_prove_time;
        /**
         * accompany_id
         */
        @SerializedName(value = "accompany_id")
        private String accompany_idX;
        /***
         * 技能描述
         */
        private String skill_cert_description;
        /**
         * is_fake
         */
        private String is_fake;

        /**
         * is_fake is text rather than a boolean, so any test on it is a string comparison. An
         * absent value reads as null, so compare with the literal as the receiver, or check for
         * null first.
         */
        public String getIs_fake() {
            return is_fake;
        }

        public void setIs_fake(String is_fake) {
            this.is_fake = is_fake;
        }
    }
}
