/*
 * Sent by StarRewardRequester as the position and timestamp query parameters.
 */
package com.veltetor.starunion.reward.model;

/**
 * 点击信息：点击在视图中的相对位置（"x*y"）与时间戳（秒），随领取请求上报
 */
public class TouchInfo {

    public String position;
    public long timestamp;
}
