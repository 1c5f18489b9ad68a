/*
 * Completion hooks; ImageLoader calls one of them on the main thread when a load ends.
 */
package com.veltetor.base.structure;

public interface Callback {

    void onSuccess();

    void onError();
}
