/*
 * Bundles what StarRewardRequester needs for one claim; the extra parameters keep insertion order
 * and are appended to the URL in that order.
 */
package com.veltetor.starunion.reward;

import com.veltetor.starunion.reward.model.TouchInfo;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 一次领取奖励的请求：任务 id、回调、点击信息，以及附加的请求参数
 */
public class RewardRequest {

    public final int taskId;
    public final StarRewardTaskHelper.StarRewardRequestCallback callback;
    public final TouchInfo touchInfo;
    final Map<String, String> params = new LinkedHashMap<>();

    public RewardRequest(int taskId, StarRewardTaskHelper.StarRewardRequestCallback callback, TouchInfo touchInfo) {
        this.taskId = taskId;
        this.callback = callback;
        this.touchInfo = touchInfo;
    }

    /**
     * Chainable; a repeated key replaces its value but keeps its first position, and a null value
     * is later left out of the URL.
     */
    public RewardRequest addParam(String key, String value) {
        params.put(key, value);
        return this;
    }
}
