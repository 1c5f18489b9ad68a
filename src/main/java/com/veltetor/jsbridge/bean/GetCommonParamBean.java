/*
 * Plain holder: data wraps string fields for app, platform, channel, version, package, device and
 * user identifiers, and OS version. Nothing is computed here, and every field starts null until
 * set.
 */
package com.veltetor.jsbridge.bean;

import com.veltetor.base.model.INoProGuard;

/**
 * H5搜索任务取的公共参数，data 以JSON交给页面
 */
public class GetCommonParamBean implements INoProGuard {

    public DataBean data;

    public static class DataBean implements INoProGuard {
        public String commonAppName;
        public String commonPlatform;
        public String commonChannel;
        public String commonAppVersion;
        public String commonAppVersionCode;
        public String commonPackagename;
        public String commonImei;
        public String commonUid;
        public String commonRegId;
        public String commonOSVersion;
        public String commonHotAppVersion;
        public String commonHotAppVersionCode;
        public String passid;
    }
}
