/*
 * Keeps one process-wide instance that lazily creates a Gson and an OkHttpClient and caches each
 * Retrofit service in a map. getZJOAServer is synchronized, so the lazy getters it calls, and the
 * map, are accessed under that lock. The client's interceptor reads debug on every request, so
 * calling init after services exist still changes logging.
 */
package com.zallatix.wmxt.api;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services of HttpClient. One OkHttpClient is shared by every base URL, and
 * each (service, base URL) pair is built once. init is optional: getZJOAServer works before it.
 */
public class HttpUtils {

    private static final String TAG = "HttpUtils";
    private static final int TIMEOUT_SECONDS = 30;

    private static HttpUtils instance;

    private Context context;
    private boolean debug;
    private Gson gson;
    private OkHttpClient okHttpClient;
    private final Map<String, Object> servers = new HashMap<>();

    private HttpUtils() {
    }

    public static HttpUtils getInstance() {
        if (instance == null) {
            synchronized (HttpUtils.class) {
                if (instance == null) {
                    instance = new HttpUtils();
                }
            }
        }
        return instance;
    }

    /**
     * @param debug true logs each request line and response code
     */
    public void init(Context context, boolean debug) {
        // Only the application context is kept, so the instance never holds on to an Activity
        // passed in.
        this.context = context.getApplicationContext();
        this.debug = debug;
        HttpHead.init(this.context);
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T getZJOAServer(Class<T> a, String baseUrl) {
        // The key joins the interface name and the base URL, so one interface used with two base
        // URLs gets two separate services.
        String key = a.getName() + "@" + baseUrl;
        Object server = servers.get(key);
        if (server == null) {
            // Retrofit's builder rejects a base URL that does not end with a slash, and throws
            // before anything is cached.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(getOkClient())
                    .addConverterFactory(GsonConverterFactory.create(getGson()))
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
            // Stored only after create returns, so a failing interface leaves no entry in the map.
            server = retrofit.create(a);
            servers.put(key, server);
        }
        return (T) server;
    }

    private Gson getGson() {
        if (gson == null) {
            gson = new GsonBuilder().create();
        }
        return gson;
    }

    private OkHttpClient getOkClient() {
        if (okHttpClient == null) {
            // Connect, read and write each time out after 30 seconds.
            okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            Request request = chain.request();
                            // Logging happens after proceed so the response code is known; a call
                            // that throws from proceed is not logged.
                            Response response = chain.proceed(request);
                            if (debug) {
                                Log.d(TAG, request.method() + " " + request.url() + " -> " + response.code());
                            }
                            return response;
                        }
                    })
                    .build();
        }
        return okHttpClient;
    }
}
