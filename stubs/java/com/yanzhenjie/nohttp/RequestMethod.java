/* Stand-in for the NoHttp library (not served by Maven Central): the HTTP methods the app's requests use. */
package com.yanzhenjie.nohttp;

public enum RequestMethod {
    GET,
    POST
}
