/*
 * Helpers for the reward tasks: one shows the result of claiming a reward as a toast, the other
 * reads a preference switch that turns the feature off.
 */
package com.veltetor.starunion.utils;

import android.content.Context;
import android.text.TextUtils;

import com.veltetor.R;
import com.veltetor.base.util.ResourceUtils;
import com.veltetor.base.util.SpUtils;
import com.veltetor.compats.CompatBrowser;
import com.veltetor.starunion.reward.model.StarTaskBean;
import com.veltetor.widget.CustomToast;

/**
 * 任务奖励的公共方法
 */
public class StarUnionUtils {

    public static final String KEY_STAR_UNION_UNAVAILABLE = "star_union_unavailable";

    /**
     * 以提示显示领取应答：获得金币时显示金币数，否则显示服务端的文案
     */
    public static void showReward(Context context, StarTaskBean bean) {
        if (bean == null) {
            return;
        }
        if (context == null) {
            // Falls back to the application context so that a caller without a context still gets
            // the toast.
            context = CompatBrowser.getApplication();
        }
        String text = bean.msg;
        // Example: goldCoin 20 formats the gold text with 20; goldCoin 0 or missing data keeps the
        // server's message.
        if (bean.data != null && bean.data.goldCoin > 0) {
            text = String.format(ResourceUtils.getString(context, R.string.star_reward_popup_gold), bean.data.goldCoin);
        }
        // With no coins and an empty or null message, nothing is shown.
        if (!TextUtils.isEmpty(text)) {
            CustomToast.showToast(context, text);
        }
    }

    /**
     * 任务功能默认可用，设置项 star_union_unavailable 为 true 时不可用
     */
    public static boolean isStarUnionUnavailable() {
        return SpUtils.getBoolean(CompatBrowser.getApplication(), KEY_STAR_UNION_UNAVAILABLE, false);
    }
}
