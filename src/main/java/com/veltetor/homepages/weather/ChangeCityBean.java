/*
 * Serializable holder for the city name carried by a city-change message.
 */
package com.veltetor.homepages.weather;

import java.io.Serializable;

/**
 * 切换城市广播（com.veltetor.Weather.CHANGE_CITY）携带的城市
 */
public class ChangeCityBean implements Serializable {

    public String city;
}
