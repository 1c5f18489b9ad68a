package com.veltetor.base.model;

/**
 * Marker for classes whose names must be kept (e.g. JS interfaces).
 */
public interface INoProGuard {
}
