/*
 * Shows one step of the user guide as an overlay built with the guideview library. show picks the
 * tip text for the step and places it under or over the target view. It then registers a listener
 * with StarGuideManager so that Back or a pause closes the overlay. The guide field doubles as the
 * showing flag: the library's onDismiss callback clears it and unregisters the listener, so
 * dismiss only has to ask the library. setActivityRef must be called before show, or show does
 * nothing.
 */
package com.veltetor.starunion.userguide;

import android.app.Activity;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.blog.www.guideview.Component;
import com.blog.www.guideview.Guide;
import com.blog.www.guideview.GuideBuilder;

import com.veltetor.R;
import com.veltetor.base.util.SpUtils;
import com.veltetor.compats.CompatBrowser;

import java.lang.ref.WeakReference;

/**
 * 登录用户的引导：1 搜索框，2 收起的资讯列表，3 展开的资讯列表。
 * 经引导库盖在Activity内容之上，点击或返回键关闭，显示过的步骤记在设置中。
 */
public class UserGuideManager {

    /**
     * Prefix of the preference key, with the step number appended: step 2 is stored under
     * user_guide_step_shown_2.
     */
    public static final String KEY_STEP_SHOWN = "user_guide_step_shown_";

    private ActivityRef activityRef;
    private Guide guide;

    private final StarGuideManager.OnGuildeKeyUpListener keyUpListener = new StarGuideManager.OnGuildeKeyUpListener() {
        @Override
        public boolean onKeyUpByStarGuilde(int keyCode, KeyEvent event) {
            // Only Back is consumed; other keys return false so the activity handles them as
            // usual.
            if (keyCode != KeyEvent.KEYCODE_BACK) {
                return false;
            }
            dismiss();
            return true;
        }

        @Override
        public void onPause() {
            // A pause closes the guide instead of leaving it over a screen that is going away.
            dismiss();
        }
    };

    /**
     * 引导来源即引导步骤，1到3之外不显示
     */
    public static int getGuideStep(int source) {
        // Example: source 2 gives step 2, while source 0 or 5 gives 0.
        return source >= 1 && source <= 3 ? source : 0;
    }

    public void setActivityRef(ActivityRef activityRef) {
        this.activityRef = activityRef;
    }

    public boolean isShowing() {
        // True from show until the library reports onDismiss.
        return guide != null;
    }

    public void show(View target, int step, int type) {
        Activity activity = activityRef == null ? null : activityRef.get();
        // A cleared weak reference or a finishing activity drops the request without touching
        // guide or the listener list.
        if (target == null || activity == null || activity.isFinishing()) {
            return;
        }
        // Step 1 always uses the search text; for the other steps, type 2 selects the expanded
        // news text and any other type the collapsed one.
        final int tipText = step == 1 ? R.string.user_guide_search
                : (type == 2 ? R.string.user_guide_news_expanded : R.string.user_guide_news);
        // 提示文字放在目标视图下沿（资讯列表则放在其上沿）
        final int yOffset = step == 1 ? 0 : -target.getHeight();
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(target).addComponent(new Component() {
            @Override
            public View getView(LayoutInflater inflater) {
                TextView tip = new TextView(inflater.getContext());
                tip.setTextColor(Color.WHITE);
                tip.setText(tipText);
                return tip;
            }

            @Override
            public int getXOffset() {
                return 0;
            }

            @Override
            public int getYOffset() {
                return yOffset;
            }
        });
        guide = builder.createGuide();
        guide.setCallback(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {
            }

            @Override
            public void onDismiss() {
                // Unregistering here rather than in dismiss also covers a guide closed by a tap on
                // the overlay.
                StarGuideManager.removeKeyUpListener(keyUpListener);
                guide = null;
            }
        });
        guide.show(activity);
        // Registered only after the guide is on screen, so key events reach only a visible guide.
        StarGuideManager.addKeyUpListener(keyUpListener);
        // The step is recorded as shown as soon as it is displayed, not when the user closes it.
        SpUtils.putBoolean(CompatBrowser.getApplication(), KEY_STEP_SHOWN + step, true);
    }

    public void dismiss() {
        // Does nothing when no guide is showing.
        if (guide != null) {
            guide.dismiss();
        }
    }

    /**
     * Holds the activity weakly so this manager does not keep it alive; get returns null once the
     * activity has been collected.
     */
    public static class ActivityRef {
        private final WeakReference<Activity> reference;

        public ActivityRef(Activity activity) {
            reference = new WeakReference<>(activity);
        }

        public Activity get() {
            return reference.get();
        }
    }
}
