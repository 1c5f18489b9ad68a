/*
 * Holds the news fragment and the home page's state listener, and passes the listener on whenever
 * either one is set, so setOnHomePageStateListener may come before or after attach. The other
 * calls forward to the fragment and do nothing before attach or after destroy.
 */
package com.veltetor.module.sdknews;

import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState;

/**
 * 资讯列表代理：把资讯页挂到首页底部面板中，转发首页的操作
 */
public class SdkNewsFragmentProxy {

    private SdkNewsFragment newsFragment;
    private OnHomePageStateListener stateListener;

    /**
     * @param tabContainer 频道栏容器：资讯频道在资讯页内，这里不另放频道
     */
    public void attach(FragmentManager fragmentManager, int containerId, ViewGroup tabContainer) {
        // Each attach makes a new fragment. replace removes any fragment already in the container,
        // and commitAllowingStateLoss lets the commit run even after the activity has saved its
        // state.
        newsFragment = new SdkNewsFragment();
        newsFragment.setStateListener(stateListener);
        fragmentManager.beginTransaction().replace(containerId, newsFragment).commitAllowingStateLoss();
    }

    public void setOnHomePageStateListener(OnHomePageStateListener listener) {
        this.stateListener = listener;
        if (newsFragment != null) {
            newsFragment.setStateListener(listener);
        }
    }

    public boolean isReady() {
        // isAdded stays false until the committed transaction has run.
        return newsFragment != null && newsFragment.isAdded();
    }

    public void openNews(String url) {
        if (newsFragment != null) {
            newsFragment.loadUrl(url);
        }
    }

    /**
     * 在资讯面板中打开链接，面板未展开时先展开
     */
    public void openUrl(String url) {
        // Expands the panel first so the loaded page is visible; without a listener it only loads.
        if (stateListener != null && stateListener.getPanelState() != PanelState.EXPANDED) {
            stateListener.setPanelState(PanelState.EXPANDED);
        }
        openNews(url);
    }

    public void onNewsPageShown() {
        if (stateListener != null) {
            stateListener.onFragmentInitFinish();
        }
    }

    public void onPullDownExpanded() {
        onNewsPageShown();
    }

    /**
     * 收起资讯面板：资讯页回到顶部
     */
    public void onExit() {
        if (newsFragment != null) {
            newsFragment.scrollToTop();
        }
    }

    public void destroy() {
        newsFragment = null;
        stateListener = null;
    }

    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        // Short-circuit order means goBack runs only for the back key while
        // SdkNewsHelper.isFullyExpanded() is true, and the key is consumed only if the WebView had
        // history.
        return keyCode == KeyEvent.KEYCODE_BACK && newsFragment != null
                && SdkNewsHelper.isFullyExpanded() && newsFragment.goBack();
    }

    public void refresh() {
        if (newsFragment != null) {
            newsFragment.refresh();
        }
    }

    public void setVisibleToUser(boolean visibleToUser) {
        if (newsFragment != null) {
            newsFragment.setActive(visibleToUser);
        }
    }

    public void onHiddenChanged(boolean hidden) {
        // Hidden maps to inactive.
        setVisibleToUser(!hidden);
    }

    public interface OnHomePageStateListener {
        void onFragmentInitFinish();

        void onPageScrollStateChanged(int state);

        PanelState getPanelState();

        void setPanelState(PanelState state);
    }
}
