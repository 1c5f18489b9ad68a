/*
 * Holds one bottom tab's type, its selection flags and its data. getSuperScript returns null when
 * no item data is attached.
 */
package com.veltetor.bottomnav;

import com.veltetor.bottomnav.model.BottomBarModel;

/**
 * <p>底栏tab的数据与状态
 */
public class BottomNavItemHolder {
    public int type;
    public boolean selected;
    public boolean specialTab;
    public BottomBarModel.BottomItemData itemData;

    public BottomBarModel.BottomItemData.SuperScriptBean getSuperScript() {
        return itemData == null ? null : itemData.superScript;
    }
}
