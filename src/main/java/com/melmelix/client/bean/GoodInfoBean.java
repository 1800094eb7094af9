/*
 * Gathers the full detail of one goods item: its own text fields, seller figures, nested
 * RongyunBean and GoodsAttrBean objects, lists of GoodBean and PingjiaBean, and two string lists.
 * Each field has a setter and getter that pass values through unchanged, and the public fields can
 * also be reached directly. toString renders only a subset of these fields as one line of text.
 */
package com.melmelix.client.bean;

import java.util.List;

public class GoodInfoBean extends BaseBean {

    public String goods_id;
    public String is_baoyou;
    public String is_jifen;
    public String is_quan;
    public String goodname;
    /**
     * goodmoney, goodsmoney_old and expressprice are held as text. No total or discount is
     * computed here, so any sum must be worked out by the caller after parsing each value.
     */
    public String goodmoney;
    public String goodsmoney_old;
    public String URL;
    public String seller_name;
    public String seller_logo;
    public String goodsdet;
    public String expressprice;
    public String goodstotal;
    /**
     * The nested rongyun and goods_attr objects are held by reference. Changes made through the
     * objects returned by getRongyun or getGoods_attr therefore alter what this bean holds.
     */
    public RongyunBean rongyun;
    public GoodsAttrBean goods_attr;
    /**
     * The seller counts and score are strings like the rest, read back exactly as set, and are
     * null if never set.
     */
    public String sellerordersnum;
    public String sellergoodsnum;
    public String seller_score;
    public String is_invoice;
    public List<String> goodsimg;
    /**
     * tuijian reuses GoodBean, so each entry carries only that type's summary fields. All four
     * lists are stored by reference, not copied, and stay null if never set.
     */
    public List<GoodBean> tuijian;
    public List<PingjiaBean> pingjia;
    public List<String> goods_tdesc_img;

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setIs_baoyou(String is_baoyou) {
        this.is_baoyou = is_baoyou;
    }

    public void setIs_jifen(String is_jifen) {
        this.is_jifen = is_jifen;
    }

    public void setIs_quan(String is_quan) {
        this.is_quan = is_quan;
    }

    public void setGoodname(String goodname) {
        this.goodname = goodname;
    }

    public void setGoodmoney(String goodmoney) {
        this.goodmoney = goodmoney;
    }

    public void setGoodsmoney_old(String goodsmoney_old) {
        this.goodsmoney_old = goodsmoney_old;
    }

    public void setURL(String URL) {
        this.URL = URL;
    }

    public void setSeller_name(String seller_name) {
        this.seller_name = seller_name;
    }

    public void setSeller_logo(String seller_logo) {
        this.seller_logo = seller_logo;
    }

    public void setGoodsdet(String goodsdet) {
        this.goodsdet = goodsdet;
    }

    public void setExpressprice(String expressprice) {
        this.expressprice = expressprice;
    }

    public void setGoodstotal(String goodstotal) {
        this.goodstotal = goodstotal;
    }

    public void setRongyun(RongyunBean rongyun) {
        this.rongyun = rongyun;
    }

    public void setGoods_attr(GoodsAttrBean goods_attr) {
        this.goods_attr = goods_attr;
    }

    public void setSellerordersnum(String sellerordersnum) {
        this.sellerordersnum = sellerordersnum;
    }

    public void setSellergoodsnum(String sellergoodsnum) {
        this.sellergoodsnum = sellergoodsnum;
    }

    public void setSeller_score(String seller_score) {
        this.seller_score = seller_score;
    }

    public void setIs_invoice(String is_invoice) {
        this.is_invoice = is_invoice;
    }

    public void setGoodsimg(List<String> goodsimg) {
        this.goodsimg = goodsimg;
    }

    public void setTuijian(List<GoodBean> tuijian) {
        this.tuijian = tuijian;
    }

    public void setPingjia(List<PingjiaBean> pingjia) {
        this.pingjia = pingjia;
    }

    public void setGoods_tdesc_img(List<String> goods_tdesc_img) {
        this.goods_tdesc_img = goods_tdesc_img;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getIs_baoyou() {
        return is_baoyou;
    }

    public String getIs_jifen() {
        return is_jifen;
    }

    public String getIs_quan() {
        return is_quan;
    }

    public String getGoodname() {
        return goodname;
    }

    public String getGoodmoney() {
        return goodmoney;
    }

    public String getGoodsmoney_old() {
        return goodsmoney_old;
    }

    public String getURL() {
        return URL;
    }

    public String getSeller_name() {
        return seller_name;
    }

    public String getSeller_logo() {
        return seller_logo;
    }

    public String getGoodsdet() {
        return goodsdet;
    }

    public String getExpressprice() {
        return expressprice;
    }

    public String getGoodstotal() {
        return goodstotal;
    }

    public RongyunBean getRongyun() {
        return rongyun;
    }

    public GoodsAttrBean getGoods_attr() {
        return goods_attr;
    }

    public String getSellerordersnum() {
        return sellerordersnum;
    }

    public String getSellergoodsnum() {
        return sellergoodsnum;
    }

    public String getSeller_score() {
        return seller_score;
    }

    public String getIs_invoice() {
        return is_invoice;
    }

    public List<String> getGoodsimg() {
        return goodsimg;
    }

    public List<GoodBean> getTuijian() {
        return tuijian;
    }

    public List<PingjiaBean> getPingjia() {
        return pingjia;
    }

    public List<String> getGoods_tdesc_img() {
        return goods_tdesc_img;
    }

    /**
     * Thirteen of the twenty-three fields are printed. goodsdet, expressprice, goodstotal,
     * rongyun, goods_attr, sellerordersnum, sellergoodsnum, seller_score, is_invoice and
     * goods_tdesc_img never appear in this text.
     */
    @Override
    public String toString() {
        // Builds the text by string concatenation, so a null String prints as 'null' inside quotes
        // and a null list prints as null without quotes. For example, goods_id "12" with no images
        // gives GoodInfoBean{goods_id='12', goodsimg=null, and so on. Lists print through their
        // own toString, and the tuijian list appears under the label goodstj, so search the output
        // for that name.
        return "GoodInfoBean{" +
                "goods_id='" + goods_id + '\'' +
                ", goodsimg=" + goodsimg +
                ", goodstj=" + tuijian +
                ", is_baoyou='" + is_baoyou + '\'' +
                ", is_jifen='" + is_jifen + '\'' +
                ", is_quan='" + is_quan + '\'' +
                ", goodname='" + goodname + '\'' +
                ", goodmoney='" + goodmoney + '\'' +
                ", goodsmoney_old='" + goodsmoney_old + '\'' +
                ", URL='" + URL + '\'' +
                ", seller_name='" + seller_name + '\'' +
                ", seller_logo='" + seller_logo + '\'' +
                ", pingjia=" + pingjia +
                '}';
    }
}
