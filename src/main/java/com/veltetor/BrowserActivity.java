/*
 * Runs the browser's main screen: a home page fragment, a bottom bar, web tabs drawn over the home
 * page, a full-screen tab switcher and an offer to reopen the previous session's tabs. onCreate
 * registers this activity and a search service in ServiceLocator under four keys, and onDestroy
 * removes the same keys. Tabs sit in mTabs, with one of them current. Showing a tab puts its
 * WebView into mTabWebContainer and makes the container visible, while showHomePage empties and
 * hides it without destroying any tab. onStop writes the open tab URLs as JSON to preferences, and
 * the next onCreate reads them, clears them and offers them again.
 */
package com.veltetor;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.veltetor.base.util.SpUtils;
import com.veltetor.bottomnav.navbargroup.BottomBarView;
import com.veltetor.homepages.HomePageFragment;
import com.veltetor.homepages.HomeWebviewManager;
import com.veltetor.homepages.IHomePageManagerServcie;
import com.veltetor.homepages.hotwordstore.HotWordsDao;
import com.veltetor.homepages.speech.SpeechLauncher;
import com.veltetor.services.ServiceLocator;
import com.veltetor.services.search.SearchPageService;
import com.veltetor.starunion.taskcenter.TaskCenterManager;
import com.veltetor.starunion.userguide.StarGuideManager;
import com.veltetor.view.RestoreBrowserTooltipLayout;
import com.veltetor.view.TabSwitcherPanelLayout;
import com.veltetor.webframe.BrowserSettings;
import com.veltetor.webframe.BrowserTab;
import com.veltetor.webframe.base.ITab;
import com.veltetor.webframe.base.IWebViewController;
import com.wirelesspienetwork.overview.model.OverviewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 启动页：首页、底栏、浏览标签（显示在首页之上）、标签切换和上次浏览的恢复
 */
