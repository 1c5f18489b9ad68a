/*
 * Drives the tab switcher of BrowserActivity. A helper opens tab a, adds a second tab from the
 * switcher, loads b into it and reopens the switcher, after which the overview must hold one card
 * per tab. Closing all tabs through the confirmation dialog, or dismissing the cards one by one,
 * must close those tabs and update the count on the switcher button. Once no tab remains, the
 * switcher panel must be removed. Two further tests restart the activity: one checks the offer to
 * restore the saved tab, the other checks that dismissing the offer forgets the tabs.
 */
package com.veltetor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veltetor.services.ServiceLocator;
import com.veltetor.webframe.base.IWebViewController;
import com.wirelesspienetwork.overview.views.Overview;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TabSwitcherTest {

    /**
     * These URLs are only compared as strings and as recorded by the WebView shadow; nothing is
     * fetched from them.
     */
    private static final String URL_A = "http://127.0.0.1:1/a.html";
    private static final String URL_B = "http://127.0.0.1:1/b.html";

    /**
     * Looked up on every call instead of cached, so it returns whatever the most recently set-up
     * activity registered under this key.
     */
    private static IWebViewController controller() {
        return ServiceLocator.getInstance().getService("BrowserActivity_webview_controller", IWebViewController.class);
    }

    private static void click(View view) {
        view.performClick();
        // Butter Knife 的点击在下一帧才再次放行
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** 两个标签（a 和 b），打开标签切换 */
    private static BrowserActivity twoTabsInSwitcher(ActivityController<BrowserActivity> activityController) {
        // The caller's controller is set up here, so it must not have been set up already.
        BrowserActivity activity = activityController.setup().get();
        controller().loadUrl(URL_A);
        // Opening the switcher and tapping its add button creates a second, empty tab, which the
        // following loadUrl fills with b.
        click(activity.findViewById(R.id.tab_switcher_button));
        click(activity.findViewById(R.id.iv_tab_add));
        controller().loadUrl(URL_B);
        // The switcher button's text shows the number of open tabs.
        assertEquals("2", ((TextView) activity.findViewById(R.id.tab_switcher_button)).getText().toString());
        click(activity.findViewById(R.id.tab_switcher_button));
        return activity;
    }

    private static ViewGroup cards(BrowserActivity activity) {
        // The cards are children of the overview's first child, and the card counts below depend
        // on that nesting.
        Overview overview = (Overview) activity.findViewById(R.id.over_view);
        return (ViewGroup) overview.getChildAt(0);
    }

    /**
     * Depth-first search for the first TextView whose whole text equals the string. It returns
     * null when no TextView matches.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void switcherShowsOneCardATabAndCloseAllClosesThem() {
        BrowserActivity activity = twoTabsInSwitcher(Robolectric.buildActivity(BrowserActivity.class));
        assertNotNull(activity.findViewById(R.id.tab_switcher_panel));
        assertEquals(2, cards(activity).getChildCount());

        // Closing all tabs asks for confirmation first. The OK button is found by its label inside
        // the most recent dialog.
        click(activity.findViewById(R.id.tv_tab_remove_all));
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(findText(dialog.getWindow().getDecorView(), activity.getString(R.string.bah_ok)));
        // With no tabs left, the panel is removed from the hierarchy rather than hidden, so
        // findViewById returns null. There is also no current tab.
        assertNull(activity.findViewById(R.id.tab_switcher_panel));
        assertNull(controller().getCurrentTab());
        assertEquals("0", ((TextView) activity.findViewById(R.id.tab_switcher_button)).getText().toString());
    }

    @Test
    public void dismissedCardClosesItsTab() {
        BrowserActivity activity = twoTabsInSwitcher(Robolectric.buildActivity(BrowserActivity.class));
        Overview overview = (Overview) activity.findViewById(R.id.over_view);
        // Dismissing the second card, tab b, must leave one card, a count of 1 and tab a as the
        // current tab.
        overview.dismissCard(cards(activity).getChildAt(1));
        assertEquals(1, cards(activity).getChildCount());
        assertEquals("1", ((TextView) activity.findViewById(R.id.tab_switcher_button)).getText().toString());
        assertEquals(URL_A, controller().getCurrentTab().getUrl());

        // Dismissing the last card must close the switcher in the same way that closing all tabs
        // does.
        overview.dismissCard(cards(activity).getChildAt(0));
        assertNull(activity.findViewById(R.id.tab_switcher_panel));
        assertNull(controller().getCurrentTab());
    }

    @Test
    public void restartOffersToRestoreSavedTabs() {
        ActivityController<BrowserActivity> first = Robolectric.buildActivity(BrowserActivity.class).setup();
        controller().loadUrl(URL_A);
        // The tab opened before this teardown is the one the next start is expected to offer for
        // restoring.
        first.pause().stop().destroy();

        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        View restore = activity.findViewById(R.id.btn_restore);
        assertNotNull(restore);
        // The restore button sits in a container that is visible while the offer stands and GONE
        // once the offer is taken.
        assertEquals(View.VISIBLE, ((View) restore.getParent()).getVisibility());
        click(restore);
        assertEquals(View.GONE, ((View) restore.getParent()).getVisibility());
        assertEquals(URL_A, controller().getCurrentTab().getUrl());
        // Restoring must reload the saved URL into the current tab's WebView.
        assertEquals(URL_A, shadowOf(controller().getCurrentTab().getWebView()).getLastLoadedUrl());
    }

    @Test
    public void dismissedTooltipForgetsSavedTabs() {
        ActivityController<BrowserActivity> first = Robolectric.buildActivity(BrowserActivity.class).setup();
        controller().loadUrl(URL_A);
        first.pause().stop().destroy();

        ActivityController<BrowserActivity> second = Robolectric.buildActivity(BrowserActivity.class).setup();
        // Dismissing the offer instead, then destroying again, must leave nothing to restore when
        // the activity starts a third time.
        click(second.get().findViewById(R.id.btn_dismiss));
        second.pause().stop().destroy();

        BrowserActivity third = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        assertNull(third.findViewById(R.id.btn_restore));
    }
}
