/*
 * Subclass of BrowserWebView that adds nothing, so it reports page touches in the same way.
 */
package com.veltetor.webview_checkmode;

import android.content.Context;

/**
 * 带JS桥的webview（BridgeWebViewClient 所接的view）
 */
public class BrowserBridgeWebView extends BrowserWebView {

    public BrowserBridgeWebView(Context context) {
        super(context);
    }
}
