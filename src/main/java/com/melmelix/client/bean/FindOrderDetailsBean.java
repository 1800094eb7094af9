/*
 * Mirrors the answer in two levels: data holds goods_info and hotel_warning, and goods_info holds
 * the goods fields. Every field is read through a getter except user_coins.
 */
package com.melmelix.client.bean;

import java.util.List;

/**
 * A discover goods order being placed (Find_Order.buy, wrapped as {data: answer}): the goods and,
 * for hotels, a warning to show.
 */
public class FindOrderDetailsBean extends BaseBean {
    /**
     * Stays null unless parsing sets it; check it before reaching goods_info.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean extends BaseBean {
        private GoodsInfoBean goods_info;
        /**
         * Kept beside goods_info rather than inside it, so it is read from data.
         */
        private String hotel_warning;

        public GoodsInfoBean getGoods_info() {
            return goods_info;
        }

        public String getHotel_warning() {
            return hotel_warning;
        }
    }

    /**
     * The goods: name, unit price, chosen option, pictures, stock, industry ("hotel", ...) and
     * the gold coins that may be used on it.
     */
    public static class GoodsInfoBean extends BaseBean {
        private String goodname;
        /**
         * The unit price and stock arrive as strings; e.g. a total for 3 units needs goodmoney
         * parsed first.
         */
        private String goodmoney;
        private String goods_option;
        /**
         * Picture URLs; null unless set.
         */
        private List<String> goodsimg;
        private String goodstotal;
        private String goods_industry;
        /**
         * Public and without a getter, unlike the other fields; the coin count is a string.
         */
        public String user_coins;

        public String getGoodname() {
            return goodname;
        }

        public String getGoodmoney() {
            return goodmoney;
        }

        public String getGoods_option() {
            return goods_option;
        }

        public List<String> getGoodsimg() {
            return goodsimg;
        }

        public String getGoodstotal() {
            return goodstotal;
        }

        public String getGoods_industry() {
            return goods_industry;
        }
    }
}
