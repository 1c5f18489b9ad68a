/*
 * A guide can show when its step for the source is positive and the stored flag keyed by
 * KEY_STEP_SHOWN plus that step number is still false.
 */
package com.veltetor.starunion.reward;

import com.veltetor.base.util.SpUtils;
import com.veltetor.compats.CompatBrowser;
import com.veltetor.starunion.userguide.UserGuideManager;

/**
 * 用户引导是否可显示：每一步只显示一次
 */
public class RewardChecker {

    public static boolean canShowGuide(int source) {
        int step = UserGuideManager.getGuideStep(source);
        return step > 0 && !SpUtils.getBoolean(CompatBrowser.getApplication(), UserGuideManager.KEY_STEP_SHOWN + step, false);
    }
}
