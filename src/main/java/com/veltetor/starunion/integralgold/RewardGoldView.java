/*
 * Shows the hourly gold task (task id 8) as a tappable badge with three layers: a claim-gold
 * state, a count-down state, and a period ad shown during count-down. Task data comes either from
 * TaskCenterManager in showGuideTip or from a reward response in RewardRequestCallback. It is
 * copied into fields and applied through setMode, which restarts a one-second timer and calls
 * refreshGoldState to pick the visible layer. A tap in claim mode logs the user in if needed and
 * sends a reward request, whose callback feeds the new task state back through setMode; a tap in
 * count-down mode opens IntegralTipDialog. The shared rewardMode and periodAdShowing fields, the
 * main-thread handler and the panel state decide when a period ad appears and when it is
 * auto-hidden.
 */
package com.veltetor.starunion.integralgold;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltetor.R;
import com.veltetor.account.manager.AccountManager;
import com.veltetor.base.util.ImageLoader;
import com.veltetor.base.bus.BusProvider;
import com.veltetor.base.statistics.ActionStatistics;
import com.veltetor.base.statistics.PropEvent;
import com.veltetor.base.statistics.PropEventReporter;
import com.veltetor.base.util.ActivityUtils;
import com.veltetor.base.util.CountDownTimerHelper;
import com.veltetor.base.util.LogUtil;
import com.veltetor.base.util.NetworkUtils;
import com.veltetor.base.util.ResourceUtils;
import com.veltetor.base.util.SpUtils;
import com.veltetor.compats.CompatBrowser;
import com.veltetor.jump.JumpRouter;
import com.veltetor.starunion.reward.RewardRequest;
import com.veltetor.starunion.reward.StarRewardRequester;
import com.veltetor.starunion.reward.StarRewardTaskHelper;
import com.veltetor.starunion.reward.model.StarTaskBean;
import com.veltetor.starunion.reward.model.TouchInfo;
import com.veltetor.starunion.taskcenter.StarTaskCenterListBean;
import com.veltetor.starunion.taskcenter.TaskCenterManager;
import com.veltetor.starunion.utils.StarUnionUtils;
import com.veltetor.usercenter.LoginCallback;
import com.veltetor.usercenter.LoginManager;
import com.veltetor.utils.DeviceUtils;
import com.veltetor.utils.eventmodel.HomeTitleBarEvent;
import com.veltetor.webframe.BrowserSettings;
import com.veltetor.widget.CustomToast;
import com.lzy.okgo.model.Response;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.squareup.otto.Subscribe;
import com.usercenter2345.library1.model.User;

import java.lang.ref.WeakReference;

/**
 * View holding the badge; its children come from home_reward_gold and are bound in init, so the
 * bound fields are only usable after init has run.
 */
public class RewardGoldView extends RelativeLayout {

    /**
     * Mode values double as task status codes: showGuideTip and the reward callback pass status
     * straight to setMode, and isTaskUnavailable accepts only these two values.
     */
    public static final int MODE_GET_GOLD = 1;
    public static final int MODE_COUNT_DOWN = 2;
    /**
     * Preference flag written true whenever a claim tap passes the network check.
     */
    private static final String SHOW_GOLD_TIP_KEY = "is_show_gold_tip";

    /**
     * Delayed message that ends the period ad; the handler clears periodAdShowing and redraws the
     * normal state.
     */
    private static final int MSG_HIDE_AD = 2001;

    /**
     * Container of the period ad layer; its visibility is what isPeriodAdVisible reports.
     */
    @BindView(R.id.rl_period_reward_ad)
    RelativeLayout mPeriodRewardAd;
    @BindView(R.id.iv_period_ad_img)
    ImageView mIvPeriodAdImg;
    @BindView(R.id.star_integral_gif)
    ImageView mLightGif;
    @BindView(R.id.pb_period_ad_progress)
    ProgressBar mPbPeriodAdProgress;
    @BindView(R.id.tv_period_count_down)
    TextView mTvPeriodCountDown;

    @BindView(R.id.rl_gold_reward)
    RelativeLayout mRlGoldReward;
    @BindView(R.id.iv_integral_gold_bg)
    ImageView mIvIntegralGoldBg;

