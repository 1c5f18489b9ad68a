/*
 * Keeps one shared, preconfigured bridge WebView for the home page, created on the first
 * getInstance call with the application context. The constructor builds the view and applies
 * configureSettings. It installs a client that mostly logs and defers to BridgeWebViewClient,
 * wrapped in FastH5WebViewClientWrap, plus a plain WebChromeClient. Callers read the view through
 * getWebView, refresh it with reloadHomePage, and release it with destroyWebView. reloadHomePage
 * loads the home URL only when it differs from the current one. The instance methods are
 * synchronized on the manager, so swapping, reading, reloading and destroying the view never
 * interleave.
 */
package com.veltetor.homepages;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.veltetor.base.util.LogUtil;
import com.veltetor.compats.CompatBrowser;
import com.veltetor.jsbridge.JsBridgeConfig;
import com.veltetor.utils.UserAgentUtil;
import com.veltetor.webview_checkmode.BrowserBridgeWebView;
import com.veltetor.webview_checkmode.BrowserWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.mobile2345.fasth5.FastH5WebViewClientWrap;

/**
 * 首页webview单例类，Android 4.4及以下版本不提供webview
 */
public class HomeWebviewManager {

    private static final String LOG_TAG = "HomeWebviewManager";
    /**
     * Declared volatile so that the double-checked locking in getInstance hands other threads a
     * fully constructed manager.
     */
    protected static volatile HomeWebviewManager instance = null;
    private BrowserBridgeWebView webView = null;

    private HomeWebviewManager() {
        // Built on the application context, so the view is not tied to any single activity it gets
        // attached to.
        webView = new BrowserBridgeWebView(CompatBrowser.getApplication());
        configureSettings(webView);
        // Each override below logs, or for SSL errors cancels, and otherwise defers to
        // BridgeWebViewClient so the bridge's own handling still runs.
        webView.setWebViewClient(new FastH5WebViewClientWrap(new BridgeWebViewClient(webView) {
            @Override
            public void onPageFinished(WebView view, String url) {
                LogUtil.debug(LOG_TAG, "onPageFinished : url = " + url);
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                LogUtil.debug(LOG_TAG, "onPageStarted : url = " + url);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // A load error keeps the view, so getWebView and reloadHomePage still reach it.
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String
                    failingUrl) {
                // The int-code overload is the one older WebView versions call, so it passes
                // straight through as well.
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                LogUtil.debug(LOG_TAG, "onReceivedSslError : error info = " + (error != null ?
                        error.toString() : ""));
                // Cancelling the handler stops the load of any page whose certificate check fails,
                // and no prompt is shown to the user.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // The request-based overload and the string overload below log with different
                // numbers, so the log shows which path the platform took.
                LogUtil.debug(LOG_TAG, "shouldOverrideUrlLoading 1 : url = " + request.getUrl());
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtil.debug(LOG_TAG, "shouldOverrideUrlLoading 2 : url = " + url);
                return super.shouldOverrideUrlLoading(view, url);
            }
        }));
        webView.setWebChromeClient(new WebChromeClient());
    }

    /**
     * The first check skips locking once the manager exists. The second check, inside the lock,
     * stops two threads that both passed the first check from each building a WebView.
     */
    public static HomeWebviewManager getInstance() {
        if (instance == null) {
            synchronized (HomeWebviewManager.class) {
                if (instance == null) {
                    instance = new HomeWebviewManager();
                }
            }
        }
        return instance;
    }

    /**
     * Replaces the held view; the previous view is not destroyed here.
     */
    public synchronized void setWebView(BrowserBridgeWebView webView) {
        this.webView = webView;
    }

