/*
 * Event carrying a single hot words entity to subscribers.
 */
package com.veltetor.utils.eventmodel;

import com.veltetor.homepages.hotwords.db.HotWordsEntity;

public class HotWordEvent {

    public HotWordsEntity hotWordsEntity;

    public HotWordEvent(HotWordsEntity hotWordsEntity) {
        this.hotWordsEntity = hotWordsEntity;
    }
}
