// Stand-in for the Alipay SDK (not the real SDK): no payment can be made, so payV2 answers "6001"
// (cancelled by the user). Only a test's own call to setResultForTest may set another answer.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static Map<String, String> testResult;

    public PayTask(Activity activity) {
    }

    /** For tests: the map the next payV2 calls answer; null restores "cancelled". */
    public static synchronized void setResultForTest(Map<String, String> result) {
        testResult = result == null ? null : new HashMap<>(result);
    }

    /**
     * Answers at once on any thread, while the real payV2 blocks behind the payment screen and
     * must not run on the main thread.
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        synchronized (PayTask.class) {
            if (testResult != null) {
                return new HashMap<>(testResult);
            }
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "用户中途取消");
        result.put("result", "");
        return result;
    }

    public String getVersion() {
        return "15.0.0-stand-in";
    }
}
