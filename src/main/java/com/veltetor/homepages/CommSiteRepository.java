/*
 * Returns the saved navigation sites held by the NavSiteStore singleton.
 */
package com.veltetor.homepages;

import com.veltetor.commwebsite.CommWebsite;
import com.veltetor.homepages.navsiteutils.NavSiteStore;

import java.util.List;

/**
 * 保存的导航网址来源
 */
public class CommSiteRepository {

    public static List<CommWebsite> getCommSites() {
        return NavSiteStore.getInstance().getSites();
    }
}
