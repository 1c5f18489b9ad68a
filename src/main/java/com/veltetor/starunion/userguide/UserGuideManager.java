package com.veltetor.starunion.userguide;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.veltetor.R;
import com.veltetor.base.util.SpUtils;
import com.veltetor.compats.CompatBrowser;

import java.lang.ref.WeakReference;

/**
 * 登录用户的引导：1 搜索框，2 收起的资讯列表，3 展开的资讯列表。
 * 盖在Activity内容之上，点击或返回键关闭，显示过的步骤记在设置中。
 */
public class UserGuideManager {

    public static final String KEY_STEP_SHOWN = "user_guide_step_shown_";

    private ActivityRef activityRef;
    private FrameLayout guideView;

    private final StarGuideManager.OnGuildeKeyUpListener keyUpListener = new StarGuideManager.OnGuildeKeyUpListener() {
        @Override
        public boolean onKeyUpByStarGuilde(int keyCode, KeyEvent event) {
            if (keyCode != KeyEvent.KEYCODE_BACK) {
                return false;
            }
            dismiss();
            return true;
        }

        @Override
        public void onPause() {
            dismiss();
        }
    };

    /**
     * 引导来源即引导步骤，1到3之外不显示
     */
    public static int getGuideStep(int source) {
        return source >= 1 && source <= 3 ? source : 0;
    }

    public void setActivityRef(ActivityRef activityRef) {
        this.activityRef = activityRef;
    }

    public boolean isShowing() {
        return guideView != null && guideView.getParent() != null;
    }

    public void show(View target, int step, int type) {
        Activity activity = activityRef == null ? null : activityRef.get();
        if (target == null || activity == null || activity.isFinishing()) {
            return;
        }
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        int[] contentLocation = new int[2];
        int[] targetLocation = new int[2];
        content.getLocationInWindow(contentLocation);
        target.getLocationInWindow(targetLocation);

        TextView tip = new TextView(activity);
        tip.setTextColor(Color.WHITE);
        tip.setText(step == 1 ? R.string.user_guide_search : (type == 2 ? R.string.user_guide_news_expanded
                : R.string.user_guide_news));
        FrameLayout.LayoutParams tipParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL);
        // 提示文字放在目标视图下沿（资讯列表则放在其上沿）
        int targetTop = targetLocation[1] - contentLocation[1];
        tipParams.topMargin = step == 1 ? targetTop + target.getHeight() : targetTop;

        guideView = new FrameLayout(activity);
        guideView.setBackgroundColor(0x99000000);
        guideView.addView(tip, tipParams);
        guideView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        content.addView(guideView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        StarGuideManager.addKeyUpListener(keyUpListener);
        SpUtils.putBoolean(CompatBrowser.getApplication(), KEY_STEP_SHOWN + step, true);
    }

    public void dismiss() {
        StarGuideManager.removeKeyUpListener(keyUpListener);
        if (guideView != null && guideView.getParent() != null) {
            ((ViewGroup) guideView.getParent()).removeView(guideView);
        }
        guideView = null;
    }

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
