/*
 * Plays a short hint animation on the voice button, up to three times per cycle with an 800 ms
 * pause between plays, and only while the persisted show count is below two. play starts a cycle.
 * When each play ends, the listener counts it and posts MSG_PLAY to a main-thread handler, which
 * calls play again. stop sets the stopped flag, clears the animation and removes pending messages,
 * so no replay follows.
 */
package com.veltetor.homepages;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.veltetor.R;
import com.veltetor.base.util.SpUtils;
import com.veltetor.compats.CompatBrowser;

/**
 * 操作语音按钮提示动画
 *
 */

public class VoiceHintAnimator {

    private static final int MAX_PLAY_COUNT = 3;
    private static final int REPLAY_DELAY_MS = 800;
    private static final int MAX_SHOW_COUNT = 2;
    private static final String KEY_SHOWED_COUNT = "key_voice_anim_showed_count";
    private Animation animation;
    private View view;
    private int playCount = 0;
    private boolean stopped = false;
    private boolean started = false;
    private static final int MSG_PLAY = 400;
    /**
     * Bound to the main looper, so replays posted from onAnimationEnd always run play on the UI
     * thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_PLAY) {
                play();
            }
        }
    };

    private Animation.AnimationListener animationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // An end that arrives after stop must not schedule another play.
            if (stopped) {
                return;
            }
            playCount += 1;
            if (playCount < MAX_PLAY_COUNT) {
                handler.sendEmptyMessageDelayed(MSG_PLAY, REPLAY_DELAY_MS);
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    };

    public VoiceHintAnimator(@NonNull View view) {
        this.view = view;
    }

    /**
     * 记录显示次数
     */
    public void recordShown() {
        // 显示2次之后就不显示了
        int count = SpUtils.getInt(CompatBrowser.getApplication(), KEY_SHOWED_COUNT, 0);
        SpUtils.putInt(CompatBrowser.getApplication(), KEY_SHOWED_COUNT, count + 1);
    }

    public void play() {
        if (view == null) {
            return;
        }
        // 判断是否已经提示2次，大于等于2次则不再提示
        if (playCount == 0 && !canPlay()) {
            return;
        }
        // 最多提示3次
        if (playCount >= MAX_PLAY_COUNT) {
            return;
        }
        stopped = false;
        started = true;
        // The count is recorded once per cycle, so a cycle of up to three plays counts as one
        // showing. After two cycles, canPlay is false.
        if (playCount == 0) {
            // 记录显示记录
            recordShown();
        }
        animation = AnimationUtils.loadAnimation(view.getContext(), R.anim.anim_home_voice);
        view.startAnimation(animation);
        animation.setAnimationListener(animationListener);
    }

    public boolean canPlay(){
        // started is never reset, so once any play has begun this object's canPlay stays false.
        if (started) {
            return false;
        }
        int count = SpUtils.getInt(CompatBrowser.getApplication(), KEY_SHOWED_COUNT, 0);
        return count < MAX_SHOW_COUNT;
    }

    public void stop() {
        if (view == null) {
            return;
        }
        // stopped is set only after a play has begun, so calling stop first leaves a later play
        // unaffected.
        if (started) {
            stopped = true;
        }
        view.clearAnimation();
        if (animation != null) {
            animation.cancel();
        }
        animation = null;
        handler.removeMessages(MSG_PLAY);
    }

}
