package com.veltetor.bottomnav.model;

/**
 * <p>底栏tab类型
 */
public interface IHomeNavTabType {
    /**
     * 点击后不改变选中状态的tab：菜单、语音
     */
    Integer[] NAVTAB_TYPE_UNSELECTS = {12, 14};
}
