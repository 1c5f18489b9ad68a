/*
 * Lazy singleton that remembers the last weather description. Each updateBackground decides from
 * it whether a background exists and sets the image. Only when that yes/no answer changes does it
 * tell the one registered listener and post a StatusBarEvent.
 */
package com.veltetor.homepages.weather;

import android.text.TextUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.veltetor.R;
import com.veltetor.base.bus.BusProvider;
import com.veltetor.utils.eventmodel.StatusBarEvent;

/**
 * 首页顶部天气背景：保存当前天气，给背景视图设置对应的背景，背景明暗变化时通知监听者并更新状态栏
 */
public class HomeWeatherBgManager {

    private static HomeWeatherBgManager instance;
    private String currentWeather;//当前天气状态描述
    private boolean hasBackground;
    private OnBgChangeListener onBgChangeListener;

    public interface OnBgChangeListener {
        void onBgChange(boolean hasBackground);
    }

    public static synchronized HomeWeatherBgManager getInstance() {
        if (instance == null) {
            instance = new HomeWeatherBgManager();
        }
        return instance;
    }

    public void setOnBgChangeListener(OnBgChangeListener listener) {
        onBgChangeListener = listener;
    }

    public boolean hasWeatherBackground() {
        return hasBackground;
    }

    /**
     * @param from    1 视图创建，2 首次设置主题，3 主题切换，4 天气数据返回
     * @param weather 新的天气，null 时沿用当前天气
     */
    public void updateBackground(LottieAnimationView bgView, int from, Weather weather) {
        if (weather != null && weather.day1 != null) {
            // The description persists across calls, so a null weather or a null day1 reuses the
            // last one.
            currentWeather = weather.day1.weather;
        }
        boolean hasBg = !TextUtils.isEmpty(currentWeather);
        // Only sets the image; hiding the view when the background goes away is left to the
        // listener.
        if (bgView != null && hasBg) {
            bgView.setImageResource(R.drawable.home_page_weather_bg);
        }
        // hasBackground starts false, so calls made before any weather description arrives send
        // nothing.
        if (hasBg != hasBackground) {
            hasBackground = hasBg;
            if (onBgChangeListener != null) {
                onBgChangeListener.onBgChange(hasBg);
            }
            //有天气背景时背景为深色，状态栏用浅色字
            BusProvider.getInstance().post(new StatusBarEvent(hasBg));
        }
    }
}
