/*
 * Static helpers for a spinning refresh icon: startAnim begins an endless rotation, finishAnim
 * lets the current turn end, and resetAnim stops it at once. The animation is attached to the
 * View, so the later two act only on what startAnim put there.
 */
package com.veltetor.homepages;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

/**
 * 资讯页刷新按钮的旋转动画
 */
public class RefreshAnimator {

    public static void startAnim(Context context, View view) {
        if (context == null || view == null) {
            return;
        }
        // Pivots at half the view's own width and height so it spins around its centre, one turn
        // per 600 ms, and the linear interpolator keeps the speed even across repeats.
        RotateAnimation animation = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(600);
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatCount(Animation.INFINITE);
        view.startAnimation(animation);
    }

    /**
     * 刷新完成：转完当前一圈后停止
     */
    public static void finishAnim(View view) {
        if (view == null) {
            return;
        }
        // Does nothing if the view has no animation attached.
        Animation animation = view.getAnimation();
        if (animation != null) {
            animation.setRepeatCount(0);
        }
    }

    public static void resetAnim(View view) {
        if (view != null) {
            view.clearAnimation();
        }
    }
}
