/* Stand-in for the NoHttp library (not served by Maven Central): the outcome of one request. */
package com.yanzhenjie.nohttp.rest;

public class Response<T> {

    private final int responseCode;
    private final T result;
    private final Exception exception;

    Response(int responseCode, T result, Exception exception) {
        this.responseCode = responseCode;
        this.result = result;
        this.exception = exception;
    }

    /** The parsed result; null when the request failed. */
    public T get() {
        return result;
    }

    /** The HTTP status, or 0 when the server was not reached. */
    public int responseCode() {
        return responseCode;
    }

    /** Why the request failed; null on success. */
    public Exception getException() {
        return exception;
    }
}
