/*
 * A home-page search bar: after inflation it sends taps on the QR icon, speech icon, left icon,
 * text field and the bar itself to one click handler. That handler drops fast repeat taps and
 * picks an action by view id: QR scanning, speech input, a hot-word search or the URL input page.
 * It then notifies the listener and posts a HomeTitleBarEvent on the bus. updateTextHint stores
 * the hot word id that the search routes reuse. mLocation picks both the night-mode colors and the
 * statistics position reported for URL-page clicks, so setLocation must come before setNightMode
 * or a tap for it to apply. setNightMode also needs onFinishInflate to have run.
 */
package com.veltetor.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veltetor.INightInterface;
import com.veltetor.R;
import com.veltetor.base.bus.BusProvider;
import com.veltetor.base.statistics.ActionStatistics;
import com.veltetor.base.statistics.PropEvent;
import com.veltetor.base.statistics.PropEventReporter;
import com.veltetor.base.util.ActivityUtils;
import com.veltetor.base.util.ResourceUtils;
import com.veltetor.compats.CompatBrowser;
import com.veltetor.compats.epermission.CommonPermissionSdkHelper;
import com.veltetor.homepages.IHomePageManagerServcie;
import com.veltetor.homepages.VoiceHintAnimator;
import com.veltetor.homepages.hotwords.db.HotWordsEntity;
import com.veltetor.homepages.hotwordstore.HotWordsDao;
import com.veltetor.homepages.hotwordsearch.HotWordsRouter;
import com.veltetor.qrcodemodel.QRActivity;
import com.veltetor.services.ServiceLocator;
import com.veltetor.services.search.ISearchPageService;
import com.veltetor.switchlist.SwitchConfig;
import com.veltetor.utils.eventmodel.HomeTitleBarEvent;

public class NavigationBarHome extends RelativeLayout implements View.OnClickListener, INightInterface {
    public static final String TAG = "NavigationBarHome";
    public static final String LOCATION_HOME = "home";
    public static final String LOCATION_VIDEO = "video";
    public static final String LOCATION_NEWS = "news";

    /**
     * goEnterUrlPage sets this to false on every call, even one then dropped as a double click;
     * nothing in this class sets it back to true.
     */
    public boolean canEnterUrlPage = true;

    protected ImageView mLeftIcon;
    protected ImageView mRightIcon;
    protected ImageView mHomeSpeechIcon;
    protected TextView mUrlInput;
    private String mLocation;

    /**
     * Time in ms of the last goEnterUrlPage call that isFastDoubleClickSpecial accepted.
     */
    private long mLastClickTime;
    private OnHomeTitleBarListener mOnHomeTitleBarListener;

    private VoiceHintAnimator mVoiceAnimManager;
    /**
     * Stays 0 until updateTextHint first runs, and is -1 while the default hint is shown.
     */
    private long mHotWordId;  //当前显示的热词id

    public NavigationBarHome(Context context) {
        this(context, null);
    }

