package com.zallatix.wmxt.bills;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zallatix.wmxt.AppTest;
import com.zallatix.wmxt.R;
import com.zallatix.wmxt.ui.user.NewWaterBindUserActivity;

/** Helpers of the payments / bills tests: rows, popups, binding a water account. */
abstract class BillsTestBase extends AppTest {

    static final String CITY = "xt.zls.cq";

    /** The view of that id in the given row of a list. */
    static View row(RecyclerView list, int position, int id) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        View v = holder.itemView.findViewById(id);
        assertNotNull("no view in row " + position, v);
        return v;
    }

    /** The first view showing exactly that text, or null. */
    static View withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = withText(g.getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** Taps the button of the popup shown last that reads that text. */
    void tapInPopup(String text) {
        PopupWindow popup = shownPopup();
        assertNotNull("no popup shows (wanted " + text + ")", popup);
        View v = withText(popup.getContentView(), text);
        assertNotNull("the popup has no " + text + ": " + texts(popup.getContentView()), v);
        tap(v);
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    void tapItem(AdapterView<?> grid, int position) {
        grid.performItemClick(grid.getChildAt(position), position, grid.getItemIdAtPosition(position));
        settle();
    }

    /** Binds the water account as a user does on the bind screen; leaves that screen open. */
    NewWaterBindUserActivity bindWater(String zlsNo) {
        NewWaterBindUserActivity bind = open(NewWaterBindUserActivity.class,
                new Intent().putExtra("NO_TYPE_CODE", CITY));
        type(bind, R.id.no_et, zlsNo);
        tap(bind, R.id.bind_tv);
        return bind;
    }
}
