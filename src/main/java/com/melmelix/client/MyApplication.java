/*
 * Starts the app's shared setup and holds process-wide state that many screens read and write.
 * onCreate stores the instance, initialises JsonPreference, copies the version into AppInfo and
 * ProjectGlobalVar, loads the push id, and hooks activity creation and destruction into the shared
 * activity stack. refreshSession, getIMToken and setJPushAliasAndTag read the stored user data
 * through UserUtils, so they only mean something after a login has saved it. The location fields
 * are plain public fields that other code fills in.
 */
package com.melmelix.client;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.melmelix.client.a.activity.ActivityStack;
import com.melmelix.client.a.provider.Providers;
import com.melmelix.client.preference.JsonPreference;
import com.melmelix.client.util2.Logger;
import com.melmelix.client.util2.StringUtils;
import com.melmelix.client.util2.UserUtils;
import com.melmelix.client.util2.VersionUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

/**
 * The app's Application: the global context, the version, the push registration id, the location
 * the older screens read (filled by util.LocationHelper), the chat partner of the moment, and the
 * activity stack behind Providers.getInstance().getActivityStack() (activities are pushed when
 * created and removed when destroyed).
 */
public class MyApplication extends Application {
    /**
     * Null until onCreate runs, so every static getter below returns null before that.
     */
    private static MyApplication instance;

    /**
     * The push registration id; the older screens read jPushRedId, the newer ones jpushRegId.
     */
    public static String jPushRedId = "";
    public static String jpushRegId = "";
    /**
     * Member id of the person a chat was last opened with.
     */
    public static String targetMemberId = "";

    public double latitude;
    public double longitude;
    public String city = "";

    @Override
    public void onCreate() {
        super.onCreate();
        // This is set first, so code called later in onCreate can already use the static getters.
        instance = this;
        // Initialised before anything else here, so later startup code can rely on it.
        JsonPreference.init(this);
        AppInfo.versionName = VersionUtil.getCurrentVersion(this);
        ProjectGlobalVar.version = AppInfo.versionName;
        // A chained assignment, so both push-id fields always hold the same value after this line.
        jpushRegId = jPushRedId = UserUtils.getJpushRegId(this);

        ActivityStack stack = Providers.getActivityStack();
        // The proxy is an inner-class instance bound to this stack. All pushes and removals from
        // the callbacks go through it.
        final ActivityStack.ActivityStackProxy proxy = stack.new ActivityStackProxy(stack);
        // Only creation and destruction are tracked; the other lifecycle callbacks are left empty.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                proxy.pushActivity(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                proxy.removeActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public static MyApplication getMyApplication() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public static Context getAppContext() {
        return instance;
    }

    /**
     * A location has been found (the app treats coordinates <= 0 as none).
     */
    public boolean hasLocation() {
        // Both values must be above zero. For example, 30.5 and 0 give false, and the default 0
        // and 0 give false as well.
        return latitude > 0 && longitude > 0;
    }

    /**
     * Connects the chat service with the stored IM token and sets the current user; nothing
     * happens while no token is stored.
     */
    public void refreshSession() {
        String token = UserUtils.getRongToken(this);
        // A blank token means no connection is attempted and no callback fires.
        if (StringUtils.isBlank(token)) {
            return;
        }
        RongIM.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {
                Logger.logMessage("IM token rejected");
            }

            @Override
            public void onSuccess(String userId) {
                // The userId passed in is not used; the stored id, nickname and avatar are read
                // again from UserUtils when the connection succeeds.
                RongIM.getInstance().setCurrentUserInfo(new UserInfo(UserUtils.getRongId(MyApplication.this),
                        UserUtils.getNickname(MyApplication.this), Uri.parse(UserUtils.getAvatar(MyApplication.this))));
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Logger.logMessage("IM connect failed: " + errorCode);
            }
        });
    }

    /**
     * The older screens' call after login: takes the stored IM token and connects with it.
     */
    public String getIMToken() {
        // RongIM.connect finishes later, so the token is returned before the connection succeeds
        // or fails.
        refreshSession();
        return UserUtils.getRongToken(this);
    }

    /**
     * After a login: the push service is told of the new member.
     */
    public void notifyLogin() {
        setJPushAliasAndTag();
    }

    /**
     * Refreshes the push registration id that login, register and share links send; the member id
     * is the push alias.
     */
    public void setJPushAliasAndTag() {
        // The id is read again here, because it may have been stored after onCreate loaded it.
        jpushRegId = jPushRedId = UserUtils.getJpushRegId(this);
        Logger.logWithTag("jpush", "alias " + UserUtils.getMemberId(this) + ", registration id " + jpushRegId);
    }

    /**
     * Name of the process this code runs in ("" when it cannot be found).
     */
    public static String getCurProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // If the process list is null or has no entry with this pid, the method falls through and
        // returns "".
        if (manager != null && manager.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
                if (process.pid == pid) {
                    return process.processName;
                }
            }
        }
        return "";
    }

    /**
     * Same as getCurProcessName: callers compare it with the package name to act only in the main
     * process.
     */
    public static String getAppPackageName(Context context) {
        // This returns the process name, which matches the package name for the app's main process
        // by default; processes declared separately have other names.
        return getCurProcessName(context);
    }
}
