/*
 * Runs BrowserActivity against a local TestServer to check two things: the JavaScript bridge a
 * tab's WebView exposes, and task-script injection. setUp registers a task list whose task 5
 * points at task5.js on the same server, and every other path answers an empty JSON object.
 * openTab builds a fresh activity and loads a URL through the controller that the activity
 * registered. The bridge test checks common app parameters, an encrypt/decrypt round trip and one
 * reward request. The script test checks that the script is downloaded once and then reused.
 */
package com.veltetor;

import static com.veltetor.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.veltetor.starunion.taskcenter.StarTaskCenterListBean;
import com.veltetor.starunion.taskcenter.TaskCenterManager;
import com.veltetor.utils.AppInfoUtils;
import com.veltetor.webframe.base.IWebViewController;
import com.veltetor.services.ServiceLocator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class BrowserTabsJsTest {

    /**
     * This is the body task5.js serves. Injection is verified by comparing against "javascript:"
     * followed by this text.
     */
    private static final String SCRIPT = "window.taskDone = 1;";

    private TestServer server;
    private String baseUrl;

    @Before
    public void setUp() throws Exception {
        server = new TestServer();
        // url("/") yields the base address with the port the server picked. The task list embeds
        // it so that the script URL points back at this same server.
        baseUrl = server.url("/");
        // Paths with no answer of their own return {} instead of 404, so unrelated requests made
        // at startup get a valid JSON reply.
        server.serveOthers("{}");
        server.serve("/taskcenter.json", "{\"data\":{\"taskList\":[{\"taskId\":5,\"script\":{\"url\":\"" + baseUrl
                + "task5.js\",\"version\":\"1\"}}]}}");
        server.serve("/task5.js", SCRIPT);
    }

    @After
    public void tearDown() {
        // Stops the HTTP server and its executor so the port and threads do not outlive the test.
        server.stop();
    }

    private WebView openTab(String url) {
        Robolectric.buildActivity(BrowserActivity.class).setup();
        IWebViewController controller = ServiceLocator.getInstance()
                .getService("BrowserActivity_webview_controller", IWebViewController.class);
        controller.loadUrl(url);
        return controller.getCurrentTab().getWebView();
    }

    private static BrowserActivityBridege bridge(WebView webView) {
        // Returns the object the app registered on this WebView under BROWSER_ACTIVITY_BRIDEGE. It
        // is null if no interface was added under that name.
        return (BrowserActivityBridege) shadowOf(webView).getJavascriptInterface(BrowserActivityBridege.BROWSER_ACTIVITY_BRIDEGE);
    }

    @Test
    public void bridgeGivesCommonParamsAndEncryptsBothWays() throws Exception {
        WebView webView = openTab(baseUrl + "page.html");
        BrowserActivityBridege bridge = bridge(webView);
        assertNotNull(bridge);

        JSONObject params = JSON.parseObject(bridge.getH5SearchTaskCommonParams());
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(app.getPackageName(), params.getString("commonPackagename"));
        assertEquals(AppInfoUtils.getPlatform(), params.getString("commonPlatform"));
        assertEquals(AppInfoUtils.getAppVersion(), params.getString("commonAppVersion"));
        assertEquals(String.valueOf(AppInfoUtils.getAppVersionCode()), params.getString("commonAppVersionCode"));
        assertEquals(AppInfoUtils.getAppName(), params.getString("commonAppName"));

        String encrypted = bridge.getH5SearchTaskEncryptString("keyword 热词");
        // The result must be non-empty and differ from the mixed ASCII and CJK input, and
        // decrypting it must give the input back exactly.
        assertTrue(encrypted.length() > 0 && !encrypted.equals("keyword 热词"));
        assertEquals("keyword 热词", bridge.getH5SearchTaskdecryptString(encrypted));

        // 页面交来地址与关键词：标签的奖励请求发往服务端的领取地址
        bridge.getH5SearchTaskUrlAndKeyWorld(baseUrl + "search.html?q=a", "a");
        // The reward request goes out asynchronously, so waitFor keeps idling the main looper
        // until the server has counted exactly one hit on /reward.json.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.count("/reward.json") == 1;
            }
        });
    }

    @Test
    public void taskPageGetsServedScriptThenCachedOne() throws Exception {
        // 非 http 页面地址，页面加载时只执行任务脚本（http 页面之后还会注入 load.js）
        final String url = "file:///android_asset/task.html?browserTaskId=5";
        // TaskCenterManager must first know task 5 with a script URL on this server. That shows
        // the task list from setUp was fetched and parsed.
        final WebView webView = openTab(url);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                StarTaskCenterListBean.StarTaskCenterListData.TaskInfo info = TaskCenterManager.getInstance().getTaskInfo(5);
                return info != null && info.script.url.startsWith(baseUrl);
            }
        });

        // Page finish is signalled by hand on the app's WebViewClient, because the shadow never
        // loads the page itself.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, url);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The script may arrive only after its download, so the last evaluated JavaScript
                // is polled until it equals the prefixed script.
                return ("javascript:" + SCRIPT).equals(shadowOf(webView).getLastEvaluatedJavascript());
            }
        });
        assertEquals(1, server.count("/task5.js"));

        // Evaluating an empty script resets the shadow's last evaluated value. The next check
        // therefore proves a fresh injection took place.
        webView.evaluateJavascript("", null);
        shadowOf(webView).getWebViewClient().onPageFinished(webView, url);
        // The second page finish injects the script immediately, without waiting, so it comes from
        // what was kept after the first download.
        assertEquals("javascript:" + SCRIPT, shadowOf(webView).getLastEvaluatedJavascript());
        // Sleeping and idling gives any late second download time to reach the server before the
        // count is checked again. The count must still be one.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, server.count("/task5.js"));
    }
}
