/*
 * Turns a HotWordsEntity into one URL and hands it to JumpRouter.openUrl; a null activity or hot
 * word does nothing.
 */
package com.veltetor.homepages.hotwordsearch;

import android.app.Activity;
import android.text.TextUtils;

import com.veltetor.base.util.LogUtil;
import com.veltetor.homepages.hotwords.db.HotWordsEntity;
import com.veltetor.jump.JumpRouter;
import com.veltetor.services.search.SearchPageService;

/**
 * 打开热词：有链接打开链接，否则搜索热词标题，均在当前标签页中
 */
public class HotWordsRouter {

    public static void route(Activity activity, HotWordsEntity hotWord, int source) {
        if (activity == null || hotWord == null) {
            return;
        }
        // A null or empty url falls back to SearchPageService.searchUrl(title), and the source
        // argument is only logged.
        String url = !TextUtils.isEmpty(hotWord.url) ? hotWord.url
                : SearchPageService.searchUrl(hotWord.title);
        LogUtil.d("HotWordsRouter", "route source=" + source + " url=" + url);
        JumpRouter.openUrl(url);
    }
}
