/*
 * Checks ShareUtils and ShareDialogManager inside a plain Robolectric Activity. It covers the
 * chooser intent built for system sharing and how its text is put together, that an empty title
 * starts nothing, and the QQ path, which fails when no app resolves the intent and succeeds once
 * one does. It also covers the share dialog on a device that is neither phone nor tablet. A shared
 * callback appends "success" or "failure" plus the platform to results, so tests read outcomes in
 * call order.
 */
package com.veltetor.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.veltetor.R;
import com.veltetor.utils.DeviceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    private Activity activity;
    private ShareBean bean;
    /**
     * Filled by the callback in call order. JUnit creates a new instance for each test, so each
     * test starts with an empty list.
     */
    private final List<String> results = new ArrayList<>();
    private final ShareCallback callback = new ShareCallback() {
        @Override
        public void onSuccess(SHARE_MEDIA platform) {
            results.add("success " + platform);
        }

        @Override
        public void onFailure(SHARE_MEDIA platform) {
            results.add("failure " + platform);
        }
    };

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        bean = new ShareBean();
        bean.title = "Title";
        // The trailing space is the only separator, so the text comes out as the content followed
        // directly by the link.
        bean.content = "Content ";
        bean.linkUrl = "http://127.0.0.1/page";
    }

    @Test
    public void systemShareStartsChooserWithTheTexts() {
        assertTrue(ShareUtils.INSTANCE.shareBySystemIntent(activity, bean));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real SEND intent as its EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(activity.getString(R.string.share), send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Title", send.getStringExtra(Intent.EXTRA_TITLE));
        assertEquals("Content http://127.0.0.1/page", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void shareWithoutContentOrLinkSendsTheOtherAlone() {
        ShareBean linkOnly = new ShareBean();
        linkOnly.title = "Title";
        linkOnly.linkUrl = "http://127.0.0.1/page";
        // This case goes through share with SYSTEM, while the content-only case below calls
        // shareBySystemIntent directly. Both are expected to send the remaining field alone.
        ShareUtils.INSTANCE.share(activity, ShareUtils.SYSTEM, linkOnly, callback);
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("http://127.0.0.1/page", send.getStringExtra(Intent.EXTRA_TEXT));

        ShareBean contentOnly = new ShareBean();
        contentOnly.title = "Title";
        contentOnly.content = "Content";
        assertTrue(ShareUtils.INSTANCE.shareBySystemIntent(activity, contentOnly));
        send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Content", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void emptyTitleStartsNothing() {
        // Both entry points are checked: the direct call returns false, and share is expected to
        // start no activity.
        bean.title = "";
        assertFalse(ShareUtils.INSTANCE.shareBySystemIntent(activity, bean));
        ShareUtils.INSTANCE.share(activity, ShareUtils.SYSTEM, bean, callback);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void platformShareReportsFailureWhenAppIsMissingAndSendsTextWhenInstalled() {
        // No activity resolves QQ's SEND intent yet, so the callback is expected to report failure
        // and nothing starts.
        ShareUtils.INSTANCE.share(activity, ShareUtils.QQ, bean, callback);
        assertEquals("failure QQ", results.get(0));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Registers a text/plain SEND handler in QQ's package, so the package manager resolves the
        // intent on the second try.
        Intent intent = new Intent(Intent.ACTION_SEND).setPackage(SHARE_MEDIA.QQ.getPackageName()).setType("text/plain");
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = SHARE_MEDIA.QQ.getPackageName();
        info.activityInfo.name = "ShareActivity";
        info.activityInfo.applicationInfo = new ApplicationInfo();
        info.activityInfo.applicationInfo.packageName = SHARE_MEDIA.QQ.getPackageName();
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(intent, info);

        ShareUtils.INSTANCE.share(activity, ShareUtils.QQ, bean, callback);
        assertEquals("success QQ", results.get(1));
        Intent sent = shadowOf(activity).getNextStartedActivity();
        // The sent intent targets QQ's package and carries the link in its text.
        assertEquals(SHARE_MEDIA.QQ.getPackageName(), sent.getPackage());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains("http://127.0.0.1/page"));
    }

    @Test
    @Config(qualifiers = "television")
    public void dialogShowsOnDeviceNeitherPhoneNorTablet() {
        assertFalse(DeviceUtils.isPhone());
        assertFalse(DeviceUtils.isTablet());
        ShareDialogManager manager = new ShareDialogManager();
        manager.show(activity, bean);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog);
        assertTrue(manager.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // dismiss returns true while a dialog is showing, so the second call returns false.
        assertTrue(manager.dismiss());
        assertFalse(manager.dismiss());
    }
}
