/*
 * Aggregates one record into five nested bean types plus a state string: a single
 * GetaccompanyBean, GetuserBean, GetactivityBean and OrderBean, and a list of GetapplyBean. Every
 * type here extends BaseBean and only stores values through getters and setters, with no
 * validation, parsing or cross-checks between parts. The nested classes are static, so each can be
 * built alone and attached with its setter in any order. Fields start null, apart from the one
 * primitive boolean, which starts false. A member_id field appears in two nested beans, and
 * nothing keeps those copies in step.
 */
package com.melmelix.client.bean;

import java.util.List;

public class XianLuEvaluateDetailBean extends BaseBean {
    /**
     * A single object, not a list; it stays null until setGetaccompany runs, so callers check it
     * before reading its fields.
     */
    private GetaccompanyBean getaccompany;
    /**
     * getuser and getactivity behave the same way: one reference each, null until set, with no
     * link between them beyond sitting in this bean.
     */
    private GetuserBean getuser;
    private GetactivityBean getactivity;
    /**
     * The field is named order, so its accessors are getOrder and setOrder, unlike the other
     * parts, whose accessors add a get or set prefix to names that already begin with get.
     */
    private OrderBean order;
    /**
     * A raw String with no allowed values checked here; any text, including null, is stored and
     * returned unchanged.
     */
    private String evaluate_state;
    /**
     * Holds several GetapplyBean entries; the setter keeps the caller's list itself and the getter
     * returns null until set, so check before iterating.
     */
    private List<GetapplyBean> getapply;

    public OrderBean getOrder() {
        return order;
    }

    public void setOrder(OrderBean order) {
        this.order = order;
    }

    public GetuserBean getGetuser() {
        return getuser;
    }

    public void setGetuser(GetuserBean getuser) {
        this.getuser = getuser;
    }

    public GetactivityBean getGetactivity() {
        return getactivity;
    }

    public void setGetactivity(GetactivityBean getactivity) {
        this.getactivity = getactivity;
    }

    public GetaccompanyBean getGetaccompany() {
        return getaccompany;
    }

    public void setGetaccompany(GetaccompanyBean getaccompany) {
        this.getaccompany = getaccompany;
    }

    public String getEvaluate_state() {
        return evaluate_state;
    }

    public void setEvaluate_state(String evaluate_state) {
        this.evaluate_state = evaluate_state;
    }

    /**
     * Returns the stored list reference, so removing an entry through it also changes this bean's
     * contents.
     */
    public List<GetapplyBean> getGetapply() {
        return getapply;
    }

    public void setGetapply(List<GetapplyBean> getapply) {
        this.getapply = getapply;
    }

    /**
     * Each entry holds five member_ Strings with plain accessors; entries are independent, and
     * nothing prevents two of them from sharing the same member_id.
     */
    public static class GetapplyBean extends BaseBean {
        private String member_avatar;
        private String member_phone;
        private String member_realname;
        /**
         * member_sexual is text, not an enum or number, so comparisons must match the exact stored
         * string.
         */
        private String member_sexual;
        private String member_id;

        public String getMember_avatar() {
            return member_avatar;
        }

        public void setMember_avatar(String member_avatar) {
            this.member_avatar = member_avatar;
        }

        public String getMember_phone() {
            return member_phone;
        }

        public void setMember_phone(String member_phone) {
            this.member_phone = member_phone;
        }

        public String getMember_realname() {
            return member_realname;
        }

        public void setMember_realname(String member_realname) {
            this.member_realname = member_realname;
        }

        public String getMember_sexual() {
            return member_sexual;
        }

        public void setMember_sexual(String member_sexual) {
            this.member_sexual = member_sexual;
        }

        public String getMember_id() {
            return member_id;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }
    }

    /**
     * Holds counts, rates and states all as Strings, so no rate range or number format is
     * enforced; a value such as "95%" or "0.95" is stored as given, and any maths needs parsing by
     * the caller.
     */
    public static class GetaccompanyBean extends BaseBean {
        private String accompany_car_state;
        private String accompany_deal_rate;
        /**
         * Names mix case, as in accompany_Praise_rate and accompant_Order_num, and the accessors
         * follow that exact spelling, so renaming a field means renaming its getter and setter
         * too.
         */
        private String accompany_Praise_rate;
        private String accompany_guide_state;
        private String accompant_Order_num;
        /**
         * Separate from the member_id in GetapplyBean; nothing here checks whether either one
         * matches the other.
         */
        private String member_id;

