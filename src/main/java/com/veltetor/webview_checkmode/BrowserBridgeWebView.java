package com.veltetor.webview_checkmode;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 带JS桥的webview（BridgeWebViewClient 所接的view）
 */
public class BrowserBridgeWebView extends BrowserWebView {

    public BrowserBridgeWebView(Context context) {
        super(context);
    }

    public BrowserBridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
