/*
 * WebView that reports each touch phase to an optional listener before the normal WebView touch
 * handling, which always runs and decides the return value. A down event is flagged as an edge
 * touch when it lands within the system touch slop of the left or right border, so the listener
 * can treat edge swipes differently.
 */
package com.veltetor.webview_checkmode;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.webkit.WebView;

/**
 * 把页面上的触摸（开始、移动、结束、取消）报给 OnPageSlideTouchListener
 */
public class BrowserWebView extends WebView {

    private OnPageSlideTouchListener mPageSlideTouchListener;

    public BrowserWebView(Context context) {
        super(context);
    }

    public void setPageSlideTouchListener(OnPageSlideTouchListener listener) {
        mPageSlideTouchListener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With no listener set, the view behaves like a plain WebView.
        if (mPageSlideTouchListener != null) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // 按在左右边缘（系统滑动阈值以内）
                    int edge = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                    // Example: with a touch slop of 16px on a 1080px-wide view, x 10 and x 1070
                    // count as edge touches, while x 500 does not.
                    mPageSlideTouchListener.onWebPageTouchStart(ev.getX() < edge || ev.getX() > getWidth() - edge, ev);
                    break;
                case MotionEvent.ACTION_MOVE:
                    mPageSlideTouchListener.onWebPageTouchMove(ev);
                    break;
                case MotionEvent.ACTION_UP:
                    mPageSlideTouchListener.onWebPageTouchOver(ev);
                    break;
                case MotionEvent.ACTION_CANCEL:
                    mPageSlideTouchListener.onWebPageTouchCancel();
                    break;
                // Extra-finger events such as pointer down and up are not reported.
                default:
                    break;
            }
        }
        // Runs for every event, so scrolling and links work whatever the listener does.
        return super.onTouchEvent(ev);
    }

    public interface OnPageSlideTouchListener {
        void onWebPageTouchStart(boolean isTouchHorizontalEdge, MotionEvent ev);

        void onWebPageTouchMove(MotionEvent ev);

        void onWebPageTouchOver(MotionEvent ev);

        void onWebPageTouchCancel();
    }
}
