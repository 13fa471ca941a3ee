/*
 * Turns get, post, jsonPost and doRequest calls into OkHttp requests on one shared client, then
 * reports the outcome through HttpCallBack. Each entry point chooses a body (none, form pairs or
 * JSON) and hands it to send, which adds the params' headers and the shared cookie from HttpConfig
 * and then queues the call. With a non-null callback, each request that reaches send gets
 * onPreStart, then exactly one of onSuccess or onFailure, then onFinish, all routed through
 * deliver onto the main thread. Transport errors, unreadable bodies and refused URLs or headers
 * report error number -1, while non-2xx answers report their HTTP status.
 */
package org.sytalor;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;
import org.sytalor.http.HttpCallBack;
import org.sytalor.http.HttpConfig;
import org.sytalor.http.HttpParams;
import org.sytalor.http.JsonRequest;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * HTTP client of the older part, running every request asynchronously on OkHttp and delivering
 * the HttpCallBack methods on the main thread. Responses are not cached: the useCache arguments
 * are accepted and ignored.
 */
public class KJHttp {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private static final Charset UTF8 = Charset.forName("UTF-8");

    /**
     * One client shared by every KJHttp instance, built on first use.
     */
    private static OkHttpClient sClient;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Synchronized so that two threads cannot each build a client. HttpConfig.TIMEOUT is read in
     * milliseconds and only once, so changing it after the first request has no effect.
     */
    private static synchronized OkHttpClient client() {
        if (sClient == null) {
            sClient = new OkHttpClient.Builder()
                    .connectTimeout(HttpConfig.TIMEOUT, TimeUnit.MILLISECONDS)
                    .readTimeout(HttpConfig.TIMEOUT, TimeUnit.MILLISECONDS)
                    .writeTimeout(HttpConfig.TIMEOUT, TimeUnit.MILLISECONDS)
                    .build();
        }
        return sClient;
    }

    /** GET url with the params' pairs appended as a query string. */
    public void get(String url, HttpParams params, boolean useCache, HttpCallBack callback) {
        // A null params becomes an empty one, so send and withQuery need no null checks.
        HttpParams p = params == null ? new HttpParams() : params;
        send(withQuery(url, p), p, "GET", null, callback);
    }

