/*
 * Robolectric checks of BrowserActivity. After setup the activity must show the home page
 * fragment, the bottom bar and the URL bar, and it must register itself under several
 * ServiceLocator keys. A URL loaded through the registered controller opens a tab that covers the
 * home page. Back first goes back in the tab's history, then uncovers home without finishing the
 * activity. A load error on the home WebView must not replace that WebView.
 */
package com.veltetor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.veltetor.bottomnav.navbargroup.BottomBarView;
import com.veltetor.compats.CompatBrowser;
import com.veltetor.homepages.HomePageFragment;
import com.veltetor.homepages.HomeWebviewManager;
import com.veltetor.homepages.IHomePageManagerServcie;
import com.veltetor.jsbridge.JsBridgeConfig;
import com.veltetor.services.ServiceLocator;
import com.veltetor.services.search.ISearchPageService;
import com.veltetor.services.search.SearchPageService;
import com.veltetor.webframe.base.IWebViewController;
import com.veltetor.webview_checkmode.BrowserBridgeWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BrowserActivityTest {

    @Test
    public void startShowsHomePageAndBottomBarAndRegistersServices() {
        // setup() drives create, start, resume and visible, so the layout and service registration
        // done at startup have already run.
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        assertTrue(CompatBrowser.getApplication() instanceof BrowserApplication);
        assertTrue(activity.findViewById(R.id.home_custom_screen) instanceof ViewGroup);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.home_page_container) instanceof HomePageFragment);
        assertTrue(((ViewGroup) activity.findViewById(R.id.bottom_bar_container)).getChildAt(0) instanceof BottomBarView);
        assertTrue(activity.findViewById(R.id.bottom_bar_container).isShown());
        assertTrue(activity.findViewById(R.id.home_urlbar).isShown());

        // Services are looked up by a string key plus an interface type, and several different
        // keys are expected to resolve to the same activity instance.
        ServiceLocator locator = ServiceLocator.getInstance();
        IHomePageManagerServcie homeUi = locator.getService("BrowserActivity_HomeUiManager", IHomePageManagerServcie.class);
        // assertSame rather than assertEquals, because the home UI manager registered under this
        // key must be the activity object itself.
        assertSame(activity, homeUi);
        assertSame(activity.findViewById(R.id.home_speech_icon), homeUi.getVoiceSearchView());
        assertTrue(locator.getService("BrowserActivity_Search", ISearchPageService.class) instanceof SearchPageService);
        assertSame(activity, locator.getService("BrowserActivity_webview_controller", IWebViewController.class));
        assertSame(activity, locator.getService("BrowserActivity_Homepage", IHomeControlService.class));
    }

    @Test
    public void openedUrlShowsInTabOverHomePageAndBackReturns() {
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        IWebViewController controller = ServiceLocator.getInstance()
                .getService("BrowserActivity_webview_controller", IWebViewController.class);
        IHomeControlService home = ServiceLocator.getInstance().getService("BrowserActivity_Homepage", IHomeControlService.class);
        assertFalse(home.hasCoverOnHomePage());

        // Robolectric's WebView shadow records the loaded URL instead of fetching it, so nothing
        // has to answer on this loopback address.
        controller.loadUrl("http://127.0.0.1:1/page.html");
        WebView webView = controller.getCurrentTab().getWebView();
        assertEquals("http://127.0.0.1:1/page.html", shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.isShown());
        // Once a tab is shown, the home page counts as covered.
        assertTrue(home.hasCoverOnHomePage());

        // 有历史时后退留在标签中，没有时回到首页
        shadowOf(webView).setCanGoBack(true);
        activity.onBackPressed();
        // The shadow counts goBack calls, and exactly one is expected for this single press.
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertTrue(home.hasCoverOnHomePage());
        shadowOf(webView).setCanGoBack(false);
        // This second press comes with no history left, so the tab container must go GONE and the
        // activity must stay open.
        activity.onBackPressed();
        assertFalse(home.hasCoverOnHomePage());
        assertEquals(View.GONE, activity.findViewById(R.id.tab_web_container).getVisibility());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void homeWebViewIsKeptAfterALoadError() {
        // Only setup is needed here, because the home WebView is taken from the HomeWebviewManager
        // singleton rather than from the activity.
        Robolectric.buildActivity(BrowserActivity.class).setup();
        BrowserBridgeWebView homeView = HomeWebviewManager.getInstance().getWebView();
        // The error is delivered straight to the WebViewClient the app installed, for the home
        // URL, as a failed connection would be.
        shadowOf(homeView).getWebViewClient().onReceivedError(homeView, WebViewClient.ERROR_CONNECT,
                "offline", JsBridgeConfig.getHomeUrl());
        // The manager must still return the very same instance after the error.
        assertSame(homeView, HomeWebviewManager.getInstance().getWebView());
    }
}
