/*
 * Holds three lists of records, each record a flat set of text fields with getter and setter
 * pairs. JourneyBean owns the lists, and ZuTuanBean, YuedanBean and XiangdaoBean each describe one
 * entry of the matching list. No method computes, checks or converts anything. Every setter stores
 * the given value and every getter returns it unchanged, so a caller reads back exactly what was
 * last set, or null (0 for the int Type fields) if nothing was. Parsing numbers, times or
 * coordinates out of these strings is left to the code that uses the beans.
 */
package com.melmelix.client.bean;

import java.util.List;

/**
 * Top-level container that extends BaseBean and adds one list field per nested record type. The
 * nested classes are static, so they can be built and filled on their own and later collected into
 * a JourneyBean's lists. They hold no reference back to any outer instance.
 */
public class JourneyBean extends BaseBean {

    /**
     * Starts as null, not as an empty list. Code that reads it before setYuedan runs, or when
     * nothing was supplied, must check for null before iterating.
     */
    private List<YuedanBean> yuedan;
    /**
     * An empty list and null behave differently for a caller. The first iterates zero times, while
     * the second throws NullPointerException as soon as a loop or size() touches it.
     */
    private List<XiangdaoBean> xiangdao;
    /**
     * The field is spelled zutuan while its element type is ZuTuanBean. The accessor pair keeps
     * the field's lower-case spelling, getZutuan and setZutuan, so searches for the type name
     * alone will not find them.
     */
    private List<ZuTuanBean> zutuan;

    /**
     * Returns the stored list itself, not a copy. Adding or removing elements through the returned
     * reference changes what every later caller of this getter sees.
     */
    public List<XiangdaoBean> getXiangdao() {
        return xiangdao;
    }

    /**
     * Returns the list as last set, or null if setYuedan has never been called. A caller that
     * sorts the result sorts this bean's own list in place.
     */
    public List<YuedanBean> getYuedan() {
        return yuedan;
    }

    /**
     * The result may be null, so a loop over it needs a guard such as getZutuan() != null before
     * calling size() or iterating.
     */
    public List<ZuTuanBean> getZutuan() {
        return zutuan;
    }

    /**
     * Stores the caller's list reference directly. Later changes the caller makes to that same
     * list object show up through getXiangdao, and passing null clears the field.
     */
    public void setXiangdao(List<XiangdaoBean> xiangdao) {
        this.xiangdao = xiangdao;
    }

    /**
     * Replaces the whole list in one assignment with no merge. Entries held from an earlier call
     * are dropped from this bean, though the old list object itself is not emptied.
     */
    public void setYuedan(List<YuedanBean> yuedan) {
        this.yuedan = yuedan;
    }

    /**
     * Accepts any list, including null or an empty one, without checks. Duplicate entries, even
     * the same ZuTuanBean object twice, are kept as given, because the field is a plain List and
     * not a set.
     */
    public void setZutuan(List<ZuTuanBean> zutuan) {
        this.zutuan = zutuan;
    }

    /**
     * One record of the zutuan list. It declares forty-nine String fields and one int, each with
     * exactly one getter and one setter and no other logic. Many of its fields (the act_order_
     * group, member_ group, play_ group, city_id, is_settle, travel_id) are declared again under
     * the same names in XiangdaoBean. The two classes share no code for them, so a field added or
     * renamed in one has to be changed in the other by hand.
     */
    public static class ZuTuanBean extends BaseBean {

        /**
         * Counts and amounts are held as text like every other field here. To get a number a
         * caller must parse it: Integer.parseInt("2") gives 2, while null or an empty string makes
         * parseInt throw NumberFormatException. Guard both cases before converting.
         */
        private String act_chengren_paynum;
        private String act_ertong_paynum;
        /**
         * Identifier fields such as this one and act_order_evaluation_id are strings. Compare them
         * with equals, not ==, because two separately set strings with the same digits need not be
         * the same object.
         */
        private String act_order_complaint_id;
        private String act_order_contact_name;
        private String act_order_contact_tel;
        private String act_order_contact_weixin;
        private String act_order_couponid;
        /**
         * Time values keep the raw text they were set with, and no format is enforced. Code that
         * orders records by time must first parse them with a pattern that matches the data it
         * actually receives.
         */
        private String act_order_create_time;
        private String act_order_evaluation_id;
        private String act_order_from;
        private String act_order_id;
        private String act_order_invoice;
        private String act_order_jifen;
        private String act_order_ordersn;
        private String act_order_pay_time;
        private String act_order_paynum;
        private String act_order_paysn;
        private String act_order_paytype;
        private String act_order_person_id;
        private String act_order_play_date;
        private String act_order_play_endate;
        /**
         * The price, price_total, realpay, reduce and refund fields are independent strings.
         * Nothing in this class derives one from another; for example, setting act_order_reduce
         * leaves act_order_realpay unchanged.
         */
        private String act_order_price;
        private String act_order_price_total;
        private String act_order_realpay;
        private String act_order_reduce;
        private String act_order_refund;
        private String act_order_reject_reason;
        private String act_order_sign_in;
        /**
         * The status is text, so checks must compare strings. Putting the literal on the left, as
         * in literal.equals(getAct_order_status()), returns false instead of throwing when the
         * status was never set.
         */
        private String act_order_status;
        private String act_order_trade_no;
        private String act_yinger;
        private String city_id;
        private String is_settle;
        /**
         * These member_ fields repeat, name for name, the member_ fields of YuedanBean and
         * XiangdaoBean. member_age is also a string, so any age comparison needs parsing first.
         */
        private String member_age;
        private String member_avatar;
        private String member_name;
        private String member_phone;
        private String member_realname;
        private String member_sexual;
        private String member_uid;
        private String play_id;
        private String play_now_price;
        private String play_shouye_pic;
        private String play_title;
        private String play_type;
        /**
         * travel_desc, travel_name and travel_photo appear only in this nested type. XiangdaoBean
         * and YuedanBean have no fields with these names, so code that handles all three record
         * types cannot read them generically.
         */
        private String travel_desc;
        private String travel_id;
        private String travel_name;
        private String travel_photo;
        /**
         * The only non-String field of ZuTuanBean. As a primitive int it defaults to 0 and can
         * never be null, so a record whose Type was never set cannot be told apart from one
         * explicitly set to 0.
         */
        private int Type;

