/*
 * Base fragment that tracks night mode and checks whether its view can still be used.
 */
package com.veltetor.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.veltetor.INightInterface;
import com.veltetor.webframe.BrowserSettings;

public class BaseFragment extends Fragment implements INightInterface {

    protected boolean isNightMode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts from the global setting; later changes arrive through setNightMode.
        isNightMode = BrowserSettings.getInstance().isNightMode();
    }

    @Override
    public void setNightMode(Boolean nightMode) {
        // A null argument counts as day mode.
        isNightMode = nightMode != null && nightMode;
    }

    public boolean isViewActive() {
        return isAdded() && !isDetached() && getView() != null;
    }
}
