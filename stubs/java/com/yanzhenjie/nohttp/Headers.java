/* Stand-in for the NoHttp library (not served by Maven Central): the response headers handed to Request.parseResponse. */
package com.yanzhenjie.nohttp;

public class Headers {

    private final okhttp3.Headers headers;

    public Headers(okhttp3.Headers headers) {
        this.headers = headers;
    }

    /** The Content-Type header, or null when the response has none. */
    public String getContentType() {
        return headers == null ? null : headers.get("Content-Type");
    }
}
