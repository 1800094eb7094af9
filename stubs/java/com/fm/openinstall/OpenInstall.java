// Stand-in for the OpenInstall SDK (not the real SDK): no attribution service can be reached, so the
// install query answers (on the main thread) empty install data, unless a test's own call to
// setInstallDataForTest gives some, and a wake-up brings no data at all.
package com.fm.openinstall;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.fm.openinstall.listener.AppInstallListener;
import com.fm.openinstall.listener.AppWakeUpListener;
import com.fm.openinstall.model.AppData;

public final class OpenInstall {

    private static volatile AppData install = new AppData("", "{}");

    private OpenInstall() {
    }

    public static void getInstall(final AppInstallListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onInstallFinish(install, null);
            }
        });
    }

    /** For tests: the install data (channel, JSON parameters) the attribution service would give; null = none. */
    public static void setInstallDataForTest(AppData data) {
        install = data == null ? new AppData("", "{}") : data;
    }

    /**
     * The listener is never called, so a caller waiting on onWakeUpFinish gets no callback at all;
     * the real SDK answers it.
     */
    public static void getWakeUp(Intent intent, AppWakeUpListener listener) {
    }
}
