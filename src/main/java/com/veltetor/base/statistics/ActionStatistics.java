/*
 * Each overload writes one debug line under the tag "ActionStatistics". Array forms print through
 * Arrays.toString, so {"a", "b"} is logged as [a, b]. report and track differ only in their
 * prefix.
 */
package com.veltetor.base.statistics;

import com.veltetor.base.util.LogUtil;

import java.util.Arrays;

/**
 * The statistics service is a server that is not rebuilt: events are only logged.
 */
public class ActionStatistics {

    private static final String TAG = "ActionStatistics";

    public static void onEvent(String eventId) {
        LogUtil.d(TAG, "onEvent: " + eventId);
    }

    public static void onEvent(String eventId, String value) {
        LogUtil.d(TAG, "onEvent: " + eventId + ", " + value);
    }

    public static void onEvent(String[] event) {
        LogUtil.d(TAG, "onEvent: " + Arrays.toString(event));
    }

    public static void report(String[] event) {
        LogUtil.d(TAG, "report: " + Arrays.toString(event));
    }

    public static void track(String[] event) {
        LogUtil.d(TAG, "track: " + Arrays.toString(event));
    }
}
