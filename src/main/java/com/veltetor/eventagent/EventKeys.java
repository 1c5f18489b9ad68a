/*
 * Defines a flat catalogue of public static final String keys plus one lookup table from integer
 * codes to navbar click key names. Most values are lowercase snake_case or camelCase identifiers,
 * and a few are Chinese-language labels. Nothing here computes or sends anything: other code reads
 * the fields directly. The only shared state is the navbarClickNames map, which the static
 * initializer fills once during class initialization. Some values are whole keys, some end or
 * start with an underscore so they can be joined to other text, and a few are String.format
 * patterns with %s slots.
 */
package com.veltetor.eventagent;

import java.util.HashMap;
import java.util.Map;

/**
 * Only static members are declared and no constructor is written, so the compiler supplies a
 * public no-argument one, and an instance would carry no state of its own. Every String field here
 * is a compile-time constant, so javac copies its text into each class that reads it. A changed
 * value therefore reaches a caller only after that caller is recompiled too.
 */
public class EventKeys {

    /**
     * The two exit keys here differ only in their last segment, backkey versus homekey. Both start
     * with the exact text held alone in newsPagesExit further down. Keys are compared as whole
     * strings, so editing that shorter constant would not change these two.
     */
    public static final String newsPagesExitBackkey = "news_pages_exit_backkey";
    public static final String newsPagesExitHomekey = "news_pages_exit_homekey";
    /**
     * The history keys here, and historySynchronizeBookmark and historyStartSynchronizeBookmark
     * further down, all begin with history_. A prefix search on that text finds all five, while
     * hisLongDel, hisStarClick, hisMan and hisManDel use the shorter his_ stem and would not match
     * it.
     */
    public static final String historyAddToBookmark = "history_add_to_bookmark";
    public static final String historyClearAll = "history_clear_all";
    public static final String historyDeleteFromBookmark = "history_delete_from_bookmark";
    /**
     * addFromCustom and addFromH5 hold camelCase text while most neighbours hold snake_case.
     * String.equals is case-sensitive, so any code matching these keys must reproduce the exact
     * mixed casing, including the capital H in H5.
     */
    public static final String addFromCustom = "addFromCustom";
    public static final String addFromH5 = "addFromH5";
    public static final String appPages = "app_pages";
    /**
     * Values ending in TtB keep that exact mixed case. refreshTtB here and refreshNgB further down
     * differ only in that suffix, so the stem refresh alone does not pick out one key.
     */
    public static final String refreshTtB = "refreshTtB";
    public static final String appPagesClick = "app_pages_click";
    public static final String inputurlTtB = "inputurlTtB";
    /**
     * home_page, web_page and news_page are bare page keys with no action segment. newsPages
     * further down holds news_pages with a trailing s, which makes it a different string from
     * newsPage under equals.
     */
    public static final String homePage = "home_page";
    public static final String clearTtB = "clearTtB";
    /**
     * news_inputurlTtB and briefvideo_inputurlTtB here, and topsearchview_inputurlTtB further
     * down, each put a lowercase stem plus underscore in front of the text of inputurlTtB. For
     * example, "news_" + inputurlTtB yields exactly the value of newsInputurlTtB.
     */
    public static final String newsInputurlTtB = "news_inputurlTtB";
    public static final String webPage = "web_page";
    public static final String newsPage = "news_page";
    public static final String briefvideoInputurlTtB = "briefvideo_inputurlTtB";
    public static final String disableTtB = "disableTtB";
    public static final String cancelTtB = "cancelTtB";
    public static final String kbsaveTtB = "kbsaveTtB";
    public static final String fullscrTtB = "fullscrTtB";
    /**
     * The NgB-suffixed values run from openfavoNgB to shareNgB here, with clearNgB, downNgB and
     * settingNgB declared later. Each keeps the capital N and B, so comparing against an
     * all-lowercase spelling with equals would not match.
     */
    public static final String openfavoNgB = "openfavoNgB";
    public static final String nightTtB = "nightTtB";
    public static final String addfavoNgB = "addfavoNgB";
    public static final String refreshNgB = "refreshNgB";
    public static final String exitNgB = "exitNgB";
    public static final String shareNgB = "shareNgB";
    public static final String loginOpenApp = "login_open_app";
    /**
     * succ and fail, two lines apart, are bare status words with no leading separator, unlike
     * resultSucc further down, which begins with an underscore. Appending succ straight onto a key
     * gives run-together text: history_synchronize_bookmark plus succ is
     * history_synchronize_bookmarksucc.
     */
    public static final String succ = "succ";
    public static final String historySynchronizeBookmark = "history_synchronize_bookmark";
    public static final String fail = "fail";
    public static final String clickForgetkeyword = "click_forgetkeyword";
    public static final String favmove = "favmove";
    public static final String clearNgB = "clearNgB";
    /**
     * The fav_ keys name separate manager actions: delete, edit, long-press delete, folder open,
     * and later click_news and open_newsfloder. favmove has no underscore at all, so it does not
     * share the fav_ prefix with the rest.
     */
    public static final String favManager = "fav_manager";
    public static final String favDel = "fav_del";
    public static final String favEdit = "fav_edit";
    public static final String favLongDel = "fav_long_del";
    /**
     * nologin_sync and logined_sync form a pair that differs in its first segment only. A lookup
     * that strips the first segment would see both as sync and lose the distinction.
     */
    public static final String nologinSync = "nologin_sync";
    public static final String loginedSync = "logined_sync";
    public static final String favOpenFloder = "fav_open_floder";
    public static final String pcWebClick = "pc_web_click";
    /**
     * his_long_del, his_star_click, his_man and his_man_del (further down) share the his_ stem.
     * his_man is itself a prefix of his_man_del, so a startsWith test for his_man matches both
     * keys.
     */
    public static final String hisLongDel = "his_long_del";
    public static final String hisStarClick = "his_star_click";
    public static final String quitokPct = "quitokPct";
    public static final String hisMan = "his_man";
    /**
     * This value ends in an underscore while the two disablettb keyboard keys just below carry a
     * full suffix of their own. Appending text such as open gives webtoolbar_keyboard_open, which
     * is a new key and is not equal to disablettb_keyboard_open.
     */
    public static final String webtoolbarKeyboard = "webtoolbar_keyboard_";
    public static final String disablettbKeyboardClose = "disablettb_keyboard_close";
    public static final String clickWeather = "click_weather";
    public static final String disablettbKeyboardOpen = "disablettb_keyboard_open";
    /**
     * adblock_open and adblock_close are the plain switch pair. The adblock_notify_ pair,
     * adblock_calculate_clear, adblock_sign, adblock_sign_success, adblock_match_success and
     * adblock_recall all extend the same adblock_ stem further down.
     */
    public static final String adblockOpen = "adblock_open";
    public static final String adblockClose = "adblock_close";
    public static final String toptitlebarSearch = "toptitlebar_search";
    /**
     * Three menupopwindow keys sit here: click_menupopwindow_notlogin, click_menupopwindow_login,
     * and menupopwindow_login without the click_ lead. Only the first two share a prefix, so
     * grouping by prefix splits the third away from them.
     */
    public static final String clickMenupopwindowNotlogin = "click_menupopwindow_notlogin";
    public static final String adblockNotifyClose = "adblock_notify_close";
    public static final String adblockNotifyOpen = "adblock_notify_open";
    public static final String adblockCalculateClear = "adblock_calculate_clear";
    public static final String menupopwindowLogin = "menupopwindow_login";
    /**
     * The toptitlebar_qrcode family nests deeper. toptitlebar_qrcode_pic and
     * toptitlebar_qrcode_textPage add one segment, and the copy and search keys add a further one
     * after textPage. The capital P in textPage is part of the value and must be kept for equals
     * to match.
     */
    public static final String toptitlebarQrcode = "toptitlebar_qrcode";
    public static final String clickMenupopwindowLogin = "click_menupopwindow_login";
    public static final String newsToptitlebarQrcode = "news_toptitlebar_qrcode";
    public static final String toptitlebarQrcodePic = "toptitlebar_qrcode_pic";
    public static final String toptitlebarQrcodeTextPageCopy = "toptitlebar_qrcode_textPage_copy";
    public static final String toptitlebarQrcodeTextPage = "toptitlebar_qrcode_textPage";
    public static final String toptitlebarQrcodeTextPageSearch = "toptitlebar_qrcode_textPage_search";
    /**
     * Search keys that end in _fangwen extend their base search key by one segment. The bases
     * appear with no lead, with briefvideo_, with news_, and later with topsearchview_. For
     * example, newsToptitlebarSearch plus "_fangwen" equals newsToptitlebarSearchFangwen.
     */
    public static final String briefvideoToptitlebarSearchFangwen = "briefvideo_toptitlebar_search_fangwen";
    public static final String briefvideoToptitlebarSearch = "briefvideo_toptitlebar_search";
    public static final String newsToptitlebarSearch = "news_toptitlebar_search";
    public static final String toptitlebarSearchFangwen = "toptitlebar_search_fangwen";
    public static final String newsToptitlebarSearchFangwen = "news_toptitlebar_search_fangwen";
    /**
     * fastaccess_click is fastaccess with _click appended. Both are kept as separate constants, so
     * a caller may log either one independently.
     */
    public static final String fastaccess = "fastaccess";
    public static final String fastaccessClick = "fastaccess_click";
    public static final String toptitlebarCopy = "toptitlebar_copy";
    public static final String toptitlebarShare = "toptitlebar_share";
    /**
     * The urlenter fragment keys name a fragment and then an action, item or clear. The history
     * fragment adds item_one and suggestion, so urlenterhistoryfragment_item is a prefix of
     * urlenterhistoryfragment_item_one.
     */
    public static final String urlenterbookmarkfragmentItem = "urlenterbookmarkfragment_item";
    public static final String urlenterlistfragmentItem = "urlenterlistfragment_item";
    public static final String urlenterhistoryfragmentItem = "urlenterhistoryfragment_item";
    public static final String urlenterlistfragmentClear = "urlenterlistfragment_clear";
    /**
     * The setting_ keys from here to setting_restoration each name one setting. More keys with the
     * same prefix appear much later: update display and click, slip on and off, search, about,
     * eye_safe on and off, and feedback. The group is therefore spread across the class rather
     * than kept in one block.
     */
    public static final String settingFontsize = "setting_fontsize";
    public static final String urlenterhistoryfragmentClear = "urlenterhistoryfragment_clear";
    public static final String urlenterhistoryfragmentItemOne = "urlenterhistoryfragment_item_one";
    public static final String urlenterhistoryfragmentSuggestion = "urlenterhistoryfragment_suggestion";
    public static final String settingGovrecommend = "setting_govrecommend";
    public static final String settingVolumekeys = "setting_volumekeys";
    public static final String settingRotatescreen = "setting_rotatescreen";
    public static final String settingQuickexit = "setting_quickexit";
    public static final String settingBrowserua = "setting_browserua";
    public static final String settingBlockads = "setting_blockads";
    public static final String settingWipecache = "setting_wipecache";
    public static final String settingBrowserdef = "setting_browserdef";
    public static final String settingRestoration = "setting_restoration";
    /**
     * systemplayer_web is systemplayer with _web appended. fullscreenEventMove sits between them
     * but uses camelCase and shares no prefix with either.
     */
    public static final String systemplayer = "systemplayer";
    public static final String fullscreenEventMove = "fullscreenEventMove";
    public static final String systemplayerWeb = "systemplayer_web";
    /**
     * The three urlbarEvent keys grow by camelCase words, not by underscores. urlbarEventPaste is
     * a prefix of both PasteAndJump and PasteAndSearch, so a startsWith test on the first matches
     * all three.
     */
    public static final String urlbarEventPaste = "urlbarEventPaste";
    public static final String urlbarEventPasteAndJump = "urlbarEventPasteAndJump";
    public static final String urlbarEventPasteAndSearch = "urlbarEventPasteAndSearch";
    /**
     * popEventSetDefault and its Succ twin, with popEventSetRecoverPages and its Success twin a
     * little later, use two different success spellings. A check for one suffix finds only one of
     * the two pairs.
     */
    public static final String popEventSetDefault = "popEventSetDefault";
    public static final String popEventSetDefaultSucc = "popEventSetDefaultSucc";
    public static final String hisManDel = "his_man_del";
    public static final String searchEventSet = "searchEventSet";
    /**
     * The first_page keys split a data failure into fetch and parse cases. Each key is its own
     * full string, with no shared suffix beyond error.
     */
    public static final String firstPageGetDataError = "first_page_get_data_error";
    public static final String firstPageDataParseError = "first_page_data_parse_error";
    public static final String eventStartedByMipush = "event_started_by_mipush";
    /**
     * The update keys here record cancel, confirm and a confirm download variant.
     * event_alert_update and setting_update_display and _click follow further down under different
     * stems.
     */
    public static final String eventCancelUpdateNew = "event_cancel_update_new";
    public static final String eventConfirmUpdateNew = "event_confirm_update_new";
    public static final String eventConfirmUpdateDownload4G = "event_confirm_update_download4G";
    public static final String eventStartedByLauncher = "event_started_by_launcher";
    public static final String eventStartedByBaiduShortcut = "event_started_by_baidu_shortcut";
    public static final String eventStartedByOtherApp = "event_started_by_other_app";
    public static final String browserwakeupBdkjapp = "browserwakeup_bdkjapp";
    /**
     * pages_recovery_on and pages_recovery_off are an on/off pair whose values differ only in the
     * last segment.
     */
    public static final String pagesRecoveryOn = "pages_recovery_on";
    public static final String stopTtB = "stopTtB";
    public static final String pagesRecoveryOff = "pages_recovery_off";
    public static final String qqLogin = "qq_login";
    public static final String newsPagesExit = "news_pages_exit";
    public static final String newsPages = "news_pages";
    public static final String eventAlertUpdate = "event_alert_update";
    public static final String settingUpdateDisplay = "setting_update_display";
    public static final String settingUpdateClick = "setting_update_click";
    public static final String popEventSetRecoverPages = "popEventSetRecoverPages";
    public static final String popEventSetRecoverPagesSuccess = "popEventSetRecoverPagesSuccess";
    /**
     * Many pop_download keys share the pop_download_ stem: apk, file, cancel, confirm, install,
     * rename and their extensions. pop_download_apk is a prefix of five other values here, so
     * prefix matching on it is broad.
     */
    public static final String popDownloadApk = "pop_download_apk";
    public static final String newsClickScrollRefresh = "news_click_scroll_refresh";
    public static final String weatherAdclick = "weather_adclick";
    public static final String newsPulldownPages = "news_pulldown_pages";
    /**
     * pop_openapp_false is a prefix of both pop_openapp_false_backkey and
     * pop_openapp_false_cancel. Code that sorts these by startsWith must test the longer values
     * first, or every false case lands on the plain false key.
     */
    public static final String popOpenapp = "pop_openapp";
    public static final String popOpenappTrue = "pop_openapp_true";
    public static final String popOpenappFalseBackkey = "pop_openapp_false_backkey";
    public static final String popOpenappFalse = "pop_openapp_false";
    public static final String popOpenappFalseCancel = "pop_openapp_false_cancel";
    public static final String popOpenUrl = "pop_open_url";
    public static final String popDownloadFile = "pop_download_file";
    public static final String popDownloadApkDownload = "pop_download_apk_download";
    public static final String popDownloadApkByOtherapp = "pop_download_apk_by_otherapp";
    public static final String popDownloadApkWash = "pop_download_apk_wash";
    public static final String popDownloadCancel = "pop_download_cancel";
    public static final String popDownloadConfirm = "pop_download_confirm";
    public static final String popDownloadCancelWash = "pop_download_cancel_wash";
    /**
     * Holds the same text as popDownloadApkDownload six lines up. Both are string literals, so
     * they refer to one interned String and even == between them is true. An event reported
     * through either field cannot be told apart by its key.
     */
    public static final String popDownloadApkDownloadAlt = "pop_download_apk_download";
    /**
     * The three alart_download keys share that stem. Matching is exact, so this spelling must be
     * used as written whenever these keys are compared.
     */
    public static final String alartDownload = "alart_download";
    public static final String alartDownloadInstall = "alart_download_install";
    public static final String popDownloadInstall = "pop_download_install";
    public static final String popDownloadRename = "pop_download_rename";
    public static final String alartDownloadCancel = "alart_download_cancel";
    public static final String transferSuccess = "transfer_success";
    /**
     * The value starts with a capital M. A caller that lowercases keys before comparing would
     * never match this constant with equals.
     */
    public static final String menubarAdclik = "Menubar_adclik";
    /**
     * The down_ keys pair a click or other action with a target: change, recomdown, manage, more,
     * delete_item, and later install_recomdown. down_finish_recomdown and down_click_recomdown
     * differ only in their middle segment.
     */
    public static final String downClickChange = "down_click_change";
    public static final String downFinishRecomdown = "down_finish_recomdown";
    public static final String errorRefresh = "error_refresh";
    public static final String downClickRecomdown = "down_click_recomdown";
    public static final String downClickManage = "down_click_manage";
    public static final String downClickMore = "down_click_more";
    public static final String downloading = "downloading";
    public static final String downDeleteItem = "down_delete_item";
    public static final String recommendpicMove = "recommendpic_move";
    public static final String searchAppExposure = "search_app_exposure";
    public static final String favpopwindowAddHomeGrid = "favpopwindow_add_home_grid";
    /**
     * pause, complete and error are bare status words with no separator, alongside downloading two
     * lines up. As with succ and fail, joining them to another key gives no underscore unless the
     * joining code adds one.
     */
    public static final String pause = "pause";
    public static final String complete = "complete";
    public static final String error = "error";
    public static final String favpopwindowAddFav = "favpopwindow_add_fav";
    /**
     * The longpress_pic keys cover save, share and view. longpress_pic_view is a prefix of
     * longpress_pic_view_share, so a startsWith test for view also catches the view-then-share
     * key.
     */
    public static final String longpressPicSave = "longpress_pic_save";
    public static final String favpopwindowClickRename = "favpopwindow_click_rename";
    public static final String longpressPicShare = "longpress_pic_share";
    public static final String longpressPicView = "longpress_pic_view";
    public static final String newsDetailpageNopic = "news_detailpage_nopic";
    public static final String longpressPicViewShare = "longpress_pic_view_share";
    /**
     * Equal to Boolean.toString(true), and falseValue on the next line equals
     * Boolean.toString(false). Boolean.parseBoolean returns true only for "true" in any letter
     * case, so it maps these two back to true and false.
     */
    public static final String trueValue = "true";
    public static final String falseValue = "false";
    public static final String favClickNews = "fav_click_news";
    public static final String searchAppFinish = "search_app_finish";
    public static final String searchAppDownload = "search_app_download";
    public static final String downInstallRecomdown = "down_install_recomdown";
    public static final String favOpenNewsfloder = "fav_open_newsfloder";
    public static final String clickOperation = "click_operation";
    public static final String logout = "logout";
    /**
     * These kaiping keys open a family that continues far below with source suffixes, hot-start
     * variants and adrule checks. The step names request, baoguang, skip, click and completed are
     * reused with different trailing segments, so only the full text identifies one key.
     */
    public static final String kaipingBaoguang = "kaiping_baoguang";
    public static final String kaipingRequest = "kaiping_request";
    public static final String kaipingSkip = "kaiping_skip";
    public static final String kaipingClick = "kaiping_click";
    public static final String kaipingCompleted = "kaiping_completed";
    public static final String topsearchviewInputurlTtB = "topsearchview_inputurlTtB";
    /**
     * notification and topbar are single-word keys with no separator. Prefix logic built for the
     * underscored families treats each as a whole key.
     */
    public static final String notification = "notification";
    public static final String topsearchviewToptitlebarSearchFangwen = "topsearchview_toptitlebar_search_fangwen";
    public static final String topsearchviewToptitlebarSearch = "topsearchview_toptitlebar_search";
    /**
     * clipboard_open_url_click is clipboard_open_url with _click appended, so a startsWith test on
     * the shorter value matches both.
     */
    public static final String clipboardOpenUrl = "clipboard_open_url";
    public static final String topbar = "topbar";
    /**
     * The two news_item keys here end in the same source segment. installOver keeps its inner
     * capital O, as do search_app_installOver and pop_download_install_installOver further down.
     */
    public static final String newsItemFinishToutiao = "news_item_finish_toutiao";
    public static final String clipboardOpenUrlClick = "clipboard_open_url_click";
    public static final String newsItemInstallOverToutiao = "news_item_installOver_toutiao";
    public static final String eventStartedByOtherShortcut = "event_started_by_other_shortcut";
    public static final String eventStartedByUrlpaste = "event_started_by_urlpaste";
    public static final String eventStartedByHoutai = "event_started_by_houtai";
    public static final String eventStartedBySystem = "event_started_by_system";
    /**
     * The recommendpic keys extend one stem with move, longpress, shortcut, user, adddesk,
     * houtai_shortcut, deleate and user_shortcut. recommendpic_user is a prefix of
     * recommendpic_user_shortcut.
     */
    public static final String recommendpicLongpress = "recommendpic_longpress";
    /**
     * navbar_changewindow is a prefix of its add, close and closeall keys.
     * navbar_changewindow_close is itself a prefix of every closeall value, so prefix matching
     * must test closeall before close.
     */
    public static final String navbarChangewindow = "navbar_changewindow";
    public static final String recommendpicShortcut = "recommendpic_shortcut";
    /**
     * cid10 and cid12 are short keys with no separator. cid10 is also the leading text of
     * cid10ShowFormat further down, so a startsWith test on cid10 matches formatted values built
     * from that pattern as well.
     */
    public static final String cid10 = "cid10";
    public static final String recommendpic = "recommendpic";
    public static final String recommendpicUser = "recommendpic_user";
    public static final String recommendpicAdddesk = "recommendpic_adddesk";
    public static final String recommendpicHoutaiShortcut = "recommendpic_houtai_shortcut";
    public static final String recommendpicDeleate = "recommendpic_deleate";
    public static final String cid12 = "cid12";
    /**
     * These three keys add finish or installOver after pop_download_confirm or
     * pop_download_install. Each is declared separately, so the base keys and their extensions are
     * reported independently.
     */
    public static final String popDownloadConfirmFinish = "pop_download_confirm_finish";
    public static final String popDownloadInstallInstallOver = "pop_download_install_installOver";
    public static final String popDownloadInstallFinish = "pop_download_install_finish";
    /**
     * weather_adclick_close and weather_adclick_open extend weatherAdclick. Together with
     * weather_adclick_xqlm and the commercial variant declared later, that gives weather_adclick
     * four extensions.
     */
    public static final String weatherAdclickClose = "weather_adclick_close";
    public static final String weatherAdclickOpen = "weather_adclick_open";
    public static final String spreadNewsMipush = "spread_news_mipush";
    public static final String navbarChangewindowCloseall = "navbar_changewindow_closeall";
    public static final String navbarChangewindowClose = "navbar_changewindow_close";
    public static final String navbarChangewindowCloseallSuccess = "navbar_changewindow_closeall_success";
    public static final String navbarChangewindowAdd = "navbar_changewindow_add";
    /**
     * The value holds two underscores in a row before its last segment, while the similar key on
     * the next line holds one. Matching is by exact text, so the two must be kept as written.
     */
    public static final String openNewschildMipush = "open_newschild__mipush";
    public static final String spreadNewschildMipush = "spread_newschild_mipush";
    /**
     * The patch_ keys cover request, download start, fail, succ and md5_unmatch, then install
     * success and fail. patch_download_ alone is the shared prefix of four of them.
     */
    public static final String patchRequestAvailable = "patch_request_available";
    public static final String patchDownloadStart = "patch_download_start";
    public static final String patchDownloadFail = "patch_download_fail";
    public static final String patchDownloadSucc = "patch_download_succ";
    public static final String patchDownloadMd5Unmatch = "patch_download_md5_unmatch";
    public static final String settingAbout = "setting_about";
    public static final String navbarChangewindowCloseallCancle = "navbar_changewindow_closeall_cancle";
    /**
     * This value ends in an underscore, so appending text extends it; adding "x" gives
     * patch_patch_check_x. patchPatchReceived on the next line uses capital P and R inside its
     * value, unlike the other patch keys.
     */
    public static final String patchPatchCheck = "patch_patch_check_";
    public static final String patchPatchReceived = "patch_PatchReceived";
    public static final String patchInstallSuccess = "patch_install_success";
    public static final String patchInstallFail = "patch_install_fail";
    /**
     * slipback and slipforward run their words together. The setting_slip_on and _off keys two
     * lines down use underscores, so the two pairs share no common prefix.
     */
    public static final String slipback = "slipback";
    public static final String slipforward = "slipforward";
    public static final String historyStartSynchronizeBookmark = "history_start_synchronize_bookmark";
    public static final String settingSlipOff = "setting_slip_off";
    public static final String settingSlipOn = "setting_slip_on";
    public static final String downNgB = "downNgB";
    public static final String settingNgB = "settingNgB";
    /**
     * The novel_ keys name a screen or block and then an action, for example home_bookshelf_more,
     * hot_item, ranking_tab and free_more. _item and _more pairs recur for hot, end, publish and
     * free.
     */
    public static final String novelHomeBookshelfMore = "novel_home_bookshelf_more";
    public static final String novelFemale = "novel_female";
    public static final String adblockSign = "adblock_sign";
    public static final String searchAppInstallOver = "search_app_installOver";
    public static final String adblockSignSuccess = "adblock_sign_success";
    public static final String adblockMatchSuccess = "adblock_match_success";
    public static final String novelBanner = "novel_banner";
    public static final String novelMale = "novel_male";
    public static final String novelHomeSearch = "novel_home_search";
    public static final String novelBookcityTab = "novel_bookcity_tab";
    public static final String novelRankingTab = "novel_ranking_tab";
    public static final String novelCategorizeTab = "novel_categorize_tab";
    /**
     * The value keeps VIP in capitals between lowercase segments. Equals will not match a
     * lowercase spelling of this key.
     */
    public static final String novelVIPTab = "novel_VIP_tab";
    public static final String novelFreeMore = "novel_free_more";
    public static final String novelHomeBookshelfItem = "novel_home_bookshelf_item";
    public static final String recommendpicUserShortcut = "recommendpic_user_shortcut";
    public static final String novelHotMore = "novel_hot_more";
    public static final String novelHotItem = "novel_hot_item";
    public static final String novelEndItem = "novel_end_item";
    public static final String novelEndMore = "novel_end_more";
    public static final String novelPublishMore = "novel_publish_more";
    public static final String novelPublishItem = "novel_publish_item";
    public static final String novelRankingItem = "novel_ranking_item";
    public static final String novelFreeItem = "novel_free_item";
    /**
     * The bookshelf edit keys mix camelCase selectAll and deselectAll with the PopDelete segment,
     * whose capital P and D are part of the value. novel_bookshelf_edit is a prefix of four longer
     * keys.
     */
    public static final String novelBookshelfExposure = "novel_bookshelf_exposure";
    public static final String novelBookshelfItem = "novel_bookshelf_item";
    public static final String novelBookshelfEditDeselectAll = "novel_bookshelf_edit_deselectAll";
    public static final String novelBookshelfEdit = "novel_bookshelf_edit";
    public static final String novelBookshelfSearch = "novel_bookshelf_search";
    public static final String novelBookshelfEditSelectAll = "novel_bookshelf_edit_selectAll";
    public static final String novelBookshelfPopDeleteDelete = "novel_bookshelf_PopDelete_delete";
    public static final String novelBookshelfEditDelete = "novel_bookshelf_edit_delete";
    public static final String novelBookshelfPopDeleteCancel = "novel_bookshelf_PopDelete_cancel";
    public static final String novelBookshelfEditComplete = "novel_bookshelf_edit_complete";
    public static final String novelSearchExposure = "novel_search_exposure";
    public static final String novelBookshelfUser = "novel_bookshelf_user";
    /**
     * SearchIcon keeps two capitals inside an otherwise lowercase value. The other novel_search
     * keys here, hot_item, record_item, record_empty and hot_change, are all lowercase.
     */
    public static final String novelSearchSearchIcon = "novel_search_SearchIcon";
    public static final String novelSearchHotItem = "novel_search_hot_item";
    public static final String novelSearchRecordItem = "novel_search_record_item";
    public static final String novelSearchRecordEmpty = "novel_search_record_empty";
    public static final String novelLoginSuccess = "novel_login_success";
    public static final String novelUserLogin = "novel_user_login";
    public static final String novelSearchHotChange = "novel_search_hot_change";
    /**
     * The three login-success keys on this and the next lines share one stem. One adds _SDK and
     * another adds _id, so the bare stem is also a prefix of the other two.
     */
    public static final String qqLoginSuccessSDK = "qq_login_success_SDK";
    public static final String qqLoginSuccess = "qq_login_success";
    public static final String accountLoginSuccess = "2345_login_success";
    public static final String qqLoginSuccessId = "qq_login_success_id";
    public static final String ocpaSuccess = "ocpa_success";
    /**
     * Each _url key repeats its base key's text and appends _url. kaipingBaoguangOwnUrl therefore
     * equals kaipingBaoguangOwn + "_url", and the click pair two lines down follows the same rule.
     */
    public static final String kaipingBaoguangOwn = "kaiping_baoguang_2345";
    public static final String kaipingBaoguangOwnUrl = "kaiping_baoguang_2345_url";
    public static final String kaipingClickOwn = "kaiping_click_2345";
    public static final String kaipingClickOwnUrl = "kaiping_click_2345_url";
    public static final String kaipingSkipBaidu = "kaiping_skip_baidu";
    public static final String kaipingFailureOwn = "kaiping_failure_2345";
    public static final String kaipingSkipOwn = "kaiping_skip_2345";
    public static final String kaipingBaoguangBaidu = "kaiping_baoguang_baidu";
    public static final String kaipingClickBaidu = "kaiping_click_baidu";
    public static final String kaipingFailureBaidu = "kaiping_failure_baidu";
    public static final String kaipingTimeoutBaidu = "kaiping_timeout_baidu";
    public static final String kaipingRequestBaidu = "kaiping_request_baidu";
    public static final String settingSearch = "setting_search";
    /**
     * guidepage_novel_skip, _show and _click differ only in their last segment. No other key in
     * the class uses the guidepage_ stem.
     */
    public static final String guidepageNovelSkip = "guidepage_novel_skip";
    public static final String guidepageNovelShow = "guidepage_novel_show";
    public static final String guidepageNovelClick = "guidepage_novel_click";
    /**
     * The chaping keys split exposure, click and close by two trailing segments, yunying and
     * business. chaping_request_business, chaping_close and chaping_click are declared further
     * down, away from this block.
     */
    public static final String chapingExposure = "chaping_exposure";
    public static final String chapingExposureYunying = "chaping_exposure_yunying";
    public static final String chapingClickYunying = "chaping_click_yunying";
    public static final String chapingCloseYunying = "chaping_close_yunying";
    public static final String chapingRequestFailBusiness = "chaping_request_fail_business";
    public static final String chapingExposureBusiness = "chaping_exposure_business";
    public static final String chapingClickBusiness = "chaping_click_business";
    public static final String chapingCloseBusiness = "chaping_close_business";
    /**
     * These kaiping keys use one more source suffix across timeout, baoguang, failure, request,
     * skip and click. kaipingPresentGdt and kaipingTruepresentGdt further down hold different
     * strings, and only one is a prefix of the other.
     */
    public static final String kaipingTimeoutGdt = "kaiping_timeout_gdt";
    public static final String kaipingBaoguangGdt = "kaiping_baoguang_gdt";
    public static final String kaipingFailureGdt = "kaiping_failure_gdt";
    public static final String kaipingRequestGdt = "kaiping_request_gdt";
    /**
     * The weather adrequest keys append the same commercial segment to the base, success and fail
     * cases. weather_adclick with that segment appears on the fourth line here.
     */
    public static final String weatherAdrequestOwnCommercial = "weather_adrequest_2345commercial";
    public static final String weatherAdrequestSuccessOwnCommercial = "weather_adrequest_success_2345commercial";
    public static final String weatherAdrequestFailOwnCommercial = "weather_adrequest_fail_2345commercial";
    /**
     * Each searchhot key names a step, request, appear or click, then a source segment.
     * searchhotClick and searchhotAppear further down hold the bare step keys without any source.
     */
    public static final String searchhotRequestBaidu = "searchhot_request_baidu";
    public static final String weatherAdclickOwnCommercial = "weather_adclick_2345commercial";
    public static final String searchhotAppearBaidu = "searchhot_appear_baidu";
    public static final String searchhotClickBaidu = "searchhot_click_baidu";
    public static final String searchhotRequest360pc = "searchhot_request_360pc";
    public static final String searchhotRequest360mobile = "searchhot_request_360mobile";
    public static final String searchhotAppear360mobile = "searchhot_appear_360mobile";
    public static final String searchhotClick360mobile = "searchhot_click_360mobile";
    public static final String kaipingSkipGdt = "kaiping_skip_gdt";
    public static final String searchhotAppear360pc = "searchhot_appear_360pc";
    public static final String searchhotClick360pc = "searchhot_click_360pc";
    /**
     * weather_locationrequest has success and fail extensions. weather_cityrequest has fail, null
     * and success extensions declared further down, so the city key has three outcomes where the
     * location key has two.
     */
    public static final String weatherLocationrequest = "weather_locationrequest";
    public static final String kaipingClickGdt = "kaiping_click_gdt";
    public static final String weatherLocationrequestSuccess = "weather_locationrequest_success";
    public static final String weatherLocationrequestFail = "weather_locationrequest_fail";
    /**
     * The search appear and click keys cover all, id and cate, plus click_item and click_button.
     * search_click_item is a prefix of search_click_item_news, _shortVideo and _operate declared
     * later.
     */
    public static final String searchAllAppear = "search_all_appear";
    public static final String weatherCityrequest = "weather_cityrequest";
    public static final String searchIdAppear = "search_id_appear";
    public static final String searchCateAppear = "search_cate_appear";
    public static final String searchAllClick = "search_all_click";
    public static final String searchClickItem = "search_click_item";
    public static final String searchClickButton = "search_click_button";
    /**
     * openapp_web_toast, _whitelist and _blacklist extend openappWeb, which is declared further
     * down. openapp_local_true and _false extend openapp_local, so each base sits next to or away
     * from its extensions.
     */
    public static final String openappWebToast = "openapp_web_toast";
    public static final String searchIdClick = "search_id_click";
    public static final String openappWebWhitelist = "openapp_web_whitelist";
    public static final String openappWebBlacklist = "openapp_web_blacklist";
    public static final String openappLocal = "openapp_local";
    public static final String chapingRequestBusiness = "chaping_request_business";
    public static final String openappLocalTrue = "openapp_local_true";
    public static final String openappLocalFalse = "openapp_local_false";
    /**
     * The redpacket keys extend redpacket with click, close, appear, allow and several login,
     * register and picture steps. redpacket_login is a prefix of seven longer keys.
     * redpacketlogin, with no underscore, is a separate string that none of them start with.
     */
    public static final String redpacketClick = "redpacket_click";
    public static final String weatherCityrequestFail = "weather_cityrequest_fail";
    public static final String weatherCityrequestNull = "weather_cityrequest_null";
    public static final String weatherCityrequestSuccess = "weather_cityrequest_success";
    public static final String chapingClose = "chaping_close";
    public static final String redpacketClose = "redpacket_close";
    public static final String redpacketLoginpageAppear = "redpacket_loginpage_appear";
    public static final String redpacketLoginAppear = "redpacket_login_appear";
    public static final String chapingClick = "chaping_click";
    /**
     * all_loginpage_appear and phone_loginpage_appear are like redpacket_loginpage_appear but with
     * a different lead segment. A suffix test on loginpage_appear matches all three.
     */
    public static final String allLoginpageAppear = "all_loginpage_appear";
    public static final String phoneLoginpageAppear = "phone_loginpage_appear";
    public static final String redpacketLoginClick = "redpacket_login_click";
    public static final String redpacketRegisterFail = "redpacket_register_fail";
    public static final String redpacketLogin = "redpacket_login";
    public static final String redpacketLoginClose = "redpacket_login_close";
    public static final String redpacketRegister = "redpacket_register";
    public static final String redpacketLoginFail = "redpacket_login_fail";
    public static final String redpacketLoginPicfail = "redpacket_login_picfail";
    public static final String redpacketLoginPicture = "redpacket_login_picture";
    public static final String redpacketLoginGetmes = "redpacket_login_getmes";
    public static final String redpacket = "redpacket";
    public static final String openappWeb = "openapp_web";
    public static final String redpacketlogin = "redpacketlogin";
    /**
     * draw and h5_draw are distinct keys. h5_draw is a prefix of h5_draw_click, _download and
     * _install, and h5_invite has the same three extensions.
     */
    public static final String draw = "draw";
    public static final String h5Draw = "h5_draw";
    public static final String kaipingPresentGdt = "kaiping_present_gdt";
    /**
     * auto_login_success and auto_login_fail, a few lines down, extend auto_login with the outcome
     * words used elsewhere in the class.
     */
    public static final String autoLogin = "auto_login";
    public static final String h5InviteClick = "h5_invite_click";
    public static final String h5DrawDownload = "h5_draw_download";
    public static final String h5DrawClick = "h5_draw_click";
    public static final String h5DrawInstall = "h5_draw_install";
    public static final String h5Invite = "h5_invite";
    public static final String h5InviteInstall = "h5_invite_install";
    public static final String h5InviteDownload = "h5_invite_download";
    /**
     * entry_more and entry_personal each have an appear and a click key. The four values differ in
     * their middle and last segments only.
     */
    public static final String entryMoreAppear = "entry_more_appear";
    public static final String entryMoreClick = "entry_more_click";
    public static final String entryPersonalClick = "entry_personal_click";
    public static final String entryPersonalAppear = "entry_personal_appear";
    /**
     * task_get and task_got differ by one letter. task, task_cheat and task_finish also share the
     * task stem, and task_ is a prefix of all the task_list_error and task_errortime keys below.
     */
    public static final String taskGet = "task_get";
    public static final String taskGot = "task_got";
    /**
     * pop_union is a prefix of its click, fail and success keys, which are spread over the
     * following lines.
     */
    public static final String popUnion = "pop_union";
    /**
     * xingqiu here and xingqiuAlt further down hold the same text, as do star and starAlt. Each
     * pair therefore refers to one interned String.
     */
    public static final String xingqiu = "xingqiu";
    public static final String star = "star";
    public static final String autoLoginSuccess = "auto_login_success";
    public static final String autoLoginFail = "auto_login_fail";
    public static final String task = "task";
    /**
     * Same text as star four lines up. Comparing either field against a key with equals or ==
     * gives the same result.
     */
    public static final String starAlt = "star";
    public static final String popUnionClick = "pop_union_click";
    public static final String popUnionFail = "pop_union_fail";
    public static final String installedXingqiu = "installed_xingqiu";
    public static final String popUnionSuccess = "pop_union_success";
    /**
     * login_users is a prefix of login_users_phone. login_uidnull is a separate single-segment
     * tail, not an extension of login_users.
     */
    public static final String loginUsers = "login_users";
    public static final String loginUsersPhone = "login_users_phone";
    public static final String navbarTips = "navbar_tips";
    public static final String loginUidnull = "login_uidnull";
    public static final String taskCheat = "task_cheat";
    public static final String readDuration = "read_duration";
    public static final String xqlmOn = "xqlm_on";
    public static final String timecheckfail = "timecheckfail";
    public static final String weatherAdclickXqlm = "weather_adclick_xqlm";
    public static final String allInstallClick = "all_install_click";
    public static final String allEarnClick = "all_earn_click";
    /**
     * From here a number of keys are Chinese-language labels instead of ASCII identifiers. They
     * hold no underscores or Latin letters, so prefix and separator logic built for the snake_case
     * keys does not apply to them, though equals works on them as on any String.
     */
    public static final String hourlyClaimClickCount = "整点领取点击次数";
    /**
     * The push_ keys name a target: briefvideo, homepage, h5, taskCentre, and later h5_url and
     * shortvideo. push_h5 is a prefix of push_h5_url.
     */
    public static final String pushBriefvideo = "push_briefvideo";
    public static final String toolbarHotWordClickTotal = "工具栏热词点击总次数";
    public static final String searchBoxHotWordClickTotal = "搜索框热词点击总次数";
    /**
     * kaiping_truepresent and kaiping_present with the same source suffix are different strings.
     * Neither is a prefix of the other, because the middle segment differs.
     */
    public static final String kaipingTruepresentGdt = "kaiping_truepresent_gdt";
    public static final String searchBoxHotWordShow = "搜索框热词显示";
    public static final String searchBoxHotWordClick = "搜索框热词点击";
    public static final String toolbarHotWordShow = "工具栏热词显示";
    public static final String toolbarHotWordClick = "工具栏热词点击";
    /**
     * The four event_started_by keys here add one more word after the prefix that eventStartedBy
     * holds alone. tongzhilan is a prefix of tongzhilanpush, so startsWith on the first also
     * matches the second.
     */
    public static final String eventStartedByTongzhilan = "event_started_by_tongzhilan";
    public static final String eventStartedByTongzhilanpush = "event_started_by_tongzhilanpush";
    public static final String eventStartedByTanchuangpush = "event_started_by_tanchuangpush";
    public static final String eventStartedByTouchuanpush = "event_started_by_touchuanpush";
    public static final String searchBoxHotWordShowTotal = "搜索框热词总显示次数";
    public static final String pushHomepage = "push_homepage";
    public static final String voiceEntry = "语音入口";
    public static final String pushH5 = "push_h5";
    public static final String pushTaskCentre = "push_taskCentre";
    public static final String starAppDownloadTimeout = "星球app下载超时";
    public static final String starAppParseDataError = "星球app解析数据错误";
    public static final String homepageLabel = "首页";
    public static final String nativeSearchBox = "原生搜索框";
    public static final String voiceStartRecording = "语音开始收音";
    public static final String voiceSearchResultPage = "语音搜索结果页";
    public static final String voiceSearchExecute = "语音搜索执行";
    public static final String voiceInitFail = "语音初始化失败";
    public static final String adblockDetailClickCount = "点击广告拦截详情次数";
    public static final String searchTaskClickUsers = "搜索任务点击的用户数";
    public static final String voiceRecognizeFail = "语音识别失败";
    public static final String adblockedPageCount = "拦截广告的网页数";
    public static final String adblockDetailViewCount = "查看广告拦截详情次数";
    public static final String accountCancelSuccessCount = "注销成功次数";
    public static final String accountCancelClickCount = "点击注销账号次数";
    public static final String firstLaunchPopShowCount = "首次启动弹窗展示次数";
    public static final String firstLaunchPopClickCount = "首次启动弹窗点击次数";
    public static final String novelZhuishu = "novel_zhuishu";
    /**
     * Ends in an underscore, so it serves as a stem; appending "1" gives type_pullrefresh_1.
     * typeNavrefreshPrefix further down follows the same shape with navrefresh.
     */
    public static final String typePullrefresh = "type_pullrefresh_";
    public static final String hotnewsClick = "hotnews_click_";
    /**
     * toppicDownload, toppicDownloadFail, toppicShow and toppicShowFail end in an underscore, but
     * toppicDownloadSucc does not. For example, toppicDownload + "succ" gives
     * toppic_download_succ, the same text as toppicDownloadSucc, and the two compare equal.
     */
    public static final String toppicDownload = "toppic_download_";
    /**
     * The task_list_error keys add stat, nolist or subcode_nodata, and task_list_error_stat is
     * extended again by list_null, response_null, check_error and request_error. Prefix matching
     * on the stat key therefore catches five values.
     */
    public static final String taskListErrorStatListNull = "task_list_error_stat_list_null";
    /**
     * This Chinese label contains an underscore, unlike most others, so splitting keys on
     * underscores breaks it into two parts where the other Chinese labels stay whole.
     */
    public static final String devAbnormalExit = "研发_手浏非正常退出";
    public static final String toppicDownloadSucc = "toppic_download_succ";
    public static final String toppicDownloadFail = "toppic_download_fail_";
    public static final String toppicShow = "toppic_show_";
    public static final String toppicShowFail = "toppic_show_fail_";
    /**
     * Five taskErrortime keys end in the numbers 1, 2, 5, 10 and 999, declared out of numeric
     * order. task_error_2 lacks the time segment, so it is a different key from task_errortime_2.
     */
    public static final String taskErrortime2 = "task_errortime_2";
    public static final String taskErrortime1 = "task_errortime_1";
    public static final String taskErrortime5 = "task_errortime_5";
    public static final String taskErrortime10 = "task_errortime_10";
    /**
     * Same text as xingqiu declared earlier, so both fields name one key.
     */
    public static final String xingqiuAlt = "xingqiu";
    public static final String taskErrortime999 = "task_errortime_999";
    public static final String taskError2 = "task_error_2";
    public static final String taskListErrorStat = "task_list_error_stat";
    /**
     * The business-suffixed kaiping keys cover baoguang, request, click, skip, timeout and
     * failure. The hotRequest and hotBaoguang ones put a camelCase word in the middle instead of
     * the plain step name.
     */
    public static final String kaipingBaoguangBusiness = "kaiping_baoguang_business";
    public static final String taskListErrorNolist = "task_list_error_nolist";
    public static final String taskListErrorStatResponseNull = "task_list_error_stat_response_null";
    public static final String kaipingRequestBusiness = "kaiping_request_business";
    /**
     * kaiping_hotRequest_business and kaiping_hotstart_request_business below are separate
     * strings. Both hot spellings coexist, so a search for hotstart misses the camelCase hot keys,
     * including kaipingHotClickBusiness near the end.
     */
    public static final String kaipingHotRequestBusiness = "kaiping_hotRequest_business";
    public static final String kaipingClickBusiness = "kaiping_click_business";
    public static final String kaipingHotBaoguangBusiness = "kaiping_hotBaoguang_business";
    public static final String kaipingSkipBusiness = "kaiping_skip_business";
    public static final String kaipingTimeoutBusiness = "kaiping_timeout_business";
    public static final String taskListErrorStatCheckError = "task_list_error_stat_check_error";
    public static final String kaipingFailureBusiness = "kaiping_failure_business";
    /**
     * The kaiping_hotstart keys repeat the cold-start steps with hotstart_ inserted after
     * kaiping_. Each step has a bare key and source-suffixed keys, so kaiping_hotstart_request is
     * a prefix of four longer values.
     */
    public static final String kaipingHotstartRequest = "kaiping_hotstart_request";
    public static final String kaipingHotstartRequestGdt = "kaiping_hotstart_request_gdt";
    public static final String kaipingHotstartBaoguangBusiness = "kaiping_hotstart_baoguang_business";
    public static final String kaipingHotstartRequestBaidu = "kaiping_hotstart_request_baidu";
    public static final String kaipingHotstartRequestBusiness = "kaiping_hotstart_request_business";
    public static final String kaipingHotstartBaoguang = "kaiping_hotstart_baoguang";
    public static final String kaipingHotstartBaoguangGdt = "kaiping_hotstart_baoguang_gdt";
    public static final String taskListErrorSubcodeNodata = "task_list_error_subcode_nodata";
    public static final String kaipingHotstartBaoguangBaidu = "kaiping_hotstart_baoguang_baidu";
    public static final String kaipingHotstartBaoguangOwn = "kaiping_hotstart_baoguang_2345";
    public static final String devLocalPlay = "研发_本地播放";
    public static final String taskListErrorStatRequestError = "task_list_error_stat_request_error";
    public static final String kaipingHotstartClick = "kaiping_hotstart_click";
    public static final String kaipingHotstartClickGdt = "kaiping_hotstart_click_gdt";
    public static final String kaipingHotstartClickBusiness = "kaiping_hotstart_click_business";
    public static final String kaipingHotstartClickBaidu = "kaiping_hotstart_click_baidu";
    public static final String kaipingHotstartClickOwn = "kaiping_hotstart_click_2345";
    public static final String kaipingHotstartSkip = "kaiping_hotstart_skip";
    public static final String kaipingHotstartSkipGdt = "kaiping_hotstart_skip_gdt";
    public static final String kaipingHotstartSkipBaidu = "kaiping_hotstart_skip_baidu";
    public static final String kaipingHotstartSkipBusiness = "kaiping_hotstart_skip_business";
    public static final String kaipingHotstartSkipOwn = "kaiping_hotstart_skip_2345";
    public static final String kaipingHotstartTimeout = "kaiping_hotstart_timeout";
    public static final String kaipingHotstartFailure = "kaiping_hotstart_failure";
    public static final String kaipingHotstartTimeoutBusiness = "kaiping_hotstart_timeout_business";
    public static final String kaipingHotstartTimeoutBaidu = "kaiping_hotstart_timeout_baidu";
    public static final String kaipingHotstartTimeoutGdt = "kaiping_hotstart_timeout_gdt";
    public static final String kaipingHotstartFailureGdt = "kaiping_hotstart_failure_gdt";
    public static final String kaipingHotstartFailureBusiness = "kaiping_hotstart_failure_business";
    /**
     * kaiping_hotstart_adshow_true is the bare key, and its source variants append one more
     * segment. The cold-start adshow_true family further down follows the same layout without
     * hotstart_.
     */
    public static final String kaipingHotstartAdshowTrue = "kaiping_hotstart_adshow_true";
    public static final String kaipingHotstartFailureBaidu = "kaiping_hotstart_failure_baidu";
    public static final String kaipingHotstartAdshowTrueGdt = "kaiping_hotstart_adshow_true_gdt";
    public static final String kaipingHotstartAdshowTrueBusiness = "kaiping_hotstart_adshow_true_business";
    public static final String kaipingHotstartAdshowTrueBaidu = "kaiping_hotstart_adshow_true_baidu";
    public static final String kaipingHotstartAdshowTrueOwn = "kaiping_hotstart_adshow_true_2345";
    /**
     * The adruledetail_false keys end in empty, invalid or notmatch beyond the bare false key. The
     * hotstart and cold-start sets have identical tails, differing only in the hotstart_ segment.
     */
    public static final String kaipingHotstartAdruledetailFalse = "kaiping_hotstart_adruledetail_false";
    public static final String kaipingHotstartAdruledetailFalseEmpty = "kaiping_hotstart_adruledetail_false_empty";
    public static final String kaipingHotstartAdruledetailFalseInvalid = "kaiping_hotstart_adruledetail_false_invalid";
    public static final String kaipingHotstartAdruledetailFalseNotmatch = "kaiping_hotstart_adruledetail_false_notmatch";
    public static final String kaipingHotstart = "kaiping_hotstart";
    /**
     * adrulecontent_false and adrulefile_false appear once with hotstart_ and once without.
     * Together with adruledetail they give three rule checks at each start type.
     */
    public static final String kaipingHotstartAdrulecontentFalse = "kaiping_hotstart_adrulecontent_false";
    public static final String kaipingHotstartAdrulefileFalse = "kaiping_hotstart_adrulefile_false";
    public static final String kaipingAdrulefileFalse = "kaiping_adrulefile_false";
    public static final String kaipingAdrulecontentFalse = "kaiping_adrulecontent_false";
    public static final String kaipingAdruledetailFalse = "kaiping_adruledetail_false";
    public static final String kaipingAdruledetailFalseInvalid = "kaiping_adruledetail_false_invalid";
    public static final String kaipingAdruledetailFalseEmpty = "kaiping_adruledetail_false_empty";
    public static final String kaipingAdruledetailFalseNotmatch = "kaiping_adruledetail_false_notmatch";
    public static final String kaipingAdshowTrueBaidu = "kaiping_adshow_true_baidu";
    public static final String kaipingAdshowTrue = "kaiping_adshow_true";
    public static final String kaipingAdshowTrueOwn = "kaiping_adshow_true_2345";
    /**
     * homepage_enter is a prefix of _welcomepage here, and of _other and _kaiping declared much
     * later, so a startsWith test on it matches all four.
     */
    public static final String homepageEnter = "homepage_enter";
    public static final String kaipingHotstartBaoguangOwnUrl = "kaiping_hotstart_baoguang_2345_url";
    public static final String homepageEnterWelcomepage = "homepage_enter_welcomepage";
    public static final String kaipingHotstartClickOwnUrl = "kaiping_hotstart_click_2345_url";
    /**
     * These values start with an underscore and have no stem, so they attach to the end of another
     * key. For example, share + copy gives share_copy and share + more gives share_more, while
     * share_fail and share_success are kept as their own constants.
     */
    public static final String linkxin = "_linkxin";
    public static final String linkyao = "_linkyao";
    public static final String moments = "_moments";
    public static final String wechat = "_wechat";
    public static final String qq = "_QQ";
    public static final String qzone = "_qzone";
    public static final String copy = "_copy";
    public static final String sina = "_sina";
    public static final String more = "_more";
    public static final String share = "share";
    public static final String adblockRecall = "adblock_recall";
    public static final String shareFail = "share_fail";
    public static final String taskFinish = "task_finish";
    /**
     * news_item_adclick_business here and news_item_adspread_business further down share the
     * news_item_ stem with the news_item finish and installOver keys declared earlier.
     */
    public static final String newsItemAdclickBusiness = "news_item_adclick_business";
    /**
     * The hourpop keys split into show, backup show and click, and ad request, show, click, fail
     * and timeout with a business tail. hourpopAdShowPrefix and hourpopAdClickPrefix hold the
     * stems of two of these.
     */
    public static final String hourpopShow = "hourpop_show";
    public static final String bubbleNovelShow = "bubble_novel_show";
    public static final String hourpopAdShowBusiness = "hourpop_ad_show_business";
    public static final String hourpopAdClickBusiness = "hourpop_ad_click_business";
    /**
     * The xqDeeplink keys use a camelCase stem followed by an underscore, whose text
     * xqDeeplinkPrefix holds alone. For example, xqDeeplinkPrefix + "read" equals xqDeeplinkRead,
     * and xqDeeplink_read is also a prefix of xqDeeplink_readtime.
     */
    public static final String xqDeeplinkSearchPopShow = "xqDeeplink_searchPop_show";
    public static final String hourpopBackupClick = "hourpop_backup_click";
    public static final String hourpopAdFailBusiness = "hourpop_ad_fail_business";
    public static final String hourpopAdRequestBusiness = "hourpop_ad_request_business";
    public static final String hourpopAdTimeoutBusiness = "hourpop_ad_timeout_business";
    public static final String hourpopBackupShow = "hourpop_backup_show";
    public static final String xqDeeplinkRead = "xqDeeplink_read";
    public static final String xqDeeplinkReadtime = "xqDeeplink_readtime";
    public static final String xqDeeplinkShortvideo = "xqDeeplink_shortvideo";
    public static final String xqDeeplinkSignin = "xqDeeplink_signin";
    public static final String xqDeeplinkSearch = "xqDeeplink_search";
    public static final String xqDeeplinkBriefvideo = "xqDeeplink_briefvideo";
    public static final String xqDeeplinkPopShow = "xqDeeplink_pop_show";
    public static final String tagStarAppException = "tag_star_app_exception";
    public static final String eventStartedByNewslistXingqiu = "event_started_by_newslist_xingqiu";
    public static final String eventStartedByXingqiu = "event_started_by_xingqiu";
    /**
     * Holds only the shared prefix of every event_started_by key. For example, eventStartedBy +
     * "launcher" gives the same text as eventStartedByLauncher, so a key built that way and the
     * constant compare equal.
     */
    public static final String eventStartedBy = "event_started_by_";
    /**
     * Most deeplink keys here have a twin that appends _browser. deeplink_video is therefore a
     * prefix of deeplink_video_browser, and the same holds for shortVideo, taskCentre, homepage,
     * news and activityH5.
     */
    public static final String deeplinkVideo = "deeplink_video";
    public static final String kaipingAdshowTrueBusiness = "kaiping_adshow_true_business";
    public static final String deeplinkVideoBrowser = "deeplink_video_browser";
    public static final String deeplinkShortVideoBrowser = "deeplink_shortVideo_browser";
    public static final String deeplinkTaskCentre = "deeplink_taskCentre";
    public static final String kaipingAdshowTrueGdt = "kaiping_adshow_true_gdt";
    public static final String deeplinkTaskCentreBrowser = "deeplink_taskCentre_browser";
    public static final String deeplinkHomepage = "deeplink_homepage";
    public static final String deeplinkHomepageBrowser = "deeplink_homepage_browser";
    /**
     * A Chinese label that ends in an underscore, so other text is appended to it. It is the only
     * Chinese-valued constant meant as a stem rather than a whole key.
     */
    public static final String taskButtonClickPrefix = "任务按钮点击_";
    public static final String deeplinkNewsBrowser = "deeplink_news_browser";
    public static final String deeplinkNews = "deeplink_news";
    public static final String deeplinkActivityH5 = "deeplink_activityH5";
    public static final String deeplinkActivityH5Browser = "deeplink_activityH5_browser";
    public static final String kaipingHotstartFailureOwn = "kaiping_hotstart_failure_2345";
    public static final String startpageExposure = "startpage_exposure";
    public static final String xqDeeplinkPrefix = "xqDeeplink_";
    /**
     * The unlog keys pair a popup name, searchPop or readPop, with show, click or close. The
     * camelCase Pop segment is part of each value.
     */
    public static final String unlogSearchPopShow = "unlog_searchPop_show";
    public static final String unlogSearchPopClick = "unlog_searchPop_click";
    public static final String unlogSearchPopClose = "unlog_searchPop_close";
    public static final String unlogReadPopShow = "unlog_readPop_show";
    public static final String unlogReadPopClose = "unlog_readPop_close";
    public static final String jsValueE = "js_value_e";
    /**
     * hotboard_show and hotboard_click each come in searchpage and briefvideo forms, four keys in
     * total that differ in their middle and last segments.
     */
    public static final String hotboardShowSearchpage = "hotboard_show_searchpage";
    public static final String unlogReadPopClick = "unlog_readPop_click";
    public static final String hotboardClickSearchpage = "hotboard_click_searchpage";
    public static final String windowsPopClick = "windows_pop_click";
    public static final String hotboardShowBriefvideo = "hotboard_show_briefvideo";
    public static final String windowsPopShow = "windows_pop_show";
    public static final String hotboardClickBriefvideo = "hotboard_click_briefvideo";
    public static final String homeExposure = "home_exposure";
    /**
     * The game login keys pair register, login and loginpage steps with a game tail. The register
     * and login ones add a fail variant that puts _fail before _game.
     */
    public static final String phoneRegisterGame = "2345phone_register_game";
    public static final String gamePhoneLoginpageAppear = "game_phone_loginpage_appear";
    public static final String phoneLoginGame = "2345phone_login_game";
    public static final String phoneRegisterFailGame = "2345phone_register_fail_game";
    /**
     * page_navbar_click is a prefix of back, home, forward, Windows, voice and, declared later,
     * menu. Windows keeps its capital W, unlike the other five.
     */
    public static final String pageNavbarClick = "page_navbar_click";
    public static final String pageNavbarClickBack = "page_navbar_click_back";
    public static final String pageNavbarClickHome = "page_navbar_click_home";
    public static final String pageNavbarClickForward = "page_navbar_click_forward";
    public static final String pageNavbarClickWindows = "page_navbar_click_Windows";
    public static final String pageNavbarClickVoice = "page_navbar_click_voice";
    /**
     * asset_res_unzip_fail is one of several resource failure keys. The net and asset zip ones
     * declared after the map cover download, md5 and load failures.
     */
    public static final String assetResUnzipFail = "asset_res_unzip_fail";
    /**
     * tabmark_show_success, tabmark_lotti_show_fail and tabmark_dismiss are spread around the map
     * declaration. Only the first two share the tabmark_ prefix plus a show step.
     */
    public static final String tabmarkShowSuccess = "tabmark_show_success";

