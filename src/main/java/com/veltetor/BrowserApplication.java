/*
 * Stores the application in CompatBrowser at process start, where ServerUrls.get reads it back.
 */
package com.veltetor;

import android.app.Application;

import com.veltetor.compats.CompatBrowser;

public class BrowserApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        CompatBrowser.setApplication(this);
    }
}
