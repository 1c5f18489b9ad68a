/*
 * Filled by fastjson from the claim reply; fields missing from the body keep Java defaults, so a
 * body without subCode reads as 0.
 */
package com.veltetor.starunion.reward.model;

import com.veltetor.jump.JumpBean;

/**
 * 领取奖励（reward.json）的应答：subCode 为 10000 时成功，data 中是任务的新状态与获得的金币
 */
public class StarTaskBean {

    public int subCode;
    public String msg;
    public RewardBean data;

    public static class RewardBean {
        public int hourGoldCoin;
        public int countDown;
        public String popUpDesc;
        public String tipsDesc;
        public long periodLength;
        public int status;
        public int goldCoin;
        public JumpBean jump;
        public String popUp;
    }
}
