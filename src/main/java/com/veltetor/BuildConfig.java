package com.veltetor;

import java.util.Map;
import java.util.TreeMap;

public final class BuildConfig {
    public static final String APPLICATION_ID = "ksbrowser2345";
    public static final String APP_MODEL = "ksBrowser";
    public static final String SERVICE_PAGE_PATH = "/service/ksbrowser.html";
    public static final String PRIVACY_PAGE_PATH = "/privacy/ksbrowser.html";
    public static final String DISPLAY_NAME = "";
    public static final String DISPLAY_VERSION_NAME = "13.3.5";
    public static final String BUILD_TYPE = "release";
    /*版本号*/
    public static final String VERSION_NAME = "13.3.5";
    public static final boolean SMALL_VIDEO_ENABLE = true;
    public static final String FLAVOR = "";
    public static final boolean QQ_SDK_LOGIN = true;
    public static final boolean PUSH_ENABLE = true;
    public static final boolean LOGIN_QQSDK_ENABLE = true;
    public static final int VERSION_CODE = 130305;
    public static final boolean DEBUG = false;
    public static final boolean OCPA_CONVERT_REPORT = false;
    public static final boolean EXTRA_FEATURE_ENABLE = false;
    public static final boolean LOG_SHOW = false;
    public static final String PRODUCT_FLAVOR = "browser2345_ks";
    public static final boolean IS_DEV = false;
    public static final boolean HINT_NET_ENABLE = false;

    public static final Map<String, String> DEFAULT_BUILD_PARAMS = new TreeMap<String, String>() {
        {
            put("compileSdkVersion", "28");
            put("buildToolsVersion", "28.0.3");
            put("targetSdkVersion", "26");
            put("minSdkVersion", "19");
            put("versionCode", "");
            put("versionName", "13.3.5");
            put("applicaitonId", "");
            put("logShow", "false");
            put("isDev", "false");
            put("APP_MODEL", "ksBrowser");
            put("PRODUCT_SUFFIX", "App");
            put("UMENG_CHANNEL_VALUE", "UMENG_CHANNEL_VALUE");
            put("HINT_NET_ENABLE", "false");
            put("PUSH_ENABLE", "true");
            put("APP_NAME", "");
            put("QQ_SDK_LOGIN", "true");
            put("OCPA_CONVERT_REPORT", "false");
            put("SPLASH_FIRSTPUBLISH", "false");
            put("LOGIN_QQSDK_ENABLE", "true");
            put("SMALL_VIDEO_ENABLE", "true");
            put("HOTWORD_NOTIFICATION_ENABLE", "true");
            put("WELCOME_PAGE_ENABLE", "false");
            put("APP_SIGN", "");
            put("AES_ENCRYPT_KEY", "");
            put("", "");
            put("","");
            put("","");
            put("","");
            put("OPPO_APPKEY","");
            put("OPPO_APPID","");
            put("OPPO_APPSECRET","");
            put("VIVO_APPKEY", "");
            put("VIVO_APPID","");
        }
    };
    public static final String EXTRA_CONFIG = "";
    public static final boolean SPLASH_FIRST_PUBLISH = false;
    public static final String EXTRA_PARAMS = "";
    public static final String EXTRA_OPTIONS = "";
    public static final boolean HOTWORD_NOTIFICATION_ENABLE = true;
    public static final boolean WELCOME_PAGE_ENABLE = false;
}
