/*
 * Stand-in for the HTTP library's GET requester (network.http.request.HttpGetRequester), which is not served:
 * a real HTTP GET on a worker thread; the callback runs on the main looper.
 */
package network.http.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpGetRequester {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public void get(final String url, final StringCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Response<String> response = fetch(url);
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback == null) {
                            return;
                        }
                        if (response.getException() == null) {
                            callback.onSuccess(response);
                        } else {
                            callback.onError(response);
                        }
                    }
                });
            }
        }, "http-get").start();
    }

    private static Response<String> fetch(String url) {
        HttpURLConnection connection = null;
        int code = -1;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(15000);
            code = connection.getResponseCode();
            InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            if (in != null) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                in.close();
            }
            String body = out.toString("UTF-8");
            if (code >= 400) {
                return new Response<>(body, code, new java.io.IOException("HTTP " + code));
            }
            return new Response<>(body, code, null);
        } catch (Exception e) {
            return new Response<>(null, code, e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
