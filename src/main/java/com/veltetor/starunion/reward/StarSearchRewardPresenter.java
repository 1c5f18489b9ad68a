/*
 * Remembers the page address and keyword last reported, then claims a task reward with them and
 * the task type as extra parameters and no touch info. Every reply that parses, success or
 * refusal, is handed to StarUnionUtils.showReward, while parse failures and network errors show
 * nothing.
 */
package com.veltetor.starunion.reward;

import android.content.Context;

import com.veltetor.starunion.reward.model.StarTaskBean;
import com.veltetor.starunion.utils.StarUnionUtils;
import com.lzy.okgo.model.Response;

/**
 * 搜索页（H5）任务的奖励：页面通过 JS 桥告知地址与关键词，再按任务 id 与类型领取奖励并显示应答
 */
public class StarSearchRewardPresenter {

    private final Context context;
    private String url;
    private String keyWorld;

    public StarSearchRewardPresenter(Context context) {
        this.context = context;
    }

    /**
     * Should run before requestReward; otherwise url and keyword are null and appendParam leaves
     * them out of the request.
     */
    public void setUrlAndKeyWorld(String url, String keyWorld) {
        this.url = url;
        this.keyWorld = keyWorld;
    }

    public void requestReward(int taskId, int type) {
        // Each refusal goes to the same showReward call as success, so what the user sees for each
        // subCode is decided in StarUnionUtils.
        RewardRequest request = new RewardRequest(taskId, new StarRewardTaskHelper.StarRewardRequestCallback() {
            @Override
            public void onSuccess(StarTaskBean rewardBean) {
                showReward(rewardBean);
            }

            @Override
            public void onFail() {
            }

            @Override
            public void onError(Response<StarTaskBean> response) {
            }

            @Override
            public void onTooFrequently(StarTaskBean rewardBean) {
                showReward(rewardBean);
            }

            @Override
            public void onUserFreeze(StarTaskBean rewardBean) {
                showReward(rewardBean);
            }

            @Override
            public void onOtherState(StarTaskBean rewardBean) {
                showReward(rewardBean);
            }

            @Override
            public void onReachCountLimit(StarTaskBean rewardBean) {
                showReward(rewardBean);
            }

            @Override
            public void onAntiCheatBlock(StarTaskBean rewardBean) {
                showReward(rewardBean);
            }

            @Override
            public void onSystemTimeError(StarTaskBean rewardBean) {
                showReward(rewardBean);
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onReachSingleNewsCountLimit(StarTaskBean rewardBean) {
                showReward(rewardBean);
            }
        }, null);
        // Example: type 3 with url "u" and keyword "k" adds "&type=3&url=u&keyword=k" after the
        // account parameters.
        request.addParam("type", String.valueOf(type))
                .addParam("url", url)
                .addParam("keyword", keyWorld);
        StarRewardRequester.request(request);
    }

    private void showReward(StarTaskBean rewardBean) {
        StarUnionUtils.showReward(context, rewardBean);
    }
}
