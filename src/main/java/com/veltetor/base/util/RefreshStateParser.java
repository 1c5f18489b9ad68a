/*
 * " 12 " parses to 12 after trimming, while null, "1.5" or values beyond int range give 0.
 */
package com.veltetor.base.util;

public class RefreshStateParser {

    public static int parseInt(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
