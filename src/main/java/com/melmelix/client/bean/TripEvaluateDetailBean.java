/*
 * Holds a nested data model built from plain accessor pairs: an outer bean wraps one DataBean,
 * which groups four sub-beans (a member user, an accompanying party, a member and an order). All
 * six classes extend BaseBean, and none of their methods computes, validates, converts or copies
 * anything, so values come back exactly as they were set. Callers move top-down, for example
 * getData().getOrder().getTorder_price(), and any level may be null if its setter was never
 * called. Nearly every value is a String; a few fields are Object and two are int.
 */
package com.melmelix.client.bean;

/**
 * Outermost bean whose only own state is the data reference. A freshly built instance answers
 * getData() with null until setData runs, so code that chains into getData().getOrder() or similar
 * must check each level for null before going deeper.
 */
public class TripEvaluateDetailBean extends BaseBean {

    /**
     * Holds a reference, not a copy, so every holder of this outer bean sees the same DataBean and
     * any edits made through it.
     */
    private DataBean data;

    /**
     * Returns the stored reference itself, so a call such as getData().setOrder(x) changes this
     * bean's content in place rather than a detached copy.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Stores whatever is passed, including null, with no checks; passing null drops the payload,
     * and later getData() calls return null again.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be built as new TripEvaluateDetailBean.DataBean() with no outer
     * instance and attached later through setData. It only wires four sub-beans together and
     * creates none of them, so each of its getters returns null until the matching setter has been
     * called.
     */
    public static class DataBean extends BaseBean{
        /**
         * MemberUserBean and MemberBean declare the same member_* fields, but they are distinct
         * classes whose only shared parent is BaseBean, so a value of one cannot be assigned to a
         * variable of the other; moving data between them means copying field by field.
         */
        private MemberUserBean member_user;
        /**
         * Kept apart from the order's accompany_uid and accompany_name fields; nothing in this
         * model keeps those in step with this bean, so the two can disagree if they are set
         * independently.
         */
        private AccompanyBean accompany;
        private MemberBean member;
        private OrderBean order;
        /**
         * Accessors here follow a different order from the fields (order first, member_user last);
         * member order has no effect on behavior, so rearranging them is purely cosmetic.
         */
        public OrderBean getOrder() {
            return order;
        }

        public void setOrder(OrderBean order) {
            this.order = order;
        }

        public AccompanyBean getAccompany() {
            return accompany;
        }

        public void setAccompany(AccompanyBean accompany) {
            this.accompany = accompany;
        }

        public MemberBean getMember() {
            return member;
        }

        public void setMember(MemberBean member) {
            this.member = member;
        }

        public MemberUserBean getMember_user() {
            return member_user;
        }

        public void setMember_user(MemberUserBean member_user) {
            this.member_user = member_user;
        }

        /**
         * Flat record of String, Object and int values attached under DataBean's accompany field.
         * Each member is a plain field with a matching getter and setter, so numeric or time-like
         * text must be parsed by the caller. Having no declared constructor, it gets Java's
         * implicit public no-argument one; adding a constructor with parameters would remove that
         * implicit one unless a no-argument constructor is also declared.
         */
        public static class  AccompanyBean  extends BaseBean{
            /**
             * Declared ahead of the other fields with its accessor pair right after it; the
             * remaining fields start at member_id below.
             */
            private String accompany_id;

            public String getAccompany_id() {
                return accompany_id;
            }

            public void setAccompany_id(String accompany_id) {
                this.accompany_id = accompany_id;
            }

