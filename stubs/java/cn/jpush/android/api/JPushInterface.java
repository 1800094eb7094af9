// Stand-in for JPush (not the real SDK): no push service is registered, so the registration id is empty.
package cn.jpush.android.api;

import android.content.Context;

public final class JPushInterface {

    private JPushInterface() {
    }

    public static String getRegistrationID(Context context) {
        return "";
    }
}
