package com.veltetor.homepages.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.TextView;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.veltetor.BrowserActivity;
import com.veltetor.R;
import com.veltetor.base.util.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class WeatherHeaderTest {

    private static final String SPRINGFIELD = "{\"temp\":\"25.8\",\"city\":\"Springfield\",\"aqi\":\"120\",\"day1\":{\"weather\":\"Thunderstorm\"}}";

    private HttpServer server;
    private final List<String> queries = new CopyOnWriteArrayList<>();
    private volatile int status = 200;
    private volatile String body = SPRINGFIELD;

    @Before
    public void setUp() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/weather.json", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                queries.add(String.valueOf(exchange.getRequestURI().getQuery()));
                byte[] bytes = body.getBytes("UTF-8");
                exchange.sendResponseHeaders(status, bytes.length);
                OutputStream out = exchange.getResponseBody();
                out.write(bytes);
                out.close();
            }
        });
        server.start();
        SpUtils.putString(RuntimeEnvironment.getApplication(), "server_base_url",
                "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void servedWeatherIsShown() throws Exception {
        final Activity activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        waitFor(textIs(activity, R.id.temper_tv, "25"));
        assertEquals("Spri", text(activity, R.id.homepage_weather_area));
        assertEquals("Thund", text(activity, R.id.homepage_weather_detail));
        assertEquals(activity.getString(R.string.weather_air_slightly_polluted), text(activity, R.id.homepage_weather_air));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rel_weather_info).getVisibility());
    }

    @Test
    public void errorShowsErrorLayoutAndClickRequestsAgain() throws Exception {
        status = 500;
        body = "error";
        final Activity activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        final View errorLayout = activity.findViewById(R.id.rel_weather_error);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return errorLayout.getVisibility() == View.VISIBLE;
            }
        });
        status = 200;
        body = SPRINGFIELD;
        int before = queries.size();
        errorLayout.performClick();
        waitFor(textIs(activity, R.id.temper_tv, "25"));
        assertEquals(before + 1, queries.size());
        assertEquals(View.GONE, errorLayout.getVisibility());
    }

    @Test
    public void cityChangeRequestsNewCity() throws Exception {
        final Activity activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        waitFor(textIs(activity, R.id.temper_tv, "25"));
        body = "{\"temp\":\"-3.7\",\"city\":\"Paris\",\"aqi\":\"20\",\"day1\":{\"weather\":\"Snow\"}}";
        ChangeCityBean bean = new ChangeCityBean();
        bean.city = "Paris";
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication())
                .sendBroadcast(new Intent("com.veltetor.Weather.CHANGE_CITY").putExtra("ChangeCityBean", bean));
        waitFor(textIs(activity, R.id.temper_tv, "-3"));
        assertTrue(queries.contains("city=Paris"));
        assertEquals("Pari", text(activity, R.id.homepage_weather_area));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Callable<Boolean> textIs(final Activity activity, final int id, final String expected) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return expected.equals(text(activity, id));
            }
        };
    }

    private static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.call() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.call());
    }
}