            /**
             * The getter and setter for this field sit at the very end of the class, after the int
             * accessors; Java lets methods use instance fields regardless of where either is
             * declared, so moving them changes nothing.
             */
            private String member_id;
            /**
             * One String, not a collection: if it carries several entries, splitting them is the
             * caller's job, since this class defines no separator and does no parsing.
             */
            private String accompany_photo_list;
            /**
             * The rate and score values in this class (deal rate, rate score, praise rate, score)
             * are all Strings. Comparing them as text orders them wrongly, for example
             * "9".compareTo("10") is positive because '9' sorts after '1', so numeric comparisons
             * need a parse such as Double.parseDouble first.
             */
            private String accompany_deal_rate;
            private String accompany_rate_score;
            private String accompany_certificates;
            private String accompany_introduce;
            /**
             * State-like fields here and below (guide, ready, accept, car and photograph states,
             * status) are Strings; test them with equals rather than ==, because == compares
             * references and two equal texts built separately can be different objects.
             */
            private String accompany_guide_state;
            /**
             * A count held as text; Integer.parseInt("12") yields 12, while an unset (null) value
             * makes parseInt throw NumberFormatException.
             */
            private String accompany_deal_num;
            private String accompany_status;
            private String accompany_ready_state;
            private String accompany_cash_flow;
            private String accompany_accept_state;
            private String accompany_server_city;
            /**
             * The three accept times are time-like Strings; this class fixes no format and does
             * not check that a start comes before the end, so ordering checks belong to whoever
             * reads them.
             */
            private String accompany_accept_start_time;
            private String accompany_accept_last_start_time;
            private String accompany_accept_end_time;
            private String accompany_car_state;
            private String accompany_register_from;
            private String accompany_photograph_state;
            /**
             * Price-related Strings (price, price type, overflow price, car price, price_china)
             * carry no currency or scale here. For arithmetic, BigDecimal avoids binary rounding:
             * new BigDecimal("0.10").add(new BigDecimal("0.20")) gives 0.30, whereas 0.1 + 0.2 as
             * doubles gives 0.30000000000000004.
             */
            private String accompany_price;
            private String accompany_price_type;
            private String accompany_Praise_rate;
            private String accompany_online_time;
            /**
             * Field and accessor names match letter for letter as written; renaming only one side
             * of the pair would break the getX/setX pairing that bean-style property lookup
             * depends on.
             */
            private String accompant_Order_num;
            private String accompany_score;
            private String accompany_overflow_price;
            private String accompany_car_price;
            private String accompany_server_province;
            /**
             * Coordinates stored as text; Double.parseDouble turns a value like "31.23" into
             * 31.23, throws NullPointerException if the field was never set, and throws
             * NumberFormatException for non-numeric text.
             */
            private String accompany_latitue;
            private String accompany_lontitue;
            private String accompany_create_time;
            private String accompany_price_china;
            private String accompany_guide_state_sign;
            private String accompany_avatar;
            /**
             * This accompany_uid and OrderBean's accompany_uid are separate fields that happen to
             * share a name; setting one leaves the other unchanged.
             */
            private String accompany_uid;
            /**
             * Typed as Object, unlike the String fields around it, so it can hold any value; check
             * the runtime type with instanceof before casting, or a ClassCastException follows.
             * OrderBean's accompany_name is a String, so copying this value there needs an
             * explicit conversion.
             */
            private Object accompany_name;
            /**
             * Same Object typing as the name above; calling toString() on it works for any
             * non-null value but throws NullPointerException when the field is unset.
             */
            private Object accompany_phone;
            /**
             * Primitive ints start at 0 and can never be null, so a bean whose days or hours were
             * never set reads exactly like one set to 0. For example, setDays(2) makes getDays()
             * return 2, and with no call it returns 0.
             */
            private int days;
            private int hours;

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

            public String getAccompany_rate_score() {
                return accompany_rate_score;
            }

            public void setAccompany_rate_score(String accompany_rate_score) {
                this.accompany_rate_score = accompany_rate_score;
            }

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

            public String getAccompany_accept_start_time() {
                return accompany_accept_start_time;
            }

            public void setAccompany_accept_start_time(String accompany_accept_start_time) {
                this.accompany_accept_start_time = accompany_accept_start_time;
            }

            public String getAccompany_accept_last_start_time() {
                return accompany_accept_last_start_time;
            }

            public void setAccompany_accept_last_start_time(String accompany_accept_last_start_time) {
                this.accompany_accept_last_start_time = accompany_accept_last_start_time;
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
             * Returns the raw String; null here means either setAccompany_price was never called
             * or it was given null, and the two cases cannot be told apart.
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

            public String getAccompany_online_time() {
                return accompany_online_time;
            }

            public void setAccompany_online_time(String accompany_online_time) {
                this.accompany_online_time = accompany_online_time;
            }

            public String getAccompant_Order_num() {
                return accompant_Order_num;
            }

            public void setAccompant_Order_num(String accompant_Order_num) {
                this.accompant_Order_num = accompant_Order_num;
            }

            public String getAccompany_score() {
                return accompany_score;
            }

            public void setAccompany_score(String accompany_score) {
                this.accompany_score = accompany_score;
            }

            public String getAccompany_overflow_price() {
                return accompany_overflow_price;
            }

            public void setAccompany_overflow_price(String accompany_overflow_price) {
                this.accompany_overflow_price = accompany_overflow_price;
            }

            public String getAccompany_car_price() {
                return accompany_car_price;
            }

            public void setAccompany_car_price(String accompany_car_price) {
                this.accompany_car_price = accompany_car_price;
            }

            public String getAccompany_server_province() {
                return accompany_server_province;
            }

            public void setAccompany_server_province(String accompany_server_province) {
                this.accompany_server_province = accompany_server_province;
            }

            public String getAccompany_latitue() {
                return accompany_latitue;
            }

            public void setAccompany_latitue(String accompany_latitue) {
                this.accompany_latitue = accompany_latitue;
            }

            public String getAccompany_lontitue() {
                return accompany_lontitue;
            }

            public void setAccompany_lontitue(String accompany_lontitue) {
                this.accompany_lontitue = accompany_lontitue;
            }

            public String getAccompany_create_time() {
                return accompany_create_time;
            }

            public void setAccompany_create_time(String accompany_create_time) {
                this.accompany_create_time = accompany_create_time;
            }

            public String getAccompany_price_china() {
                return accompany_price_china;
            }

            public void setAccompany_price_china(String accompany_price_china) {
                this.accompany_price_china = accompany_price_china;
            }

            public String getAccompany_guide_state_sign() {
                return accompany_guide_state_sign;
            }

            public void setAccompany_guide_state_sign(String accompany_guide_state_sign) {
                this.accompany_guide_state_sign = accompany_guide_state_sign;
            }

            public String getAccompany_avatar() {
                return accompany_avatar;
            }

            public void setAccompany_avatar(String accompany_avatar) {
                this.accompany_avatar = accompany_avatar;
            }

            public String getAccompany_uid() {
                return accompany_uid;
            }

            public void setAccompany_uid(String accompany_uid) {
                this.accompany_uid = accompany_uid;
            }

            /**
             * The return type is Object; code that needs text can use String.valueOf, which yields
             * "null" for a null reference instead of throwing.
             */
            public Object getAccompany_name() {
                return accompany_name;
            }

            public void setAccompany_name(Object accompany_name) {
                this.accompany_name = accompany_name;
            }

            public Object getAccompany_phone() {
                return accompany_phone;
            }

            public void setAccompany_phone(Object accompany_phone) {
                this.accompany_phone = accompany_phone;
            }

            /**
             * Reads the primitive directly; days and hours are stored separately with no
             * normalising, so a bean set to 1 day and 30 hours returns exactly those two numbers,
             * not 2 days and 6 hours.
             */
            public int getDays() {
                return days;
            }

            public void setDays(int days) {
                this.days = days;
            }

            public int getHours() {
                return hours;
            }

            public void setHours(int hours) {
                this.hours = hours;
            }

            public String getMember_id() {
                return member_id;
            }

            public void setMember_id(String member_id) {
                this.member_id = member_id;
            }
        }

