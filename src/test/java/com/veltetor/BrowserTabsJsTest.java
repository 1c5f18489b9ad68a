package com.veltetor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.veltetor.base.util.SpUtils;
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

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class BrowserTabsJsTest {

    private static final String SCRIPT = "window.taskDone = 1;";

    private HttpServer server;
    private String baseUrl;
    private final Map<String, AtomicInteger> requests = new ConcurrentHashMap<>();

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String path = exchange.getRequestURI().getPath();
                requests.putIfAbsent(path, new AtomicInteger());
                requests.get(path).incrementAndGet();
                String body = "{}";
                if (path.equals("/taskcenter.json")) {
                    body = "{\"data\":{\"taskList\":[{\"taskId\":5,\"script\":{\"url\":\"" + baseUrl
                            + "task5.js\",\"version\":\"1\"}}]}}";
                } else if (path.equals("/task5.js")) {
                    body = SCRIPT;
                }
                byte[] bytes = body.getBytes("UTF-8");
                exchange.sendResponseHeaders(200, bytes.length);
                OutputStream out = exchange.getResponseBody();
                out.write(bytes);
                out.close();
            }
        });
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        SpUtils.putString(RuntimeEnvironment.getApplication(), "server_base_url", baseUrl);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private WebView openTab(String url) {
        Robolectric.buildActivity(BrowserActivity.class).setup();
        IWebViewController controller = ServiceLocator.getInstance()
                .getService("BrowserActivity_webview_controller", IWebViewController.class);
        controller.loadUrl(url);
        return controller.getCurrentTab().getWebView();
    }

    private static BrowserActivityBridege bridge(WebView webView) {
        return (BrowserActivityBridege) shadowOf(webView).getJavascriptInterface(BrowserActivityBridege.BROWSER_ACTIVITY_BRIDEGE);
    }

    private static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.call() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.call());
    }

    private int count(String path) {
        AtomicInteger n = requests.get(path);
        return n == null ? 0 : n.get();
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
        assertTrue(encrypted.length() > 0 && !encrypted.equals("keyword 热词"));
        assertEquals("keyword 热词", bridge.getH5SearchTaskdecryptString(encrypted));

        // 页面交来地址与关键词：标签的奖励请求发往服务端的领取地址
        bridge.getH5SearchTaskUrlAndKeyWorld(baseUrl + "search.html?q=a", "a");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return count("/reward.json") == 1;
            }
        });
    }

    @Test
    public void taskPageGetsServedScriptThenCachedOne() throws Exception {
        // 非 http 页面地址，页面加载时只执行任务脚本（http 页面之后还会注入 load.js）
        final String url = "file:///android_asset/task.html?browserTaskId=5";
        final WebView webView = openTab(url);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                StarTaskCenterListBean.StarTaskCenterListData.TaskInfo info = TaskCenterManager.getInstance().getTaskInfo(5);
                return info != null && info.script.url.startsWith(baseUrl);
            }
        });

        shadowOf(webView).getWebViewClient().onPageFinished(webView, url);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ("javascript:" + SCRIPT).equals(shadowOf(webView).getLastEvaluatedJavascript());
            }
        });
        assertEquals(1, count("/task5.js"));

        webView.evaluateJavascript("", null);
        shadowOf(webView).getWebViewClient().onPageFinished(webView, url);
        assertEquals("javascript:" + SCRIPT, shadowOf(webView).getLastEvaluatedJavascript());
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, count("/task5.js"));
    }
}
