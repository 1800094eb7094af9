// Stand-in for JPush (not the real SDK): no push service is registered, so the registration id is empty,
// unless a test's own call to setRegistrationIdForTest gives the device one.
package cn.jpush.android.api;

import android.content.Context;

public final class JPushInterface {

    private static volatile String registrationId = "";

    private JPushInterface() {
    }

    public static String getRegistrationID(Context context) {
        // The context is ignored in this stub, while the JPush SDK returns the id its push service
        // gave the device.
        return registrationId;
    }

    /** For tests: the id the push service would have given this device; null or "" = not registered. */
    public static void setRegistrationIdForTest(String id) {
        registrationId = id == null ? "" : id;
    }
}
