/*
 * Runs a script in a webview, choosing the API by Android version; a null webview is ignored.
 */
package com.veltetor.webview_checkmode;

import android.os.Build;
import android.webkit.WebView;

public class WebViewJsExecutor {

    /** 在页面中执行脚本（"javascript:" 开头），4.4以下用 loadUrl */
    public static void evaluateJavascript(WebView webView, String script) {
        if (webView == null) {
            return;
        }
        // evaluateJavascript exists from API 19, and its result is not read; before that, the
        // script has to be a javascript: URL passed to loadUrl.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript(script, null);
        } else {
            webView.loadUrl(script);
        }
    }
}
