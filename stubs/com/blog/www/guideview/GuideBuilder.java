// Stand-in for the guide library's com.blog.www.guideview.GuideBuilder: collects the guide's settings
// (target view, mask alpha, highlight padding, gaps, touch flags, components) and builds a Guide.
package com.blog.www.guideview;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class GuideBuilder {

    public interface OnVisibilityChangedListener {
        void onShown();

        void onDismiss();
    }

    View target;
    int alpha = 150;
    int highlightPadding;
    int componentGap;
    int componentXOffset;
    boolean touchThrough;
    boolean fullScreen;
    final List<Component> components = new ArrayList<>();

    /** The view the guide points at. */
    public GuideBuilder setTargetView(View targetView) {
        target = targetView;
        return this;
    }

    /** Alpha (0-255) of the black mask. */
    public GuideBuilder setAlpha(int maskAlpha) {
        alpha = maskAlpha;
        return this;
    }

    /** Padding in px of the unmasked area around the target. */
    public GuideBuilder setHighTargetPadding(int padding) {
        highlightPadding = padding;
        return this;
    }

    /** Gap in px between the target's bottom and the components. */
    public GuideBuilder setComponentGap(int gap) {
        componentGap = gap;
        return this;
    }

    /** true: touches on the mask fall through to the views below (no mask tap). */
    public GuideBuilder setOutsideTouchable(boolean through) {
        touchThrough = through;
        return this;
    }

    /** true: the mask covers the whole window (decor view), false: the content area. */
    public GuideBuilder setFullScreen(boolean full) {
        fullScreen = full;
        return this;
    }

    /** Horizontal shift in px of the components. */
    public GuideBuilder setComponentXOffset(int xOffset) {
        componentXOffset = xOffset;
        return this;
    }

    /** Adds a component. */
    public GuideBuilder addComponent(Component component) {
        components.add(component);
        return this;
    }

    /** Builds the guide. */
    public Guide createGuide() {
        return new Guide(this);
    }
}
