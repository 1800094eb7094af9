// Stand-in for ShareSDK's OnekeyShare (not the real SDK): no platform app can be reached, so show() shares
// nothing (as if the user cancelled). A test may read the text and url last put on the board through
// lastSharedForTest().
package cn.sharesdk.onekeyshare;

import android.content.Context;

public class OnekeyShare {

    private static String[] lastShared;
    private String text, url;

    public void disableSSOWhenAuthorize() {
    }

    /**
     * The title, title url, image, comment and site are dropped in this stub, while ShareSDK puts
     * them into the shared content.
     */
    public void setTitle(String title) {
    }

    public void setTitleUrl(String titleUrl) {
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setImageUrl(String imageUrl) {
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setComment(String comment) {
    }

    public void setSite(String site) {
    }

    public void setSiteUrl(String siteUrl) {
    }

    public void show(Context context) {
        synchronized (OnekeyShare.class) {
            lastShared = new String[]{text, url};
        }
    }

    /** For tests: the text and url of the last board shown, or null. */
    public static synchronized String[] lastSharedForTest() {
        return lastShared;
    }
}
