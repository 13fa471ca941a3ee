package com.zallatix.wmxt.circle;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zallatix.wmxt.AppTest;
import com.zallatix.wmxt.R;
import com.zallatix.wmxt.data.GlobalVarible;
import com.zallatix.wmxt.ui.WMXTMainActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.PhotoPickerActivity;

/** Steps the circle and Me tests share: the main screen's tabs, typing, tapping shown texts, photos on the device. */
abstract class CircleTestBase extends AppTest {

    /** The main screen on the given tab (3 circle, 4 Me). */
    protected WMXTMainActivity tab(int index) {
        GlobalVarible.apphasShow = false;
        GlobalVarible.hasShowMainAd = false;
        WMXTMainActivity main = open(WMXTMainActivity.class);
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        tabs.getTabAt(index).select();
        settle();
        while (nextStarted() != null) { } // what the start asked for is not the test's
        return main;
    }

    /** The fragment the main screen shows on that tab. */
    protected static Fragment page(WMXTMainActivity main, int index) {
        ViewPager pager = main.findViewById(R.id.vp_main);
        return (Fragment) pager.getAdapter().instantiateItem(pager, index);
    }

    protected static void type(Activity activity, int id, String text) {
        TextView field = activity.findViewById(id);
        assertNotNull("no field " + activity.getResources().getResourceEntryName(id), field);
        field.setText(text);
    }

    protected void tapText(View root, String text) {
        View view = withText(root, text);
        assertNotNull("no text " + text, view);
        tap(view);
    }

    protected void tapText(Activity activity, String text) {
        tapText(activity.getWindow().getDecorView(), text);
    }

    protected void tapText(Dialog dialog, String text) {
        assertNotNull("no dialog", dialog);
        tapText(dialog.getWindow().getDecorView(), text);
    }

    /** The next activity of that class the app asked for (others before it are passed over). */
    protected Intent started(Class<? extends Activity> cls) {
        for (Intent i = nextStarted(); i != null; i = nextStarted()) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) return i;
        }
        throw new AssertionError("the app did not start " + cls.getSimpleName());
    }

    protected <T extends Activity> T follow(Class<T> cls) {
        return open(cls, started(cls));
    }

    /** The row of a list at a position, laid out on a phone-sized screen. */
    protected static View rowAt(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, Math.max(rv.getMeasuredHeight(), 400));
        return rv.getChildAt(position);
    }

    /** The photo picker the app started returns these photos (their uploads start, nothing answers yet). */
    protected void pick(Activity activity, File... photos) {
        ArrayList<String> paths = new ArrayList<>();
        for (File f : photos) paths.add(f.getPath());
        shadowOf(activity).receiveResult(started(PhotoPickerActivity.class), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS, paths));
    }

    /** A photo in the device's storage, as the gallery or camera leaves it (a real JPEG). */
    protected File photo(String name) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(30, 160, 90));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return file(name, out.toByteArray());
    }

    protected File file(String name, byte[] bytes) throws IOException {
        File f = new File(app.getExternalFilesDir(null), name);
        try (FileOutputStream o = new FileOutputStream(f)) {
            o.write(bytes);
        }
        return f;
    }

    protected static View withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = withText(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
