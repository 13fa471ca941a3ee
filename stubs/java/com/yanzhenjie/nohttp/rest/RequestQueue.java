/* Stand-in for the NoHttp library (not served by Maven Central): runs requests through okhttp3 on worker threads and calls the listener on the Android main thread. */
package com.yanzhenjie.nohttp.rest;

import android.os.Handler;
import android.os.Looper;

import com.yanzhenjie.nohttp.Headers;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

public class RequestQueue {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final ThreadPoolExecutor executor;

    public RequestQueue(int threadPoolSize) {
        int size = Math.max(1, threadPoolSize);
        executor = new ThreadPoolExecutor(size, size, 60, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(), new ThreadFactory() {
                    @Override
                    public Thread newThread(Runnable r) {
                        Thread t = new Thread(r, "NoHttp-queue");
                        t.setDaemon(true);
                        return t;
                    }
                });
        executor.allowCoreThreadTimeOut(true);
    }

    /**
     * Sends the request. On the main thread the listener gets onStart, then onSucceed (the server
     * answered and parseResponse returned) or onFailed, then onFinish.
     */
    public <T> void add(final int what, final Request<T> request, final OnResponseListener<T> listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onStart(what);
                }
            }
        });
        // Once queued, a request here always runs to the end and reaches its listener, because
        // this stub offers no way to cancel, unlike NoHttp, where single requests and a whole
        // queue can be cancelled.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final Response<T> response = perform(request);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener == null) {
                            return;
                        }
                        if (response.getException() == null) {
                            listener.onSucceed(what, response);
                        } else {
                            listener.onFailed(what, response);
                        }
                        listener.onFinish(what);
                    }
                });
            }
        });
    }

    private static <T> Response<T> perform(Request<T> request) {
        int code = 0;
        try {
            okhttp3.Response answer = CLIENT.newCall(request.toOkHttpRequest()).execute();
            try {
                code = answer.code();
                ResponseBody body = answer.body();
                byte[] bytes = body == null ? new byte[0] : body.bytes();
                T result = request.parseResponse(new Headers(answer.headers()), bytes);
                return new Response<>(code, result, null);
            } finally {
                answer.close();
            }
        } catch (Exception e) {
            return new Response<>(code, null, e);
        }
    }
}
