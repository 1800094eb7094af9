// Stand-in for Umeng third-party sign-in (not the real SDK): no platform app can be reached, so asking for
// a platform profile answers onStart and then onCancel on the main thread. Only a test's own call to
// setAccountForTest may set a profile (keys such as uid, name, gender, iconurl), which is then answered
// through onComplete.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {

    private static final int ACTION_GET_PROFILE = 2;
    private static final Map<SHARE_MEDIA, Map<String, String>> accounts = new EnumMap<>(SHARE_MEDIA.class);

    private UMShareAPI() {
    }

    /**
     * Each call makes a new instance here, unlike Umeng, which hands back one shared instance.
     */
    public static UMShareAPI get(Context context) {
        return new UMShareAPI();
    }

    /** For tests: the profile a platform answers; null makes it answer "cancelled" again. */
    public static synchronized void setAccountForTest(SHARE_MEDIA platform, Map<String, String> profile) {
        if (profile == null) {
            accounts.remove(platform);
        } else {
            accounts.put(platform, new HashMap<>(profile));
        }
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        final Map<String, String> profile;
        synchronized (UMShareAPI.class) {
            profile = accounts.containsKey(platform) ? new HashMap<>(accounts.get(platform)) : null;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                if (profile == null) {
                    listener.onCancel(platform, ACTION_GET_PROFILE);
                } else {
                    listener.onComplete(platform, ACTION_GET_PROFILE, profile);
                }
            }
        });
    }

    public void release() {
    }
}
