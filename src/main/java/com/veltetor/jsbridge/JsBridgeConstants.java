/*
 * Holds the fixed vocabulary of a script-to-native bridge as compile-time constants: method-name
 * strings, field-name keys, page-type identifiers, result and status codes, and a set of small
 * string and integer literals. The class has no state and no behaviour. Every member is a public
 * static final literal, so javac copies each value into the classes that read it. A changed value
 * only reaches those classes once they are recompiled.
 */
package com.veltetor.jsbridge;

public class JsBridgeConstants {
    /**
     * Its value shares the jsCallJava prefix with several method names below, so a prefix test
     * alone cannot tell this entry apart from them; only a full comparison can.
     */
    public static final String ALL_IN_ONE_JS_CALL_JAVA = "jsCallJavaAllInOne";

    /**
     * ERROR and OK are -1 and 1, leaving 0 unused between them, so an int result that was never
     * set, and so defaults to 0, matches neither.
     */
    public static final int ERROR = -1;

    public static final int OK = 1;

    /**
     * These values equal the HTTP status codes of the same names: 200 OK, 400 Bad Request, 404 Not
     * Found and 407 Proxy Authentication Required. They are plain ints, so nothing here ties them
     * to an actual HTTP response.
     */
    public static final int STATUS_OK = 200;
    public static final int STATUS_NOT_FOUND = 404;
    public static final int STATUS_BAD_REQUEST = 400;
    public static final int STATUS_PROXY_AUTH_REQUIRED = 407;

    /**
     * It is negative, so it cannot collide with the positive three-digit status values above. It
     * is also distinct from ERROR, which is -1.
     */
    public static final int STATUS_ERROR_NEG_100 = -100;
    /**
     * The value is lower case, and String.equals is case-sensitive, so a reply carrying "Success"
     * or "SUCCESS" would not match it.
     */
    public static final String SUCCESS = "success";



    /**
     * The method names that follow come in two spellings: camel-case values such as this one or
     * those starting with jsCallJava, and values starting with jsx_. The two kinds are interleaved
     * rather than grouped. What any string comparison sees is the value, not the constant name.
     */
    public static final String HANDLE_START_APP_HOME_ACTIVITY = "handleStartAPPHomeActivity";

    /**
     * This differs from JSX_INIT_PAGE only by the jsx_ prefix. They are separate strings, so a
     * lookup keyed on one never finds the other.
     */
    public static final String INIT_PAGE = "initPage";

    /**
     * The value ends in upper-case APP, while JSX_QUERY_APP ends in App. Both equals and switch on
     * strings are case-sensitive, so this casing must be kept exactly.
     */
    public static final String JS_CALL_JAVA_QUERY_APP = "jsCallJavaQueryAPP";

    public static final String JS_CALL_JAVA_APP_VERSION_CODE = "jsCallJavaAppVersionCode";

    public static final String JS_CALL_JAVA_USER_INFO = "jsCallJavaUserInfo";

    public static final String JS_CALL_JAVA_CLOSE_WEBVIEW = "jsCallJavaCloseWebview";

    public static final String NOTIFY_REWARD_VIDEO_STATUS = "notifyRewardVideoStatus";

    public static final String DOWNLOAD_PROGRESS = "downloadProgress";

    public static final String JS_CALL_JAVA_START_ACTIVITY = "jsCallJavaStartActivity";

    public static final String JS_CALL_JAVA_RE_LOGIN = "jsCallJavaReLogin";

    public static final String JS_CALL_JAVA_GET_DEVICE_INFO = "jsCallJavaGetDeviceInfo";

    public static final String JS_CALL_JAVA_NEW_START_ACTIVITY = "jsCallJavaNewStartActivity";

    public static final String JS_CALL_JAVA_GESTURE_CONTROL = "jsCallJavaGestureControl";

    public static final String JSX_GET_PUBLIC_USER_INFO = "jsx_getPublicUserInfo";

    /**
     * This value and JSX_BACK_HANDLE are different strings despite the similar names. Each matches
     * only its own exact spelling.
     */
    public static final String JS_CALL_JAVA_HANDLE_BACK = "jsCallJavaHandleBack";

