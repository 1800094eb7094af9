/*
 * Describes one goods item in eight String fields and a list of strings, each with a plain setter
 * and getter. GoodInfoBean reuses this type for the elements of its tuijian list.
 */
package com.melmelix.client.bean;

import java.util.List;

public class GoodBean extends BaseBean {

    /**
     * Money values such as goodmoney and goodsmoney_old are strings, so a caller computing with
     * them must parse them and cope with null.
     */
    public String goodmoney;
    public String goodname;
    public String goods_id;
    public String goods_paynum;
    public String goodsmoney_old;
    public String is_baoyou;
    public String is_jifen;
    public String URL;
    /**
     * setGoodsimg stores the list reference itself, not a copy. Later changes the caller makes to
     * that list therefore show through getGoodsimg, and a null list stays null.
     */
    public List<String> goodsimg;

    public void setGoodmoney(String goodmoney) {
        this.goodmoney = goodmoney;
    }

    public void setGoodname(String goodname) {
        this.goodname = goodname;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setGoods_paynum(String goods_paynum) {
        this.goods_paynum = goods_paynum;
    }

    public void setGoodsmoney_old(String goodsmoney_old) {
        this.goodsmoney_old = goodsmoney_old;
    }

    public void setIs_baoyou(String is_baoyou) {
        this.is_baoyou = is_baoyou;
    }

    public void setIs_jifen(String is_jifen) {
        this.is_jifen = is_jifen;
    }

    public void setURL(String URL) {
        this.URL = URL;
    }

    public void setGoodsimg(List<String> goodsimg) {
        this.goodsimg = goodsimg;
    }

    public String getGoodmoney() {
        return goodmoney;
    }

    public String getGoodname() {
        return goodname;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getGoods_paynum() {
        return goods_paynum;
    }

    public String getGoodsmoney_old() {
        return goodsmoney_old;
    }

    public String getIs_baoyou() {
        return is_baoyou;
    }

    public String getIs_jifen() {
        return is_jifen;
    }

    public String getURL() {
        return URL;
    }

    public List<String> getGoodsimg() {
        return goodsimg;
    }
}
