/*
 * A tab switcher panel built in code. The constructor inflates its layout, binds views, hands the
 * adapter and callbacks to Overview, applies night mode from BrowserSettings, blocks touches and
 * fades in the bottom bar. Overview's dismissal callbacks and the add, return and close-all
 * actions are forwarded to OnTabSwitchListener. mBlockTouchEvent is the shared state: while true,
 * the panel intercepts and consumes every touch so no child sees it. It is set true at
 * construction and before each exit action, and only Overview's onBlockTouchEvent callback or
 * setBlockTouchEvent clear it.
 */
package com.veltetor.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.view.ViewCompat;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veltetor.R;
import com.veltetor.base.statistics.ActionStatistics;
import com.veltetor.compats.CompatBrowser;
import com.veltetor.webframe.BrowserSettings;
import com.veltetor.widget.CustomDialog;
import com.wirelesspienetwork.overview.model.OverviewAdapter;
import com.wirelesspienetwork.overview.views.Overview;

/**
 * The only constructor takes an adapter and listener, so the panel cannot be inflated from XML.
 */
@SuppressLint("ViewConstructor")
public class TabSwitcherPanelLayout extends RelativeLayout {

    @BindView(R.id.tab_content_view)
    RelativeLayout mContentView;

    @BindView(R.id.tab_control_bar)
    LinearLayout mTabControlBar;

    @BindView(R.id.iv_tab_add)
    ImageView mIvAddNewPage;

    @BindView(R.id.tv_tab_remove_all)
    TextView mTvRemoveAllPage;

    @BindView(R.id.tv_tab_return)
    TextView mTvReturn;

    @BindView(R.id.over_view)
    Overview mOverView;

    private OnTabSwitchListener mTabSwitchListener;
    private boolean mIsNight;

    private CustomDialog mCloseAllTabsDialog;

    private boolean mBlockTouchEvent = false;

    private Context mContext;

    public TabSwitcherPanelLayout(Context context,
                                  OverviewAdapter adapter,
                                  OnTabSwitchListener tabSwitchListener) {
        super(context, null, 0);
        init(context, adapter, tabSwitchListener);
    }

    private void init(Context context, OverviewAdapter adapter, final OnTabSwitchListener tabSwitchListener) {
        mContext = context;
        mTabSwitchListener = tabSwitchListener;
        // Set up the ui
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with this as root attaches the layout's children here; this must precede
        // ButterKnife.bind, which finds them by id.
        inflater.inflate(R.layout.tab_switcher, this);
        setId(R.id.tab_switcher_panel);

        ButterKnife.bind(this);

        mOverView.setCallbacks(recentsViewCallbacks);
        mOverView.setTaskStack(adapter);
        mIsNight = BrowserSettings.getInstance().isNightMode();
        onSetNightMode(mIsNight);
        // Touches stay blocked until Overview's onBlockTouchEvent callback or setBlockTouchEvent
        // clears the flag.
        mBlockTouchEvent = true;
        fadeInBottomBar();
    }

    public interface OnTabSwitchListener {
        void onAllCardsDismissed();

        /**
         * listener interface for closing all the card
         */
        void onCloseAllTab();

        /*
         * listener interface for creating new tab
         */
        void onNewTabCreate();

        /*
         * listener interface for going back
         */
        void onBackEvent();

        /*
        * @param index   index
        */
        void onCardDismissed(int index);

        void onErrorExit();
    }

    /**
     * Forwards card dismissals to the listener and lets Overview switch touch blocking on or off.
     */
    Overview.RecentsViewCallbacks recentsViewCallbacks = new Overview.RecentsViewCallbacks() {

        @Override
        public void onAllCardsDismissed() {
            if (null != mTabSwitchListener) {
                mTabSwitchListener.onAllCardsDismissed();
            }
        }

        @Override
        public void onCardDismissed(int index) {
            if (null != mTabSwitchListener) {
                mTabSwitchListener.onCardDismissed(index);
            }
        }

        @Override
        public void onBlockTouchEvent(boolean blockTouchEvent) {
            mBlockTouchEvent = blockTouchEvent;
        }

        @Override
        public void onErrorExit() {
        }
    };

