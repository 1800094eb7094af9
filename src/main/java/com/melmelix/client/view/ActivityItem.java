/*
 * Builds a row view from layout_activityitem with a left and a right TextView, styled from XML
 * attributes of the activityItem styleable. The constructor inflates the layout into this view,
 * reads the attributes into fields, then applies them to the child views. Each public setter later
 * changes one part and also stores the value in the matching field. Zero resource ids, zero colors
 * and null or empty strings count as not set, so the layout's own value stays.
 */
package com.melmelix.client.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melmelix.client.R;

public class ActivityItem extends RelativeLayout {
	private RelativeLayout activityItem_root;
	private TextView leftTv,rightTv;
	private int activityItemResource;
	private int leftBackgroundResource,rightBackgroundResourc;
	private String leftStr = "",rightStr ="";
	private int leftTextColor=0,rightTextColor=0;

	public ActivityItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Inflating with this as root attaches the layout as a child, which must happen before
		// initView looks the children up by id.
		LayoutInflater.from(context).inflate(R.layout.layout_activityitem, this);
		TypedArray ta = context.obtainStyledAttributes(attrs,
				R.styleable.activityItem, 0, 0);
		try {
			getStyleable(ta);
			initView();
		} finally {
			// Recycling in finally returns the TypedArray even if applying the attributes throws;
			// the values already copied into fields stay valid after recycling.
			ta.recycle();
		}
	}

	private void getStyleable(TypedArray ta) {
		// Attributes are read by position in the styleable's declared order. getResourceId and
		// getColor fall back to 0, and getString returns null, when the attribute is absent.
		activityItemResource = ta.getResourceId(0, 0);
		
		leftBackgroundResource = ta.getResourceId(1, 0);
		rightBackgroundResourc = ta.getResourceId(2, 0);
		
		leftStr = ta.getString(3);
		rightStr = ta.getString(4);
		
		leftTextColor=ta.getColor(5, 0);
		rightTextColor=ta.getColor(6, 0);
	}

	private void initView() {
		activityItem_root = (RelativeLayout) findViewById(R.id.activityItem_root);
		if(activityItemResource!=0){
			activityItem_root.setBackgroundResource(activityItemResource);
		}
		leftTv = (TextView) findViewById(R.id.select_leftTv);
		if (!TextUtils.isEmpty(leftStr)) {
			leftTv.setText(leftStr);
		}
		if (leftBackgroundResource != 0) {
			setLeftBackgroundResource(leftBackgroundResource);
		}
		rightTv =  (TextView) findViewById(R.id.select_rightTv);
		if (!TextUtils.isEmpty(rightStr)) {
			rightTv.setText(rightStr);
		}
		if (rightBackgroundResourc != 0) {
			setRightBackgroundResource(rightBackgroundResourc);
		}
		if(leftTextColor!=0){
			leftTv.setTextColor(leftTextColor);
		}
		if(rightTextColor!=0){
			rightTv.setTextColor(rightTextColor);
		}
	}
	
	/**
	 * 设置背景
	 */
	public void setModeSelectBackgroundResource(int resource) {
		if(resource!=0){
			activityItemResource = resource;
			activityItem_root.setBackgroundResource(resource);
		}
	}
	
	/**
	 * 设置左边图标
	 */
	public void setLeftBackgroundResource(int resource) {
		if(resource!=0){
			leftBackgroundResource= resource;
			Drawable drawable = getResources().getDrawable(resource);
			// setCompoundDrawables draws nothing unless bounds are set, so the drawable is sized
			// to its minimum width and height and placed to the left of the text.
			drawable.setBounds(0, 0, drawable.getMinimumWidth(),drawable.getMinimumHeight());
			leftTv.setCompoundDrawables(drawable, null, null, null);
		}
	}
	
	/**
	 * 设置右边图标
	 */
	public void setRightBackgroundResource(int resource) {
		if(resource!=0){
			rightBackgroundResourc = resource;
			Drawable drawable = getResources().getDrawable(resource);
			drawable.setBounds(0, 0, drawable.getMinimumWidth(),drawable.getMinimumHeight());
			rightTv.setCompoundDrawables(null, null, drawable, null);
		}
	}
	
	/**
	 * 设置左边文字
	 */
	public void setLeftText(String strText) {
		// Null or empty text is ignored and the current text stays.
		if (!TextUtils.isEmpty(strText)&&!TextUtils.equals(strText, "")) {
			leftStr = strText;
			leftTv.setText(strText);
		}
	}
	
	/**
	 * 设置右边文字
	 */
	public void setRightText(String strText) {
		if (!TextUtils.isEmpty(strText)&&!strText.equals("")) {
			rightStr = strText;
			rightTv.setText(strText);
		}
	}
	
	/**
	 * 设置左边文字颜色
	 */
	public void setLeftTextColor(int textColor) {
		if(textColor!=0){
			leftTextColor=textColor;
			leftTv.setTextColor(leftTextColor);
		}
	}
	
	/**
	 * 设置右边文字颜色
	 */
	public void setRightTextColor(int textColor) {
		if(textColor!=0){
			rightTextColor = textColor;
			rightTv.setTextColor(rightTextColor);
		}
	}
	
	/**
	 * 获取右边文字
	 */
	public String getRightText() {
		// Reads the TextView itself rather than rightStr, so it also returns the layout's own text
		// when neither the attribute nor setRightText supplied one.
		return rightTv.getText().toString();
	}
}
