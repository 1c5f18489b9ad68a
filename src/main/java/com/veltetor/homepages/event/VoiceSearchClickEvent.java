/*
 * Empty marker event posted on the bus when voice search starts.
 */
package com.veltetor.homepages.event;

public class VoiceSearchClickEvent {
}
