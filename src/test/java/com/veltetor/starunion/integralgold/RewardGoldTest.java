/*
 * Checks the home url bar gold view against task-list and reward JSON from a local TestServer,
 * plus how PeriodRewardAdHelper picks period ads. setUp serves empty replies, holds the task-list
 * reply on the activityUp latch and signs a user in. startGoldView builds the activity and then
 * releases the latch, and tearDown releases it again before destroying the activity and signing
 * out. Tests serve their own replies before building, then wait for get-gold mode, countdown mode,
 * the ad area or a hidden view. loadTwoAds fetches the list through TaskCenterManager without any
 * activity.
 */
package com.veltetor.starunion.integralgold;

import static com.veltetor.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.usercenter2345.library1.UserCenterSdk;
import com.usercenter2345.library1.model.User;
import com.veltetor.BrowserActivity;
import com.veltetor.R;
import com.veltetor.TestServer;
import com.veltetor.starunion.taskcenter.TaskCenterManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
public class RewardGoldTest {

    private TestServer server;
    // the list is answered once the activity is up, so the gold view is there to hear of it
    private final CountDownLatch activityUp = new CountDownLatch(1);
    private ActivityController<BrowserActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = new TestServer();
        server.serve("/taskcenter.json", "{}");
        server.hold("/taskcenter.json", activityUp);
        server.serve("/reward.json", "{}");
        UserCenterSdk.setSignedInUser(new User("u1", "p1", "13800000000"));
    }

    @After
    public void tearDown() {
        // Released again in case the test ended before doing so. Counting down a latch already at
        // zero has no effect.
        activityUp.countDown();
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        // The signed-in user is static SDK state, so it is cleared for the tests that follow.
        UserCenterSdk.setSignedInUser(null);
        server.stop();
    }

    @Test
    public void signedInUserSeesTheCoinsOfTask8() throws Exception {
        // status 1 is expected to put the view in get-gold mode showing hourGoldCoin, here 37.
        server.serve("/taskcenter.json",
                "{\"data\":{\"taskList\":[{\"taskId\":8,\"status\":1,\"hourGoldCoin\":37,\"periodLength\":3600}]}}");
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
        server.serve("/taskcenter.json",
                "{\"data\":{\"taskList\":[{\"taskId\":8,\"status\":1,\"hourGoldCoin\":37,\"periodLength\":3600}]}}");
        // The reply's status 2 and goldCoin 55 drive the popup text and the switch to countdown
        // mode after the tap.
        server.serve("/reward.json", "{\"subCode\":10000,\"data\":{\"status\":2,\"hourGoldCoin\":37,\"countDown\":3600,"
                + "\"periodLength\":3600,\"goldCoin\":55}}");
        final RewardGoldView view = startGoldView();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return view.isGetGoldMode();
            }
        });
        // Clicked only after get-gold mode is reached, so the tap is expected to request the
        // reward.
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
        assertTrue(server.lastQuery("/reward.json").contains("taskId=8"));
        assertTrue(view.isCountDownMode());
    }

    @Test
    public void status2ShowsTheCountdown() throws Exception {
        server.serve("/taskcenter.json", "{\"data\":{\"taskList\":[{\"taskId\":8,\"status\":2,\"hourGoldCoin\":37,"
                + "\"countDown\":125,\"periodLength\":3600}]}}");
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
        // 2*60+5 = 125, so the text starts at 02:05. 02:00 is the lowest value accepted, allowing
        // five seconds of waiting.
        assertTrue(text, text.matches("02:0[0-5]"));
    }

    @Test
    public void findAdSkipsAnAdThatReachedItsDailyLimit() throws Exception {
        server.serve("/taskcenter.json", "{\"data\":{\"taskList\":[],\"periodRewardAdList\":["
                + "{\"adId\":\"adA\",\"adImgUrl\":\"http://127.0.0.1/a.png\",\"adShowTime\":5,\"adShowMaxCount\":1},"
                + "{\"adId\":\"adB\",\"adImgUrl\":\"http://127.0.0.1/b.png\",\"adShowTime\":5,\"adShowMaxCount\":2}]}}");
        // adA has adShowMaxCount 1 and adB has 2. With no shows counted yet, the first entry is
        // returned.
        loadTwoAds("adA");
        assertEquals("adA", new PeriodRewardAdHelper().findAd().adId);

        PeriodRewardAdHelper helper = new PeriodRewardAdHelper();
        // One show uses up adA's single allowed show, so findAd moves on to adB.
        helper.addAdShowCount("adA");
        assertEquals("adB", helper.findAd().adId);
        assertEquals("adB", helper.findAd().adId);
    }

    @Test
    public void findAdEndsAfterOneRoundWhenNoEntryCanShow() throws Exception {
        server.serve("/taskcenter.json", "{\"data\":{\"taskList\":[],\"periodRewardAdList\":["
                + "{\"adImgUrl\":\"http://127.0.0.1/a.png\",\"adShowTime\":5,\"adShowMaxCount\":100000},"
                + "{\"adId\":\"adB\",\"adShowTime\":5,\"adShowMaxCount\":100000}]}}");
        // null is the expected first adId because the first entry has none.
        loadTwoAds(null);
        assertNull(new PeriodRewardAdHelper().findAd());
    }

    @Test
    public void goldStaysHiddenWhenTheTaskListDoesNotArrive() throws Exception {
        // A 404 task list is expected to leave the gold view hidden.
        server.serve("/taskcenter.json", 404, "Not Found");
        final RewardGoldView view = startGoldView();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return view.getVisibility() == View.GONE;
            }
        });
    }

    @Test
    public void firstPeriodAdShowsInTheGoldWhenTheListArrives() throws Exception {
        server.serve("/taskcenter.json", "{\"data\":{\"taskList\":[{\"taskId\":8,\"status\":2,\"hourGoldCoin\":37,"
                + "\"countDown\":600,\"periodLength\":3600}],\"periodRewardAdList\":[{\"adId\":\"adRed\",\"adImgUrl\":\""
                + server.url("/ad-red.png") + "\",\"adShowTime\":3,\"adShowMaxCount\":1,\"progressShow\":1}]}}");
        final RewardGoldView view = startGoldView();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return view.findViewById(R.id.rl_period_reward_ad).getVisibility() == View.VISIBLE
                        && server.count("/ad-red.png") == 1;
            }
        });
        // While the ad shows, the gold reward area is hidden, even though the task is counting
        // down.
        assertEquals(View.GONE, view.findViewById(R.id.rl_gold_reward).getVisibility());
    }

    @Test
    public void tapWhileSignedOutRequestsTheRewardOnceTheUserSignsIn() throws Exception {
        UserCenterSdk.setSignedInUser(null);
        server.serve("/taskcenter.json",
                "{\"data\":{\"taskList\":[{\"taskId\":8,\"status\":1,\"hourGoldCoin\":37,\"periodLength\":3600}]}}");
        final RewardGoldView view = startGoldView();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return view.isGetGoldMode();
            }
        });
        // While signed out, the tap is expected to show the login tip toast and send no reward
        // request.
        view.performClick();
        assertEquals(view.getContext().getString(R.string.login_task_tip), ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.count("/reward.json"));

        // Signing in is expected to fetch the task list again and send the pending reward request
        // once.
        UserCenterSdk.setSignedInUser(new User("u2", "p2", "13900000000"));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.count("/reward.json") == 1 && server.count("/taskcenter.json") >= 2;
            }
        });
        assertTrue(server.lastQuery("/reward.json").contains("taskId=8"));
    }

    @Test
    public void brokenPeriodAdAfterUsedUpOnesLeavesTheCountdown() throws Exception {
        // adA is counted as shown before the list arrives, using up its one allowed show. The
        // other entry has no adId and a max of 0, so no period ad can show and the countdown
        // stays.
        new PeriodRewardAdHelper().addAdShowCount("adA");
        server.serve("/taskcenter.json", "{\"data\":{\"taskList\":[{\"taskId\":8,\"status\":2,\"hourGoldCoin\":37,"
                + "\"countDown\":125,\"periodLength\":3600}],\"periodRewardAdList\":["
                + "{\"adId\":\"adA\",\"adImgUrl\":\"http://127.0.0.1/a.png\",\"adShowTime\":5,\"adShowMaxCount\":1},"
                + "{\"adImgUrl\":\"http://127.0.0.1/b.png\",\"adShowTime\":5,\"adShowMaxCount\":0}]}}");
        final RewardGoldView view = startGoldView();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return view.isCountDownMode();
            }
        });
        assertEquals(View.GONE, view.findViewById(R.id.rl_period_reward_ad).getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.rl_gold_reward).getVisibility());
    }

    /** 不开页面直接取任务列表，等到两条广告、首条为 firstAdId 的列表到达 */
    private void loadTwoAds(final String firstAdId) throws Exception {
        // No activity is built here, so the held task-list reply is released before the request.
        activityUp.countDown();
        TaskCenterManager.getInstance().requestTaskList();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                List<PeriodRewardAdBean> ads = TaskCenterManager.getInstance().getPeriodRewardAdList();
                // TextUtils.equals treats two nulls as equal, so a null firstAdId matches an entry
                // whose adId is null.
                return ads != null && ads.size() == 2 && TextUtils.equals(firstAdId, ads.get(0).adId);
            }
        });
    }

    private RewardGoldView startGoldView() {
        controller = Robolectric.buildActivity(BrowserActivity.class).setup();
        // Released after setup, so the held task-list reply arrives only once the gold view
        // exists.
        activityUp.countDown();
        return (RewardGoldView) controller.get().findViewById(R.id.home_urlbar_right_goldview);
    }
}
