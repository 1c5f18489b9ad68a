/*
 * Answers device and mode questions from the current configuration, the build config, or boolean
 * preferences with fixed defaults, reading them again on every call.
 */
package com.veltetor.utils;

import android.content.res.Configuration;

import com.veltetor.BuildConfig;
import com.veltetor.base.util.SpUtils;
import com.veltetor.compats.CompatBrowser;

public class DeviceUtils {

    private static Configuration getConfiguration() {
        return CompatBrowser.getApplication().getResources().getConfiguration();
    }

    public static boolean isTablet() {
        // Smallest width does not change when the screen rotates, so a device counts as a tablet
        // in both orientations once it is 600dp or more.
        return getConfiguration().smallestScreenWidthDp >= 600;
    }

    public static boolean isPhone() {
        // A phone is neither a tablet nor a television configuration; uiMode is masked to its type
        // bits before the comparison.
        return !isTablet() && (getConfiguration().uiMode & Configuration.UI_MODE_TYPE_MASK)
                != Configuration.UI_MODE_TYPE_TELEVISION;
    }

    public static boolean isPad() {
        return isTablet();
    }

    public static boolean isWideScreen() {
        // Unlike isTablet, this uses the current width, so a phone in landscape with 640dp counts
        // as wide.
        return getConfiguration().screenWidthDp >= 600;
    }

    public static boolean isSupportedDevice() {
        return true;
    }

    public static boolean isKsMode() {
        // Compared against the build-time model name; equals on the constant avoids a null check.
        return "ksBrowser".equals(BuildConfig.APP_MODEL);
    }

    public static boolean isFWeatherMode() {
        return SpUtils.getBoolean(CompatBrowser.getApplication(), "fweather_mode", false);
    }

    public static boolean isWeatherGuideEnabled() {
        // The only preference flag here that defaults to true: the guide shows unless it has been
        // switched off.
        return SpUtils.getBoolean(CompatBrowser.getApplication(), "weather_guide_enabled", true);
    }

    public static boolean isSimpleHomePage() {
        return SpUtils.getBoolean(CompatBrowser.getApplication(), "simple_home_page", false);
    }

    public static boolean isLargeFontMode() {
        return SpUtils.getBoolean(CompatBrowser.getApplication(), "large_font_mode", false);
    }

    public static boolean isTipDevice() {
        return false;
    }

    public static boolean isTipRom() {
        return false;
    }
}
