/*
 * Holds a BannerBean, lists of GoodBean, RouteBean, TravelBean and SkillerBean, and a mappic
 * string, each behind a plain getter and setter, with a toString that prints all six fields.
 */
package com.melmelix.client.bean;

import java.util.ArrayList;
import java.util.List;

public class IndexInfoBean extends BaseBean {
    /**
     * Exposed as getAdverts and setAdverts and printed as adverts, so code looking for a banner
     * accessor will not find one.
     */
    private BannerBean banner;
    /**
     * Declared as ArrayList, not List, so setGoods only accepts an ArrayList.
     */
    private ArrayList<GoodBean> goods; //旅游商品列表
    private List<RouteBean> play;//路线列表
    private List<TravelBean> travel;//服务列表
    private List<SkillerBean> samecitys;//同城列表
    private String mappic;


    public BannerBean getAdverts() {
        return banner;
    }

    public ArrayList<GoodBean> getGoods() {
        return goods;
    }

    public String getMappic() {
        return mappic;
    }

    public List<RouteBean> getPlay() {
        return play;
    }

    public List<SkillerBean> getSamecitys() {
        return samecitys;
    }

    public List<TravelBean> getTravel() {
        return travel;
    }

    public void setAdverts(BannerBean banner) {
        this.banner = banner;
    }

    public void setGoods(ArrayList<GoodBean> goods) {
        this.goods = goods;
    }

    public void setMappic(String mappic) {
        this.mappic = mappic;
    }

    public void setPlay(List<RouteBean> play) {
        this.play = play;
    }

    public void setSamecitys(List<SkillerBean> samecitys) {
        this.samecitys = samecitys;
    }

    public void setTravel(List<TravelBean> travel) {
        this.travel = travel;
    }

    /**
     * With nothing set it yields IndexInfoBean{adverts=null, goods=null, play=null, travel=null,
     * samecitys=null, mappic='null'}; only mappic is wrapped in single quotes, and the lists print
     * through their own toString.
     */
    @Override
    public String toString() {
        return "IndexInfoBean{" +
                "adverts=" + banner +
                ", goods=" + goods +
                ", play=" + play +
                ", travel=" + travel +
                ", samecitys=" + samecitys +
                ", mappic='" + mappic + '\'' +
                '}';
    }
}