        /**
         * Accessors for play_type and travel_desc sit here, ahead of the rest, rather than in
         * field order. The remaining pairs follow the field declarations from act_chengren_paynum
         * through Type.
         */
        public String getPlay_type() {
            return play_type;
        }

        /**
         * Stores the argument as given; null is accepted and simply clears the value.
         */
        public void setPlay_type(String play_type) {
            this.play_type = play_type;
        }

        public String getTravel_desc() {
            return travel_desc;
        }

        public void setTravel_desc(String travel_desc) {
            this.travel_desc = travel_desc;
        }

        /**
         * Returns the stored text as is. Callers must parse before adding such counts, because "3"
         * + "2" concatenates to "32" instead of summing to 5.
         */
        public String getAct_chengren_paynum() {
            return act_chengren_paynum;
        }

        public void setAct_chengren_paynum(String act_chengren_paynum) {
            this.act_chengren_paynum = act_chengren_paynum;
        }

        public String getAct_ertong_paynum() {
            return act_ertong_paynum;
        }

        public void setAct_ertong_paynum(String act_ertong_paynum) {
            this.act_ertong_paynum = act_ertong_paynum;
        }

        public String getAct_order_complaint_id() {
            return act_order_complaint_id;
        }

        public void setAct_order_complaint_id(String act_order_complaint_id) {
            this.act_order_complaint_id = act_order_complaint_id;
        }

        public String getAct_order_contact_name() {
            return act_order_contact_name;
        }

        public void setAct_order_contact_name(String act_order_contact_name) {
            this.act_order_contact_name = act_order_contact_name;
        }

        /**
         * Returns whatever text was set, with no trimming or format check. Leading spaces or
         * separator characters pass straight into any display or dialling code.
         */
        public String getAct_order_contact_tel() {
            return act_order_contact_tel;
        }

        public void setAct_order_contact_tel(String act_order_contact_tel) {
            this.act_order_contact_tel = act_order_contact_tel;
        }

        public String getAct_order_contact_weixin() {
            return act_order_contact_weixin;
        }

        public void setAct_order_contact_weixin(String act_order_contact_weixin) {
            this.act_order_contact_weixin = act_order_contact_weixin;
        }

        public String getAct_order_couponid() {
            return act_order_couponid;
        }

        public void setAct_order_couponid(String act_order_couponid) {
            this.act_order_couponid = act_order_couponid;
        }

        /**
         * The getter hands back the exact string stored by setAct_order_create_time. Two records
         * can be compared by this value only after both strings are parsed with the same pattern.
         */
        public String getAct_order_create_time() {
            return act_order_create_time;
        }

        public void setAct_order_create_time(String act_order_create_time) {
            this.act_order_create_time = act_order_create_time;
        }

        public String getAct_order_evaluation_id() {
            return act_order_evaluation_id;
        }

        public void setAct_order_evaluation_id(String act_order_evaluation_id) {
            this.act_order_evaluation_id = act_order_evaluation_id;
        }

        public String getAct_order_from() {
            return act_order_from;
        }

        public void setAct_order_from(String act_order_from) {
            this.act_order_from = act_order_from;
        }

        /**
         * Returns null until setAct_order_id runs. Code that keys a HashMap by this id should skip
         * null ids, because HashMap accepts a single null key and would merge all such records
         * under it.
         */
        public String getAct_order_id() {
            return act_order_id;
        }

        public void setAct_order_id(String act_order_id) {
            this.act_order_id = act_order_id;
        }

        public String getAct_order_invoice() {
            return act_order_invoice;
        }

        public void setAct_order_invoice(String act_order_invoice) {
            this.act_order_invoice = act_order_invoice;
        }

        public String getAct_order_jifen() {
            return act_order_jifen;
        }

        public void setAct_order_jifen(String act_order_jifen) {
            this.act_order_jifen = act_order_jifen;
        }

        public String getAct_order_ordersn() {
            return act_order_ordersn;
        }

        public void setAct_order_ordersn(String act_order_ordersn) {
            this.act_order_ordersn = act_order_ordersn;
        }

        public String getAct_order_pay_time() {
            return act_order_pay_time;
        }

        public void setAct_order_pay_time(String act_order_pay_time) {
            this.act_order_pay_time = act_order_pay_time;
        }

        public String getAct_order_paynum() {
            return act_order_paynum;
        }

        public void setAct_order_paynum(String act_order_paynum) {
            this.act_order_paynum = act_order_paynum;
        }

        public String getAct_order_paysn() {
            return act_order_paysn;
        }

        public void setAct_order_paysn(String act_order_paysn) {
            this.act_order_paysn = act_order_paysn;
        }

        public String getAct_order_paytype() {
            return act_order_paytype;
        }

        public void setAct_order_paytype(String act_order_paytype) {
            this.act_order_paytype = act_order_paytype;
        }

        public String getAct_order_person_id() {
            return act_order_person_id;
        }

        public void setAct_order_person_id(String act_order_person_id) {
            this.act_order_person_id = act_order_person_id;
        }

        public String getAct_order_play_date() {
            return act_order_play_date;
        }

        public void setAct_order_play_date(String act_order_play_date) {
            this.act_order_play_date = act_order_play_date;
        }

        public String getAct_order_play_endate() {
            return act_order_play_endate;
        }

        public void setAct_order_play_endate(String act_order_play_endate) {
            this.act_order_play_endate = act_order_play_endate;
        }

        /**
         * Prices come back as strings, and string comparison misorders them:
         * "10.00".compareTo("9.00") is negative because '1' sorts before '9'. Sorting by price
         * needs a numeric conversion such as new BigDecimal(value) first.
         */
        public String getAct_order_price() {
            return act_order_price;
        }

        public void setAct_order_price(String act_order_price) {
            this.act_order_price = act_order_price;
        }

        public String getAct_order_price_total() {
            return act_order_price_total;
        }

        public void setAct_order_price_total(String act_order_price_total) {
            this.act_order_price_total = act_order_price_total;
        }

        /**
         * Returns the stored value even when it disagrees with price_total minus reduce. No
         * consistency between the amount fields is kept here.
         */
        public String getAct_order_realpay() {
            return act_order_realpay;
        }

        public void setAct_order_realpay(String act_order_realpay) {
            this.act_order_realpay = act_order_realpay;
        }