    /**
     * Maps a navbar code to its click key. Codes run from 2 to 13 with no gap, 12 entries in all.
     * get returns null for any other code, such as 0, 1 or 14, so a caller must handle a null
     * result.
     */
    public static final Map<Integer, String> navbarClickNames;

    static {
        // Runs once, during class initialization. The JVM completes that step before any thread
        // can read navbarClickNames, so readers never see a half-filled map.
        navbarClickNames = new HashMap<>();
        // Keys are autoboxed Integers, so get(2) with an int argument boxes to an equal Integer
        // and finds navbar_click_news. A Long 2L would not match, because Long.equals rejects an
        // Integer.
        navbarClickNames.put(2, "navbar_click_news");
        navbarClickNames.put(3, "navbar_click_page");
        navbarClickNames.put(4, "navbar_click_briefvideo");
        navbarClickNames.put(5, "navbar_click_smallvideo");
        navbarClickNames.put(6, "navbar_click_xqsdk");
        navbarClickNames.put(7, "navbar_click_novel");
        navbarClickNames.put(8, "navbar_click_h5");
        // Code 13 is put before 9 here, but HashMap keeps no insertion order, so iteration order
        // comes from hashing and moving this put changes nothing. Putting an existing key again
        // would replace its value and leave the size at 12.
        navbarClickNames.put(13, "navbar_click_common_h5");
        navbarClickNames.put(9, "navbar_click_game");
        navbarClickNames.put(10, "navbar_click_deeplink");
        navbarClickNames.put(11, "navbar_click_taskpage");
        navbarClickNames.put(12, "navbar_click_usermenu");
    }