        /**
         * Record of member_* Strings, three Object fields and one torder_begin_time field,
         * attached under DataBean's member field. Like the other nested beans it only stores and
         * returns values; it shares all its field names with MemberUserBean, but no code copies
         * values between the two, so setting one leaves the other unchanged.
         */
        public static class MemberBean extends BaseBean{
            private String member_id;
            private String member_realname;
            private String member_nickname;
            private String member_phone;
            private String member_education;
            private String member_desc;
            /**
             * Age is a String; Integer.parseInt("30") gives 30. The order filters for minimum and
             * maximum age are Strings too, so any check of an age against those bounds has to
             * parse both sides.
             */
            private String member_age;
            private String member_occupation;
            private String member_idcard;
            private String member_province_id;
            private String member_city_id;

            /**
             * This accessor pair comes before the field it uses, which is declared further down;
             * instance-field position does not affect methods.
             */
            public String getMember_audit_info() {
                return member_audit_info;
            }

            public void setMember_audit_info(String member_audit_info) {
                this.member_audit_info = member_audit_info;
            }

            private String member_area_id;
            private String member_avatar;
            private String member_photo;
            private String member_register_time;
            private String member_audit_info;
            private String member_sexual;
            private String member_area_info;
            /**
             * member_balance, member_frozen_balance and member_coin are Strings with no scale, and
             * the bean keeps no relation between balance and frozen balance; each changes only
             * through its own setter.
             */
            private String member_balance;
            private String member_tags;
            private String member_promotion_code;
            private String member_is_seller;
            /**
             * member_account, member_register_from and member_birth are the Object-typed fields in
             * this class; their runtime type depends on whatever set them, so check it before
             * casting.
             */
            private Object member_account;
            private String member_score;
            private String member_deal_rate;
            private String member_status;
            private Object member_register_from;
            private String member_coin;
            private Object member_birth;
            private String member_frozen_balance;
            private String member_extension_id;
            private String member_agent;
            private String member_rebank;
            private String member_comefrom;
            /**
             * An order-prefixed field kept inside the member record; it is independent of
             * OrderBean's torder_begin_time, and nothing copies one into the other.
             */
            private String torder_begin_time;
            private String member_salt;
            private String member_password;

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

            public String getMember_nickname() {
                return member_nickname;
            }

            public void setMember_nickname(String member_nickname) {
                this.member_nickname = member_nickname;
            }

            public String getMember_phone() {
                return member_phone;
            }

            public void setMember_phone(String member_phone) {
                this.member_phone = member_phone;
            }

            public String getMember_education() {
                return member_education;
            }

            public void setMember_education(String member_education) {
                this.member_education = member_education;
            }

            public String getMember_desc() {
                return member_desc;
            }

            public void setMember_desc(String member_desc) {
                this.member_desc = member_desc;
            }

            public String getMember_age() {
                return member_age;
            }

            public void setMember_age(String member_age) {
                this.member_age = member_age;
            }

            public String getMember_occupation() {
                return member_occupation;
            }

            public void setMember_occupation(String member_occupation) {
                this.member_occupation = member_occupation;
            }

            public String getMember_idcard() {
                return member_idcard;
            }

            public void setMember_idcard(String member_idcard) {
                this.member_idcard = member_idcard;
            }