        public String getAct_order_reduce() {
            return act_order_reduce;
        }

        public void setAct_order_reduce(String act_order_reduce) {
            this.act_order_reduce = act_order_reduce;
        }

        public String getAct_order_refund() {
            return act_order_refund;
        }

        public void setAct_order_refund(String act_order_refund) {
            this.act_order_refund = act_order_refund;
        }

        public String getAct_order_reject_reason() {
            return act_order_reject_reason;
        }

        public void setAct_order_reject_reason(String act_order_reject_reason) {
            this.act_order_reject_reason = act_order_reject_reason;
        }

        public String getAct_order_sign_in() {
            return act_order_sign_in;
        }

        public void setAct_order_sign_in(String act_order_sign_in) {
            this.act_order_sign_in = act_order_sign_in;
        }

        /**
         * Returns the raw status text. A switch on this String throws NullPointerException if the
         * value is null, so callers should test for null first.
         */
        public String getAct_order_status() {
            return act_order_status;
        }

        public void setAct_order_status(String act_order_status) {
            this.act_order_status = act_order_status;
        }

        public String getAct_order_trade_no() {
            return act_order_trade_no;
        }

        public void setAct_order_trade_no(String act_order_trade_no) {
            this.act_order_trade_no = act_order_trade_no;
        }

        public String getAct_yinger() {
            return act_yinger;
        }

        public void setAct_yinger(String act_yinger) {
            this.act_yinger = act_yinger;
        }

        public String getCity_id() {
            return city_id;
        }

        public void setCity_id(String city_id) {
            this.city_id = city_id;
        }

        /**
         * Despite the is_ prefix the value is a String, not a boolean. Boolean.parseBoolean
         * returns true only for "true", ignoring case, and false for every other text including
         * null. Callers must compare against the actual values they receive.
         */
        public String getIs_settle() {
            return is_settle;
        }

        public void setIs_settle(String is_settle) {
            this.is_settle = is_settle;
        }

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

        public String getMember_name() {
            return member_name;
        }

        public void setMember_name(String member_name) {
            this.member_name = member_name;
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

        /**
         * Returns the identifier exactly as stored. The same uid may appear on many records across
         * the three lists, and nothing here enforces uniqueness.
         */
        public String getMember_uid() {
            return member_uid;
        }

        public void setMember_uid(String member_uid) {
            this.member_uid = member_uid;
        }

        public String getPlay_id() {
            return play_id;
        }

        public void setPlay_id(String play_id) {
            this.play_id = play_id;
        }

        /**
         * Returns the text set through setPlay_now_price. It is a separate field from
         * act_order_price, and neither is updated when the other changes.
         */
        public String getPlay_now_price() {
            return play_now_price;
        }

        public void setPlay_now_price(String play_now_price) {
            this.play_now_price = play_now_price;
        }

        public String getPlay_shouye_pic() {
            return play_shouye_pic;
        }

        public void setPlay_shouye_pic(String play_shouye_pic) {
            this.play_shouye_pic = play_shouye_pic;
        }

        public String getPlay_title() {
            return play_title;
        }

        public void setPlay_title(String play_title) {
            this.play_title = play_title;
        }

        public String getTravel_id() {
            return travel_id;
        }

        public void setTravel_id(String travel_id) {
            this.travel_id = travel_id;
        }

        public String getTravel_name() {
            return travel_name;
        }

        public void setTravel_name(String travel_name) {
            this.travel_name = travel_name;
        }

        public String getTravel_photo() {
            return travel_photo;
        }

        public void setTravel_photo(String travel_photo) {
            this.travel_photo = travel_photo;
        }

        /**
         * Returns 0 on a fresh instance, since int fields default to zero.
         */
        public int getType() {
            return Type;
        }

        /**
         * The parameter is lower-case type while the field is capitalised Type. Java names are
         * case-sensitive, so the bare assignment writes the field without needing this. Renaming
         * the parameter to Type would turn the line into a self-assignment of the parameter and
         * leave the field at 0.
         */
        public void setType(int type) {
            Type = type;
        }
    }

    /**
     * One record of the yuedan list. Besides accompany_ and member_ fields it holds the large
     * torder_ group, two coordinates, an int Type and a String URL. It shares field names such as
     * is_settle and the member_ group with the other nested types but inherits nothing from them,
     * only from BaseBean.
     */
    public static class YuedanBean extends BaseBean {

        private String accompany_age;
        private String accompany_avatar;
        private String accompany_name;
        private String accompany_phone;
        private String accompany_realname;
        private String accompany_sexual;
        /**
         * accompany_uid exists only here. XiangdaoBean declares the other six accompany_ fields
         * but not this one, so code copying accompany data between the two types has nothing to
         * copy it into.
         */
        private String accompany_uid;
        /**
         * Like the other flag-looking fields, it is held as a String. Any true or false reading of
         * it depends on the text the caller compares against.
         */
        private String is_fake;
        private String is_settle;
        /**
         * Coordinates are text. Double.parseDouble("31.2") yields 31.2, but null or an empty
         * string makes it throw, so code placing a record on a map must guard both before parsing.
         */
        private String latitude;
        private String longitude;
        private String member_age;
        private String member_avatar;
        private String member_name;
        private String member_phone;
        private String member_realname;
        private String member_sexual;
        private String member_uid;
        /**
         * price_refund and torder_refund are two independent fields. Setting one never changes the
         * other, and this class does not say which a caller should trust.
         */
        private String price_refund;
        private String torder_begin_time;
        private String torder_city_id;
        private String torder_complaint_id;
        private String torder_contact_way;
        private String torder_create_time;
        /**
         * The discount amount and discount detail are stored separately. A change to the detail
         * text does not recompute the amount, or the other way round.
         */
        private String torder_discount_amount;
        private String torder_discount_detail;
        private String torder_drive_info;
        private String torder_end_point;
        private String torder_end_time;
        private String torder_evaluation;
        private String torder_evaluation_id;
        private String torder_filter_car;
        private String torder_filter_conductor;
        private String torder_filter_education;
        private String torder_filter_identify;
        /**
         * Age limits are strings and misorder when compared as text: "9".compareTo("18") is
         * positive. Parse both before a range check. Nothing here guarantees that minage is not
         * greater than maxage, or that either is set.
         */
        private String torder_filter_maxage;
        private String torder_filter_minage;
        private String torder_filter_occupation;
        private String torder_filter_photograph;
        private String torder_filter_sex;
        /**
         * torder_filter_skill_id, torder_filter_skill_id_str and torder_filter_skill_list are
         * three separate strings. Setting one does not update the others, so any code that changes
         * one must set the others itself if they are meant to match.
         */
        private String torder_filter_skill_id;
        private String torder_filter_skill_id_str;
        private String torder_filter_skill_list;
        private String torder_from;
        private String torder_goldcoins;
        private String torder_id;
        private String torder_is_chat;
        private String torder_isshun;
        private String torder_lingwai_money;
        private String torder_message;
        private String torder_ordersn;
        private String torder_out_trade_no;
        private String torder_over_time;
        private String torder_pathlist;
        private String torder_pay_time;
        private String torder_paysn;
        private String torder_paytype;
        private String torder_price;
        private String torder_refund;
        private String torder_remark;
        private String torder_reservation_time;
        private String torder_same_person;
        private String torder_skill_id_mark;
        private String torder_start_point;
        private String torder_start_time;
        /**
         * torder_status and torder_status_str are independent. Nothing keeps the text form in step
         * with the status value when either setter is called.
         */
        private String torder_status;
        private String torder_status_str;
        /**
         * torder_type is a String and has no link to the int Type field declared below. setType
         * never touches it, and setTorder_type never changes Type.
         */
        private String torder_type;
        private String torder_who;
        /**
         * A primitive int defaulting to 0, with the same capitalised naming as ZuTuanBean's Type
         * field.
         */
        private int Type;
        /**
         * Capitalised field name, matched exactly by the setter's parameter name. That is why
         * setURL must write through this.URL.
         */
        private String URL;

