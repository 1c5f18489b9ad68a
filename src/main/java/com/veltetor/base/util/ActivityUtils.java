/*
 * Static checks for whether an activity or fragment can still be used, plus double-tap filters.
 * isActivityValid and isAlive return the same result as isActivityAlive. The click filters keep
 * their state in static fields, so every caller in the process shares them.
 */
package com.veltetor.base.util;

import android.app.Activity;
import android.os.Build;
import android.os.SystemClock;
import android.support.v4.app.Fragment;

public class ActivityUtils {

    private static final int FAST_CLICK_INTERVAL = 500;

    // Each form keeps its own last click time, so a tap checked by both forms still goes through.
    private static long sLastClickTime;
    private static long sLastIntervalClickTime;

    public static boolean isActivityAlive(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return false;
        }
        // isDestroyed exists only from API 17, so older devices rely on the finishing check alone.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || !activity.isDestroyed();
    }

    public static boolean isActivityValid(Activity activity) {
        return isActivityAlive(activity);
    }

    public static boolean isAlive(Activity activity) {
        return isActivityAlive(activity);
    }

    public static boolean isFragmentAlive(Fragment fragment) {
        return fragment != null && fragment.isAdded() && !fragment.isDetached()
                && isActivityAlive(fragment.getActivity());
    }

    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        // The first call never counts as fast. Every call records its time, even a fast one: taps
        // at 1000, 1300 and 1700 ms return false, true, true, because each gap is under 500 ms.
        boolean fast = sLastClickTime != 0 && now - sLastClickTime < FAST_CLICK_INTERVAL;
        sLastClickTime = now;
        return fast;
    }

    public static boolean isFastClick(int interval) {
        long now = SystemClock.elapsedRealtime();
        boolean fast = sLastIntervalClickTime != 0 && now - sLastIntervalClickTime < interval;
        sLastIntervalClickTime = now;
        return fast;
    }

    public static boolean shouldSkipStatistics() {
        return false;
    }
}
