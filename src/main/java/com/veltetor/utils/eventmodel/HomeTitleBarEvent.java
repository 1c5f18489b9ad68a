/*
 * Event carrying an integer action code for the home title bar.
 */
package com.veltetor.utils.eventmodel;

public class HomeTitleBarEvent {

    public int action;

    public HomeTitleBarEvent(int action) {
        this.action = action;
    }
}
