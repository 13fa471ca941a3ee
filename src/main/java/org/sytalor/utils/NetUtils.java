package org.sytalor.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.sytalor.AppContext;

/**
 * Network state.
 */
public class NetUtils {

    /**
     * Whether the device has a connected network. It asks the ConnectivityManager rather than
     * sending packets, so it does not block the main thread it is called from.
     */
    public static boolean ping() {
        Context context = AppContext.mApplication;
        if (context == null) {
            return false;
        }
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
