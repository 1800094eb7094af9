// Stand-in for Umeng share (not the real SDK): no platform app can be reached, so opening the share
// board shows nothing and shares nothing (as if the user cancelled). A test may read what was last put on
// the board through lastSharedForTest().
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    private static UMWeb lastShared;
    private UMWeb web;

    public ShareAction(Activity activity) {
    }

    /**
     * The platform list is ignored here, unlike Umeng, which shows only these platforms on the
     * board.
     */
    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public void open() {
        synchronized (ShareAction.class) {
            lastShared = web;
        }
    }

    /** For tests: the page of the last share board opened, or null. */
    public static synchronized UMWeb lastSharedForTest() {
        return lastShared;
    }
}
