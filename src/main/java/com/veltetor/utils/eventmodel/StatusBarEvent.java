/*
 * Event carrying whether the status bar should use light mode.
 */
package com.veltetor.utils.eventmodel;

public class StatusBarEvent {

    public boolean lightMode;

    public StatusBarEvent(boolean lightMode) {
        this.lightMode = lightMode;
    }
}
