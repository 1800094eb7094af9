package com.melmelix.client.view.pultorefresh;

/**
 * Views implement this to tell the refresh container whether they can still be pulled.
 */
public interface PullToRefreshImp {

    /**
     * 滑动到顶部回调
     *
     * @return true 顶部，false没有到顶部
     */
    public boolean pullDown();

    /**
     * 滑动到底部的回调
     *
     * @return true 滑到了底部，false没有到底部
     */
    public boolean pullUp();
}
