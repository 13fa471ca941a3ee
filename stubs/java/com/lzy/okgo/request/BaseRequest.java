/* Stand-in for the OkGo 2.x library (not served by Maven Central): the shared part of a request builder; execute() runs it through okhttp3 and calls back on the Android main thread. */
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.callback.StringCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class BaseRequest<R extends BaseRequest> {

    /**
     * Every request goes through this one OkHttpClient with okhttp3's default settings. The OkGo
     * library instead uses the client configured through OkGo.getInstance(), with its common
     * headers, parameters and timeouts; there is no such setup here.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    protected final String url;
    protected Object tag;
    /** Text parameters in the order added; a key may repeat. */
    protected final Map<String, List<String>> params = new LinkedHashMap<>();

    protected BaseRequest(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, String value) {
        List<String> values = params.get(key);
        if (values == null) {
            values = new ArrayList<>();
            params.put(key, values);
        }
        values.add(value == null ? "" : value);
        return (R) this;
    }

    public R params(String key, int value) {
        return params(key, String.valueOf(value));
    }

    /** Builds the okhttp3 request; may throw (e.g. IllegalArgumentException for a bad URL). */
    protected abstract Request generateRequest() throws Exception;

    public void execute(final StringCallback callback) {
        final Request request;
        try {
            request = generateRequest();
        } catch (final Exception e) {
            main().post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(null, null, e);
                }
            });
            return;
        }
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                main().post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(call, null, e);
                    }
                });
            }

            @Override
            public void onResponse(final Call call, final Response response) {
                if (!response.isSuccessful()) {
                    response.close();
                    final Exception e = new IOException("HTTP " + response.code() + " " + response.message());
                    main().post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(call, response, e);
                        }
                    });
                    return;
                }
                try {
                    ResponseBody body = response.body();
                    final String s = body == null ? "" : body.string();
                    main().post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(s, call, response);
                        }
                    });
                } catch (final IOException e) {
                    main().post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(call, response, e);
                        }
                    });
                } finally {
                    response.close();
                }
            }
        });
    }

    private static Handler main() {
        return new Handler(Looper.getMainLooper());
    }
}
