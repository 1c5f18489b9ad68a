/*
 * Mirrors the task center JSON: data holds the task list and the ad list, and either list may be
 * absent. TaskCenterManager looks tasks up by taskId.
 */
package com.veltetor.starunion.taskcenter;

import com.veltetor.starunion.integralgold.PeriodRewardAdBean;

import java.util.List;

/**
 * 任务中心列表（taskcenter.json）：任务信息与整点奖励广告
 */
public class StarTaskCenterListBean {

    public StarTaskCenterListData data;

    public static class StarTaskCenterListData {

        public List<TaskInfo> taskList;
        public List<PeriodRewardAdBean> periodRewardAdList;

        public static class TaskInfo {
            /**
             * Matched by TaskCenterManager.getTaskInfo, where the first entry with this id wins.
             */
            public int taskId;
            public int status;
            public int hourGoldCoin;
            public int countDown;
            public String popUpDesc;
            public String tipsDesc;
            public long periodLength;
            public String getGoldImgUrl;
            public String countDownImgUrl;
            public String popupHeadImgUrl;
            public H5Script script;
            public boolean finished;

            /**
             * isFinished and hasFinished both return the finished field.
             */
            public boolean isFinished() {
                return finished;
            }

            public boolean hasFinished() {
                return finished;
            }
        }

        public static class H5Script {
            public String url;
            public String version;
        }
    }
}
