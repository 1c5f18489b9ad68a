/*
 * Connects a NavSitesLayout to a night-mode flag and to an EventListener built around the same
 * layout. The constructor sets night mode on the layout before it creates and registers the
 * listener. renderSites ignores null or empty lists and passes the stored night-mode flag along on
 * every draw.
 */
package com.veltetor.homepages;

import com.veltetor.INightInterface;
import com.veltetor.homepages.model.NavSite;
import com.veltetor.homepages.view.NavSitesLayout;

import java.util.List;

/**
 * 与NavSites相关的控制器：负责处理Navsites数据显示逻辑
 *
 */

public class NavSitesController implements INightInterface {

    private NavSitesLayout layout;
    private EventListener eventListener;
    private boolean hasRendered = false;
    private boolean nightMode;

    public NavSitesController(NavSitesLayout layout, boolean nightMode) {
        this.layout = layout;
        setNightMode(nightMode);
        this.eventListener = new EventListener(this.layout);
        this.layout.setEventListener(eventListener);
    }

    /**
     * 显示和更新导航网址：initOnly为true时只首次显示，否则刷新显示
     */
    public void renderSites(List<NavSite> sites, boolean initOnly, int module) {
        if (sites == null || sites.isEmpty()) {
            return;
        }
        // With initOnly the sites are drawn only once per controller; otherwise every call updates.
        if (initOnly) {
            if (!hasRendered){
                layout.initSites(sites, nightMode);
                hasRendered = true;
            }
        }
        else {
            layout.updateSites(sites, nightMode);
        }
    }

    @Override
    public void setNightMode(Boolean isNightMode) {
        // Stores the flag for later renderSites calls and applies it to the layout at once. A null
        // argument throws NullPointerException when it is unboxed into the boolean field.
        nightMode = isNightMode;
        layout.setNightMode(isNightMode);
    }

    public EventListener getEventListener() {
        return eventListener;
    }

    public void release() {

    }
}
