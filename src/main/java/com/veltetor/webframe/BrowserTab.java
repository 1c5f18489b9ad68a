/*
 * One browser tab. The constructor creates a bridge webview, enables JavaScript and DOM storage,
 * extends the user agent, and registers the JS bridge object. It also arranges that the task
 * script and then load.js run after each page finishes. The tab owns a search reward presenter,
 * and callers reach the webview, the URL and the presenter through ITab. destroy must be called
 * when the tab is closed.
 */
package com.veltetor.webframe;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.veltetor.BrowserActivityBridege;
import com.veltetor.jsbridge.TaskJsInjector;
import com.veltetor.starunion.reward.StarSearchRewardPresenter;
import com.veltetor.utils.UserAgentUtil;
import com.veltetor.webframe.base.ITab;
import com.veltetor.webview_checkmode.BrowserBridgeWebView;

/**
 * 一个浏览标签：webview（带JS桥 browserActivityBridege，页面加载完执行任务脚本）和它的搜索奖励
 */
public class BrowserTab implements ITab {

    private final BrowserBridgeWebView mWebView;
    private final StarSearchRewardPresenter mRewardPresenter;

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface", "AddJavascriptInterface"})
    public BrowserTab(final Activity activity) {
        mWebView = new BrowserBridgeWebView(activity);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Builds on the webview's own default: the default string plus a space, APP_MODEL, a slash
        // and the version name.
        settings.setUserAgentString(UserAgentUtil.buildUserAgent(settings.getUserAgentString()));
        // Page scripts reach the bridge object under the name held in BROWSER_ACTIVITY_BRIDEGE.
        mWebView.addJavascriptInterface(new BrowserActivityBridege(), BrowserActivityBridege.BROWSER_ACTIVITY_BRIDEGE);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs after super, the task script first and then load.js.
                TaskJsInjector.loadTaskScript(activity, view, url);
                TaskJsInjector.injectLoadJs(view, url);
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient());
        // One presenter per tab, created with the same activity as the webview.
        mRewardPresenter = new StarSearchRewardPresenter(activity);
    }

    @Override
    public StarSearchRewardPresenter getCurrentStarSearchH5RewardPresenter() {
        return mRewardPresenter;
    }

    @Override
    public WebView getWebView() {
        return mWebView;
    }

    @Override
    public String getUrl() {
        return mWebView.getUrl();
    }

    public void destroy() {
        // Releases the webview; the tab must not be used afterwards.
        mWebView.destroy();
    }
}
