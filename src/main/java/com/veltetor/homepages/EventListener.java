/*
 * Opens a clicked navigation site through JumpRouter, using the layout's context.
 */
package com.veltetor.homepages;

import com.veltetor.base.statistics.PropEvent;
import com.veltetor.homepages.model.NavSite;
import com.veltetor.homepages.view.NavSitesLayout;
import com.veltetor.jump.JumpRouter;

/**
 * 导航网址的点击处理：按网址的跳转信息打开
 */
public class EventListener {

    private NavSitesLayout layout;

    public EventListener(NavSitesLayout layout) {
        this.layout = layout;
    }

    public void onSiteClick(NavSite site, int position) {
        // A null site is ignored. Otherwise its jump data is routed together with a click event
        // that records the position as a string.
        if (site == null) {
            return;
        }
        JumpRouter.route(site.jumpBean, layout.getContext(), PropEvent.ofEventId("click")
                .type("navsite").pageName("home").position(String.valueOf(position)));
    }
}
