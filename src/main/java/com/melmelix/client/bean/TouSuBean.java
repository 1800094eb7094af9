/*
 * Pairs a nested PeiyouinfoBean with a list of tcompain_reason strings on top of BaseBean; both
 * stay null until their setters run.
 */
package com.melmelix.client.bean;

import java.util.List;

public class TouSuBean extends BaseBean {

    private PeiyouinfoBean peiyouinfo;
    /**
     * The setter keeps the given list reference rather than a copy, so the caller and this bean
     * share one list.
     */
    private List<String> tcompain_reason;

    public PeiyouinfoBean getPeiyouinfo() {
        return peiyouinfo;
    }

    public void setPeiyouinfo(PeiyouinfoBean peiyouinfo) {
        this.peiyouinfo = peiyouinfo;
    }

    public List<String> getTcompain_reason() {
        return tcompain_reason;
    }

    public void setTcompain_reason(List<String> tcompain_reason) {
        this.tcompain_reason = tcompain_reason;
    }

    /**
     * Static nested, so it can be built without a TouSuBean instance; it holds five String fields,
     * all null by default, with no checks on their format.
     */
    public static class PeiyouinfoBean {
        private String member_avatar;
        private String torder_ordersn;
        /**
         * Phone and id are plain Strings, so leading zeros or other formatting pass through
         * unchanged.
         */
        private String member_phone;
        private String member_realname;
        private String member_id;

        public String getMember_avatar() {
            return member_avatar;
        }

        public void setMember_avatar(String member_avatar) {
            this.member_avatar = member_avatar;
        }

        public String getTorder_ordersn() {
            return torder_ordersn;
        }

        public void setTorder_ordersn(String torder_ordersn) {
            this.torder_ordersn = torder_ordersn;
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

        public String getMember_id() {
            return member_id;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }
    }
}
