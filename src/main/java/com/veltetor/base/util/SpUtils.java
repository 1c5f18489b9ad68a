/*
 * Typed get and put helpers over one private SharedPreferences file, so a key names the same value
 * for every caller in the app. Writes use apply, so a new value can be read from memory at once
 * while the disk write happens in the background.
 */
package com.veltetor.base.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SpUtils {

    private static final String PREFS_NAME = "browser_prefs";

    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Reading a key with a getter of a different type from the one it was stored with throws
     * ClassCastException.
     */
    public static String getString(Context context, String key, String defValue) {
        return getPrefs(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        getPrefs(context).edit().putString(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        return getPrefs(context).getInt(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        getPrefs(context).edit().putInt(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getPrefs(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        getPrefs(context).edit().putBoolean(key, value).apply();
    }

    public static long getLong(Context context, String key, long defValue) {
        return getPrefs(context).getLong(key, defValue);
    }

    public static void putLong(Context context, String key, long value) {
        getPrefs(context).edit().putLong(key, value).apply();
    }

    /**
     * Removing a missing key does nothing; later reads return the default they are given.
     */
    public static void remove(Context context, String key) {
        getPrefs(context).edit().remove(key).apply();
    }
}
