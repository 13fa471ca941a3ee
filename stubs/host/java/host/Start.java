package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/**
 * The host's part of a start, as Android would do it, with Robolectric as the device: brings the
 * backend stand-in up, creates the Application, starts the manifest's launcher activity (or the
 * activity named by -Dstart.activity, as `am start -n` would), follows each activity the app
 * starts, and for each screen prints its visible texts and saves a PNG under target/screens/.
 * It keeps the app's task as the system does: the activity below a new one is paused and stopped,
 * a finished activity is destroyed and the one below it comes back to the front, and an activity
 * whose manifest launch mode is singleTask is not started twice: an existing instance gets the
 * intent (onNewIntent) and comes to the front, and the activities above it finish.
 * The device has a GPS fix (DeviceGps) and a SIM secure element (ShadowSEService).
 * A user's taps can be given in order with -Dstart.tap=text1,#id2 (the visible text, or # and the
 * id name, of what to tap); the host itself taps nothing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    private final File screens = new File("target/screens");
    private int shot;
    /** The app's task, bottom first. */
    private final List<ActivityController<? extends Activity>> task = new ArrayList<>();
    private final java.util.Set<ActivityController<? extends Activity>> stopped = new java.util.HashSet<>();
    private ActivityController<? extends Activity> resumed;

    @Test
    public void start() throws Exception {
        StubServer server = new StubServer();
        server.start();
        try {
            run();
        } finally {
            server.stop();
        }
    }

    private void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        screens.mkdirs();
        // as an install with all its permissions granted (adb install -g)
        String[] requested = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions;
        if (requested != null) shadowOf(app).grantPermissions(requested);
        DeviceGps.switchOn(app);
        String name = System.getProperty("start.activity", "");
        Intent intent;
        if (name.isEmpty()) {
            intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        } else {
            intent = new Intent().setClassName(app, name.startsWith(".") ? app.getPackageName() + name : name);
        }
        List<String> taps = new ArrayList<>();
        for (String t : System.getProperty("start.tap", "").split(",")) {
            if (!t.trim().isEmpty()) taps.add(t.trim());
        }
        int screensLeft = Integer.getInteger("start.screens", 12);
        launch(intent);
        while (!task.isEmpty() && screensLeft-- > 0) {
            settle();
            Activity current = task.get(task.size() - 1).get();
            show(current);
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                launch(next);
            } else if (next != null) {
                System.out.println("[host] no screen of this app for " + next);
            } else if (current.isFinishing()) {
                System.out.println("[host] " + current.getClass().getSimpleName() + " finished");
            } else if (!taps.isEmpty()) {
                tap(current, taps.remove(0));
            } else {
                break;
            }
            front();
        }
    }

    private Activity launch(Intent intent) {
        ComponentName component = intent.getComponent();
        System.out.println("[host] start " + component.getClassName());
        Class<? extends Activity> cls;
        try {
            cls = Class.forName(component.getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            System.out.println("[host] no such activity: " + e.getMessage());
            return front();
        }
        if (launchMode(component) == ActivityInfo.LAUNCH_SINGLE_TASK) {
            for (int i = task.size() - 1; i >= 0; i--) {
                ActivityController<? extends Activity> existing = task.get(i);
                if (existing.get().getClass() == cls && !existing.get().isFinishing()) {
                    System.out.println("[host] singleTask: the existing " + cls.getSimpleName() + " comes to the front");
                    pause();
                    for (int j = task.size() - 1; j > i; j--) task.get(j).get().finish();
                    existing.newIntent(intent);
                    return front();
                }
            }
        }
        ActivityController<? extends Activity> below = task.isEmpty() ? null : task.get(task.size() - 1);
        pause();
        ActivityController<? extends Activity> started = Robolectric.buildActivity(cls, intent).setup();
        task.add(started);
        resumed = started;
        if (below != null && !below.get().isFinishing()) {
            below.stop();
            stopped.add(below);
        }
        return front();
    }

    /** The manifest's launch mode of the activity (standard if it declares none). */
    private static int launchMode(ComponentName component) {
        try {
            return RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(component, 0).launchMode;
        } catch (PackageManager.NameNotFoundException e) {
            return ActivityInfo.LAUNCH_MULTIPLE;
        }
    }

    /** The activity in front, resumed, after the finished ones are destroyed as the system does. */
    private Activity front() {
        for (int i = task.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = task.get(i);
            if (!c.get().isFinishing()) continue;
            task.remove(i);
            if (c == resumed) pause();
            if (!stopped.remove(c)) c.stop();
            c.destroy();
        }
        if (task.isEmpty()) return null;
        ActivityController<? extends Activity> front = task.get(task.size() - 1);
        if (front != resumed) {
            if (stopped.remove(front)) front.restart();
            front.resume();
            resumed = front;
        }
        return front.get();
    }

    private void pause() {
        if (resumed != null) resumed.pause();
        resumed = null;
    }

    /** Lets time pass as on a device: the main looper runs while background work answers. */
    private void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }

    private void show(Activity activity) throws IOException {
        System.out.println("=== " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        texts(root, "  ");
        save(root, activity.getClass().getSimpleName());
        PopupWindow popup = popup();
        if (popup != null) {
            System.out.println("  --- popup " + popup.getClass().getName());
            texts(popup.getContentView(), "    ");
            // as the user sees it: the popup's window (its background, e.g. a dim) over the screen
            save(popup.getContentView().getRootView(), popup.getClass().getSimpleName(), root);
        }
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.getWindow() != null) {
                System.out.println("  --- dialog " + dialog.getClass().getName());
                View decor = dialog.getWindow().getDecorView();
                texts(decor, "    ");
                save(decor, dialog.getClass().getSimpleName());
            }
        }
    }

    private void texts(View view, String indent) {
        if (!view.isShown()) return;
        if (view instanceof EditText) {
            EditText edit = (EditText) view;
            CharSequence value = edit.getText().length() > 0 ? edit.getText() : edit.getHint();
            if (value != null && value.length() > 0) System.out.println(indent + "[" + value + "]");
        } else if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) System.out.println(indent + text);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) texts(group.getChildAt(i), indent);
        }
    }

    private void save(View view, String name, View... below) throws IOException {
        int w = view.getWidth(), h = view.getHeight();
        if (w <= 0 || h <= 0) return;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (View under : below) under.draw(canvas);
        view.draw(canvas);
        File file = new File(screens, String.format("%02d-%s.png", ++shot, name));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  (saved " + file + ")");
    }

    /** A user's tap on the visible view showing this text (or its nearest clickable parent). */
    private void tap(Activity activity, String text) {
        List<View> roots = new ArrayList<>(Arrays.asList(activity.getWindow().getDecorView()));
        if (popup() != null) roots.add(0, popup().getContentView());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.getWindow() != null) roots.add(0, dialog.getWindow().getDecorView());
        }
        for (View root : roots) {
            View found = find(root, text);
            if (found != null) {
                View target = found;
                while (!target.isClickable() && target.getParent() instanceof View) target = (View) target.getParent();
                System.out.println("[host] tap \"" + text + "\"");
                target.performClick();
                return;
            }
        }
        System.out.println("[host] nothing shows \"" + text + "\"");
    }

    private PopupWindow popup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup != null && popup.isShowing() ? popup : null;
    }

    private View find(View view, String text) {
        if (!view.isShown()) return null;
        if (text.startsWith("#")) {
            int id = view.getResources().getIdentifier(text.substring(1), "id", view.getContext().getPackageName());
            return id == 0 ? null : view.findViewById(id);
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText().toString().trim())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