    /**
     * The dialog is created once and reused, with message, button and listeners set again on each
     * show; context is used only on creation. Confirming blocks touches, dismisses and calls
     * onCloseAllTab. Cancel and the back key only dismiss, and the key listener returns false so
     * it does not consume the key.
     */
    private void showCloseAllTabsDialog(final Context context) {
        if (mCloseAllTabsDialog == null) {
            mCloseAllTabsDialog = new CustomDialog(context);
        }
        mCloseAllTabsDialog.show();
        mCloseAllTabsDialog.setMessage(R.string.tab_close_all_tabs_message);
        mCloseAllTabsDialog.setPositiveButton(CompatBrowser.getApplication().getString(R.string.bah_ok));
        mCloseAllTabsDialog.setButtonColor(R.color.A01);
        mCloseAllTabsDialog.setPositiveListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ActionStatistics.report(new String[]{});
                mBlockTouchEvent = true;
                mCloseAllTabsDialog.dismiss();
                if (mTabSwitchListener != null) {
                    mTabSwitchListener.onCloseAllTab();
                }
            }
        });
        mCloseAllTabsDialog.setNegativeListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ActionStatistics.report(new String[]{});
                mCloseAllTabsDialog.dismiss();
            }
        });

        mCloseAllTabsDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    ActionStatistics.report(new String[]{});
                    mCloseAllTabsDialog.dismiss();
                }
                return false;
            }
        });
    }

    /**
     * Only a showing dialog is dismissed and released; a hidden one is kept for reuse.
     */
    public void destroyCloseAllTabsDialog() {
        if (null != mCloseAllTabsDialog && mCloseAllTabsDialog.isShowing()) {
            ActionStatistics.report(new String[]{});
            mCloseAllTabsDialog.dismiss();
            mCloseAllTabsDialog = null;
        }
    }

    /**
     * Resets alpha to 0 first so the 300 ms fade always runs from transparent to opaque, even
     * after an interrupted fade.
     */
    public void fadeInBottomBar() {
        if (null == mTabControlBar) {
            return;
        }
        if (mTabControlBar.getAlpha() != 0f) {
            mTabControlBar.setAlpha(0f);
        }

        ViewCompat.animate(mTabControlBar).alpha(1f).setDuration(300).start();
    }

    /**
     * Mirror of fadeInBottomBar: starts from fully opaque and fades to transparent over 300 ms.
     */
    public void fadeOutBottomBar() {
        if (null == mTabControlBar) {
            return;
        }
        if (mTabControlBar.getAlpha() != 1f) {
            mTabControlBar.setAlpha(1f);
        }

        ViewCompat.animate(mTabControlBar).alpha(0f).setDuration(300).start();
    }

    public boolean isBlockTouchEvent() {
        return mBlockTouchEvent;
    }

    @OnClick(R.id.tv_tab_remove_all)
    public void onCloseAllTabsButtonClick() {
        showCloseAllTabsDialog(mContext);
        ActionStatistics.track(new String[]{"navbar_changewindow_closeall"});
    }

    /**
     * Returning true takes every touch from the children and sends it to onTouchEvent, which also
     * returns true and consumes it. When false, children get the touch first.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mBlockTouchEvent;
    }

    @OnClick(R.id.iv_tab_add)
    public void onNewTabButtonClick() {
        ActionStatistics.track(new String[]{"navbar_changewindow_add"});
        // Blocks touches before the callback so no further touch reaches the cards while the new
        // tab is created.
        mBlockTouchEvent = true;
        if (mTabSwitchListener != null) {
            mTabSwitchListener.onNewTabCreate();
        }
    }

    @OnClick(R.id.tv_tab_return)
    public void onReturnButtonClick() {
        mBlockTouchEvent = true;
        if (mTabSwitchListener != null) {
            mTabSwitchListener.onBackEvent();
        }
    }

    /**
     * Selector drawables on the content view and control bar follow the selected state.
     */
    public void onSetNightMode(boolean isNightMode) {
        mIsNight = isNightMode;
        mContentView.setSelected(isNightMode);
        mTabControlBar.setSelected(isNightMode);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Consume touches while blocked
        return mBlockTouchEvent;
    }

    public void setBlockTouchEvent(boolean blockTouchEvent) {
        mBlockTouchEvent = blockTouchEvent;
    }
}
