/*
 * Declares how callers open the search input page and set its search-guide flag.
 */
package com.veltetor.services.search;

import android.support.v4.app.FragmentActivity;

/**
 * 搜索页服务（BrowserActivity_Search）
 */
public interface ISearchPageService {

    void showBrowserUrlPage(FragmentActivity activity, boolean fromNews, String text, String source, long hotWordId);

    void setIsShowSearchGuide(boolean isShowSearchGuide);
}
