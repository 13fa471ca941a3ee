package org.sytalor.http;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Request parameters: name/value pairs (query string for GET, form fields for a form POST, a JSON
 * object for a JSON request without a JSON body), request headers, and an optional JSON body.
 */
public class HttpParams {

    private final Map<String, String> urlParams = new LinkedHashMap<String, String>();
    private final Map<String, String> headers = new LinkedHashMap<String, String>();
    private String jsonParams;

    public void put(String key, String value) {
        urlParams.put(key, value);
    }

    public void put(String key, int value) {
        urlParams.put(key, String.valueOf(value));
    }

    public void putHeaders(String key, String value) {
        headers.put(key, value);
    }

    public void putJsonParams(String json) {
        this.jsonParams = json;
    }

    public String getJsonParams() {
        return jsonParams;
    }

    public Map<String, String> getUrlParamsMap() {
        return urlParams;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    /**
     * The name/value pairs as a query string, "?a=1&b=2" with URL-encoded values (a null value
     * gives "a="), or "" when there are none.
     */
    public StringBuilder getUrlParams() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : urlParams.entrySet()) {
            sb.append(sb.length() == 0 ? '?' : '&');
            sb.append(entry.getKey()).append('=');
            if (entry.getValue() != null) {
                try {
                    sb.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    sb.append(entry.getValue());
                }
            }
        }
        return sb;
    }
}
