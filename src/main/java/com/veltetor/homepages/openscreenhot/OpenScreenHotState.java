/*
 * Global flag shared through a public static field; nothing here changes it.
 */
package com.veltetor.homepages.openscreenhot;

/**
 * 热启动开屏是否正在显示（开屏广告服务未重建，不会显示）
 */
public class OpenScreenHotState {

    public static boolean isShowing = false;
}