            public String getMember_province_id() {
                return member_province_id;
            }

            public void setMember_province_id(String member_province_id) {
                this.member_province_id = member_province_id;
            }

            public String getMember_city_id() {
                return member_city_id;
            }

            public void setMember_city_id(String member_city_id) {
                this.member_city_id = member_city_id;
            }

            public String getMember_area_id() {
                return member_area_id;
            }

            public void setMember_area_id(String member_area_id) {
                this.member_area_id = member_area_id;
            }

            public String getMember_avatar() {
                return member_avatar;
            }

            public void setMember_avatar(String member_avatar) {
                this.member_avatar = member_avatar;
            }

            public String getMember_photo() {
                return member_photo;
            }

            public void setMember_photo(String member_photo) {
                this.member_photo = member_photo;
            }

            public String getMember_register_time() {
                return member_register_time;
            }

            public void setMember_register_time(String member_register_time) {
                this.member_register_time = member_register_time;
            }

            public String getMember_sexual() {
                return member_sexual;
            }

            public void setMember_sexual(String member_sexual) {
                this.member_sexual = member_sexual;
            }

            public String getMember_area_info() {
                return member_area_info;
            }

            public void setMember_area_info(String member_area_info) {
                this.member_area_info = member_area_info;
            }

            public String getMember_balance() {
                return member_balance;
            }

            public void setMember_balance(String member_balance) {
                this.member_balance = member_balance;
            }

            public String getMember_tags() {
                return member_tags;
            }

            public void setMember_tags(String member_tags) {
                this.member_tags = member_tags;
            }

            public String getMember_promotion_code() {
                return member_promotion_code;
            }

            public void setMember_promotion_code(String member_promotion_code) {
                this.member_promotion_code = member_promotion_code;
            }

            public String getMember_is_seller() {
                return member_is_seller;
            }

            public void setMember_is_seller(String member_is_seller) {
                this.member_is_seller = member_is_seller;
            }

            public Object getMember_account() {
                return member_account;
            }

            public void setMember_account(Object member_account) {
                this.member_account = member_account;
            }

            public String getMember_score() {
                return member_score;
            }

            public void setMember_score(String member_score) {
                this.member_score = member_score;
            }

            public String getMember_deal_rate() {
                return member_deal_rate;
            }

            public void setMember_deal_rate(String member_deal_rate) {
                this.member_deal_rate = member_deal_rate;
            }

            public String getMember_status() {
                return member_status;
            }

            public void setMember_status(String member_status) {
                this.member_status = member_status;
            }

            public Object getMember_register_from() {
                return member_register_from;
            }

            public void setMember_register_from(Object member_register_from) {
                this.member_register_from = member_register_from;
            }

            public String getMember_coin() {
                return member_coin;
            }

            public void setMember_coin(String member_coin) {
                this.member_coin = member_coin;
            }

            public Object getMember_birth() {
                return member_birth;
            }

            public void setMember_birth(Object member_birth) {
                this.member_birth = member_birth;
            }

            public String getMember_frozen_balance() {
                return member_frozen_balance;
            }

            public void setMember_frozen_balance(String member_frozen_balance) {
                this.member_frozen_balance = member_frozen_balance;
            }

            public String getMember_extension_id() {
                return member_extension_id;
            }

            public void setMember_extension_id(String member_extension_id) {
                this.member_extension_id = member_extension_id;
            }

            public String getMember_agent() {
                return member_agent;
            }

            public void setMember_agent(String member_agent) {
                this.member_agent = member_agent;
            }

            public String getMember_rebank() {
                return member_rebank;
            }

            public void setMember_rebank(String member_rebank) {
                this.member_rebank = member_rebank;
            }

            public String getMember_comefrom() {
                return member_comefrom;
            }

            public void setMember_comefrom(String member_comefrom) {
                this.member_comefrom = member_comefrom;
            }

            public String getTorder_begin_time() {
                return torder_begin_time;
            }

            public void setTorder_begin_time(String torder_begin_time) {
                this.torder_begin_time = torder_begin_time;
            }

            public String getMember_salt() {
                return member_salt;
            }

            public void setMember_salt(String member_salt) {
                this.member_salt = member_salt;
            }

            public String getMember_password() {
                return member_password;
            }

            public void setMember_password(String member_password) {
                this.member_password = member_password;
            }
        }

        /**
         * Declares the same 37 fields as MemberBean, with the same names and types but in a
         * different order, and is attached under DataBean's member_user field. Because it is a
         * separate class, a method taking a MemberBean cannot be handed this type; shared handling
         * needs either a separate method or copying values across.
         */
        public static class MemberUserBean extends  BaseBean{
            private String member_id;
            private String member_nickname;
            private String member_realname;
            private String member_phone;
            private String member_avatar;
            private String member_education;
            private String member_age;

            /**
             * Placed among the field declarations, ahead of the torder_begin_time field it reads;
             * Java resolves the field by name regardless of position.
             */
            public String getTorder_begin_time() {
                return torder_begin_time;
            }