public class BrowserActivity extends FragmentActivity implements IWebViewController, IHomeControlService,
        IHomePageManagerServcie {

    /**
     * Preference key whose value is a JSON array of URL strings; it is written on every onStop and
     * removed as soon as onCreate has read it.
     */
    private static final String KEY_SAVED_TAB_URLS = "browser_saved_tab_urls";

    private HomePageFragment mHomePageFragment;
    private FrameLayout mTabWebContainer;
    private TextView mTabSwitcherButton;
    private TabSwitcherPanelLayout mTabSwitcher;
    private BottomBarView mBottomBarView;
    private RestoreBrowserTooltipLayout mRestoreTooltip;
    /**
     * URLs read at startup for the restore tooltip; onStop saves them again while the tooltip is
     * still visible, so an unanswered offer survives another stop.
     */
    private List<String> mRestoreUrls;

    /**
     * Open tabs in creation order; a tab's index here is its card position in the tab switcher and
     * the index closeTab takes.
     */
    private final List<BrowserTab> mTabs = new ArrayList<>();
    /**
     * Tab that loadUrl writes into; it is null when no tab exists, and it can be a tab with an
     * empty URL after a new tab was made while the home page stays visible.
     */
    private BrowserTab mCurrentTab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browser);
        // Three of the four keys map to this activity itself; onDestroy must unregister exactly
        // the same key strings.
        ServiceLocator.getInstance().registerService("BrowserActivity_HomeUiManager", this);
        ServiceLocator.getInstance().registerService("BrowserActivity_Search", new SearchPageService());
        ServiceLocator.getInstance().registerService("BrowserActivity_webview_controller", this);
        ServiceLocator.getInstance().registerService("BrowserActivity_Homepage", this);

        HotWordsDao.load();
        HomeWebviewManager.getInstance().reloadHomePage();

        mTabWebContainer = (FrameLayout) findViewById(R.id.tab_web_container);
        mTabSwitcherButton = (TextView) findViewById(R.id.tab_switcher_button);
        mTabSwitcherButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTabSwitcher();
            }
        });

        mBottomBarView = new BottomBarView(this);
        mBottomBarView.setOnBottomBarItemClickListener(new BottomBarView.OnBottomBarItemClickListener() {
            @Override
            public void onItemClick(int type) {
                // Handles item type 2 only: with nothing over the home page the fragment toggles
                // its news page, otherwise the covering tab is hidden and the home page returns;
                // other types do nothing here.
                if (type == 2 && !hasCoverOnHomePage() && mHomePageFragment != null) {
                    mHomePageFragment.toggleNewsPage();
                } else if (type == 2) {
                    showHomePage();
                }
            }
        });
        ((ViewGroup) findViewById(R.id.bottom_bar_container)).addView(mBottomBarView);

        // A fresh start adds the fragment with commitNow so it is attached before the layout
        // listener below calls it. After recreation the fragment manager has already restored it,
        // so it is looked up rather than added a second time.
        if (savedInstanceState == null) {
            mHomePageFragment = HomePageFragment.newInstance(0);
            getSupportFragmentManager().beginTransaction().add(R.id.home_page_container, mHomePageFragment).commitNow();
        } else {
            mHomePageFragment = (HomePageFragment) getSupportFragmentManager().findFragmentById(R.id.home_page_container);
        }
        // 用户引导在首次布局之后显示，引导指向已有位置和大小的搜索框
        final View content = findViewById(android.R.id.content);
        content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Global layout fires on every layout pass, so the listener removes itself first
                // and the guide is shown once.
                content.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mHomePageFragment.showUserGuide(1);
            }
        });
        showRestoreTooltip();
        // Shows 0 here, since tabs are only created later by loads or by the restore tooltip.
        updateTabCount();
    }

    // 上次退出时有打开的标签：提示恢复；提示出现后保存的地址即不再保留（onStop 时提示仍在则再存）
    private void showRestoreTooltip() {
        // The default "[]" makes a first launch parse to an empty list; the key is removed at
        // once, so these URLs survive only if onStop saves them again.
        mRestoreUrls = JSON.parseArray(SpUtils.getString(this, KEY_SAVED_TAB_URLS, "[]"), String.class);
        SpUtils.remove(this, KEY_SAVED_TAB_URLS);
        if (mRestoreUrls == null || mRestoreUrls.isEmpty()) {
            return;
        }
        FrameLayout screen = (FrameLayout) findViewById(R.id.home_custom_screen);
        mRestoreTooltip = (RestoreBrowserTooltipLayout) LayoutInflater.from(this)
                .inflate(R.layout.restore_browser_tooltip, screen, false);
        mRestoreTooltip.setToNight(BrowserSettings.getInstance().isNightMode());
        mRestoreTooltip.setRestoreListener(new RestoreBrowserTooltipLayout.OnRestoreBrowserListener() {
            @Override
            public void onRestore() {
                // Each saved URL opens in its own new tab, and the last one created stays current
                // and is shown. mRestoreUrls is not empty here, because the tooltip is only built
                // for a non-empty list, so showTab never gets null.
                for (String url : mRestoreUrls) {
                    mCurrentTab = newTab();
                    mCurrentTab.getWebView().loadUrl(url);
                }
                showTab(mCurrentTab);
            }
        });
        screen.addView(mRestoreTooltip);
    }

    // 视图挂上窗口后再请求，事件到达时底栏和金币视图已在总线上
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        TaskCenterManager.getInstance().requestTaskList();
        mBottomBarView.loadFromServer();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Unanswered restore URLs come first, then the URL of every tab that has one; a new tab
        // still on the home page has an empty URL and is skipped. The key is rewritten on each
        // stop, as "[]" when nothing qualifies. Example: a visible tooltip with [u1], plus tabs
        // holding u2 and an empty URL, saves ["u1","u2"].
        List<String> urls = new ArrayList<>();
        if (mRestoreTooltip != null && mRestoreTooltip.getVisibility() == View.VISIBLE) {
            urls.addAll(mRestoreUrls);
        }
        for (BrowserTab tab : mTabs) {
            if (!TextUtils.isEmpty(tab.getUrl())) {
                urls.add(tab.getUrl());
            }
        }
        SpUtils.putString(this, KEY_SAVED_TAB_URLS, JSON.toJSONString(urls));
    }

    @Override
    protected void onPause() {
        super.onPause();
        StarGuideManager.dispatchPause();
    }

    @Override
    protected void onDestroy() {
        ServiceLocator.getInstance().unregisterService("BrowserActivity_HomeUiManager");
        ServiceLocator.getInstance().unregisterService("BrowserActivity_Search");
        ServiceLocator.getInstance().unregisterService("BrowserActivity_webview_controller");
        ServiceLocator.getInstance().unregisterService("BrowserActivity_Homepage");
        // Tab WebViews are destroyed on every destroy, including recreation, but the home page
        // WebView is destroyed only when the activity is finishing.
        for (BrowserTab tab : mTabs) {
            tab.destroy();
        }
        mTabs.clear();
        if (isFinishing()) {
            HomeWebviewManager.getInstance().destroyWebView();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The guide manager sees the key first; the default handling runs only when it does not
        // consume the key.
        return StarGuideManager.dispatchKeyUp(keyCode, event) || super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every result on to SpeechLauncher, which loadSpeechModule started from this
        // activity.
        SpeechLauncher.handleResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Back is handled in this order: close an open tab switcher; step back in the shown tab's
        // history, or return to the home page when there is none; let the home fragment consume
        // it; and only then run the default handling.
        if (mTabSwitcher != null) {
            closeTabSwitcher();
        } else if (isTabShown()) {
            if (mCurrentTab.getWebView().canGoBack()) {
                mCurrentTab.getWebView().goBack();
            } else {
                showHomePage();
            }
        } else if (mHomePageFragment == null
                || !mHomePageFragment.handleBackKey(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))) {
            super.onBackPressed();
        }
    }

    /** 本应用没有欢迎引导页 */
    public boolean isShowedGuidePag() {
        return false;
    }

    /** 本应用没有插屏广告 */
    public boolean isShowedInsertScreenAd() {
        return false;
    }

    // ---- 标签 ----

    private BrowserTab newTab() {
        // A new tab goes to the end of mTabs and the counter is refreshed, but the tab is neither
        // made current nor shown; callers decide that.
        BrowserTab tab = new BrowserTab(this);
        mTabs.add(tab);
        updateTabCount();
        return tab;
    }

    private boolean isTabShown() {
        // A tab counts as shown exactly when its container is visible; onBackPressed and
        // hasCoverOnHomePage both rely on this.
        return mTabWebContainer.getVisibility() == View.VISIBLE;
    }

    private void showTab(BrowserTab tab) {
        // 标签盖住首页：首页的引导和提示随之关闭
        StarGuideManager.dispatchPause();
        mCurrentTab = tab;
        // Clearing first keeps at most one WebView in the container; the previous one is only
        // detached, and its tab stays in mTabs.
        mTabWebContainer.removeAllViews();
        mTabWebContainer.addView(tab.getWebView());
        mTabWebContainer.setVisibility(View.VISIBLE);
    }

    private void showHomePage() {
        // Only detaches the WebView; mCurrentTab is kept, so the next loadUrl reuses that tab
        // instead of opening a new one.
        mTabWebContainer.removeAllViews();
        mTabWebContainer.setVisibility(View.GONE);
        // 从标签回到首页时提示搜索引导（只显示一次）
        mHomePageFragment.showGuideDelayed();
    }

    private void closeTab(int index) {
        // Removal shifts later indices down. When the closed tab was current, the last remaining
        // tab becomes current but the home page is shown. Example: tabs [A, B, C] with B current;
        // closeTab(1) leaves [A, C], with C current and the home page visible.
        BrowserTab tab = mTabs.remove(index);
        tab.destroy();
        if (tab == mCurrentTab) {
            mCurrentTab = mTabs.isEmpty() ? null : mTabs.get(mTabs.size() - 1);
            showHomePage();
        }
        updateTabCount();
    }

    private void updateTabCount() {
        mTabSwitcherButton.setText(String.valueOf(mTabs.size()));
    }

    @Override
    public ITab getCurrentTab() {
        return mCurrentTab;
    }

    @Override
    public void loadUrl(String url) {
        // A tab is created only when none is current, so loads from the home page replace the
        // current tab's page. Example: after all tabs were closed, mCurrentTab is null, so a new
        // tab is made and the counter shows 1.
        if (mCurrentTab == null) {
            mCurrentTab = newTab();
        }
        mCurrentTab.getWebView().loadUrl(url);
        showTab(mCurrentTab);
    }

    // ---- 标签切换 ----

    private void showTabSwitcher() {
        // The adapter reads mTabs at call time, so its count and cards follow tabs closed while
        // the panel is open.
        OverviewAdapter adapter = new OverviewAdapter() {
            @Override
            public int getNumberOfItems() {
                return mTabs.size();
            }

            @Override
            public View onCreateCardView(ViewGroup parent, int position) {
                final TextView card = new TextView(BrowserActivity.this);
                BrowserTab tab = mTabs.get(position);
                String title = tab.getWebView().getTitle();
                // Card text falls back from the page title to the tab URL, then to the default
                // title string.
                card.setText(TextUtils.isEmpty(title) ? (TextUtils.isEmpty(tab.getUrl()) ? getString(R.string.default_web_title) : tab.getUrl()) : title);
                card.setPadding(48, 48, 48, 48);
                card.setSingleLine(true);
                card.setBackgroundColor(0xFFFFFFFF);
                card.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The index comes from the card's current place among its siblings at
                        // click time, not from the position it was built for, so it matches mTabs
                        // only while card order follows tab order.
                        int index = ((ViewGroup) v.getParent()).indexOfChild(v);
                        closeTabSwitcher();
                        // A tab with a URL is shown; a blank tab becomes current while the home
                        // page stays visible, so the next load fills it.
                        if (!TextUtils.isEmpty(mTabs.get(index).getUrl())) {
                            showTab(mTabs.get(index));
                        } else {
                            mCurrentTab = mTabs.get(index);
                            showHomePage();
                        }
                    }
                });
                return card;
            }
        };
        mTabSwitcher = new TabSwitcherPanelLayout(this, adapter, new TabSwitcherPanelLayout.OnTabSwitchListener() {
            @Override
            public void onAllCardsDismissed() {
                closeTabSwitcher();
                showHomePage();
            }

            @Override
            public void onCloseAllTab() {
                // Closing from the end avoids index shifts; when the loop ends, mTabs is empty,
                // mCurrentTab is null and the counter shows 0.
                while (!mTabs.isEmpty()) {
                    closeTab(mTabs.size() - 1);
                }
                closeTabSwitcher();
            }

            @Override
            public void onNewTabCreate() {
                // The new tab is blank and current while the home page stays visible; its URL
                // stays empty until loadUrl writes into it.
                mCurrentTab = newTab();
                showHomePage();
                closeTabSwitcher();
            }

            @Override
            public void onBackEvent() {
                closeTabSwitcher();
            }

            @Override
            public void onCardDismissed(int index) {
                closeTab(index);
            }

            @Override
            public void onErrorExit() {
                closeTabSwitcher();
            }
        });
        // The panel is added full screen over the content view; closeTabSwitcher removes it from
        // that parent again.
        addContentView(mTabSwitcher, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void closeTabSwitcher() {
        // Returns at once when no panel is open, so back handling and every panel callback may
        // call this without checking first.
        if (mTabSwitcher == null) {
            return;
        }
        mTabSwitcher.destroyCloseAllTabsDialog();
        ((ViewGroup) mTabSwitcher.getParent()).removeView(mTabSwitcher);
        // onBackPressed and hasCoverOnHomePage read this null value as meaning the panel is
        // closed.
        mTabSwitcher = null;
    }

    // ---- 提供给首页的服务 ----

    @Override
    public boolean hasCoverOnHomePage() {
        // The home page counts as covered while a tab is visible or the tab switcher panel is
        // open.
        return isTabShown() || mTabSwitcher != null;
    }

    @Override
    public boolean isHomepageExpanded() {
        // Also false when the fragment does not exist.
        return mHomePageFragment != null && mHomePageFragment.isPanelExpanded();
    }

    @Override
    public void loadSpeechModule(String source) {
        // The source argument is not used; the speech result comes back through onActivityResult.
        SpeechLauncher.start(this);
    }

    @Override
    public View getVoiceSearchView() {
        // Looked up among this activity's views, so the result is null when the layout has no such
        // view.
        return findViewById(R.id.home_speech_icon);
    }
}
