/*
 * Static string tests that accept null, plus a version comparison that splits on dots and compares
 * each part as a number.
 */
package com.melmelix.client.util2;

/**
 * String checks.
 */
public class StringUtils {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /**
     * Null, empty or only whitespace.
     */
    public static boolean isBlank(String s) {
        return s == null || s.trim().length() == 0;
    }

    /**
     * One or more Chinese characters and nothing else.
     */
    public static boolean isChineseOnly(String s) {
        return s != null && s.matches("[\\u4e00-\\u9fa5]+");
    }

    /**
     * True when version is older than other, comparing dot-separated numbers from the left
     * ("1.2" < "1.10"; a missing part counts as 0, so "1.2" equals "1.2.0"). Non-digits in a part
     * are ignored; a blank version counts as 0.
     */
    public static boolean isVersionLess(String version, String other) {
        String[] a = version == null ? new String[0] : version.trim().split("\\.");
        String[] b = other == null ? new String[0] : other.trim().split("\\.");
        // Runs to the longer array's length and pads the shorter one with zeros: "1.2" against
        // "1.2.1" compares 1 with 1, 2 with 2, then 0 with 1, and returns true.
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            long x = i < a.length ? versionPart(a[i]) : 0;
            long y = i < b.length ? versionPart(b[i]) : 0;
            if (x != y) {
                return x < y;
            }
        }
        return false;
    }

    private static long versionPart(String part) {
        // The remaining digits are joined after everything else is stripped, so "2b3" counts as 23
        // and "beta" as 0.
        String digits = part.replaceAll("[^0-9]", "");
        if (digits.isEmpty()) {
            return 0;
        }
        // Keeping at most 18 digits stays inside the long range, so a very long part cannot make
        // parseLong throw.
        return Long.parseLong(digits.length() > 18 ? digits.substring(0, 18) : digits);
    }
}