            public void setTorder_begin_time(String torder_begin_time) {
                this.torder_begin_time = torder_begin_time;
            }

            private String member_sexual;
            private String member_desc;
            private String member_photo;
            private String member_audit_info;
            private String member_province_id;
            private String member_city_id;
            private String member_area_id;
            private String member_area_info;
            private String member_balance;
            private String member_tags;
            private String member_promotion_code;
            private String member_is_seller;
            /**
             * As in MemberBean, account, register_from and birth are typed Object while the rest
             * are Strings, so code sharing logic between the two member types must treat these
             * three fields specially.
             */
            private Object member_account;
            private String member_score;
            private String member_deal_rate;
            private String member_status;
            private Object member_register_from;
            private String member_coin;
            private String member_register_time;
            private Object member_birth;
            private String member_occupation;
            private String member_frozen_balance;
            private String member_extension_id;
            private String member_agent;
            private String member_idcard;
            private String member_rebank;
            private String member_comefrom;
            private String torder_begin_time;
            private String member_salt;
            private String member_password;
            public String getMember_id() {
                return member_id;
            }

            public void setMember_id(String member_id) {
                this.member_id = member_id;
            }

            public String getMember_nickname() {
                return member_nickname;
            }

            public void setMember_nickname(String member_nickname) {
                this.member_nickname = member_nickname;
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

            public String getMember_education() {
                return member_education;
            }

            public void setMember_education(String member_education) {
                this.member_education = member_education;
            }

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

            public String getMember_desc() {
                return member_desc;
            }

            public void setMember_desc(String member_desc) {
                this.member_desc = member_desc;
            }

            public String getMember_photo() {
                return member_photo;
            }

            public void setMember_photo(String member_photo) {
                this.member_photo = member_photo;
            }

            public String getMember_audit_info() {
                return member_audit_info;
            }

            public void setMember_audit_info(String member_audit_info) {
                this.member_audit_info = member_audit_info;
            }

            public String getMember_province_id() {
                return member_province_id;
            }

            public void setMember_province_id(String member_province_id) {
                this.member_province_id = member_province_id;
            }

            public String getMember_city_id() {
                return member_city_id;
            }

            public void setMember_city_id(String member_city_id) {
                this.member_city_id = member_city_id;
            }

            public String getMember_area_id() {
                return member_area_id;
            }

            public void setMember_area_id(String member_area_id) {
                this.member_area_id = member_area_id;
            }

            public String getMember_area_info() {
                return member_area_info;
            }

            public void setMember_area_info(String member_area_info) {
                this.member_area_info = member_area_info;
            }

            public String getMember_balance() {
                return member_balance;
            }

            public void setMember_balance(String member_balance) {
                this.member_balance = member_balance;
            }

            public String getMember_tags() {
                return member_tags;
            }

            public void setMember_tags(String member_tags) {
                this.member_tags = member_tags;
            }

            public String getMember_promotion_code() {
                return member_promotion_code;
            }

            public void setMember_promotion_code(String member_promotion_code) {
                this.member_promotion_code = member_promotion_code;
            }

            public String getMember_is_seller() {
                return member_is_seller;
            }

            public void setMember_is_seller(String member_is_seller) {
                this.member_is_seller = member_is_seller;
            }

            public Object getMember_account() {
                return member_account;
            }

            public void setMember_account(Object member_account) {
                this.member_account = member_account;
            }

            public String getMember_score() {
                return member_score;
            }

            public void setMember_score(String member_score) {
                this.member_score = member_score;
            }

            public String getMember_deal_rate() {
                return member_deal_rate;
            }

            public void setMember_deal_rate(String member_deal_rate) {
                this.member_deal_rate = member_deal_rate;
            }

            public String getMember_status() {
                return member_status;
            }

            public void setMember_status(String member_status) {
                this.member_status = member_status;
            }

            public Object getMember_register_from() {
                return member_register_from;
            }

            public void setMember_register_from(Object member_register_from) {
                this.member_register_from = member_register_from;
            }

            public String getMember_coin() {
                return member_coin;
            }

            public void setMember_coin(String member_coin) {
                this.member_coin = member_coin;
            }

            public String getMember_register_time() {
                return member_register_time;
            }

            public void setMember_register_time(String member_register_time) {
                this.member_register_time = member_register_time;
            }

            public Object getMember_birth() {
                return member_birth;
            }

            public void setMember_birth(Object member_birth) {
                this.member_birth = member_birth;
            }

            public String getMember_occupation() {
                return member_occupation;
            }

            public void setMember_occupation(String member_occupation) {
                this.member_occupation = member_occupation;
            }

            public String getMember_frozen_balance() {
                return member_frozen_balance;
            }

            public void setMember_frozen_balance(String member_frozen_balance) {
                this.member_frozen_balance = member_frozen_balance;
            }

            public String getMember_extension_id() {
                return member_extension_id;
            }

            public void setMember_extension_id(String member_extension_id) {
                this.member_extension_id = member_extension_id;
            }

            public String getMember_agent() {
                return member_agent;
            }

            public void setMember_agent(String member_agent) {
                this.member_agent = member_agent;
            }

            public String getMember_idcard() {
                return member_idcard;
            }

            public void setMember_idcard(String member_idcard) {
                this.member_idcard = member_idcard;
            }

            public String getMember_rebank() {
                return member_rebank;
            }

            public void setMember_rebank(String member_rebank) {
                this.member_rebank = member_rebank;
            }

            public String getMember_comefrom() {
                return member_comefrom;
            }

            public void setMember_comefrom(String member_comefrom) {
                this.member_comefrom = member_comefrom;
            }

            public String getMember_salt() {
                return member_salt;
            }

            public void setMember_salt(String member_salt) {
                this.member_salt = member_salt;
            }

            public String getMember_password() {
                return member_password;
            }

            public void setMember_password(String member_password) {
                this.member_password = member_password;
            }
        }

