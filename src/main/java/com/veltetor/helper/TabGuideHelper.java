/*
 * Shows a tip above a given voice search view inside a FrameLayout and removes it on a tip click,
 * the back key or pause. show and dismiss share the container, guideView and the key listener
 * registered with StarGuideManager. show also records in SpUtils that the guide has been shown.
 */
package com.veltetor.helper;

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
import com.veltetor.starunion.userguide.StarGuideManager;

/**
 * 语音搜索引导：在语音入口上方显示提示，点击提示进入语音搜索，返回键关闭
 */
public class TabGuideHelper {

    private FrameLayout container;
    private View guideView;

    private final StarGuideManager.OnGuildeKeyUpListener keyUpListener = new StarGuideManager.OnGuildeKeyUpListener() {
        @Override
        public boolean onKeyUpByStarGuilde(int keyCode, KeyEvent event) {
            // Only the back key is consumed. Other keys return false and pass on.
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

    public void show(FrameLayout container, View voiceSearchView, final IGuideClickCallback callback) {
        if (container == null || voiceSearchView == null) {
            return;
        }
        // Clears any earlier tip, so this helper shows at most one at a time.
        dismiss();
        this.container = container;

        int[] containerLocation = new int[2];
        int[] targetLocation = new int[2];
        container.getLocationInWindow(containerLocation);
        voiceSearchView.getLocationInWindow(targetLocation);

        TextView tip = new TextView(container.getContext());
        tip.setText(R.string.voice_search_guide_tip);
        tip.setTextColor(Color.WHITE);
        tip.setBackgroundColor(0xCC000000);
        tip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (callback != null) {
                    callback.onClick();
                }
            }
        });
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.LEFT);
        // Subtracting the window positions gives the target's offset inside the container.
        params.leftMargin = targetLocation[0] - containerLocation[0];
        // Puts the tip's bottom edge at the target's top. With container top 100, height 1000 and
        // target top 900, the result is 1000 − 800 = 200. A negative result is clamped to 0.
        params.bottomMargin = Math.max(0, container.getHeight() - (targetLocation[1] - containerLocation[1]));
        container.addView(tip, params);
        guideView = tip;
        StarGuideManager.addKeyUpListener(keyUpListener);
        SpUtils.putBoolean(CompatBrowser.getApplication(), "voice_search_guide_show_sp_key", true);
    }

    /**
     * Can run repeatedly. With nothing shown, it only unregisters the listener and leaves both
     * fields null.
     */
    public void dismiss() {
        StarGuideManager.removeKeyUpListener(keyUpListener);
        if (container != null && guideView != null) {
            container.removeView(guideView);
        }
        guideView = null;
        container = null;
    }

    public interface IGuideClickCallback {
        void onClick();
    }
}
