/* Stand-in for the VasSonic WebView accelerator (not served by Maven Central): a pass-through session that does nothing. */
package com.tencent.sonic.sdk;

public class SonicSession {

    private final SonicSessionClient sessionClient = new SonicSessionClient();

    public SonicSessionClient getSessionClient() {
        return sessionClient;
    }

    public void destroy() {
    }
}
