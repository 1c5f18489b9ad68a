/*
 * Reads the speech switch from preferences; speech stays on unless the key has been stored as
 * false.
 */
package com.veltetor.switchlist;

import com.veltetor.base.util.SpUtils;
import com.veltetor.compats.CompatBrowser;

public class SwitchConfig {

    public static final String PREF_SPEECH_ENABLED = "switch_speech_enabled";

    public static boolean isSpeechEnabled() {
        return SpUtils.getBoolean(CompatBrowser.getApplication(), PREF_SPEECH_ENABLED, true);
    }
}