    public static final String JSX_FORCE_LOAD = "jsx_forceLoad";

    public static final String JSX_GET_LOGIN_STATE = "jsx_getLoginState";

    public static final String JSX_ON_NORMAL_CLICK = "jsx_onNormalClick";

    public static final String JSX_CONTROL_TITLE_BAR = "jsx_controlTitleBar";

    public static final String JSX_ON_NEED_INTERCEPT_BACK = "jsx_onNeedInterceptBack";

    public static final String JSX_BACK_HANDLE = "jsx_backHandle";

    public static final String JSX_ON_VISIBILITY_CHANGED = "jsx_onVisibilityChanged";

    public static final String JSX_ON_LOGIN_CHANGED = "jsx_onLoginChanged";

    public static final String JSX_GET_APP_INFO = "jsx_getAppInfo";

    public static final String JSX_GET_COMMON_PARAM = "jsx_getCommonParam";

    public static final String JSX_GET_COMMON_USER_INFO = "jsx_getCommonUserInfo";

    public static final String JSX_IS_BROWSER_CLIENT = "jsx_isBrowserClient";

    public static final String JSX_GET_ANTI_CHEATING_DATA = "jsx_getAntiCheatingData";

    @Deprecated
    public static final String JSX_JUMP_PAGE = "jsx_jumpPage";

    public static final String JSX_CLOSE_WINDOW = "jsx_closeWindow";

    public static final String JSX_GO_TO_LOGIN = "jsx_goToLogin";

    public static final String JSX_QUERY_APP = "jsx_queryApp";

    public static final String JSX_REMOVE_ALL_AD = "jsx_removeAllAd";

    public static final String JSX_GET_NOTIFICATION_STATE = "jsx_getNotificationState";

    public static final String JSX_GET_PAGE_EXTRA_DATA = "jsx_getPageExtraData";

    public static final String JSX_IS_LOGIN = "jsx_isLogin";

    public static final String JSX_GET_COMMON_CONFIG = "jsx_getCommonConfig";

    public static final String JSX_GET_DATA = "jsx_getData";

    public static final String JSX_CAN_SHOW_RED_PACKET = "jsx_canShowRedPacket";

    public static final String JSX_NOTIFY_SHOW_RECEIVE_PACKET = "jsx_notifyShowReceivePacket";

    /**
     * The literal spells its middle word as Stutas, unlike the constant name. Because the literal
     * is what gets compared, it must stay character for character as written.
     */
    public static final String JSX_NOTIFY_TOOL_STATUS_CHANGED = "jsx_notifyToolStutasChanged";

    public static final String JSX_GET_MENU_TOOLS_STATUS = "jsx_getMenuToolsStatus";

    public static final String JSX_NOTIFY_HIGH_AMOUNT_TASK_INFO_CHANGED = "jsx_notifyHighAmountTaskInfoChanged";

    public static final String JSX_STATISTICS = "jsx_statistics";

    public static final String JSX_UPDATE_STATUS_BAR = "jsx_updateStatusBar";

    public static final String JSX_COPY_TEXT = "jsx_copyText";

    public static final String JSX_STATISTICS_PROP_EVENT = "jsx_statisticsPropEvent";

    public static final String JSX_ON_NOTIFICATION_CLICK = "jsx_onNotificationClick";

    public static final String JSX_SET_AD_VISIBLE = "jsx_setAdVisible";

    public static final String JSX_GET_PAGE_FROM = "jsx_getPageFrom";

    public static final String JSX_GET_PAGE_TYPE = "jsx_getPageType";

    public static final String JSX_DECRYPT_STRING = "jsx_decryptString";

    public static final String JSX_ENCRYPT_STRING = "jsx_encryptString";

    public static final String JSX_SHARE = "jsx_share";

    public static final String JSX_INIT_PAGE = "jsx_initPage";

    public static final String JSX_IS_VISIBLE = "jsx_isVisible";

    public static final String JSX_ON_TOOL_CLICK = "jsx_onToolClick";

    public static final String JSX_COMMON_JUMP = "jsx_commonJump";

