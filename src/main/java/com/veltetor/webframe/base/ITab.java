/*
 * Gives access to a tab's webview, its current URL and its search reward presenter.
 */
package com.veltetor.webframe.base;

import android.webkit.WebView;

import com.veltetor.starunion.reward.StarSearchRewardPresenter;

public interface ITab {

    StarSearchRewardPresenter getCurrentStarSearchH5RewardPresenter();

    WebView getWebView();

    String getUrl();
}
