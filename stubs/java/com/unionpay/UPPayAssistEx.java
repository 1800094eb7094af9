// Stand-in for the UnionPay plugin (not the real SDK): the plugin is not installed, so startPay answers
// -1 and starts no payment. Only a test's own call to setStartPayAnswerForTest may set another answer.
package com.unionpay;

import android.content.Context;

public final class UPPayAssistEx {

    private static final int PLUGIN_NOT_INSTALLED = -1;
    private static int startPayAnswer = PLUGIN_NOT_INSTALLED;

    private UPPayAssistEx() {
    }

    /** For tests: what startPay answers; -1 (not installed) is the default. */
    public static synchronized void setStartPayAnswerForTest(int answer) {
        startPayAnswer = answer;
    }

    public static synchronized int startPay(Context context, String spId, String sysProvider, String orderInfo, String mode) {
        return startPayAnswer;
    }

    /** There is no plugin to install. */
    public static boolean installUPPayPlugin(Context context) {
        return false;
    }
}
