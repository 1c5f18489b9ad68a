/*
 * Stand-in for okgo's StringCallback (com.lzy.okgo.callback.StringCallback), which is not served:
 * called on the main thread with the body of a finished request, or with the failure.
 */
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

public abstract class StringCallback {

    public abstract void onSuccess(Response<String> response);

    public void onError(Response<String> response) {
    }
}
