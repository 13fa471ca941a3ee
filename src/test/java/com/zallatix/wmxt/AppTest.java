package com.zallatix.wmxt;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.zallatix.wmxt.utils.SpUtils;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import host.DeviceGps;

import stubserver.State;
import stubserver.StubServer;

/**
 * Runs the app as the host does, against the backend stand-in that each test brings up with the
 * operator data of stubs/server/data (the app's hosts point at it through the build's hosts file).
 * The device has the host's GPS fix (DeviceGps) and SIM secure element (robolectric.properties).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected StubServer server;
    protected Application app;
    /** The activities this test started, in order. */
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        app = RuntimeEnvironment.getApplication();
        freshLocationServices();
        DeviceGps.switchOn(app);
        server = new StubServer();
        server.start();
    }

    /**
     * The app's location services as a new process has them: no fix yet, no client of an earlier
     * test's application still running.
     */
    private static void freshLocationServices() {
        com.zallatix.wmxt.net.GPSService.getInstance().stopLoction();
        com.zallatix.nrbservices.GPSService.getInstance().stopLoction();
        ReflectionHelpers.setStaticField(com.zallatix.wmxt.net.GPSService.class, "instance",
                ReflectionHelpers.callConstructor(com.zallatix.wmxt.net.GPSService.class));
        ReflectionHelpers.setStaticField(com.zallatix.nrbservices.GPSService.class, "instance",
                ReflectionHelpers.callConstructor(com.zallatix.nrbservices.GPSService.class));
    }

    @After
    public void stopServer() {
        // requests still under way are answered by this test's server, not the next one's
        try {
            settle();
        } finally {
            server.stop();
            // the test's windows close with it, so that a late answer to one of its screens lays
            // nothing out while the next test's application is being set up
            for (ActivityController<? extends Activity> c : opened) {
                View decor = c.get().getWindow().getDecorView();
                if (decor.isAttachedToWindow()) c.get().getWindowManager().removeViewImmediate(decor);
            }
        }
    }

    protected State state() {
        return server.state();
    }

    /** A registered user, signed in as LoginActivity leaves it in the preferences. */
    protected State.User signIn(String phone, String password) {
        State.User user = state().userByPhone(phone);
        if (user == null) user = state().addUser(phone, password, "429004", "用户" + phone.substring(7));
        String token = state().issueToken(user);
        SpUtils.putString(app, "user_token", token);
        SpUtils.putString(app, "user_id", user.userId);
        SpUtils.putString(app, "user_areaid", user.areaId);
        SpUtils.putString(app, "user_name", user.nickname);
        SpUtils.putString(app, "user_phone", phone);
        SpUtils.putString(app, "user_password", password);
        return user;
    }

    /** Starts the activity as the system does and lets its first requests be answered. */
    protected <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent == null ? new Intent(app, cls) : intent.setClass(app, cls))
                .setup();
        opened.add(c);
        settle();
        return c.get();
    }

    protected <T extends Activity> T open(Class<T> cls) {
        return open(cls, null);
    }

    /** Lets the app's background requests answer and the main looper run (about 1.5 s of device time). */
    protected void settle() {
        for (int i = 0; i < 30; i++) {
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** The user scrolls the list to its end and pulls the refresh layout up (load more). */
    protected void pullUp(View refreshLayout, RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle();
        long t = SystemClock.uptimeMillis();
        float x = refreshLayout.getWidth() / 2f, y = refreshLayout.getHeight() / 2f;
        float[] ys = {y, y - 30, y - 2000};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            MotionEvent e = MotionEvent.obtain(t, t + 10 * i, actions[i], x, ys[Math.min(i, 2)], 0);
            refreshLayout.dispatchTouchEvent(e);
            e.recycle();
        }
        settle();
    }

    /** The user drags the wheel (down for lower values) until it shows the value or stops moving. */
    protected void spin(NumberPicker wheel, int value) {
        long t = SystemClock.uptimeMillis();
        float x = wheel.getWidth() / 2f, y = wheel.getHeight() / 2f;
        int step = value < wheel.getValue() ? 4 : -4;
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5000 && wheel.getValue() != value; i++) {
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, x, y += step, 0));
        }
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 5001, MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }

    /** Waits (up to 5 s) until the condition holds, letting the app run meanwhile. */
    protected void await(BooleanSupplier condition) {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) settle();
    }

    /** The next activity the app asked the system to start (null if none). */
    protected Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Starts the activity the app asked for, as the system would: an activity of launch mode
     * singleTask that this test has open gets the intent and the activities opened after it finish.
     */
    protected Activity follow() {
        Intent next = nextStarted();
        assertNotNull("the app started no activity", next);
        if (launchMode(next) == ActivityInfo.LAUNCH_SINGLE_TASK) {
            for (int i = opened.size() - 1; i >= 0; i--) {
                ActivityController<? extends Activity> c = opened.get(i);
                if (c.get().getClass().getName().equals(next.getComponent().getClassName()) && !c.get().isFinishing()) {
                    for (int j = opened.size() - 1; j > i; j--) opened.get(j).get().finish();
                    c.newIntent(next);
                    settle();
                    return c.get();
                }
            }
        }
        try {
            return open(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The manifest's launch mode of the intent's activity (standard if it declares none). */
    private int launchMode(Intent intent) {
        try {
            return app.getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode;
        } catch (PackageManager.NameNotFoundException e) {
            return ActivityInfo.LAUNCH_MULTIPLE;
        }
    }

    protected String lastToast() {
        CharSequence text = ShadowToast.getTextOfLatestToast();
        return text == null ? null : text.toString();
    }

    /** The popup window shown last, if it still shows. */
    protected android.widget.PopupWindow shownPopup() {
        android.widget.PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        return popup != null && popup.isShowing() ? popup : null;
    }

    protected Dialog lastDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** A user's tap on a view, then the app runs. */
    protected void tap(View view) {
        view.performClick();
        settle();
    }

    protected void tap(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("no view " + activity.getResources().getResourceEntryName(id), view);
        tap(view);
    }

    /** Every text shown in the view tree. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    protected static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence t = ((TextView) view).getText();
            if (t != null && t.length() > 0) out.add(t.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    /** The first view of this type in the view tree, or null. */
    protected static <T extends View> T findFirst(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = findFirst(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The top of the view with this id, in its window's coordinates. */
    protected static int top(Activity a, int id) {
        int[] at = new int[2];
        a.findViewById(id).getLocationInWindow(at);
        return at[1];
    }

    /** Whether the text field shows its text as dots (a password not revealed). */
    protected static boolean masked(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getTransformationMethod() instanceof android.text.method.PasswordTransformationMethod;
    }

    /**
     * Whether a user can see the view or scroll to it: it lies within its window, or within a
     * scrolling parent (a scroll view or a list) that itself lies within the window.
     */
    protected static boolean reachable(View view) {
        if (!view.isShown() || view.getHeight() == 0) return false;
        View outer = null;
        for (android.view.ViewParent p = view.getParent(); p instanceof View; p = p.getParent()) {
            if (p instanceof android.widget.ScrollView || p instanceof android.support.v4.widget.NestedScrollView
                    || p instanceof android.widget.AbsListView || p instanceof android.support.v7.widget.RecyclerView) {
                outer = (View) p;
            }
        }
        int[] at = new int[2];
        int windowHeight = view.getRootView().getHeight();
        if (outer == null) {
            view.getLocationInWindow(at);
            return at[1] + view.getHeight() <= windowHeight;
        }
        outer.getLocationInWindow(at);
        return outer.getHeight() > 0 && at[1] < windowHeight;
    }

    /** The first WebView in the view tree, or null. */
    protected static WebView findWebView(View v) {
        return findFirst(v, WebView.class);
    }

    /** A page's script calling the bridge function. */
    protected static void call(Object bridge, String name, String... args) throws Exception {
        for (Method m : bridge.getClass().getMethods()) {
            if (m.getName().equals(name) && m.getParameterCount() == args.length) {
                m.setAccessible(true);
                m.invoke(bridge, (Object[]) args);
                return;
            }
        }
        throw new AssertionError("no bridge function " + name);
    }
}
