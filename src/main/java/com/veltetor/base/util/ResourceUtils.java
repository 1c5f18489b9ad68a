/*
 * Static shortcuts for reading strings, colors, drawables and dimensions from a context's
 * resources. getDimenPxSize returns the same value as getDimensionPixelSize.
 */
package com.veltetor.base.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

public class ResourceUtils {

    public static String getString(Context context, int resId) {
        return context.getString(resId);
    }

    public static int getColor(Context context, int resId) {
        return ContextCompat.getColor(context, resId);
    }

    public static Drawable getDrawable(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }

    public static int getDimensionPixelSize(Context context, int resId) {
        return context.getResources().getDimensionPixelSize(resId);
    }

    public static int getDimensionPixelOffset(Context context, int resId) {
        return context.getResources().getDimensionPixelOffset(resId);
    }

    /**
     * The dimension forms round differently. For 10.6 px, getDimenPx and getDimensionPixelOffset
     * give 10 by truncation, while getDimensionPixelSize gives 11 and never turns a non-zero size
     * into 0.
     */
    public static int getDimenPx(Context context, int resId) {
        return (int) context.getResources().getDimension(resId);
    }

    public static int getDimenPxSize(Context context, int resId) {
        return context.getResources().getDimensionPixelSize(resId);
    }
}