    public static final String JSX_OPEN_URL_IN_NEW_WINDOW = "jsx_openUrlInNewWindow";

    public static final String JSX_SHARE_ON_PLATFORM = "jsx_shareOnPlatform";

    public static final String JSX_CAN_SHOW_TURNTABLE = "jsx_canShowTurntable";

    public static final String JSX_TURNTABLE_CLOSE_HAS_CLICKED = "jsx_turntableCloseHasClicked";

    public static final String JSX_ON_CHECK_IN_FINISHED = "jsx_onCheckInFinished";

    public static final String JSX_PAGE_SCROLL_EVENT = "jsx_pageScrollEvent";

    public static final String JSX_SHOW_AD = "jsx_showAd";

    public static final String JSX_LOGIN_IN_RED_PACKET = "jsx_loginInRedPacket";

    public static final String JSX_BIND_PHONE = "jsx_bindPhone";

    /**
     * As with the other deprecated name, the annotation changes nothing at run time. Only
     * compile-time warnings differ.
     */
    @Deprecated
    public static final String JSX_GET_STAR_COMMON_DATA = "jsx_getStarCommonData";

    public static final String JSX_ON_TASK_CLICK = "jsx_onTaskClick";

    public static final String JSX_ON_TASK_DATA_UPDATED = "jsx_onTaskDataUpdated";

    public static final String JSX_GET_HIGH_AMOUNT_TASK_INFO = "jsx_getHighAmountTaskInfo";

    public static final String JSX_ON_HIGH_AMOUNT_TASK_CLICK = "jsx_onHighAmountTaskClick";

    public static final String JSX_NOTIFY_TO_REFRESH = "jsx_notifyToRefresh";

    public static final String JSX_NOTIFY_TASK_DATA_UPDATED = "jsx_notifyTaskDataUpdated";

    /**
     * Unlike the other jsx_ values, these two are lower case with underscores throughout. A name
     * built from camel case by rule would therefore not reproduce them.
     */
    public static final String JSX_LOCALSTORAGE_PROVIDER_GET = "jsx_localstorage_provider_get";

    public static final String JSX_LOCALSTORAGE_PROVIDER_PUT = "jsx_localstorage_provider_put";

    public static final String JSX_SET_ENABLE_REFRESH = "jsx_setEnableRefresh";

    public static final String JSX_CACHE_DATA = "jsx_cacheData";

    public static final String JSX_SAVE_DATA = "jsx_saveData";

    public static final String JSX_ENCRYPT_STAR_STRING = "jsx_encryptStarString";

    public static final String JSX_GO_TO_STAR_DOWNLOAD = "jsx_goToStarDownload";

    public static final String JSX_GET_DEVICE_DATA = "jsx_getDeviceData";

    public static final String JSX_START_COMMON_WEB_ACTIVITY = "jsx_startCommonWebActivity";

    public static final String JSX_LOAD_TEMPLATE_AD = "jsx_loadTemplateAd";

    public static final String JSX_HIDE_TEMPLATE_AD = "jsx_hideTemplateAd";

    public static final String JSX_SHOW_TEMPLATE_AD = "jsx_showTemplateAd";

    /**
     * The KEY_ constants hold bare field names with no prefix. Each constant name is KEY_ plus its
     * value in upper snake case, with KEY_TASK_ID_ALT as the one departure from that pattern.
     */
    public static final String KEY_METHOD = "method";
    public static final String KEY_PARAMS = "params";

    public static final String KEY_CODE = "code";

    public static final String KEY_URL = "url";

    public static final String KEY_BG_COLOR = "bgColor";

    public static final String KEY_HAS_TITLE_BAR = "hasTitleBar";

    public static final String KEY_IS_FULLSCREEN = "isFullscreen";

    public static final String KEY_BACK_STYLE = "backStyle";

    public static final String KEY_URI = "uri";

    public static final String KEY_PLAIN_TEXT = "plainText";

    public static final String KEY_IS_PRIVATE_ENCRYPT = "isPrivateEncrypt";

    public static final String KEY_ENCRYPT_TEXT = "encryptText";

    public static final String KEY_JUMP_URL = "jumpUrl";

