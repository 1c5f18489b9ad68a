/*
 * Runs the weather request cycle for one home page. start fetches the weather and the ad, and
 * onResume fetches again once the data is older than WEATHER_KEEP_TIME. handleCityChange stores a
 * new city and fetches again, and clicks on the error or info area retry or open the weather page.
 * Responses are ignored after onDestroy or once the activity is gone; otherwise they go to the
 * HomePageWeatherView and, off the simple home page, to HomeWeatherBgManager.
 */
package com.veltetor.homepages.weather;

import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.fastjson.JSON;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.veltetor.R;
import com.veltetor.base.util.ActivityUtils;
import com.veltetor.base.util.LogUtil;
import com.veltetor.base.util.ServerUrls;
import com.veltetor.base.util.SpUtils;
import com.veltetor.compats.CompatBrowser;
import com.veltetor.homepages.weatherad.model.WeatherADNetDataBean;
import com.veltetor.jump.JumpRouter;
import com.veltetor.utils.DeviceUtils;
import com.veltetor.webframe.BrowserSettings;

import network.http.request.HttpGetRequester;

/**
 * 首页天气：请求所选城市的天气并交给 HomePageWeatherView 显示，处理点击和城市切换
 */
public class WeatherPresenter implements View.OnClickListener {

    private static final String TAG = "WeatherPresenter";
    private static final String KEY_WEATHER_CITY = "weather_city";
    /**
     * 30 * 60 * 1000 = 1,800,000 ms.
     */
    private static final long WEATHER_KEEP_TIME = 30 * 60 * 1000L;//天气数据保留30分钟

    /**
     * Static, so it is shared by every presenter and readable through getCachedAd without an
     * instance.
     */
    private static WeatherADNetDataBean cachedAd;
    private FragmentActivity activity;
    private HomePageWeatherView weatherView;
    private long lastRequestTime;
    private boolean destroyed;

    public WeatherPresenter(FragmentActivity activity, HomePageWeatherView weatherView) {
        this.activity = activity;
        this.weatherView = weatherView;
    }

    public static WeatherADNetDataBean getCachedAd() {
        return cachedAd;
    }

    public void start() {
        requestWeather();
        requestWeatherAd();
    }

    public void onResume() {
        // Example: resuming 20 minutes after the last request does nothing, while resuming 31
        // minutes after fetches again.
        if (System.currentTimeMillis() - lastRequestTime > WEATHER_KEEP_TIME) {
            requestWeather();
        }
    }

    public void onDestroy() {
        destroyed = true;
    }

    public void requestWeatherAd() {
        // The ad service is not rebuilt: its stand-in answers no ad.
        cachedAd = null;
        weatherView.updateWeatherAd(cachedAd);
    }

    public void handleCityChange(ChangeCityBean changeCityBean) {
        if (changeCityBean == null || TextUtils.isEmpty(changeCityBean.city)) {
            return;
        }
        // Stored before requesting, because requestWeather reads the city back from preferences.
        SpUtils.putString(CompatBrowser.getApplication(), KEY_WEATHER_CITY, changeCityBean.city);
        requestWeather();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rel_weather_error:
                requestWeather();
                break;
            case R.id.rel_weather_info:
                JumpRouter.openUrl(ServerUrls.get("weather.html"));
                break;
        }
    }

    private void requestWeather() {
        // Stamped when the request starts, so failed requests also count toward the onResume
        // interval.
        lastRequestTime = System.currentTimeMillis();
        String city = SpUtils.getString(CompatBrowser.getApplication(), KEY_WEATHER_CITY, "");
        // With no stored city the request carries no city parameter; a stored city is URI-encoded
        // into the query.
        String url = TextUtils.isEmpty(city) ? ServerUrls.get("weather.json") : ServerUrls.get("weather.json?city=" + Uri.encode(city));
        new HttpGetRequester().get(url, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // These checks come first because the callback can arrive after the page is gone.
                if (destroyed || !ActivityUtils.isActivityAlive(activity)) {
                    return;
                }
                Weather weather = null;
                try {
                    weather = JSON.parseObject(response.body(), Weather.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Covers both a parse exception and a body that parses to null.
                if (weather == null) {
                    weatherView.showError();
                    return;
                }
                weatherView.updateWeather(weather);
                if (!DeviceUtils.isSimpleHomePage()) {
                    // 4 is the weather-data-returned source in updateBackground's parameter list,
                    // and the background view is looked up inside the weather view.
                    HomeWeatherBgManager.getInstance().updateBackground((LottieAnimationView) weatherView.findViewById(R.id.homepage_top_bg), 4, weather);
                    weatherView.setWeatherTextView(BrowserSettings.getInstance().isNightMode());
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtil.d(TAG, "weather request failed: " + response.getException());
                // The lifecycle check comes after logging, so failures are logged even after
                // destroy.
                if (destroyed || !ActivityUtils.isActivityAlive(activity)) {
                    return;
                }
                weatherView.showError();
            }
        });
    }
}
