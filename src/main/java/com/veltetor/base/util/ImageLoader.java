/*
 * Sets images on ImageViews, either straight from a resource or by downloading a URL. A URL load
 * first shows the loading resource, then downloads and decodes on a pool thread, then posts to the
 * main looper to set the bitmap or the error resource and call the Callback. Request collects a
 * URL and a placeholder and ends in the same private load. Nothing is cached, so every call
 * downloads again.
 */
package com.veltetor.base.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.veltetor.base.structure.Callback;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads images from URLs (worker thread, HttpURLConnection + BitmapFactory) or resources into ImageViews.
 */
public class ImageLoader {

    private static final String TAG = "ImageLoader";
    private static volatile ImageLoader sInstance;

    /**
     * At most three downloads run at once; further ones wait in the pool's queue.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(3);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private ImageLoader() {
    }

    /**
     * The context is not used; the double-checked lock on the volatile field creates at most one
     * instance.
     */
    public static ImageLoader getInstance(Context context) {
        if (sInstance == null) {
            synchronized (ImageLoader.class) {
                if (sInstance == null) {
                    sInstance = new ImageLoader();
                }
            }
        }
        return sInstance;
    }

    public static Request with(Context context) {
        return new Request(getInstance(context));
    }

    public void load(int resId, ImageView imageView) {
        imageView.setImageResource(resId);
    }

    public void loadResource(int resId, ImageView imageView) {
        imageView.setImageResource(resId);
    }

    /**
     * The same resource is shown while loading and on failure, with no scaling and no callback.
     */
    public void load(String url, int defaultRes, ImageView imageView) {
        load(url, imageView, defaultRes, defaultRes, 0, 0, null);
    }

    public void load(String url, ImageView imageView, int loadingRes, int errorRes, int width, int height) {
        load(url, imageView, loadingRes, errorRes, width, height, null);
    }

    public void load(String url, ImageView imageView, Callback callback) {
        load(url, imageView, 0, 0, 0, 0, callback);
    }

    private void load(final String url, final ImageView imageView, int loadingRes, final int errorRes,
                      final int width, final int height, final Callback callback) {
        // Zero leaves the current image untouched while loading; errorRes follows the same rule on
        // failure.
        if (loadingRes != 0) {
            imageView.setImageResource(loadingRes);
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = download(url, width, height);
                // Views may only be changed on the main thread, so the result is posted there.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (bitmap != null) {
                            imageView.setImageBitmap(bitmap);
                            if (callback != null) {
                                callback.onSuccess();
                            }
                        } else {
                            if (errorRes != 0) {
                                imageView.setImageResource(errorRes);
                            }
                            if (callback != null) {
                                callback.onError();
                            }
                        }
                    }
                });
            }
        });
    }

    private static Bitmap download(String url, int width, int height) {
        try {
            byte[] data = fetch(url);
            Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            // Scaling happens only when both sizes are positive, and it ignores the aspect ratio;
            // with 0 for either size, the decoded size is kept. Bytes that are not an image decode
            // to null and take the error path.
            if (bitmap != null && width > 0 && height > 0) {
                bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
            }
            return bitmap;
        } catch (IOException e) {
            LogUtil.d(TAG, "load failed: " + url + ", " + e);
            return null;
        }
    }

    /** 在当前线程下载图片的原始数据 */
    public static byte[] fetch(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Both the connect step and each read give up after 10 seconds.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int len;
            // Reads in 8 KB chunks until the end of the stream, collecting the whole body in
            // memory.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            in.close();
            return out.toByteArray();
        } finally {
            // Runs on success and on failure alike.
            connection.disconnect();
        }
    }

    public static class Request {

        private final ImageLoader loader;
        private String url;
        private int placeholderRes;

        Request(ImageLoader loader) {
            this.loader = loader;
        }

        public Request load(String url) {
            this.url = url;
            return this;
        }

        public Request placeholder(int resId) {
            this.placeholderRes = resId;
            return this;
        }

        public void into(ImageView imageView) {
            // The placeholder is used both while loading and on failure; url stays null unless
            // load was called.
            loader.load(url, imageView, placeholderRes, placeholderRes, 0, 0, null);
        }
    }
}
