package com.melmelix.client.view.pultorefresh;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 用于下拉刷新/上拉加载的RecyclerView，判断是否已滑到顶部或底部
 */
public class PullToRefreshForRecyclerView extends RecyclerView implements PullToRefreshImp {

    public PullToRefreshForRecyclerView(Context context) {
        super(context);
    }

    public PullToRefreshForRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullToRefreshForRecyclerView(Context context, AttributeSet attrs,
                                        int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * True when the first child's top is at or below the list's top, meaning nothing is scrolled
     * off above. The cast needs a LinearLayoutManager; any other layout manager throws
     * ClassCastException. When manager.getItemCount() is 0 this returns true straight away.
     */
    @Override
    public boolean pullDown() {
        LinearLayoutManager manager = (LinearLayoutManager) getLayoutManager();
        if (manager.getItemCount() == 0) {
            return true;
        }
        return manager.findFirstVisibleItemPosition() == 0
                && getChildAt(0) != null
                && getChildAt(0).getTop() >= 0;
    }

    /**
     * True only when the child at index findLastVisibleItemPosition() - findFirstVisibleItemPosition() exists and its bottom edge is within the
     * measured height. When manager.getItemCount() is 0 it returns true straight away.
     */
    @Override
    public boolean pullUp() {
        LinearLayoutManager manager = (LinearLayoutManager) getLayoutManager();
        if (manager.getItemCount() == 0) {
            return true;
        }
        return manager.findLastVisibleItemPosition() == (manager.getItemCount() - 1)
                && getChildAt(manager.findLastVisibleItemPosition() - manager.findFirstVisibleItemPosition())
                != null
                && getChildAt(manager.findLastVisibleItemPosition()
                - manager.findFirstVisibleItemPosition()).getBottom() <= getMeasuredHeight();
    }
}
