/*
 * Keeps one process-wide list of guide listeners and fans key-up and pause events out to each of
 * them. A guide adds its listener while on screen and removes it when it goes away.
 */
package com.veltetor.starunion.userguide;

import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导显示时接收按键抬起和页面暂停，由BrowserActivity转发
 */
public class StarGuideManager {

    private static final List<OnGuildeKeyUpListener> listeners = new ArrayList<>();

    public static void addKeyUpListener(OnGuildeKeyUpListener listener) {
        // Null and duplicate listeners are ignored, so a listener runs at most once per dispatch.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static void removeKeyUpListener(OnGuildeKeyUpListener listener) {
        listeners.remove(listener);
    }

    /**
     * Activity.onKeyUp 调用：有引导消费时返回true
     */
    public static boolean dispatchKeyUp(int keyCode, KeyEvent event) {
        boolean handled = false;
        // 监听在引导消失时会移除自己，这里遍历副本
        for (OnGuildeKeyUpListener listener : new ArrayList<>(listeners)) {
            // Uses |= rather than || so that listeners after one that returns true still receive
            // the key.
            handled |= listener.onKeyUpByStarGuilde(keyCode, event);
        }
        return handled;
    }

    /**
     * Activity.onPause 及标签盖住首页时调用
     */
    public static void dispatchPause() {
        for (OnGuildeKeyUpListener listener : new ArrayList<>(listeners)) {
            listener.onPause();
        }
    }

    public interface OnGuildeKeyUpListener {
        boolean onKeyUpByStarGuilde(int keyCode, KeyEvent event);

        void onPause();
    }
}