        /**
         * In this class the accessor pairs follow the field declaration order, from accompany_age
         * through URL.
         */
        public String getAccompany_age() {
            return accompany_age;
        }

        public void setAccompany_age(String accompany_age) {
            this.accompany_age = accompany_age;
        }

        public String getAccompany_avatar() {
            return accompany_avatar;
        }

        public void setAccompany_avatar(String accompany_avatar) {
            this.accompany_avatar = accompany_avatar;
        }

        public String getAccompany_name() {
            return accompany_name;
        }

        public void setAccompany_name(String accompany_name) {
            this.accompany_name = accompany_name;
        }

        public String getAccompany_phone() {
            return accompany_phone;
        }

        public void setAccompany_phone(String accompany_phone) {
            this.accompany_phone = accompany_phone;
        }

        public String getAccompany_realname() {
            return accompany_realname;
        }

        public void setAccompany_realname(String accompany_realname) {
            this.accompany_realname = accompany_realname;
        }

        public String getAccompany_sexual() {
            return accompany_sexual;
        }

        public void setAccompany_sexual(String accompany_sexual) {
            this.accompany_sexual = accompany_sexual;
        }

        /**
         * Returns null until setAccompany_uid is called. There is no fallback to member_uid or any
         * other id field.
         */
        public String getAccompany_uid() {
            return accompany_uid;
        }

        public void setAccompany_uid(String accompany_uid) {
            this.accompany_uid = accompany_uid;
        }

        public String getIs_fake() {
            return is_fake;
        }

        public void setIs_fake(String is_fake) {
            this.is_fake = is_fake;
        }

        public String getIs_settle() {
            return is_settle;
        }

        public void setIs_settle(String is_settle) {
            this.is_settle = is_settle;
        }

        /**
         * Returns the raw coordinate text. Two records with equal positions may still hold
         * different strings, for example "31.20" and "31.2", so compare parsed numbers rather than
         * text.
         */
        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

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

        public String getMember_name() {
            return member_name;
        }