    /**
     * Fields declared after the static block are still ready whenever read. As compile-time
     * constants they are inlined at each use and set before the static block runs, so their
     * textual position does not matter.
     */
    public static final String tabmarkLottiShowFail = "tabmark_lotti_show_fail";
    public static final String tabmarkDismiss = "tabmark_dismiss";
    public static final String pageNavbarClickMenu = "page_navbar_click_menu";
    /**
     * These zip and resource failure keys each name one stage: net unzip, net download, html
     * missing, asset md5, net md5 mismatch and local load. None of them is a prefix of another.
     */
    public static final String netResUnzipFail = "net_res_unzip_fail";
    public static final String netZipDownloadFail = "net_zip_download_fail";
    public static final String zipHtmlNotExist = "zip_html_not_exist";
    public static final String assetZipMd5GetFail = "asset_zip_md5_get_fail";
    public static final String netZipMd5NotMatch = "net_zip_md5_not_match";
    public static final String localZipLoadFail = "local_zip_load_fail";
    public static final String jsParamsNull = "js_params_null";
    /**
     * searchhot_click and searchhot_appear are the bare step keys. The source-specific searchhot
     * keys declared earlier extend them by one segment, so startsWith on these matches the source
     * variants too.
     */
    public static final String searchhotClick = "searchhot_click";
    /**
     * A String.format pattern with four %s slots. String.format(taskLogFormat, "7", "0", "p", "9")
     * gives taskId[7]_code[0]_passId[p]_t[9]. Fewer than four arguments throws
     * MissingFormatArgumentException, and a null argument prints as null.
     */
    public static final String taskLogFormat = "taskId[%s]_code[%s]_passId[%s]_t[%s]";
    public static final String searchhotAppear = "searchhot_appear";
    /**
     * search_think_fail is the fixed key, and the next line holds the pattern that appends one
     * value. search_think_fail is a prefix of every formatted result, so prefix matching cannot
     * separate the two.
     */
    public static final String searchThinkFail = "search_think_fail";
    /**
     * One %s slot after the fixed text. String.format(searchThinkFailFormat, "x") gives
     * search_think_fail_x, a null argument gives search_think_fail_null, and calling it with no
     * argument throws MissingFormatArgumentException.
     */
    public static final String searchThinkFailFormat = "search_think_fail_%s";
    public static final String searchThinkOutTime = "search_think_outTime";
    public static final String searchThinkEmptyAll = "search_think_empty_all";
    public static final String searchThinkEmptyData = "search_think_empty_data";
    public static final String searchThinkEmptyNews = "search_think_empty_news";
    /**
     * The third_words_cache keys come as a has and a no pair. search_think_empty_third_words is a
     * separate empty-result key among the six search_think_empty values.
     */
    public static final String searchThinkHasThirdWordsCache = "search_think_has_third_words_cache";
    public static final String searchThinkEmptyThirdWords = "search_think_empty_third_words";
    public static final String searchThinkEmptyVideo = "search_think_empty_video";
    public static final String searchThinkEmptySearchWord = "search_think_empty_search_word";
    public static final String searchThinkNoThirdWordsCache = "search_think_no_third_words_cache";
    /**
     * The search show and click item keys end in news, shortVideo or operate. The moreNews and
     * moreShortVideo keys add show and click, with camelCase inside the value.
     */
    public static final String searchShowItemNews = "search_show_item_news";
    public static final String searchClickItemNews = "search_click_item_news";
    public static final String searchMoreNewsClick = "search_moreNews_click";
    public static final String searchShowItemShortVideo = "search_show_item_shortVideo";
    public static final String searchMoreShortVideoShow = "search_moreShortVideo_show";
    public static final String searchMoreShortVideoClick = "search_moreShortVideo_click";
    /**
     * Most ld_login keys are ld_login_from followed by a camelCase source, such as fromRead or
     * fromNovel. ld_login_redBag and ld_login_search leave out from, so a startsWith test on
     * ld_login_from misses those two.
     */
    public static final String ldLoginRedBag = "ld_login_redBag";
    public static final String searchGetShortVideo = "search_getShortVideo";
    public static final String ldLoginFromTaskCentre = "ld_login_fromTaskCentre";
    public static final String ldLoginFromMinePage = "ld_login_fromMinePage";
    public static final String ldLoginFromJsPage = "ld_login_fromJsPage";
    public static final String searchGetNews = "search_getNews";
    public static final String ldLoginFromMiniVideoCircle = "ld_login_fromMiniVideoCircle";
    public static final String ldLoginSearch = "ld_login_search";
    public static final String ldLoginFromRead = "ld_login_fromRead";
    public static final String searchThinkRequest = "search_think_request";
    public static final String ldLoginFromOClock = "ld_login_fromOClock";
    public static final String ldLoginFromDeeplink = "ld_login_fromDeeplink";
    public static final String ldLoginFromNovel = "ld_login_fromNovel";
    public static final String homepageShouqiRedbagShow = "homepage_shouqi_redbag_show";
    public static final String ldLoginFromBookmarks = "ld_login_fromBookmarks";
    public static final String ldLoginFromOpPlanetSDK = "ld_login_fromOpPlanetSDK";
    public static final String ldLoginFromNewsSdk = "ld_login_fromNewsSdk";
    public static final String ldLoginFromOpBusinessSDK = "ld_login_fromOpBusinessSDK";
    public static final String ldLoginFromPlanetGame = "ld_login_fromPlanetGame";
    /**
     * Begins with an underscore, so it attaches after another key: ldLoginFromRead + resultSucc
     * gives ld_login_fromRead_resultSucc.
     */
    public static final String resultSucc = "_resultSucc";
    public static final String ldLoginFromAppLanuch = "ld_login_fromAppLanuch";
    /**
     * Two %s slots. String.format(cid10ShowFormat, "a", "b") gives cid10_show_a_b. Passing one
     * argument throws MissingFormatArgumentException, and a third argument would be ignored.
     */
    public static final String cid10ShowFormat = "cid10_show_%s_%s";
    /**
     * novel, web and game each get a _module_show_time key, three values that differ only in their
     * first segment.
     */
    public static final String novelModuleShowTime = "novel_module_show_time";
    public static final String webModuleShowTime = "web_module_show_time";
    public static final String gameModuleShowTime = "game_module_show_time";
    /**
     * The homepage redbag keys use two stems, expandredbag and shouqi_redbag, each with show and
     * click, and shouqi adds close. Neither stem is a prefix of the other.
     */
    public static final String homepageExpandredbagShow = "homepage_expandredbag_show";
    public static final String homepageExpandredbagClick = "homepage_expandredbag_click";
    /**
     * redbag_got and redbag_getsuccess each have show and click keys, plus twins ending in
     * _homepage. For example, redbag_got_show is a prefix of redbag_got_show_homepage.
     */
    public static final String redbagGotClickHomepage = "redbag_got_click_homepage";
    public static final String homepageShouqiRedbagClose = "homepage_shouqi_redbag_close";
    public static final String homepageShouqiRedbagClick = "homepage_shouqi_redbag_click";
    public static final String redbagGotShow = "redbag_got_show";
    public static final String redbagGotClick = "redbag_got_click";
    public static final String redbagGetsuccessShowHomepage = "redbag_getsuccess_show_homepage";
    public static final String redbagGetsuccessShow = "redbag_getsuccess_show";
    public static final String redbagGetsuccessClick = "redbag_getsuccess_click";
    public static final String redbagGetsuccessClickHomepage = "redbag_getsuccess_click_homepage";
    /**
     * The %s slot sits in the middle, so String.format(taskTimerShowFormat, "7") gives
     * task_7_timer_show. The result starts with task_ like the other task keys.
     */
    public static final String taskTimerShowFormat = "task_%s_timer_show";
    public static final String taobaopageClick = "taobaopage_click";
    public static final String newssdkLongClickSearch = "newssdk_long_click_search";
    /**
     * Ends in an underscore. hourpopAdShowPrefix + "business" gives hourpop_ad_show_business, the
     * same text as hourpopAdShowBusiness.
     */
    public static final String hourpopAdShowPrefix = "hourpop_ad_show_";
    /**
     * The privacy keys mix two styles: onPrivacyAndProtocolAgreed, onPrivacyPolicyClick,
     * onUserProtocolClick and onDisagreeClick further down are camelCase, while
     * privacy_dialog_show and _agree are snake_case.
     */
    public static final String onPrivacyAndProtocolAgreed = "onPrivacyAndProtocolAgreed";
    public static final String privacyDialogAgree = "privacy_dialog_agree";
    public static final String privacyDialogShow = "privacy_dialog_show";
    public static final String onPrivacyPolicyClick = "onPrivacyPolicyClick";
    public static final String onUserProtocolClick = "onUserProtocolClick";
    /**
     * search_show_operate, search_click_item_operate and search_click_btn_operate share the
     * operate tail. search_click_operate further down has no middle segment, so it is a fourth,
     * distinct key.
     */
    public static final String searchShowOperate = "search_show_operate";
    public static final String weatherAdshow = "weather_adshow";
    public static final String searchClickItemOperate = "search_click_item_operate";
    public static final String searchClickBtnOperate = "search_click_btn_operate";
    /**
     * setting_eye_safe_on and setting_eye_safe_off, two lines apart, differ only in their last
     * segment.
     */
    public static final String settingEyeSafeOn = "setting_eye_safe_on";
    public static final String intervalTaskShow = "interval_task_show";
    public static final String settingEyeSafeOff = "setting_eye_safe_off";
    /**
     * Ends in an underscore, so it acts as a stem; appending "a" gives uimatrix_filter_a.
     */
    public static final String uimatrixFilterPrefix = "uimatrix_filter_";
    /**
     * The userinfo keys name what was clicked, bindnumber, avatar or nickname, each followed by
     * _click.
     */
    public static final String userinfoBindnumberClick = "userinfo_bindnumber_click";
    public static final String homepageEnterOther = "homepage_enter_other";
    public static final String ldLoginFromNewsAPI = "ld_login_fromNewsAPI";
    public static final String searchengineAutochange = "searchengine_autochange";
    /**
     * Six epermission keys cross check and request with start, success and failed, each ending in
     * _notice. The words inside checkruntimestart and similar segments run together with no
     * underscores.
     */
    public static final String epermissionCheckruntimeStartNotice = "epermission_checkruntimestart_notice";
    public static final String epermissionCheckruntimeFailedNotice = "epermission_checkruntimefailed_notice";
    public static final String epermissionRequestruntimeStartNotice = "epermission_requestruntimestart_notice";
    public static final String epermissionCheckruntimeSuccessNotice = "epermission_checkruntimesuccess_notice";
    public static final String epermissionRequestruntimeFailedNotice = "epermission_requestruntimefailed_notice";
    public static final String epermissionRequestruntimeSuccessNotice = "epermission_requestruntimesuccess_notice";
    /**
     * The two notXingQiu keys keep the camelCase tail inside their values. deeplink_common is a
     * plain deeplink key with no _browser twin.
     */
    public static final String deeplinkOnevideoNotXingQiu = "deeplink_onevideo_notXingQiu";
    public static final String deeplinkOnenewsNotXingQiu = "deeplink_onenews_notXingQiu";
    public static final String deeplinkCommon = "deeplink_common";
    public static final String userinfoAvatarClick = "userinfo_avatar_click";
    /**
     * The websearch_bar keys add copy, all, search, share and size before _click, plus exposure
     * and a bare click. websearch_bar_click is not a prefix of the others, because they put the
     * action before click.
     */
    public static final String websearchBarCopyClick = "websearch_bar_copy_click";
    public static final String phoneLoginRedBag = "2345phone_login_redBag";
    public static final String websearchBarAllClick = "websearch_bar_all_click";
    public static final String websearchBarSearchClick = "websearch_bar_search_click";
    public static final String accountLoginSuccessRedBag = "2345_login_success_redBag";
    public static final String websearchBarShareClick = "websearch_bar_share_click";
    public static final String websearchBarExposure = "websearch_bar_exposure";
    public static final String websearchBarSizeClick = "websearch_bar_size_click";
    /**
     * Ends in an underscore like typePullrefresh. Appending "2" gives type_navrefresh_2.
     */
    public static final String typeNavrefreshPrefix = "type_navrefresh_";
    public static final String websearchBarClick = "websearch_bar_click";
    public static final String searchClickItemShortVideo = "search_click_item_shortVideo";
    public static final String searchMoreNewsShow = "search_moreNews_show";
    public static final String voiceClickToSpeak = "语音点击说话";
    public static final String shareSuccess = "share_success";
    public static final String newsItemAdspreadBusiness = "news_item_adspread_business";
    public static final String redpacketAppear = "redpacket_appear";
    /**
     * Uses the camelCase hotClick segment, matching kaiping_hotRequest_business and
     * kaiping_hotBaoguang_business. It is separate from kaiping_hotstart_click_business.
     */
    public static final String kaipingHotClickBusiness = "kaiping_hotClick_business";
    public static final String deeplinkShortVideo = "deeplink_shortVideo";
    public static final String redpacketAllow = "redpacket_allow";
    public static final String pushH5Url = "push_h5_url";
    public static final String onDisagreeClick = "onDisagreeClick";
    public static final String phoneLoginFailGame = "2345phone_login_fail_game";
    /**
     * app_process_null is a single key with no family around it.
     */
    public static final String appProcessNull = "app_process_null";
    public static final String searchClickOperate = "search_click_operate";
    public static final String pushShortvideo = "push_shortvideo";
    public static final String redbagGotShowHomepage = "redbag_got_show_homepage";

