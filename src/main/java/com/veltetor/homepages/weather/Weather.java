package com.veltetor.homepages.weather;

/**
 * 服务端返回的天气数据（weather.json）
 */
public class Weather {

    public String temp;//气温
    public String city;//城市
    public String aqi;//空气质量指数
    public Day day1;//今天

    public static class Day {
        public String weather;//天气状态描述
    }
}
