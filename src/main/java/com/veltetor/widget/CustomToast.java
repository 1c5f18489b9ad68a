/*
 * Two static helpers show a toast with the given text: a short duration for ordinary messages and
 * a long duration for errors.
 */
package com.veltetor.widget;

import android.content.Context;
import android.widget.Toast;

public class CustomToast {

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showError(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }
}
