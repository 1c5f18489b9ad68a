/*
 * Reads the bundled navigation-site JSON resource and parses it with fastjson into a
 * NavSitesEnvelop, returning null if reading fails; a single static call that keeps no state.
 */
package com.veltetor.homepages;

import com.alibaba.fastjson.JSON;
import com.veltetor.R;
import com.veltetor.base.util.LogUtil;
import com.veltetor.compats.CompatBrowser;
import com.veltetor.homepages.model.NavSitesEnvelop;

import java.io.IOException;
import java.io.InputStream;

/**
 * 本地导航网址：随应用发布的res/raw/nav_sites.json
 */
public class LocalNavSiteProvider {

    private static final String TAG = "LocalNavSiteProvider";

    public static NavSitesEnvelop getLocalSites() {
        // Try-with-resources closes the raw resource stream whether reading succeeds or fails, and
        // callers of getLocalSites must handle a null result.
        try (InputStream inputStream = CompatBrowser.getApplication().getResources().openRawResource(R.raw.nav_sites)) {
            return JSON.parseObject(inputStream, NavSitesEnvelop.class);
        } catch (IOException e) {
            LogUtil.d(TAG, "read local nav sites failed: " + e);
            return null;
        }
    }
}
