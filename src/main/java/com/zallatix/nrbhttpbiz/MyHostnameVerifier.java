/*
 * Hostname check that delegates to the verifier that was the HTTPS default when this class
 * initialized, refusing every host if that default is null or is itself an instance of this class.
 */
package com.zallatix.nrbhttpbiz;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class MyHostnameVerifier implements HostnameVerifier {

	// 系统默认的主机名校验器，在本类被设为默认之前取得
	private static final HostnameVerifier DEFAULT_VERIFIER = HttpsURLConnection
			.getDefaultHostnameVerifier();

	@Override
	public boolean verify(String hostname, SSLSession session) {
		if (DEFAULT_VERIFIER == null || DEFAULT_VERIFIER instanceof MyHostnameVerifier) {
			return false;
		}
		return DEFAULT_VERIFIER.verify(hostname, session);
	}

}
