package com.veltetor.bottomnav;

import static com.veltetor.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.veltetor.R;
import com.veltetor.TestServer;
import com.veltetor.bottomnav.model.BottomBarModel;
import com.veltetor.bottomnav.navbargroup.BottomBarView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class BottomBarTest {
    private static final String ITEMS = "{\"data\":[{\"jumpType\":2,\"text\":\"Home\"},"
            + "{\"jumpType\":8,\"text\":\"Videos\"},{\"jumpType\":13,\"text\":\"Sites\"}]}";

    private Activity activity;
    private BottomBarView bar;

    @Before
    public void setUp() {
        BottomBarDataCache.saveAll(JSON.parseObject(ITEMS, BottomBarModel.class).data);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        bar = new BottomBarView(activity);
        activity.setContentView(bar);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void barShowsTheDataItemsWithTheirTexts() {
        assertEquals(3, bar.getChildCount());
        assertEquals(activity.getString(R.string.bottom_bar_home), item(0).mBottomTV.getText().toString());
        assertEquals("Videos", item(1).mBottomTV.getText().toString());
        assertEquals("Sites", item(2).mBottomTV.getText().toString());
        assertTrue(item(0).getViewHolder().selected);
    }

    @Test
    public void tapSelectsThatItemAndUnselectsTheOthers() {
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
        assertEquals(8, (int) clicked.get(0));
    }

    @Test
    public void serverScriptShowsRedPointAndItsClickSavesClickTime() throws Exception {
        TestServer server = new TestServer();
        server.serve("/bottombar.json", "{\"data\":[{\"jumpType\":2,\"text\":\"Home\"},"
                + "{\"jumpType\":8,\"text\":\"Videos\",\"superScript\":{\"showType\":1,\"hideInterval\":3600000}}]}");
        try {
            assertEquals(View.GONE, item(1).mTopReadPointIB.getVisibility());
            bar.loadFromServer();
            waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return item(1).mTopReadPointIB.getVisibility() == View.VISIBLE;
                }
            });
            assertEquals(View.VISIBLE, item(1).mTopReadPointIB.getVisibility());
        } finally {
            server.stop();
        }

        item(1).performClick();
        assertEquals(View.GONE, item(1).mTopReadPointIB.getVisibility());
        BottomBarModel.BottomItemData saved = BottomBarDataCache.getItems().get(1);
        assertEquals(8, saved.jumpType);
        assertTrue(saved.superScript.clickTime > 0);
    }

    private BottomNavBarItemView item(int index) {
        return (BottomNavBarItemView) bar.getChildAt(index);
    }
}
