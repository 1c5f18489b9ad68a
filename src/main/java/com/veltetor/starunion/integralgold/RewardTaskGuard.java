/*
 * release() writes one debug log line and has no other effect.
 */
package com.veltetor.starunion.integralgold;

import com.veltetor.base.util.LogUtil;

/**
 * 奖励任务的守护：领取请求发出后释放。本版本在两次请求之间不持有任何资源，释放只记录日志
 */
public class RewardTaskGuard {

    public static void release() {
        LogUtil.d("RewardTaskGuard", "release");
    }
}
