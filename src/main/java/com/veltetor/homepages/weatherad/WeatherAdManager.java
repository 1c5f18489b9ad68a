package com.veltetor.homepages.weatherad;

import com.veltetor.homepages.weather.HomePageWeatherView;
import com.veltetor.homepages.weatherad.model.WeatherADNetDataBean;

/**
 * Stand-in for the weather ad service, which is not rebuilt: it has no ad to show, so both ad
 * containers stay hidden.
 */
public class WeatherAdManager {

    public void showAd(HomePageWeatherView weatherView, WeatherADNetDataBean data) {
        weatherView.hideAds();
    }
}