        /**
         * Largest record in the model: torder_* Strings plus a few unprefixed ones (price_refund,
         * member_name, accompany_name, duration, longitude, latitude). Fields and accessors are
         * interleaved rather than grouped, so a new field can sit anywhere as long as its getter
         * and setter names match it. It is the only nested class that declares its own no-argument
         * constructor.
         */
        public static class OrderBean extends BaseBean {
            /**
             * The identifiers here (torder_id, torder_ordersn, torder_paysn, torder_out_trade_no,
             * the evaluation and complaint ids) are separate Strings; the bean neither checks
             * uniqueness nor requires any of them to be set.
             */
            private String torder_id;
            /**
             * member_uid and accompany_uid are plain Strings not tied to the member_id or
             * accompany_uid fields in the sibling beans, so matching an order to its people means
             * comparing these strings with equals.
             */
            private String member_uid;
            private String accompany_uid;
            private String torder_type;
            private String torder_reservation_time;
            private String torder_start_time;
            private String torder_start_point;
            /**
             * Filter fields hold the order's selection criteria as text, one String per criterion;
             * none is required, so any may be null.
             */
            private String torder_filter_sex;
            /**
             * Age bounds kept as Strings; the bean does not check that the minimum is not above
             * the maximum. Compared as text, "9" ranks above "18", so parse both, e.g.
             * Integer.parseInt("18") and Integer.parseInt("30"), and compare the ints.
             */
            private String torder_filter_minage;
            private String torder_filter_maxage;
            private String torder_filter_education;
            private String torder_filter_occupation;
            private String torder_filter_conductor;
            private String torder_filter_photograph;
            private String torder_filter_car;
            private String torder_remark;
            private String torder_ordersn;
            private String torder_paysn;
            /**
             * Coin amount as text, separate from torder_price and the discount fields; no field in
             * this class is computed from any other.
             */
            private String torder_goldcoins;
            private String torder_pay_time;
            /**
             * torder_refund and price_refund are two distinct fields with no link; setting one
             * leaves the other as it was.
             */
            private String torder_refund;
            private String price_refund;
            /**
             * Status is a String, so compare it with equals; a switch on a String also works but
             * throws NullPointerException when the value is null.
             */
            private String torder_status;
            private String torder_drive_info;
            private String torder_create_time;
            private String torder_message;
            private String torder_paytype;
            private String torder_from;
            private String torder_evaluation_id;
            private String torder_complaint_id;

            /**
             * The accessor pair for torder_detail_price is written before its field; the same
             * layout recurs for torder_discount_amount, duration and the coordinates.
             */
            public String getTorder_detail_price() {
                return torder_detail_price;
            }

            public void setTorder_detail_price(String torder_detail_price) {
                this.torder_detail_price = torder_detail_price;
            }

            private String torder_detail_price;
            private String torder_begin_time;
            private String torder_end_time;
            private String member_name;
            private String accompany_name;
            private String torder_pathlist;
            /**
             * Amounts stay as text and no arithmetic happens here; a caller that needs a
             * difference can use BigDecimal, e.g. new BigDecimal("100.00").subtract(new
             * BigDecimal("20.00")) gives 80.00 with no binary rounding.
             */
            private String torder_price;

            public String getTorder_discount_amount() {
                return torder_discount_amount;
            }

            public void setTorder_discount_amount(String torder_discount_amount) {
                this.torder_discount_amount = torder_discount_amount;
            }

            private String torder_discount_amount;


            public String getTorder_reservation_time() {
                return torder_reservation_time;
            }

            public void setTorder_reservation_time(String torder_reservation_time) {
                this.torder_reservation_time = torder_reservation_time;
            }

            /**
             * duration is a String independent of AccompanyBean's int days and hours; none of them
             * is derived from the others or from the begin and end times.
             */
            public String getDuration() {
                return duration;
            }

            public void setDuration(String duration) {
                this.duration = duration;
            }

            private String duration;

            public String getTorder_goldcoins() {
                return torder_goldcoins;
            }

            public void setTorder_goldcoins(String torder_goldcoins) {
                this.torder_goldcoins = torder_goldcoins;
            }

