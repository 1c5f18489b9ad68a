/*
 * Event with an integer tag and a payload of any type.
 */
package com.veltetor.utils.eventmodel;

public class ToolBarEvent {

    public int eventTag;
    public Object eventObj;

    public ToolBarEvent(int eventTag, Object eventObj) {
        this.eventTag = eventTag;
        this.eventObj = eventObj;
    }
}
