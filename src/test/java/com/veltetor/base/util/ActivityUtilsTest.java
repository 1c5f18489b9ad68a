package com.veltetor.base.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ActivityUtilsTest {

    @Test
    public void oneTapPassesBothFastClickChecks() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // NavigationBarHome.onClick checks isFastClick(200), then isFastClick() on the same tap.
        assertFalse(ActivityUtils.isFastClick(200));
        assertFalse(ActivityUtils.isFastClick());

        // A second tap at once is fast.
        assertTrue(ActivityUtils.isFastClick(200));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(ActivityUtils.isFastClick(200));
        assertFalse(ActivityUtils.isFastClick());
    }
}
