/*
 * Event with no fields; its type alone signals a resume.
 */
package com.veltetor.utils.eventmodel;

public class ResumeEvent {
}