    public static final String KEY_JUMP_NATIVE_TAG = "jumpNativeTag";

    public static final String KEY_JUMP_TYPE = "jumpType";

    public static final String KEY_JUMP_DEEP_LINK = "jumpDeepLink";

    public static final String KEY_JUMP_SOURCE = "jumpSource";

    public static final String KEY_TYPE = "type";

    public static final String KEY_EVENT_NAME = "eventName";

    public static final String KEY_FONT_IS_DARK = "fontIsDark";

    public static final String KEY_BG_REFRESH_COLOR = "bgRefreshColor";

    public static final String KEY_ENABLE_REFRESH = "enableRefresh";

    public static final String KEY_NEED_INTERCEPT = "needIntercept";

    public static final String KEY_EVENT_SEC_NAME = "eventSecName";

    public static final String KEY_KEY = "key";

    public static final String KEY_VALUE = "value";

    public static final String KEY_CLOSE_STYLE = "closeStyle";

    public static final String KEY_CHECK_PHONE_LOGIN = "checkPhoneLogin";

    public static final String KEY_PROGRESS = "progress";

    public static final String KEY_REFRESH_BALL_COLOR = "refreshBallColor";

    public static final String KEY_PACKAGE_NAME = "packageName";

    public static final String KEY_IS_NIGHT = "isNight";

    public static final String KEY_IS_SMART_NO_PIC = "isSmartNoPic";

    public static final String KEY_IS_SETTING_HINT = "isSettingHint";

    public static final String KEY_IS_NON_TRACE_MODE = "isNonTraceMode";

    public static final String KEY_TITLE = "title";

    public static final String KEY_IS_DOWNLOAD_HINT = "isDownloadHint";

    public static final String KEY_GET_TAB_NUM = "getTabNum";

    public static final String KEY_IS_WINDOW_HINT = "isWindowHint";

    public static final String KEY_PASS_ID = "passId";

    public static final String KEY_LOGIN_STATE = "loginState";

    public static final String KEY_FROM_PAGE = "fromPage";

    public static final String KEY_TASK_UNIQUE_TAG = "taskUniqueTag";

    public static final String KEY_AVATAR = "avatar";

    public static final String KEY_NICKNAME = "nickname";

    public static final String KEY_COOKIE = "cookie";

    public static final String KEY_TASK_ID = "taskId";

    public static final String KEY_SUB_CODE = "subCode";

    public static final String KEY_TASK_TYPE = "taskType";

    public static final String KEY_SUB_MSG = "subMsg";

    public static final String KEY_WITH_50_BANG = "with50Bang";

    public static final String KEY_SWITCH_DATA = "switchData";

    public static final String KEY_TASK_LIST = "taskList";

    public static final String KEY_MODE = "mode";

    public static final String KEY_DRAWABLE_GOLD = "drawableGold";

    public static final String KEY_IMG_URL = "imgUrl";

    public static final String KEY_TOOL_TYPE = "toolType";

    public static final String KEY_REFRESH = "refresh";

    public static final String KEY_PAGE_FROM = "pageFrom";

    public static final String KEY_VISIBILITY = "visibility";

    public static final String KEY_LOCAL_STORAGE_ITEM_NAME = "localStorageItemName";

    public static final String KEY_LOCAL_STORAGE_URL = "localStorageUrl";

    public static final String KEY_LOCAL_STORAGE_DATA = "localStorageData";

    /**
     * This holds the same text as KEY_TASK_ID, so either constant matches the same field. Two
     * string case labels with equal values cannot both appear in one switch, because that does not
     * compile.
     */
    public static final String KEY_TASK_ID_ALT = "taskId";

    public static final String KEY_SHARE_CONTENT_TYPE = "shareContentType";

    public static final String KEY_EXTRA_DATA = "extraData";

    public static final String KEY_SHARE_TITLE_TEXT = "shareTitleText";

    public static final String KEY_SHARE_CONTENT_TEXT = "shareContentText";

    public static final String KEY_COPY_CONTENT = "copyContent";

    public static final String KEY_SHARE_ICON_URL = "shareIconUrl";