        public void setMember_name(String member_name) {
            this.member_name = member_name;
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

        public String getMember_uid() {
            return member_uid;
        }

        public void setMember_uid(String member_uid) {
            this.member_uid = member_uid;
        }

        public String getPrice_refund() {
            return price_refund;
        }

        public void setPrice_refund(String price_refund) {
            this.price_refund = price_refund;
        }

        /**
         * begin_time, start_time, end_time, over_time and reservation_time are five distinct
         * fields. The class checks no ordering between them, such as start before end.
         */
        public String getTorder_begin_time() {
            return torder_begin_time;
        }

        public void setTorder_begin_time(String torder_begin_time) {
            this.torder_begin_time = torder_begin_time;
        }

        public String getTorder_city_id() {
            return torder_city_id;
        }

        public void setTorder_city_id(String torder_city_id) {
            this.torder_city_id = torder_city_id;
        }

        public String getTorder_complaint_id() {
            return torder_complaint_id;
        }

        public void setTorder_complaint_id(String torder_complaint_id) {
            this.torder_complaint_id = torder_complaint_id;
        }

        public String getTorder_contact_way() {
            return torder_contact_way;
        }

        public void setTorder_contact_way(String torder_contact_way) {
            this.torder_contact_way = torder_contact_way;
        }

        public String getTorder_create_time() {
            return torder_create_time;
        }

        public void setTorder_create_time(String torder_create_time) {
            this.torder_create_time = torder_create_time;
        }

        /**
         * Returns the discount as text. Subtracting it from torder_price needs both values
         * converted first, e.g. "100" and "20" parsed to 100 and 20 give 80.
         */
        public String getTorder_discount_amount() {
            return torder_discount_amount;
        }

        public void setTorder_discount_amount(String torder_discount_amount) {
            this.torder_discount_amount = torder_discount_amount;
        }

        public String getTorder_discount_detail() {
            return torder_discount_detail;
        }

        public void setTorder_discount_detail(String torder_discount_detail) {
            this.torder_discount_detail = torder_discount_detail;
        }

        public String getTorder_drive_info() {
            return torder_drive_info;
        }

        public void setTorder_drive_info(String torder_drive_info) {
            this.torder_drive_info = torder_drive_info;
        }

        public String getTorder_end_point() {
            return torder_end_point;
        }

        public void setTorder_end_point(String torder_end_point) {
            this.torder_end_point = torder_end_point;
        }

        public String getTorder_end_time() {
            return torder_end_time;
        }

        public void setTorder_end_time(String torder_end_time) {
            this.torder_end_time = torder_end_time;
        }

        public String getTorder_evaluation() {
            return torder_evaluation;
        }

        public void setTorder_evaluation(String torder_evaluation) {
            this.torder_evaluation = torder_evaluation;
        }

        public String getTorder_evaluation_id() {
            return torder_evaluation_id;
        }

        public void setTorder_evaluation_id(String torder_evaluation_id) {
            this.torder_evaluation_id = torder_evaluation_id;
        }

        public String getTorder_filter_car() {
            return torder_filter_car;
        }

        public void setTorder_filter_car(String torder_filter_car) {
            this.torder_filter_car = torder_filter_car;
        }

        public String getTorder_filter_conductor() {
            return torder_filter_conductor;
        }

        public void setTorder_filter_conductor(String torder_filter_conductor) {
            this.torder_filter_conductor = torder_filter_conductor;
        }

        public String getTorder_filter_education() {
            return torder_filter_education;
        }

        public void setTorder_filter_education(String torder_filter_education) {
            this.torder_filter_education = torder_filter_education;
        }

        public String getTorder_filter_identify() {
            return torder_filter_identify;
        }

        public void setTorder_filter_identify(String torder_filter_identify) {
            this.torder_filter_identify = torder_filter_identify;
        }

        /**
         * Returns null if no upper age filter was set. Callers should treat a null limit
         * separately rather than parse it.
         */
        public String getTorder_filter_maxage() {
            return torder_filter_maxage;
        }

        public void setTorder_filter_maxage(String torder_filter_maxage) {
            this.torder_filter_maxage = torder_filter_maxage;
        }

        public String getTorder_filter_minage() {
            return torder_filter_minage;
        }

        public void setTorder_filter_minage(String torder_filter_minage) {
            this.torder_filter_minage = torder_filter_minage;
        }

        public String getTorder_filter_occupation() {
            return torder_filter_occupation;
        }

        public void setTorder_filter_occupation(String torder_filter_occupation) {
            this.torder_filter_occupation = torder_filter_occupation;
        }

        public String getTorder_filter_photograph() {
            return torder_filter_photograph;
        }

        public void setTorder_filter_photograph(String torder_filter_photograph) {
            this.torder_filter_photograph = torder_filter_photograph;
        }

        public String getTorder_filter_sex() {
            return torder_filter_sex;
        }

        public void setTorder_filter_sex(String torder_filter_sex) {
            this.torder_filter_sex = torder_filter_sex;
        }

        /**
         * Returns only this field. It does not combine torder_filter_skill_id_str or
         * torder_filter_skill_list.
         */
        public String getTorder_filter_skill_id() {
            return torder_filter_skill_id;
        }

        public void setTorder_filter_skill_id(String torder_filter_skill_id) {
            this.torder_filter_skill_id = torder_filter_skill_id;
        }

        public String getTorder_filter_skill_id_str() {
            return torder_filter_skill_id_str;
        }

        public void setTorder_filter_skill_id_str(String torder_filter_skill_id_str) {
            this.torder_filter_skill_id_str = torder_filter_skill_id_str;
        }

        public String getTorder_filter_skill_list() {
            return torder_filter_skill_list;
        }

        public void setTorder_filter_skill_list(String torder_filter_skill_list) {
            this.torder_filter_skill_list = torder_filter_skill_list;
        }

        public String getTorder_from() {
            return torder_from;
        }

        public void setTorder_from(String torder_from) {
            this.torder_from = torder_from;
        }

        public String getTorder_goldcoins() {
            return torder_goldcoins;
        }

        public void setTorder_goldcoins(String torder_goldcoins) {
            this.torder_goldcoins = torder_goldcoins;
        }

        /**
         * Returns the record's id text. Because it is a String, sorting records by id as text puts
         * "10" before "9".
         */
        public String getTorder_id() {
            return torder_id;
        }

        public void setTorder_id(String torder_id) {
            this.torder_id = torder_id;
        }

        public String getTorder_is_chat() {
            return torder_is_chat;
        }

        public void setTorder_is_chat(String torder_is_chat) {
            this.torder_is_chat = torder_is_chat;
        }

        public String getTorder_isshun() {
            return torder_isshun;
        }

        public void setTorder_isshun(String torder_isshun) {
            this.torder_isshun = torder_isshun;
        }

        public String getTorder_lingwai_money() {
            return torder_lingwai_money;
        }

        public void setTorder_lingwai_money(String torder_lingwai_money) {
            this.torder_lingwai_money = torder_lingwai_money;
        }

        public String getTorder_message() {
            return torder_message;
        }

        public void setTorder_message(String torder_message) {
            this.torder_message = torder_message;
        }

        public String getTorder_ordersn() {
            return torder_ordersn;
        }

        public void setTorder_ordersn(String torder_ordersn) {
            this.torder_ordersn = torder_ordersn;
        }

        public String getTorder_out_trade_no() {
            return torder_out_trade_no;
        }

        public void setTorder_out_trade_no(String torder_out_trade_no) {
            this.torder_out_trade_no = torder_out_trade_no;
        }

        public String getTorder_over_time() {
            return torder_over_time;
        }

        public void setTorder_over_time(String torder_over_time) {
            this.torder_over_time = torder_over_time;
        }

        public String getTorder_pathlist() {
            return torder_pathlist;
        }

        public void setTorder_pathlist(String torder_pathlist) {
            this.torder_pathlist = torder_pathlist;
        }

        public String getTorder_pay_time() {
            return torder_pay_time;
        }

        public void setTorder_pay_time(String torder_pay_time) {
            this.torder_pay_time = torder_pay_time;
        }

        public String getTorder_paysn() {
            return torder_paysn;
        }

        public void setTorder_paysn(String torder_paysn) {
            this.torder_paysn = torder_paysn;
        }

        public String getTorder_paytype() {
            return torder_paytype;
        }

        public void setTorder_paytype(String torder_paytype) {
            this.torder_paytype = torder_paytype;
        }

        /**
         * Returns the price string unchanged. torder_goldcoins, torder_lingwai_money and
         * torder_discount_amount are not folded into it here.
         */
        public String getTorder_price() {
            return torder_price;
        }

        public void setTorder_price(String torder_price) {
            this.torder_price = torder_price;
        }

        public String getTorder_refund() {
            return torder_refund;
        }

        public void setTorder_refund(String torder_refund) {
            this.torder_refund = torder_refund;
        }

        public String getTorder_remark() {
            return torder_remark;
        }

        public void setTorder_remark(String torder_remark) {
            this.torder_remark = torder_remark;
        }

        public String getTorder_reservation_time() {
            return torder_reservation_time;
        }

        public void setTorder_reservation_time(String torder_reservation_time) {
            this.torder_reservation_time = torder_reservation_time;
        }

        public String getTorder_same_person() {
            return torder_same_person;
        }

        public void setTorder_same_person(String torder_same_person) {
            this.torder_same_person = torder_same_person;
        }

        public String getTorder_skill_id_mark() {
            return torder_skill_id_mark;
        }

        public void setTorder_skill_id_mark(String torder_skill_id_mark) {
            this.torder_skill_id_mark = torder_skill_id_mark;
        }

        public String getTorder_start_point() {
            return torder_start_point;
        }

        public void setTorder_start_point(String torder_start_point) {
            this.torder_start_point = torder_start_point;
        }

        public String getTorder_start_time() {
            return torder_start_time;
        }

        public void setTorder_start_time(String torder_start_time) {
            this.torder_start_time = torder_start_time;
        }

        /**
         * Returns the raw status text, which may be null. Use the literal-first equals form when
         * testing it.
         */
        public String getTorder_status() {
            return torder_status;
        }

        public void setTorder_status(String torder_status) {
            this.torder_status = torder_status;
        }

        /**
         * Returns whatever was last passed to setTorder_status_str. It is not derived from
         * getTorder_status.
         */
        public String getTorder_status_str() {
            return torder_status_str;
        }

        public void setTorder_status_str(String torder_status_str) {
            this.torder_status_str = torder_status_str;
        }

        /**
         * Returns the String torder_type field. Code that needs the int value must call getType
         * instead; the two are unrelated here.
         */
        public String getTorder_type() {
            return torder_type;
        }

        public void setTorder_type(String torder_type) {
            this.torder_type = torder_type;
        }

        public String getTorder_who() {
            return torder_who;
        }

        public void setTorder_who(String torder_who) {
            this.torder_who = torder_who;
        }

        /**
         * Returns 0 unless setType was called with another value.
         */
        public int getType() {
            return Type;
        }

        /**
         * Any int, including negative numbers, is stored as given, since no range is checked.
         */
        public void setType(int type) {
            Type = type;
        }

        /**
         * Returns null until setURL runs, so callers must guard before parsing or loading it.
         */
        public String getURL() {
            return URL;
        }

        /**
         * The parameter and the field share the exact name URL, so this.URL is required. A bare
         * URL = URL would assign the parameter to itself and leave the field null.
         */
        public void setURL(String URL) {
            this.URL = URL;
        }
    }

