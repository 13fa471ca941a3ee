package com.zallatix;

import android.app.Activity;

import com.zallatix.activity.NRBBaseAty;

import org.sytalor.AppContext;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Application class of the older part. The program's own Application class extends this one, so
 * the app has a single Application object; mApplication (inherited from AppContext) points to it.
 */
public class NRBApplication extends AppContext {

    private static NRBApplication instance;

    /** The older screens in the order they were created; dead ones are dropped as found. */
    private final List<WeakReference<Activity>> activities =
            new ArrayList<WeakReference<Activity>>();

    public NRBApplication() {
        instance = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static NRBApplication getInstance() {
        return instance;
    }

    /** Called by every NRBBaseAty in onCreate. */
    public void addActivity(Activity activity) {
        synchronized (activities) {
            activities.add(new WeakReference<Activity>(activity));
        }
    }

    /**
     * The most recently created NRBBaseAty that is not finishing; while the first one is still in
     * its onCreate (before it reaches addActivity), the top of the framework's activity stack.
     * Null when there is none.
     */
    public static NRBBaseAty getCurrentActivity() {
        List<WeakReference<Activity>> activities = instance == null
                ? new ArrayList<WeakReference<Activity>>() : instance.activities;
        synchronized (activities) {
            for (int i = activities.size() - 1; i >= 0; i--) {
                Activity activity = activities.get(i).get();
                if (activity == null || activity.isFinishing()) {
                    activities.remove(i);
                } else if (activity instanceof NRBBaseAty) {
                    return (NRBBaseAty) activity;
                }
            }
        }
        Activity top = org.sytalor.ui.KJActivityStack.create().topActivity();
        return top instanceof NRBBaseAty && !top.isFinishing() ? (NRBBaseAty) top : null;
    }
}
