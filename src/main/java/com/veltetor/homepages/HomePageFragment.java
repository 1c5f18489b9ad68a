/*
 * Runs the browser home screen: a main view sits above a sliding news panel, and this fragment
 * keeps the two in step. SlidingUpPanelLayout holds the child HomePageMainFragment on top and the
 * bottom panel where SdkNewsFragmentProxy attaches the news list. Slide and state callbacks switch
 * the search bar, gold view, refresh button, touch handling and SdkNewsHelper flags between
 * collapsed, dragging and expanded. Pull-down scrolls reported by the main fragment resize the
 * main view through NavSiteScrollHelper and may expand the panel. Otto bus subscriptions live from
 * onAttach to onDetach. The weather, search, voice and user guides are overlays gated by
 * preference flags, delays and a shared guide field.
 */
package com.veltetor.homepages;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.blog.www.guideview.Guide;
import com.blog.www.guideview.GuideBuilder;
import com.veltetor.BrowserActivity;
import com.veltetor.IHomeControlService;
import com.veltetor.R;
import com.veltetor.account.manager.AccountManager;
import com.veltetor.base.BaseFragment;
import com.veltetor.base.bus.BusProvider;
import com.veltetor.base.statistics.ActionStatistics;
import com.veltetor.base.statistics.PropEvent;
import com.veltetor.base.statistics.PropEventReporter;
import com.veltetor.base.util.ActivityUtils;
import com.veltetor.base.util.LogUtil;
import com.veltetor.base.util.RefreshStateParser;
import com.veltetor.base.util.ResourceUtils;
import com.veltetor.base.util.SpUtils;
import com.veltetor.compats.CompatBrowser;
import com.veltetor.helper.TabGuideHelper;
import com.veltetor.homepages.event.VoiceSearchClickEvent;
import com.veltetor.homepages.hotwords.db.HotWordsEntity;
import com.veltetor.homepages.hotwordstore.HotWordsDao;
import com.veltetor.homepages.navsiteutils.NavSiteScrollHelper;
import com.veltetor.homepages.openscreenhot.OpenScreenHotState;
import com.veltetor.module.sdknews.SdkNewsFragmentProxy;
import com.veltetor.module.sdknews.SdkNewsHelper;
import com.veltetor.services.ServiceLocator;
import com.veltetor.services.search.ISearchPageService;
import com.veltetor.starunion.integralgold.RewardGoldView;
import com.veltetor.starunion.reward.RewardChecker;
import com.veltetor.starunion.userguide.StarGuideManager;
import com.veltetor.starunion.userguide.UserGuideManager;
import com.veltetor.starunion.view.SearchGuideComponent;
import com.veltetor.starunion.view.WeatherComponent;
import com.veltetor.utils.DeviceUtils;
import com.veltetor.utils.StatusBarUtils;
import com.veltetor.utils.eventmodel.DayUtils;
import com.veltetor.utils.eventmodel.HomeTitleBarEvent;
import com.veltetor.utils.eventmodel.HotWordEvent;
import com.veltetor.utils.eventmodel.ResumeEvent;
import com.veltetor.utils.eventmodel.StatusBarEvent;
import com.veltetor.utils.eventmodel.ToolBarEvent;
import com.veltetor.view.NavigationBarHome;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState;
import com.squareup.otto.Subscribe;

import java.util.List;

/**
 * Serves as the panel's slide and scroll listener, the main fragment's HomePageListener and the
 * news proxy's state listener, so most of its public methods are called by those collaborators
 * rather than by its owner.
 */
