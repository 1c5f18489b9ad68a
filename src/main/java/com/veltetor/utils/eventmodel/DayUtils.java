package com.veltetor.utils.eventmodel;

import java.util.TimeZone;

public class DayUtils {

    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    /**
     * Number of calendar days (local time) from the day of start to the day of end.
     */
    public static long daysBetween(long start, long end) {
        TimeZone timeZone = TimeZone.getDefault();
        return (end + timeZone.getOffset(end)) / DAY_MILLIS - (start + timeZone.getOffset(start)) / DAY_MILLIS;
    }
}
