/*
 * Checks the hostname of an HTTPS session by passing it to the platform's default
 * HttpsURLConnection verifier and returning that verdict.
 */
package com.zallatix.wmxt.rrbhttp;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class MyHostnameVerifier implements HostnameVerifier {

    @Override
    public boolean verify(String hostname, SSLSession session) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }

}
