/* Stand-in for the NoHttp library (not served by Maven Central): request queues that hand each request on to okhttp3. */
package com.yanzhenjie.nohttp;

import com.yanzhenjie.nohttp.rest.RequestQueue;

public final class NoHttp {

    private NoHttp() {
    }

    /**
     * A queue that runs at most threadPoolSize requests at once; results reach the listener on
     * the main thread.
     */
    public static RequestQueue newRequestQueue(int threadPoolSize) {
        return new RequestQueue(threadPoolSize);
    }
}