public class HomePageFragment extends BaseFragment implements SlidingUpPanelLayout.OnScrollViewListener,
        SlidingUpPanelLayout.PanelSlideListener,
        HomePageMainFragment.HomePageListener,
        SdkNewsFragmentProxy.OnHomePageStateListener {

    /**
     * Read once in bindViews: 1 starts the panel expanded, 2 starts it collapsed, and any other
     * value, including the default 0, leaves the layout's own initial state.
     */
    public static final String ARG_PANEL_STATE = "arg_panel_state";

    /**
     * Base pixel height of the main view above the panel, computed by updatePanelHeight;
     * scrollingDown adds a temporary offset on top of it and releaseScrollState puts the panel
     * back to this value.
     */
    private int mainViewHeight;

    // main views
    private RelativeLayout urlBarContainer;
    private RewardGoldView rewardGoldView;
    private NavigationBarHome navigationBar; // 搜索/地址框
    private LinearLayout tabsBar; // tab栏
    private RelativeLayout tabContainer; // tab容器

    /**
     * Applied to the navigation bar's layout height by updateSearchBarHeight each time the panel
     * becomes fully expanded.
     */
    private int navBarHeight;   // 搜索/地址栏高度

    private FrameLayout bottomPanel;// 底部滑动面板
    /**
     * Covers the news area until the news proxy is attached; it is removed one second later and
     * set to null, so later removals do nothing.
     */
    private ImageView placeholderView;// 新闻列表占位图
    private SlidingUpPanelLayout slidingPanelLayout;// 顶部视图和新闻的容器

    private HomePageMainFragment mainFragment;// 面板上方的主视图

    private NavSiteScrollHelper navSiteScrollHelper;

    // data
    private int showCount = 0;

    /**
     * A call to showGuidesIfReady within 500 ms of the last accepted one is dropped, so onResume
     * and onHiddenChanged firing together count once.
     */
    private long lastShowTime = 0;//避免短时间内多次显示引导页
    // guides
    private Guide guide;// 天气/搜索引导
    private UserGuideManager userGuide;// 用户引导

    /**
     * Changes only in onPanelStateChanged once the news proxy is ready; it decides whether an
     * expansion is counted as a new news page visit and whether onPanelSlide treats a jump as an
     * anomaly.
     */
    private PanelState currentPanelState = PanelState.COLLAPSED;

    /**
     * True only at slide offset 1; onPause stores it and onResume pushes the stored value to
     * SdkNewsHelper again.
     */
    private boolean panelExpanded = false;  //资讯新闻列表是否展开
    private SdkNewsFragmentProxy sdkNewsProxy;// 新闻列表代理
    private boolean sdkNewsInitialized;// 新闻面板是否初始化
    /**
     * True while the panel is between its ends (offset strictly between 0 and 1) and false at
     * either end; bounceSlidingPanel does nothing while it is true.
     */
    private boolean panelIdle;
    /**
     * Edge flag so setSearchBarForNews runs once when movement starts and resetSearchBarForNews
     * once when offset 1 is reached, not on every slide frame.
     */
    private boolean searchAddressMoving;

    /**
     * Posts the delayed weather guide; onDetach drops its pending callbacks and nulls it, which is
     * why onCreateView checks it for null.
     */
    private Handler handler = new Handler();

    /**
     * Set at the end of onActivityCreated; until then showUserGuide only records its source in
     * pendingArgState.
     */
    private boolean activityCreated;
    /**
     * Set by releaseScrollState when a pull-down expands the panel, and consumed by the next
     * EXPANDED state change, which then calls onPullDownExpanded once.
     */
    private boolean pendingExpand; // 下拉展开新闻面板后，待展开完成时通知新闻列表
    /**
     * True from onCreateView until the first onHiddenChanged(false), which clears it instead of
     * calling mainFragment.onVisible, so the freshly created main view is not refreshed twice.
     */
    private boolean viewReady;// 视图刚创建，首次显示时不刷新主视图

    // 资讯页刷新按钮
    private FrameLayout refreshIconBg;
    private ImageView refreshIcon;

    // interfaces
    private OnHomePageExpandedStateChangedListener expandedStateListener;

    /**
     * Driven by onPageScrollStateChanged; while true, leaveNewsPage collapses the panel but does
     * not call sdkNewsProxy.onExit.
     */
    private boolean interceptEvent;
    // caches
    private float lastSlideOffset;
    // 语音搜索引导
    TabGuideHelper tabGuideHelper;
    /**
     * Deferred showUserGuide source; only positive values are replayed in onActivityCreated, then
     * it is reset to 0.
     */
    private int pendingArgState;
    private View rootView;
    /**
     * Last settled state, only ever EXPANDED or COLLAPSED, so a collapse calls onExit only when it
     * follows an expansion.
     */
    private PanelState lastPanelState;

    /**
     * Slide gesture callbacks for the home page and for nav sites; the nav-site start also
     * receives the page and item the drag began from.
     */
    public interface OnTouchSlideListener {
        void onHomePageSlideStart(MotionEvent ev);

        void onHomePageSlideMove(MotionEvent ev);

        void onHomePageSlideOver(MotionEvent ev);

        void onHomePageSlideCancel(MotionEvent ev);

        void onNavSiteSlideStart(MotionEvent ev, int fromPage, int fromItem);

        void onNavSiteSlideMove(MotionEvent ev);

        void onNavSiteSlideOver(MotionEvent ev);

        void onNavSiteSlideCancel(MotionEvent ev);
    }

    /**
     * The given state is saved in the arguments and acted on later by bindViews, where 1 means
     * expanded and 2 collapsed.
     */
    public static HomePageFragment newInstance(int state) {
        HomePageFragment fragment = new HomePageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_PANEL_STATE, state);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Looks up every view the fragment drives, applies the starting panel state and wires the tab
     * bar and refresh button; a null root returns early, leaving the view fields null so later
     * null checks skip their work.
     */
    private void bindViews(View rootView) {
        if (rootView == null) {
            return;
        }

        int argPanelState = 0;
        if (getArguments() != null) {
            argPanelState = getArguments().getInt(ARG_PANEL_STATE, 0);
        }

        slidingPanelLayout = (SlidingUpPanelLayout) rootView.findViewById(R.id.sliding_up_panel_layout);
        // The fragment is not yet registered as a slide listener here, since addPanelSlideListener
        // runs later in onActivityCreated.
        if (argPanelState == 1) {
            slidingPanelLayout.setPanelState(PanelState.EXPANDED);
        } else if (argPanelState == 2) {
            slidingPanelLayout.setPanelState(PanelState.COLLAPSED);
        }

        bottomPanel = (FrameLayout) rootView.findViewById(R.id.bottom_sliding_panel);// 底部整个视图
        navigationBar = (NavigationBarHome) rootView.findViewById(R.id.home_search_address_lay);// 搜索/地址栏
        navigationBar.setLocation("news");
        urlBarContainer = (RelativeLayout) rootView.findViewById(R.id.home_urlbar_container);// 顶部容器
        rewardGoldView = (RewardGoldView) rootView.findViewById(R.id.home_urlbar_right_goldview);// 金币
        tabsBar = (LinearLayout) rootView.findViewById(R.id.tabsBar);// tab栏
        tabContainer = (RelativeLayout) rootView.findViewById(R.id.rl_tab_container); // tab容器
        // An empty listener still makes the tab bar clickable, so taps on it stop here instead of
        // reaching the views below.
        tabsBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 消费点击，避免穿透到下层视图
            }
        });

        navBarHeight = getResources().getDimensionPixelSize(R.dimen.dimen_36);


        //资讯页刷新bar
        refreshIconBg = (FrameLayout) rootView.findViewById(R.id.fl_refresh_icon_bg);// 刷新按钮
        refreshIcon = (ImageView) rootView.findViewById(R.id.iv_refresh_icon);

        refreshIconBg.setVisibility(View.GONE);
        // Refreshes the news list and posts a ToolBarEvent on the same bus that
        // onHomePageRefreshAnimEvent listens on.
        refreshIconBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onScrollRefresh();
                BusProvider.getInstance().post(new ToolBarEvent(4, 1));
            }
        });

        // On first creation mainFragment is still null at this point, so only this fragment's own
        // views are coloured.
        setNightMode(isNightMode);

    }

    /**
     * Tab bar is shown once the init callback arrives; the visibility check avoids a redundant
     * set.
     */
    @Override
    public void onFragmentInitFinish() {
        if (tabsBar != null && tabsBar.getVisibility() != View.VISIBLE) {
            tabsBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Unlike openNewsUrl, this expands the panel first and does not check the url for emptiness
     * before passing it on.
     */
    public void openNewsPage(String url) {
        if (slidingPanelLayout != null
                && slidingPanelLayout.getPanelState() != PanelState.EXPANDED) {
            slidingPanelLayout.setPanelState(PanelState.EXPANDED);
        }
        if (sdkNewsProxy != null) {
            sdkNewsProxy.openNews(url);
            sdkNewsProxy.onNewsPageShown();
        }
    }

    /**
     * Opens the url in the news view without changing the panel state; null or empty urls are
     * ignored, as is any call before the proxy exists.
     */
    public void openNewsUrl(String url) {
        if (sdkNewsProxy == null) {
            return;
        }
        if (!TextUtils.isEmpty(url)) {
            sdkNewsProxy.openUrl(url);
        }
    }

    /**
     * 重新加载主视图并刷新
     */
    public void refreshHomePage() {
        reloadMainFragment();
        mainFragment.refresh();
    }

    /**
     * 收起新闻页面，只剩下顶部资讯部分
     */
    public void leaveNewsPage() {
        // 将新闻页面收起
        collapsePanelAndResetMain();
        // While the pager is scrolling with the panel expanded, the exit notice is held back.
        if (!shouldInterceptEvent()) {
            if (sdkNewsProxy != null) {
                sdkNewsProxy.onExit();
            }
        }
    }

    /**
     * Collapsed and not dragging: the panel bounces as a hint. Expanded or mid-drag: the news page
     * is left and the exit is logged, unless statistics are skipped.
     */
    public void handleHomeKey() {
        if (!isPanelExpanded() && !isPanelIdle()) {
            bounceSlidingPanel();
        } else {
            leaveNewsPage();
            if (!ActivityUtils.shouldSkipStatistics()) {
                ActionStatistics.onEvent("news_pages_exit", "news_pages_exit_homekey");
            }
        }
    }

    /**
     * Collapsed opens the news page; any other state goes through handleHomeKey. Requires
     * slidingPanelLayout to be bound.
     */
    public void toggleNewsPage() {
        if (slidingPanelLayout.getPanelState() == PanelState.COLLAPSED) {
            expandPanel();
        } else {
            handleHomeKey();
        }
    }

    /** 显示新闻页 */
    public void expandPanel() {
        if (slidingPanelLayout != null
                && slidingPanelLayout.getPanelState() != PanelState.EXPANDED) {
            slidingPanelLayout.setPanelState(PanelState.EXPANDED);
        }
        if (sdkNewsProxy != null) {
            sdkNewsProxy.onNewsPageShown();
        }
    }

    /**
     * refreshNews always returns true, so this does too.
     */
    public boolean onScrollRefresh() {
        boolean hasRefresh = refreshNews();
        ActionStatistics.onEvent("news_click_scroll_refresh");
        return hasRefresh;
    }

    /**
     * The runnable checks both fields again because onDestroyView may have nulled them during the
     * one-second delay.
     */
    public void removePlaceholderDelayed() {
        if (bottomPanel != null) {
            bottomPanel.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (placeholderView != null && bottomPanel != null) {
                        bottomPanel.removeView(placeholderView);// 移除占位图
                        placeholderView = null;
                    }
                }
            }, 1000);
        }
    }

    /**
     * The news proxy must be attached before the main fragment is told the panel exists;
     * mainFragment must already be set.
     */
    public void initNewsPanel() {
        initSdkNewsProxy();

        mainFragment.onNewsPanelInit();
    }

    /**
     * Assumes the navigation bar sits in a RelativeLayout, since its params are cast to that type.
     */
    public void updateSearchBarHeight() {
        if (navigationBar != null) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) navigationBar.getLayoutParams();
            params.height = navBarHeight;
            navigationBar.setLayoutParams(params);
        }
    }

    /**
     * The flag makes any later call return at once, so one proxy is attached to the bottom panel
     * per fragment instance, with the tab container handed to it.
     */
    public void initSdkNewsProxy() {
        if (sdkNewsInitialized) {
            return;
        }

        sdkNewsProxy = new SdkNewsFragmentProxy();
        sdkNewsProxy.attach(getChildFragmentManager(), R.id.bottom_sliding_panel, tabContainer);

        sdkNewsProxy.setOnHomePageStateListener(this);
        sdkNewsInitialized = true;
        removePlaceholderDelayed();
    }

    /**
     * Reloading may change what the main view holds, so the panel's main view height is recomputed
     * right after.
     */
    public void reloadMainFragment() {
        mainFragment.reload();
        updatePanelHeight();
    }

    /**
     * Moves the panel and tab bar down by a quarter of the top view height and back; with a 400 px
     * top view that is 100 px. A repeat count of 1 in REVERSE mode with 120 ms per pass makes the
     * whole bounce last about 240 ms.
     */
    public void bounceSlidingPanel() {
        if (panelIdle || navigationBar == null || slidingPanelLayout == null) {
            return;
        }
        float distance = getTopViewHeight() * 0.25F;
        ObjectAnimator panelAnim = ObjectAnimator.ofFloat(slidingPanelLayout, "translationY", 0, distance);
        panelAnim.setRepeatCount(1);
        panelAnim.setRepeatMode(ValueAnimator.REVERSE);

        ObjectAnimator tabBarAnim = ObjectAnimator.ofFloat(tabsBar, "translationY", 0, distance);
        tabBarAnim.setRepeatCount(1);
        tabBarAnim.setRepeatMode(ValueAnimator.REVERSE);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(panelAnim, tabBarAnim);
        animatorSet.setDuration(120);
        animatorSet.start();
    }

    /**
     * One of two dimension resources is chosen by DeviceUtils.isKsMode and resolved against the
     * application context.
     */
    public int getTopViewHeight() {
        return DeviceUtils.isKsMode()
                ? ResourceUtils.getDimenPx(CompatBrowser.getApplication(), R.dimen.dimen_172dp)
                : ResourceUtils.getDimenPx(CompatBrowser.getApplication(), R.dimen.top_view_height);
    }

    public void resetMainFragment() {
        if (mainFragment != null) {
            mainFragment.reset();
        }
    }

    /**
     * Called when the panel settles collapsed: search bar back to its news look, dragging flag
     * cleared and panel touch enabled again.
     */
    private void resetPanelIdle() {
        setSearchBarForNews();

        panelIdle = false;
        if (slidingPanelLayout != null) {
            slidingPanelLayout.setTouchEnabled(true);
        }
    }

    /**
     * Returns null before the views are bound or after onDestroyView.
     */
    @Override
    public PanelState getPanelState() {
        return slidingPanelLayout == null ? null : slidingPanelLayout.getPanelState();
    }

    /**
     * Registers the slide listener, adds a full-size placeholder image over the bottom panel, then
     * replays a user guide request that came in too early.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (slidingPanelLayout != null) {
            slidingPanelLayout.addPanelSlideListener(this);
        }

        if (getActivity() != null) {
            placeholderView = new ImageView(getActivity());
            placeholderView.setId(R.id.home_page_fake_placeholder);
            if (bottomPanel != null) {
                bottomPanel.addView(placeholderView,
                        new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            }
        }

        setPlaceholderNightMode(isNightMode);

        activityCreated = true;

        // A request made before this point was parked in pendingArgState by showUserGuide.
        if (pendingArgState > 0) {
            showUserGuide(pendingArgState);
            pendingArgState = 0;
        }
    }

    @Override
    public boolean shouldInterceptEvent() {
        return interceptEvent;
    }

    public void setInterceptEvent(boolean interceptEvent) {
        this.interceptEvent = interceptEvent;
    }

    /**
     * 面板滑动时更新搜索/地址栏和金币视图
     *
     * @param slideOffset slide offset
     */
    @Override
    public void onSearchAddressWhenMoving(float slideOffset) {
        if (tabsBar == null) {
            return;
        }
        if (slideOffset == 1f) {
            if (searchAddressMoving) {
                resetSearchBarForNews();
                searchAddressMoving = false;
            }
        } else {
            mainFragment.onSlideOffsetChanged(slideOffset);
            if (!searchAddressMoving) {
                setSearchBarForNews();
                searchAddressMoving = true;
            }
        }

        updateGoldAlpha(slideOffset);
    }

    /**
     * Only the layout's height changes; mainViewHeight keeps the base value so releaseScrollState
     * can restore it.
     */
    private void updateMainViewHeight(int heightChange) {
        if (slidingPanelLayout == null) {
            return;
        }
        slidingPanelLayout.setMainViewHeight(getMainViewHeight() + heightChange);
    }

    @Override
    public void scrollingDown(float yOffset) {

        navSiteScrollHelper.onScroll(yOffset);
        if (slidingPanelLayout != null) {
            slidingPanelLayout.setTouchEnabled(true);
        }

        int heightOffset = navSiteScrollHelper.getHeightOffset(yOffset);
        updateMainViewHeight(heightOffset);
        mainFragment.offsetContent(-heightOffset);
    }

    @Override
    public void releaseScrollState() {
        if (slidingPanelLayout != null) {
            slidingPanelLayout.setMainViewHeight(getMainViewHeight());
        }
        mainFragment.releaseScrollState();
        if (navSiteScrollHelper.shouldExpandNews()) {
            if (slidingPanelLayout != null) {
                slidingPanelLayout.setPanelState(PanelState.EXPANDED);
            }
            pendingExpand = true;
            ActionStatistics.onEvent("news_pulldown_pages");
        }
    }

    private int getMainViewHeight() {
        return mainViewHeight;
    }

    /**
     * Height is the mode-specific base dimension plus HomePageHeightHelper's extra, plus the gov
     * sites height when that preference is on. The fweather mode uses a fixed dimension instead.
     * This fragment is registered again as the layout's scroll listener each time.
     */
    private void updatePanelHeight() {
        if (DeviceUtils.isFWeatherMode()) {
            updateFweatherPanelHeight();
            return;
        }

        boolean navSitesEnabled = SpUtils.getBoolean(CompatBrowser.getApplication()
                , "gov_sites_display_pref", false);

        if (DeviceUtils.isKsMode()) {
            mainViewHeight = ResourceUtils.getDimenPxSize(CompatBrowser.getApplication(), R.dimen.sliding_up_panel_main_view_height_without_nav_sites_ks);
        } else {
            mainViewHeight = ResourceUtils.getDimenPxSize(CompatBrowser.getApplication(), R.dimen.sliding_up_panel_main_view_height_without_nav_sites);
        }
        mainViewHeight += HomePageHeightHelper.getExtraHeight();
        if (navSitesEnabled) {
            int height = ResourceUtils.getDimenPxSize(CompatBrowser.getApplication(), R.dimen.home_page_gov_height);
            mainViewHeight += height;
        }

        if (slidingPanelLayout != null) {
            slidingPanelLayout.setMainViewHeight(mainViewHeight);
            // 滑动监听
            slidingPanelLayout.setScrollableViewListener(this);
        }
    }

    /**
     * Same as updatePanelHeight but with one fixed height and no extra or gov sites parts.
     */
    private void updateFweatherPanelHeight() {
        mainViewHeight = ResourceUtils.getDimenPxSize(CompatBrowser.getApplication(), R.dimen.sliding_up_panel_main_view_height_fweather);
        if (slidingPanelLayout != null) {
            slidingPanelLayout.setMainViewHeight(mainViewHeight);
            slidingPanelLayout.setScrollableViewListener(this);
        }
    }

    /**
     * Does nothing before the views are bound or after onDestroyView.
     */
    @Override
    public void setPanelState(PanelState state) {
        if (slidingPanelLayout == null) {
            return;
        }
        slidingPanelLayout.setPanelState(state);
    }

    public void setExpandedStateListener(OnHomePageExpandedStateChangedListener expandedStateListener) {
        this.expandedStateListener = expandedStateListener;
    }

    /**
     * Based only on isAdded and isHidden, not on the user visible hint.
     */
    public boolean isVisibleToUser() {
        return this.isAdded() && !this.isHidden();
    }

    public boolean isUserGuideShowing() {
        return userGuide != null && userGuide.isShowing();
    }

    public boolean isPanelIdle() {
        return panelIdle;
    }

    /**
     * Checks in order: activity created, layout bound, user logged in, RewardChecker allows this
     * source. Step 1 points at the main view's search bar when collapsed or at the navigation bar
     * otherwise; steps 2 and 3 point at the bottom panel with type 2 when expanded and 1 when not;
     * any other step shows nothing.
     */
    public void showUserGuide(int source) {
        if (!activityCreated) {
            pendingArgState = source;
            return;
        }
        if (slidingPanelLayout == null) {
            return;
        }

        boolean isLogin = AccountManager.getInstance().isLogin();
        if (!isLogin) {
            return;
        }

        if (!RewardChecker.canShowGuide(source)) {
            return;
        }
        View view = null;
        int step = UserGuideManager.getGuideStep(source);
        int type = 0;
        switch (step) {
            case 1:
                if (slidingPanelLayout.getPanelState() == PanelState.COLLAPSED) {
                    view = mainFragment.getSearchBarView();
                } else {
                    view = navigationBar;// 当前为搜索/地址栏
                }
                break;

            case 2:
            case 3:
                view = bottomPanel;
                if (isPanelExpanded()) {
                    type = 2;
                } else {
                    type = 1;
                }
                break;
        }
        if (view == null) {
            return;
        }

        if (userGuide == null) {
            userGuide = new UserGuideManager();
        }
        // The manager is reused, so any guide it is showing is dismissed before the new one is
        // shown.
        userGuide.dismiss();
        userGuide.setActivityRef(new UserGuideManager.ActivityRef(getActivity()));
        userGuide.show(view, step, type);
    }

    public void expandPanelIfCollapsed() {
        if (slidingPanelLayout != null
                && PanelState.COLLAPSED == slidingPanelLayout.getPanelState()) {
            slidingPanelLayout.setPanelState(PanelState.EXPANDED);
        }
    }

    public boolean isPanelExpanded() {
        return slidingPanelLayout != null && slidingPanelLayout.getPanelState() == PanelState.EXPANDED;
    }

    /**
     * Only the user guide is dismissed here; the weather or search overlay in guide is handled by
     * dismissGuideIfShown.
     */
    public void dismissUserGuide() {
        if (isUserGuideShowing()) {
            userGuide.dismiss();
        }
    }

    /**
     * Returns true whenever a guide was held, even if its own listeners had already dismissed it,
     * and clears the field so a new guide can be shown.
     */
    public boolean dismissGuideIfShown() {
        if (guide != null) {
            guide.dismiss();
            guide = null;
            return true;
        }
        return false;
    }

    /**
     * 设置黑夜模式
     */
    @Override
    public void setNightMode(Boolean nightMode) {
        super.setNightMode(nightMode);
        if (mainFragment != null && mainFragment.isAdded()) {
            mainFragment.setNightMode(nightMode);
        }

        if (getView() != null) {
            getView().setBackgroundResource(nightMode ? R.color.B011 : R.color.B010);
        }

        if (bottomPanel != null) {
            bottomPanel.setBackgroundResource(nightMode ? R.color.B011 : R.color.B010);
        }

        if (navigationBar != null) {
            navigationBar.setNightMode(nightMode);
        }

        if (tabsBar != null) {
            tabsBar.setBackgroundColor(ResourceUtils.getColor(
                    CompatBrowser.getApplication(), nightMode ? R.color.B011 : R.color.B010));
        }

        if (refreshIconBg != null && refreshIcon != null) {
            refreshIconBg.setBackground(ResourceUtils.getDrawable(CompatBrowser.getApplication()
                    , nightMode ? R.drawable.icon_refresh_bg_night : R.drawable.icon_refresh_bg));
            refreshIcon.setImageDrawable(ResourceUtils.getDrawable(CompatBrowser.getApplication()
                    , nightMode ? R.drawable.icon_refresh_night : R.drawable.icon_refresh));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1033:{
                // The panel is only expanded when this fragment is added and not hidden.
                if (isVisibleToUser()) {
                    expandPanelIfCollapsed();
                }
                break;
            }
            case 1022:{
                refreshHomePage();
                break;
            }
            default:{
                // 其余结果转发给子Fragment
                List<Fragment> fragments = getChildFragmentManager().getFragments();
                if (fragments != null && fragments.size() > 0) {
                    for (Fragment frag : fragments) {
                        frag.onActivityResult(requestCode, resultCode, data);
                    }
                }
                break;
            }
        }
    }

    /**
     * Paired with unregister in onDetach, so bus events can reach this fragment even while it has
     * no view; the handlers check isViewActive or field nulls for that.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        BusProvider.getInstance().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_home_page, container, false);
        bindViews(rootView);

        navSiteScrollHelper = new NavSiteScrollHelper(getActivity());

        // The main fragment is declared in the layout, so it can be looked up right after
        // inflation; the cast assumes the layout holds a HomePageMainFragment.
        mainFragment = (HomePageMainFragment) getChildFragmentManager().findFragmentById(R.id.main_fragment);
        mainFragment.setHomePageListener(this);
        mainFragment.setNavSiteScrollHelper(navSiteScrollHelper);

        adjustLayoutMargins();// 按状态栏高度调整布局
        updatePanelHeight();
        StatusBarUtils.initImmersionBar(rootView,R.id.immersion_bar_stub_news);

        initNewsPanel();// 初始化新闻面板

        // Waits 1.5 s so the weather view is laid out; the runnable checks that the main fragment
        // is still alive, and onDetach drops the callback if it has not run.
        if (DeviceUtils.isWeatherGuideEnabled()) {
            try {
                if (handler != null) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (ActivityUtils.isFragmentAlive(mainFragment)) {
                                View view = mainFragment.getWeatherView();
                                showWeatherGuide(view);
                            }
                        }
                    }, 1500L);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Marks the view as new so the first onHiddenChanged(false) skips the extra onVisible.
        viewReady = true;
        return rootView;
    }

    @Subscribe
    public void updateStatusBarByHomeWeatherView(StatusBarEvent statusBarEvent) {
        if (statusBarEvent == null || !isViewActive()) {
            return;
        }

        StatusBarUtils.setStatusBarDarkFont(getActivity(), !statusBarEvent.lightMode);
        if (ActivityUtils.isFragmentAlive(mainFragment)) {
            mainFragment.updateStatusBar();
        }
    }

    private void setSearchBarForNews() {
        if (null == navigationBar) return;
        navigationBar.setLocation("news");
        navigationBar.setNightMode(isNightMode);
    }

    private void setPlaceholderNightMode(boolean isNightMode) {
        if (placeholderView != null) {
            placeholderView.setBackgroundResource(isNightMode
                    ? R.drawable.news_list_placeholder_night : R.drawable.news_list_placeholder);
        }
    }

    /**
     * The bottom panel's top margin and the tab bar's height get the same value, a fixed dimension
     * plus the status bar height; with 249 px and a 72 px status bar both become 321 px, so the
     * tab bar covers exactly the strip above the panel.
     */
    private void adjustLayoutMargins() {
        int statusBarHeight = StatusBarUtils.getStatusBarHeight();

        LinearLayout.LayoutParams urlBarParams = (LinearLayout.LayoutParams) urlBarContainer.getLayoutParams();
        urlBarContainer.setLayoutParams(urlBarParams);

        SlidingUpPanelLayout.LayoutParams bottomParams = (SlidingUpPanelLayout.LayoutParams) bottomPanel.getLayoutParams();
        bottomParams.topMargin = ResourceUtils.getDimenPx(CompatBrowser.getApplication(), R.dimen.dimen_83dp)
                + statusBarHeight;
        bottomPanel.setLayoutParams(bottomParams);

        SlidingUpPanelLayout.LayoutParams tabParams = (SlidingUpPanelLayout.LayoutParams) tabsBar.getLayoutParams();
        tabParams.height = ResourceUtils.getDimenPx(CompatBrowser.getApplication(), R.dimen.dimen_83dp)
                + statusBarHeight;
        tabsBar.setLayoutParams(tabParams);
    }

    /**
     * Shows nothing if the preference says it was shown, the activity is gone or finishing, a
     * browser guide page or interstitial ad is up, or another guide is held. After showing, the
     * preference is set so it appears at most once.
     */
    public void showWeatherGuide(final View weatherView) {//显示天气引导
        boolean showed = SpUtils.getBoolean(CompatBrowser.getApplication(), "isShowedWeatherGuideView", false);
        if(weatherView != null && !showed) {
            try {
                Activity activity = getActivity();
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                if (activity instanceof BrowserActivity) {
                    if (((BrowserActivity) activity).isShowedGuidePag()) {
                        return;
                    }
                    if (((BrowserActivity) activity).isShowedInsertScreenAd()) {
                        return;
                    }
                }
                if (guide != null) {
                    return;
                }

                GuideBuilder builder = new GuideBuilder();
                builder.setTargetView(weatherView)
                        .setAlpha(150)
                        .setHighTargetPadding(0)
                        .setComponentGap(0)
                        .setOutsideTouchable(false)
                        .setFullScreen(false)
                        .setComponentXOffset(-ResourceUtils.getDimenPxSize(CompatBrowser.getApplication(), R.dimen.dimen_3));
                WeatherComponent weatherComponent = new WeatherComponent();
                weatherComponent.setClickComponentListener(new WeatherComponent.ClickComponentListener() {
                    @Override
                    public void clickButton() {
                        PropEventReporter.report(PropEvent.ofEventId("click")
                                .type("weatherdz")
                                .position("button")
                                .pageName("mantle"));

                        if (guide != null) {
                            guide.dismiss();
                        }
                    }
                });
                builder.addComponent(weatherComponent);

                // While the overlay is up, any key-up or pause reported by StarGuideManager
                // dismisses it, and the key is consumed; the listener is removed again in
                // onDismiss.
                final StarGuideManager.OnGuildeKeyUpListener keyUpListener = new StarGuideManager.OnGuildeKeyUpListener() {
                    @Override
                    public boolean onKeyUpByStarGuilde(int keyCode, KeyEvent event) {
                        if (guide != null) guide.dismiss();
                        return true;
                    }

                    @Override
                    public void onPause() {
                        if (guide != null) guide.dismiss();
                    }
                };
                StarGuideManager.addKeyUpListener(keyUpListener);
                final GuideBuilder.OnVisibilityChangedListener listener = new GuideBuilder.OnVisibilityChangedListener() {
                    @Override
                    public void onShown() {

                    }

                    @Override
                    public void onDismiss() {
                        StarGuideManager.removeKeyUpListener(keyUpListener);
                    }
                };
                // The field is set before show, so a second call racing this one returns early at
                // the guide check.
                guide = builder.createGuide();
                guide.setCallback(listener);
                guide.setFullScreen(false);
                guide.setOnMaskClickCallback(new Guide.OnMaskClickCallback() {
                    @Override
                    public void onMaskClick() {
                        PropEventReporter.report(PropEvent.ofEventId("click")
                                .type("weatherdz")
                                .position("other")
                                .pageName("mantle"));
                    }
                });
                guide.show(getActivity());
                SpUtils.putBoolean(CompatBrowser.getApplication(), "isShowedWeatherGuideView", true);

                PropEventReporter.report(PropEvent.ofEventId("show")
                        .type("weatherdz")
                        .pageName("mantle"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Waits 500 ms, then targets the main view's search bar when collapsed or the navigation bar
     * otherwise; the null check covers a view destroyed during the delay.
     */
    public void showGuideDelayed() {
        if (slidingPanelLayout != null) {
            slidingPanelLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (slidingPanelLayout == null) {
                        return;// 视图已销毁
                    }
                    if (slidingPanelLayout.getPanelState() == PanelState.COLLAPSED) {
                        showSearchGuide(mainFragment.getSearchBarView());
                    } else {
                        showSearchGuide(navigationBar);
                    }
                }
            }, 500);
        }
    }

    /**
     * Replaces any earlier helper; tapping the guide loads the speech module from the home page
     * service.
     */
    private void showTabGuide(final IHomePageManagerServcie homePageManagerServcie, final View voiceSearchView, final FrameLayout customScreen){
        tabGuideHelper = new TabGuideHelper();
        tabGuideHelper.show(customScreen, voiceSearchView, new TabGuideHelper.IGuideClickCallback() {
            @Override public void onClick() {
                homePageManagerServcie.loadSpeechModule("hostpage");
            }
        });
    }

    /**
     * Same gating and one-time preference as showWeatherGuide, under its own key; tapping the mask
     * opens the search page through the search service and marks that it came from the guide.
     */
    public void showSearchGuide(View targetView) {
        boolean isShowStarSearchGuide = SpUtils.getBoolean(CompatBrowser.getApplication(), "key_show_star_search_guide",false);
        if (targetView != null && !isShowStarSearchGuide) {
            try {
                Activity activity = getActivity();
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                if (activity instanceof BrowserActivity) {
                    if (((BrowserActivity) activity).isShowedGuidePag()) {
                        return;
                    }
                    if (((BrowserActivity) activity).isShowedInsertScreenAd()) {
                        return;
                    }
                }
                if (guide != null) {
                    return;
                }
                GuideBuilder builder = new GuideBuilder();

                builder.setTargetView(targetView)
                        .setAlpha(150)
                        .setHighTargetPadding(0)
                        .setComponentGap(ResourceUtils.getDimenPx(CompatBrowser.getApplication(), R.dimen.dimen_3dp))
                        .setOutsideTouchable(false)
                        .setFullScreen(false);
                builder.addComponent(new SearchGuideComponent());
                final StarGuideManager.OnGuildeKeyUpListener keyUpListener = new StarGuideManager.OnGuildeKeyUpListener() {
                    @Override
                    public boolean onKeyUpByStarGuilde(int keyCode, KeyEvent event) {
                        if (guide != null) guide.dismiss();
                        return true;
                    }

                    @Override
                    public void onPause() {
                        if (guide != null) guide.dismiss();
                    }
                };
                StarGuideManager.addKeyUpListener(keyUpListener);
                final GuideBuilder.OnVisibilityChangedListener listener = new GuideBuilder.OnVisibilityChangedListener() {
                    @Override
                    public void onShown() {

                    }

                    @Override
                    public void onDismiss() {
                        StarGuideManager.removeKeyUpListener(keyUpListener);
                    }
                };
                guide = builder.createGuide();
                guide.setCallback(listener);
                guide.setFullScreen(false);
                guide.setOnMaskClickCallback(new Guide.OnMaskClickCallback() {
                    @Override
                    public void onMaskClick() {
                        FragmentActivity activity = getActivity();
                        if (ActivityUtils.isActivityAlive(getActivity())) {
                            if (activity instanceof BrowserActivity) {
                                ISearchPageService iSearchPageService = ServiceLocator.getInstance().getService("BrowserActivity_Search",
                                        ISearchPageService.class);
                                if (iSearchPageService != null) {
                                    iSearchPageService.showBrowserUrlPage(getActivity(), false
                                            , "", "", -1);
                                    iSearchPageService.setIsShowSearchGuide(true);
                                }
                                PropEventReporter.report(PropEvent.ofEventId("click")
                                        .type("shade")
                                        .pageName("search"));
                            }
                        }
                    }
                });
                guide.show(getActivity());
                SpUtils.putBoolean(CompatBrowser.getApplication(), "key_show_star_search_guide", true);

                PropEventReporter.report(PropEvent.ofEventId("show")
                        .type("shade")
                        .pageName("search"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Slides the gold view in as the panel opens: for a 60 px wide view, offset 0.5 gives a margin
     * of -30, 1 gives 0 and 0 gives -60, with alpha equal to the offset. Skipped while collapsed
     * or when the view is not visible.
     */
    private void updateGoldAlpha(float slideOffset) {
        if (rewardGoldView == null || slidingPanelLayout == null) {
            return;
        }

        if (slidingPanelLayout.getPanelState() == PanelState.COLLAPSED
                || rewardGoldView.getVisibility() != View.VISIBLE){
            return;
        }

        int margin = (int) (rewardGoldView.getWidth() * slideOffset) - rewardGoldView.getWidth();
        rewardGoldView.setMargin(margin);
        rewardGoldView.setGoldAlpha(slideOffset);
    }



    @Override
    public void onDestroyView() {
        if (sdkNewsProxy != null) {
            sdkNewsProxy.destroy();
        }

        super.onDestroyView();

        if (guide != null) {
            guide.dismiss();
            guide = null;
        }
        bottomPanel = null;
        navigationBar = null;
        placeholderView = null;
        slidingPanelLayout = null;
        rootView = null;
    }

    /**
     * At full expansion panel touch is turned off, the read time saved and the navigation bar set
     * to its fixed height.
     */
    private void onPanelFullyExpanded() {
        resetSearchBarForNews();
        if (slidingPanelLayout != null) {
            slidingPanelLayout.setTouchEnabled(false);
        }
        panelIdle = false;
        saveReadNewsTime();
        updateSearchBarHeight();
    }

    private void resetSearchBarForNews() {
        if (null == navigationBar) return;
        navigationBar.setLocation("news");
        navigationBar.setNightMode(isNightMode);
    }

    /**
     * Mid-drag the dragging flag is set and panel touch kept on.
     */
    private void onPanelDragging() {
        panelIdle = true;
        if (slidingPanelLayout != null) {
            slidingPanelLayout.setTouchEnabled(true);
        }
    }

    /**
     * The main layout is not restored in fweather mode.
     */
    private void collapsePanelAndResetMain() {
        if (slidingPanelLayout != null) {
            slidingPanelLayout.setPanelState(PanelState.COLLAPSED);
        }
        if (mainFragment != null) {
            if(!DeviceUtils.isFWeatherMode()) {
                mainFragment.restoreLayout();
            }
        }
    }

    private void saveReadNewsTime(){
        long currentTime = System.currentTimeMillis();
        SpUtils.putLong(CompatBrowser.getApplication(), "readNewsTime", currentTime);
    }

    @Override
    public void onDetach() {
        BusProvider.getInstance().unregister(this);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        super.onDetach();
    }

    /**
     * 新闻列表展开且页面滑动中时拦截事件
     * @param state
     */
    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            setInterceptEvent(false);
        } else {
            if (this.slidingPanelLayout != null && !PanelState.EXPANDED.equals(this.slidingPanelLayout.getPanelState())) {
                setInterceptEvent(false);
            } else {
                setInterceptEvent(true);
            }
        }
    }

    /**
     * The news list gets the key first, then an open user guide, then an expanded panel is
     * collapsed; returns false when none of these took it.
     */
    public boolean handleBackKey(int keyCode, KeyEvent event) {
        if (sdkNewsProxy != null) {
            boolean result = sdkNewsProxy.handleKeyEvent(keyCode, event);
            if (result) {
                return true;
            }
        }

        if (isUserGuideShowing()) {
            dismissUserGuide();
            return true;
        }

        if (isPanelExpanded()) {
            leaveNewsPage();
            if (!ActivityUtils.shouldSkipStatistics()) {
                ActionStatistics.onEvent("news_pages_exit", "news_pages_exit_backkey");
            }
            return true;
        }
        return false;
    }

    /**
     * Always returns true, whether or not a proxy existed to refresh.
     */
    public boolean refreshNews() {
        if (sdkNewsProxy != null) {
            sdkNewsProxy.refresh();
        }
        return true;
    }


    @Subscribe
    public void updateSearchBarTextHint(ResumeEvent resumeEvent) {
        if (null == resumeEvent || !isViewActive()) {
            return;
        }

        HotWordsEntity hotWordsEntity = HotWordsDao.getHotWord(0);
        if (null != navigationBar) {
            navigationBar.updateTextHint(hotWordsEntity);
        }

        if (mainFragment != null && mainFragment.isAdded()) {
            mainFragment.updateHotWord(hotWordsEntity);
        }

        // 热词曝光统计
        if (null != hotWordsEntity && hotWordsEntity.getDisplay() == 0) {
            ActionStatistics.report(new String[]{});
            if(hotWordsEntity.isStatistics==1){
                ActionStatistics.report(new String[]{});
                ActionStatistics.report(new String[]{});
                PropEventReporter.report(PropEvent.ofEventId("show")
                        .type("search")
                        .pageName("hotword")
                        .position("box")
                        .picId(hotWordsEntity.title));
            }
        }

        BusProvider.getInstance().post(new HotWordEvent(hotWordsEntity));
        HotWordsDao.saveShownHotWord(hotWordsEntity);
    }

    @Subscribe
    public void onHomePageRefreshAnimEvent(ToolBarEvent toolBarEvent) {
        if(toolBarEvent==null){
            return;
        }

        if(refreshIcon==null || !ActivityUtils.isFragmentAlive(this)) return;


        int eventTag = toolBarEvent.eventTag;
        if (eventTag == 4) {
            int status = 0;

            Object obj = toolBarEvent.eventObj;
            if (obj != null && obj instanceof Integer) {
                status = RefreshStateParser.parseInt(obj.toString());
            }

            if (status == 1) {
                RefreshAnimator.startAnim(getContext(), refreshIcon);
            } else if(status == 2) {
                RefreshAnimator.finishAnim(refreshIcon);
            } else {
                RefreshAnimator.resetAnim(refreshIcon);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (sdkNewsProxy != null) {
            sdkNewsProxy.setVisibleToUser(isVisibleToUser);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (hidden) {
            dismissUserGuide();
            BusProvider.getInstance().post(new HomeTitleBarEvent(1));
        }

        if (mainFragment != null && !hidden) {
            if (!viewReady) {
                mainFragment.onVisible();
            } else {
                viewReady = false;
            }
            showGuidesIfReady();
        }

        if (sdkNewsProxy != null) {
            sdkNewsProxy.onHiddenChanged(hidden);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        dismissGuideIfShown();
        panelExpanded = isPanelExpanded();
        SdkNewsHelper.setExpandedState(panelExpanded);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isPanelExpanded() && expandedStateListener != null) {
            expandedStateListener.onBackResumeExpanded();
        }

        BusProvider.getInstance().post(new ResumeEvent());

        if (mainFragment != null && isVisible()) {
            mainFragment.onVisible();
        }

        SdkNewsHelper.setExpandedState(panelExpanded);

        if (!isHidden() && !OpenScreenHotState.isShowing) {
            showGuidesIfReady();
        }
    }


    //显示引导页
    private void showGuidesIfReady() {
        IHomeControlService iHomeControlService = ServiceLocator.
                getInstance().
                getService("BrowserActivity_Homepage", IHomeControlService.class);
        if (iHomeControlService != null && iHomeControlService.hasCoverOnHomePage()) {
            return;
        }
        long now = System.currentTimeMillis();
        if (now - lastShowTime <= 500) {
            return;
        }
        lastShowTime = now;
        showCount++;
        if (showCount >= 2) {//从第二次显示起才展示引导
            if (!isPanelExpanded()) {
                resetMainFragment();
            }
            if (getActivity() == null) {
                return;
            }

            //语音搜索引导页
            try {
                IHomePageManagerServcie homePageManagerServcie = ServiceLocator.
                        getInstance().
                        getService("BrowserActivity_HomeUiManager", IHomePageManagerServcie.class);
                if(homePageManagerServcie == null){
                    return;
                }
                final View voiceSearchView = homePageManagerServcie.getVoiceSearchView();
                FrameLayout customScreen = (FrameLayout) getActivity().findViewById(R.id.home_custom_screen);
                if(SpUtils.getBoolean(CompatBrowser.getApplication(),"voice_search_guide_show_sp_key", false)){
                    long voiceSearchedTime = SpUtils.getLong(CompatBrowser.getApplication(), "voice_search_date_sp_key", 0L);
                    if(voiceSearchedTime != 0) {
                        //距上次语音搜索的天数超过设定值时再次提示
                        int guideIntervalDays = SpUtils.getInt(CompatBrowser.getApplication(), "voice_search_guide_key", 5);
                        long diff = DayUtils.daysBetween(voiceSearchedTime, System.currentTimeMillis());
                        if(diff > guideIntervalDays) {
                            showTabGuide(homePageManagerServcie, voiceSearchView, customScreen);
                        }
                    }
                }else {
                    showTabGuide(homePageManagerServcie, voiceSearchView, customScreen);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Subscribe
    public void voiceSearchClickEvent(VoiceSearchClickEvent event) {
        if (tabGuideHelper != null) {
            tabGuideHelper.dismiss();
            tabGuideHelper = null;
        }
    }

    @Override
    public void onPanelSlide(View panel, float slideOffset) {

        // A jump from 0 to 1 or 1 to 0 between calls while the state is EXPANDED is treated as an
        // anomaly: touch is re-enabled if the news list is ready, and lastSlideOffset is left
        // unchanged.
        if (Math.abs(slideOffset - lastSlideOffset) == 1 && currentPanelState == PanelState.EXPANDED) {
            LogUtil.d("", "onPanelSlide......异常：" + currentPanelState);
            if (slidingPanelLayout != null && sdkNewsProxy != null) {
                if(sdkNewsProxy.isReady()) {
                    slidingPanelLayout.setTouchEnabled(true);
                }
            }
            return;
        }
        if (slideOffset == 1) {//展开
            SdkNewsHelper.setFullyExpanded(true);
            SdkNewsHelper.setSlideSettled(true);
            panelExpanded = true;
            SdkNewsHelper.setExpandedState(panelExpanded);
            onPanelFullyExpanded();
            refreshIconBg.setVisibility(View.VISIBLE);
        } else if (slideOffset == 0) {//收缩
            SdkNewsHelper.setFullyExpanded(false);
            SdkNewsHelper.setSlideSettled(true);
            panelExpanded = false;
            SdkNewsHelper.setExpandedState(panelExpanded);
            resetPanelIdle();
            refreshIconBg.setVisibility(View.GONE);
        } else {//滑动中
            SdkNewsHelper.setFullyExpanded(false);
            SdkNewsHelper.setSlideSettled(false);
            panelExpanded = false;
            SdkNewsHelper.setExpandedState(panelExpanded);
            onPanelDragging();
        }
        this.lastSlideOffset = slideOffset;
    }

    @Override
    public void onPanelHeight() {
        updatePanelHeight();
    }

    @Override
    public void onPanelStateChanged(View panel, PanelState previousState, PanelState newState) {
        if (sdkNewsProxy != null && sdkNewsProxy.isReady()) {
            if (rewardGoldView != null) {
                rewardGoldView.onPanelStateChanged(newState);
            }
            if (newState == PanelState.COLLAPSED) {
                if (expandedStateListener != null) {
                    expandedStateListener.onCollapsed();
                }
                currentPanelState = PanelState.COLLAPSED;
                if (sdkNewsProxy != null && lastPanelState == PanelState.EXPANDED) {
                    sdkNewsProxy.onExit();
                }
                if (mainFragment != null && isVisible()) {
                    mainFragment.onVisible();
                }
                resetMainFragment();
            }
            if (newState == PanelState.EXPANDED) {
                if (currentPanelState == PanelState.COLLAPSED) {
                    ActionStatistics.onEvent("news_pages");
                }
                if (pendingExpand) {
                    pendingExpand = false;
                    sdkNewsProxy.onPullDownExpanded();
                }
                if (expandedStateListener != null) {
                    expandedStateListener.onExpanded();
                }
                currentPanelState = PanelState.EXPANDED;
            }

            if (newState == PanelState.EXPANDED || newState == PanelState.COLLAPSED) {
                lastPanelState = newState;
            }
        }
    }

    /**
     * onBackResumeExpanded is called from onResume when the panel is still expanded, apart from
     * the onExpanded and onCollapsed state changes.
     */
    public interface OnHomePageExpandedStateChangedListener {
        void onCollapsed();

        void onExpanded();

        void onBackResumeExpanded();
    }

}
