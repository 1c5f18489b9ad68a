/*
 * Checks the weather header of BrowserActivity against weather JSON served by a local TestServer.
 * It covers the texts shown for a served reply, the error layout and its retry on tap, and a city
 * change sent by local broadcast. setUp serves the Springfield reply by default and tearDown stops
 * the server. Each test re-serves the path before the activity or event that should fetch it.
 * Assertions wait on text views through textIs, because the reply arrives asynchronously.
 */
package com.veltetor.homepages.weather;

import static com.veltetor.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.TextView;

import com.veltetor.BrowserActivity;
import com.veltetor.R;
import com.veltetor.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class WeatherHeaderTest {

    /**
     * Expected display for this reply: temp 25.8 shows as 25, the city is cut to "Spri", the
     * weather is cut to "Thund", and aqi 120 maps to the slightly polluted label.
     */
    private static final String SPRINGFIELD = "{\"temp\":\"25.8\",\"city\":\"Springfield\",\"aqi\":\"120\",\"day1\":{\"weather\":\"Thunderstorm\"}}";

    private TestServer server;

    @Before
    public void setUp() throws IOException {
        server = new TestServer();
        server.serve("/weather.json", SPRINGFIELD);
    }

    @After
    public void tearDown() {
        server.stop();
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
        // A 500 reply is expected to bring up the error layout.
        server.serve("/weather.json", 500, "error");
        final Activity activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        final View errorLayout = activity.findViewById(R.id.rel_weather_error);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return errorLayout.getVisibility() == View.VISIBLE;
            }
        });
        // The good reply is served again and the request count is taken before the click, so the
        // assert below checks that one tap causes exactly one more request.
        server.serve("/weather.json", SPRINGFIELD);
        int before = server.count("/weather.json");
        errorLayout.performClick();
        waitFor(textIs(activity, R.id.temper_tv, "25"));
        assertEquals(before + 1, server.count("/weather.json"));
        assertEquals(View.GONE, errorLayout.getVisibility());
    }

    @Test
    public void cityChangeRequestsNewCity() throws Exception {
        final Activity activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        waitFor(textIs(activity, R.id.temper_tv, "25"));
        server.serve("/weather.json",
                "{\"temp\":\"-3.7\",\"city\":\"Paris\",\"aqi\":\"20\",\"day1\":{\"weather\":\"Snow\"}}");
        ChangeCityBean bean = new ChangeCityBean();
        bean.city = "Paris";
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication())
                .sendBroadcast(new Intent("com.veltetor.Weather.CHANGE_CITY").putExtra("ChangeCityBean", bean));
        waitFor(textIs(activity, R.id.temper_tv, "-3"));
        // The new request must carry the city as a query parameter.
        assertTrue(server.queries("/weather.json").contains("city=Paris"));
        assertEquals("Pari", text(activity, R.id.homepage_weather_area));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Callable<Boolean> textIs(final Activity activity, final int id, final String expected) {
        // The view is read again on each call, so the condition follows the text as it changes.
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return expected.equals(text(activity, id));
            }
        };
    }
}
