// Stand-in for jsbridge's com.github.lzyzsd.jsbridge.BridgeWebViewClient: the client of a bridge web view.
// The bridge's own message channel is not rebuilt; every call goes on to WebViewClient's behaviour.
package com.github.lzyzsd.jsbridge;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class BridgeWebViewClient extends WebViewClient {

    public BridgeWebViewClient(WebView webView) {
    }
}
