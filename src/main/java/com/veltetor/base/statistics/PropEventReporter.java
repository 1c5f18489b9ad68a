package com.veltetor.base.statistics;

import android.view.View;

import com.veltetor.base.util.LogUtil;

/**
 * The statistics service is a server that is not rebuilt: events are only logged.
 */
public class PropEventReporter {

    private static final String TAG = "PropEventReporter";

    public static void report(PropEvent event) {
        LogUtil.d(TAG, "report: " + event);
    }

    /**
     * Position of a touch (view coordinates) as fractions of the view's width and height.
     */
    public static float[] getRelativePosition(View view, float x, float y) {
        if (view == null || view.getWidth() == 0 || view.getHeight() == 0) {
            return null;
        }
        return new float[]{x / view.getWidth(), y / view.getHeight()};
    }
}
