/*
 * Exercises the home page of BrowserActivity while a TestServer answers 404 for every path. The
 * tests cover expanding and collapsing the news panel. They also cover one-time guides for
 * weather, search, a signed-in user and voice: each must show once and then stay away, including
 * after the activity is restarted. hasText and findText search the window's whole view tree for a
 * TextView with exactly the given text. tearDown destroys the activity only while controller is
 * still set.
 */
package com.veltetor.homepages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.usercenter2345.library1.UserCenterSdk;
import com.usercenter2345.library1.model.User;
import com.veltetor.BrowserActivity;
import com.veltetor.R;
import com.veltetor.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HomeNewsPanelTest {

    private TestServer server;
    private ActivityController<BrowserActivity> controller;

    @Before
    public void setUp() throws Exception {
        // 空服务端：所有地址都是404
        server = new TestServer();
    }

    @After
    public void tearDown() {
        server.stop();
        // A test that has already destroyed the activity itself sets controller to null, so the
        // activity is not torn down twice.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void expandShowsNewsWithRefreshButtonAndBackCollapses() {
        controller = Robolectric.buildActivity(BrowserActivity.class).setup();
        BrowserActivity activity = controller.get();
        // Idling lets posted startup work finish before the panel state is read.
        shadowOf(Looper.getMainLooper()).idle();
        HomePageFragment home = (HomePageFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.home_page_container);
        View refreshButton = activity.findViewById(R.id.fl_refresh_icon_bg);
        assertFalse(home.isPanelExpanded());

        // Expanding the panel must show both the refresh button and the tabs bar.
        home.toggleNewsPage();
        assertTrue(home.isPanelExpanded());
        assertEquals(View.VISIBLE, refreshButton.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tabsBar).getVisibility());

        // Back collapses the panel instead of leaving the activity.
        activity.onBackPressed();
        assertFalse(home.isPanelExpanded());
        assertEquals(View.GONE, refreshButton.getVisibility());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void weatherGuideShowsOnceAndNotOnNextStart() {
        ActivityController<BrowserActivity> first = Robolectric.buildActivity(BrowserActivity.class).setup();
        // Advances the main looper by 1600 ms so that delayed posts, including the one showing the
        // weather guide, get to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        View button = first.get().findViewById(R.id.home_weather_guide_button);
        assertNotNull(button);
        button.performClick();
        // Clicking the guide removes its view from the hierarchy, not just hides it.
        assertNull(first.get().findViewById(R.id.home_weather_guide_button));
        first.pause().stop().destroy();

        // A second start, after the guide has been dismissed once, must not show it again.
        controller = Robolectric.buildActivity(BrowserActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertNull(controller.get().findViewById(R.id.home_weather_guide_button));
    }

    @Test
    public void searchGuideShowsOnceWhenReturningFromTab() {
        controller = Robolectric.buildActivity(BrowserActivity.class).setup();
        BrowserActivity activity = controller.get();
        String tip = activity.getString(R.string.home_search_guide_tip);
        // Coming back from a tab with back is what brings up the search guide. Its delay fits
        // within the 600 ms idle that follows.
        activity.loadUrl("http://127.0.0.1:1/page.html");
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(hasText(activity.getWindow().getDecorView(), tip));

        // A full key press, down then up, sent through dispatchKeyEvent must hide the tip.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(hasText(activity.getWindow().getDecorView(), tip));
        // A second return from a tab must not bring the tip back.
        activity.loadUrl("http://127.0.0.1:1/page.html");
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertFalse(hasText(activity.getWindow().getDecorView(), tip));
    }

    @Test
    public void userGuideShowsOnceForSignedInUser() {
        // A signed-in user is needed for the user guide. The finally block clears it so later
        // tests see no signed-in user.
        UserCenterSdk.setSignedInUser(new User("42", "pass42", "100"));
        try {
            controller = Robolectric.buildActivity(BrowserActivity.class).setup();
            BrowserActivity activity = controller.get();
            String tip = activity.getString(R.string.user_guide_search);
            assertTrue(hasText(activity.getWindow().getDecorView(), tip));
            // shown after the first layout: the tip stands under the laid-out search bar
            View bar = activity.findViewById(R.id.home_urlbar);
            int[] barAt = new int[2];
            int[] tipAt = new int[2];
            bar.getLocationInWindow(barAt);
            // getLocationInWindow fills the array as x then y. Index 1 is the top edge, so the
            // tip's top must be at or below the bar's bottom.
            findText(activity.getWindow().getDecorView(), tip).getLocationInWindow(tipAt);
            assertTrue(bar.getHeight() > 0);
            assertTrue(tipAt[1] >= barAt[1] + bar.getHeight());
            // Back dismisses the user guide.
            activity.onBackPressed();
            assertFalse(hasText(activity.getWindow().getDecorView(), tip));
            controller.pause().stop().destroy();

            // The next start must not show the user guide again.
            controller = Robolectric.buildActivity(BrowserActivity.class).setup();
            assertFalse(hasText(controller.get().getWindow().getDecorView(), tip));
        } finally {
            UserCenterSdk.setSignedInUser(null);
        }
    }

    @Test
    public void voiceTipGoesWhenATabShowsAndTheFirstBackReturnsHome() throws Exception {
        controller = Robolectric.buildActivity(BrowserActivity.class).setup();
        BrowserActivity activity = controller.get();
        String tip = activity.getString(R.string.voice_search_guide_tip);
        // the tip shows from the home page's second showing on, half a second (of the wall clock) apart
        Thread.sleep(600);
        controller.pause().resume();
        assertTrue(hasText(activity.getWindow().getDecorView(), tip));

        activity.loadUrl("http://127.0.0.1:1/page.html");
        // As soon as a tab shows, the voice tip must be gone.
        assertFalse(hasText(activity.getWindow().getDecorView(), tip));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // The first back key press must return to home, leaving nothing covering it.
        assertFalse(activity.hasCoverOnHomePage());
    }

    @Test
    public void leavingRightAfterReturningFromATabDoesNotCrash() {
        controller = Robolectric.buildActivity(BrowserActivity.class).setup();
        BrowserActivity activity = controller.get();
        activity.loadUrl("http://127.0.0.1:1/page.html");
        // Two presses in a row go out of the tab and then act again at home, and teardown follows
        // right away.
        activity.onBackPressed();
        activity.onBackPressed();
        controller.pause().stop().destroy();
        controller = null;
        // Runs the delayed work queued by the return to home after the activity is already
        // destroyed. The test passes if nothing throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(activity.isDestroyed());
    }

    /**
     * Matches the whole text exactly, so partial matches are not found.
     */
    private static boolean hasText(View view, String text) {
        return findText(view, text) != null;
    }

    /**
     * Depth-first search returning the first matching TextView in tree order, or null when none
     * matches.
     */
    private static View findText(View view, String text) {
        if (view instanceof android.widget.TextView && text.equals(((android.widget.TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
