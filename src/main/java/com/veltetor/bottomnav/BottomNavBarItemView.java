/*
 * Renders one bottom-navigation tab: an icon button, a text label, a red-dot badge and an animated
 * superscript badge that is created on demand. Per-tab state lives in a BottomNavItemHolder set
 * through setViewHolder. updateTabByType dispatches on its type to an updater that picks the
 * label, icon and color filter from isSpecialStyle, isNightMode, the selected flag and the device
 * kind, then resizes the icon through adjustTopIconLayout. onTabSelected and setNightMode both end
 * in updateTabByType. Badge state comes from refreshScript, setMenuHintShow and
 * onScriptChangeEvent, and the bus delivers that event only while the view is attached to a
 * window.
 */
package com.veltetor.bottomnav;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieOnCompositionLoadedListener;
import com.veltetor.R;
import com.veltetor.base.bus.BusProvider;
import com.veltetor.base.statistics.ActionStatistics;
import com.veltetor.base.statistics.PropEvent;
import com.veltetor.base.statistics.PropEventReporter;
import com.veltetor.base.structure.Callback;
import com.veltetor.base.util.ImageLoader;
import com.veltetor.base.util.ResourceUtils;
import com.veltetor.bottomnav.model.BottomBarModel;
import com.veltetor.bottomnav.model.IHomeNavTabType;
import com.veltetor.bottomnav.navbargroup.BaseBottomBarItemView;
import com.veltetor.compats.CompatBrowser;
import com.veltetor.utils.DeviceUtils;
import com.veltetor.webframe.BrowserSettings;
import com.squareup.otto.Subscribe;

import java.util.Arrays;

/**
 * <p>首页底栏tab样式UI
 */
public class BottomNavBarItemView extends BaseBottomBarItemView {
  /**
   * Per-tab state read by every updater: type, selected, specialTab and the server item data. It
   * stays null until setViewHolder, and most methods return early while it is null.
   */
  private BottomNavItemHolder viewHolder;
  @BindView(R.id.bottom_tv)
  TextView mBottomTV;
  @BindView(R.id.top_red_point)
  ImageView mTopReadPointIB;
  @BindView(R.id.top_btn)
  ImageButton mTopIconIB;
  /**
   * Stays null until initScriptAnimation first runs from refreshScript or handleSuperScript, so
   * every badge helper checks it before use.
   */
  LottieAnimationView scriptAnimView;
  /**
   * When true, updaters keep a fixed normal icon and tint it with the default or night filter,
   * whatever the selection. onTabSelected resets it to false.
   */
  public boolean isSpecialStyle;


  /**
   * “我的”tab的红点提示是否显示
   */
  public boolean scriptEnabled = false;

  /**
   * setNightMode re-renders only when the value changes; assigning this public field directly does
   * not re-render the tab.
   */
  public boolean isNightMode;

  /**
   * Each constructor calls initView right after super, so the bound child views exist before any
   * other method runs.
   */
  public BottomNavBarItemView(Context context) {
    super(context);
    initView(context);
  }

