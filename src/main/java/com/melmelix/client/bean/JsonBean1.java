/*
 * Models a two-level area tree for a picker: each top-level entry carries an id, a name and a list
 * of CityBean children, and both levels return area_name as their display text. The fields are
 * public as well as wrapped in accessors, so code can assign them directly without going through
 * the setters.
 */
package com.melmelix.client.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * pickerview 省市区
 * 
 */
public class JsonBean1 implements IPickerViewData {

	public String area_id;
	public String area_name;
	public List<CityBean> citys;

	public String getArea_id() {
		return area_id;
	}

	public String getArea_name() {
		return area_name;
	}

	/**
	 * Returns the stored list itself, not a copy, so changes made through it alter this bean; it
	 * is null until setCitys or a direct field write supplies one.
	 */
	public List<CityBean> getCitys() {
		return citys;
	}

	// 实现 IPickerViewData 接口，
	// 这个用来显示在PickerView上面的字符串，
	// PickerView会通过IPickerViewData获取getPickerViewText方法显示出来。
	@Override
	public String getPickerViewText() {
		return area_name;
	}

	public void setArea_id(String area_id) {
		this.area_id = area_id;
	}

	public void setArea_name(String area_name) {
		this.area_name = area_name;
	}

	public void setCitys(List<CityBean> citys) {
		this.citys = citys;
	}

	public static class CityBean implements IPickerViewData {

		public String area_id;
		public String area_name;

		public String getArea_id() {
			return area_id;
		}

		public String getArea_name() {
			return area_name;
		}

		// 实现 IPickerViewData 接口，
		// 这个用来显示在PickerView上面的字符串，
		// PickerView会通过IPickerViewData获取getPickerViewText方法显示出来。
		@Override
		public String getPickerViewText() {
			return area_name;
		}

		public void setArea_id(String area_id) {
			this.area_id = area_id;
		}

		public void setArea_name(String area_name) {
			this.area_name = area_name;
		}

	}
}
