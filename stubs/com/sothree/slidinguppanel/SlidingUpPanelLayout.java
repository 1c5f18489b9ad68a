// Stand-in for com.sothree.slidinguppanel.SlidingUpPanelLayout (the sliding-up panel library): child 0 is
// the main view at the top (main view height), child 1 the panel, below the main view when collapsed and
// at its own top margin when expanded; further children are laid out at the top. The panel is dragged
// between the two positions; a pull-down on the main view while collapsed goes to the scroll listener.
package com.sothree.slidinguppanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class SlidingUpPanelLayout extends ViewGroup {

    public enum PanelState {
        EXPANDED, COLLAPSED, ANCHORED, HIDDEN, DRAGGING
    }

    public interface PanelSlideListener {
        void onPanelSlide(View panel, float slideOffset);

        void onPanelStateChanged(View panel, PanelState previousState, PanelState newState);
    }

    public interface OnScrollViewListener {
        /** @param yOffset distance pulled down since the touch began */
        void scrollingDown(float yOffset);

        void releaseScrollState();

        /** true: pull-downs on the main view are not reported */
        boolean shouldInterceptEvent();

        /** the layout's size changed: the listener sets the main view height again */
        void onPanelHeight();
    }

    private static final int DRAG_NONE = 0;
    private static final int DRAG_PANEL = 1;
    private static final int DRAG_MAIN = 2;

    private final List<PanelSlideListener> slideListeners = new ArrayList<>();
    private OnScrollViewListener scrollViewListener;
    private PanelState panelState = PanelState.COLLAPSED;
    private float slideOffset; // 0 collapsed, 1 expanded
    private int mainViewHeight;
    private boolean touchEnabled = true;
    private final int touchSlop;
    private float downX;
    private float downY;
    private float dragStartOffset;
    private int dragMode = DRAG_NONE;

    public SlidingUpPanelLayout(Context context) {
        this(context, null);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Adds a panel slide listener. */
    public void addPanelSlideListener(PanelSlideListener listener) {
        slideListeners.add(listener);
    }

    public void setMainViewHeight(int height) {
        mainViewHeight = height;
        requestLayout();
    }

    public void setScrollableViewListener(OnScrollViewListener listener) {
        scrollViewListener = listener;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public PanelState getPanelState() {
        return panelState;
    }

    /** Moves the panel at once; the move is reported as a slide (a midway offset, then the end one). */
    public void setPanelState(PanelState state) {
        // Null and DRAGGING are silently ignored here, whereas the library throws
        // IllegalArgumentException for either.
        if (state == null || state == PanelState.DRAGGING || state == panelState) {
            return;
        }
        PanelState previous = panelState;
        panelState = state;
        // Every state but EXPANDED, ANCHORED and HIDDEN included, moves the panel to the collapsed
        // position, whereas the library sends ANCHORED to its anchor point and HIDDEN off screen.
        float target = state == PanelState.EXPANDED ? 1f : 0f;
        if (target != slideOffset) {
            moveTo((slideOffset + target) / 2);
        }
        moveTo(target);
        for (PanelSlideListener listener : slideListeners) {
            listener.onPanelStateChanged(getPanel(), previous, state);
        }
    }

    private View getPanel() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    private int collapsedTop() {
        View main = getChildAt(0);
        return mainViewHeight > 0 || main == null ? mainViewHeight : main.getMeasuredHeight();
    }

    private int panelTop(View panel) {
        int collapsed = collapsedTop();
        int expanded = ((LayoutParams) panel.getLayoutParams()).topMargin;
        return (int) (collapsed + (expanded - collapsed) * slideOffset);
    }

    private void moveTo(float offset) {
        slideOffset = Math.max(0f, Math.min(1f, offset));
        View panel = getPanel();
        if (panel == null) {
            return;
        }
        layoutChild(1);
        for (PanelSlideListener listener : slideListeners) {
            listener.onPanelSlide(panel, slideOffset);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The spec's size is taken whatever its mode, whereas the library throws
        // IllegalStateException when the width or height mode is unspecified.
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Any number of children is measured here, whereas the library throws
        // IllegalStateException unless there are exactly two.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int widthSpec = getChildMeasureSpec(widthMeasureSpec, lp.leftMargin + lp.rightMargin, lp.width);
            int heightSpec;
            if (i == 0 && mainViewHeight > 0) {
                heightSpec = MeasureSpec.makeMeasureSpec(mainViewHeight, MeasureSpec.EXACTLY);
            } else if (i == 1 && lp.height < 0) {
                heightSpec = MeasureSpec.makeMeasureSpec(Math.max(0, height - lp.topMargin - lp.bottomMargin),
                        MeasureSpec.EXACTLY);
            } else {
                heightSpec = getChildMeasureSpec(heightMeasureSpec, lp.topMargin + lp.bottomMargin, lp.height);
            }
            child.measure(widthSpec, heightSpec);
        }
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }

    /**
     * No fading overlay or panel shadow is drawn, unlike the library, which dims the main view as
     * the panel rises and draws a shadow above the panel.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            layoutChild(i);
        }
    }

    private void layoutChild(int index) {
        View child = getChildAt(index);
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        int top = index == 1 ? panelTop(child) : lp.topMargin;
        child.layout(lp.leftMargin, top, lp.leftMargin + child.getMeasuredWidth(), top + child.getMeasuredHeight());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        post(new Runnable() {
            @Override
            public void run() {
                if (scrollViewListener != null) {
                    scrollViewListener.onPanelHeight();
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return handleTouch(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return handleTouch(ev) || ev.getActionMasked() == MotionEvent.ACTION_DOWN;
    }

    private boolean handleTouch(MotionEvent ev) {
        View panel = getPanel();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragStartOffset = slideOffset;
                dragMode = DRAG_NONE;
                return false;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dragMode == DRAG_NONE && panel != null && Math.abs(dy) > touchSlop
                        && Math.abs(dy) > Math.abs(ev.getX() - downX)) {
                    boolean onPanel = downY >= panel.getTop();
                    if (onPanel && touchEnabled) {
                        dragMode = DRAG_PANEL;
                        PanelState previous = panelState;
                        panelState = PanelState.DRAGGING;
                        for (PanelSlideListener listener : slideListeners) {
                            listener.onPanelStateChanged(panel, previous, PanelState.DRAGGING);
                        }
                    } else if (!onPanel && dy > 0 && panelState == PanelState.COLLAPSED
                            && scrollViewListener != null && !scrollViewListener.shouldInterceptEvent()) {
                        dragMode = DRAG_MAIN;
                    }
                }
                if (dragMode == DRAG_PANEL) {
                    int range = collapsedTop() - ((LayoutParams) panel.getLayoutParams()).topMargin;
                    if (range > 0) {
                        moveTo(dragStartOffset - dy / range);
                    }
                } else if (dragMode == DRAG_MAIN) {
                    scrollViewListener.scrollingDown(Math.max(0f, dy));
                }
                return dragMode != DRAG_NONE;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int mode = dragMode;
                dragMode = DRAG_NONE;
                if (mode == DRAG_PANEL) {
                    // The panel snaps by position alone, expanding at an offset of 0.5 or more,
                    // whereas the library also weighs the fling speed.
                    setPanelState(slideOffset >= 0.5f ? PanelState.EXPANDED : PanelState.COLLAPSED);
                } else if (mode == DRAG_MAIN) {
                    scrollViewListener.releaseScrollState();
                }
                return mode != DRAG_NONE;
            default:
                return dragMode != DRAG_NONE;
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) p) : new LayoutParams(p);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    public static class LayoutParams extends MarginLayoutParams {

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }
    }
}