            /**
             * Explicit empty constructor, equivalent to the implicit default while it is the only
             * one; keeping it means that adding another constructor later still leaves new
             * OrderBean() available.
             */
            public OrderBean() {
            }

            public String getTorder_price() {
                return torder_price;
            }

            public void setTorder_price(String torder_price) {
                this.torder_price = torder_price;
            }

            /**
             * Here accompany_name is a String, while AccompanyBean declares its accompany_name as
             * Object; copying from there to here needs String.valueOf or a cast after an
             * instanceof check.
             */
            public String getAccompany_name() {
                return accompany_name;
            }

            public void setAccompany_name(String accompany_name) {
                this.accompany_name = accompany_name;
            }

            public String getMember_name() {
                return member_name;
            }

            public void setMember_name(String member_name) {
                this.member_name = member_name;
            }

            /**
             * Begin and end times are unchecked Strings; the bean does not ensure the end follows
             * the begin, and whether they compare correctly as text depends on a format this class
             * does not define.
             */
            public String getTorder_end_time() {
                return torder_end_time;
            }

            public void setTorder_end_time(String torder_end_time) {
                this.torder_end_time = torder_end_time;
            }

            public String getTorder_begin_time() {
                return torder_begin_time;
            }

            public void setTorder_begin_time(String torder_begin_time) {
                this.torder_begin_time = torder_begin_time;
            }

            /**
             * A single String for what may hold several entries; splitting and ordering them is
             * left to the reader of the value.
             */
            public String getTorder_pathlist() {
                return torder_pathlist;
            }

            public void setTorder_pathlist(String torder_pathlist) {
                this.torder_pathlist = torder_pathlist;
            }

            public String getTorder_id() {
                return torder_id;
            }

            public void setTorder_id(String torder_id) {
                this.torder_id = torder_id;
            }

            public String getMember_uid() {
                return member_uid;
            }

            public void setMember_uid(String member_uid) {
                this.member_uid = member_uid;
            }

            public String getAccompany_uid() {
                return accompany_uid;
            }

            public void setAccompany_uid(String accompany_uid) {
                this.accompany_uid = accompany_uid;
            }

            public String getTorder_type() {
                return torder_type;
            }

            public void setTorder_type(String torder_type) {
                this.torder_type = torder_type;
            }

            public String getTorder_start_time() {
                return torder_start_time;
            }

            public void setTorder_start_time(String torder_start_time) {
                this.torder_start_time = torder_start_time;
            }

            public String getTorder_start_point() {
                return torder_start_point;
            }

            public void setTorder_start_point(String torder_start_point) {
                this.torder_start_point = torder_start_point;
            }

            public String getTorder_filter_sex() {
                return torder_filter_sex;
            }

            public void setTorder_filter_sex(String torder_filter_sex) {
                this.torder_filter_sex = torder_filter_sex;
            }

            public String getTorder_filter_minage() {
                return torder_filter_minage;
            }

            public void setTorder_filter_minage(String torder_filter_minage) {
                this.torder_filter_minage = torder_filter_minage;
            }

            public String getTorder_filter_maxage() {
                return torder_filter_maxage;
            }

            public void setTorder_filter_maxage(String torder_filter_maxage) {
                this.torder_filter_maxage = torder_filter_maxage;
            }

            public String getTorder_filter_education() {
                return torder_filter_education;
            }

            public void setTorder_filter_education(String torder_filter_education) {
                this.torder_filter_education = torder_filter_education;
            }

            public String getTorder_filter_occupation() {
                return torder_filter_occupation;
            }

            public void setTorder_filter_occupation(String torder_filter_occupation) {
                this.torder_filter_occupation = torder_filter_occupation;
            }

            public String getTorder_filter_conductor() {
                return torder_filter_conductor;
            }

            public void setTorder_filter_conductor(String torder_filter_conductor) {
                this.torder_filter_conductor = torder_filter_conductor;
            }

            public String getTorder_filter_photograph() {
                return torder_filter_photograph;
            }

            public void setTorder_filter_photograph(String torder_filter_photograph) {
                this.torder_filter_photograph = torder_filter_photograph;
            }

            public String getTorder_filter_car() {
                return torder_filter_car;
            }

            public void setTorder_filter_car(String torder_filter_car) {
                this.torder_filter_car = torder_filter_car;
            }

            public String getTorder_remark() {
                return torder_remark;
            }

            public void setTorder_remark(String torder_remark) {
                this.torder_remark = torder_remark;
            }

            public String getTorder_ordersn() {
                return torder_ordersn;
            }

            public void setTorder_ordersn(String torder_ordersn) {
                this.torder_ordersn = torder_ordersn;
            }

            public String getTorder_paysn() {
                return torder_paysn;
            }

            public void setTorder_paysn(String torder_paysn) {
                this.torder_paysn = torder_paysn;
            }

            public String getTorder_pay_time() {
                return torder_pay_time;
            }

