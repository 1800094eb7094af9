/*
 * Holds one selectable accompany entry. Member fields sit at the top level, and a nested
 * MemberAccompanyInfoBean holds the accompany's own details, all as Strings. Callers reach the
 * nested data through getMember_accompany_info, which returns null when no nested object was set,
 * so that check must come before any inner getter. No method computes or validates anything; each
 * accessor stores or returns a value exactly as given.
 */
package com.melmelix.client.bean;

/**
 * No field here carries a rename annotation. member_id appears both at this level and in the
 * nested bean, and the two are never compared or kept in sync.
 */
public class SelectPeiyouBean  {


    /**
     * treceive_id
     */
    private String treceive_id;
    /**
     * member_realname
     */
    private String member_realname;
    /**
     * member_phone
     */
    private String member_phone;
    /**
     * member_avatar
     */
    private String member_avatar;
    /**
     * member_id
     */
    private String member_id;
    /**
     * member_age
     */
    private String member_age;
    /**
     * member_sexual
     */
    private String member_sexual;
    /**
     * member_occupation
     */
    private String member_occupation;
    /**
     * member_tags
     */
    private String member_tags;
    /**
     * member_accompany_info
     */
    private MemberAccompanyInfoBean member_accompany_info;



    /**
     * treceive_id has no counterpart in the nested bean; it is stored only at this level.
     */
    public String getTreceive_id() {
        return treceive_id;
    }

    public void setTreceive_id(String treceive_id) {
        this.treceive_id = treceive_id;
    }

