package org.sytalor;

import android.app.Application;

import org.sytalor.ui.FrameActivity;
import org.sytalor.ui.KJActivityStack;

/**
 * Application base of the older part: keeps the application in mApplication and names the
 * current screen.
 */
public class AppContext extends Application {

    public static AppContext mApplication;

    public AppContext() {
        mApplication = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mApplication = this;
    }

    /**
     * The most recently created FrameActivity that has not been destroyed yet, or null.
     */
    public static FrameActivity getCurrentActivity() {
        return (FrameActivity) KJActivityStack.create().topActivity();
    }
}
