/*
 * Day-level date helpers built on top of DateUtils.
 */
package com.melmelix.client.util;

import com.melmelix.client.util2.DateUtils;

import java.util.Date;

/**
 * Older date helper ("yyyy-MM-dd" dates).
 */
public class DateUtil {

    public static Date parseDate(String text) {
        return DateUtils.parseDate(text, "yyyy-MM-dd");
    }

    /**
     * Whole days from start to end (nights of a hotel stay); 0 when either date is missing.
     */
    public static int getBetweenDayNumber(Date start, Date end) {
        if (start == null || end == null) {
            return 0;
        }
        // Rounding instead of truncating lets a 23- or 25-hour span across a clock change still
        // count as 1 day; an end before start gives a negative count.
        return (int) Math.round((end.getTime() - start.getTime()) / (24d * 60 * 60 * 1000));
    }
}
