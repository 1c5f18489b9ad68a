/*
 * Builds a statistics event step by step: ofEventId creates it, and each setter stores one public
 * field and returns the same object for chaining. toString joins all five fields, printing "null"
 * for any field never set, and is what PropEventReporter.report logs.
 */
package com.veltetor.base.statistics;

public class PropEvent {

    public String eventId;
    public String type;
    public String pageName;
    public String position;
    public String picId;

    public static PropEvent ofEventId(String eventId) {
        PropEvent event = new PropEvent();
        event.eventId = eventId;
        return event;
    }

    public PropEvent type(String type) {
        this.type = type;
        return this;
    }

    public PropEvent pageName(String pageName) {
        this.pageName = pageName;
        return this;
    }

    public PropEvent position(String position) {
        this.position = position;
        return this;
    }

    public PropEvent picId(String picId) {
        this.picId = picId;
        return this;
    }

    @Override
    public String toString() {
        return "eventId=" + eventId + ", type=" + type + ", pageName=" + pageName
                + ", position=" + position + ", picId=" + picId;
    }
}
