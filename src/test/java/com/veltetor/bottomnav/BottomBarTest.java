/*
 * Checks BottomBarView as BrowserActivity builds it from cached bar data. setUp saves three items
 * to BottomBarDataCache before each start, and the TestServer answers 404 unless a test serves
 * /bottombar.json. One test holds that answer with a latch, so the bar is seen first from the
 * cache and then updated from the server. The tests cover item texts and initial selection, single
 * selection on tap, a server-driven red point, and the three-argument item constructor.
 */
package com.veltetor.bottomnav;

import static com.veltetor.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.veltetor.BrowserActivity;
import com.veltetor.R;
import com.veltetor.TestServer;
import com.veltetor.bottomnav.model.BottomBarModel;
import com.veltetor.bottomnav.navbargroup.BottomBarView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
public class BottomBarTest {
    /**
     * Items with jumpType 2, 8 and 13. The first item's shown text is expected to come from the
     * bottom_bar_home string resource, not from "Home".
     */
    private static final String ITEMS = "{\"data\":[{\"jumpType\":2,\"text\":\"Home\"},"
            + "{\"jumpType\":8,\"text\":\"Videos\"},{\"jumpType\":13,\"text\":\"Sites\"}]}";

    private TestServer server;
    private ActivityController<BrowserActivity> controller;
    private BrowserActivity activity;
    private BottomBarView bar;

    @Before
    public void setUp() throws Exception {
        // Saved before the activity exists, so the bar is built from these three items.
        BottomBarDataCache.saveAll(JSON.parseObject(ITEMS, BottomBarModel.class).data);
        server = new TestServer();
    }

    @After
    public void tearDown() {
        server.stop();
        // Every test calls start(), so controller is always set by the time teardown destroys the
        // activity here.
        controller.pause().stop().destroy();
    }

    // 启动页把底栏放进 bottom_bar_container
    private void start() {
        controller = Robolectric.buildActivity(BrowserActivity.class).setup();
        activity = controller.get();
        bar = (BottomBarView) ((ViewGroup) activity.findViewById(R.id.bottom_bar_container)).getChildAt(0);
        // Idling lets posted work finish before the tests read the bar's items.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void barShowsTheDataItemsWithTheirTexts() {
        start();
        assertEquals(3, bar.getChildCount());
        assertEquals(activity.getString(R.string.bottom_bar_home), item(0).mBottomTV.getText().toString());
        assertEquals("Videos", item(1).mBottomTV.getText().toString());
        assertEquals("Sites", item(2).mBottomTV.getText().toString());
        // Item 0 starts out selected when nothing has been tapped.
        assertTrue(item(0).getViewHolder().selected);
    }

    @Test
    public void tapSelectsThatItemAndUnselectsTheOthers() {
        start();
        final List<Integer> clicked = new ArrayList<>();
        bar.setOnBottomBarItemClickListener(new BottomBarView.OnBottomBarItemClickListener() {
            @Override
            public void onItemClick(int type) {
                clicked.add(type);
            }
        });
        item(1).performClick();
        assertTrue(item(1).getViewHolder().selected);
        assertFalse(item(0).getViewHolder().selected);
        assertFalse(item(2).getViewHolder().selected);
        // The listener receives the tapped item's jumpType, which is 8 for Videos.
        assertEquals(8, (int) clicked.get(0));
    }

    @Test
    public void serverScriptShowsRedPointAndItsClickSavesClickTime() throws Exception {
        CountDownLatch answer = new CountDownLatch(1);
        // The server's answer waits on this latch, so right after start the bar comes from the
        // cache and has no red point.
        server.hold("/bottombar.json", answer);
        server.serve("/bottombar.json", "{\"data\":[{\"jumpType\":2,\"text\":\"Home\"},"
                + "{\"jumpType\":8,\"text\":\"Videos\",\"superScript\":{\"showType\":1,\"hideInterval\":3600000}}]}");
        start();
        assertEquals(View.GONE, item(1).mTopReadPointIB.getVisibility());
        // Releasing the latch lets the answer go out; waitFor then idles the looper until item 1's
        // red point turns visible.
        answer.countDown();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return item(1).mTopReadPointIB.getVisibility() == View.VISIBLE;
            }
        });
        assertEquals(View.VISIBLE, item(1).mTopReadPointIB.getVisibility());

        item(1).performClick();
        // The click hides the point at once and writes the item back to the cache with a click
        // time greater than zero.
        assertEquals(View.GONE, item(1).mTopReadPointIB.getVisibility());
        BottomBarModel.BottomItemData saved = BottomBarDataCache.getItems().get(1);
        assertEquals(8, saved.jumpType);
        assertTrue(saved.superScript.clickTime > 0);
    }

    @Test
    public void itemBuiltWithAStyleShowsItsViews() {
        start();
        // The constructor that takes an attribute set and a style must still bind the item's
        // views, so mTopIconIB is the top_btn view.
        BottomNavBarItemView styled = new BottomNavBarItemView(activity, null, 0);
        assertNotNull(styled.mTopIconIB);
        assertSame(styled.findViewById(R.id.top_btn), styled.mTopIconIB);
    }

    private BottomNavBarItemView item(int index) {
        return (BottomNavBarItemView) bar.getChildAt(index);
    }
}
