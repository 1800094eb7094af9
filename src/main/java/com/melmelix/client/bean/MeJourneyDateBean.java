/*
 * Describes one day as an int day, a String daystr and three nested records, each pairing a count
 * with a list of ids. The count and the list are set separately, so cnt is not derived from
 * ids.size() and the two can disagree, and each nested object is null until its setter runs.
 */
package com.melmelix.client.bean;

import java.util.List;

public class MeJourneyDateBean extends BaseBean {

	/**
	 * A primitive int, so an instance on which setDay was never called reports day 0.
	 */
	private int day;
	private String daystr;
	private XiangdaoBean xiangdao;
	private YuedanBean yuedan;
	private ZutuanBean zutuan;

	public int getDay() {
		return day;
	}

	public String getDaystr() {
		return daystr;
	}

	public XiangdaoBean getXiangdao() {
		return xiangdao;
	}

	public YuedanBean getYuedan() {
		return yuedan;
	}

	public ZutuanBean getZutuan() {
		return zutuan;
	}

	public void setDay(int day) {
		this.day = day;
	}

	public void setDaystr(String daystr) {
		this.daystr = daystr;
	}

	public void setXiangdao(XiangdaoBean xiangdao) {
		this.xiangdao = xiangdao;
	}

	public void setYuedan(YuedanBean yuedan) {
		this.yuedan = yuedan;
	}

	public void setZutuan(ZutuanBean zutuan) {
		this.zutuan = zutuan;
	}

	/**
	 * Unlike the outer class, the nested types do not extend BaseBean. This list is a List<?>, so
	 * its elements can only be read as Object, while YuedanBean's list is typed as List<String>.
	 */
	public static class XiangdaoBean {
		private int cnt;
		private List<?> ids;

		public int getCnt() {
			return cnt;
		}

		public List<?> getIds() {
			return ids;
		}

		public void setCnt(int cnt) {
			this.cnt = cnt;
		}

		public void setIds(List<?> ids) {
			this.ids = ids;
		}
	}

	public static class YuedanBean {

		private int cnt;
		private List<String> ids;

		public int getCnt() {
			return cnt;
		}

		public List<String> getIds() {
			return ids;
		}

		public void setCnt(int cnt) {
			this.cnt = cnt;
		}

		public void setIds(List<String> ids) {
			this.ids = ids;
		}
	}

	public static class ZutuanBean {
		private int cnt;
		private List<?> ids;

		public int getCnt() {
			return cnt;
		}

		public List<?> getIds() {
			return ids;
		}

		public void setCnt(int cnt) {
			this.cnt = cnt;
		}

		public void setIds(List<?> ids) {
			this.ids = ids;
		}
	}
}
