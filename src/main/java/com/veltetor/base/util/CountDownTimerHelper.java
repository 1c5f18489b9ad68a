/*
 * Wraps an Android CountDownTimer so that subclasses implement onTick and onFinish as plain
 * abstract methods. The timer is built once in the constructor, and start and cancel both act on
 * that one timer.
 */
package com.veltetor.base.util;

import android.os.CountDownTimer;

public abstract class CountDownTimerHelper {

    private final CountDownTimer timer;

    public CountDownTimerHelper(long millisInFuture, long countDownInterval) {
        // The anonymous timer forwards each callback to the helper's abstract method of the same
        // name.
        timer = new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                CountDownTimerHelper.this.onTick(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                CountDownTimerHelper.this.onFinish();
            }
        };
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();

    public void start() {
        timer.start();
    }

    public void cancel() {
        timer.cancel();
    }
}
