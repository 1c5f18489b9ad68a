/*
 * Binds nine views of a RewardGoldView to its fields: the constructor looks each one up by id
 * inside a source view and assigns it, and unbind() clears every field so the views can be
 * released. A binding serves one target and can be unbound once.
 */
package com.veltetor.starunion.integralgold;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltetor.R;

public class RewardGoldView_ViewBinding implements Unbinder {
    private RewardGoldView target;

    /**
     * Uses the target itself as the search root, for when the target view holds its own children.
     */
    @UiThread
    public RewardGoldView_ViewBinding(RewardGoldView target) {
        this(target, target);
    }

    @UiThread
    public RewardGoldView_ViewBinding(RewardGoldView target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing under source or the view is not of the given
        // class; the quoted field name goes into that error message.
        target.mPeriodRewardAd = Utils.findRequiredViewAsType(source, R.id.rl_period_reward_ad, "field 'mPeriodRewardAd'", RelativeLayout.class);
        target.mIvPeriodAdImg = Utils.findRequiredViewAsType(source, R.id.iv_period_ad_img, "field 'mIvPeriodAdImg'", ImageView.class);
        target.mLightGif = Utils.findRequiredViewAsType(source, R.id.star_integral_gif, "field 'mLightGif'", ImageView.class);
        target.mPbPeriodAdProgress = Utils.findRequiredViewAsType(source, R.id.pb_period_ad_progress, "field 'mPbPeriodAdProgress'", ProgressBar.class);
        target.mTvPeriodCountDown = Utils.findRequiredViewAsType(source, R.id.tv_period_count_down, "field 'mTvPeriodCountDown'", TextView.class);
        target.mRlGoldReward = Utils.findRequiredViewAsType(source, R.id.rl_gold_reward, "field 'mRlGoldReward'", RelativeLayout.class);
        target.mIvIntegralGoldBg = Utils.findRequiredViewAsType(source, R.id.iv_integral_gold_bg, "field 'mIvIntegralGoldBg'", ImageView.class);
        target.mHomeUrlBarRightGold = Utils.findRequiredViewAsType(source, R.id.home_urlbar_right_gold, "field 'mHomeUrlBarRightGold'", TextView.class);
        target.mHomeUrlBarRightCountDown = Utils.findRequiredViewAsType(source, R.id.home_urlbar_right_count_down, "field 'mHomeUrlBarRightCountDown'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RewardGoldView target = this.target;
        // A second unbind() throws instead of passing silently, because the first call already
        // cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so this binding no longer references the view.
        this.target = null;

        target.mPeriodRewardAd = null;
        target.mIvPeriodAdImg = null;
        target.mLightGif = null;
        target.mPbPeriodAdProgress = null;
        target.mTvPeriodCountDown = null;
        target.mRlGoldReward = null;
        target.mIvIntegralGoldBg = null;
        target.mHomeUrlBarRightGold = null;
        target.mHomeUrlBarRightCountDown = null;
    }
}
