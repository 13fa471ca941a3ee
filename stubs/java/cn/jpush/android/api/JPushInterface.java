/* Stand-in for the JPush SDK (push service; not rebuilt): lets the app's calls run, delivers nothing, never registers (empty registration id); only remembers whether the app stopped push. */
package cn.jpush.android.api;

import android.content.Context;

public final class JPushInterface {

    private static volatile boolean stopped;

    private JPushInterface() {
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
        stopped = false;
    }

    public static void stopPush(Context context) {
        stopped = true;
    }

    public static void resumePush(Context context) {
        stopped = false;
    }

    /** True after stopPush until the next resumePush or init. */
    public static boolean isPushStopped(Context context) {
        return stopped;
    }

    /** No push service: the device is never registered. */
    public static String getRegistrationID(Context context) {
        return "";
    }
}
