/*
 * Checks the home page grid of navigation sites: which titles it shows, that a saved site appears
 * after a refresh, that a tap loads the site's URL in the current tab, that a swipe turns pages
 * both ways, and how NavSiteHelper splits sites into pages. Most tests build a BrowserActivity and
 * read the grid through siteTitles, which forces a fixed-size layout first. They then search the
 * view tree with findLayout, collectTexts and findText. Test sites are made with site(), and some
 * tests change the row count or the saved sites through NavSiteHelper before the activity is
 * built.
 */
package com.veltetor.homepages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veltetor.BrowserActivity;
import com.veltetor.R;
import com.veltetor.commwebsite.CommWebsite;
import com.veltetor.homepages.model.NavSite;
import com.veltetor.homepages.view.NavSitesLayout;
import com.veltetor.jump.JumpBean;
import com.veltetor.services.ServiceLocator;
import com.veltetor.webframe.base.IWebViewController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NavSitesTest {

    @Test
    public void homePageShowsLocalSitesAndAddMore() {
        Activity activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        List<String> titles = siteTitles(activity);
        // Every bundled local site is expected in the grid, plus the "add more" entry checked
        // below.
        List<NavSite> localSites = LocalNavSiteProvider.getLocalSites().data;
        assertFalse(localSites.isEmpty());
        for (NavSite site : localSites) {
            assertTrue(site.title + " in " + titles, titles.contains(site.title));
        }
        assertTrue(titles.contains(activity.getString(R.string.nav_site_add_more)));
    }

    @Test
    public void savedSiteAppearsAfterRefresh() {
        FragmentActivity activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        assertFalse(siteTitles(activity).contains("Saved Site"));

        // Saving alone is not expected to change the grid. The main fragment must refresh and the
        // looper must idle before the title shows.
        NavSiteHelper.saveSite(site("Saved Site", "https://example.org/saved"));
        HomePageMainFragment mainFragment = findMainFragment(activity.getSupportFragmentManager().getFragments());
        assertNotNull(mainFragment);
        mainFragment.refresh();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(siteTitles(activity).contains("Saved Site"));
    }

    @Test
    public void tapOnSiteLoadsItsUrlInTheTab() {
        Activity activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        NavSite first = LocalNavSiteProvider.getLocalSites().data.get(0);
        assertTrue(siteTitles(activity).contains(first.title));
        TextView item = findText(activity.getWindow().getDecorView(), first.title);
        assertNotNull(item);
        item.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The tab is reached through the controller registered under this key rather than through
        // the activity.
        IWebViewController controller = ServiceLocator.getInstance()
                .getService("BrowserActivity_webview_controller", IWebViewController.class);
        assertNotNull(controller.getCurrentTab());
        // The URL is checked on the WebView shadow, which records the last URL passed to it.
        assertEquals(first.jumpBean.url, shadowOf(controller.getCurrentTab().getWebView()).getLastLoadedUrl());
    }

    @Test
    public void swipeStartedOnASiteTurnsThePageBothWays() {
        // One row per page plus six extra saved sites means the grid is expected to need a second
        // page. Both are set before the activity is built.
        NavSiteHelper.setRowCount(1);
        for (int i = 0; i < 6; i++) {
            NavSiteHelper.saveSite(site("Site " + i, "https://example.org/" + i));
        }
        Activity activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        // Called only for its layout pass, which gives the layout a width before the swipe.
        siteTitles(activity);
        NavSitesLayout layout = findLayout(activity.getWindow().getDecorView());
        assertEquals(0, layout.getCurrentItem());
        // Half an item height puts the touch on the first row of sites, so each swipe starts on a
        // site.
        float y = NavSiteHelper.getItemHeight() / 2f;
        // from the last site of page 1 to the left edge, then back from the first site of page 2
        swipe(layout, layout.getWidth() - 20, 20, y);
        assertEquals(1, layout.getCurrentItem());
        swipe(layout, 20, layout.getWidth() - 20, y);
        assertEquals(0, layout.getCurrentItem());
    }

    @Test
    public void twoRowsGiveTwelveItemsAPage() {
        for (int i = 0; i < 10; i++) {
            NavSiteHelper.saveSite(site("Site " + i, "https://example.org/" + i));
        }
        // The row count is set after saving, and refreshLayoutConfig is expected to apply it to
        // the page split.
        NavSiteHelper.setRowCount(2);
        NavSiteHelper.refreshLayoutConfig();

        List<NavSite> sites = NavSiteHelper.getNavSites().data;
        assertTrue(sites.size() > 12);
        assertEquals(2, NavSiteHelper.getRowCount());
        // With two rows a page holds twelve items, so page 1 gets the remainder. For 15 sites that
        // is 3 items, and getPageCount gives 2.
        assertEquals(12, NavSiteHelper.getPageItems(0, sites).size());
        assertEquals(sites.size() - 12, NavSiteHelper.getPageItems(1, sites).size());
        assertEquals(2, NavSiteHelper.getPageCount(sites));
    }

    @Test
    public void nullEntryInTheSavedListIsSkipped() {
        // Arrays.asList accepts the null entry, so fromCommSites sees a null before the real site.
        List<CommWebsite> saved = Arrays.asList(null, NavSiteHelper.toCommSite(site("Saved Site", "https://example.org/saved")));
        List<NavSite> sites = NavSiteHelper.fromCommSites(saved).data;
        assertEquals(1, sites.size());
        assertEquals("https://example.org/saved", sites.get(0).jumpBean.url);
    }

    private static NavSite site(String title, String url) {
        NavSite site = new NavSite();
        site.title = title;
        site.jumpBean = new JumpBean();
        site.jumpBean.url = url;
        return site;
    }

    private static void swipe(View view, float fromX, float toX, float y) {
        // All events share one down time. MOVE events are 10 ms apart, and UP follows 10 ms after
        // the last MOVE.
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, fromX, y, 0));
        for (int step = 1; step <= 10; step++) {
            // Ten even steps: on a 720 px layout, going from 700 to 20 moves 68 px per step.
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 10, MotionEvent.ACTION_MOVE,
                    fromX + (toX - fromX) * step / 10, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 110, MotionEvent.ACTION_UP, toX, y, 0));
        // Idling runs any work posted while the events were handled, before the caller reads the
        // current item.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static HomePageMainFragment findMainFragment(List<Fragment> fragments) {
        // Searches depth-first: a fragment is checked before its children, and the first match
        // found wins. Returns null if no fragment matches.
        for (Fragment fragment : fragments) {
            if (fragment instanceof HomePageMainFragment) {
                return (HomePageMainFragment) fragment;
            }
            HomePageMainFragment child = findMainFragment(fragment.getChildFragmentManager().getFragments());
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /** Titles of the site items the nav sites layout holds (its built pages), after a layout pass. */
    private static List<String> siteTitles(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // A fixed 720x1280 measure and layout give the views real sizes, so the layout builds its
        // pages before the texts are read.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        NavSitesLayout layout = findLayout(root);
        assertNotNull(layout);
        List<String> titles = new ArrayList<>();
        collectTexts(layout, titles);
        return titles;
    }

    private static NavSitesLayout findLayout(View view) {
        if (view instanceof NavSitesLayout) {
            return (NavSitesLayout) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                NavSitesLayout found = findLayout(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void collectTexts(View view, List<String> texts) {
        // Every TextView is collected, not only site titles, so labels such as "add more" show up
        // too.
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }

    private static TextView findText(View root, String text) {
        NavSitesLayout layout = findLayout(root);
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT also returns views whose text merely contains the query, ignoring
        // case, hence the exact comparison below.
        layout.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
                return (TextView) view;
            }
        }
        // Returns null when no TextView in the layout has exactly this text.
        return null;
    }
}
