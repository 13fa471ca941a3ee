package com.zallatix.oldservices;

import static org.junit.Assert.assertNotNull;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.zallatix.old.OldTest;

/** The older part started by the host and signed in (OldTest), with the finders these tests use. */
public abstract class OldServicesTest extends OldTest {

    protected static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** The user's tap on the row of a list or recycler that shows this text. */
    protected void tapRow(View root, String text) {
        View v = find(root, text);
        assertNotNull("shows " + text, v);
        while (!(v.getParent() instanceof ListView) && !(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        if (v.getParent() instanceof ListView) {
            ListView list = (ListView) v.getParent();
            int pos = list.getPositionForView(v);
            list.performItemClick(v, pos, list.getItemIdAtPosition(pos));
            settle();
        } else {
            tap(v);
        }
    }

    /** Waits until the view tree shows this text, and fails if it never does. */
    protected void awaitShown(View root, String text) {
        await(() -> shows(root, text));
        assertNotNull("shows " + text, find(root, text));
    }

    protected static boolean shows(View root, String text) {
        return find(root, text) != null;
    }

    protected static View root(android.app.Activity a) {
        return a.getWindow().getDecorView();
    }

    protected static String text(android.app.Activity a, int id) {
        return ((android.widget.TextView) a.findViewById(id)).getText().toString();
    }
}
