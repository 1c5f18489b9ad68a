/*
 * Maps the bottom bar JSON into fields that fastjson reads and writes. Items sit in data, and each
 * item may carry a superScript badge.
 */
package com.veltetor.bottomnav.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * <p>底栏数据：服务端 bottombar.json 与本地默认数据同一格式
 */
public class BottomBarModel {
    public List<BottomItemData> data;

    public static class BottomItemData {
        public String text;
        public String iconUrl;
        /**
         * tab类型，见 {@link IHomeNavTabType}
         */
        public int jumpType;
        public SuperScriptBean superScript;

        /**
         * 角标
         */
        public static class SuperScriptBean {
            /**
             * 1 红点，2 图片角标，3 Lottie角标，其他不显示
             */
            public int showType;
            public String scriptUrl;
            /**
             * 点击后隐藏的时长（毫秒），小于0不显示
             */
            public long hideInterval;
            public long clickTime;

            /**
             * 点击后在隐藏时长内返回-1
             */
            @JSONField(serialize = false)
            public int getScriptShowType() {
                // The badge is hidden only while a click time is recorded and less than
                // hideInterval has passed. For example, hideInterval 60000 with a click 20000 ms
                // ago gives -1, while a clickTime of 0 returns showType.
                if (clickTime > 0 && System.currentTimeMillis() - clickTime < hideInterval) {
                    return -1;
                }
                return showType;
            }

            /**
             * Like getScriptShowType, this is marked serialize = false, which keeps the derived
             * values out of the JSON that BottomBarDataCache stores.
             */
            @JSONField(serialize = false)
            public boolean isLottieSource() {
                return getScriptShowType() == 3;
            }
        }
    }
}
