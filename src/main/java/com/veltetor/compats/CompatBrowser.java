/*
 * Holds the Application in a static field. getApplication returns null until setApplication has
 * been called.
 */
package com.veltetor.compats;

import android.app.Application;

public class CompatBrowser {

    private static Application sApplication;

    public static Application getApplication() {
        return sApplication;
    }

    public static void setApplication(Application application) {
        sApplication = application;
    }
}
