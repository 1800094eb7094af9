/*
 * Groups four lists of RouteBean entries (banner, hot, more and new) as public fields with plain
 * getters and setters.
 */
package com.melmelix.client.bean;

import java.util.List;

 public class RouteGoodBean extends BaseBean{

	 public List<RouteBean> banner ;
	 public List<RouteBean> hotlist ;
	 public List<RouteBean> morelist ;
	 public List<RouteBean> newlist ;
	/**
	 * Getters return the stored list itself, so changing a returned list changes the bean; an
	 * unset list is null.
	 */
	public List<RouteBean> getBanner() {
		return banner;
	}
	public List<RouteBean> getHotlist() {
		return hotlist;
	}
	public List<RouteBean> getMorelist() {
		return morelist;
	}
	public List<RouteBean> getNewlist() {
		return newlist;
	}
	public void setBanner(List<RouteBean> banner) {
		this.banner = banner;
	}
	public void setHotlist(List<RouteBean> hotlist) {
		this.hotlist = hotlist;
	}
	public void setMorelist(List<RouteBean> morelist) {
		this.morelist = morelist;
	}
	public void setNewlist(List<RouteBean> newlist) {
		this.newlist = newlist;
	}
}
