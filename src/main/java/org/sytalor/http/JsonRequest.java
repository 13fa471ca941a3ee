package org.sytalor.http;

/**
 * A request with a JSON body, run by KJHttp.doRequest. method: 0 GET, 1 POST, 2 PUT, 3 DELETE.
 * The body is the params' JSON body, or else their name/value pairs as a JSON object; a GET puts
 * the pairs in the query string instead.
 */
public class JsonRequest {

    private final int method;
    private final String url;
    private final HttpParams params;
    private final HttpCallBack callback;
    private boolean shouldCache = true;

    public JsonRequest(int method, String url, HttpParams params, HttpCallBack callback) {
        this.method = method;
        this.url = url;
        this.params = params == null ? new HttpParams() : params;
        this.callback = callback;
    }

    /**
     * Kept for the callers; KJHttp keeps no response cache, so every request reaches the server.
     */
    public void setShouldCache(boolean shouldCache) {
        this.shouldCache = shouldCache;
    }

    public int getMethod() {
        return method;
    }

    public String getUrl() {
        return url;
    }

    public HttpParams getParams() {
        return params;
    }

    public HttpCallBack getCallback() {
        return callback;
    }
}
