/* Stand-in for the VasSonic WebView accelerator (not served by Maven Central): the session's WebView side; does nothing. */
package com.tencent.sonic.sdk;

public class SonicSessionClient {

    public void pageFinish(String url) {
    }
}
