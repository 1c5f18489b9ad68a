/*
 * Singleton that reads browser settings from preferences on every call, without caching; night
 * mode and the home menu red point both default to false.
 */
package com.veltetor.webframe;

import com.veltetor.base.util.SpUtils;
import com.veltetor.compats.CompatBrowser;

/**
 * Browser settings kept in preferences.
 */
public class BrowserSettings {

    public static final String PREF_NIGHT_MODE = "night_mode";
    /**
     * Preference key for the home menu red point, checked by isHomeMenuRedPointShown.
     */
    public static final String PREF_HOME_MENU_RED_POINT = "home_menu_red_point_shown";

    private static final BrowserSettings INSTANCE = new BrowserSettings();

    public static BrowserSettings getInstance() {
        return INSTANCE;
    }

    public boolean isNightMode() {
        return SpUtils.getBoolean(CompatBrowser.getApplication(), PREF_NIGHT_MODE, false);
    }

    public boolean isHomeMenuRedPointShown() {
        return SpUtils.getBoolean(CompatBrowser.getApplication(), PREF_HOME_MENU_RED_POINT, false);
    }
}