    /**
     * One record of the xiangdao list. Its fields are ZuTuanBean's shared groups plus six
     * accompany_ fields (without accompany_uid) and torder_detail_price. It has no Type field and
     * none of travel_desc, travel_name or travel_photo. It is the only one of the three nested
     * types that overrides toString.
     */
    public static class XiangdaoBean extends BaseBean {

        /**
         * These accompany_ fields repeat YuedanBean's names, minus accompany_uid. As with all
         * fields here, they are null until their setters run.
         */
        private String accompany_age;
        private String accompany_avatar;
        private String accompany_name;
        private String accompany_phone;
        private String accompany_realname;
        private String accompany_sexual;
        private String act_chengren_paynum;
        private String act_ertong_paynum;
        private String act_order_complaint_id;
        private String act_order_contact_name;
        private String act_order_contact_tel;
        private String act_order_contact_weixin;
        private String act_order_couponid;
        private String act_order_create_time;
        private String act_order_evaluation_id;
        private String act_order_from;
        private String act_order_id;
        private String act_order_invoice;
        private String act_order_jifen;
        private String act_order_ordersn;
        private String act_order_pay_time;
        private String act_order_paynum;
        private String act_order_paysn;
        private String act_order_paytype;
        private String act_order_person_id;
        private String act_order_play_date;
        private String act_order_play_endate;
        private String act_order_price;
        private String act_order_price_total;
        private String act_order_realpay;
        private String act_order_reduce;
        private String act_order_refund;
        private String act_order_reject_reason;
        private String act_order_sign_in;
        private String act_order_status;
        private String act_order_trade_no;
        private String act_yinger;
        private String city_id;
        private String is_settle;
        private String member_age;
        private String member_avatar;
        private String member_name;
        private String member_phone;
        private String member_realname;
        private String member_sexual;
        private String member_uid;
        private String play_id;
        private String play_now_price;
        private String play_shouye_pic;
        private String play_title;
        /**
         * The only torder_ field in this class. None of YuedanBean's other torder_ fields exist
         * here, so torder_ data read from a YuedanBean has no matching place in a XiangdaoBean
         * beyond this price.
         */
        private String torder_detail_price;
        private String travel_id;
        /**
         * Declared last, yet its accessor pair is placed first in the class and its entry in
         * toString sits between play_title and travel_id.
         */
        private String play_type;

        /**
         * Returns the stored text with no mapping, so code that branches on the play type must
         * compare the string values itself.
         */
        public String getPlay_type() {
            return play_type;
        }

        public void setPlay_type(String play_type) {
            this.play_type = play_type;
        }

        public String getAccompany_age() {
            return accompany_age;
        }

        public void setAccompany_age(String accompany_age) {
            this.accompany_age = accompany_age;
        }

        public String getAccompany_avatar() {
            return accompany_avatar;
        }

        public void setAccompany_avatar(String accompany_avatar) {
            this.accompany_avatar = accompany_avatar;
        }

        public String getAccompany_name() {
            return accompany_name;
        }

        public void setAccompany_name(String accompany_name) {
            this.accompany_name = accompany_name;
        }

        public String getAccompany_phone() {
            return accompany_phone;
        }

        public void setAccompany_phone(String accompany_phone) {
            this.accompany_phone = accompany_phone;
        }

        public String getAccompany_realname() {
            return accompany_realname;
        }

        public void setAccompany_realname(String accompany_realname) {
            this.accompany_realname = accompany_realname;
        }

        public String getAccompany_sexual() {
            return accompany_sexual;
        }

