/*
 * Holds the string tags used for event statistics: first the action types (click, show, fail and
 * so on), then the positions and sources an event comes from, then two lookups that turn a numeric
 * channel id into a source tag and a channel tag. Both lookups cover the same eight ids, so one id
 * yields a matching pair of tags, or two empty strings. Several names share one value, such as
 * USER_INFO and USER_INFO_2, so a recorded event carries only the string and cannot show which
 * name produced it.
 */
package com.veltetor.eventagent

/**
 * Instances carry no state, because every member lives in the companion object.
 */
class TJContants {

    companion object {
        /********      行为类型     ******/
        //点击
        @JvmField
        val CLICK = "click"
        //展现
        @JvmField
        val SHOW = "show"
        //关闭
        @JvmField
        val CLOSE = "close"
        //请求
        @JvmField
        val REQUEST = "request"
        //跳过
        @JvmField
        val SKIP = "skip"
        //完成
        @JvmField
        val DONE = "done"
        //关闭
        @JvmField
        val OFF = "off"
        //删除
        @JvmField
        val DELETE = "delete"
        //下载失败
        @JvmField
        val DOWNLOAD_FAIL = "downloadfail"
        //下载成功
        @JvmField
        val DOWNLOAD_SUC = "downloadsuc"
        //请求成功
        @JvmField
        val REQUEST_SUC = "requestsuc"
        //请求失败
        @JvmField
        val REQUEST_FAIL = "requestfail"
        //成功
        @JvmField
        val SUCCESS = "success"
        //切换
        @JvmField
        val SWITCH = "switch"
        //登录成功
        @JvmField
        val LOGIN_SUC = "loginsuc"
        //重试
        @JvmField
        val RETRY = "retry"
        //失败
        @JvmField
        val FAIL = "fail"

        /*************    行为位置     **************/
        //打开广告
        @JvmField
        val OPEN_AD = "openad"
        //实现屏蔽
        @JvmField
        val AD_BLOCK = "adblock"
        @JvmField
        val SCREEN_AD = "screenad"
        //天气预报
        @JvmField
        val WEATHER_AD = "weatherad"
        //热门站点
        @JvmField
        val HOT_SITE = "hotsite"
        //顶部导航
        @JvmField
        val NAV_TAB = "navtab"
        // 首页背景
        @JvmField
        val HEAD_BGD = "headbgd"
        // 首页红包
        @JvmField
        val RED_POCKET = "redpocket"
        //语音
        @JvmField
        val VOICE = "voice"
        //消息推送 推送
        @JvmField
        val PUSH = "push"
        //扫码
        @JvmField
        val SCAN = "scan"
        //用户信息
        @JvmField
        val USER_INFO = "userinfo"
        @JvmField
        val SHADE = "shade"
        //反作弊
        @JvmField
        val ANTI_CHEAT = "anticheat"
        //天气预报
        @JvmField
        val WEATHER_DZ = "weatherdz"
        @JvmField
        val BSN = "bsn"
        //时段奖励
        @JvmField
        val HOUR_REWARD = "hourreward"
        //运营位置
        @JvmField
        val OPERATE = "operate"
        //百度统计
        @JvmField
        val BAIDU = "baidu"
        //360统计
        @JvmField
        val PC360 = "pc360"
        //大数据统计
        @JvmField
        val BIG_DATA = "bigdata"
        //移动360统计
        @JvmField
        val MOBILE360 = "mobile360"
        //广告页来源
        @JvmField
        val ADB_PAGE = "adbpage"
        //搜索热词
        @JvmField
        val HOT = "hot"
        @JvmField
        val CLOD = "clod"
        //首页入口
        @JvmField
        val HOME_PAGE = "homepage"
        //来源为搜索
        @JvmField
        val SEARCH_PAGE = "searchpage"
        //来源为输入
        @JvmField
        val INPUT = "input"
        //来源网页
        @JvmField
        val WEB_PAGE = "webpage"
        //收藏页
        @JvmField
        val FAVORITE = "favorite"
        //历史记录页
        @JvmField
        val HISTORY = "history"
        // 接口返回的热点
        @JvmField
        val HOT_BOARD = "hotboard"
        //热门词
        @JvmField
        val HOT_WORD = "hotword"
        @JvmField
        val AD_BOX = "adbox"
        @JvmField
        val BOX = "box"
        //时钟天气
        @JvmField
        val CLOCK = "clock"
        @JvmField
        val NEWS = "news"
        //搜索联想
        @JvmField
        val ASSOC = "assoc"
        //搜索引擎菜单
        @JvmField
        val ENGINE = "engine"
        @JvmField
        val TEXT = "text"
        //用户信息
        @JvmField
        val USER_INFO_2 = "userinfo"
        @JvmField
        val MANTLE = "mantle"
        //搜索框
        @JvmField
        val SEARCH = "search"
        //红包
        @JvmField
        val RED_POP = "redpop"
        //回到首页
        @JvmField
        val HOME = "home"
        @JvmField
        val DEEP_LINK = "deeplink"
        //游戏工具页
        @JvmField
        val GAME_PAGE = "gamepage"
        //联想词
        @JvmField
        val SUGGEST = "suggest"
        @JvmField
        val UNION = "union"
        @JvmField
        val BSN_SDK = "bsnsdk"
        @JvmField
        val FEEDS = "feeds"
        /**
         * H5_ACT is the only value here with an upper-case letter, so a case-sensitive comparison
         * only matches the exact string "H5act".
         */
        @JvmField
        val H5_ACT = "H5act"
        @JvmField
        val XQ_DEEP_LINK = "xqdeeplink"
        @JvmField
        val NEWS_PAGE = "newspage"
        @JvmField
        val USER_PAGE = "userpage"
        //短视频来源
        @JvmField
        val SMALL_VIDEO_PAGE = "smallvideopage"
        @JvmField
        val NEWS_SDK = "newssdk"
        /**
         * RED_POCKET_2 has the same value as RED_POCKET, so the two cannot be told apart once
         * logged.
         */
        @JvmField
        val RED_POCKET_2 = "redpocket"
        @JvmField
        val SEARCH_POP = "searchpop"
        @JvmField
        val AD = "ad"
        @JvmField
        val NOTIFY = "notify"
        /**
         * SEARCH, SEARCH_2 and SEARCH_3 all hold "search", so any one of them matches the other
         * two in an equality check.
         */
        @JvmField
        val SEARCH_2 = "search"
        @JvmField
        val CLEAR = "clear"
        // 图片来源
        @JvmField
        val PIC = "pic"
        /**
         * CLOSE_2 repeats the value of the action tag CLOSE, so the same string can appear as both
         * an action and a position.
         */
        @JvmField
        val CLOSE_2 = "close"
        @JvmField
        val ALL = "all"
        @JvmField
        val ITEM = "item"
        @JvmField
        val BOX_2 = "box"
        @JvmField
        val NOTICE = "notice"
        // 复制
        @JvmField
        val COPY = "copy"
        @JvmField
        val ENTRY = "entry"
        // 分享
        @JvmField
        val SHARE = "share"
        // 首页入口
        @JvmField
        val HOME_PAGE_2 = "homepage"
        // 来源网页
        @JvmField
        val WEB_PAGE_2 = "webpage"
        // 来源搜索
        @JvmField
        val SEARCH_PAGE_2 = "searchpage"
        // 粘贴并前往
        @JvmField
        val PASTE_JUMP = "pastejump"
        // 粘贴
        @JvmField
        val PASTE = "paste"
        // 粘贴并搜索
        @JvmField
        val PASTE_SEARCH = "pastesearch"
        // 设置页面
        @JvmField
        val SETTINGS = "settings"
        @JvmField
        val SERVER =  "server"
        // 第三方 来源
        @JvmField
        val THIRD =  "third"
        /**
         * OPERATE_2 and OPERATE hold the same string, and so do INPUT_2 and INPUT, BOX_2 and BOX,
         * and WEATHER_AD_2 and WEATHER_AD.
         */
        @JvmField
        val OPERATE_2 = "operate"
        @JvmField
        val REGISTER = "register"
        @JvmField
        val DOWNLOAD = "download"
        @JvmField
        val INSTALL = "install"
        @JvmField
        val INPUT_2 = "input"
        @JvmField
        val LIGHT = "light"
        @JvmField
        val INITIAL = "initial"
        @JvmField
        val RECORD = "record"
        @JvmField
        val RECOGNITION = "recognition"
        @JvmField
        val ALBUM = "album"
        @JvmField
        val LOGOUT = "logout"
        @JvmField
        val MENU_AVATAR = "menuavatar"
        @JvmField
        val MENU_BUTTON = "menubutton"
        // 开启  新闻  阅读  引导页
        @JvmField
        val READ_GUIDE = "readguide"
        // 开启 搜索浮标引导页
        @JvmField
        val SEARCH_GUIDE = "searchguide"
        // 游戏工具页
        @JvmField
        val GAME = "game"
        @JvmField
        val TOP_SITE = "topsite"
        @JvmField
        val WEATHER_AD_2 = "weatherad"
        @JvmField
        val AVATAR = "avatar"
        @JvmField
        val NICKNAME = "nickname"
        @JvmField
        val MORE = "more"
        @JvmField
        val BIND_NUMBER = "bindnumber"
        @JvmField
        val BUTTON  = "button"
        @JvmField
        val DAYS  = "days"
        @JvmField
        val HOURS  = "hours"
        //应用
        @JvmField
        val APP = "app"
        @JvmField
        val OTHER = "other"

        //小说
        @JvmField
        val NOVEL = "novel"

        //新闻
        @JvmField
        val NEWS_2 = "news"
        //热词
        @JvmField
        val HOT_WORD_2 = "hotword"

        //网页
        @JvmField
        val WEB = "web"
        //短视频
        @JvmField
        val SHORT_VIDEO = "shortvideo"
        //没有倒计时
        @JvmField
        val NO_COUNTDOWN = "nocountdown"
        //有倒计时
        @JvmField
        val COUNTDOWN = "countdown"
        //搜索来源为短视频
        @JvmField
        val SHORT_VIDEO_PAGE = "shortvideopage"

        @JvmField
        val LOGIN = "login"

        /**
         * LOGOUT_2 repeats LOGOUT's value.
         */
        @JvmField
        val LOGOUT_2 = "logout"

        @JvmField
        val SEARCH_3 = "search"

        @JvmField
        val NEWS_UP = "newsup"

        // 渠道 id 对应的统计来源名，未知 id 返回空串
        fun getSourceName(channelId: Int) : String {
            // Starts empty and is overwritten only by a matching branch, so any id outside the
            // listed ones comes back as "" and never as null.
            var channel = ""
            when(channelId) {
                // Five ids share one source tag. Only getChannelName tells them apart: for
                // example, 6 gives ("bigdata", "web") and 12 gives ("bigdata", "shortvideo").
                6, 7, 11, 12, 13 -> { channel = BIG_DATA}
                // Ids 4, 9 and 10 each get their own source tag, but getChannelName maps all three
                // to the same channel tag.
                4 -> { channel = BAIDU}
                9 -> { channel = PC360}
                10 -> { channel = MOBILE360}
                else -> {}
            }
            // For example, 5, 0 or a negative id returns "", so callers must treat an empty result
            // as an unknown channel.
            return channel
        }

        // 渠道 id 对应的统计渠道名，未知 id 返回空串
        fun getChannelName(channelId: Int) : String {
            // Covers exactly the ids that getSourceName covers, so an unknown id returns "" from
            // both functions.
            var channel = ""
            when(channelId) {
                // Ids 13, 4, 9 and 10 all return "hotword". Id 13 pairs it with the "bigdata"
                // source, and the other three pair it with their own distinct source tags.
                13 -> { channel = HOT_WORD_2}
                6 -> { channel = WEB}
                7 -> { channel = APP}
                11 -> { channel = NEWS_2}
                12 -> { channel = SHORT_VIDEO}
                4 -> { channel = HOT_WORD_2}
                9 -> { channel = HOT_WORD_2}
                10 -> { channel = HOT_WORD_2}
                else -> {}
            }
            // A caller that passes 8 gets "" here and "" from getSourceName.
            return channel
        }
    }

}