    /**
     * A Chinese label that, like hourlyClaimClickCount, counts claim clicks. These two share no
     * ASCII prefix with the other claim-related keys.
     */
    public static final String countdownClaimClickCount = "倒计时领取点击次数";
    public static final String homepageEnterKaiping = "homepage_enter_kaiping";
    /**
     * Ends in an underscore. hourpopAdClickPrefix + "business" gives hourpop_ad_click_business,
     * the same text as hourpopAdClickBusiness.
     */
    public static final String hourpopAdClickPrefix = "hourpop_ad_click_";

    /**
     * A Chinese label that pairs with searchTaskClickUsers declared earlier, one for a click and
     * one for a jump.
     */
    public static final String searchTaskJumpUsers = "搜索任务跳转的用户数";

    /**
     * Another ld_login_from key, so a startsWith test on ld_login_from matches it like the other
     * source keys.
     */
    public static final String ldLoginFromPopmenu = "ld_login_fromPopmenu";
    public static final String userinfoNicknameClick = "userinfo_nickname_click";
    /**
     * setting_feedback is one more setting_ key, declared well away from the main settings block.
     */
    public static final String settingFeedback = "setting_feedback";
    /**
     * novel_search_cancel joins the novel_search keys declared earlier, and novel_search_ is a
     * prefix of all of them.
     */
    public static final String novelSearchCancel = "novel_search_cancel";

}
