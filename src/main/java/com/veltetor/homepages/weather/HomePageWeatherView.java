/*
 * Shows the home page header: a weather panel (temperature, condition, city, air quality), a
 * search title bar, two ad containers and an animated top background. The view must be inflated
 * from a layout. onFinishInflate builds a WeatherPresenter, looks up the child views, then starts
 * the presenter, which pushes results back through updateWeather, showError and updateWeatherAd.
 * While attached, the view listens for city-change broadcasts and forwards them to the presenter,
 * and it is registered with the task center. On a simple home page, the weather parts are hidden
 * and those registrations are skipped. setNightMode recolours every weather widget from one of
 * three palettes.
 */
package com.veltetor.homepages.weather;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.veltetor.INightInterface;
import com.veltetor.R;
import com.veltetor.base.util.ResourceUtils;
import com.veltetor.base.widget.StateButton;
import com.veltetor.compats.CompatBrowser;
import com.veltetor.homepages.hotwords.db.HotWordsEntity;
import com.veltetor.homepages.weatherad.WeatherAdManager;
import com.veltetor.homepages.weatherad.model.WeatherADNetDataBean;
import com.veltetor.starunion.taskcenter.StarTaskCenterListObserver;
import com.veltetor.starunion.taskcenter.TaskCenterManager;
import com.veltetor.utils.DeviceUtils;
import com.veltetor.view.NavigationBarHome;

/**
 * The task center observer methods further down are empty, so registering with the task center
 * currently triggers no change in this view.
 */
public class HomePageWeatherView extends RelativeLayout implements INightInterface, StarTaskCenterListObserver {

    private NavigationBarHome homeTitleBar;
    private ImageView temperCircleView;
    private RelativeLayout weatherContainer;
    private RelativeLayout weatherInfoLayout;//正常天气信息显示布局
    private RelativeLayout weatherErrorLayout;//天气信息错误的时候的显示布局
    private TextView temperatureText;//气温度
    /**
     * Holds the last raw temperature string so setNightMode can redraw it. It stays empty until
     * the first weather arrives, and setTemperature ignores an empty value.
     */
    private String currentTemperature="";
    private TextView weatherDetailText;//天气状态text
    private TextView weatherAreaText;//地区
    private TextView airQualityText;//空气质量
    /**
     * Created before initViews runs, because initViews installs it as the click listener of the
     * info and error layouts. It stays null if the context was null.
     */
    private WeatherPresenter weatherPresenter;
    private RelativeLayout operationAdContainer;
    private RelativeLayout mobileSdkAdContainer;
    private LottieAnimationView topBgAnimation;
    private ImageView topBgAnimView;
    /**
     * Makes only the first background update from setNightMode pass mode 2; every later one passes
     * 3.
     */
    private boolean isFirstBgUpdate = true;
    /**
     * Created lazily on the first ad update and then reused for every later ad.
     */
    private WeatherAdManager weatherAdHelper;
    /**
     * A new instance is made on each attach. The same field is used to unregister it on detach.
     */
    private ChangeCityReceiver changeCityReceiver;
    private LocalBroadcastManager localBroadcastManager;
    private StateButton searchButton;
    private ImageView locationIconView;//定位图标
    private TextView setupLocationText;//设置定位

    /**
     * The constructors only call super; all wiring happens in onFinishInflate, which Android calls
     * only when the view is inflated from XML.
     */
    public HomePageWeatherView(Context context) {
        super(context);
    }

