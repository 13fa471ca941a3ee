/*
 * Follows the start path a user takes: the manifest's launcher activity opens, the privacy consent
 * popup must be accepted with its agreement ticked, and the main activity follows while the splash
 * finishes. Each of the five tabs is then selected in turn and must show its page fragment,
 * attached and with a view.
 */
package com.zallatix.wmxt.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.PopupWindow;

import com.zallatix.wmxt.AppTest;
import com.zallatix.wmxt.R;
import com.zallatix.wmxt.ui.fragment.MainFragment;
import com.zallatix.wmxt.ui.fragment.MeFragment;
import com.zallatix.wmxt.ui.fragment.NeedFragment;
import com.zallatix.wmxt.ui.fragment.QuanFragment;
import com.zallatix.wmxt.ui.fragment.TrafficFragment;

import org.junit.Test;

/** The start: launcher → privacy consent → main screen, whose five tabs each show their page. */
public class StartTest extends AppTest {

    @Test
    public void launcherLeadsThroughConsentToTheFiveTabs() throws Exception {
        // The activity is resolved from the manifest's launch intent, so the test follows
        // whichever activity is declared as the launcher.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = open(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch);

        PopupWindow consent = shownPopup();
        assertNotNull("the privacy consent shows", consent);
        View content = consent.getContentView();
        // Confirming before ticking the agreement is refused with a toast; the tick then lets the
        // second confirm through.
        tap(content.findViewById(R.id.sure_tv));
        assertEquals("请先阅读并同意协议！", lastToast());
        tap(content.findViewById(R.id.prototal_read_iv));
        tap(content.findViewById(R.id.sure_tv));

        WMXTMainActivity main = (WMXTMainActivity) follow();
        assertTrue(splash.isFinishing());
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        ViewPager pager = main.findViewById(R.id.vp_main);
        assertEquals(5, tabs.getTabCount());
        // The order must match the tab order, since tab i is checked against pages[i].
        Class<?>[] pages = {MainFragment.class, NeedFragment.class, TrafficFragment.class, QuanFragment.class, MeFragment.class};
        for (int i = 0; i < pages.length; i++) {
            tabs.getTabAt(i).select();
            settle();
            assertEquals(i, pager.getCurrentItem());
            // instantiateItem gives the fragment at that position, which must be the expected
            // class and already added with a view.
            Fragment shown = (Fragment) pager.getAdapter().instantiateItem(pager, i);
            assertTrue(pages[i].isInstance(shown));
            assertTrue(pages[i].getSimpleName() + " is shown", shown.isAdded() && shown.getView() != null);
        }
    }
}
