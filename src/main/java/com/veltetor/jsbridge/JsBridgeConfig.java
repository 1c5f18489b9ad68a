/*
 * Supplies the home WebView URL from server configuration.
 */
package com.veltetor.jsbridge;

import com.veltetor.base.util.ServerUrls;

public class JsBridgeConfig {

    /** 首页webview加载的地址 */
    public static String getHomeUrl() {
        return ServerUrls.get("home.html");
    }
}
