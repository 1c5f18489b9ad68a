package com.veltetor.homepages.weatherad.model;

/**
 * 天气广告数据
 */
public class WeatherADNetDataBean {
}
