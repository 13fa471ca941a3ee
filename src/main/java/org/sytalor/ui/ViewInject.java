/*
 * Falls back to the top activity of KJActivityStack when the application context is null.
 * toast(context, msg) shows the toast at once when called on the main thread, or otherwise posts
 * it to the main looper through one shared Handler.
 */
package org.sytalor.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import org.sytalor.AppContext;

/**
 * Short toasts through the application context, shown on the main thread whichever thread asks.
 */
public class ViewInject {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void toast(final String msg) {
        Context context = AppContext.mApplication;
        if (context == null) {
            context = KJActivityStack.create().topActivity();
        }
        // With neither context available, the message is dropped without an error.
        if (context == null) {
            return;
        }
        toast(context, msg);
    }

    public static void toast(final Context context, final String msg) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        } else {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
