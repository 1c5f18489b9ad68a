/*
 * Shares a remote image: the constructor starts a background thread that downloads the bytes into
 * a fixed cache file, then posts back to the main thread, which either reports failure or builds
 * ShareParams with that file and sends it to the chosen platform. Every share writes the same file
 * name, so a later share overwrites the earlier image.
 */
package com.veltetor.share;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.veltetor.base.util.ActivityUtils;
import com.veltetor.base.util.ImageLoader;
import com.veltetor.base.util.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 图片分享：下载图片到缓存文件，再以文件分享到平台
 */
public class ImageShareTask {
    private static final String TAG = "ImageShareTask";

    public ImageShareTask(final Activity activity, final String imageUrl, String sharePlatform,
                          final ShareCallback shareCallback) {
        final SHARE_MEDIA platform = ShareUtils.INSTANCE.toShareMedia(sharePlatform);
        final File file = new File(new File(activity.getCacheDir(), "share"), "share_image");
        // Bound to the main looper so the share and the callback run on the UI thread, not on the
        // download thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final boolean fetched = download(imageUrl, file);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The activity may have closed during the download; that case and a failed
                        // download both go to onFailure instead of sharing.
                        if (!fetched || !ActivityUtils.isActivityAlive(activity)) {
                            if (shareCallback != null) {
                                shareCallback.onFailure(platform);
                            }
                            return;
                        }
                        ShareParams params = new ShareParams.Builder().setActivity(activity).build();
                        params.imageFile = file;
                        params.share(platform, shareCallback);
                    }
                });
            }
        }).start();
    }

    private static boolean download(String imageUrl, File file) {
        try {
            byte[] data = ImageLoader.fetch(imageUrl);
            // Creates the share directory on first use; the file itself is then rewritten in full.
            file.getParentFile().mkdirs();
            OutputStream out = new FileOutputStream(file);
            out.write(data);
            out.close();
            return true;
        } catch (IOException e) {
            LogUtil.d(TAG, "download image failed: " + e);
            return false;
        }
    }
}
