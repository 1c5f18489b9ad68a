/*
 * Holds one ad entry from the server list; each of the three show flags counts as on only when it
 * equals 1, so 0, 2 or a missing field all read as off.
 */
package com.veltetor.starunion.integralgold;

import com.veltetor.jump.JumpBean;

/**
 * 整点奖励倒计时期间轮播的广告：展示时长（秒）、每日最多展示次数，以及是否显示进度条、倒计时和闪光（1 显示）
 */
public class PeriodRewardAdBean {

    public String adId;
    public String adImgUrl;
    public float adShowTime;
    public int adShowMaxCount;
    public JumpBean jump;
    public int progressShow;
    public int countDownShow;
    public int lightShow;

    public boolean showProgress() {
        return progressShow == 1;
    }

    public boolean showCountDown() {
        return countDownShow == 1;
    }

    public boolean showLight() {
        return lightShow == 1;
    }
}