            public void setTorder_pay_time(String torder_pay_time) {
                this.torder_pay_time = torder_pay_time;
            }

            public String getTorder_refund() {
                return torder_refund;
            }

            public void setTorder_refund(String torder_refund) {
                this.torder_refund = torder_refund;
            }

            public String getPrice_refund() {
                return price_refund;
            }

            public void setPrice_refund(String price_refund) {
                this.price_refund = price_refund;
            }

            public String getTorder_status() {
                return torder_status;
            }

            public void setTorder_status(String torder_status) {
                this.torder_status = torder_status;
            }


            public String getTorder_drive_info() {
                return torder_drive_info;
            }

            public void setTorder_drive_info(String torder_drive_info) {
                this.torder_drive_info = torder_drive_info;
            }

            public String getTorder_create_time() {
                return torder_create_time;
            }

            public void setTorder_create_time(String torder_create_time) {
                this.torder_create_time = torder_create_time;
            }


            public String getTorder_message() {
                return torder_message;
            }

            public void setTorder_message(String torder_message) {
                this.torder_message = torder_message;
            }

            public String getTorder_paytype() {
                return torder_paytype;
            }

            public void setTorder_paytype(String torder_paytype) {
                this.torder_paytype = torder_paytype;
            }

            public String getTorder_from() {
                return torder_from;
            }

            public void setTorder_from(String torder_from) {
                this.torder_from = torder_from;
            }



            /**
             * torder_evaluation_id and torder_evaluation (declared further down) are separate
             * Strings; setting the id does not fill the evaluation text, or the other way round.
             */
            public String getTorder_evaluation_id() {
                return torder_evaluation_id;
            }

            public void setTorder_evaluation_id(String torder_evaluation_id) {
                this.torder_evaluation_id = torder_evaluation_id;
            }

            public String getTorder_complaint_id() {
                return torder_complaint_id;
            }

            public void setTorder_complaint_id(String torder_complaint_id) {
                this.torder_complaint_id = torder_complaint_id;
            }

            /**
             * Declared beside its accessors near the end; like every field in this class it starts
             * as null until its setter runs.
             */
            private String torder_out_trade_no;

            public String getTorder_out_trade_no() {
                return torder_out_trade_no;
            }

            public void setTorder_out_trade_no(String torder_out_trade_no) {
                this.torder_out_trade_no = torder_out_trade_no;
            }
            /**
             * torder_city_id and torder_city are kept apart; no lookup from id to name happens in
             * this class, so the two can disagree.
             */
            private String torder_city_id;
            public String getTorder_city_id() {
                return torder_city_id;
            }

            public void setTorder_city_id(String torder_city_id) {
                this.torder_city_id = torder_city_id;
            }

            /**
             * These coordinate accessors come before their fields; both values are Strings, so
             * Double.parseDouble is needed before any distance math, and it throws
             * NumberFormatException for non-numeric text.
             */
            public String getLongitude() {
                return longitude;
            }

            public void setLongitude(String longitude) {
                this.longitude = longitude;
            }

            public String getLatitude() {
                return latitude;
            }

            public void setLatitude(String latitude) {
                this.latitude = latitude;
            }

            private String longitude;
            private String latitude;
            private String torder_evaluation;

            public String getTorder_evaluation() {
                return torder_evaluation;
            }

            public void setTorder_evaluation(String torder_evaluation) {
                this.torder_evaluation = torder_evaluation;
            }

            private String torder_discount_detail;
            /**
             * A flag kept as a String rather than a boolean; Boolean.parseBoolean returns true
             * only for "true" in any letter case and false for anything else, null included.
             */
            private String torder_is_chat;
            /**
             * torder_filter_skill_list and torder_filter_skill_id are two independent Strings;
             * nothing keeps the id consistent with the list.
             */
            private String torder_filter_skill_list;
            private String torder_filter_skill_id;
            private String torder_city;

            public String getTorder_discount_detail() {
                return torder_discount_detail;
            }

            public void setTorder_discount_detail(String torder_discount_detail) {
                this.torder_discount_detail = torder_discount_detail;
            }

            public String getTorder_is_chat() {
                return torder_is_chat;
            }

            public void setTorder_is_chat(String torder_is_chat) {
                this.torder_is_chat = torder_is_chat;
            }

            public String getTorder_filter_skill_list() {
                return torder_filter_skill_list;
            }

            public void setTorder_filter_skill_list(String torder_filter_skill_list) {
                this.torder_filter_skill_list = torder_filter_skill_list;
            }

            public String getTorder_filter_skill_id() {
                return torder_filter_skill_id;
            }

            public void setTorder_filter_skill_id(String torder_filter_skill_id) {
                this.torder_filter_skill_id = torder_filter_skill_id;
            }

            /**
             * The final accessor pair; this class declares no equals, hashCode or toString of its
             * own, so any such behavior comes from BaseBean or Object.
             */
            public String getTorder_city() {
                return torder_city;
            }

            public void setTorder_city(String torder_city) {
                this.torder_city = torder_city;
            }
        }
    }
}
