/*
 * Joins a path onto the server base stored in preferences, falling back to the resource value, and
 * adds a slash only when the base lacks one: base "B" or "B/" with path "p" both give "B/p". It
 * needs the application that BrowserApplication stores in CompatBrowser.
 */
package com.veltetor.base.util;

import android.content.Context;

import com.veltetor.R;
import com.veltetor.compats.CompatBrowser;

/**
 * 服务端地址：所有地址都基于设置中的 server_base_url（默认值见资源）
 */
public class ServerUrls {

    public static final String KEY_SERVER_BASE_URL = "server_base_url";

    public static String get(String path) {
        Context context = CompatBrowser.getApplication();
        String base = SpUtils.getString(context, KEY_SERVER_BASE_URL, context.getString(R.string.server_base_url));
        return base.endsWith("/") ? base + path : base + "/" + path;
    }
}
