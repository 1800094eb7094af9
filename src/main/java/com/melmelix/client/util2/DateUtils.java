/*
 * Wraps SimpleDateFormat in the China locale and makes a new formatter per call, because
 * SimpleDateFormat is not thread-safe.
 */
package com.melmelix.client.util2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date parsing, formatting and comparison.
 */
public class DateUtils {

    /**
     * Null when the text does not match the pattern.
     */
    public static Date parseDate(String text, String pattern) {
        if (text == null) {
            return null;
        }
        try {
            // parse reads from the start and is lenient by default, so trailing text is ignored
            // and out-of-range fields roll over instead of failing.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    public static String formatDate(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * 1 when first is later than second, -1 when earlier, 0 when equal or when either is null.
     */
    public static int compareDate(Date first, Date second) {
        if (first == null || second == null) {
            return 0;
        }
        // signum maps any compareTo result onto exactly -1, 0 or 1.
        return Integer.signum(first.compareTo(second));
    }
}
