package com.veltetor.utils;

import android.content.Context;
import android.os.Build;

import com.veltetor.BuildConfig;
import com.veltetor.account.manager.AccountManager;
import com.veltetor.compats.CompatBrowser;

public class AppInfoUtils {

    public static String getAppName() {
        Context context = CompatBrowser.getApplication();
        return context.getPackageManager().getApplicationLabel(context.getApplicationInfo()).toString();
    }

    public static String getPlatform() {
        return "android";
    }

    public static String getChannel() {
        return BuildConfig.DEFAULT_BUILD_PARAMS.get("UMENG_CHANNEL_VALUE");
    }

    public static String getAppVersion() {
        return BuildConfig.VERSION_NAME;
    }

    public static int getAppVersionCode() {
        return BuildConfig.VERSION_CODE;
    }

    public static String getPackageName() {
        return CompatBrowser.getApplication().getPackageName();
    }

    // The device id needs a phone permission the app does not ask for.
    public static String getImei() {
        return "";
    }

    public static String getUid() {
        return AccountManager.getInstance().getUid();
    }

    // The push service that hands out registration ids is not part of the app.
    public static String getRegId() {
        return "";
    }

    public static int getOsVersion() {
        return Build.VERSION.SDK_INT;
    }
}
