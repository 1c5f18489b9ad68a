package com.veltetor.starunion.integralgold;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.usercenter2345.library1.UserCenterSdk;
import com.usercenter2345.library1.model.User;
import com.veltetor.BrowserActivity;
import com.veltetor.R;
import com.veltetor.base.util.ServerUrls;
import com.veltetor.base.util.SpUtils;
import com.veltetor.starunion.taskcenter.TaskCenterManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class RewardGoldTest {

    private HttpServer server;
    private volatile String taskList = "{}";
    private volatile String reward = "{}";
    private volatile String rewardQuery;
    // the list is answered once the activity is up, so the gold view is there to hear of it
    private final CountDownLatch activityUp = new CountDownLatch(1);
    private ActivityController<BrowserActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/taskcenter.json", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws java.io.IOException {
                try {
                    activityUp.await(60, TimeUnit.SECONDS);
                } catch (InterruptedException ignored) {
                }
                respond(exchange, taskList);
            }
        });
        server.createContext("/reward.json", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws java.io.IOException {
                rewardQuery = exchange.getRequestURI().getQuery();
                respond(exchange, reward);
            }
        });
        server.start();
        SpUtils.putString(RuntimeEnvironment.getApplication(), ServerUrls.KEY_SERVER_BASE_URL,
                "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        UserCenterSdk.setSignedInUser(new User("u1", "p1", "13800000000"));
    }

    @After
    public void tearDown() {
        activityUp.countDown();
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        UserCenterSdk.setSignedInUser(null);
        server.stop(0);
    }

    @Test
    public void signedInUserSeesTheCoinsOfTask8() throws Exception {
        taskList = "{\"data\":{\"taskList\":[{\"taskId\":8,\"status\":1,\"hourGoldCoin\":37,\"periodLength\":3600}]}}";
        final RewardGoldView view = startGoldView();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "37".equals(view.mHomeUrlBarRightGold.getText().toString());
            }
        });
        assertEquals(View.VISIBLE, view.getVisibility());
        assertTrue(view.isGetGoldMode());
    }

    @Test
    public void tapWithServedRewardShowsThePopupWithTheCoins() throws Exception {
        taskList = "{\"data\":{\"taskList\":[{\"taskId\":8,\"status\":1,\"hourGoldCoin\":37,\"periodLength\":3600}]}}";
        reward = "{\"subCode\":10000,\"data\":{\"status\":2,\"hourGoldCoin\":37,\"countDown\":3600,"
                + "\"periodLength\":3600,\"goldCoin\":55}}";
        final RewardGoldView view = startGoldView();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return view.isGetGoldMode();
            }
        });
        view.performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowDialog.getLatestDialog() instanceof RewardPopupDialog;
            }
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView tip = dialog.findViewById(R.id.star_dialog_integral_tip_tv);
        assertTrue(tip.getText().toString().contains("55"));
        assertTrue(rewardQuery.contains("taskId=8"));
        assertTrue(view.isCountDownMode());
    }

    @Test
    public void status2ShowsTheCountdown() throws Exception {
        taskList = "{\"data\":{\"taskList\":[{\"taskId\":8,\"status\":2,\"hourGoldCoin\":37,\"countDown\":125,"
                + "\"periodLength\":3600}]}}";
        final RewardGoldView view = startGoldView();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return view.isCountDownMode();
            }
        });
        assertEquals(View.VISIBLE, view.getVisibility());
        // 125 s as mm:ss, less the seconds that ticked by while waiting
        String text = view.mHomeUrlBarRightCountDown.getText().toString();
        assertTrue(text, text.matches("02:0[0-5]"));
    }

    @Test
    public void findAdSkipsAnAdThatReachedItsDailyLimit() throws Exception {
        taskList = "{\"data\":{\"taskList\":[],\"periodRewardAdList\":["
                + "{\"adId\":\"adA\",\"adImgUrl\":\"http://127.0.0.1/a.png\",\"adShowTime\":5,\"adShowMaxCount\":1},"
                + "{\"adId\":\"adB\",\"adImgUrl\":\"http://127.0.0.1/b.png\",\"adShowTime\":5,\"adShowMaxCount\":2}]}}";
        activityUp.countDown();
        TaskCenterManager.getInstance().requestTaskList();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                List<PeriodRewardAdBean> ads = TaskCenterManager.getInstance().getPeriodRewardAdList();
                return ads != null && ads.size() == 2 && "adA".equals(ads.get(0).adId);
            }
        });
        assertEquals("adA", new PeriodRewardAdHelper().findAd().adId);

        PeriodRewardAdHelper helper = new PeriodRewardAdHelper();
        helper.addAdShowCount("adA");
        assertEquals("adB", helper.findAd().adId);
        assertEquals("adB", helper.findAd().adId);
    }

    private RewardGoldView startGoldView() {
        controller = Robolectric.buildActivity(BrowserActivity.class).setup();
        activityUp.countDown();
        return (RewardGoldView) controller.get().findViewById(R.id.home_urlbar_right_goldview);
    }

    private static void respond(HttpExchange exchange, String body) throws java.io.IOException {
        byte[] bytes = body.getBytes("UTF-8");
        exchange.sendResponseHeaders(200, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
