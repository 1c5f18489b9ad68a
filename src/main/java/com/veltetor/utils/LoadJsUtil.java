/*
 * Reads the load.js asset once, caches it as UTF-8 text for injecting into pages, and limits
 * injection to http and https URLs.
 */
package com.veltetor.utils;

import com.veltetor.compats.CompatBrowser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class LoadJsUtil {

    private static final String JS_FILE = "load.js";

    private static String sJsContent;

    public static boolean shouldLoadJs(String url) {
        // A null URL or any other scheme, such as file or about, returns false.
        return url != null && (url.startsWith("http://") || url.startsWith("https://"));
    }

    public static String getJsContent() {
        // Cached after the first successful read; a failed read returns empty and leaves the cache
        // null, so the next call tries again.
        if (sJsContent == null) {
            try {
                InputStream in = CompatBrowser.getApplication().getAssets().open(JS_FILE);
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                int len;
                // Copies in 1024-byte chunks until read returns -1.
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
                in.close();
                sJsContent = out.toString("UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }
        return sJsContent;
    }
}
