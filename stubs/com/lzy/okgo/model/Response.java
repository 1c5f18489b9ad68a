/*
 * Stand-in for okgo's Response (com.lzy.okgo.model.Response), which is not served:
 * the body, HTTP code and failure of one request, as HttpGetRequester fills them.
 */
package com.lzy.okgo.model;

public class Response<T> {

    private final T body;
    private final int code;
    private final Throwable exception;

    public Response(T body, int code, Throwable exception) {
        this.body = body;
        this.code = code;
        this.exception = exception;
    }

    public T body() {
        return body;
    }

    public int code() {
        return code;
    }

    public Throwable getException() {
        return exception;
    }
}