        public void setAccompany_sexual(String accompany_sexual) {
            this.accompany_sexual = accompany_sexual;
        }

        /**
         * Returns the count as text. Summing it with act_ertong_paynum needs both parsed first, or
         * the + operator will join the strings instead of adding them.
         */
        public String getAct_chengren_paynum() {
            return act_chengren_paynum;
        }

        public void setAct_chengren_paynum(String act_chengren_paynum) {
            this.act_chengren_paynum = act_chengren_paynum;
        }

        public String getAct_ertong_paynum() {
            return act_ertong_paynum;
        }

        public void setAct_ertong_paynum(String act_ertong_paynum) {
            this.act_ertong_paynum = act_ertong_paynum;
        }

        public String getAct_order_complaint_id() {
            return act_order_complaint_id;
        }

        public void setAct_order_complaint_id(String act_order_complaint_id) {
            this.act_order_complaint_id = act_order_complaint_id;
        }

        public String getAct_order_contact_name() {
            return act_order_contact_name;
        }

        public void setAct_order_contact_name(String act_order_contact_name) {
            this.act_order_contact_name = act_order_contact_name;
        }

        public String getAct_order_contact_tel() {
            return act_order_contact_tel;
        }

        public void setAct_order_contact_tel(String act_order_contact_tel) {
            this.act_order_contact_tel = act_order_contact_tel;
        }

        public String getAct_order_contact_weixin() {
            return act_order_contact_weixin;
        }

        public void setAct_order_contact_weixin(String act_order_contact_weixin) {
            this.act_order_contact_weixin = act_order_contact_weixin;
        }

        public String getAct_order_couponid() {
            return act_order_couponid;
        }

        public void setAct_order_couponid(String act_order_couponid) {
            this.act_order_couponid = act_order_couponid;
        }

        public String getAct_order_create_time() {
            return act_order_create_time;
        }

        public void setAct_order_create_time(String act_order_create_time) {
            this.act_order_create_time = act_order_create_time;
        }

        public String getAct_order_evaluation_id() {
            return act_order_evaluation_id;
        }

        public void setAct_order_evaluation_id(String act_order_evaluation_id) {
            this.act_order_evaluation_id = act_order_evaluation_id;
        }

        public String getAct_order_from() {
            return act_order_from;
        }

        public void setAct_order_from(String act_order_from) {
            this.act_order_from = act_order_from;
        }

        public String getAct_order_id() {
            return act_order_id;
        }

        public void setAct_order_id(String act_order_id) {
            this.act_order_id = act_order_id;
        }

        public String getAct_order_invoice() {
            return act_order_invoice;
        }

        public void setAct_order_invoice(String act_order_invoice) {
            this.act_order_invoice = act_order_invoice;
        }

        public String getAct_order_jifen() {
            return act_order_jifen;
        }

        public void setAct_order_jifen(String act_order_jifen) {
            this.act_order_jifen = act_order_jifen;
        }

        public String getAct_order_ordersn() {
            return act_order_ordersn;
        }

        public void setAct_order_ordersn(String act_order_ordersn) {
            this.act_order_ordersn = act_order_ordersn;
        }

        public String getAct_order_pay_time() {
            return act_order_pay_time;
        }

        public void setAct_order_pay_time(String act_order_pay_time) {
            this.act_order_pay_time = act_order_pay_time;
        }

        public String getAct_order_paynum() {
            return act_order_paynum;
        }

        public void setAct_order_paynum(String act_order_paynum) {
            this.act_order_paynum = act_order_paynum;
        }

        public String getAct_order_paysn() {
            return act_order_paysn;
        }

        public void setAct_order_paysn(String act_order_paysn) {
            this.act_order_paysn = act_order_paysn;
        }

        public String getAct_order_paytype() {
            return act_order_paytype;
        }

        public void setAct_order_paytype(String act_order_paytype) {
            this.act_order_paytype = act_order_paytype;
        }

        public String getAct_order_person_id() {
            return act_order_person_id;
        }

        public void setAct_order_person_id(String act_order_person_id) {
            this.act_order_person_id = act_order_person_id;
        }

        public String getAct_order_play_date() {
            return act_order_play_date;
        }

        public void setAct_order_play_date(String act_order_play_date) {
            this.act_order_play_date = act_order_play_date;
        }

        public String getAct_order_play_endate() {
            return act_order_play_endate;
        }

        public void setAct_order_play_endate(String act_order_play_endate) {
            this.act_order_play_endate = act_order_play_endate;
        }

        /**
         * Same text-comparison rule as ZuTuanBean's price: convert before ordering or adding.
         */
        public String getAct_order_price() {
            return act_order_price;
        }

        public void setAct_order_price(String act_order_price) {
            this.act_order_price = act_order_price;
        }

        public String getAct_order_price_total() {
            return act_order_price_total;
        }

        public void setAct_order_price_total(String act_order_price_total) {
            this.act_order_price_total = act_order_price_total;
        }

        public String getAct_order_realpay() {
            return act_order_realpay;
        }

        public void setAct_order_realpay(String act_order_realpay) {
            this.act_order_realpay = act_order_realpay;
        }

        public String getAct_order_reduce() {
            return act_order_reduce;
        }

        public void setAct_order_reduce(String act_order_reduce) {
            this.act_order_reduce = act_order_reduce;
        }

        public String getAct_order_refund() {
            return act_order_refund;
        }

        public void setAct_order_refund(String act_order_refund) {
            this.act_order_refund = act_order_refund;
        }

        public String getAct_order_reject_reason() {
            return act_order_reject_reason;
        }

        public void setAct_order_reject_reason(String act_order_reject_reason) {
            this.act_order_reject_reason = act_order_reject_reason;
        }

        public String getAct_order_sign_in() {
            return act_order_sign_in;
        }

        public void setAct_order_sign_in(String act_order_sign_in) {
            this.act_order_sign_in = act_order_sign_in;
        }

        public String getAct_order_status() {
            return act_order_status;
        }

        public void setAct_order_status(String act_order_status) {
            this.act_order_status = act_order_status;
        }

        public String getAct_order_trade_no() {
            return act_order_trade_no;
        }

        public void setAct_order_trade_no(String act_order_trade_no) {
            this.act_order_trade_no = act_order_trade_no;
        }

