/*
 * Holds the news panel's slide state in static flags that the home screen sets as the panel moves;
 * of the three, only the fully-expanded flag has a reader here.
 */
package com.veltetor.module.sdknews;

/**
 * 资讯面板的状态，首页滑动面板时更新
 */
public class SdkNewsHelper {

    private static boolean expandedState;
    private static boolean fullyExpanded;
    /**
     * Starts true, so before any slide is reported the panel counts as settled.
     */
    private static boolean slideSettled = true;

    public static void setExpandedState(boolean expanded) {
        expandedState = expanded;
    }

    public static void setFullyExpanded(boolean expanded) {
        fullyExpanded = expanded;
    }

    public static void setSlideSettled(boolean settled) {
        slideSettled = settled;
    }

    /**
     * 面板完全展开：资讯页此时才处理返回键
     */
    public static boolean isFullyExpanded() {
        return fullyExpanded;
    }
}
