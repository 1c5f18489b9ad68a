/*
 * Only a holder for the claim callback interface, whose outcome methods StarRewardRequester calls
 * once per reply before onFinish.
 */
package com.veltetor.starunion.reward;

import com.veltetor.starunion.reward.model.StarTaskBean;
import com.lzy.okgo.model.Response;

/**
 * 领取奖励请求的回调：按应答的 subCode 分发（见 StarRewardRequester）
 */
public class StarRewardTaskHelper {

    /**
     * onFail covers unreadable bodies, onError failed requests and onOtherState any unlisted
     * subCode; shared cleanup belongs in onFinish, which follows each of them.
     */
    public interface StarRewardRequestCallback {

        void onSuccess(StarTaskBean rewardBean);

        void onFail();

        void onError(Response<StarTaskBean> response);

        void onTooFrequently(StarTaskBean rewardBean);

        void onUserFreeze(StarTaskBean rewardBean);

        void onOtherState(StarTaskBean rewardBean);

        void onReachCountLimit(StarTaskBean rewardBean);

        void onAntiCheatBlock(StarTaskBean rewardBean);

        void onSystemTimeError(StarTaskBean rewardBean);

        void onFinish();

        void onReachSingleNewsCountLimit(StarTaskBean rewardBean);
    }
}
