/*
 * Receives night mode changes; BaseFragment treats a null value as day mode.
 */
package com.veltetor;

public interface INightInterface {

    void setNightMode(Boolean isNightMode);
}
