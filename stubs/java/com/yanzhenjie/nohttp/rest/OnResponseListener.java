/* Stand-in for the NoHttp library (not served by Maven Central): the listener a RequestQueue calls on the main thread. */
package com.yanzhenjie.nohttp.rest;

public interface OnResponseListener<T> {

    void onStart(int what);

    /** The server answered and parseResponse returned a result (whatever the HTTP status). */
    void onSucceed(int what, Response<T> response);

    /** No answer (network error, bad URL) or parseResponse threw. */
    void onFailed(int what, Response<T> response);

    /** Runs after onSucceed or onFailed. */
    void onFinish(int what);
}
