/*
 * Pages through a caller-supplied list of prebuilt views. instantiateItem adds the view for a
 * position to the container and returns that view as the page key, and destroyItem removes it
 * again.
 */
package com.melmelix.client.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class LoginOrRegisterAdapter extends PagerAdapter {
	private ArrayList<View> viewLists;

	public LoginOrRegisterAdapter() {
		
	}
	
	public LoginOrRegisterAdapter(ArrayList<View> viewLists) {
		this.viewLists = viewLists;
	}

	/**
	 * 判断一个View是否和一个Key（在instantiateItem中返回的）相关联
	 */
	@Override
	public boolean isViewFromObject(View view, Object key) {
		// A page's key is its view object, so a plain identity check matches a view to its key.
		return view == key;
	}
	
	/**
	 * 返回Pager的数量
	 */
	@Override
	public int getCount() {
		return viewLists.size();
	}

	/**
	 * 销毁给定位置元素
	 */
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView(viewLists.get(position));
	}

	/**
	 * 创建给定位置元素
	 */
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		container.addView(viewLists.get(position));
		return viewLists.get(position);
	}
	
}
