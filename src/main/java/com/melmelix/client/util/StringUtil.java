/*
 * Character-class and version checks; the Chinese-only test and the version comparison run in
 * StringUtils.
 */
package com.melmelix.client.util;

import com.melmelix.client.util2.StringUtils;

/**
 * Older string checks; the shared ones hand on to util2.StringUtils.
 */
public class StringUtil {

    public static boolean isChinese(String s) {
        return StringUtils.isChineseOnly(s);
    }

    /**
     * Only letters, digits and Chinese characters, at least one.
     */
    public static boolean isEnglishChineseNumber(String s) {
        // The range covers the basic CJK ideograph block; spaces, punctuation and an empty string
        // fail, so "abc123" passes and "abc 123" does not.
        return s != null && s.matches("[a-zA-Z0-9\\u4e00-\\u9fa5]+");
    }

    /**
     * True when the installed version is older than the server's, so an update is due.
     */
    public static boolean checkAppVersion(String localVersion, String serverVersion) {
        return StringUtils.isVersionLess(localVersion, serverVersion);
    }
}
