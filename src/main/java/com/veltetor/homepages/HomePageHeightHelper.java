/*
 * Returns the extra main view height, which is the navigation grid height.
 */
package com.veltetor.homepages;

/**
 * 首页主视图高度：在不含导航网址的高度上加上导航网址格子的高度
 */
public class HomePageHeightHelper {

    public static int getExtraHeight() {
        return NavSiteHelper.getGridHeight();
    }
}
