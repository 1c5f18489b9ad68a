/*
 * Carries one bottom bar item through the event bus after server data has been saved, so listeners
 * can update that tab's badge.
 */
package com.veltetor.bottomnav;

import com.veltetor.bottomnav.model.BottomBarModel;

/**
 * <p>底栏tab数据更新（角标）
 */
public class BottomBarScriptEvent {
    public BottomBarModel.BottomItemData newBottomBarItemData;

    public BottomBarScriptEvent(BottomBarModel.BottomItemData newBottomBarItemData) {
        this.newBottomBarItemData = newBottomBarItemData;
    }
}