    public NavigationBarHome(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NavigationBarHome(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Skips the scan when the hosting activity is no longer valid, for example finished by the
     * time the permission callback arrives.
     */
    private void enterQRPage() {
        if (!ActivityUtils.isActivityValid((Activity) getContext())) {
            return;
        }

        IHomePageManagerServcie homePageManagerServcie = ServiceLocator.getInstance().getService("BrowserActivity_HomeUiManager", IHomePageManagerServcie.class);
        if (homePageManagerServcie == null) {
            return;
        }
        // 新闻体系下 扫码 扫码次数
        if (homePageManagerServcie.isHomepageExpanded()) {
            ActionStatistics.track(new String[]{"news_toptitlebar_qrcode"});
        }else {
            ActionStatistics.track(new String[]{"toptitlebar_qrcode"});
        }
        Intent intent = new Intent(getContext(), QRActivity.class);
        getContext().startActivity(intent);
    }


    /**
     * Looks up the hot word whose title is the current hint. If found, it marks it used and routes
     * straight to its search, passing 2 to the router; otherwise it opens the plain URL input
     * page.
     */
    private void goRecommedSearchResultPage() {
        Context context = getContext();
        // Any context that is not an Activity makes the tap do nothing.
        if (context != null && (context instanceof Activity)) {
            Activity activity = (Activity) context;
            if (!ActivityUtils.isActivityValid(activity) || mUrlInput == null) {
                return;
            }

            HotWordsEntity hotWord = HotWordsDao.findById(mHotWordId);
            if (hotWord != null) {
                HotWordsDao.markUsed(hotWord);
                HotWordsRouter.route(activity, hotWord, 2);
            } else {
                goEnterUrlPage();
            }
        }
    }

    /**
     * Does nothing beyond the statistics report if the home-page manager service is not
     * registered.
     */
    private void goSpeech() {
        ActionStatistics.report(new String[]{});
        IHomePageManagerServcie homePageManagerServcie = ServiceLocator.getInstance().getService("BrowserActivity_HomeUiManager", IHomePageManagerServcie.class);
        if (homePageManagerServcie != null) {
            homePageManagerServcie.loadSpeechModule("hostpage");
        }
    }

    /**
     * Opens the URL/search page with the current hot word id, then reports one click whose
     * position comes from location and expansion: video gives "shortvideopage", an expanded home
     * page gives "newsup", otherwise "homepage". Example: location "home" with the home page
     * expanded reports "newsup".
     */
    public void goEnterUrlPage() {
        canEnterUrlPage = false;

        if (isFastDoubleClickSpecial()) {
            return;
        }

        boolean isInNewsTabs = false;

        IHomePageManagerServcie homePageManagerServcie = ServiceLocator.getInstance().getService("BrowserActivity_HomeUiManager", IHomePageManagerServcie.class);
        ISearchPageService searchPageService = ServiceLocator.getInstance().getService("BrowserActivity_Search", ISearchPageService.class);
        // Both services are needed. If either is missing, no page opens, isInNewsTabs stays false,
        // and the statistics below still report a home-page click.
        if (null != homePageManagerServcie && null != searchPageService) {
            // Requires the view's context to be a FragmentActivity.
            searchPageService.showBrowserUrlPage((FragmentActivity) getContext(), false, "", "", mHotWordId);
            isInNewsTabs = homePageManagerServcie.isHomepageExpanded();
        }
        if(TextUtils.equals(LOCATION_VIDEO,mLocation)){
            ActionStatistics.track(new String[]{"briefvideo_inputurlTtB"});
            PropEventReporter.report(PropEvent.ofEventId("click")
                    .type("search").pageName("box").position("shortvideopage"));
        }else {
            if (isInNewsTabs) {
                ActionStatistics.track(new String[]{"news_inputurlTtB"});
                PropEventReporter.report(PropEvent.ofEventId("click")
                        .type("search").pageName("box").position("newsup"));

            } else {
                ActionStatistics.track(new String[]{"inputurlTtB", "home_page"});
                PropEventReporter.report(PropEvent.ofEventId("click")
                        .type("search").pageName("box").position("homepage"));
            }
        }
        // Tracked on every call that passes the double-click check, on top of the
        // position-specific counter above.
        ActionStatistics.track(new String[]{"inputurlTtB"});
    }

    /**
     * Returns true when less than 1000 ms passed since the last accepted call, and only accepted
     * calls move the timestamp. Example: accepted at 5000, calls at 5400 and 5900 return true, and
     * 6000 returns false. A zero or negative gap counts as not fast.
     */
    public boolean isFastDoubleClickSpecial() {
        long time = System.currentTimeMillis();
        long timeD = time - mLastClickTime;
        if (0 < timeD && timeD < 1000) {
            return true;
        }
        mLastClickTime = time;
        return false;
    }

    @Override
    public void onClick(View v) {
        // A tap flagged here is dropped entirely, including the listener callback and bus event at
        // the end.
        if (ActivityUtils.isFastClick(200)) {
            return;
        }

        switch (v.getId()) {
            case R.id.home_speech_icon:
                ActionStatistics.report(new String[]{});
                stopVoiceAnim();
                // With no context the speech branch breaks, so the listener and event still fire
                // after the animation stops.
                if (getContext() == null) {
                    break;
                }

                // This second check returns, so a tap dropped here also skips the listener and
                // event.
                if (ActivityUtils.isFastClick()) {
                    return;
                }

                goSpeech();
                break;
            case R.id.qr_scan_img:
                if (getContext() == null) {
                    break;
                }

                if (ActivityUtils.isFastClick()) {
                    return;
                }

                // Scanning starts only from the permission success callback; other contexts just
                // fall through to the listener and event.
                if (getContext() instanceof FragmentActivity) {
                    CommonPermissionSdkHelper.requestPermission((FragmentActivity) getContext(), new CommonPermissionSdkHelper.PermissionCallback() {
                        @Override
                        public void onPermissionSuccess() {
                            enterQRPage();
                        }

                        @Override
                        public void onPermissionFail() {

                        }
                    });
                }

                break;
            case R.id.urlbar_left:
                goRecommedSearchResultPage();
                break;
            case R.id.urlbar_urltext:
                goEnterUrlPage();
                break;
            // Covers taps on the bar itself, registered in onFinishInflate, which behave like taps
            // on the text field.
            default:
                goEnterUrlPage();
                break;
        }

        // Runs after every branch that breaks, but not after the early returns above.
        if (null != mOnHomeTitleBarListener) {
            mOnHomeTitleBarListener.onHomeTitleBarClick();
        }

        BusProvider.getInstance().post(new HomeTitleBarEvent(1));
    }

    /**
     * Finds the four children by id and registers this as their click listener; the layout must
     * contain all of them, since they are used later without null checks. Speech icon visibility
     * is fixed here from SwitchConfig, and creating the animator here makes start/stopVoiceAnim do
     * nothing before inflation.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mRightIcon = (ImageView) findViewById(R.id.qr_scan_img);
        mRightIcon.setOnClickListener(this);

        mHomeSpeechIcon = (ImageView) findViewById(R.id.home_speech_icon);
        if (SwitchConfig.isSpeechEnabled()) {
            mHomeSpeechIcon.setVisibility(VISIBLE);
        } else {
            mHomeSpeechIcon.setVisibility(GONE);
        }
        mHomeSpeechIcon.setOnClickListener(this);

        mLeftIcon = (ImageView) findViewById(R.id.urlbar_left);
        mLeftIcon.setOnClickListener(this);

        mUrlInput = (TextView) findViewById(R.id.urlbar_urltext);
        mUrlInput.setOnClickListener(this);

        setOnClickListener(this);

        mVoiceAnimManager = new VoiceHintAnimator(mHomeSpeechIcon);
    }

    //按dy上下平移导航栏
    public void onSearchAddressMoveDy(int dy) {
        // The offset is relative to the current position, so successive dy values add up until a
        // later layout pass places the view again.
        offsetTopAndBottom(dy);
        invalidate();
    }

    public void setLocation(String location) {
        this.mLocation = location;
    }

    /**
     * Location "home" uses the home background and hint colors; any other value, null included,
     * uses the news-list ones. Selected states switch the selector drawables. A null Boolean fails
     * when unboxed.
     */
    @SuppressLint("ResourceAsColor")
    @Override
    public void setNightMode(Boolean isNightMode) {
        setSelected(isNightMode);
        if (TextUtils.equals(mLocation,LOCATION_HOME)) {
            setBackgroundResource(R.drawable.home_topbar_home);
            mUrlInput.setHintTextColor(!isNightMode ? ResourceUtils.getColor(CompatBrowser.getApplication(), R.color.search_input_text_color_day) : ResourceUtils.getColor(CompatBrowser.getApplication(), R.color.search_input_text_color_night));
        } else {
            setBackgroundResource(R.drawable.home_topbar_news_list);
            mUrlInput.setHintTextColor(!isNightMode ? ResourceUtils.getColor(CompatBrowser.getApplication(), R.color.search_news_input_text_color_day) : ResourceUtils.getColor(CompatBrowser.getApplication(), R.color.search_news_input_text_color_night));
        }

        mUrlInput.setTextColor(!isNightMode ? ResourceUtils.getColor(CompatBrowser.getApplication(), R.color.C030) : ResourceUtils.getColor(CompatBrowser.getApplication(), R.color.C031));
        mLeftIcon.setSelected(isNightMode);
        mRightIcon.setSelected(isNightMode);
        mHomeSpeechIcon.setSelected(isNightMode);
    }

    public void setOnHomeTitleBarListener(OnHomeTitleBarListener onHomeTitleBarListener) {
        this.mOnHomeTitleBarListener = onHomeTitleBarListener;
    }

    public void startVoiceAnim() {
        if (null != mVoiceAnimManager) {
            mVoiceAnimManager.play();
        }
    }

    public void stopVoiceAnim() {
        if (null != mVoiceAnimManager) {
            mVoiceAnimManager.stop();
        }
    }

    /**
     * A non-empty title becomes the hint and its id the current id. A null entity or empty title
     * restores the default hint and sets the id to -1.
     */
    public void updateTextHint(HotWordsEntity hotWordsEntity) {
        if (mUrlInput == null) {
            return;
        }

        if (hotWordsEntity != null && !TextUtils.isEmpty(hotWordsEntity.title)) {
            mUrlInput.setHint(hotWordsEntity.title);
            mHotWordId = hotWordsEntity._id;
        } else {
            mUrlInput.setHint(R.string.default_web_title);
            mHotWordId = -1;
        }
    }


    /**
     * Called after each tap that is not dropped by a fast-click check that returns early.
     */
    public interface OnHomeTitleBarListener {
        void onHomeTitleBarClick();
    }
}
