/*
 * NoHttp request that decodes the body with the library's StringRequest helper and throws when the
 * resulting text is empty.
 */
package com.zallatix.activity.ysb_live;

import android.text.TextUtils;

import com.yanzhenjie.nohttp.Headers;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;

public class StringRequest extends Request<String> {

    public StringRequest(String url, RequestMethod requestMethod) {
        super(url, requestMethod);
    }
    @Override
    public String parseResponse(Headers responseHeaders, byte[] responseBody) throws Exception {
        String result = com.yanzhenjie.nohttp.rest.StringRequest.parseResponseString(responseHeaders, responseBody);
        // An empty body becomes an exception, not an empty result.
        if (TextUtils.isEmpty(result)) {
            throw new NullPointerException("EntityRequest------result  null");
        }
        return result;
    }
}
