/*
 * Static helpers that send HTTP requests through one shared KJHttp instance and turn each library
 * callback into a RequestCallBack call tagged with the caller's integer what. Each request method
 * wraps the caller's callback the same way. On failure it forwards the error number and message.
 * On success it decodes the body bytes into a String and forwards that, and it skips both when the
 * callback is null. The entry points postHttp, putHttp, postHttp2, postHttp3 and deleteHttp log
 * the URL and parameters, then send a JSON post, a JSON request with method 2, a GET, a form post,
 * or a JSON post respectively.
 */
package com.zallatix.nrbhttpbiz;

import java.util.Map;

import org.sytalor.KJHttp;
import org.sytalor.http.HttpCallBack;
import org.sytalor.http.HttpConfig;
import org.sytalor.http.HttpParams;
import org.sytalor.http.JsonRequest;
import org.sytalor.utils.KJLoger;

public class HttpBusiness {

	/**
	 * Created lazily by getKJHttp on first use and then reused for every request sent from this
	 * class.
	 */
	private static KJHttp mHJHttp = null;
	
	public static final String RETURN_CODE_OK = "0";
	
	/**
	 * Replaces a static field of HttpConfig, so the cookie is process-wide rather than tied to one
	 * request.
	 */
	public static void setCookie(String cookie){
		HttpConfig.sCookie = cookie;
	}
	
	private static KJHttp getKJHttp() {
		if (mHJHttp == null) {
			mHJHttp = new KJHttp();
		}
		return mHJHttp;
	}
	
	public static void postHttp(final int what, String url, HttpParams params,
			final RequestCallBack mMyCallBack) {
		// getUrlParams() is called on the argument here, so params must be non-null, unlike
		// postHttp2.
		KJLoger.debug(url + params.getUrlParams());
		jsonPostHttp(what, url, params, mMyCallBack);
	}
	
	public static void putHttp(final int what, String url, HttpParams params,
			final RequestCallBack mMyCallBack) {
		KJLoger.debug(url + params.getUrlParams());
		jsonPutHttp(what, url, params, mMyCallBack);
	}
	
	public static void postHttp2(final int what, String url, HttpParams params,
			final RequestCallBack mMyCallBack) {
		// Null params are tolerated only for the log line; they are passed on to getHttp
		// unchanged.
		if(params!=null){
			KJLoger.debug(url + params.getUrlParams());
		}else{
			KJLoger.debug(url);
		}
		// The request goes out as a GET through getHttp.
		getHttp(what, url, params, mMyCallBack);
	}

	public static void postHttp3(final int what, String url, HttpParams params,
			final RequestCallBack mMyCallBack) {
		KJLoger.debug(url + params.getUrlParams());
		comPostHttp(what, url, params, mMyCallBack);
	}

	public static void deleteHttp(final int what, String url, HttpParams params,
								  final RequestCallBack mMyCallBack) {
		KJLoger.debug("delete " + url + params.getUrlParams());
		// Sends through jsonPostHttp, the same path as postHttp; only the log line differs.
		jsonPostHttp(what, url, params, mMyCallBack);
	}

	public static void jsonDelHttp(final int what, String url, HttpParams params,
								   final RequestCallBack mMyCallBack) {
		KJHttp kjHttp = getKJHttp();
		params.putHeaders("Content-Type", String.format("application/json; charset=%s", "utf-8"));
		// 请求方式：DELETE
		JsonRequest jsonRequest = new JsonRequest(3, url, params, new HttpCallBack() {

			@Override
			public void onFailure(int errorNo, String strMsg) {
				super.onFailure(errorNo, strMsg);
				if (mMyCallBack != null) {
					mMyCallBack.onFailure(what, errorNo, strMsg);
				}
			}


			@Override
			public void onSuccess(Map<String, String> headers, byte[] t) {
				super.onSuccess(headers, t);
				KJLoger.debug(new String(t));
				// new String(t) decodes with the platform default charset, and every success
				// handler in this class decodes the same way.
				String str = new String(t);
				if (mMyCallBack != null) {
					mMyCallBack.onSuccess(what, str);
				}
			}
		});
		// Caching is turned off for this request, so a stored response is not reused for it.
		jsonRequest.setShouldCache(false);
		kjHttp.doRequest(jsonRequest);
	}

