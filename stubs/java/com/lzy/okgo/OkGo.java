/* Stand-in for the OkGo 2.x library (not served by Maven Central): request builders that hand on to okhttp3. */
package com.lzy.okgo;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

public final class OkGo {

    private OkGo() {
    }

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }
}
