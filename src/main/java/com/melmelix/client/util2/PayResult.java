/*
 * Wraps the string map from a payment call, exposes its two entries unchanged, and offers a
 * lenient JSON parse of the result text.
 */
package com.melmelix.client.util2;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * The answer of an Alipay payment (the map payV2 returns): resultStatus ("9000" = paid) and
 * result.
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        // A null map leaves both fields null, so both getters return null and parseResult returns
        // null.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    /**
     * The result text as JSON (the signed order response), or null when it is empty or not JSON.
     */
    public JSONObject parseResult() {
        if (TextUtils.isEmpty(result)) {
            return null;
        }
        // Malformed text is swallowed and reported as null, the same as empty text, so callers
        // cannot tell the two apart.
        try {
            return new JSONObject(result);
        } catch (JSONException e) {
            return null;
        }
    }
}
