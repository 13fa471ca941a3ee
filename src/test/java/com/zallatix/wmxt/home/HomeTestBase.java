package com.zallatix.wmxt.home;

import static org.junit.Assert.assertNotNull;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zallatix.wmxt.AppTest;
import com.zallatix.wmxt.R;
import com.zallatix.wmxt.data.GlobalVarible;
import com.zallatix.wmxt.ui.WMXTMainActivity;
import com.zallatix.wmxt.ui.fragment.MainFragment;

import org.junit.Before;

/** Opens the home tab as a user sees it, and taps the items the stand-in lists on it. */
public abstract class HomeTestBase extends AppTest {

    protected WMXTMainActivity main;

    @Before
    public void freshStart() {
        // the version check and the home ad run once a process; each test starts a new "process"
        GlobalVarible.apphasShow = false;
        GlobalVarible.hasShowMainAd = false;
    }

    /** The main screen on its home tab. */
    protected View home() {
        main = open(WMXTMainActivity.class);
        ViewPager pager = main.findViewById(R.id.vp_main);
        MainFragment f = (MainFragment) pager.getAdapter().instantiateItem(pager, 0);
        await(() -> f.getView() != null && ((ViewPager) f.getView().findViewById(R.id.tab_pager)).getAdapter() != null);
        return f.getView();
    }

    /** Lays a list out on a phone-sized screen, so that its rows exist as the user sees them. */
    protected static void layout(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, Math.max(rv.getMeasuredHeight(), 400));
    }

    /** The row of a list showing the text, found on whichever page of the pager holds it. */
    protected View row(ViewPager pager, String text) {
        for (int p = 0; p < pager.getAdapter().getCount(); p++) {
            pager.setCurrentItem(p);
            RecyclerView rv = (RecyclerView) pager.getAdapter().instantiateItem(pager, p);
            View row = row(rv, text);
            if (row != null) return row;
        }
        return null;
    }

    protected static View row(RecyclerView rv, String text) {
        layout(rv);
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (texts(rv.getChildAt(i)).contains(text)) return rv.getChildAt(i);
        }
        return null;
    }

    protected View toolbarItem(View home, String name) {
        View row = row((ViewPager) home.findViewById(R.id.tab_pager), name);
        assertNotNull("toolbar item " + name, row);
        return row;
    }
}
