package com.veltetor.bottomnav;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.veltetor.R;
import com.veltetor.base.util.SpUtils;
import com.veltetor.bottomnav.model.BottomBarModel;
import com.veltetor.bottomnav.navbargroup.BottomBarView;
import com.veltetor.compats.CompatBrowser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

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
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/bottombar.json", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                byte[] body = ("{\"data\":[{\"jumpType\":2,\"text\":\"Home\"},{\"jumpType\":8,\"text\":\"Videos\","
                        + "\"superScript\":{\"showType\":1,\"hideInterval\":3600000}}]}").getBytes("UTF-8");
                exchange.sendResponseHeaders(200, body.length);
                OutputStream out = exchange.getResponseBody();
                out.write(body);
                out.close();
            }
        });
        server.start();
        try {
            SpUtils.putString(CompatBrowser.getApplication(), "server_base_url",
                    "http://127.0.0.1:" + server.getAddress().getPort() + "/");
            assertEquals(View.GONE, item(1).mTopReadPointIB.getVisibility());
            bar.loadFromServer();
            long end = System.currentTimeMillis() + 5000;
            while (item(1).mTopReadPointIB.getVisibility() != View.VISIBLE && System.currentTimeMillis() < end) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(View.VISIBLE, item(1).mTopReadPointIB.getVisibility());
        } finally {
            server.stop(0);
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
