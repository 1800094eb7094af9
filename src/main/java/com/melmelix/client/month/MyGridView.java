/*
 * Grid view that measures tall enough to show every row, because it replaces the parent's height
 * constraint with a nearly unlimited AT_MOST limit before measuring.
 */
package com.melmelix.client.month;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class MyGridView extends GridView {


	    public MyGridView(Context context) {
	        super(context);
	    }

	    public MyGridView(Context context, AttributeSet attrs) {
	        super(context, attrs);
	    }

	    public MyGridView(Context context, AttributeSet attrs, int defStyle) {
	       super(context, attrs, defStyle);
	    }

		// 让高度按内容完全展开，便于嵌套在滚动视图中
		@Override
		public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
			// MeasureSpec keeps the mode in the top two bits, so the size is shifted right by two
			// to stay within the 30 bits left for it while still being as large as possible.
			int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,MeasureSpec.AT_MOST);
			super.onMeasure(widthMeasureSpec, expandSpec);
		}
	    
	  

	}
