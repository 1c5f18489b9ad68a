/*
 * Fragment for the main home view above the sliding news panel. It inflates a weather view and a
 * navigation sites layout, renders the sites through NavSitesController and follows the panel.
 * Once onNewsPanelInit has hooked it into the parent SlidingUpPanelLayout, each slide fades the
 * news tabs bar in and passes the offset to the HomePageListener. Most public methods first check
 * for a null view or child, so they do nothing before onCreateView has run.
 */
package com.veltetor.homepages;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.veltetor.R;
import com.veltetor.base.BaseFragment;
import com.veltetor.homepages.hotwords.db.HotWordsEntity;
import com.veltetor.homepages.navsiteutils.NavSiteScrollHelper;
import com.veltetor.homepages.view.NavSitesLayout;
import com.veltetor.homepages.weather.HomePageWeatherView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState;

/**
 * 首页面板上方的主视图：天气（含搜索框）和导航网址
 */
public class HomePageMainFragment extends BaseFragment implements SlidingUpPanelLayout.PanelSlideListener {

    /** 导航网址最大页数、每页个数，由NavSiteHelper.refreshLayoutConfig设置 */
    public static int maxPageCount;
    /**
     * Static, so the values are shared by every instance of this fragment.
     */
    public static int pageItemCount;

    private HomePageListener homePageListener;
    private NavSiteScrollHelper navSiteScrollHelper;

    private HomePageWeatherView weatherView;
    private NavSitesController navSitesController;
    private View tabsBar;// 首页的资讯顶栏，面板离开收起位置时显示

    public interface HomePageListener {
        /** 面板滑动时更新资讯顶栏的搜索/地址栏 */
        void onSearchAddressWhenMoving(float slideOffset);

        PanelState getPanelState();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.home_page_main_fragment, container, false);
        weatherView = (HomePageWeatherView) rootView.findViewById(R.id.home_weather_view);
        NavSitesLayout navSitesLayout = (NavSitesLayout) rootView.findViewById(R.id.home_nav_sites);
        // The controller must exist before renderNavSites, which uses it without a null check.
        navSitesController = new NavSitesController(navSitesLayout, isNightMode);
        renderNavSites(true);

        rootView.setBackgroundResource(isNightMode ? R.color.B011 : R.color.B010);
        weatherView.setNightMode(isNightMode);
        return rootView;
    }

    public void setHomePageListener(HomePageListener homePageListener) {
        this.homePageListener = homePageListener;
    }

    public void setNavSiteScrollHelper(NavSiteScrollHelper navSiteScrollHelper) {
        this.navSiteScrollHelper = navSiteScrollHelper;
    }

    /**
     * 资讯面板已建好：跟随面板滑动
     */
    public void onNewsPanelInit() {
        View view = getView();
        // Registers only when the view is a direct child of a SlidingUpPanelLayout; otherwise
        // slides are not followed. Calling this twice adds the listener twice.
        if (view != null && view.getParent() instanceof SlidingUpPanelLayout) {
            SlidingUpPanelLayout panelLayout = (SlidingUpPanelLayout) view.getParent();
            panelLayout.addPanelSlideListener(this);
            tabsBar = panelLayout.findViewById(R.id.tabsBar);
        }
    }

    @Override
    public void onPanelSlide(View panel, float slideOffset) {
        if (tabsBar != null) {
            // INVISIBLE at offset 0 keeps the bar's layout space. The alpha follows the offset, so
            // 0.3 shows the bar at 30% opacity.
            tabsBar.setVisibility(slideOffset > 0 ? View.VISIBLE : View.INVISIBLE);
            tabsBar.setAlpha(slideOffset);
        }
        if (homePageListener != null) {
            homePageListener.onSearchAddressWhenMoving(slideOffset);
        }
    }

    @Override
    public void onPanelStateChanged(View panel, PanelState previousState, PanelState newState) {

    }

    /**
     * 重新加载导航网址
     */
    public void reload() {
        // navSitesController is set only in onCreateView, so a reload before that does nothing.
        if (navSitesController != null) {
            renderNavSites(false);
        }
    }

    private void renderNavSites(boolean initOnly) {
        // The layout config is refreshed first so the page settings are current before the sites
        // are rendered. initOnly is true only for the first render, from onCreateView.
        NavSiteHelper.refreshLayoutConfig();
        navSitesController.renderSites(NavSiteHelper.getNavSites().data, initOnly, 0);
    }

    /**
     * 刷新导航网址和天气
     */
    public void refresh() {
        reload();
        if (weatherView != null) {
            weatherView.resume();
        }
    }

    /**
     * 面板滑动中，主视图随面板展开淡出
     */
    public void onSlideOffsetChanged(float slideOffset) {
        if (getView() != null) {
            // The opposite of the panel offset: 0.25 gives alpha 0.75, and 1 hides the view.
            getView().setAlpha(1 - slideOffset);
        }
    }

    /**
     * 下拉时内容随手指下移（offset为负）
     */
    public void offsetContent(int offset) {
        if (getView() != null) {
            // scrollTo with a negative y moves the content down; for example, -50 shifts it 50 px
            // lower, and 0 restores it.
            getView().scrollTo(0, offset);
        }
    }

    public void releaseScrollState() {
        offsetContent(0);
    }

    public View getSearchBarView() {
        return weatherView == null ? null : weatherView.findViewById(R.id.home_urlbar);
    }

    public View getWeatherView() {
        return weatherView;
    }

    /**
     * Undoes both offsetContent and onSlideOffsetChanged.
     */
    public void reset() {
        releaseScrollState();
        if (getView() != null) {
            getView().setAlpha(1);
        }
    }

    public void restoreLayout() {
        reset();
    }

    @Override
    public void setNightMode(Boolean nightMode) {
        // super runs first, and the lines below read isNightMode only after that.
        super.setNightMode(nightMode);
        if (getView() != null) {
            getView().setBackgroundResource(isNightMode ? R.color.B011 : R.color.B010);
        }
        if (weatherView != null) {
            weatherView.setNightMode(isNightMode);
        }
        if (navSitesController != null) {
            navSitesController.setNightMode(isNightMode);
        }
    }

    /**
     * 天气背景变化后重设天气文字颜色
     */
    public void updateStatusBar() {
        if (weatherView != null) {
            weatherView.setWeatherTextView(isNightMode);
        }
    }

    public void updateHotWord(HotWordsEntity hotWordsEntity) {
        if (weatherView != null) {
            weatherView.updateSearchHint(hotWordsEntity);
        }
    }

    /**
     * 首页显示：刷新天气，收起状态下播放语音按钮提示
     */
    public void onVisible() {
        if (weatherView == null) {
            return;
        }
        weatherView.resume();
        // With no listener the animation plays. With a listener, it plays only when the panel is
        // collapsed.
        if (homePageListener == null || homePageListener.getPanelState() == PanelState.COLLAPSED) {
            weatherView.playVoiceAnim();
        }
    }
}
