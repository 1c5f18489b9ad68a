/*
 * Builds a vertical list of buttons, one per platform, from two parallel arrays; tapping a button
 * shares the current ShareParams to that platform. A failure shows a toast, and success does
 * nothing here.
 */
package com.veltetor.share;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.veltetor.R;
import com.veltetor.widget.CustomToast;

/**
 * 分享弹框：每个平台一个按钮
 */
public class ShareDialog extends Dialog {
    /**
     * Must keep the same length and order as PLATFORM_NAMES, since index i of one labels index i
     * of the other.
     */
    private static final SHARE_MEDIA[] PLATFORMS = {SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE,
            SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.SINA};
    private static final int[] PLATFORM_NAMES = {R.string.share_platform_wechat, R.string.share_platform_wechat_circle,
            R.string.share_platform_qq, R.string.share_platform_qzone, R.string.share_platform_sina};

    private ShareParams mParams;

    /**
     * One callback for every button; any failure shows the same not-installed toast.
     */
    private final ShareCallback mShareCallback = new ShareCallback() {
        @Override
        public void onSuccess(SHARE_MEDIA platform) {
        }

        @Override
        public void onFailure(SHARE_MEDIA platform) {
            CustomToast.showToast(getContext(), getContext().getString(R.string.share_app_not_installed));
        }
    };

    public ShareDialog(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < PLATFORMS.length; i++) {
            // Copied into a final local so each listener keeps its own platform rather than
            // reading the loop index.
            final SHARE_MEDIA platform = PLATFORMS[i];
            Button button = new Button(activity);
            button.setText(PLATFORM_NAMES[i]);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps made before setParams do nothing.
                    if (mParams != null) {
                        mParams.share(platform, mShareCallback);
                    }
                }
            });
            layout.addView(button, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        setContentView(layout);
    }

    /**
     * Must be called before the buttons are used; a successful share closes this dialog only when
     * the params were built with setDialog(this).
     */
    public void setParams(ShareParams params) {
        mParams = params;
    }
}
