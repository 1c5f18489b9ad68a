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
    public GuideBuilder O000000o(View targetView) {
        target = targetView;
        return this;
    }

    /** Alpha (0-255) of the black mask. */
    public GuideBuilder O000000o(int maskAlpha) {
        alpha = maskAlpha;
        return this;
    }

    /** Padding in px of the unmasked area around the target. */
    public GuideBuilder O00000oo(int padding) {
        highlightPadding = padding;
        return this;
    }

    /** Gap in px between the target's bottom and the components. */
    public GuideBuilder O0000OOo(int gap) {
        componentGap = gap;
        return this;
    }

    /** true: touches on the mask fall through to the views below (no mask tap). */
    public GuideBuilder O00000o0(boolean through) {
        touchThrough = through;
        return this;
    }

    /** true: the mask covers the whole window (decor view), false: the content area. */
    public GuideBuilder O00000Oo(boolean full) {
        fullScreen = full;
        return this;
    }

    /** Horizontal shift in px of the components. */
    public GuideBuilder O0000Oo0(int xOffset) {
        componentXOffset = xOffset;
        return this;
    }

    /** Adds a component. */
    public GuideBuilder O000000o(Component component) {
        components.add(component);
        return this;
    }

    /** Builds the guide. */
    public Guide O000000o() {
        return new Guide(this);
    }
}
