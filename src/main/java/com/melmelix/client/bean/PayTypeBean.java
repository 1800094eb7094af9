/*
 * Wraps a list of CreditInfoBean that stays null unless parsed, read through getCredit_info.
 */
package com.melmelix.client.bean;

import java.util.List;

/**
 * The bank cards a withdrawal can go to.
 */
public class PayTypeBean extends BaseBean {
    private List<CreditInfoBean> credit_info;

    public List<CreditInfoBean> getCredit_info() {
        return credit_info;
    }

    /**
     * A bank card: its number and its holder.
     */
    public static class CreditInfoBean extends BaseBean {
        /**
         * The card number is kept as a string, so leading zeros and length are preserved.
         */
        private String credit_card;
        private String credit_personinfo;

        public String getCredit_card() {
            return credit_card;
        }

        public String getCredit_personinfo() {
            return credit_personinfo;
        }
    }
}
