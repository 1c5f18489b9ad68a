/*
 * Turns share content into an ACTION_SEND intent aimed at one platform's app package, carrying
 * either the downloaded image as a content URI or the text fields joined line by line. It checks
 * that some activity can take the intent, then starts it, closes the attached dialog and reports
 * success; otherwise it reports failure. Instances come from Builder, which fills fields on one
 * object and hands out that same object.
 */
package com.veltetor.share;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;

/**
 * 分享参数；share() 代替分享SDK：把内容发给平台应用，应用未安装时回调失败
 */
public class ShareParams {
    private Activity activity;
    private ShareDialog dialog;
    private String title;
    private String content;
    private String linkUrl;
    private String iconUrl;
    /**
     * 分享图片时的本地文件（ImageShareTask 下载）
     */
    File imageFile;

    /**
     * Needs the activity set through the builder; the platform's package decides which app
     * receives the intent.
     */
    public void share(SHARE_MEDIA platform, ShareCallback callback) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setPackage(platform.getPackageName());
        if (imageFile != null) {
            intent.setType("image/*");
            // The file is exposed through a FileProvider with authority "<app
            // package>.shareprovider", which must match a declared provider; the read flag lets
            // the target app open the URI.
            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity,
                    activity.getPackageName() + ".shareprovider", imageFile));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            StringBuilder text = new StringBuilder();
            // Example: title "T", empty content and link "L" give "T\nL"; blank parts are skipped
            // without leaving empty lines.
            for (String part : new String[]{title, content, linkUrl}) {
                if (!TextUtils.isEmpty(part)) {
                    if (text.length() > 0) {
                        text.append('\n');
                    }
                    text.append(part);
                }
            }
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, title);
            intent.putExtra(Intent.EXTRA_TEXT, text.toString());
        }
        // A null resolve means the target app is not installed or cannot take this type, so
        // failure is reported and nothing starts.
        if (activity.getPackageManager().resolveActivity(intent, 0) == null) {
            if (callback != null) {
                callback.onFailure(platform);
            }
            return;
        }
        activity.startActivity(intent);
        if (dialog != null) {
            dialog.dismiss();
        }
        // Success means the intent was started, not that the user finished sharing.
        if (callback != null) {
            callback.onSuccess(platform);
        }
    }

    /**
     * Every setter writes into the same instance, so build() returns that object, and calling
     * build() twice yields one shared ShareParams.
     */
    public static class Builder {
        private final ShareParams params = new ShareParams();

        public Builder setActivity(Activity activity) {
            params.activity = activity;
            return this;
        }

        public Builder setDialog(ShareDialog dialog) {
            params.dialog = dialog;
            return this;
        }

        public Builder setTitle(String title) {
            params.title = title;
            return this;
        }

        public Builder setContent(String content) {
            params.content = content;
            return this;
        }

        public Builder setLinkUrl(String linkUrl) {
            params.linkUrl = linkUrl;
            return this;
        }

        public Builder setIconUrl(String iconUrl) {
            params.iconUrl = iconUrl;
            return this;
        }

        public ShareParams build() {
            return params;
        }
    }
}
