/*
 * Builds a GET address for a claim from the task id, the account's uid and passId, the touch
 * details and the request's extra parameters, sends it, and parses the JSON body into
 * StarTaskBean. The subCode then picks one callback method, and onFinish follows it, just as it
 * follows onError after a network failure. A body that fails to parse gets onFail.
 */
package com.veltetor.starunion.reward;

import android.net.Uri;

import com.alibaba.fastjson.JSON;
import com.veltetor.account.manager.AccountManager;
import com.veltetor.base.util.LogUtil;
import com.veltetor.base.util.ServerUrls;
import com.veltetor.starunion.reward.model.StarTaskBean;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.Map;

import network.http.request.HttpGetRequester;

/**
 * 向服务端的领取地址（reward.json?taskId=N&...）请求任务奖励，并按应答的 subCode 回调
 */
public class StarRewardRequester {

    private static final String TAG = "StarRewardRequester";

    /**
     * Server subCode values; only CODE_SUCCESS means the reward was granted, and each other listed
     * code has its own callback.
     */
    public static final int CODE_SUCCESS = 10000;
    public static final int CODE_TOO_FREQUENTLY = 10001;
    public static final int CODE_REACH_COUNT_LIMIT = 10002;
    public static final int CODE_USER_FREEZE = 10003;
    public static final int CODE_ANTI_CHEAT_BLOCK = 10004;
    public static final int CODE_SYSTEM_TIME_ERROR = 10005;
    public static final int CODE_REACH_SINGLE_NEWS_COUNT_LIMIT = 10006;

    public static void request(final RewardRequest request) {
        // Example: taskId 7 with uid "u1", a null passId and no touch info gives
        // "reward.json?taskId=7&uid=u1", passed through ServerUrls.get, before any extras are
        // added.
        StringBuilder url = new StringBuilder(ServerUrls.get("reward.json?taskId=" + request.taskId));
        AccountManager accountManager = AccountManager.getInstance();
        appendParam(url, "uid", accountManager.getUid());
        appendParam(url, "passId", accountManager.getPassId());
        // Position and timestamp are sent only when the caller supplied touch info.
        if (request.touchInfo != null) {
            appendParam(url, "position", request.touchInfo.position);
            appendParam(url, "timestamp", String.valueOf(request.touchInfo.timestamp));
        }
        for (Map.Entry<String, String> entry : request.params.entrySet()) {
            appendParam(url, entry.getKey(), entry.getValue());
        }

        new HttpGetRequester().get(url.toString(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                StarRewardTaskHelper.StarRewardRequestCallback callback = request.callback;
                // With no callback the reply is ignored, although the claim itself already reached
                // the server.
                if (callback == null) {
                    return;
                }
                StarTaskBean bean = null;
                try {
                    // A body that is not valid JSON, or that parses to null, goes to onFail rather
                    // than onError, which is kept for failed requests.
                    bean = JSON.parseObject(response.body(), StarTaskBean.class);
                } catch (Exception e) {
                    LogUtil.d(TAG, "parse reward failed: " + e);
                }
                if (bean == null) {
                    callback.onFail();
                } else if (bean.subCode == CODE_SUCCESS) {
                    callback.onSuccess(bean);
                } else if (bean.subCode == CODE_TOO_FREQUENTLY) {
                    callback.onTooFrequently(bean);
                } else if (bean.subCode == CODE_REACH_COUNT_LIMIT) {
                    callback.onReachCountLimit(bean);
                } else if (bean.subCode == CODE_USER_FREEZE) {
                    callback.onUserFreeze(bean);
                } else if (bean.subCode == CODE_ANTI_CHEAT_BLOCK) {
                    callback.onAntiCheatBlock(bean);
                } else if (bean.subCode == CODE_SYSTEM_TIME_ERROR) {
                    callback.onSystemTimeError(bean);
                } else if (bean.subCode == CODE_REACH_SINGLE_NEWS_COUNT_LIMIT) {
                    callback.onReachSingleNewsCountLimit(bean);
                } else {
                    // Any subCode not listed above, including 0 when the field is absent from the
                    // body, ends up in onOtherState.
                    callback.onOtherState(bean);
                }
                callback.onFinish();
            }

            @Override
            public void onError(Response<String> response) {
                LogUtil.d(TAG, "request reward failed: " + response.getException());
                StarRewardTaskHelper.StarRewardRequestCallback callback = request.callback;
                if (callback != null) {
                    // The error is rewrapped as a StarTaskBean response carrying null, the HTTP
                    // code and the exception.
                    callback.onError(new Response<StarTaskBean>(null, response.code(), response.getException()));
                    callback.onFinish();
                }
            }
        });
    }

    /**
     * Null values are skipped entirely; others are URL-encoded, so "a b" is sent as "a%20b". Keys
     * are appended as given.
     */
    private static void appendParam(StringBuilder url, String key, String value) {
        if (value == null) {
            return;
        }
        url.append('&').append(key).append('=').append(Uri.encode(value));
    }
}