        public String getAccompany_car_state() {
            return accompany_car_state;
        }

        public void setAccompany_car_state(String accompany_car_state) {
            this.accompany_car_state = accompany_car_state;
        }

        public String getAccompany_deal_rate() {
            return accompany_deal_rate;
        }

        public void setAccompany_deal_rate(String accompany_deal_rate) {
            this.accompany_deal_rate = accompany_deal_rate;
        }

        public String getAccompany_Praise_rate() {
            return accompany_Praise_rate;
        }

        public void setAccompany_Praise_rate(String accompany_Praise_rate) {
            this.accompany_Praise_rate = accompany_Praise_rate;
        }

        public String getAccompany_guide_state() {
            return accompany_guide_state;
        }

        public void setAccompany_guide_state(String accompany_guide_state) {
            this.accompany_guide_state = accompany_guide_state;
        }

        public String getAccompant_Order_num() {
            return accompant_Order_num;
        }

        public void setAccompant_Order_num(String accompant_Order_num) {
            this.accompant_Order_num = accompant_Order_num;
        }

        public String getMember_id() {
            return member_id;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }
    }

    /**
     * The largest nested bean: twelve Strings, one Object, one boolean and two String lists, each
     * with a getter and setter. Numbers and times stay text, so comparing tactivity_signup_num
     * with tactivity_max_people, for example, needs both parsed first, because as strings "9"
     * sorts after "10".
     */
    public static class GetactivityBean extends BaseBean {
        private String tactivity_sn;
        private String tactivity_signup_num;
        /**
         * Start, end and create times are separate Strings, and nothing here checks that start
         * comes before end.
         */
        private String tactivity_start_time;
        private String tactivity_price;
        private String tactivity_status;
        /**
         * Declared as Object, so its runtime type depends on whatever value was set; callers test
         * with instanceof before casting, since a wrong cast throws ClassCastException.
         */
        private Object tactivity_can_sign;
        private String tactivity_gather_address;
        private String tactivity_max_people;
        private String tactivity_title;
        private String tactivity_city;
        /**
         * A primitive boolean, so it can never be null and reads false until set, which hides the
         * difference between unset and false.
         */
        private boolean tactivity_can_start;
        private String tactivity_content;
        private String tactivity_create_time;
        private String tactivity_end_time;
        /**
         * Both lists hold plain Strings and stay null until set; the setters keep the given lists
         * without copying them.
         */
        private List<String> tactivity_signup_list;
        private List<String> tactivity_picture_list;

        public String getTactivity_sn() {
            return tactivity_sn;
        }

        public void setTactivity_sn(String tactivity_sn) {
            this.tactivity_sn = tactivity_sn;
        }

        public String getTactivity_signup_num() {
            return tactivity_signup_num;
        }

        public void setTactivity_signup_num(String tactivity_signup_num) {
            this.tactivity_signup_num = tactivity_signup_num;
        }

        public String getTactivity_start_time() {
            return tactivity_start_time;
        }

        public void setTactivity_start_time(String tactivity_start_time) {
            this.tactivity_start_time = tactivity_start_time;
        }

        public String getTactivity_price() {
            return tactivity_price;
        }

        public void setTactivity_price(String tactivity_price) {
            this.tactivity_price = tactivity_price;
        }

        public String getTactivity_status() {
            return tactivity_status;
        }

        public void setTactivity_status(String tactivity_status) {
            this.tactivity_status = tactivity_status;
        }

        /**
         * Returns the stored Object as is; a null return means it was either never set or set to
         * null.
         */
        public Object getTactivity_can_sign() {
            return tactivity_can_sign;
        }

        public void setTactivity_can_sign(Object tactivity_can_sign) {
            this.tactivity_can_sign = tactivity_can_sign;
        }

        public String getTactivity_gather_address() {
            return tactivity_gather_address;
        }

        public void setTactivity_gather_address(String tactivity_gather_address) {
            this.tactivity_gather_address = tactivity_gather_address;
        }

        public String getTactivity_max_people() {
            return tactivity_max_people;
        }