    public HomePageWeatherView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public HomePageWeatherView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The null check lets this run before initViews has found the container.
     */
    private void hideMobileSdkAd() {
        if (mobileSdkAdContainer != null) {
            mobileSdkAdContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Same guard as hideMobileSdkAd, for the operation ad container.
     */
    private void hideOperationAd() {
        if (operationAdContainer != null) {
            operationAdContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Finds every child by id and applies layout changes for simple and large-font modes. It needs
     * weatherPresenter to be set already, and it must run after inflation so that findViewById can
     * find the children.
     */
    private void initViews() {
        weatherContainer = (RelativeLayout) findViewById(R.id.homepage_weather_contain);
        weatherInfoLayout = (RelativeLayout) findViewById(R.id.rel_weather_info);
        weatherErrorLayout = (RelativeLayout) findViewById(R.id.rel_weather_error);
        // Both the normal and the error layout forward clicks to the presenter, so tapping the
        // error state can be handled by the same listener.
        weatherInfoLayout.setOnClickListener(weatherPresenter);
        weatherErrorLayout.setOnClickListener(weatherPresenter);
        temperatureText = (TextView) findViewById(R.id.temper_tv);
        weatherDetailText = (TextView) findViewById(R.id.homepage_weather_detail);
        weatherAreaText = (TextView) findViewById(R.id.homepage_weather_area);
        airQualityText = (TextView) findViewById(R.id.homepage_weather_air);
        homeTitleBar = (NavigationBarHome) findViewById(R.id.home_urlbar);
        temperCircleView = (ImageView) findViewById(R.id.homepage_weather_temper_circle);
        operationAdContainer = (RelativeLayout) findViewById(R.id.homepage_weather_ad);
        mobileSdkAdContainer = (RelativeLayout) findViewById(R.id.homepage_weather_business2345_ad_fl);
        locationIconView = (ImageView) findViewById(R.id.iv_location_icon);
        setupLocationText = (TextView) findViewById(R.id.tv_setup_location);
        homeTitleBar.setLocation("home");
        searchButton = (StateButton) findViewById(R.id.sb_search);
        topBgAnimView = (ImageView) findViewById(R.id.homepage_top_bg_anim);
        topBgAnimation = (LottieAnimationView) findViewById(R.id.homepage_top_bg);
        // In full mode the title bar is pinned to the parent bottom and the weather container is
        // placed above it.
        if (!DeviceUtils.isSimpleHomePage()) {
            // Paints the initial background (mode 1), then installs a listener so later background
            // changes drive the Lottie view.
            HomeWeatherBgManager.getInstance().updateBackground(topBgAnimation, 1, null);
            HomeWeatherBgManager.getInstance().setOnBgChangeListener(new TopBgAnimListener(topBgAnimation));
            LayoutParams titleBarLayoutParams = (LayoutParams) homeTitleBar.getLayoutParams();
            titleBarLayoutParams.addRule(ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            // BELOW is removed because keeping it together with ALIGN_PARENT_BOTTOM would leave
            // two competing vertical rules on the title bar.
            titleBarLayoutParams.removeRule(RelativeLayout.BELOW);
            ((LayoutParams) weatherContainer.getLayoutParams()).addRule(RelativeLayout.ABOVE, homeTitleBar.getId());
        } else {
            // In simple mode the weather panel and both background views are hidden; resume,
            // attach and detach then skip their weather work too.
            weatherContainer.setVisibility(View.GONE);
            topBgAnimation.setVisibility(View.GONE);
            topBgAnimView.setVisibility(View.GONE);
        }
        // Large-font mode adds top padding, enlarges the weather text, swaps in the large
        // degree-circle image and thickens the search button stroke to 2dp.
        if (DeviceUtils.isLargeFontMode()) {
            weatherInfoLayout.setPadding(0, ResourceUtils.getDimensionPixelSize(CompatBrowser.getApplication(), R.dimen.dimen_22dp), 0, 0);
            temperatureText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 54);
            temperCircleView.setImageResource(R.drawable.weather_round_day_large);
            weatherAreaText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            weatherDetailText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            airQualityText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            searchButton.setNormalStrokeWidth(ResourceUtils.getDimensionPixelSize(CompatBrowser.getApplication(), R.dimen.dimen_2dp));
            searchButton.setPressedStrokeWidth(ResourceUtils.getDimensionPixelSize(CompatBrowser.getApplication(), R.dimen.dimen_2dp));
            searchButton.setUnableStrokeWidth(ResourceUtils.getDimensionPixelSize(CompatBrowser.getApplication(), R.dimen.dimen_2dp));
            ((LayoutParams) homeTitleBar.getLayoutParams()).bottomMargin = ResourceUtils.getDimensionPixelSize(CompatBrowser.getApplication(), R.dimen.dimen_10dp);
        }
    }

    /**
     * Hides both ad containers; each call is null-safe.
     */
    public void hideAds() {
        hideMobileSdkAd();
        hideOperationAd();
    }

    /**
     * Forwards resume to the presenter only in full mode, matching the skipped registration in
     * onAttachedToWindow.
     */
    public void resume() {
        if (!DeviceUtils.isSimpleHomePage()) {
            weatherPresenter.onResume();
        }
    }

    /**
     * Swaps to the error layout. The visibility checks skip setVisibility when the state is
     * already correct.
     */
    public void showError() {
        if (weatherInfoLayout != null && weatherInfoLayout.getVisibility()==VISIBLE) {
            weatherInfoLayout.setVisibility(GONE);
        }

        if (weatherErrorLayout != null && weatherErrorLayout.getVisibility() != VISIBLE) {
            weatherErrorLayout.setVisibility(VISIBLE);
        }
    }

    /**
     * The inverse of showError. updateWeather calls it before filling in data.
     */
    public void showWeather() {
        if (weatherInfoLayout != null&&weatherInfoLayout.getVisibility()!=VISIBLE) {
            weatherInfoLayout.setVisibility(VISIBLE);
        }
        if (weatherErrorLayout != null&&weatherErrorLayout.getVisibility()==VISIBLE) {
            weatherErrorLayout.setVisibility(GONE);
        }
    }

    /**
     * 播放语音动画
     */
    public void playVoiceAnim() {
        // The voice animation is skipped in large-font mode and when the title bar has not been
        // found yet.
        if (!DeviceUtils.isLargeFontMode()) {
            if (homeTitleBar != null) {
                homeTitleBar.startVoiceAnim();
            }
        }

    }

    /**
     * Only delegates to RelativeLayout, so touch dispatch is unchanged.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Exposes the container so outside code can place ad content in it. It is null until initViews
     * runs.
     */
    public RelativeLayout getMobileSdkAdContainer() {
        return mobileSdkAdContainer;
    }

    public RelativeLayout getOperationAdContainer() {
        return operationAdContainer;
    }

    /**
     * Registers the city-change receiver with the app-wide LocalBroadcastManager, using the
     * application context. It also registers this view with the task center. Both are undone in
     * onDetachedFromWindow.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!DeviceUtils.isSimpleHomePage()) {
            changeCityReceiver = new ChangeCityReceiver();
            IntentFilter filter = new IntentFilter("com.veltetor.Weather.CHANGE_CITY");
            // The manager is fetched once and kept, so detach can use the same instance to
            // unregister.
            if (localBroadcastManager == null) {
                localBroadcastManager = LocalBroadcastManager.getInstance(CompatBrowser.getApplication());
            }
            localBroadcastManager.registerReceiver(changeCityReceiver, filter);
            TaskCenterManager.getInstance().registerListener(this);
        }
    }


    /**
     * Cleans up before calling super: unregisters the receiver, tells the presenter to destroy and
     * drops the task center listener. The presenter is not rebuilt here, because only
     * onFinishInflate creates it.
     */
    @Override
    protected void onDetachedFromWindow() {
        if (!DeviceUtils.isSimpleHomePage()) {
            if (localBroadcastManager != null && changeCityReceiver != null) {
                localBroadcastManager.unregisterReceiver(changeCityReceiver);
            }
            if (weatherPresenter != null) {
                weatherPresenter.onDestroy();
            }
            TaskCenterManager.getInstance().unregisterListener(this);
        }
        super.onDetachedFromWindow();
    }

    /**
     * Children exist only once inflation has finished, so the presenter is created and the views
     * are looked up here rather than in a constructor.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initPresenter(getContext());
    }

    /**
     * Only delegates to RelativeLayout; touches are not intercepted.
     */
    @Override
    public boolean onTouchEvent(MotionEvent mMotionEvent) {
        return super.onTouchEvent(mMotionEvent);
    }

    /**
     * Applies night mode to the title bar, refreshes the background, redraws the stored
     * temperature and recolours all weather widgets.
     */
    @Override
    public void setNightMode(Boolean isNightMode) {
        //标题栏
        if (homeTitleBar != null) {
            homeTitleBar.setNightMode(isNightMode);
        }
        if (topBgAnimation != null) {
            // Passes 2 on the first call and 3 on every later one, then clears the flag so 2 is
            // not sent again.
            HomeWeatherBgManager.getInstance().updateBackground(topBgAnimation, isFirstBgUpdate ? 2 : 3, null);
            isFirstBgUpdate = false;
        }
        setTemperature(currentTemperature);
        setWeatherTextView(isNightMode);
    }

    /**
     * Requires initViews to have run; before that homeTitleBar is null.
     */
    public void setOnHomeTitleBarListener(NavigationBarHome.OnHomeTitleBarListener onHomeTitleBarListener) {
        homeTitleBar.setOnHomeTitleBarListener(onHomeTitleBarListener);
    }

    /**
     * Picks one of three palettes. If a weather background exists, white and B010 are used
     * whatever the night flag says. Otherwise night or day colours are chosen from isNightMode.
     * Large-font mode picks the large circle images and, outside night mode, a gray search stroke.
     */
    public void setWeatherTextView(boolean isNightMode) {
        // The background check comes first, so night mode only matters when there is no weather
        // background.
        if (HomeWeatherBgManager.getInstance().hasWeatherBackground()) {
            if (temperCircleView != null)
                if (DeviceUtils.isLargeFontMode()) {
                    temperCircleView.setImageResource(R.drawable.weather_round_white_large);
                } else {
                    temperCircleView.setImageResource(R.drawable.weather_round_white);
                }
            if (temperatureText != null)
                temperatureText.setTextColor(ResourceUtils.getColor(CompatBrowser.getApplication(), R.color.B010));
            if (weatherDetailText != null)
                weatherDetailText.setTextColor(ResourceUtils.getColor(CompatBrowser.getApplication(), R.color.B010));
            if (weatherAreaText != null)
                weatherAreaText.setTextColor(ResourceUtils.getColor(CompatBrowser.getApplication(), R.color.B010));
            if (airQualityText != null) {
                airQualityText.setTextColor(ResourceUtils.getColor(CompatBrowser.getApplication(), R.color.B010));
                airQualityText.setBackgroundResource(R.drawable.bg_shape_weather_has_background);
            }
            if (locationIconView != null) {
                locationIconView.setImageResource(R.drawable.weather_location_bg);
            }
            if (setupLocationText != null) {
                setupLocationText.setTextColor(ResourceUtils.getColor(CompatBrowser.getApplication(), R.color.B010));
            }
            if (searchButton != null) {
                searchButton.setNormalBackgroundColor(ResourceUtils.getColor(CompatBrowser.getApplication(), R.color.B010));
                searchButton.setPressedBackgroundColor(ResourceUtils.getColor(CompatBrowser.getApplication(), R.color.B010));
                searchButton.setUnableBackgroundColor(ResourceUtils.getColor(CompatBrowser.getApplication(), R.color.B010));
                // Large-font mode uses a gray stroke so the thicker border set in initViews
                // matches.
                if (DeviceUtils.isLargeFontMode()) {
                    searchButton.setNormalStrokeColor(ResourceUtils.getColor(CompatBrowser.getApplication(), R.color.color_808080));
                    searchButton.setPressedStrokeColor(ResourceUtils.getColor(CompatBrowser.getApplication(), R.color.color_808080));
                    searchButton.setUnableStrokeColor(ResourceUtils.getColor(CompatBrowser.getApplication(), R.color.color_808080));
                } else {
                    searchButton.setNormalStrokeColor(ResourceUtils.getColor(CompatBrowser.getApplication(), R.color.search_input_stroke_color));
                    searchButton.setPressedStrokeColor(ResourceUtils.getColor(CompatBrowser.getApplication(), R.color.search_input_stroke_color));
                    searchButton.setUnableStrokeColor(ResourceUtils.getColor(CompatBrowser.getApplication(), R.color.search_input_stroke_color));
                }
            }
        } else {
            // The night palette uses C011 text, night drawables and B011 button fill. Its stroke
            // colour does not change with large-font mode.
            if (isNightMode) {
                if (temperCircleView != null) {
                    if (DeviceUtils.isLargeFontMode()) {
                        temperCircleView.setImageResource(R.drawable.weather_round_night_large);
                    } else {
                        temperCircleView.setImageResource(R.drawable.weather_round_night);
                    }
                }
                if (weatherDetailText != null)
                    weatherDetailText.setTextColor(ResourceUtils.getColor(CompatBrowser.getApplication(), R.color.C011));
                if (temperatureText != null)
                    temperatureText.setTextColor(ResourceUtils.getColor(CompatBrowser.getApplication(), R.color
                            .weather_temperature_text_night));
                if (weatherAreaText != null)
                    weatherAreaText.setTextColor(ResourceUtils.getColor(CompatBrowser.getApplication(), R.color.C011));
                if (airQualityText != null) {
                    airQualityText.setTextColor(ResourceUtils.getColor(CompatBrowser.getApplication(), R.color.C011));
                    airQualityText.setBackgroundResource(R.drawable.bg_shape_weather_night);
                }
                if (locationIconView != null) {
                    locationIconView.setImageResource(R.drawable.weather_location_night);
                }
                if (setupLocationText != null) {
                    setupLocationText.setTextColor(ResourceUtils.getColor(CompatBrowser.getApplication(), R
                            .color.weather_temperature_text_night));
                }
                if (searchButton != null) {
                    searchButton.setNormalBackgroundColor(ResourceUtils.getColor(CompatBrowser.getApplication(), R.color.B011));
                    searchButton.setPressedBackgroundColor(ResourceUtils.getColor(CompatBrowser.getApplication(), R.color.B011));
                    searchButton.setUnableBackgroundColor(ResourceUtils.getColor(CompatBrowser.getApplication(), R.color.B011));
                    searchButton.setNormalStrokeColor(ResourceUtils.getColor(CompatBrowser.getApplication(), R.color.search_input_stroke_color_bg));
                    searchButton.setPressedStrokeColor(ResourceUtils.getColor(CompatBrowser.getApplication(), R.color.search_input_stroke_color_bg));
                    searchButton.setUnableStrokeColor(ResourceUtils.getColor(CompatBrowser.getApplication(), R.color.search_input_stroke_color_bg));
                }
            } else {
                // The day palette mirrors the background branch for the search button but uses
                // C010 text and day drawables.
                if (temperCircleView != null) {
                    if (DeviceUtils.isLargeFontMode()) {
                        temperCircleView.setImageResource(R.drawable.weather_round_day_large);
                    } else {
                        temperCircleView.setImageResource(R.drawable.weather_round_day);
                    }
                }
                if (weatherDetailText != null)
                    weatherDetailText.setTextColor(ResourceUtils.getColor(CompatBrowser.getApplication(), R.color.C010));
                if (temperatureText != null)
                    temperatureText.setTextColor(ResourceUtils.getColor(CompatBrowser.getApplication(), R.color.weather_temperature_text_day));
                if (weatherAreaText != null)
                    weatherAreaText.setTextColor(ResourceUtils.getColor(CompatBrowser.getApplication(), R.color.C010));
                if (airQualityText != null) {
                    airQualityText.setTextColor(ResourceUtils.getColor(CompatBrowser.getApplication(), R.color.C010));
                    airQualityText.setBackgroundResource(R.drawable.bg_shape_weather_day);
                }
                if (locationIconView != null) {
                    locationIconView.setImageResource(R.drawable.weather_location);
                }
                if (setupLocationText != null) {
                    setupLocationText.setTextColor(ResourceUtils.getColor(CompatBrowser.getApplication(), R
                            .color.search_input_text_color_day));
                }
                if (searchButton != null) {
                    searchButton.setNormalBackgroundColor(ResourceUtils.getColor(CompatBrowser.getApplication(), R.color.B010));
                    searchButton.setPressedBackgroundColor(ResourceUtils.getColor(CompatBrowser.getApplication(), R.color.B010));
                    searchButton.setUnableBackgroundColor(ResourceUtils.getColor(CompatBrowser.getApplication(), R.color.B010));
                    if (DeviceUtils.isLargeFontMode()) {
                        searchButton.setNormalStrokeColor(ResourceUtils.getColor(CompatBrowser.getApplication(), R.color.color_808080));
                        searchButton.setPressedStrokeColor(ResourceUtils.getColor(CompatBrowser.getApplication(), R.color.color_808080));
                        searchButton.setUnableStrokeColor(ResourceUtils.getColor(CompatBrowser.getApplication(), R.color.color_808080));
                    } else {
                        searchButton.setNormalStrokeColor(ResourceUtils.getColor(CompatBrowser.getApplication(), R.color.search_input_stroke_color));
                        searchButton.setPressedStrokeColor(ResourceUtils.getColor(CompatBrowser.getApplication(), R.color.search_input_stroke_color));
                        searchButton.setUnableStrokeColor(ResourceUtils.getColor(CompatBrowser.getApplication(), R.color.search_input_stroke_color));
                    }
                }
            }
        }
    }

    /**
     * 创建presenter并初始化视图
     */
    private void initPresenter(Context context) {
        if (context == null) {
            return;
        }
        // Created first, because initViews passes it as the click listener.
        weatherPresenter = new WeatherPresenter((FragmentActivity) context, this);
        initViews();
        // Started only after the views exist, so presenter callbacks such as updateWeather find
        // their widgets.
        weatherPresenter.start();
    }


    /**
     * 更新搜索框提示词
     */
    public void updateSearchHint(HotWordsEntity hotWordsEntity) {
        if (homeTitleBar != null) {
            homeTitleBar.updateTextHint(hotWordsEntity);
        }
    }

    /**
     * 天气数据回来的回调
     *
     * @param weather
     */
    public void updateWeather(Weather weather) {
        if (weather != null) {
            showWeather();
            // Stored so later night-mode switches can redraw the same value.
            currentTemperature=weather.temp;
            //温度数字
            setTemperature(currentTemperature);
            //温度度数符号
            temperCircleView.setVisibility(VISIBLE);
            //天气状态描述
            if (weather.day1 != null && !TextUtils.isEmpty(weather.day1.weather)) {
                if (weather != null && weather.day1.weather.length() > 5) {
                    weatherDetailText.setText(weather.day1.weather.substring(0, 5));
                } else {
                    weatherDetailText.setText(weather.day1.weather);
                }
            }
            //天气所在的城市
            if (weather != null && weather.city != null && weather.city.length() > 4) {
                weatherAreaText.setText(weather.city.substring(0, 4));
            } else {
                weatherAreaText.setText(weather.city);
            }
            //空气质量
            if (airQualityText != null) {
                // The AQI is parsed as an integer and placed in bands with exclusive upper bounds.
                // For example, 49 gives excellent, 50 gives good, 120 gives slightly polluted, and
                // 300 or more gives severe.
                if (!TextUtils.isEmpty(weather.aqi)) {
                    int aqi = Integer.parseInt(weather.aqi);
                    if (aqi < 50) {
                        airQualityText.setText(R.string.weather_air_excellent);
                    } else if (aqi < 100) {
                        airQualityText.setText(R.string.weather_air_good);
                    } else if (aqi < 150) {
                        airQualityText.setText(R.string.weather_air_slightly_polluted);
                    } else if (aqi < 200) {
                        airQualityText.setText(R.string.weather_air_moderate_pollution);
                    } else if (aqi < 300) {
                        airQualityText.setText(R.string.weather_air_highly_pollution);
                    } else if (aqi >= 300) {
                        airQualityText.setText(R.string.weather_air_severe_pollution);
                    }
                } else {
                    // An empty AQI clears the label so a previous city's value does not linger.
                    airQualityText.setText("");
                }
            }
        }
    }

    /**
     * Task center callbacks are accepted but do nothing in this view.
     */
    @Override
    public void onLogout() {

    }

    @Override
    public void onUpdateSignInState() {

    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onUserLoginComplete() {

    }

    @Override
    public void onError() {

    }

    /**
     * 更新广告
     */
    public void updateWeatherAd(WeatherADNetDataBean data) {
        if (weatherAdHelper == null) {
            weatherAdHelper = new WeatherAdManager();
        }
        weatherAdHelper.showAd(this, data);
    }

    /**
     * 刷新广告
     */
    public void refreshAd() {
        WeatherADNetDataBean data = weatherPresenter != null ? WeatherPresenter.getCachedAd() : null;
        if (data == null) {
            if (weatherPresenter != null) {
                weatherPresenter.requestWeatherAd();//没有缓存的广告数据时请求广告
            }
        } else {
            //直接更新广告
            updateWeatherAd(data);
        }
    }

    /**
     * 设置温度
     */
    private void setTemperature(String temper) {
        if (!TextUtils.isEmpty(temper)) {
            try {
                int degrees = (int) Float.parseFloat(temper);
                if (temperatureText != null) {
                    temperatureText.setText("" + degrees);
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (temperatureText != null) {
                    temperatureText.setText("--");
                }
            }
        }
    }

    /**
     * Receives the local city-change broadcast registered in onAttachedToWindow.
     */
    private class ChangeCityReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The action is checked again even though the filter already limits it, so any other
            // action is ignored.
            if (TextUtils.equals("com.veltetor.Weather.CHANGE_CITY", intent.getAction())) {
                // The extra is cast to ChangeCityBean and passed on as is, even when it is null.
                ChangeCityBean changeCityBean = (ChangeCityBean) intent.getSerializableExtra("ChangeCityBean");
                if (weatherPresenter != null) {
                    weatherPresenter.handleCityChange(changeCityBean);
                }
            }
        }
    }
}
