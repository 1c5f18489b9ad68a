/*
 * Abstract RelativeLayout for one bottom bar tab. The three constructors only pass through to the
 * framework, and subclasses supply the holder, text colour, menu hint, night mode, red point, icon
 * selection and tab-selection behaviour.
 */
package com.veltetor.bottomnav.navbargroup;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.veltetor.bottomnav.BottomNavItemHolder;

/**
 * <p>底栏tab基类
 */
public abstract class BaseBottomBarItemView extends RelativeLayout {

    public BaseBottomBarItemView(Context context) {
        super(context);
    }

    public BaseBottomBarItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseBottomBarItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract BottomNavItemHolder getViewHolder();

    public abstract void setBottomTvColor(int colorId);

    public abstract void setMenuHintShow(boolean show);

    public abstract void setNightMode(boolean isNightModeOn);

    public abstract void setRedPointVisible(int visible);

    public abstract void setTopIconSelected(boolean selected);

    public abstract void onTabSelected(int selectedTypeKey);
}