    public static final String KEY_SHARE_LINK_URL = "shareLinkUrl";

    public static final String KEY_SHARE_BG_URL = "shareBgUrl";

    public static final String KEY_SHARE_PLATFORM = "sharePlatform";

    public static final String KEY_STATISTICS = "statistics";


    //各个页面type
    public static final String PAGE_MINE = "browser_mine";
    /**
     * Like PAGE_MINE, each page-type value is browser_ followed by a lower-camel-case page name.
     * All twelve values are distinct.
     */
    public static final String PAGE_HOMEPAGE = "browser_homepage";
    public static final String PAGE_TASK_CENTER = "browser_taskCenter";
    public static final String PAGE_NORMAL_WEB = "browser_normalWeb";
    public static final String PAGE_NOVEL = "browser_novel";
    public static final String PAGE_NEWS_LIST = "browser_newsList";
    public static final String PAGE_SDK_SHORT_VIDEO = "browser_sdkShortVideo";
    public static final String PAGE_SDK_SMALL_VIDEO = "browser_sdkSmallVideo";
    public static final String PAGE_FEEDBACK = "browser_feedback";
    public static final String PAGE_SEARCH_INPUT = "browser_searchInput";
    public static final String PAGE_USER_CENTER = "browser_userCenter";
    public static final String PAGE_WS_SMALL_VIDEO = "browser_wsSmallVideo";


    public static final String CONTENT = "content";
    /**
     * These digits are Strings, not ints. Comparing one with a number needs a conversion first,
     * such as Integer.parseInt("4") == 4 or String.valueOf(4).equals(STRING_FOUR).
     */
    public static final String STRING_TWO = "2";
    public static final String STRING_FOUR = "4";
    public static final String STRING_FIVE = "5";
    public static final String STRING_SIX = "6";
    public static final String STRING_SEVEN = "7";
    public static final String STRING_EIGHT = "8";
    public static final String STRING_NINE = "9";
    /**
     * Many of these ints share a value under different letter suffixes; for example VALUE_ONE_A
     * through VALUE_ONE_K are all 1. Because they are equal constants, no two with the same value
     * can label cases in one int switch. The suffix letters carry no ordering or meaning the
     * compiler can see.
     */
    public static final int VALUE_FIVE = 5;
    public static final int VALUE_ONE_A = 1;
    public static final int VALUE_ONE_B = 1;
    public static final int VALUE_THREE = 3;
    public static final int VALUE_FOUR = 4;
    public static final int VALUE_SIX = 6;
    public static final int VALUE_TWO_A = 2;
    public static final int VALUE_TWO_B = 2;
    public static final int VALUE_TWO_C = 2;
    public static final int VALUE_ZERO_A = 0;
    public static final int VALUE_ZERO_B = 0;

    public static final int VALUE_ONE_C = 1;

    public static final int VALUE_ZERO_C = 0;

    public static final int VALUE_ONE_D = 1;

    public static final int VALUE_ONE_E = 1;

    public static final int VALUE_ONE_F = 1;

    public static final int VALUE_ZERO_D = 0;

    public static final int VALUE_ZERO_E = 0;

    public static final int VALUE_ONE_G = 1;

    public static final int VALUE_ONE_H = 1;

    public static final int VALUE_ZERO_F = 0;

    public static final int VALUE_ONE_I = 1;

    public static final int VALUE_TWO_D = 2;

    public static final int VALUE_ONE_J = 1;

    public static final int VALUE_THREE_B = 3;

    public static final int VALUE_TWO_E = 2;

    public static final int VALUE_FOUR_B = 4;

    public static final int VALUE_ONE_K = 1;

    /**
     * The separator is a bare comma with no space. String.split treats its argument as a regex,
     * but a comma has no special meaning there, so it splits literally and leaves any spaces in
     * the pieces.
     */
    public static final String SEPARATOR_COMMA = ",";

    /**
     * STRING_ONE and STRING_ONE_B hold equal text, so equals returns true. As compile-time string
     * literals they are also the same interned instance, so even == holds between them.
     */
    public static final String STRING_ONE = "1";

    public static final String STRING_ONE_B = "1";
}
