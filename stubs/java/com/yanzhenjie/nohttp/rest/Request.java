/* Stand-in for the NoHttp library (not served by Maven Central): a request whose body a subclass parses; turned into an okhttp3 request by RequestQueue. */
package com.yanzhenjie.nohttp.rest;

import com.yanzhenjie.nohttp.Headers;
import com.yanzhenjie.nohttp.RequestMethod;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public abstract class Request<T> {

    private static final String FORM = "application/x-www-form-urlencoded";

    private final String url;
    private final RequestMethod requestMethod;
    private final Map<String, Object> params = new LinkedHashMap<>();
    private String contentType;

    public Request(String url, RequestMethod requestMethod) {
        this.url = url;
        this.requestMethod = requestMethod;
    }

    /** Adds parameters: the query string of a GET, the url-encoded form body of a POST. */
    public Request<T> add(Map<String, ?> params) {
        if (params != null) {
            this.params.putAll(params);
        }
        return this;
    }

    public Request<T> setContentType(String contentType) {
        this.contentType = contentType;
        return this;
    }

    /** Called on a worker thread with the raw body; an exception makes the request fail. */
    public abstract T parseResponse(Headers responseHeaders, byte[] responseBody) throws Exception;

    okhttp3.Request toOkHttpRequest() throws UnsupportedEncodingException {
        String encoded = encodeParams();
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
        if (requestMethod == RequestMethod.POST) {
            MediaType type = MediaType.parse(contentType != null ? contentType : FORM);
            builder.url(url).post(RequestBody.create(type, encoded));
        } else {
            String full = url;
            if (!encoded.isEmpty()) {
                full += (url.indexOf('?') < 0 ? "?" : "&") + encoded;
            }
            builder.url(full).get();
        }
        return builder.build();
    }

    private String encodeParams() throws UnsupportedEncodingException {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> e : params.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            Object value = e.getValue();
            sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(value == null ? "" : value.toString(), "UTF-8"));
        }
        return sb.toString();
    }
}
