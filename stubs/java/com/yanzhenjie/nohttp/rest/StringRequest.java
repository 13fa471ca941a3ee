/* Stand-in for the NoHttp library (not served by Maven Central): a request whose result is the body decoded as text. */
package com.yanzhenjie.nohttp.rest;

import com.yanzhenjie.nohttp.Headers;
import com.yanzhenjie.nohttp.RequestMethod;

import java.nio.charset.Charset;

import okhttp3.MediaType;

public class StringRequest extends Request<String> {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    public StringRequest(String url, RequestMethod requestMethod) {
        super(url, requestMethod);
    }

    @Override
    public String parseResponse(Headers responseHeaders, byte[] responseBody) throws Exception {
        return parseResponseString(responseHeaders, responseBody);
    }

    /**
     * Decodes the body with the charset named in Content-Type (UTF-8 when none); an empty body
     * gives "".
     */
    public static String parseResponseString(Headers responseHeaders, byte[] responseBody) {
        if (responseBody == null || responseBody.length == 0) {
            return "";
        }
        Charset charset = UTF_8;
        String contentType = responseHeaders == null ? null : responseHeaders.getContentType();
        if (contentType != null) {
            MediaType type = MediaType.parse(contentType);
            if (type != null) {
                charset = type.charset(UTF_8);
            }
        }
        return new String(responseBody, charset);
    }
}