    /**
     * Shows goldShow in claim mode and is cleared to empty in the count-down state.
     */
    @BindView(R.id.home_urlbar_right_gold)
    TextView mHomeUrlBarRightGold;
    /**
     * Shows the formatted remaining time in count-down mode and the get-gold label in the claim
     * state.
     */
    @BindView(R.id.home_urlbar_right_count_down)
    TextView mHomeUrlBarRightCountDown;
    private Context context;
    private CountDownTimerHelper countDownTimer;
    private int goldShow;
    private String guideTip;
    private int countDown;
    private String countDownTip;
    /**
     * Full period in seconds, the denominator of the ad progress bar; zero or less hides the bar
     * instead.
     */
    private long taskPeriodLength;
    /**
     * Last state passed to onPanelStateChanged; only EXPANDED schedules the auto-hide of a period
     * ad and zeroes the right margin in showGuideTip.
     */
    private SlidingUpPanelLayout.PanelState panelState;

    private IntegralTipDialog tipDialog;
    private boolean normalTipShown;
    private boolean countDownTipShown;
    /**
     * -1 matches neither mode, so refreshGoldState hides the view until setMode sets a real mode.
     */
    private int rewardMode = -1;
    private PeriodRewardAdHelper periodAdManager = new PeriodRewardAdHelper();
    private int adShowCount = 0;
    /**
     * True while a period ad is on screen; lets showPeriodAd return early instead of reloading,
     * and is cleared by claim mode, an ad click and MSG_HIDE_AD.
     */
    private boolean periodAdShowing = false;
    /**
     * Any message it receives, in practice MSG_HIDE_AD, ends the ad and redraws on the main
     * thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            periodAdShowing = false;
            refreshGoldState();
        }
    };

    /**
     * Holds the view weakly so a running timer does not keep a detached view alive; ticks and
     * finish are dropped once the view is collected.
     */
    private static class GoldCountDownTimer extends CountDownTimerHelper {

        private final WeakReference<RewardGoldView> viewRef;

