/*
 * Home navigation site entry held as plain public fields, plus a factory for the trailing add-more
 * entry.
 */
package com.veltetor.homepages.model;

import com.veltetor.R;
import com.veltetor.base.util.ResourceUtils;
import com.veltetor.base.util.ServerUrls;
import com.veltetor.compats.CompatBrowser;
import com.veltetor.jump.JumpBean;

/**
 * 首页导航网址
 */
public class NavSite {

    public Long _ID;
    public int id;
    public String title;
    public String iconUrl;
    public int isAddByUser;
    public int isDelAbled;
    public int isDeskTop;
    public int isLocked;
    public int index;
    public int scriptType;
    public int isScriptShow;
    public String scriptDownUrl;
    public String scriptFileMd5;
    public int iconType;
    public int movedByUser;
    public JumpBean jumpBean;

    /**
     * 导航末尾的“添加更多”入口
     */
    public static NavSite createAddMoreLinksSite() {
        // The add-more entry gets a localized title, isLocked set to 1, and a JumpBean pointing at
        // the server's navsites.html. Every other field keeps its Java default, so _ID stays null
        // and the int fields are 0.
        NavSite site = new NavSite();
        site.title = ResourceUtils.getString(CompatBrowser.getApplication(), R.string.nav_site_add_more);
        site.isLocked = 1;
        site.jumpBean = new JumpBean();
        site.jumpBean.url = ServerUrls.get("navsites.html");
        return site;
    }
}
