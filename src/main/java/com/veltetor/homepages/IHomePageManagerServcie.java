/*
 * Lets home-page code ask whether the home page is expanded, load the speech module for a source,
 * and reach the voice-search view.
 */
package com.veltetor.homepages;

import android.view.View;

/**
 * 首页界面服务（BrowserActivity_HomeUiManager），由BrowserActivity实现
 */
public interface IHomePageManagerServcie {

    boolean isHomepageExpanded();

    void loadSpeechModule(String source);

    View getVoiceSearchView();
}
