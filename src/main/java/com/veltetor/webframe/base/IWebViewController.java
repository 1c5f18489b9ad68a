/*
 * Gives access to the current tab and opens a URL in it.
 */
package com.veltetor.webframe.base;

public interface IWebViewController {

    ITab getCurrentTab();

    /** 在当前标签页打开地址，并显示在首页之上 */
    void loadUrl(String url);
}
