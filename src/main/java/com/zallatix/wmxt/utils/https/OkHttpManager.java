/*
 * Lazily creates one shared OkHttp client with 10-second connect, read and write timeouts, plus a
 * Handler on the main looper. postAsynjson queues a POST on OkHttp's worker threads. The response
 * callback reads the body there and then posts either success or failure to the main thread, so
 * ReqCallBack methods run on the UI thread.
 */
package com.zallatix.wmxt.utils.https;

import android.content.Context;
import android.os.Handler;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * okhttp3 请求封装，回调在主线程执行。
 */
public class OkHttpManager {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile OkHttpManager mInstance;
    private final OkHttpClient mOkHttpClient;
    private final Handler okHttpHandler;

    private OkHttpManager(Context context) {
        mOkHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build();
        okHttpHandler = new Handler(context.getMainLooper());
    }

    public static OkHttpManager getInstance(Context context) {
        if (mInstance == null) {
            synchronized (OkHttpManager.class) {
                if (mInstance == null) {
                    // The application context is stored rather than the caller's, so the singleton
                    // does not hold an Activity. Only the first caller's context is ever used.
                    mInstance = new OkHttpManager(context.getApplicationContext());
                }
            }
        }
        return mInstance;
    }

    /**
     * 异步 POST 请求体（如 JSON），成功时把响应文字交给 onReqSuccess，
     * 网络错误或非 2xx 响应交给 onReqFailed。
     */
    public <T> Call postAsynjson(String actionUrl, RequestBody body, final ReqCallBack<T> callBack) {
        Request request = new Request.Builder()
                .url(actionUrl)
                .post(body)
                .build();
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Every transport error, including a timeout, reaches the caller as the same fixed
                // message; the exception itself is not passed on.
                failedCallBack("访问失败", callBack);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    if (response.isSuccessful()) {
                        // string() reads the whole body into memory, and a null body is passed on
                        // as an empty string.
                        String string = response.body() != null ? response.body().string() : "";
                        // The response text is handed on as T without any conversion.
                        successCallBack((T) string, callBack);
                    } else {
                        failedCallBack("服务器错误", callBack);
                    }
                } finally {
                    // Closing in finally releases the connection whether or not the body was read.
                    response.close();
                }
            }
        });
        return call;
    }

    private <T> void successCallBack(final T result, final ReqCallBack<T> callBack) {
        okHttpHandler.post(new Runnable() {
            @Override
            public void run() {
                // A null callback is allowed, in which case the result is dropped.
                if (callBack != null) {
                    callBack.onReqSuccess(result);
                }
            }
        });
    }

    private <T> void failedCallBack(final String errorMsg, final ReqCallBack<T> callBack) {
        okHttpHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callBack != null) {
                    callBack.onReqFailed(errorMsg);
                }
            }
        });
    }
}
