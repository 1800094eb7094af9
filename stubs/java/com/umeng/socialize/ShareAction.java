// Stand-in for Umeng share (not the real SDK): no platform app can be reached, so opening the share
// board shows nothing and shares nothing (as if the user cancelled).
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    public ShareAction(Activity activity) {
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        return this;
    }

    public void open() {
    }
}