        public void setTactivity_max_people(String tactivity_max_people) {
            this.tactivity_max_people = tactivity_max_people;
        }

        public String getTactivity_title() {
            return tactivity_title;
        }

        public void setTactivity_title(String tactivity_title) {
            this.tactivity_title = tactivity_title;
        }

        public String getTactivity_city() {
            return tactivity_city;
        }

        public void setTactivity_city(String tactivity_city) {
            this.tactivity_city = tactivity_city;
        }

        /**
         * Uses the is prefix that JavaBeans conventions give boolean properties, so tools that
         * read properties see it as tactivity_can_start.
         */
        public boolean isTactivity_can_start() {
            return tactivity_can_start;
        }

        public void setTactivity_can_start(boolean tactivity_can_start) {
            this.tactivity_can_start = tactivity_can_start;
        }

        public String getTactivity_content() {
            return tactivity_content;
        }

        public void setTactivity_content(String tactivity_content) {
            this.tactivity_content = tactivity_content;
        }

        public String getTactivity_create_time() {
            return tactivity_create_time;
        }

        public void setTactivity_create_time(String tactivity_create_time) {
            this.tactivity_create_time = tactivity_create_time;
        }

        public String getTactivity_end_time() {
            return tactivity_end_time;
        }

        public void setTactivity_end_time(String tactivity_end_time) {
            this.tactivity_end_time = tactivity_end_time;
        }

        /**
         * Returns the live list, so adding an entry through it changes the bean without a setter
         * call.
         */
        public List<String> getTactivity_signup_list() {
            return tactivity_signup_list;
        }

        public void setTactivity_signup_list(List<String> tactivity_signup_list) {
            this.tactivity_signup_list = tactivity_signup_list;
        }

        public List<String> getTactivity_picture_list() {
            return tactivity_picture_list;
        }

        public void setTactivity_picture_list(List<String> tactivity_picture_list) {
            this.tactivity_picture_list = tactivity_picture_list;
        }
    }

    /**
     * Six member_ Strings with plain accessors; member_age is text, so age checks need parsing,
     * and the caller must handle null or empty values.
     */
    public static class GetuserBean extends BaseBean {
        private String member_age;
        private String member_avatar;
        private String member_sexual;
        private String member_realname;
        /**
         * member_tags is one String rather than a list, so any splitting into separate tags
         * happens outside this class.
         */
        private String member_tags;
        private String member_education;

        public String getMember_age() {
            return member_age;
        }

        public void setMember_age(String member_age) {
            this.member_age = member_age;
        }

        public String getMember_avatar() {
            return member_avatar;
        }

        public void setMember_avatar(String member_avatar) {
            this.member_avatar = member_avatar;
        }

        public String getMember_sexual() {
            return member_sexual;
        }

        public void setMember_sexual(String member_sexual) {
            this.member_sexual = member_sexual;
        }

        public String getMember_realname() {
            return member_realname;
        }

        public void setMember_realname(String member_realname) {
            this.member_realname = member_realname;
        }

        public String getMember_tags() {
            return member_tags;
        }

        public void setMember_tags(String member_tags) {
            this.member_tags = member_tags;
        }

        public String getMember_education() {
            return member_education;
        }

        public void setMember_education(String member_education) {
            this.member_education = member_education;
        }
    }

    /**
     * Twenty String fields, one per order attribute, each with plain accessors. Amounts, ids and
     * times all stay text, so no currency or decimal rules apply here.
     */
    public static class OrderBean extends BaseBean {
        private String act_order_paynum;
        private String member_uid;
        /**
         * activity_id is a String, and nothing here compares it with any field of GetactivityBean
         * in the same record; matching them is the caller's job.
         */
        private String activity_id;
        private String act_order_id;
        private String act_order_from;
        /**
         * act_order_status and act_order_refund are plain strings, so branching on them means
         * comparing the exact text with equals rather than ==.
         */
        private String act_order_status;
        private String act_order_paysn;
        /**
         * The complaint and evaluation ids are independent Strings, and either may be null when it
         * was never set.
         */
        private String act_order_complaint_id;
        private String act_order_evaluation_id;
        private String act_order_refund;
        private String act_order_sign_in;
        private String act_order_create_time;
        private String act_order_trade_no;
        private String act_order_reject_reason;
        /**
         * act_order_price and act_order_price_total are stored separately, and nothing here
         * computes one from the other or from act_order_paynum, so a change to one must be matched
         * by setting the other.
         */
        private String act_order_price;
        private String act_order_paytype;
        private String act_order_pay_time;
        private String member_name;
        private String act_order_ordersn;
        private String act_order_price_total;

