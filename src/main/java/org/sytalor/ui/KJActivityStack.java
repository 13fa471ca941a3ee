package org.sytalor.ui;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The stack of activities that exist: FrameActivity adds itself in onCreate and removes itself in
 * onDestroy, so the last element is the most recently created activity not yet destroyed (it may
 * be finishing).
 */
public class KJActivityStack {

    private static final KJActivityStack INSTANCE = new KJActivityStack();

    private final List<Activity> activities = new ArrayList<Activity>();

    private KJActivityStack() {
    }

    public static KJActivityStack create() {
        return INSTANCE;
    }

    public synchronized void addActivity(Activity activity) {
        activities.remove(activity);
        activities.add(activity);
    }

    public synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * The most recently created activity that has not been destroyed (finishing or not), or null.
     */
    public synchronized Activity topActivity() {
        if (activities.isEmpty()) {
            return null;
        }
        return activities.get(activities.size() - 1);
    }

    /**
     * Finishes every activity on the stack. As on a device, a finished activity stays until it is
     * destroyed (FrameActivity's onDestroy removes it), so the screen that asked for this can still
     * start the next one.
     */
    public void finishAllActivity() {
        List<Activity> copy;
        synchronized (this) {
            copy = new ArrayList<Activity>(activities);
        }
        for (Activity activity : copy) {
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
