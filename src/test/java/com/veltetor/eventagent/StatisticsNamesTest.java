/*
 * Plain mapping checks: channel ids to source and channel names, the target news and short-video
 * channels held by the home tab channel manager together with their validity checks, and navbar
 * ids to click-event names.
 */
package com.veltetor.eventagent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.veltetor.homepages.HomeTabChannelManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StatisticsNamesTest {

    @Test
    public void channelIdsGiveSourceAndChannelNames() {
        assertEquals("bigdata", TJContants.Companion.getSourceName(11));
        assertEquals("news", TJContants.Companion.getChannelName(11));
        assertEquals("baidu", TJContants.Companion.getSourceName(4));
        assertEquals("hotword", TJContants.Companion.getChannelName(4));
        // An unmapped id such as 5 gives empty strings for both names, not null.
        assertEquals("", TJContants.Companion.getSourceName(5));
        assertEquals("", TJContants.Companion.getChannelName(5));
    }

    @Test
    public void targetChannelIsValidOnlyWhenSetAndNotEmpty() {
        // The shared instance from getInstance is changed directly by these calls.
        HomeTabChannelManager manager = HomeTabChannelManager.Companion.getInstance();
        manager.setTargetNewsChannel("sports");
        assertTrue(manager.checkTargetNewsChannelValid());
        assertEquals("sports", manager.getTargetNewsChannel());

        manager.invalidateTargetNewsChannel();
        assertFalse(manager.checkTargetNewsChannelValid());

        // A null short-video channel is read back as an empty string, and an empty string does not
        // count as valid.
        manager.setTargetShortVideoChannel(null);
        assertEquals("", manager.getTargetShortVideoChannel());
        assertFalse(manager.checkTargetShortVideoChannelValid());
    }

    @Test
    public void navbarIdsGiveClickNames() {
        assertEquals("navbar_click_game", EventKeys.navbarClickNames.get(9));
        // An id with no entry in the map, such as 14, gives null.
        assertNull(EventKeys.navbarClickNames.get(14));
    }
}
