/*
 * Status bar helpers: one sizes a placeholder view to the status bar height, another switches the
 * status bar icons between dark and light, and a third reads the height from system resources.
 */
package com.veltetor.utils;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

public class StatusBarUtils {

    /**
     * Gives the stub view found under root the height of the status bar, so content starts below it.
     */
    public static void initImmersionBar(View root, int stubId) {
        if (root == null) {
            return;
        }
        View stub = root.findViewById(stubId);
        if (stub == null) {
            return;
        }
        ViewGroup.LayoutParams params = stub.getLayoutParams();
        if (params != null) {
            // A stub with no layout params is left unchanged.
            params.height = getStatusBarHeight();
            stub.setLayoutParams(params);
        }
    }

    public static void setStatusBarDarkFont(Activity activity, boolean darkFont) {
        // The light-status-bar flag exists from API 23 (M), so older versions return without
        // changes.
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        // Reads the current flags and toggles only the light-status-bar bit, keeping every other
        // flag.
        int flags = decorView.getSystemUiVisibility();
        if (darkFont) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }

    public static int getStatusBarHeight() {
        // System resources, so the value does not depend on the app's context or theme.
        Resources resources = Resources.getSystem();
        int resId = resources.getIdentifier("status_bar_height", "dimen", "android");
        // If the dimen is not found, resId is 0 and the height falls back to 0.
        return resId > 0 ? resources.getDimensionPixelSize(resId) : 0;
    }
}
