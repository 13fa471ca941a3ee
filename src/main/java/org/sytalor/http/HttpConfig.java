package org.sytalor.http;

/**
 * Settings shared by every KJHttp request.
 */
public class HttpConfig {

    /** Sent as the Cookie header of every request while it is not empty. */
    public static String sCookie;

    /** Connect, read and write timeout in milliseconds. */
    public static int TIMEOUT = 15000;
}