  /**
   * Creates the badge view at most once: it returns when there is no context or when the view
   * already exists, so callers may invoke it before every badge update.
   */
  private void initScriptAnimation() {
    Context context = getContext();
    if (null == context) {
      return;
    }
    if (scriptAnimView != null) {
      return;
    }
    scriptAnimView = new LottieAnimationView(context);
    // The badge box is 32dp by 14dp and anchored to the icon's top and right edges.
    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
        ResourceUtils.getDimensionPixelSize(context, R.dimen.dimen_32dp),
        ResourceUtils.getDimensionPixelSize(context, R.dimen.dimen_14dp));
    layoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.top_btn);//角标距离与图标的对齐方式
    layoutParams.addRule(RelativeLayout.ALIGN_END, R.id.top_btn);
    layoutParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.top_btn);
    // The negative margins lift the badge 3dp above the icon and push it 23dp past the icon's
    // right edge. With a 32dp width, only 9dp of the badge overlaps the icon, so it reads as a
    // corner tag.
    layoutParams.topMargin = -ResourceUtils.getDimensionPixelOffset(context, R.dimen.dimen_3dp);
    layoutParams.rightMargin = -ResourceUtils.getDimensionPixelOffset(context, R.dimen.dimen_23dp);
    // The absolute right margin and rule are set alongside the end-relative ones.
    layoutParams.setMarginEnd(-ResourceUtils.getDimensionPixelOffset(context, R.dimen.dimen_23dp));

    scriptAnimView.setLayoutParams(layoutParams);
    // A loaded badge animation repeats until it is paused or hidden.
    scriptAnimView.setLottieLoop(true);
    addView(scriptAnimView);
    // This listener is what makes a badge visible after setAnimationFromUrl: on a loaded
    // composition it shows the view and starts playback. With a null view or composition it only
    // reports and leaves visibility unchanged.
    scriptAnimView.addLottieOnCompositionLoadedListener(new LottieOnCompositionLoadedListener() {
      @Override
      public void onCompositionLoaded(LottieComposition composition) {
        if (scriptAnimView == null || composition == null) {
          ActionStatistics.report(new String[]{});
          return;
        }
        scriptAnimView.setVisibility(VISIBLE);
        scriptAnimView.playAnimation();
        ActionStatistics.report(new String[]{});

        if (null != viewHolder.getSuperScript()
            && !TextUtils.isEmpty(viewHolder.getSuperScript().scriptUrl)) {
          ActionStatistics.report(new String[]{});
        }

      }

      @Override
      public void onCompositionLoadFail(Throwable exception) {
        ActionStatistics.report(new String[]{});
      }
    });
  }

  private void clearTopIconFilter() {
    if (mTopIconIB != null) {
      mTopIconIB.clearColorFilter();
    }
  }

  /**
   * Handles only the tab routed here for type 7. Special style shows the normal icon tinted by the
   * default or night filter. When selected, it shows the selected drawable untinted, using the
   * night variant only on a pad at night. When unselected, it shows the normal drawable, tinted
   * only at night.
   */
  private void updateNovelTab() {
    if (viewHolder == null || viewHolder.type != 7) {
      return;
    }
    setBottomTextView(ResourceUtils.getString(CompatBrowser.getApplication(), R.string.bottom_bar_novel));
    if (isSpecialStyle) {
      setBottomTvColor(isNightMode ? R.color.bottom_bar_tab_text_night : R.color.bottom_bar_icon_video_filter);
    } else {
      setBottomTvColor(getTextColor());
    }
    if (isSpecialStyle) {
      setTopIcon(R.drawable.home_tab_icon_small_novel_normal);
      if (isNightMode) {
        applyNightFilter();
      } else {
        applyDefaultFilter();
      }
    } else if (viewHolder.selected) {
      clearTopIconFilter();
      if (DeviceUtils.isPad() && isNightMode) {
        setTopIcon(R.drawable.home_tab_icon_small_novel_selected_night);
      } else {
        setTopIcon(R.drawable.home_tab_icon_small_novel_selected);
      }
    } else if (isNightMode) {
      setTopIcon(R.drawable.home_tab_icon_small_novel_normal);
      applyNightFilter();
    } else {
      setTopIcon(R.drawable.home_tab_icon_small_novel_normal);
      clearTopIconFilter();
    }
  }

  /**
   * For types 8 and 13 the label and icon come from server item data, so selection is shown with
   * applyDarkFilter tinting the remote image rather than with a selected drawable.
   */
  private void updateTextTab() {
    if (viewHolder == null || viewHolder.itemData == null) {
      return;
    }

    if (viewHolder.type == 8 ||
        viewHolder.type == 13) {
      setBottomTextView(viewHolder.itemData.text);
      // A missing URL becomes empty so that loadTopIcon takes its synchronous default-drawable
      // branch.
      String iconUrl = "";
      if (!TextUtils.isEmpty(viewHolder.itemData.iconUrl)) {
        iconUrl = viewHolder.itemData.iconUrl;
      }
      loadTopIcon(iconUrl, R.drawable.bottom_toolbar_defalut_icon);
      if (isSpecialStyle) {
        setBottomTvColor(isNightMode ? R.color.bottom_bar_tab_text_night : R.color.bottom_bar_icon_video_filter);
      } else {
        setBottomTvColor(getTextColor());
      }
      if (isSpecialStyle) {
        if (isNightMode) {
          applyNightFilter();
        } else {
          applyDefaultFilter();
        }
      } else if (viewHolder.selected) {
        applyDarkFilter();
      } else if (isNightMode) {
        applyNightFilter();
      } else {
        clearTopIconFilter();
      }
    }
  }

  /**
   * Used for badge show type 1: the red dot replaces any animated badge.
   */
  private void showRedPointOnly() {
    setRedPointVisible(VISIBLE);
    setScriptIconVisible(GONE);
    ActionStatistics.report(new String[]{});
  }

  /**
   * Handles type 2. Tablets and pads get the alternate home label. Outside special style,
   * specialTab (set by onTabSelected for key 10002) makes the selected icon the top drawable
   * instead of the selected home drawable. An unselected tab always shows the normal home
   * drawable.
   */
  private void updateHomeTab() {
    if (viewHolder == null || viewHolder.type != 2) {
      return;
    }
    int text = R.string.bottom_bar_home;
    if (DeviceUtils.isTablet() || DeviceUtils.isPad()) {
      text = R.string.bottom_bar_home2;
    }
    setBottomTextView(ResourceUtils.getString(CompatBrowser.getApplication(), text));
    if (isSpecialStyle) {
      setTopIcon(R.drawable.home_tab_icon_home_normal);
      if (isNightMode) {
        applyNightFilter();
        setBottomTvColor(R.color.bottom_bar_icon_night_filter);
      } else {
        applyDefaultFilter();
        setBottomTvColor(R.color.bottom_bar_icon_video_filter);
      }
    } else {
      if (viewHolder.specialTab) {
        int resIconId = R.drawable.home_tab_icon_top_normal;
        if (DeviceUtils.isPad() && isNightMode) {
          resIconId = R.drawable.home_tab_icon_top_normal_night;
        }
        setTopIcon(viewHolder.selected ? resIconId
            : R.drawable.home_tab_icon_home_normal);
      } else {
        int resIconId = R.drawable.home_tab_icon_home_selected;
        if (DeviceUtils.isPad() && isNightMode) {
          resIconId = R.drawable.home_tab_icon_home_selected_night;
        }
        setTopIcon(viewHolder.selected ? resIconId
            : R.drawable.home_tab_icon_home_normal);
      }
      setBottomTvColor(getTextColor());
      if (viewHolder.selected) {
        applyDarkFilter();
      } else if (isNightMode) {
        applyNightFilter();
      } else {
        clearTopIconFilter();
      }
    }
  }

  /**
   * Handles type 12. Unlike the other updaters, it picks the selected or normal drawable before
   * checking special style, so special style still shows the selected drawable, only tinted. In
   * night mode outside special style, the selected icon is left untinted and the unselected one
   * gets the night filter.
   */
  private void updateMenuTab() {
    if (viewHolder == null || viewHolder.type != 12) {
      return;
    }
    setBottomTextView(ResourceUtils.getString(CompatBrowser.getApplication(), R.string.bottom_bar_menu));
    int resIconId = R.drawable.home_tab_icon_my_selected;
    if (DeviceUtils.isPad() && isNightMode) {
      resIconId = R.drawable.home_tab_icon_my_selected_night;
    }
    setTopIcon(viewHolder.selected ? resIconId
        : R.drawable.home_tab_icon_my_normal);
    if (isSpecialStyle) {
      setBottomTvColor(isNightMode ? R.color.bottom_bar_icon_night_filter
          : R.color.bottom_bar_icon_video_filter);
    } else {
      setBottomTvColor(getTextColor());
    }

    if (isSpecialStyle) {
      if (isNightMode) {
        applyNightFilter();
      } else {
        applyDefaultFilter();
      }
    } else if (isNightMode) {
      if (!viewHolder.selected) {
        applyNightFilter();
      } else {
        clearTopIconFilter();
      }
    } else {
      clearTopIconFilter();
    }
  }

  /**
   * Handles type 4. The drawable follows selection in every style, and in special style it is then
   * tinted with the default or night filter.
   */
  private void updateShortVideoTab() {
    if (viewHolder == null || viewHolder.type != 4) {
      return;
    }
    setBottomTextView(ResourceUtils.getString(CompatBrowser.getApplication(), R.string.bottom_bar_short_video));
    if (viewHolder.selected) {
      if (DeviceUtils.isPad() && isNightMode) {
        setTopIcon(R.drawable.home_tab_icon_video_selected_night);
      } else {
        setTopIcon(R.drawable.home_tab_icon_video_selected);
      }
    } else {
      setTopIcon(R.drawable.home_tab_icon_video_normal);
    }
    if (isSpecialStyle) {
      setBottomTvColor(isNightMode ? R.color.bottom_bar_tab_text_night : R.color.bottom_bar_icon_video_filter);
    } else {
      setBottomTvColor(getTextColor());
    }
    if (isSpecialStyle) {
      if (isNightMode) {
        applyNightFilter();
      } else {
        applyDefaultFilter();
      }
    } else if (viewHolder.selected) {
      applyDarkFilter();
    } else if (isNightMode) {
      applyNightFilter();
    } else {
      clearTopIconFilter();
    }
  }

  /**
   * Handles types 3, 6, 10 and 14. It sets only the label, icon and text color and never sets or
   * clears a color filter, so any tint left from an earlier render stays on the icon.
   */
  private void updateIconTextTab() {
    if (viewHolder == null || viewHolder.itemData == null) {
      return;
    }
    if (viewHolder.type == 3 ||
        viewHolder.type == 6 ||
        viewHolder.type == 10 ||
        viewHolder.type == 14) {
      setBottomTextView(viewHolder.itemData.text);
      String iconUrl = "";
      if (!TextUtils.isEmpty(viewHolder.itemData.iconUrl)) {
        iconUrl = viewHolder.itemData.iconUrl;
      }
      // Type 14 shows the default icon while loading and the voice drawable on failure, and also
      // shows the voice drawable at once when the URL is empty.
      if (viewHolder.type == 14) {
        loadIconWithFallback(iconUrl,
            R.drawable.bottom_toolbar_defalut_icon, R.drawable.home_tab_icon_voice);
      } else {
        loadTopIcon(iconUrl, R.drawable.bottom_toolbar_defalut_icon);
      }
      if (isSpecialStyle) {
        setBottomTvColor(isNightMode ? R.color.bottom_bar_tab_text_night : R.color.bottom_bar_icon_video_filter);
      } else {
        setBottomTvColor(getTextColor());
      }
    }
  }

  /**
   * Handles type 5 and follows the same icon, text and filter rules as the short-video updater.
   */
  private void updateSmallVideoTab() {
    if (viewHolder == null || viewHolder.type != 5) {
      return;
    }
    setBottomTextView(ResourceUtils.getString(CompatBrowser.getApplication(), R.string.bottom_bar_small_video));
    if (viewHolder.selected) {
      if (DeviceUtils.isPad() && isNightMode) {
        setTopIcon(R.drawable.home_tab_icon_small_video_selected_night);
      } else {
        setTopIcon(R.drawable.home_tab_icon_small_video_selected);
      }
    } else {
      setTopIcon(R.drawable.home_tab_icon_small_video_normal);
    }
    if (isSpecialStyle) {
      setBottomTvColor(isNightMode ? R.color.bottom_bar_tab_text_night : R.color.bottom_bar_icon_video_filter);
    } else {
      setBottomTvColor(getTextColor());
    }
    if (isSpecialStyle) {
      if (isNightMode) {
        applyNightFilter();
      } else {
        applyDefaultFilter();
      }
    } else if (viewHolder.selected) {
      applyDarkFilter();
    } else if (isNightMode) {
      applyNightFilter();
    } else {
      clearTopIconFilter();
    }
  }

  /**
   * Returns {width, height}. With the label hidden or absent the icon fills the tab at 49dp by
   * 36dp; otherwise it is 24dp square on a pad and 26dp square elsewhere. It reads the label's
   * visibility, so setBottomTextView must run before it.
   */
  @NonNull
  private int[] getTopIconSize() {
    int[] size = new int[2];
    if (mBottomTV == null || mBottomTV.getVisibility() == View.GONE) {
      size[0] = ResourceUtils.getDimensionPixelOffset(CompatBrowser.getApplication(), R.dimen.dimen_49dp);
      size[1] = ResourceUtils.getDimensionPixelOffset(CompatBrowser.getApplication(), R.dimen.dimen_36dp);
    } else {
      if (DeviceUtils.isPad()) {
        size[0] = ResourceUtils.getDimensionPixelOffset(CompatBrowser.getApplication(), R.dimen.dimen_24dp);
        size[1] = ResourceUtils.getDimensionPixelOffset(CompatBrowser.getApplication(), R.dimen.dimen_24dp);
      } else {
        size[0] = ResourceUtils.getDimensionPixelOffset(CompatBrowser.getApplication(), R.dimen.dimen_26dp);
        size[1] = ResourceUtils.getDimensionPixelOffset(CompatBrowser.getApplication(), R.dimen.dimen_26dp);
      }
    }
    return size;
  }

  /**
   * Null data or a negative hideInterval means no superscript. The menu tab (type 12) then falls
   * back to the settings red-dot flag and records it in scriptEnabled, and every other tab hides
   * both badge views.
   */
  private void setScriptIcon(BottomBarModel.BottomItemData.SuperScriptBean superScript) {
    if (null == superScript || superScript.hideInterval < 0) {
      if (viewHolder.type == 12) {
        scriptEnabled = BrowserSettings.getInstance().isHomeMenuRedPointShown();
        if (scriptEnabled) {
          setRedPointVisible(VISIBLE);
          setScriptIconVisible(GONE);
        } else {
          hideScriptViews();
        }
      } else {
        hideScriptViews();
      }
      return;
    }
    // Show type 1 is the red dot, 2 is an image loaded into the badge view, and 3 is an animation
    // fetched by URL that the composition listener later shows. Any other value takes the same
    // path as having no superscript.
    switch (superScript.getScriptShowType()) {
      case 1:
        showRedPointOnly();
        break;
      case 2:
        playScriptAnimation(superScript.scriptUrl);
        setRedPointVisible(GONE);
        break;
      case 3:
        // Visibility is not set here; the badge appears only once the composition listener
        // receives the loaded animation.
        if (null != scriptAnimView) {
          scriptAnimView.setAnimationFromUrl(superScript.scriptUrl);
        }
        setRedPointVisible(GONE);
        break;
      default:
        if (viewHolder.type == 12) {
          scriptEnabled = BrowserSettings.getInstance().isHomeMenuRedPointShown();
          if (scriptEnabled) {
            setRedPointVisible(VISIBLE);
            setScriptIconVisible(GONE);
          } else {
            hideScriptViews();
          }
        } else {
          hideScriptViews();
        }
        break;
    }
  }

  private void setScriptIconVisible(int visible) {
    if (null == scriptAnimView) {
      return;
    }
    scriptAnimView.setVisibility(visible);
  }

  /**
   * An empty or null URL sets the default drawable at once. Otherwise ImageLoader fetches the
   * image at the current getTopIconSize dimensions and uses the default drawable as both
   * placeholder and error image.
   */
  public void loadTopIcon(String url, int defaultRes) {
    if (TextUtils.isEmpty(url)) {
      setTopIcon(defaultRes);
      return;
    }
    ImageLoader.getInstance(CompatBrowser.getApplication()).load(url, mTopIconIB, defaultRes, defaultRes,
        getTopIconSize()[0], getTopIconSize()[1]);
  }

  /**
   * Hides the badge on click, except on the menu tab with show type -1 while scriptEnabled is
   * true, where the red dot stays. It then stamps the click time and persists the item through
   * BottomBarDataCache.save.
   */
  public void handleScriptClick() {
    if (null == viewHolder ||
        null == viewHolder.itemData ||
        null == viewHolder.itemData.superScript) {
      return;
    }

    int scriptShowType = viewHolder.itemData.superScript.getScriptShowType();
    if (viewHolder.type == 12) {
      switch (scriptShowType) {
        case -1:
          if (!scriptEnabled) {
            hideScriptViews();
          }
          break;
        case 1:
          hideScriptViews();
          break;
        default:
          hideScriptViews();
      }
    } else {
      hideScriptViews();
    }

    // A show-type -1 badge records only its first click; later clicks return here once clickTime
    // is set. Every other show type overwrites clickTime on each click.
    if (viewHolder.itemData.superScript.clickTime > 0 &&
        scriptShowType == -1) {
      return;
    }
    viewHolder.itemData.superScript.clickTime = System.currentTimeMillis();
    BottomBarDataCache.save(viewHolder.itemData);
    ActionStatistics.report(new String[]{});

    if (!TextUtils.isEmpty(viewHolder.itemData.superScript.scriptUrl)) {
      ActionStatistics.report(new String[]{});
    }
  }

  /**
   * Tint used by special style in day mode; it replaces any previous filter on the icon.
   */
  public void applyDefaultFilter() {
    if (mTopIconIB != null) {
      mTopIconIB.setColorFilter(
          ResourceUtils.getColor(CompatBrowser.getApplication(),
              R.color.bottom_bar_icon_video_filter));
    }
  }

  /**
   * 隐藏脚本，如果有静态图片角标，同样隐藏掉
   */
  public void hideScriptViews() {
    setScriptIconVisible(GONE);
    setRedPointVisible(GONE);
  }

  /**
   * 初始化角标动画，并按当前tab数据刷新角标
   */
  public void refreshScript() {
    // The view is created before any guard, so the badge view exists even when there is no holder
    // yet.
    initScriptAnimation();
    if (null == scriptAnimView) {
      return;
    }
    if (null == viewHolder) {
      return;
    }
    BottomBarModel.BottomItemData.SuperScriptBean scriptBean = viewHolder.getSuperScript();
    if (null != scriptBean) {
      // Badge data is applied only while no composition is loaded, so repeated refreshes do not
      // reload or restart an animation that is already playing.
      if (null == scriptAnimView.getComposition()) {
        setScriptIcon(scriptBean);
      }
    } else if (viewHolder.type == 12) {
      boolean redPointShow = BrowserSettings.getInstance().isHomeMenuRedPointShown();
      if (redPointShow) {
        setRedPointVisible(VISIBLE);
      } else {
        hideScriptViews();
      }
    } else {
      hideScriptViews();
    }
  }

  /**
   * Unknown types leave label and icon untouched. Every call ends in adjustTopIconLayout so that
   * the icon size follows the label visibility the updater has just set.
   */
  public void updateTabByType() {

    if (null == viewHolder) {
      return;
    }
    switch (viewHolder.type) {
      case 2:
        updateHomeTab();
        break;
      case 4:
        updateShortVideoTab();
        break;
      case 12:
        updateMenuTab();
        break;
      case 8:
      case 13:
        updateTextTab();
        break;
      case 3:
      case 6:
      case 10:
      case 14:
        updateIconTextTab();
        break;
      case 7:
        updateNovelTab();
        break;
      case 5:
        updateSmallVideoTab();
        break;
      case 9:
        updateGameTab();
        break;
      case 11:
        updateStarGuideTab();
        break;
      default:
        break;
    }
    adjustTopIconLayout();
  }

  /**
   * Handles type 9 and uses the same branching as the novel updater, with the game drawables.
   */
  public void updateGameTab() {
    if (viewHolder == null || viewHolder.type != 9) {
      return;
    }
    setBottomTextView(ResourceUtils.getString(CompatBrowser.getApplication(), R.string.bottom_bar_game));
    if (isSpecialStyle) {
      setBottomTvColor(isNightMode ? R.color.bottom_bar_tab_text_night : R.color.bottom_bar_icon_video_filter);
    } else {
      setBottomTvColor(getTextColor());
    }
    if (isSpecialStyle) {
      setTopIcon(R.drawable.home_tab_icon_small_game_normal);
      if (isNightMode) {
        applyNightFilter();
      } else {
        applyDefaultFilter();
      }
    } else if (viewHolder.selected) {
      clearTopIconFilter();
      if (DeviceUtils.isPad() && isNightMode) {
        setTopIcon(R.drawable.home_tab_icon_small_game_selected_night);
      } else {
        setTopIcon(R.drawable.home_tab_icon_small_game_selected);
      }
    } else if (isNightMode) {
      setTopIcon(R.drawable.home_tab_icon_small_game_normal);
      applyNightFilter();
    } else {
      setTopIcon(R.drawable.home_tab_icon_small_game_normal);
      clearTopIconFilter();
    }
  }

  /**
   * Edits the icon's existing LayoutParams in place. A hidden label centers the large icon
   * vertically with no top margin. A visible label drops the centering and places the icon 3dp
   * from the top, above the text.
   */
  public void adjustTopIconLayout() {
    if (null == mTopIconIB) {
      return;
    }
    RelativeLayout.LayoutParams topIconParams = (RelativeLayout.LayoutParams) mTopIconIB.getLayoutParams();
    topIconParams.width = getTopIconSize()[0];
    topIconParams.height = getTopIconSize()[1];
    if (mBottomTV == null || mBottomTV.getVisibility() == View.GONE) {
      topIconParams.topMargin = 0;
      topIconParams.addRule(RelativeLayout.CENTER_VERTICAL);
    } else {
      topIconParams.topMargin = ResourceUtils.getDimensionPixelOffset(CompatBrowser.getApplication(), R.dimen.dimen_3dp);
      topIconParams.removeRule(RelativeLayout.CENTER_VERTICAL);
    }
  }

  /**
   * Handles type 11. The icon is remote with the money drawable as fallback, and no color filter
   * is applied. Outside special style, a selected tab uses the task-center text color in day and
   * night alike.
   */
  public void updateStarGuideTab() {
    if (viewHolder == null || viewHolder.type != 11) {
      return;
    }

    setBottomTextView(ResourceUtils.getString(CompatBrowser.getApplication(), R.string.bottom_bar_starguide));
    String iconUrl = "";
    if (viewHolder.itemData != null) {
      // iconUrl may be null here; loadTopIcon treats null the same as empty and uses the fallback
      // drawable.
      iconUrl = viewHolder.itemData.iconUrl;
    }
    loadTopIcon(iconUrl, R.drawable.home_tab_icon_money_normal);

    if (isSpecialStyle) {
      setBottomTvColor(
          isNightMode ? R.color.bottom_bar_tab_text_night : R.color.bottom_bar_icon_video_filter);
    } else {
      int color;
      if (viewHolder.selected) {
        color = R.color.bottom_bar_tab_text_selected_taskcenter;
      } else {
        if (isNightMode) {
          color = R.color.bottom_bar_tab_text_night;
        } else {
          color = R.color.bottom_bar_tab_text;
        }
      }
      setBottomTvColor(color);
    }
  }

  /**
   * Returns false whenever the badge view has not been created, even if the red dot is showing.
   */
  public boolean getScriptViewVisible() {
    if (scriptAnimView == null) {
      return false;
    }
    return (scriptAnimView.getVisibility() == View.VISIBLE) ||
        (mTopReadPointIB.getVisibility() == View.VISIBLE);
  }

  /**
   * On a phone a selected tab always uses the selected color, even at night. On a pad a selected
   * tab uses the night text color at night and 333333 by day. Example: phone, selected, night
   * gives bottom_bar_tab_text_selected.
   */
  public int getTextColor() {
    int color;
    if (viewHolder.selected) {
      if (DeviceUtils.isPad()) {
        color = isNightMode ? R.color.bottom_bar_tab_text_night : R.color.color_333333;
      } else {
        color = R.color.bottom_bar_tab_text_selected;
      }
    } else {
      color = isNightMode ? R.color.bottom_bar_tab_text_night : R.color.bottom_bar_tab_text;
    }
    return color;
  }

  @Override
  public BottomNavItemHolder getViewHolder() {
    return viewHolder;
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Registration is paired with the unregister in onDetachedFromWindow, so only attached tabs
    // receive badge events.
    BusProvider.getInstance().register(this);
    if (viewHolder != null && viewHolder.itemData != null) {
      // A show event is reported once per attach when item data exists. Its position is "tab" plus
      // the type, so type 4 reports "tab4", and the item text is sent as the pic id.
      PropEvent propEvent = PropEvent.ofEventId("show")
          .type("").pageName("homepage")
          .position("tab" + viewHolder.type)
          .picId(viewHolder.itemData.text);
      PropEventReporter.report(propEvent);
    }
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    BusProvider.getInstance().unregister(this);
  }

  @Subscribe
  public void onScriptChangeEvent(BottomBarScriptEvent changeEvent) {
    if (null == changeEvent || null == changeEvent.newBottomBarItemData) {
      return;
    }
    // Events are matched by comparing jumpType with this tab's type, so only the tab of the same
    // type reacts.
    if (null == viewHolder || viewHolder.type != changeEvent.newBottomBarItemData.jumpType) {
      return;
    }
    // The whole item data is replaced, but only the badge is refreshed; label and icon keep their
    // old values until the next updateTabByType.
    viewHolder.itemData = changeEvent.newBottomBarItemData;
    if (null != viewHolder.itemData.superScript) {
      handleSuperScript(viewHolder.itemData.superScript);
    } else if (viewHolder.type == 12) {
      scriptEnabled = BrowserSettings.getInstance().isHomeMenuRedPointShown();
      if (scriptEnabled) {
        setRedPointVisible(VISIBLE);
        setScriptIconVisible(GONE);
      } else {
        hideScriptViews();
      }
    } else {
      hideScriptViews();
    }

  }

  /**
   * Trims the text, so whitespace-only text hides the label. Example: "  Home " shows "Home",
   * while "   " hides the label, and the next adjustTopIconLayout then gives the 49dp by 36dp
   * icon.
   */
  public void setBottomTextView(String text) {
    if (!TextUtils.isEmpty(text)) {
      text = text.trim();
    }
    if (mBottomTV != null) {
      mBottomTV.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
      mBottomTV.setText(TextUtils.isEmpty(text) ? "" : text);
    }
  }

  @Override
  public void setBottomTvColor(int colorId) {
    if (mBottomTV != null) {
      mBottomTV.setTextColor(ResourceUtils.getColor(CompatBrowser.getApplication(), colorId));
    }
  }

  /**
   * Applies only to type 12 and stores the flag in scriptEnabled. When superscript data exists,
   * any show type other than -1 overrides the flag: type 1 shows the red dot and all others hide
   * it. With show type -1 or no data, the flag decides.
   */
  @Override
  public void setMenuHintShow(boolean show) {
    if (viewHolder.type != 12) {
      return;
    }
    scriptEnabled = show;
    BottomBarModel.BottomItemData.SuperScriptBean superScriptBean = viewHolder.getSuperScript();
    if (null != superScriptBean) {
      boolean shouldShow = show;
      int scriptShowType = superScriptBean.getScriptShowType();
      if (scriptShowType != -1) {
        shouldShow = scriptShowType == 1;
      }
      if (shouldShow) {
        setRedPointVisible(VISIBLE);
      } else {
        setRedPointVisible(GONE);
      }
    } else {
      if (show) {
        setRedPointVisible(VISIBLE);
      } else {
        setRedPointVisible(GONE);
      }
    }
  }

  /**
   * Redundant calls return without re-rendering; a real change redraws the tab for the current
   * type.
   */
  @Override
  public void setNightMode(boolean isNightModeOn) {
    if (isNightMode == isNightModeOn) {
      return;
    }
    isNightMode = isNightModeOn;
    updateTabByType();
  }

  @Override
  public void setRedPointVisible(int visible) {
    if (mTopReadPointIB != null) {
      mTopReadPointIB.setVisibility(visible);
    }
  }

  /**
   * -1 is treated as "no icon" and leaves the current image in place.
   */
  public void setTopIcon(int icon) {
    if (mTopIconIB != null && icon != -1) {
      mTopIconIB.setImageResource(icon);
    }
  }

  /**
   * The selected state is set on the red-dot ImageView (mTopReadPointIB), not on the icon button.
   */
  @Override
  public void setTopIconSelected(boolean selected) {
    if (mTopReadPointIB != null) {
      mTopReadPointIB.setSelected(selected);
    }
  }

  public void setViewHolder(BottomNavItemHolder viewHolder) {
    this.viewHolder = viewHolder;
  }

  /**
   * Inflates the item layout into this view and binds the annotated fields; no child view exists
   * before this runs. On a pad the icon starts at 24dp with a 12dp label, and adjustTopIconLayout
   * resizes the icon on every later render.
   */
  private void initView(Context context) {
    setGravity(Gravity.CENTER);
    LayoutInflater.from(context).inflate(R.layout.bottom_nav_bar_item, this);
    ButterKnife.bind(this);
    if (DeviceUtils.isPad()) {
      ViewGroup.LayoutParams topIconParams = mTopIconIB.getLayoutParams();
      topIconParams.width = ResourceUtils.getDimensionPixelOffset(CompatBrowser.getApplication(), R.dimen.dimen_24dp);
      topIconParams.height = ResourceUtils.getDimensionPixelOffset(CompatBrowser.getApplication(), R.dimen.dimen_24dp);
      mBottomTV.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
    }
  }

  public BottomNavBarItemView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    initView(context);
  }

  /**
   * Tint for a selected remote or tinted icon: on a pad it varies with night mode, elsewhere it is
   * a single select color.
   */
  public void applyDarkFilter() {
    int colorId;
    if (DeviceUtils.isPad()) {
      colorId = isNightMode ? R.color.color_a9a8c6 : R.color.color_444444;
    } else {
      colorId = R.color.bottom_bar_icon_select_filter;
    }
    if (mTopIconIB != null) {
      mTopIconIB.setColorFilter(
          ResourceUtils.getColor(CompatBrowser.getApplication(), colorId));
    }
  }

  public BottomNavBarItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView(context);
  }

  /**
   * Unlike loadTopIcon, an empty URL shows the error drawable rather than the loading drawable.
   */
  public void loadIconWithFallback(String url, int loadingRes, int errorRes) {
    if (TextUtils.isEmpty(url)) {
      setTopIcon(errorRes);
      return;
    }
    ImageLoader.getInstance(CompatBrowser.getApplication()).load(url, mTopIconIB, loadingRes, errorRes,
        getTopIconSize()[0], getTopIconSize()[1]);
  }

  /**
   * Does nothing when the icon button is missing or defaultRes is negative. Unlike the other
   * loaders, it uses the view's own context and does not pass an explicit size.
   */
  public void loadIcon(String url, int defaultRes) {
    if (mTopIconIB == null || defaultRes < 0) {
      return;
    }
    if (TextUtils.isEmpty(url)) {
      ImageLoader.getInstance(getContext()).loadResource(defaultRes, mTopIconIB);
    } else {
      ImageLoader.getInstance(getContext()).load(url, defaultRes, mTopIconIB);
    }
  }

  /**
   * Tint for night mode; it replaces any previous filter on the icon.
   */
  public void applyNightFilter() {
    if (mTopIconIB != null) {
      mTopIconIB.setColorFilter(
          ResourceUtils.getColor(CompatBrowser.getApplication(),
              R.color.bottom_bar_icon_night_filter));
    }
  }

  /**
   * Pauses any running animation, shows the badge view and has ImageLoader draw the URL's image
   * into it. The red dot is hidden even when the URL is empty or the badge view is missing.
   */
  public void playScriptAnimation(String url) {
    if (!TextUtils.isEmpty(url)) {
      if (scriptAnimView != null) {
        if (scriptAnimView.isAnimating()) {
          scriptAnimView.pauseAnimation();
        }
        scriptAnimView.setVisibility(VISIBLE);

        ImageLoader.getInstance(CompatBrowser.getApplication()).load(url, scriptAnimView, new Callback() {
          @Override
          public void onSuccess() {
            ActionStatistics.report(new String[]{});
            ActionStatistics.report(new String[]{});
          }

          @Override
          public void onError() {

          }
        });
      }
    }
    setRedPointVisible(GONE);
  }

  @Override
  public void onTabSelected(int selectedTypeKey) {
    // Because the flag is cleared here, the branch below that tests isSpecialStyle sees false.
    this.isSpecialStyle = false;

    if (viewHolder != null) {
      if (isSpecialStyle) {
        if (viewHolder.type == 2) {
          viewHolder.selected = false;
        } else {
          // Keys listed in NAVTAB_TYPE_UNSELECTS leave this tab's selection as it was; any other
          // key selects only the tab whose type equals it.
          if (!Arrays.asList(IHomeNavTabType.NAVTAB_TYPE_UNSELECTS).contains(selectedTypeKey)) {
            viewHolder.selected = selectedTypeKey == viewHolder.type;
          }
        }
      } else {
        if (viewHolder.type == 2) {
          // The home tab is selected for key 2 or 10002, and specialTab is set only for 10002,
          // which switches updateHomeTab to the top icon.
          viewHolder.selected = selectedTypeKey == 2 ||
              selectedTypeKey == 10002;
          viewHolder.specialTab =
              selectedTypeKey == 10002;
        } else {
          if (!Arrays.asList(IHomeNavTabType.NAVTAB_TYPE_UNSELECTS).contains(selectedTypeKey)) {
            viewHolder.selected = selectedTypeKey == viewHolder.type;
          }
        }
      }
    }
    updateTabByType();
  }

  /**
   * Creates the badge view first. An animation source is loaded by URL and shown later by the
   * composition listener; any other source goes through setScriptIcon's show-type switch.
   */
  private void handleSuperScript(BottomBarModel.BottomItemData.SuperScriptBean superScript) {
    initScriptAnimation();
    if (superScript.isLottieSource()) {
      if (null != scriptAnimView) {
        scriptAnimView.setAnimationFromUrl(superScript.scriptUrl);
      }
      setRedPointVisible(GONE);
    } else {
      setScriptIcon(superScript);
    }
  }

}
