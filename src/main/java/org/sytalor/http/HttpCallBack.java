package org.sytalor.http;

import java.util.Map;

/**
 * Result of a KJHttp request, always delivered on the main thread: onPreStart() before the
 * request goes out, then onSuccess(headers, body) for a 2xx answer or onFailure(code, message)
 * otherwise, then onFinish().
 */
public abstract class HttpCallBack {

    public void onPreStart() {
    }

    /**
     * A 2xx answer: the response headers (one value per name) and the raw body. By default hands
     * the body on to onSuccess(String), decoded as UTF-8.
     */
    public void onSuccess(Map<String, String> headers, byte[] t) {
        onSuccess(t == null ? "" : new String(t, java.nio.charset.Charset.forName("UTF-8")));
    }

    public void onSuccess(String t) {
    }

    /**
     * errorNo is the HTTP status code of a non-2xx answer, or -1 when no answer came (no network,
     * timeout, bad URL); strMsg is the response body or the error message.
     */
    public void onFailure(int errorNo, String strMsg) {
    }

    public void onFinish() {
    }
}
