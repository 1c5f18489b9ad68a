/*
 * Bound to one Lottie view; when the background goes away it hides the view with INVISIBLE, which
 * keeps its layout space. A null view makes onBgChange do nothing.
 */
package com.veltetor.homepages.weather;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

/**
 * 天气背景出现或消失时显示或隐藏顶部背景视图
 */
public class TopBgAnimListener implements HomeWeatherBgManager.OnBgChangeListener {

    private LottieAnimationView bgView;

    public TopBgAnimListener(LottieAnimationView bgView) {
        this.bgView = bgView;
    }

    @Override
    public void onBgChange(boolean hasBackground) {
        if (bgView != null) {
            bgView.setVisibility(hasBackground ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
