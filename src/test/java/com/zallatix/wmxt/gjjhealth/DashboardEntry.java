package com.zallatix.wmxt.gjjhealth;

import static org.junit.Assert.assertNotNull;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zallatix.wmxt.AppTest;
import com.zallatix.wmxt.R;
import com.zallatix.wmxt.data.GlobalVarible;
import com.zallatix.wmxt.ui.WMXTMainActivity;
import com.zallatix.wmxt.ui.fragment.MainFragment;

/** Tests that start where a user starts: a toolbar item of the home dashboard that the stand-in lists. */
abstract class DashboardEntry extends AppTest {

    /** Opens the main screen and taps the home toolbar item with that name. */
    protected void tapDashboardItem(String name) {
        GlobalVarible.apphasShow = false;
        GlobalVarible.hasShowMainAd = false;
        WMXTMainActivity main = open(WMXTMainActivity.class);
        ViewPager pager = main.findViewById(R.id.vp_main);
        MainFragment f = (MainFragment) pager.getAdapter().instantiateItem(pager, 0);
        await(() -> f.getView() != null && ((ViewPager) f.getView().findViewById(R.id.tab_pager)).getAdapter() != null);
        ViewPager toolbar = f.getView().findViewById(R.id.tab_pager);
        nextStarted(); // what the start asked for is not the item's
        tap(row(toolbar, name));
    }

    private static View row(ViewPager pager, String text) {
        for (int p = 0; p < pager.getAdapter().getCount(); p++) {
            pager.setCurrentItem(p);
            RecyclerView rv = (RecyclerView) pager.getAdapter().instantiateItem(pager, p);
            View row = row(rv, text);
            if (row != null) return row;
        }
        assertNotNull("dashboard item " + text, null);
        return null;
    }

    /** The row of a list showing the text, laid out on a phone-sized screen. */
    protected static View row(RecyclerView rv, String text) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, Math.max(rv.getMeasuredHeight(), 400));
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (texts(rv.getChildAt(i)).contains(text)) return rv.getChildAt(i);
        }
        return null;
    }

    /** The row at a position of a list, laid out on a phone-sized screen. */
    protected static View rowAt(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, Math.max(rv.getMeasuredHeight(), 400));
        return rv.getChildAt(position);
    }
}
