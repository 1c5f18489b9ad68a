/*
 * Shows one text view holding the scan hint string as the whole screen, with no layout file and no
 * camera.
 */
package com.veltetor.qrcodemodel;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.veltetor.R;

/**
 * 扫码页：相机是设备，这里不模拟，只显示一段说明
 */
public class QRActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(this);
        textView.setText(R.string.qr_scan_hint);
        setContentView(textView);
    }
}