    public String getMember_id() {
        return member_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public String getMember_realname() {
        return member_realname;
    }

    public void setMember_realname(String member_realname) {
        this.member_realname = member_realname;
    }

    public String getMember_phone() {
        return member_phone;
    }

    public void setMember_phone(String member_phone) {
        this.member_phone = member_phone;
    }

    public String getMember_avatar() {
        return member_avatar;
    }

    public void setMember_avatar(String member_avatar) {
        this.member_avatar = member_avatar;
    }

    /**
     * Age is text, so a numeric check such as a minimum age needs Integer.parseInt. That call
     * throws NumberFormatException on null, on empty text and on non-numeric text.
     */
    public String getMember_age() {
        return member_age;
    }

    public void setMember_age(String member_age) {
        this.member_age = member_age;
    }

    public String getMember_sexual() {
        return member_sexual;
    }

    public void setMember_sexual(String member_sexual) {
        this.member_sexual = member_sexual;
    }

    public String getMember_occupation() {
        return member_occupation;
    }

    public void setMember_occupation(String member_occupation) {
        this.member_occupation = member_occupation;
    }

    public String getMember_tags() {
        return member_tags;
    }

    public void setMember_tags(String member_tags) {
        this.member_tags = member_tags;
    }

    /**
     * Returns the same nested object that is held here, so calling its setters changes this entry
     * directly.
     */
    public MemberAccompanyInfoBean getMember_accompany_info() {
        return member_accompany_info;
    }

    /**
     * Keeps the given nested object by reference. Passing null clears it, and later inner getters
     * reached through this bean would then have no object to call.
     */
    public void setMember_accompany_info(MemberAccompanyInfoBean member_accompany_info) {
        this.member_accompany_info = member_accompany_info;
    }




    /**
     * A plain nested holder with no superclass, unlike the nested skill class in SearchPeiyouBean,
     * which extends BaseBean. Because it is static, it can be created without an outer
     * SelectPeiyouBean instance.
     */
    public static class MemberAccompanyInfoBean {

        /**
         * accomp_id
         */
        private String accomp_id;
        /**
         * member_id
         */
        private String member_id;
        /**
         * The photo list is a single String, not a List, so splitting it into separate photos is
         * left to the code that reads it.
         */
        private String accompany_photo_list;
        /**
         * accompany_deal_rate
         */
        private String accompany_deal_rate;
        //个人简介
        /**
         * accompany_introduce
         */
        private String accompany_introduce;
        //服务状态
        /**
         * accompany_guide_state
         */
        private String accompany_guide_state;
        //已接单数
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
         * accompany_cash_flow
         */
        private String accompany_cash_flow;
        /**
         * accompany_accept_state
         */
        private String accompany_accept_state;
        /**
         * accompany_server_city
         */
        private String accompany_server_city;
        /**
         * accompany_accept_start_time
         */
        private String accompany_accept_start_time;
        /**
         * accompany_accept_end_time
         */
        private String accompany_accept_end_time;
        /**
         * accompany_car_state
         */
        private String accompany_car_state;
        /**
         * accompany_register_from
         */
        private String accompany_register_from;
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
         * accompany_Onlin_time
         */
        private String accompany_Onlin_time;
        /**
         * accompant_Order_num
         */
        private String accompant_Order_num;
        /**
         * accompany_price_china
         */
        private String accompany_price_china;
        /**
         * accompany_guide_state_sign
         */
        private String accompany_guide_state_sign;
        /**
         * accompany_score
         */
        private String accompany_score;
        /**
         * accompany_certificates
         */
        private String accompany_certificates;



        public String getAccomp_id() {
            return accomp_id;
        }

        public void setAccomp_id(String accomp_id) {
            this.accomp_id = accomp_id;
        }

        public String getMember_id() {
            return member_id;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }

        public String getAccompany_photo_list() {
            return accompany_photo_list;
        }

        public void setAccompany_photo_list(String accompany_photo_list) {
            this.accompany_photo_list = accompany_photo_list;
        }

        public String getAccompany_deal_rate() {
            return accompany_deal_rate;
        }

        public void setAccompany_deal_rate(String accompany_deal_rate) {
            this.accompany_deal_rate = accompany_deal_rate;
        }

        /**
         * Score is text, so sorting entries by it needs a numeric parse. As strings, "9.5" sorts
         * after "10" because '1' comes before '9'.
         */
        public String getAccompany_score() {
            return accompany_score;
        }

        public void setAccompany_score(String accompany_score) {
            this.accompany_score = accompany_score;
        }

        /**
         * Certificates are held in one String, with no structure imposed here.
         */
        public String getAccompany_certificates() {
            return accompany_certificates;
        }

        public void setAccompany_certificates(String accompany_certificates) {
            this.accompany_certificates = accompany_certificates;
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

        /**
         * Cash flow is text like the other amounts, so sums across entries need each value parsed
         * first.
         */
        public String getAccompany_cash_flow() {
            return accompany_cash_flow;
        }

        public void setAccompany_cash_flow(String accompany_cash_flow) {
            this.accompany_cash_flow = accompany_cash_flow;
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

        /**
         * The accept start and end times are separate Strings, and nothing checks that they form a
         * valid range.
         */
        public String getAccompany_accept_start_time() {
            return accompany_accept_start_time;
        }

        public void setAccompany_accept_start_time(String accompany_accept_start_time) {
            this.accompany_accept_start_time = accompany_accept_start_time;
        }

        public String getAccompany_accept_end_time() {
            return accompany_accept_end_time;
        }

        public void setAccompany_accept_end_time(String accompany_accept_end_time) {
            this.accompany_accept_end_time = accompany_accept_end_time;
        }

        public String getAccompany_car_state() {
            return accompany_car_state;
        }

        public void setAccompany_car_state(String accompany_car_state) {
            this.accompany_car_state = accompany_car_state;
        }

        public String getAccompany_register_from() {
            return accompany_register_from;
        }

        public void setAccompany_register_from(String accompany_register_from) {
            this.accompany_register_from = accompany_register_from;
        }

        public String getAccompany_photograph_state() {
            return accompany_photograph_state;
        }

        public void setAccompany_photograph_state(String accompany_photograph_state) {
            this.accompany_photograph_state = accompany_photograph_state;
        }

        /**
         * accompany_price and accompany_price_china are independent fields; setting one leaves the
         * other unchanged.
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
         * The accessor names copy the field spellings, including the capitals and the word
         * accompant. Both the field and its accessors must be changed together if either is
         * renamed.
         */
        public String getAccompany_Onlin_time() {
            return accompany_Onlin_time;
        }

        public void setAccompany_Onlin_time(String accompany_Onlin_time) {
            this.accompany_Onlin_time = accompany_Onlin_time;
        }

        public String getAccompant_Order_num() {
            return accompant_Order_num;
        }

        public void setAccompant_Order_num(String accompant_Order_num) {
            this.accompant_Order_num = accompant_Order_num;
        }

        public String getAccompany_price_china() {
            return accompany_price_china;
        }

        public void setAccompany_price_china(String accompany_price_china) {
            this.accompany_price_china = accompany_price_china;
        }

        /**
         * accompany_guide_state_sign is stored apart from accompany_guide_state, and nothing keeps
         * the two in step.
         */
        public String getAccompany_guide_state_sign() {
            return accompany_guide_state_sign;
        }

        public void setAccompany_guide_state_sign(String accompany_guide_state_sign) {
            this.accompany_guide_state_sign = accompany_guide_state_sign;
        }
    }
}
