/* Stand-in for the OkGo 2.x library (not served by Maven Central): the callback that gets the body as text, on the Android main thread. */
package com.lzy.okgo.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class StringCallback {

    /** The server answered with a 2xx status; s is the body decoded as text. */
    public abstract void onSuccess(String s, Call call, Response response);

    /**
     * A network failure (response is null), a non-2xx status, a body that could not be read, or
     * a request that could not be built (call is null too).
     */
    public void onError(Call call, Response response, Exception e) {
    }
}
