/*
 * Opens the platform share panel for one web link, offering five social targets. Any empty title
 * or description, or a null image, is replaced with the app's own resources before the panel
 * opens.
 */
package com.melmelix.client.util2;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.melmelix.client.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareHelper {
    private static ShareAction shareAction = null;

    public static ShareAction share(Context context, String title, UMImage image, String describe, String url) {
        // The context must be an Activity, or this cast throws ClassCastException. Each call
        // replaces the static shareAction, so only the most recent action is kept and returned.
        shareAction = new ShareAction((Activity) context)
                .setDisplayList(SHARE_MEDIA.SINA,
                        SHARE_MEDIA.QQ,
                        SHARE_MEDIA.WEIXIN,
                        SHARE_MEDIA.QZONE,
                        SHARE_MEDIA.WEIXIN_CIRCLE);
        // The url is passed through without checks. Only the title, thumbnail and description get
        // fallback values.
        UMWeb umWeb = new UMWeb(url);
        umWeb.setTitle(TextUtils.isEmpty(title) ? context.getString(R.string.app_name) : title);//标题
        // A null image falls back to the launcher icon. Title and description fall back to string
        // resources when TextUtils.isEmpty is true, which covers both null and "".
        umWeb.setThumb(image == null ? new UMImage(context, R.mipmap.ic_launcher) : image);  //缩略图
        umWeb.setDescription(TextUtils.isEmpty(describe) ? context.getString(R.string.app_description) : describe);//描述
        shareAction
                .withMedia(umWeb)
                .open();
        return shareAction;
    }
}