        public String getAct_order_paynum() {
            return act_order_paynum;
        }

        public void setAct_order_paynum(String act_order_paynum) {
            this.act_order_paynum = act_order_paynum;
        }

        public String getMember_uid() {
            return member_uid;
        }

        public void setMember_uid(String member_uid) {
            this.member_uid = member_uid;
        }

        public String getActivity_id() {
            return activity_id;
        }

        public void setActivity_id(String activity_id) {
            this.activity_id = activity_id;
        }

        public String getAct_order_id() {
            return act_order_id;
        }

        public void setAct_order_id(String act_order_id) {
            this.act_order_id = act_order_id;
        }

        public String getAct_order_from() {
            return act_order_from;
        }

        public void setAct_order_from(String act_order_from) {
            this.act_order_from = act_order_from;
        }

        public String getAct_order_status() {
            return act_order_status;
        }

        public void setAct_order_status(String act_order_status) {
            this.act_order_status = act_order_status;
        }

        public String getAct_order_paysn() {
            return act_order_paysn;
        }

        public void setAct_order_paysn(String act_order_paysn) {
            this.act_order_paysn = act_order_paysn;
        }

        public String getAct_order_complaint_id() {
            return act_order_complaint_id;
        }

        public void setAct_order_complaint_id(String act_order_complaint_id) {
            this.act_order_complaint_id = act_order_complaint_id;
        }

        public String getAct_order_evaluation_id() {
            return act_order_evaluation_id;
        }

        public void setAct_order_evaluation_id(String act_order_evaluation_id) {
            this.act_order_evaluation_id = act_order_evaluation_id;
        }

        public String getAct_order_refund() {
            return act_order_refund;
        }

        public void setAct_order_refund(String act_order_refund) {
            this.act_order_refund = act_order_refund;
        }

        public String getAct_order_sign_in() {
            return act_order_sign_in;
        }

        public void setAct_order_sign_in(String act_order_sign_in) {
            this.act_order_sign_in = act_order_sign_in;
        }

        public String getAct_order_create_time() {
            return act_order_create_time;
        }

        public void setAct_order_create_time(String act_order_create_time) {
            this.act_order_create_time = act_order_create_time;
        }

        public String getAct_order_trade_no() {
            return act_order_trade_no;
        }

        public void setAct_order_trade_no(String act_order_trade_no) {
            this.act_order_trade_no = act_order_trade_no;
        }

        public String getAct_order_reject_reason() {
            return act_order_reject_reason;
        }

        public void setAct_order_reject_reason(String act_order_reject_reason) {
            this.act_order_reject_reason = act_order_reject_reason;
        }

        public String getAct_order_price() {
            return act_order_price;
        }

        public void setAct_order_price(String act_order_price) {
            this.act_order_price = act_order_price;
        }

        public String getAct_order_paytype() {
            return act_order_paytype;
        }

        public void setAct_order_paytype(String act_order_paytype) {
            this.act_order_paytype = act_order_paytype;
        }

        public String getAct_order_pay_time() {
            return act_order_pay_time;
        }

        public void setAct_order_pay_time(String act_order_pay_time) {
            this.act_order_pay_time = act_order_pay_time;
        }

        public String getMember_name() {
            return member_name;
        }

        public void setMember_name(String member_name) {
            this.member_name = member_name;
        }

        public String getAct_order_ordersn() {
            return act_order_ordersn;
        }

        public void setAct_order_ordersn(String act_order_ordersn) {
            this.act_order_ordersn = act_order_ordersn;
        }

        public String getAct_order_price_total() {
            return act_order_price_total;
        }

        /**
         * Like the other setters, it stores the value without trimming or checking, so whitespace
         * and case are kept as given.
         */
        public void setAct_order_price_total(String act_order_price_total) {
            this.act_order_price_total = act_order_price_total;
        }
    }
}
