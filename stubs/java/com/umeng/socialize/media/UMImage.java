// Stand-in for Umeng share (not the real SDK): a share thumbnail.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    /**
     * The image is dropped here, unlike Umeng, which keeps it for the share.
     */
    public UMImage(Context context, int resourceId) {
    }
}
