/*
 * Boots BrowserActivity in Robolectric against a server address taken from a system property and
 * lets the main looper run for four seconds of wall-clock time. It then measures and lays out the
 * window at a fixed pixel size. printTexts walks the view tree depth-first and prints the text, or
 * failing that the hint, of each visible TextView. The laid-out window is then drawn into a bitmap
 * that is saved as a PNG.
 */
package com.veltetor;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veltetor.base.util.ServerUrls;
import com.veltetor.base.util.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app in its host here (Robolectric) against the server given by -Dapp.server, prints the texts
 * the screen shows and writes target/screen.png. Run it as the README says; it is not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // Without -Dapp.server the address defaults to port 8000 on loopback. It is stored as the
        // server base URL before the activity is built, so startup requests go there.
        String server = System.getProperty("app.server", "http://127.0.0.1:8000/");
        SpUtils.putString(RuntimeEnvironment.getApplication(), ServerUrls.KEY_SERVER_BASE_URL, server);
        ActivityController<BrowserActivity> controller = Robolectric.buildActivity(BrowserActivity.class).setup();
        // For 4000 ms the main looper is idled every 50 ms, so posted work and network callbacks
        // get delivered before the screen is captured.
        long end = System.currentTimeMillis() + 4000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        View root = controller.get().getWindow().getDecorView();
        // 720 by 1280 px matches the configured 360 by 640 dp screen at xhdpi, which has 2 px per
        // dp.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        printTexts(root);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/screen.png");
    }

    private static void printTexts(View view) {
        // Recursion stops at any view that is not VISIBLE, so the children of INVISIBLE or GONE
        // parents are skipped even when they are VISIBLE themselves.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            // Empty text falls back to the hint, which may be null; the next check covers that
            // case.
            CharSequence text = textView.getText().length() > 0 ? textView.getText() : textView.getHint();
            if (text != null && text.length() > 0) {
                System.out.println("text: " + text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
