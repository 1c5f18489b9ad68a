package com.veltetor.utils;

import com.veltetor.BuildConfig;

public class UserAgentUtil {

    /**
     * Adds the app's name and version to the WebView's default user agent.
     */
    public static String buildUserAgent(String defaultUserAgent) {
        return defaultUserAgent + " " + BuildConfig.APP_MODEL + "/" + BuildConfig.VERSION_NAME;
    }
}