    /** Form POST (application/x-www-form-urlencoded) of the params' pairs. */
    public void post(String url, HttpParams params, boolean useCache, HttpCallBack callback) {
        HttpParams p = params == null ? new HttpParams() : params;
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> entry : p.getUrlParamsMap().entrySet()) {
            // A null value is sent as an empty field.
            form.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
        }
        send(url, p, "POST", form.build(), callback);
    }

    /** JSON POST: the params' JSON body, or else their pairs as a JSON object. */
    public void jsonPost(String url, HttpParams params, boolean useCache, HttpCallBack callback) {
        // Method 1 falls to the default branch of doRequest, which sends POST with a JSON body.
        doRequest(new JsonRequest(1, url, params, callback));
    }

    /** Runs a JsonRequest with its method (0 GET, 1 POST, 2 PUT, 3 DELETE). */
    public void doRequest(JsonRequest request) {
        HttpParams p = request.getParams();
        // Any method other than 0, 2 or 3, including 1, is sent as POST. Only GET carries the
        // params in the URL; PUT, DELETE and POST carry them as a JSON body.
        switch (request.getMethod()) {
            case 0:
                send(withQuery(request.getUrl(), p), p, "GET", null, request.getCallback());
                break;
            case 2:
                send(request.getUrl(), p, "PUT", jsonBody(p), request.getCallback());
                break;
            case 3:
                send(request.getUrl(), p, "DELETE", jsonBody(p), request.getCallback());
                break;
            default:
                send(request.getUrl(), p, "POST", jsonBody(p), request.getCallback());
                break;
        }
    }

    /**
     * Builds the request; a URL or header OkHttp refuses is reported through onFailure(-1, ...)
     * instead of throwing at the caller.
     */
    private void send(String url, HttpParams params, String method, RequestBody body,
                      HttpCallBack callback) {
        Request request;
        try {
            Headers.Builder headers = new Headers.Builder();
            for (Map.Entry<String, String> header : params.getHeaders().entrySet()) {
                if (header.getValue() != null) {
                    // Null values are skipped. addUnsafeNonAscii passes non-ASCII values instead
                    // of refusing them.
                    headers.addUnsafeNonAscii(header.getKey(), header.getValue());
                }
            }
            // Added after the params' headers, so a "Cookie" header in params and this one both go
            // out.
            if (!TextUtils.isEmpty(HttpConfig.sCookie)) {
                headers.addUnsafeNonAscii("Cookie", HttpConfig.sCookie);
            }
            request = new Request.Builder().url(url).headers(headers.build())
                    .method(method, body).build();
        } catch (RuntimeException e) {
            // onPreStart is still delivered first, giving the same order as a network failure.
            preStart(callback);
            failure(callback, -1, String.valueOf(e.getMessage()));
            return;
        }
        enqueue(request, callback);
    }

    private static String withQuery(String url, HttpParams params) {
        String query = params.getUrlParams().toString();
        if (query.length() == 0) {
            return url;
        }
        // The query text carries its own leading separator, which substring(1) drops when the URL
        // already has one. For example, "/x?a=1" with "?b=2" gives "/x?a=1&b=2".
        return url.indexOf('?') >= 0 ? url + "&" + query.substring(1) : url + query;
    }

    private static RequestBody jsonBody(HttpParams params) {
        return RequestBody.create(JSON, jsonString(params));
    }

    private static String jsonString(HttpParams params) {
        // A JSON body set on params wins, and the pairs are then ignored.
        if (params.getJsonParams() != null) {
            return params.getJsonParams();
        }
        JSONObject json = new JSONObject();
        try {
            for (Map.Entry<String, String> entry : params.getUrlParamsMap().entrySet()) {
                json.put(entry.getKey(), entry.getValue() == null ? JSONObject.NULL : entry.getValue());
            }
        } catch (JSONException e) {
            // jsonBody runs in doRequest before send's try, so this exception reaches doRequest's
            // caller instead of onFailure.
            throw new IllegalArgumentException(e);
        }
        return json.toString();
    }

    private void preStart(final HttpCallBack callback) {
        if (callback == null) {
            return;
        }
        deliver(new Runnable() {
            @Override
            public void run() {
                callback.onPreStart();
            }
        });
    }

    /** Sends the request on OkHttp's threads, after onPreStart. */
    private void enqueue(Request request, final HttpCallBack callback) {
        // When this runs on the main thread, deliver calls onPreStart right here, before the call
        // is queued.
        preStart(callback);
        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                failure(callback, -1, String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                byte[] bytes;
                try {
                    ResponseBody body = response.body();
                    // A missing body reads as an empty array. The finally block closes the
                    // response on every path, including the IOException return.
                    bytes = body == null ? new byte[0] : body.bytes();
                } catch (IOException e) {
                    failure(callback, -1, String.valueOf(e.getMessage()));
                    return;
                } finally {
                    response.close();
                }
                // Statuses outside 200 to 299 go to onFailure with the status as errorNo. For
                // example, a 404 with an empty body gives onFailure(404, reason phrase).
                if (response.isSuccessful()) {
                    success(callback, toMap(response.headers()), bytes);
                } else {
                    String msg = bytes.length > 0 ? new String(bytes, UTF8) : response.message();
                    failure(callback, response.code(), msg);
                }
            }
        });
    }

    private static Map<String, String> toMap(Headers headers) {
        Map<String, String> map = new HashMap<String, String>();
        // With repeated header names, the last value wins.
        for (int i = 0; i < headers.size(); i++) {
            map.put(headers.name(i), headers.value(i));
        }
        return map;
    }

    private void success(final HttpCallBack callback, final Map<String, String> headers,
                         final byte[] body) {
        if (callback == null) {
            return;
        }
        deliver(new Runnable() {
            @Override
            public void run() {
                try {
                    // onFinish runs even if onSuccess throws.
                    callback.onSuccess(headers, body);
                } finally {
                    callback.onFinish();
                }
            }
        });
    }

    private void failure(final HttpCallBack callback, final int errorNo, final String msg) {
        if (callback == null) {
            return;
        }
        deliver(new Runnable() {
            @Override
            public void run() {
                try {
                    callback.onFailure(errorNo, msg);
                } finally {
                    callback.onFinish();
                }
            }
        });
    }

    private void deliver(Runnable runnable) {
        // Callbacks therefore always run on the main thread: inline when already there, otherwise
        // posted from OkHttp's threads.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }
}