        public String getAct_yinger() {
            return act_yinger;
        }

        public void setAct_yinger(String act_yinger) {
            this.act_yinger = act_yinger;
        }

        public String getCity_id() {
            return city_id;
        }

        public void setCity_id(String city_id) {
            this.city_id = city_id;
        }

        /**
         * Returns the String value directly. Code shared with ZuTuanBean must call each class's
         * own getter, because the two methods are not declared by a common type here.
         */
        public String getIs_settle() {
            return is_settle;
        }

        public void setIs_settle(String is_settle) {
            this.is_settle = is_settle;
        }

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

        public String getMember_name() {
            return member_name;
        }

        public void setMember_name(String member_name) {
            this.member_name = member_name;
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

        public String getMember_uid() {
            return member_uid;
        }

        public void setMember_uid(String member_uid) {
            this.member_uid = member_uid;
        }

        public String getPlay_id() {
            return play_id;
        }

        public void setPlay_id(String play_id) {
            this.play_id = play_id;
        }

        public String getPlay_now_price() {
            return play_now_price;
        }

        public void setPlay_now_price(String play_now_price) {
            this.play_now_price = play_now_price;
        }

        public String getPlay_shouye_pic() {
            return play_shouye_pic;
        }

        public void setPlay_shouye_pic(String play_shouye_pic) {
            this.play_shouye_pic = play_shouye_pic;
        }

        public String getPlay_title() {
            return play_title;
        }

        public void setPlay_title(String play_title) {
            this.play_title = play_title;
        }

        /**
         * Returns null if setTorder_detail_price was never called. The act_order_ price fields are
         * not used as a fallback.
         */
        public String getTorder_detail_price() {
            return torder_detail_price;
        }

        public void setTorder_detail_price(String torder_detail_price) {
            this.torder_detail_price = torder_detail_price;
        }

        /**
         * Returns the stored id. Unlike ZuTuanBean, this class has no travel_name or travel_photo
         * to accompany it.
         */
        public String getTravel_id() {
            return travel_id;
        }

        public void setTravel_id(String travel_id) {
            this.travel_id = travel_id;
        }

        /**
         * Builds one line of text naming every one of the fifty-three fields as name='value',
         * separated by commas and wrapped in XiangdaoBean{ and }. String concatenation turns a
         * null field into the text null. For example, a fresh bean with only accompany_age set to
         * "30" starts XiangdaoBean{accompany_age='30', accompany_avatar='null', and so on.
         */
        @Override
        public String toString() {
            // The order follows the field declarations except at the end: play_type comes right
            // after play_title, then travel_id, then torder_detail_price. A new field must be
            // added here by hand or it will not appear in the output. Each '\'' is a char appended
            // to a String, so it adds one quote character rather than a number.
            return "XiangdaoBean{" +
                    "accompany_age='" + accompany_age + '\'' +
                    ", accompany_avatar='" + accompany_avatar + '\'' +
                    ", accompany_name='" + accompany_name + '\'' +
                    ", accompany_phone='" + accompany_phone + '\'' +
                    ", accompany_realname='" + accompany_realname + '\'' +
                    ", accompany_sexual='" + accompany_sexual + '\'' +
                    ", act_chengren_paynum='" + act_chengren_paynum + '\'' +
                    ", act_ertong_paynum='" + act_ertong_paynum + '\'' +
                    ", act_order_complaint_id='" + act_order_complaint_id + '\'' +
                    ", act_order_contact_name='" + act_order_contact_name + '\'' +
                    ", act_order_contact_tel='" + act_order_contact_tel + '\'' +
                    ", act_order_contact_weixin='" + act_order_contact_weixin + '\'' +
                    ", act_order_couponid='" + act_order_couponid + '\'' +
                    ", act_order_create_time='" + act_order_create_time + '\'' +
                    ", act_order_evaluation_id='" + act_order_evaluation_id + '\'' +
                    ", act_order_from='" + act_order_from + '\'' +
                    ", act_order_id='" + act_order_id + '\'' +
                    ", act_order_invoice='" + act_order_invoice + '\'' +
                    ", act_order_jifen='" + act_order_jifen + '\'' +
                    ", act_order_ordersn='" + act_order_ordersn + '\'' +
                    ", act_order_pay_time='" + act_order_pay_time + '\'' +
                    ", act_order_paynum='" + act_order_paynum + '\'' +
                    ", act_order_paysn='" + act_order_paysn + '\'' +
                    ", act_order_paytype='" + act_order_paytype + '\'' +
                    ", act_order_person_id='" + act_order_person_id + '\'' +
                    ", act_order_play_date='" + act_order_play_date + '\'' +
                    ", act_order_play_endate='" + act_order_play_endate + '\'' +
                    ", act_order_price='" + act_order_price + '\'' +
                    ", act_order_price_total='" + act_order_price_total + '\'' +
                    ", act_order_realpay='" + act_order_realpay + '\'' +
                    ", act_order_reduce='" + act_order_reduce + '\'' +
                    ", act_order_refund='" + act_order_refund + '\'' +
                    ", act_order_reject_reason='" + act_order_reject_reason + '\'' +
                    ", act_order_sign_in='" + act_order_sign_in + '\'' +
                    ", act_order_status='" + act_order_status + '\'' +
                    ", act_order_trade_no='" + act_order_trade_no + '\'' +
                    ", act_yinger='" + act_yinger + '\'' +
                    ", city_id='" + city_id + '\'' +
                    ", is_settle='" + is_settle + '\'' +
                    ", member_age='" + member_age + '\'' +
                    ", member_avatar='" + member_avatar + '\'' +
                    ", member_name='" + member_name + '\'' +
                    ", member_phone='" + member_phone + '\'' +
                    ", member_realname='" + member_realname + '\'' +
                    ", member_sexual='" + member_sexual + '\'' +
                    ", member_uid='" + member_uid + '\'' +
                    ", play_id='" + play_id + '\'' +
                    ", play_now_price='" + play_now_price + '\'' +
                    ", play_shouye_pic='" + play_shouye_pic + '\'' +
                    ", play_title='" + play_title + '\'' +
                    ", play_type='" + play_type + '\'' +
                    ", travel_id='" + travel_id + '\'' +
                    ", torder_detail_price='" + torder_detail_price + '\'' +
                    '}';
        }
    }
}
