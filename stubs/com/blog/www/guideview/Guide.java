// Stand-in for the guide library's com.blog.www.guideview.Guide: shows a translucent black mask over the
// activity with the target left clear and the components under the target; a tap on the mask calls the
// mask-click callback and dismisses the guide.
package com.blog.www.guideview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class Guide {

    public interface OnMaskClickCallback {
        void onMaskClick();
    }

    private final GuideBuilder config;
    private GuideBuilder.OnVisibilityChangedListener visibilityListener;
    private OnMaskClickCallback maskClickCallback;
    private FrameLayout mask;

    Guide(GuideBuilder config) {
        this.config = config;
    }

    public void setCallback(GuideBuilder.OnVisibilityChangedListener listener) {
        visibilityListener = listener;
    }

    /** true: the mask covers the whole window (decor view), false: the content area. */
    public void setFullScreen(boolean fullScreen) {
        config.fullScreen = fullScreen;
    }

    public void setOnMaskClickCallback(OnMaskClickCallback callback) {
        maskClickCallback = callback;
    }

    /** Shows the guide over the activity. */
    public void show(Activity activity) {
        if (mask != null) {
            return;
        }
        ViewGroup parent = (ViewGroup) (config.fullScreen
                ? activity.getWindow().getDecorView() : activity.findViewById(android.R.id.content));
        final Rect hole = new Rect();
        if (config.target != null) {
            int[] targetLoc = new int[2];
            int[] parentLoc = new int[2];
            config.target.getLocationInWindow(targetLoc);
            parent.getLocationInWindow(parentLoc);
            hole.set(targetLoc[0] - parentLoc[0], targetLoc[1] - parentLoc[1],
                    targetLoc[0] - parentLoc[0] + config.target.getWidth(),
                    targetLoc[1] - parentLoc[1] + config.target.getHeight());
            hole.inset(-config.highlightPadding, -config.highlightPadding);
        }
        mask = new MaskView(activity, hole, config.alpha);
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (Component component : config.components) {
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Components always sit under the target, starting from its left edge, whereas the
            // guide library also places them beside, above or over it by each component's anchor
            // and fit position.
            lp.leftMargin = hole.left + config.componentXOffset + component.getXOffset();
            lp.topMargin = hole.bottom + config.componentGap + component.getYOffset();
            mask.addView(component.getView(inflater), lp);
        }
        if (!config.touchThrough) {
            mask.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (maskClickCallback != null) {
                        maskClickCallback.onMaskClick();
                    }
                    dismiss();
                }
            });
        }
        // The mask appears and goes at once here, whereas the guide library can play enter and
        // exit animations.
        parent.addView(mask, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (visibilityListener != null) {
            visibilityListener.onShown();
        }
    }

    /** Dismisses the guide. */
    public void dismiss() {
        if (mask == null) {
            return;
        }
        if (mask.getParent() != null) {
            ((ViewGroup) mask.getParent()).removeView(mask);
        }
        mask = null;
        if (visibilityListener != null) {
            visibilityListener.onDismiss();
        }
    }

    /** The mask: black of the given alpha everywhere but the hole over the target. */
    private static class MaskView extends FrameLayout {
        private final Rect hole;
        private final Paint paint = new Paint();

        MaskView(Context context, Rect hole, int alpha) {
            super(context);
            this.hole = hole;
            paint.setColor(Color.argb(alpha, 0, 0, 0));
            setWillNotDraw(false);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int w = getWidth();
            int h = getHeight();
            // Only a rectangular hole is left clear here, whereas the guide library can also cut a
            // rounded or circular one around the target.
            canvas.drawRect(0, 0, w, hole.top, paint);
            canvas.drawRect(0, hole.bottom, w, h, paint);
            canvas.drawRect(0, hole.top, hole.left, hole.bottom, paint);
            canvas.drawRect(hole.right, hole.top, w, hole.bottom, paint);
        }
    }
}
