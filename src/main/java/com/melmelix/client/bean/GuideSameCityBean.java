/*
 * Groups four lists of SkillerBean, each reachable both as a public field and through a getter and
 * setter that only read or assign it.
 */
package com.melmelix.client.bean;

import java.util.List;

public class GuideSameCityBean extends BaseBean {

    /**
     * Being public, these fields can be assigned directly, bypassing the setters; since the
     * setters only assign, both routes leave the same state.
     */
    public List<SkillerBean> fujin;

    public List<SkillerBean> news;

    public List<SkillerBean> banner;

    public List<SkillerBean> youxuan;

    public List<SkillerBean> getBanner() {
        return banner;
    }

    public List<SkillerBean> getFujin() {
        return fujin;
    }

    public List<SkillerBean> getNews() {
        return news;
    }

    public List<SkillerBean> getYouxuan() {
        return youxuan;
    }

    public void setBanner(List<SkillerBean> banner) {
        this.banner = banner;
    }

    public void setFujin(List<SkillerBean> fujin) {
        this.fujin = fujin;
    }

    public void setNews(List<SkillerBean> news) {
        this.news = news;
    }

    public void setYouxuan(List<SkillerBean> youxuan) {
        this.youxuan = youxuan;
    }
}
