/*
 * Parses the map once in the constructor into three fields that are read-only afterwards; any
 * piece missing from the input stays null.
 */
package com.melmelix.client.util2;

import java.util.Map;

/**
 * The answer of an Alipay authorisation: resultStatus, and from its result text
 * ("key=value&key=value…") the result_code and auth_code.
 */
public class AuthResult {
    private String resultStatus;
    private String resultCode;
    private String authCode;

    /**
     * removeBrackets strips the quotes around each value, as in auth_code="123".
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        if (result == null) {
            return;
        }
        // Only result_code and auth_code are kept; other keys are skipped, and a repeated key
        // keeps its last value.
        for (String pair : result.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) {
                continue;
            }
            // Everything after the first '=' is the value, so a value that contains '=' survives
            // whole.
            String value = pair.substring(eq + 1);
            // The length check stops a lone quote from being cut; auth_code="abc" gives abc, while
            // with removeBrackets false the quotes stay.
            if (removeBrackets && value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            String key = pair.substring(0, eq);
            if (key.equals("result_code")) {
                resultCode = value;
            } else if (key.equals("auth_code")) {
                authCode = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
