/*
 * Binds the tab switcher panel's views and button clicks with ButterKnife. The constructor looks
 * up each view by id under source, stores it in the target's fields, and wires the add, close-all
 * and return buttons to the target's click methods through debouncing listeners. It keeps the
 * three clickable views so that unbind can remove their listeners. unbind nulls every field and
 * may run only once.
 */
package com.veltetor.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltetor.R;
import com.wirelesspienetwork.overview.views.Overview;

public class TabSwitcherPanelLayout_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the bindings as cleared.
     */
    private TabSwitcherPanelLayout target;

    private View viewIvTabAdd;
    private View viewTvTabRemoveAll;
    private View viewTvTabReturn;

    @UiThread
    public TabSwitcherPanelLayout_ViewBinding(TabSwitcherPanelLayout target) {
        // Uses the panel itself as the root to search, for a panel that is its own view.
        this(target, target);
    }

    @UiThread
    public TabSwitcherPanelLayout_ViewBinding(final TabSwitcherPanelLayout target, View source) {
        this.target = target;

        View view;
        // The findRequired helpers throw if the id is missing or the view has the wrong type; the
        // quoted text names the field in that error.
        target.mContentView = Utils.findRequiredViewAsType(source, R.id.tab_content_view, "field 'mContentView'", RelativeLayout.class);
        target.mTabControlBar = Utils.findRequiredViewAsType(source, R.id.tab_control_bar, "field 'mTabControlBar'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_tab_add, "field 'mIvAddNewPage' and method 'onNewTabButtonClick'");
        target.mIvAddNewPage = Utils.castView(view, R.id.iv_tab_add, "field 'mIvAddNewPage'", ImageView.class);
        viewIvTabAdd = view;
        // The debouncing listener drops a repeat click posted before the first has been handled,
        // so a double tap does not open two tabs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNewTabButtonClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_tab_remove_all, "field 'mTvRemoveAllPage' and method 'onCloseAllTabsButtonClick'");
        target.mTvRemoveAllPage = Utils.castView(view, R.id.tv_tab_remove_all, "field 'mTvRemoveAllPage'", TextView.class);
        viewTvTabRemoveAll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCloseAllTabsButtonClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_tab_return, "field 'mTvReturn' and method 'onReturnButtonClick'");
        target.mTvReturn = Utils.castView(view, R.id.tv_tab_return, "field 'mTvReturn'", TextView.class);
        viewTvTabReturn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onReturnButtonClick();
            }
        });
        target.mOverView = Utils.findRequiredViewAsType(source, R.id.over_view, "field 'mOverView'", Overview.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TabSwitcherPanelLayout target = this.target;
        // A second unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so any later call hits the check above.
        this.target = null;

        target.mContentView = null;
        target.mTabControlBar = null;
        target.mIvAddNewPage = null;
        target.mTvRemoveAllPage = null;
        target.mTvReturn = null;
        target.mOverView = null;

        // Removing the listeners drops the anonymous classes' hold on the target panel.
        viewIvTabAdd.setOnClickListener(null);
        viewIvTabAdd = null;
        viewTvTabRemoveAll.setOnClickListener(null);
        viewTvTabRemoveAll = null;
        viewTvTabReturn.setOnClickListener(null);
        viewTvTabReturn = null;
    }
}