        GoldCountDownTimer(long millisInFuture, long countDownInterval, RewardGoldView view) {
            super(millisInFuture, countDownInterval);
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void onFinish() {
            RewardGoldView view = viewRef.get();
            if (view != null) {
                view.onCountDownFinished();
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            RewardGoldView view = viewRef.get();
            if (view != null) {
                // Integer division floors the seconds: 59999 ms left becomes 59.
                view.setCountDownTV(millisUntilFinished / 1000);
            }
        }
    }


    public RewardGoldView(Context context) {
        super(context);
        init(context);
    }

    public RewardGoldView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RewardGoldView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    private void init(Context context) {
        this.context = context;
        LayoutInflater.from(this.context).inflate(R.layout.home_reward_gold, this);
        ButterKnife.bind(this);

        bindRewardClick();

        // Records where and when the last press landed as a TouchInfo tag on the view, which
        // requestReward later sends with the reward request.
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    TouchInfo touchInfo;
                    if (v.getTag() != null && v.getTag() instanceof TouchInfo) {
                        touchInfo = (TouchInfo) v.getTag();
                    } else {
                        touchInfo = new TouchInfo();
                    }
                    float[] position = PropEventReporter.getRelativePosition(v, event.getX(), event.getY());
                    if (position != null && position.length == 2) {
                        // Position is stored as "x*y" from the relative coordinates; a null or
                        // non-two-element result stores an empty string.
                        touchInfo.position = position[0] + "*" + position[1];
                    } else {
                        touchInfo.position = "";
                    }
                    touchInfo.timestamp = System.currentTimeMillis() / 1000;
                    v.setTag(touchInfo);
                }
                // Returning false leaves the event unconsumed so the click listener still fires.
                return false;
            }
        });

        if (mLightGif != null) {
            ImageLoader.getInstance(CompatBrowser.getApplication())
                    .load(R.drawable.home_integral_high_flash, mLightGif);
            mLightGif.setAlpha(0.3f);
        }

        // On devices matched by DeviceUtils the badge is filled from task data right away instead
        // of waiting for the bus event.
        if (DeviceUtils.isTipDevice() || DeviceUtils.isTipRom()) {
            showGuideTip();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering on attach and unregistering on detach means onGoldGuideTip only receives
        // events while the view is in a window, and the bus does not hold it afterwards.
        BusProvider.getInstance().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        BusProvider.getInstance().unregister(this);
    }

    /**
     * Only action 2 reloads the task data; action 1 and other values do nothing. The context is
     * cast to Activity, so this expects the view to be created with an Activity.
     */
    @Subscribe
    public void onGoldGuideTip(HomeTitleBarEvent event) {
        if (event == null) {
            return;
        }
        if (context == null) {
            return;
        }
        if (((Activity) context).isFinishing()) {
            return;
        }
        switch (event.action) {
            case 1:
                break;
            case 2:
                showGuideTip();
                break;
        }
    }

    public void setGuideTip(String guideTip) {
        this.guideTip = guideTip;
    }

    //设置金币数量
    public void setGoldShow(int goldShow) {
        this.goldShow = goldShow;
    }

    public void setCountDown(int countDown) {
        this.countDown = countDown;
    }

    public void setCountDownTip(String countDownTip) {
        this.countDownTip = countDownTip;
    }

    public void setGoldAlpha(float alpha) {
        setAlpha(alpha);
    }

    /**
     * Requires the parent to supply RelativeLayout.LayoutParams, otherwise the cast fails.
     */
    public void setMargin(int margin) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
        layoutParams.rightMargin = margin;
        setLayoutParams(layoutParams);
    }

    /**
     * Reads task 8 and hides the view if it is unavailable; otherwise copies coins, count-down,
     * texts and period into fields before setMode, because setMode reads goldShow, countDown and
     * taskPeriodLength.
     */
    private void showGuideTip() {
        StarTaskCenterListBean.StarTaskCenterListData.TaskInfo taskInfo = TaskCenterManager.getInstance().getTaskInfo(8);
        if (isTaskUnavailable(taskInfo)) {
            hide();
        } else {
            if (panelState == SlidingUpPanelLayout.PanelState.EXPANDED) {
                setMargin(0);
            }
            setGoldShow(taskInfo.hourGoldCoin);
            setCountDown(taskInfo.countDown);
            setCountDownTip(taskInfo.popUpDesc);
            setGuideTip(taskInfo.tipsDesc);

            setTaskPeriodLength(taskInfo.periodLength);
            setMode(taskInfo.status);
            show();
        }
    }

    public void setTaskPeriodLength(long taskPeriodLength) {
        this.taskPeriodLength = taskPeriodLength;
    }

    private void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Called when the timer reaches zero; switching to claim mode redraws the badge as claimable.
     */
    private void onCountDownFinished() {
        setMode(MODE_GET_GOLD);
    }

    private void show() {
        setVisibility(VISIBLE);
    }

    private void hide() {
        setVisibility(GONE);
    }

    /**
     * Installs the default click handler; showPeriodAd replaces it with an ad handler, so each
     * return to a normal state calls this again to restore it.
     */
    private void bindRewardClick() {
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A finished Activity ignores the tap; the context is cast to Activity here as
                // well.
                if (!ActivityUtils.isAlive((Activity) context)) {
                    return;
                }
                if (rewardMode == MODE_GET_GOLD) {
                    ActionStatistics.report(new String[]{});

                    if (!NetworkUtils.isNetworkAvailable(CompatBrowser.getApplication())) {
                        CustomToast.showError(CompatBrowser.getApplication(),
                                ResourceUtils.getString(CompatBrowser.getApplication(),
                                        R.string.home_integral_gold_network_error));
                    } else {
                        SpUtils.putBoolean(CompatBrowser.getApplication(), SHOW_GOLD_TIP_KEY, true);
                        onGoldClick(v);
                    }
                } else if (rewardMode == MODE_COUNT_DOWN) {
                    ActionStatistics.report(new String[]{});
                    // The dialog shows countDownTip and falls back to a default text when it is
                    // empty.
                    tipDialog = new IntegralTipDialog(context, countDownTip);
                    tipDialog.show();
                }
            }
        });
    }

    private boolean isPeriodAdVisible() {
        return mPeriodRewardAd.getVisibility() == VISIBLE;
    }

    /**
     * Returns true when a period ad is, or already was, on screen, and false when the caller
     * should show the count-down state. It gives up when the Activity is dead, the view is not
     * visible, the task is unavailable or the mode is claim.
     */
    private boolean showPeriodAd() {
        if (context instanceof Activity && !ActivityUtils.isAlive((Activity) context)) {
            return false;
        }

        if (getVisibility() != VISIBLE) {
            return false;
        }

        StarTaskCenterListBean.StarTaskCenterListData.TaskInfo taskInfo = TaskCenterManager.getInstance().getTaskInfo(8);
        if (isTaskUnavailable(taskInfo)) {
            hide();
            return false;
        }

        if (isGetGoldMode()) {
            return false;
        }

        // Ad already up: keep it and report success without counting another show.
        if (periodAdShowing) {
            return true;
        }

        final PeriodRewardAdBean adBean = periodAdManager.findAd();
        // With no ad from the helper, the caller falls back to the count-down state.
        if (adBean == null) {
            periodAdShowing = false;
            return false;
        }
        periodAdShowing = true;

        ImageLoader.with(context)
                .load(adBean.adImgUrl)
                .placeholder(R.drawable.integral_get_gold)
                .into(mIvPeriodAdImg);

        mPbPeriodAdProgress.setVisibility(adBean.showProgress() ? VISIBLE : GONE);
        mPbPeriodAdProgress.setSelected(BrowserSettings.getInstance().isNightMode());
        mTvPeriodCountDown.setVisibility(adBean.showCountDown() ? VISIBLE : GONE);

        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mIvPeriodAdImg.getLayoutParams();
        // With a progress bar or count-down text under it, the image drops vertical centering; an
        // image alone is centered.
        if (adBean.showProgress() || adBean.showCountDown()) {
            lp.removeRule(CENTER_VERTICAL);
        } else {
            lp.addRule(CENTER_VERTICAL);
        }
        mIvPeriodAdImg.setLayoutParams(lp);

        mLightGif.setVisibility(adBean.showLight() ? VISIBLE : GONE);
        setAdVisibility(true);
        mRlGoldReward.setVisibility(GONE);

        PropEventReporter.report(PropEvent.ofEventId("show").type("hourreward")
                .pageName("").position(adBean.adId).picId(adBean.showCountDown() ? "countdown" : "nocountdown"));

        // While the ad is up, a tap opens the ad's jump target instead of the reward flow;
        // refreshGoldState then restores the normal handler through showCountDownState.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpRouter.route(adBean.jump, null, null);
                periodAdShowing = false;
                refreshGoldState();

                PropEventReporter.report(PropEvent.ofEventId("click").type("hourreward")
                        .pageName("").position(adBean.adId)
                        .picId(adBean.showCountDown() ? "countdown" : "nocountdown"));
            }
        });

        // Counted per ad id each time a fresh ad is shown.
        periodAdManager.addAdShowCount(adBean.adId);
        // Auto-hide runs only with the panel expanded; adShowTime is in seconds, so 2.5 becomes a
        // 2500 ms delay. The pending hide is removed first so only one is queued.
        if (panelState == SlidingUpPanelLayout.PanelState.EXPANDED) {
            handler.removeMessages(MSG_HIDE_AD);
            handler.sendEmptyMessageDelayed(MSG_HIDE_AD, (long) (adBean.adShowTime * 1000));
        }
        return true;
    }

    /**
     * Picks the visible layer. It hides the view when bound views are missing or the task is
     * unavailable, and shows the claim state when logged out. Otherwise it follows rewardMode, and
     * count-down mode tries the period ad first.
     */
    private void refreshGoldState() {
        if (mHomeUrlBarRightGold == null || mHomeUrlBarRightCountDown == null || mIvIntegralGoldBg == null) {
            return;
        }

        StarTaskCenterListBean.StarTaskCenterListData.TaskInfo taskInfo = TaskCenterManager.getInstance().getTaskInfo(8);

        if (isTaskUnavailable(taskInfo)) {
            hide();
            return;
        }

        // Logged-out users always see the claim state whatever the mode, and the ad cache is
        // cleared.
        if (!AccountManager.getInstance().isLogin()) {
            showGetGoldState(taskInfo, true);
            return;
        }

        // Exposure is reported only for logged-in users.
        reportExposure(taskInfo.getGoldImgUrl, taskInfo.countDownImgUrl);

        if (rewardMode == MODE_GET_GOLD) {
            showGetGoldState(taskInfo, false);
        } else if (rewardMode == MODE_COUNT_DOWN) {
            if (!showPeriodAd()) {
                showCountDownState(taskInfo);
            }
        } else {
            hide();
        }
    }

    /**
     * Uses the remote image when a URL is given, else the bundled drawable, which is also the load
     * placeholder. Hides the ad layer, restores the click handler and drops any pending auto-hide,
     * since no ad remains.
     */
    private void showCountDownState(StarTaskCenterListBean.StarTaskCenterListData.TaskInfo taskInfo) {
        if (TextUtils.isEmpty(taskInfo.countDownImgUrl)) {
            mIvIntegralGoldBg.setImageResource(R.drawable.integral_gold_count_down);
        } else {
            ImageLoader.getInstance(CompatBrowser.getApplication())
                    .load(taskInfo.countDownImgUrl, R.drawable.integral_gold_count_down, mIvIntegralGoldBg);
        }

        setAdVisibility(false);
        mRlGoldReward.setVisibility(VISIBLE);
        mHomeUrlBarRightGold.setText("");
        mLightGif.setVisibility(GONE);
        bindRewardClick();
        handler.removeMessages(MSG_HIDE_AD);
    }

    /**
     * clearAd also empties the helper's ad cache; only the logged-out path in refreshGoldState
     * asks for that.
     */
    private void showGetGoldState(StarTaskCenterListBean.StarTaskCenterListData.TaskInfo taskInfo, boolean clearAd) {
        if (TextUtils.isEmpty(taskInfo.getGoldImgUrl)) {
            mIvIntegralGoldBg.setImageResource(R.drawable.integral_get_gold);
        } else {
            ImageLoader.getInstance(CompatBrowser.getApplication())
                    .load(taskInfo.getGoldImgUrl, R.drawable.integral_get_gold, mIvIntegralGoldBg);
        }

        setAdVisibility(false);
        mRlGoldReward.setVisibility(VISIBLE);

        mHomeUrlBarRightCountDown.setText(R.string.home_integral_get_gold);
        mLightGif.setVisibility(VISIBLE);
        bindRewardClick();
        handler.removeMessages(MSG_HIDE_AD);

        if (clearAd) {
            periodAdManager.clearAdCache();
        }
    }

    /**
     * The out animation starts before the layer goes GONE; hiding replays it even when the layer
     * was already hidden.
     */
    private void setAdVisibility(boolean visible) {
        if (visible) {
            mPeriodRewardAd.setVisibility(VISIBLE);
            mPeriodRewardAd.startAnimation(
                    AnimationUtils.loadAnimation(getContext(), R.anim.anim_period_ad_in));
        } else {
            mPeriodRewardAd.startAnimation(
                    AnimationUtils.loadAnimation(getContext(), R.anim.anim_period_ad_out));
            mPeriodRewardAd.setVisibility(GONE);
        }
    }

    public boolean isGetGoldMode() {
        return rewardMode == MODE_GET_GOLD;
    }

    public boolean isCountDownMode() {
        return rewardMode == MODE_COUNT_DOWN;
    }

    /**
     * Cancels the old timer first so its ticks or finish cannot act on the newly set mode. Claim
     * mode needs the bound gold text; count-down mode needs countDown >= 0. Valid modes redraw
     * through refreshGoldState, while a negative countDown or any other mode value hides the view.
     */
    public void setMode(int mode) {
        cancelCountDown();
        rewardMode = mode;
        boolean valid = false;

        if (MODE_GET_GOLD == mode) {
            valid = true;
            periodAdShowing = false;
            if (mHomeUrlBarRightGold != null) {
                mHomeUrlBarRightGold.setText(String.valueOf(goldShow));
            } else {
                valid = false;
            }

        } else if (MODE_COUNT_DOWN == mode) {
            // A countDown of 0 still counts as valid and starts a zero-length timer, whose finish
            // moves straight to claim mode.
            if (countDown >= 0) {
                valid = true;
                setCountDownTV(countDown);
                startCountDown(countDown);
            }
        }

        if (valid) {
            refreshGoldState();
        } else {
            hide();
        }
    }

    /**
     * Splits seconds into minutes and seconds, and formats single-digit parts through a resource
     * string. For 125 s, secStr is "5" and minStr is "2"; hours are dropped by the % 60, so 3725 s
     * also gives 2 and 5. The text goes to both the badge and the ad count-down label.
     */
    private void setCountDownTV(long countDownSec) {
        String secStr = String.valueOf(countDownSec % 60);
        String minStr = String.valueOf(countDownSec / 60 % 60);

        String formatMinStr = minStr;
        String formatSecStr = secStr;
        if (minStr.length() == 1) {
            formatMinStr = String.format(ResourceUtils.getString(CompatBrowser.getApplication(), R.string.home_integral_gold_count_down_time),
                    minStr);
        }
        if (secStr.length() == 1) {
            formatSecStr = String.format(ResourceUtils.getString(CompatBrowser.getApplication(), R.string.home_integral_gold_count_down_time),
                    secStr);
        }
        String countDown = String.format(ResourceUtils.getString(CompatBrowser.getApplication(), R.string.home_integral_gold_count_down),
                formatMinStr, formatSecStr);

        if (mHomeUrlBarRightCountDown != null) {
            mHomeUrlBarRightCountDown.setText(countDown);
        }
        if (mTvPeriodCountDown != null) {
            mTvPeriodCountDown.setText(countDown);
        }

        if (mPbPeriodAdProgress != null) {
            // Progress is the elapsed share of the period scaled to 1000: with taskPeriodLength
            // 3600 and 900 s left, 900/3600*1000 = 250, so progress is 750.
            if (taskPeriodLength > 0) {
                mPbPeriodAdProgress.setProgress(
                        1000 - (int) ((float) countDownSec / taskPeriodLength * 1000));
            } else {
                mPbPeriodAdProgress.setVisibility(GONE);
            }
        }
    }

    private void startCountDown(long countDown) {
        // countDown is in seconds; the timer ticks once a second.
        countDownTimer = new GoldCountDownTimer(countDown * 1000, 1000, this);
        countDownTimer.start();
    }

    /**
     * Logged-in users request the reward at once. Otherwise a login starts, and the request is
     * sent only after a successful login with a non-empty phone number and a live Activity; both
     * the click and the success report login events.
     */
    private void onGoldClick(final View v) {
        if (AccountManager.getInstance().isLogin()) {
            requestReward(v);
        } else if (this.context != null) {
            if (AccountManager.getInstance().needLoginTip()) {
                Context context = getContext();
                if (context != null)
                    CustomToast.showToast(context, ResourceUtils.getString(CompatBrowser.getApplication(), R.string.login_task_tip));
            }
            LoginManager.getInstance().login(true, new LoginCallback("ld_login_fromOClock") {
                @Override
                protected void onLoginSuccess(String taskFrom, User user, int loginFrom) {
                    if (v != null && user != null && !TextUtils.isEmpty(user.getPhone())
                            && context instanceof Activity && ActivityUtils.isAlive((Activity) context)) {
                        requestReward(v);
                    }
                    PropEventReporter.report(PropEvent.ofEventId("loginsuc").type("login")
                            .pageName("clock"));
                }
            });
            PropEventReporter.report(PropEvent.ofEventId("click").type("login")
                    .pageName("clock"));
        }
    }

    private void requestReward(View v) {
        // The tag comes from the touch listener; a null view or an absent tag sends null touch
        // info.
        TouchInfo touchInfo = (v == null) ? null : (TouchInfo) v.getTag();
        StarRewardRequester.request(new RewardRequest(8,
                new RewardRequestCallback(this), touchInfo));
        RewardTaskGuard.release();
    }

    /**
     * Stores the state. On EXPANDED with the ad on screen, an auto-hide is scheduled from the
     * current ad's show time; any other state cancels the pending hide, so the ad stays while the
     * panel is not expanded.
     */
    public void onPanelStateChanged(SlidingUpPanelLayout.PanelState state) {
        panelState = state;
        if (this.panelState == SlidingUpPanelLayout.PanelState.EXPANDED) {
            PeriodRewardAdBean adBean = periodAdManager.getCurPeriodRewardAd();
            if (isPeriodAdVisible() && adBean != null) {
                handler.sendEmptyMessageDelayed(MSG_HIDE_AD, (long) (adBean.adShowTime * 1000));
            }
        } else {
            handler.removeMessages(MSG_HIDE_AD);
        }
    }

    // The hourly gold task (id 8) is usable only with coins, status 1 or 2 and not finished
    private boolean isTaskUnavailable(StarTaskCenterListBean.StarTaskCenterListData.TaskInfo taskInfo) {
        // Null task info also counts as unavailable, so callers may use taskInfo freely after a
        // false result.
        return !(taskInfo != null
                && taskInfo.taskId == 8
                && taskInfo.hourGoldCoin > 0
                && (taskInfo.status == MODE_GET_GOLD
                    || taskInfo.status == MODE_COUNT_DOWN)
                && !taskInfo.isFinished());
    }

    /**
     * Shows the gold amount and popup text from the reward; rewardBean must be non-null.
     */
    public void showRewardPopup(StarTaskBean.RewardBean rewardBean) {
        new RewardPopupDialog(context, rewardBean.goldCoin, rewardBean.popUp).show();
    }

    /**
     * Receives the response to requestReward; holds the view weakly, so a late response mostly
     * does nothing once the view is collected.
     */
    public static class RewardRequestCallback implements StarRewardTaskHelper.StarRewardRequestCallback {

        private WeakReference<RewardGoldView> viewRef;

        RewardRequestCallback(RewardGoldView view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void onSuccess(StarTaskBean rewardBean) {
            RewardGoldView rewardGoldView = viewRef.get();
            if (rewardGoldView == null) {
                return;
            } else {
                LogUtil.log("RewardGoldView", "IntegralGoldRequestCallback: SUCCESS, but rewardGoldView is null");
            }

            if (rewardBean != null) {
                // Only a success sub-code with data updates the badge. Fields are copied before
                // setMode, as in showGuideTip, and the returned status picks the next mode. A
                // reward above zero coins then routes to data.jump or opens the popup, only while
                // the Activity is alive.
                if (rewardBean.subCode == StarRewardRequester.CODE_SUCCESS && rewardBean.data != null) {
                    rewardGoldView.cancelCountDown();
                    rewardGoldView.setGoldShow(rewardBean.data.hourGoldCoin);
                    rewardGoldView.setCountDown(rewardBean.data.countDown);
                    rewardGoldView.setCountDownTip(rewardBean.data.popUpDesc);
                    rewardGoldView.setGuideTip(rewardBean.data.tipsDesc);
                    rewardGoldView.setTaskPeriodLength(rewardBean.data.periodLength);
                    rewardGoldView.setMode(rewardBean.data.status);

                    if (ActivityUtils.isAlive((Activity) rewardGoldView.context)
                            && rewardBean.data.goldCoin > 0) {
                        if (rewardBean.data.jump != null) {
                            JumpRouter.route(rewardBean.data.jump, null, PropEvent.ofEventId("click").type("login").pageName("clock"));
                        } else {
                            rewardGoldView.showRewardPopup(rewardBean.data);
                        }
                    }
                }
            } else {
                // A null response body hides the badge.
                rewardGoldView.hide();
            }
        }

        @Override
        public void onFail() {
        }

        @Override
        public void onError(Response<StarTaskBean> response) {
            RewardGoldView rewardGoldView = viewRef.get();
            if (rewardGoldView != null) {
                rewardGoldView.hide();
            }
        }

        @Override
        public void onTooFrequently(StarTaskBean rewardBean) {
            handleReward(rewardBean);
        }

        @Override
        public void onUserFreeze(StarTaskBean rewardBean) {
            handleReward(rewardBean);
        }

        @Override
        public void onOtherState(StarTaskBean rewardBean) {
            handleReward(rewardBean);
        }

        @Override
        public void onReachCountLimit(StarTaskBean rewardBean) {

        }

        @Override
        public void onAntiCheatBlock(StarTaskBean rewardBean) {

        }

        @Override
        public void onSystemTimeError(StarTaskBean rewardBean) {
            handleReward(rewardBean);
        }

        @Override
        public void onFinish() {

        }

        @Override
        public void onReachSingleNewsCountLimit(StarTaskBean rewardBean) {

        }

        /**
         * Shows the server message for the frequency, freeze, system-time and other-state
         * outcomes; once the view is collected it still calls showReward, with a null context.
         */
        private void handleReward(StarTaskBean bean) {
            if (viewRef != null && viewRef.get() != null)
                StarUnionUtils.showReward(viewRef.get().getContext(), bean);
            else
                StarUnionUtils.showReward(null, bean);
        }
    }

    /**
     * Explains the count-down with HTML tip text and a header image from task 8; both buttons only
     * cancel the dialog.
     */
    public static class IntegralTipDialog extends Dialog {
        private Context context;
        private String tip;
        private Button confirmButton;
        private ImageView closeButton;
        private TextView tipText;
        private ImageView headImage;

        IntegralTipDialog(@NonNull Context context, String tip) {
            super(context, R.style.dialog);
            this.context = context;
            this.tip = tip;
            initViews();
        }

        private void initViews() {
            final LayoutInflater inflater = LayoutInflater.from(context);
            final View v = inflater.inflate(R.layout.star_dialog_integral_gold, null);
            headImage = v.findViewById(R.id.star_dialog_integral_tip_iv);
            closeButton = v.findViewById(R.id.star_dialog_integral_tip_close_btn);
            tipText = v.findViewById(R.id.star_dialog_integral_tip_tv);
            confirmButton = v.findViewById(R.id.star_dialog_integral_tip_btn);

            StarTaskCenterListBean.StarTaskCenterListData.TaskInfo taskInfo = TaskCenterManager.getInstance().getTaskInfo(8);
            // Remote header when the task has a URL, otherwise the bundled image.
            if (taskInfo != null && !TextUtils.isEmpty(taskInfo.popupHeadImgUrl)) {
                ImageLoader.getInstance(context).load(taskInfo.popupHeadImgUrl, R.drawable.reward_gold_popup_head, headImage);
            } else {
                headImage.setImageResource(R.drawable.reward_gold_popup_head);
            }

            if (!TextUtils.isEmpty(tip)) {
                // The tip is parsed as HTML; any exception falls back to the default tip text.
                try {
                    tipText.setText(Html.fromHtml(tip));
                } catch (Exception e) {
                    e.printStackTrace();
                    tipText.setText(Html.fromHtml(ResourceUtils.getString(CompatBrowser.getApplication(), R.string.star_integral_countdown_default_tip)));
                }
            } else {
                tipText.setText(Html.fromHtml(ResourceUtils.getString(CompatBrowser.getApplication(), R.string.star_integral_countdown_default_tip)));
            }
            confirmButton.setText(ResourceUtils.getString(CompatBrowser.getApplication(), R.string.star_integral_btn_know));
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntegralTipDialog.this.cancel();
                }
            });

            confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntegralTipDialog.this.cancel();
                }
            });
            setContentView(v);
            // Taps outside do not dismiss, but the back key still cancels.
            setCanceledOnTouchOutside(false);
            setCancelable(true);
        }
    }

    /**
     * The first report fires on each call until either mode report has been sent; each mode then
     * reports once per view instance, guarded by its flag.
     */
    private void reportExposure(String getUrl, String countDownUrl) {
        if (!normalTipShown && !countDownTipShown) {
            ActionStatistics.report(new String[]{});
        }

        if (rewardMode == MODE_GET_GOLD) {
            if (!normalTipShown) {
                ActionStatistics.report(new String[]{});
                normalTipShown = true;
            }
        } else if (rewardMode == MODE_COUNT_DOWN) {
            if (!countDownTipShown) {
                ActionStatistics.report(new String[]{});
                countDownTipShown = true;
            }
        }
    }

}
