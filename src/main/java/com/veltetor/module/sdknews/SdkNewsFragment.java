/*
 * Fragment wrapping a single WebView that is created in onCreateView and destroyed in
 * onDestroyView. Its package-private methods are driven by SdkNewsFragmentProxy and do nothing
 * while the WebView is absent. refresh sets a flag that the next onPageFinished clears, posting
 * one ToolBarEvent, and touches are reported to the state listener as drag or idle.
 */
package com.veltetor.module.sdknews;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.veltetor.base.bus.BusProvider;
import com.veltetor.base.util.ServerUrls;
import com.veltetor.utils.eventmodel.ToolBarEvent;

/**
 * 资讯列表：在首页底部面板中用WebView显示服务端资讯页
 */
public class SdkNewsFragment extends Fragment {

    private WebView webView;
    private boolean refreshing;
    private SdkNewsFragmentProxy.OnHomePageStateListener stateListener;

    void setStateListener(SdkNewsFragmentProxy.OnHomePageStateListener stateListener) {
        this.stateListener = stateListener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        webView = new WebView(getActivity());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Any page finish while the flag is set ends the refresh, so the event is posted
                // once per refresh.
                if (refreshing) {
                    refreshing = false;
                    BusProvider.getInstance().post(new ToolBarEvent(4, 2));
                }
            }
        });
        // 资讯页滑动时通知首页拦截下拉事件
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (stateListener != null) {
                    int action = event.getActionMasked();
                    // UP and CANCEL map to idle, and every other action maps to dragging.
                    stateListener.onPageScrollStateChanged(action == MotionEvent.ACTION_UP
                            || action == MotionEvent.ACTION_CANCEL
                            ? ViewPager.SCROLL_STATE_IDLE : ViewPager.SCROLL_STATE_DRAGGING);
                }
                // Returning false leaves the touch to the WebView, so it still scrolls.
                return false;
            }
        });
        webView.loadUrl(ServerUrls.get("news.html"));
        return webView;
    }

    void loadUrl(String url) {
        if (webView != null) {
            // A null or empty url loads the default news page.
            webView.loadUrl(TextUtils.isEmpty(url) ? ServerUrls.get("news.html") : url);
        }
    }

    void refresh() {
        if (webView != null) {
            refreshing = true;
            webView.reload();
        }
    }

    /**
     * Returns true only when there was history to go back to, which lets the caller consume the
     * back key.
     */
    boolean goBack() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    void scrollToTop() {
        if (webView != null) {
            webView.scrollTo(0, 0);
        }
    }

    void setActive(boolean active) {
        if (webView == null) {
            return;
        }
        // Pauses or resumes the WebView to follow visibility.
        if (active) {
            webView.onResume();
        } else {
            webView.onPause();
        }
    }

    @Override
    public void onDestroyView() {
        if (webView != null) {
            webView.destroy();
            // Nulling the field makes later proxy calls no-ops until the view is recreated.
            webView = null;
        }
        super.onDestroyView();
    }
}