    public synchronized BrowserBridgeWebView getWebView() {
        // On API 19 and below this returns null even though the constructor built a view, so
        // callers must handle null. It also returns null after destroyWebView.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            return null;
        }
        return webView;
    }

    public synchronized void reloadHomePage() {
        // Any exception from reading the home URL or loading it is printed and swallowed, so a
        // reload never throws to the caller. After destroyWebView this does nothing.
        try {
            if (webView != null) {
                loadUrlIfChanged(webView, JsBridgeConfig.getHomeUrl());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public synchronized void destroyWebView() {
        // The child views are removed, memory freed and the cache cleared before destroy, since
        // the view must not be used after destroy. Passing true to clearCache also deletes disk
        // files. Nulling the field turns later reloads into no-ops.
        if (webView != null) {
            webView.removeAllViews();
            webView.freeMemory();
            webView.clearCache(true);// 清除html缓存
            webView.destroy();
            webView = null;
        }
    }

    @SuppressLint({"SetJavaScriptEnabled"})
    private void configureSettings(BrowserBridgeWebView webView) {
        if (webView == null) {
            return;
        }
        WebSettings settings = webView.getSettings();
        if (settings == null) {
            return;
        }
        settings.setJavaScriptEnabled(true);//是否允许执行Js
        settings.setLoadsImagesAutomatically(true);//加载图片
        // GBK is only the fallback encoding, used when a page declares none.
        settings.setDefaultTextEncodingName("GBK");//设置字体编码
        // Pinning text zoom at 100 percent and disabling zoom keeps the home page at a fixed
        // scale.
        settings.setTextZoom(100);
        settings.setSupportZoom(false);
        settings.setUseWideViewPort(true);//自适应屏幕
        settings.setLoadWithOverviewMode(true);//概览模式加载页面
        settings.setAllowFileAccess(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop on, WebView blocks mixed content by default. Compatibility mode lets
            // an HTTPS page load some HTTP content, such as images.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        settings.setBlockNetworkImage(false);
        // The system's default agent string is passed in, so the custom agent builds on it rather
        // than replacing it outright.
        settings.setUserAgentString(UserAgentUtil.buildUserAgent(settings.getUserAgentString()));

        //Set whether the WebView should allow third party cookies to be set. Disabling third party cookies will prevent third party content from setting cookies, even if those cookies were previously set (i.e. the current cookie jar may still contain cookies which were previously set).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Getting CookieManager can fail when the WebView provider or its native library
            // cannot load. Catching RuntimeException and UnsatisfiedLinkError lets setup finish
            // without the third-party cookie setting.
            try {
                CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
            } catch (RuntimeException | UnsatisfiedLinkError e) {
                e.printStackTrace();
            }
        }
        // App cache, DOM storage and database storage together let the home page keep data locally
        // between loads.
        settings.setAppCacheEnabled(true);//开启H5(APPCache)缓存功能
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setDomStorageEnabled(true);//开启DOM本地储存(localStorage) 需要设置database和domStorage
        settings.setDatabaseEnabled(true);//开启数据库本地储存
        webView.setClickable(true);
        webView.setLongClickable(true);
        // Returning true consumes every long press, so WebView's default long-press handling, such
        // as text selection, does not start.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        // On touch start the parent is allowed to intercept again, so an enclosing container can
        // take the gesture; on cancel it is told not to. Both calls assume the view has a parent
        // whenever it is touched.
        webView.setPageSlideTouchListener(new BrowserWebView.OnPageSlideTouchListener() {
            @Override
            public void onWebPageTouchStart(boolean isTouchHorizontalEdge, MotionEvent ev) {
                webView.getParent().requestDisallowInterceptTouchEvent(false);
            }

            @Override
            public void onWebPageTouchMove(MotionEvent ev) {

            }

            @Override
            public void onWebPageTouchOver(MotionEvent ev) {

            }

            @Override
            public void onWebPageTouchCancel() {
                webView.getParent().requestDisallowInterceptTouchEvent(true);
            }
        });
    }

    /**
     * Skips the load when the URL is empty or equals the current URL exactly. The comparison is
     * plain string equality, so a URL that differs only by a trailing slash still counts as
     * changed and is reloaded.
     */
    private void loadUrlIfChanged(BrowserBridgeWebView webView, String url){
        if (webView == null || TextUtils.isEmpty(url)) {
            return;
        }
        String webViewUrl = webView.getUrl();// 当前webView的url
        LogUtil.info(LOG_TAG, "webUrlLoad,  webViewUrl = " + webViewUrl + ", url = " + url);
        if (!TextUtils.equals(url, webViewUrl)){
            webView.loadUrl(url);
        }
    }
}
