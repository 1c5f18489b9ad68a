/*
 * Loads URLs in the current tab through the web-view controller found in ServiceLocator. route
 * adds a fallback URL, an optional toast and a statistics report on top of openUrl.
 */
package com.veltetor.jump;

import android.content.Context;
import android.text.TextUtils;

import com.veltetor.base.statistics.PropEvent;
import com.veltetor.base.statistics.PropEventReporter;
import com.veltetor.compats.CompatBrowser;
import com.veltetor.services.ServiceLocator;
import com.veltetor.webframe.base.IWebViewController;
import com.veltetor.widget.CustomToast;

/**
 * 打开跳转：在当前标签页加载跳转地址
 */
public class JumpRouter {

    public static void route(JumpBean jumpBean, Context context, PropEvent propEvent) {
        if (jumpBean == null) {
            return;
        }
        String url = TextUtils.isEmpty(jumpBean.url) ? jumpBean.backupUrl : jumpBean.url;
        // When both url and backupUrl are empty there is no toast, no navigation and no report.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (!TextUtils.isEmpty(jumpBean.toast)) {
            // A null context falls back to the application context.
            CustomToast.showToast(context != null ? context : CompatBrowser.getApplication(), jumpBean.toast);
        }
        openUrl(url);
        if (propEvent != null) {
            PropEventReporter.report(propEvent);
        }
    }

    /**
     * 在当前标签页打开地址
     */
    public static void openUrl(String url) {
        IWebViewController controller = ServiceLocator.getInstance().getService("BrowserActivity_webview_controller", IWebViewController.class);
        // If no controller is registered under that key, the URL is dropped without notice.
        if (controller != null) {
            controller.loadUrl(url);
        }
    }
}
