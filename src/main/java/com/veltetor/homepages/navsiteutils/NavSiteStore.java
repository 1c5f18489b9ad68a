/*
 * Lazy singleton whose synchronized methods read and rewrite the whole JSON list under one
 * preferences key on every call. Because of that, a save's read-modify-write does not interleave
 * with another call on the instance.
 */
package com.veltetor.homepages.navsiteutils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.veltetor.base.util.SpUtils;
import com.veltetor.commwebsite.CommWebsite;
import com.veltetor.compats.CompatBrowser;

import java.util.ArrayList;
import java.util.List;

/**
 * 保存的导航网址：以JSON列表存于SharedPreferences，按dbId新增或替换
 */
public class NavSiteStore {

    private static final String SP_NAV_SITE_STORE = "sp_nav_site_store";

    private static NavSiteStore instance;

    public static synchronized NavSiteStore getInstance() {
        if (instance == null) {
            instance = new NavSiteStore();
        }
        return instance;
    }

    /**
     * Returns a freshly parsed list each time, so editing it changes nothing stored until save
     * writes it back.
     */
    public synchronized List<CommWebsite> getSites() {
        String json = SpUtils.getString(CompatBrowser.getApplication(), SP_NAV_SITE_STORE, "");
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        return JSON.parseArray(json, CommWebsite.class);
    }

    public synchronized void save(CommWebsite site) {
        List<CommWebsite> sites = getSites();
        long maxId = 0;
        int replaceIndex = -1;
        // maxId ends as the largest non-null dbId, and replaceIndex as the last entry whose dbId
        // equals the site's. A site with a null dbId never matches and gets maxId + 1: stored ids
        // 3 and 7 give 8, and an empty store gives 1.
        for (int i = 0; i < sites.size(); i++) {
            Long dbId = sites.get(i).getDbId();
            if (dbId != null) {
                maxId = Math.max(maxId, dbId);
                if (dbId.equals(site.getDbId())) {
                    replaceIndex = i;
                }
            }
        }
        if (replaceIndex >= 0) {
            sites.set(replaceIndex, site);
        } else {
            // A non-null dbId that is not in the list is kept as is and appended.
            if (site.getDbId() == null) {
                site.setDbId(maxId + 1);
            }
            sites.add(site);
        }
        SpUtils.putString(CompatBrowser.getApplication(), SP_NAV_SITE_STORE, JSON.toJSONString(sites));
    }
}