	public static void jsonPostHttp(final int what, String url, HttpParams params,
			final RequestCallBack mMyCallBack) {
		KJHttp kjHttp = getKJHttp();

		// url.trim() strips leading and trailing whitespace, and a null url throws
		// NullPointerException before any request is made.
		kjHttp.jsonPost(url.trim(), params, false, new HttpCallBack() {

			@Override
			public void onFailure(int errorNo, String strMsg) {
				super.onFailure(errorNo, strMsg);
				if (mMyCallBack != null) {
					mMyCallBack.onFailure(what, errorNo, strMsg);
				}
			}

			@Override
			public void onSuccess(Map<String, String> headers, byte[] t) {
				super.onSuccess(headers, t);
				KJLoger.debug(new String(t));
				String str = new String(t);
				if (mMyCallBack != null) {
					mMyCallBack.onSuccess(what, str);
				}
			}
		});

	}

	public static void jsonPutHttp(final int what, String url, HttpParams params,
								   final RequestCallBack mMyCallBack) {
		KJHttp kjHttp = getKJHttp();
		params.putHeaders("Content-Type", String.format("application/json; charset=%s", "utf-8"));
		// 请求方式：PUT
		JsonRequest jsonRequest = new JsonRequest(2, url, params, new HttpCallBack() {

			@Override
			public void onFailure(int errorNo, String strMsg) {
				super.onFailure(errorNo, strMsg);
				if (mMyCallBack != null) {
					mMyCallBack.onFailure(what, errorNo, strMsg);
				}
			}

			@Override
			public void onSuccess(Map<String, String> headers, byte[] t) {
				super.onSuccess(headers, t);
				KJLoger.debug(new String(t));
				String str = new String(t);
				if (mMyCallBack != null) {
					mMyCallBack.onSuccess(what, str);
				}
			}
		});
		// As in jsonDelHttp, caching is disabled for this request.
		jsonRequest.setShouldCache(false);
		kjHttp.doRequest(jsonRequest);
	}

	public static void comPostHttp(final int what, String url, HttpParams params,
			final RequestCallBack mMyCallBack) {
		KJHttp kjHttp = getKJHttp();

		kjHttp.post(url.trim(), params, false, new HttpCallBack() {

			@Override
			public void onFailure(int errorNo, String strMsg) {
				super.onFailure(errorNo, strMsg);
				if (mMyCallBack != null) {
					mMyCallBack.onFailure(what, errorNo, strMsg);
				}
			}

			@Override
			public void onSuccess(Map<String, String> headers, byte[] t) {
				super.onSuccess(headers, t);
				KJLoger.debug(new String(t));
				String str = new String(t);
				if (mMyCallBack != null) {
					mMyCallBack.onSuccess(what, str);
				}
			}
		});

	}
	
	public static void getHttp(final int what, String url, HttpParams params,
			final RequestCallBack mMyCallBack) {
		KJHttp kjHttp = getKJHttp();
		
		kjHttp.get(url.trim(), params, false, new HttpCallBack() {

			@Override
			public void onFailure(int errorNo, String strMsg) {
				super.onFailure(errorNo, strMsg);
				if (mMyCallBack != null) {
					mMyCallBack.onFailure(what, errorNo, strMsg);
				}
			}

			@Override
			public void onSuccess(Map<String, String> headers, byte[] t) {
				super.onSuccess(headers, t);
				KJLoger.debug(new String(t));
				String str = new String(t);
				if (mMyCallBack != null) {
					mMyCallBack.onSuccess(what, str);
				}
			}
		});

	}
	
	/**
	 * Result listener for every request method here; what is the caller's integer echoed back
	 * unchanged, so one listener can tell several requests apart.
	 */
	public interface RequestCallBack {

		public void onFailure(int what, int errorNo, String strMsg);

		public void onSuccess(int what, String t);

	}
}
