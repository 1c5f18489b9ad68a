/*
 * Drives the home page search bar of a Robolectric-built BrowserActivity against a local
 * TestServer that serves the hot-word list. setUp serves an empty hot-word list by default and
 * zeroes the static click timestamps in ActivityUtils, so a click from an earlier test cannot
 * count as a repeat. Each test keeps its own controller in the shared field so tearDown can
 * destroy it. The tests cover three things: the hint taken from the first hot word and the search
 * it leads to, the QR icon, and how many sessions play the voice hint.
 */
package com.veltetor.homepages;

import static com.veltetor.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.veltetor.BrowserActivity;
import com.veltetor.R;
import com.veltetor.TestServer;
import com.veltetor.base.util.ActivityUtils;
import com.veltetor.qrcodemodel.QRActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class HomeSearchBarTest {

    private TestServer server;
    private ActivityController<BrowserActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = new TestServer();
        server.serve("/hotwords.json", "[]");
        // 连击判断的时间是静态的，每个测试从头算起
        resetStatic("sLastClickTime");
        resetStatic("sLastIntervalClickTime");
    }

    @After
    public void tearDown() {
        server.stop();
        // 首页在总线上的订阅随Activity销毁而注销
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void hintIsFirstHotWordAndSubmittedWordIsSearchedInTab() throws Exception {
        // nanoTime makes the word unique, so the wait below passes only once this test's served
        // list has reached the hint.
        final String word = "hotword" + System.nanoTime();
        // Replaces the empty list from setUp before the activity is built.
        server.serve("/hotwords.json", "[{\"_id\":7,\"title\":\"" + word + "\",\"isStatistics\":0}]");
        controller = Robolectric.buildActivity(BrowserActivity.class).setup();
        BrowserActivity activity = controller.get();
        final TextView homeText = (TextView) activity.findViewById(R.id.home_urlbar).findViewById(R.id.urlbar_urltext);
        TextView newsText = (TextView) activity.findViewById(R.id.home_search_address_lay).findViewById(R.id.urlbar_urltext);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return homeText.getHint() != null && word.equals(homeText.getHint().toString());
            }
        });
        // The second url bar is expected to show the same hint.
        assertEquals(word, newsText.getHint().toString());

        homeText.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        EditText input = (EditText) dialog.findViewById(R.id.search_page_input);
        input.setText("spring rain");
        // IME_ACTION_GO submits the typed text. Idling the main looper then runs the posted work,
        // so the tab exists before it is checked.
        input.onEditorAction(EditorInfo.IME_ACTION_GO);
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(activity.getCurrentTab());
        // The space is encoded, so "spring rain" becomes q=spring%20rain.
        assertEquals(server.url("/search.html?q=spring%20rain"), activity.getCurrentTab().getUrl());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tab_web_container).getVisibility());
    }

    @Test
    public void qrIconStartsQrActivityWithCameraPermission() {
        // The permission is granted before the activity is built, so the click is expected to
        // start QRActivity directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        controller = Robolectric.buildActivity(BrowserActivity.class).setup();
        BrowserActivity activity = controller.get();
        activity.findViewById(R.id.home_urlbar).findViewById(R.id.qr_scan_img).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(QRActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void voiceHintPlaysInAtMostTwoSessions() {
        for (int session = 1; session <= 3; session++) {
            // 回到已显示的首页时播放
            controller = Robolectric.buildActivity(BrowserActivity.class).setup().pause().resume();
            View speechIcon = controller.get().findViewById(R.id.home_urlbar).findViewById(R.id.home_speech_icon);
            assertEquals(session <= 2, speechIcon.getAnimation() != null);
            controller.pause().stop().destroy();
        }
        // Each loop has already destroyed its controller, so tearDown must not destroy it again.
        controller = null;
    }

    private static void resetStatic(String name) throws Exception {
        // A static field is written with a null receiver, and setAccessible allows the write even
        // if the field is not public.
        Field field = ActivityUtils.class.getDeclaredField(name);
        field.setAccessible(true);
        field.setLong(null, 0L);
    }
}
