/*
 * Tracks one pull gesture: onScroll records the latest offset, getHeightOffset turns an offset
 * into extra height, and shouldExpandNews decides on release and then resets the offset.
 */
package com.veltetor.homepages.navsiteutils;

import android.app.Activity;

import com.veltetor.R;

/**
 * 首页下拉：按下拉距离计算主视图增高的距离，超过阈值松手时展开资讯
 */
public class NavSiteScrollHelper {

    private final int expandThreshold;
    private float scrollOffset;

    public NavSiteScrollHelper(Activity activity) {
        // A null activity gives a threshold of 0, which shouldExpandNews treats as never expand.
        expandThreshold = activity == null ? 0
                : activity.getResources().getDimensionPixelSize(R.dimen.home_pull_expand_news_threshold);
    }

    public void onScroll(float yOffset) {
        scrollOffset = yOffset;
    }

    /**
     * 下拉距离减半作为主视图增高的距离
     */
    public int getHeightOffset(float yOffset) {
        // Example: 151 px gives 75 because the cast truncates, while zero or upward pulls give 0.
        return yOffset > 0 ? (int) (yOffset / 2) : 0;
    }

    /**
     * 松手时调用：下拉超过阈值则展开资讯，并清除本次下拉距离
     */
    public boolean shouldExpandNews() {
        boolean expand = expandThreshold > 0 && scrollOffset >= expandThreshold;
        scrollOffset = 0;
        return expand;
    }
}
