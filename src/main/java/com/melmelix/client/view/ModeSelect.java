/*
 * Two-sided switch: a root layout holding a left and a right TextView, one of which is shown as
 * selected through the select and no-select backgrounds and text colors. The initial side, texts,
 * colors and backgrounds come from the modeSelect styleable. Lifting a touch anywhere on the root
 * flips the side and reports the newly selected side to the registered ModeSelectCallBack.
 * isSelectLeft is the single state that getSelect and getSelectText read, and each method that
 * changes it repaints both TextViews' backgrounds to match.
 */
package com.melmelix.client.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melmelix.client.R;

/**
 * 模式选择
 * 
 */
public class ModeSelect extends RelativeLayout {

	private RelativeLayout modeSelect_root;
	private TextView leftTv, rightTv;
	private int modeSelectResource;// 背景
	private int selectResource, noSelectResource;// 左右背景
	private boolean isSelectLeft = false;// 是否选中左边
	private String leftStr = "", rightStr = "";
	private int noSelectTextColor, selectTextColor;

	public ModeSelect(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.layout_modeselect, this);
		TypedArray ta = context.obtainStyledAttributes(attrs,
				R.styleable.modeSelect, 0, 0);
		try {
			getStyleable(ta);
			initView();
		} finally {
			ta.recycle();
		}
	}

	private void getStyleable(TypedArray ta) {
		isSelectLeft = ta.getBoolean(0, false);
		leftStr = ta.getString(1);
		rightStr = ta.getString(2);
		// Color indices 3 and 4 default to white for the selected side and to the theme color for
		// the unselected side when the attribute is absent; resource ids default to 0.
		noSelectTextColor = ta.getColor(4, getResources().getColor(R.color.app_theme_color_one));
		selectTextColor = ta.getColor(3, getResources().getColor(R.color.white));
		modeSelectResource = ta.getResourceId(5, 0);
		noSelectResource = ta.getResourceId(7, 0);
		selectResource = ta.getResourceId(6, 0);
	}

	private void initView() {
		modeSelect_root = (RelativeLayout) findViewById(R.id.modeSelect_root);
		if (modeSelectResource != 0) {
			modeSelect_root.setBackgroundResource(modeSelectResource);
		}
		// The listener sits on the root and returns true for every event, so the whole control
		// acts as one toggle and the children get no touches. Example: with the left side
		// selected, a lift calls doSomeThing(1), then selects the right side.
		modeSelect_root.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// 抬起时切换左右选中状态
				switch (event.getAction()) {
				case MotionEvent.ACTION_UP:
					if (isSelectLeft) {
						if (myModeSelectCallBack != null) {
							myModeSelectCallBack.doSomeThing(1);
						}
						isSelectLeft = false;
						// Unlike initView, these calls have no zero check, and
						// setBackgroundResource(0) removes a TextView's background.
						rightTv.setBackgroundResource(selectResource);
						leftTv.setBackgroundResource(noSelectResource);
						rightTv.setTextColor(selectTextColor);
						leftTv.setTextColor(noSelectTextColor);
					} else {
						if (myModeSelectCallBack != null) {
							myModeSelectCallBack.doSomeThing(0);
						}
						isSelectLeft = true;
						rightTv.setBackgroundResource(noSelectResource);
						leftTv.setBackgroundResource(selectResource);
						rightTv.setTextColor(noSelectTextColor);
						leftTv.setTextColor(selectTextColor);
					}
					break;
				}
				return true;
			}
		});
		leftTv = (TextView) findViewById(R.id.modeSelect_leftTv);
		if (!TextUtils.isEmpty(leftStr)) {
			leftTv.setText(leftStr);
		}
		// Each side takes the select or no-select look from isSelectLeft, so with the default
		// false the right side starts selected.
		if(isSelectLeft){
			leftTv.setTextColor(selectTextColor);
			if (selectResource != 0) {
				leftTv.setBackgroundResource(selectResource);
			}
		}else{
			leftTv.setTextColor(noSelectTextColor);
			if (noSelectResource != 0) {
				leftTv.setBackgroundResource(noSelectResource);
			}
		}
		rightTv = (TextView) findViewById(R.id.modeSelect_rightTv);
		if (!TextUtils.isEmpty(rightStr)) {
			rightTv.setText(rightStr);
		}
		if(isSelectLeft){
			rightTv.setTextColor(noSelectTextColor);
			if (noSelectResource != 0) {
				rightTv.setBackgroundResource(noSelectResource);
			}
		}else{
			rightTv.setTextColor(selectTextColor);
			if (selectResource != 0) {
				rightTv.setBackgroundResource(selectResource);
			}
		}
	}
	
	/**
	 * 设置背景
	 */
	public void setModeSelectBackgroundResource(int resource) {
		modeSelect_root.setBackgroundResource(resource);
	}

	/**
	 * 设置选中背景
	 */
	public void setSelectResource(int resource) {
		// This and setNoSelectResource only store the id; it takes effect on the next toggle or
		// side setter, not on the backgrounds already shown.
		selectResource = resource;
	}

	/**
	 * 设置未选中背景
	 */
	public void setNoSelectResource(int resource) {
		noSelectResource = resource;
	}

	/**
	 * 设置左边背景
	 */
	public void setLeftBackgroundResource() {
		// Changes only the backgrounds and the flag; text colors stay as they were and no callback
		// is made.
		isSelectLeft = true;
		rightTv.setBackgroundResource(noSelectResource);
		leftTv.setBackgroundResource(selectResource);
	}

	/**
	 * 设置右边背景
	 */
	public void setRightBackgroundResource() {
		isSelectLeft = false;
		rightTv.setBackgroundResource(selectResource);
		leftTv.setBackgroundResource(noSelectResource);
	}

	/**
	 * 设置左边文字
	 */
	public void setLeftText(String strText) {
		if (!TextUtils.isEmpty(strText)&&!strText.equals("")) {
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
	 * 设置是否选中左边
	 */
	public void setSelectLeft(boolean isSelect) {
		// The flag is overwritten in both branches. Passing true ends with the left side selected
		// and isSelectLeft true. Passing false ends with the right side selected.
		isSelectLeft = isSelect;
		// Repaints both sides like a touch does but never calls the callback.
		if (!isSelectLeft) {
			isSelectLeft = false;
			rightTv.setBackgroundResource(selectResource);
			leftTv.setBackgroundResource(noSelectResource);
			rightTv.setTextColor(selectTextColor);
			leftTv.setTextColor(noSelectTextColor);
		} else {
			isSelectLeft = true;
			rightTv.setBackgroundResource(noSelectResource);
			leftTv.setBackgroundResource(selectResource);
			rightTv.setTextColor(noSelectTextColor);
			leftTv.setTextColor(selectTextColor);
		}
	}
	
	/**
	 * 返回点击的文字
	 */
	public String getSelectText() {
		// Returns the stored string, which is null when that side's text came from neither the
		// attribute nor a setter.
		return isSelectLeft ? leftStr : rightStr;
	}
	
	/**
	 * 返回选中,0表示左边，1表示右边
	 */
	public int getSelect() {
		return isSelectLeft ? 0 : 1;
	}

	// 自己的监听事件
	private ModeSelectCallBack myModeSelectCallBack = null;

	/**
	 * doSomeThing receives the side being selected, 0 for left and 1 for right, and is called
	 * before isSelectLeft changes.
	 */
	public interface ModeSelectCallBack {
		public void doSomeThing(int select);
	}

	/**
	 * 设置监听事件
	 */
	public void setModeSelectCallBack(ModeSelectCallBack modeSelectCallBack) {
		// Passing null stops callbacks; only one callback is held and a new one replaces the old.
		this.myModeSelectCallBack = modeSelectCallBack;
	}
}
