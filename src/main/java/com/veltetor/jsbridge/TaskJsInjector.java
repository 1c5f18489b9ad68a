/*
 * Evaluates JavaScript in a WebView in two situations. The first reads a task id from the page
 * URL's browserTaskId query parameter and looks up that task's script descriptor. It then
 * evaluates the script either from a per-task cache in SpUtils storage, when the stored version
 * matches, or after downloading, caching and evaluating it on the UI thread. The second evaluates
 * a script from LoadJsUtil whenever the device and URL checks pass.
 */
package com.veltetor.jsbridge;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import com.veltetor.base.util.ActivityUtils;
import com.veltetor.base.util.SpUtils;
import com.veltetor.compats.CompatBrowser;
import com.veltetor.starunion.taskcenter.StarTaskCenterListBean;
import com.veltetor.starunion.taskcenter.TaskCenterManager;
import com.veltetor.starunion.utils.StarUnionUtils;
import com.veltetor.utils.DeviceUtils;
import com.veltetor.utils.LoadJsUtil;
import com.veltetor.webview_checkmode.WebViewJsExecutor;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import network.http.request.HttpGetRequester;

public class TaskJsInjector {

    public static final String KEY_BROWSER_TASK_ID = "browserTaskId";

    public static void loadTaskScript(final Activity activity, final WebView webView, String url) {
        if (!ActivityUtils.isActivityValid(activity)) {
            return;
        }
        // taskId stays 0 when the URL lacks the parameter, has it empty, or has it non-numeric,
        // because Integer.valueOf throws NumberFormatException and that is caught below. Task 0 is
        // then looked up. For example, "?browserTaskId=12" yields 12, while "=abc" leaves 0.
        int taskId = 0;
        try {
            if (!TextUtils.isEmpty(url) && url.contains(KEY_BROWSER_TASK_ID)) {
                String taskIdString = Uri.parse(url).getQueryParameter(KEY_BROWSER_TASK_ID);
                if (taskIdString != null && taskIdString.length() > 0) {
                    taskId = Integer.valueOf(taskIdString);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (StarUnionUtils.isStarUnionUnavailable()) {
            return;
        }

        StarTaskCenterListBean.StarTaskCenterListData.TaskInfo taskInfo = TaskCenterManager.getInstance().getTaskInfo(taskId);

        if (taskInfo == null || taskInfo.hasFinished()) {
            return;
        }

        StarTaskCenterListBean.StarTaskCenterListData.H5Script h5Script = taskInfo.script;
        if (h5Script == null || TextUtils.isEmpty(h5Script.url)) {
            return;
        }

        // The keys embed the id. Task 12, for example, uses taskid_12_js_content and
        // taskid_12_js_version, so each task keeps a separate cache.
        final String contentKey = "taskid_" + taskId + "_js_content";
        String versionKey = "taskid_" + taskId + "_js_version";

        String version = taskInfo.script.version;

        // Reuse the cached script if its version matches; otherwise drop the cache and download it again
        String localVersion = SpUtils.getString(CompatBrowser.getApplication(), versionKey, "");
        // If the versions match but the stored content is empty, no early return happens: control
        // falls through to a fresh download without clearing the stored version.
        if (!TextUtils.isEmpty(localVersion) && localVersion.equals(taskInfo.script.version)) {
            String localJsContent = SpUtils.getString(CompatBrowser.getApplication(), contentKey, "");
            if (!TextUtils.isEmpty(localJsContent)) {
                try {
                    WebViewJsExecutor.evaluateJavascript(webView, "javascript:" + localJsContent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
        } else {
            SpUtils.remove(CompatBrowser.getApplication(), versionKey);
            SpUtils.remove(CompatBrowser.getApplication(), contentKey);
        }

        // The cache write and the evaluation both happen inside runOnUiThread, and only if the
        // activity is still valid when the response arrives. An empty or missing body changes
        // nothing.
        new HttpGetRequester().get(taskInfo.script.url, new StringCallback() {
            @Override
            public void onSuccess(Response response) {
                if (response == null || response.body() == null) {
                    return;
                }
                final String jsContent = response.body().toString();

                if (TextUtils.isEmpty(jsContent)) {
                    return;
                }

                if (ActivityUtils.isActivityValid(activity)) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // The version and content are stored together only after a
                                // successful non-empty fetch, so a later call finds them matching
                                // and uses the cached script.
                                SpUtils.putString(CompatBrowser.getApplication(), versionKey, version);
                                SpUtils.putString(CompatBrowser.getApplication(), contentKey, jsContent);

                                WebViewJsExecutor.evaluateJavascript(webView, "javascript:" + jsContent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }
        });
    }

    public static void injectLoadJs(WebView webView, String url) {
        // The script runs only when both checks pass. Any exception from evaluation is printed and
        // swallowed, and nothing is reported back to the caller.
        if (DeviceUtils.isSupportedDevice() && LoadJsUtil.shouldLoadJs(url)) {
            try {
                WebViewJsExecutor.evaluateJavascript(webView, "javascript:" + LoadJsUtil.getJsContent());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
