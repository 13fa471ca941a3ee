/*
 * Drives the older part's cold start through InitAty and checks what follows from the version
 * check's popup. The first test declines the update, follows the next started activity to
 * XTMainAty, then taps each bottom tab and looks up the fragment it should show. The second
 * accepts the update while write storage is denied, then hands InitAty a granted result itself.
 * Both depend on OldTest's per-test reset of the static fields and on storedAccount leaving the
 * credentials that auto-login reads.
 */
package com.zallatix.old;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.widget.PopupWindow;

import com.zallatix.activity.InitAty;
import com.zallatix.activity.XTMainAty;
import com.zallatix.common.GlobalVarible;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.zallatix.R;
import com.zallatix.activity.main.BrowserFragment;
import com.zallatix.activity.main.MainFragment;
import com.zallatix.activity.main.MyFragment;
import com.zallatix.activity.main.NearByFragment;
import com.zallatix.activity.main.ToHelpFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The host starts InitAty; version check, auto-login and the tab host XTMainAty. */
public class OldStartTest extends OldTest {

    @Test
    public void initAutoLogsInAndReachesTheTabs() {
        // The stored phone and password are what InitAty's auto-login reads; with them the test
        // expects the tab host as the next screen.
        storedAccount("13900000001", "secret1");
        InitAty init = startInit();
        PopupWindow update = shownPopup();
        assertNotNull("the version check offers the update", update);
        // its question and buttons stand on a card over the dimmed screen
        assertNotNull(((android.view.View) update.getContentView().findViewById(R.id.common_content).getParent()).getBackground());
        // Declining the update lets the start go on, so the next started activity is the tab host.
        tapPopup(update, "取消");
        Activity main = next();
        assertTrue(main instanceof XTMainAty);
        // InitAty must finish once the tab host has started.
        assertTrue(init.isFinishing());
        assertEquals("https://www.service.example/NRBService/mobile", GlobalVarible.wmxt_url);
        // tabs and pages are parallel arrays: tapping tabs[i] must show pages[i], e.g.
        // bottom_menu_two shows ToHelpFragment; bottom_menu_one comes last, so it is tapped after
        // the host has switched away from it.
        int[] tabs = {R.id.bottom_menu_two, R.id.bottom_menu_three, R.id.bottom_menu_four, R.id.fast_releas_iv, R.id.bottom_menu_one};
        Class<?>[] pages = {ToHelpFragment.class, NearByFragment.class, MyFragment.class, BrowserFragment.class, MainFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            tap(main, tabs[i]);
            // A page is first looked up by its class name as a tag; if none is tagged so, the loop
            // falls back to the last added fragment of that class.
            Fragment shown = ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag(pages[i].getName());
            if (shown == null) {
                for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
                    if (pages[i].isInstance(f)) shown = f;
                }
            }
            assertNotNull(pages[i].getSimpleName() + " is added", shown);
            // Being added is not enough: the tapped page must be the one visible.
            assertTrue(pages[i].getSimpleName() + " shows", shown.isVisible());
        }
    }

    @Test
    public void updateTakenBeforeWriteStorageIsGrantedDownloadsOnceItIs() {
        storedAccount("13900000002", "secret1");
        InitAty init = startInit();
        // startInit ran with OldTest's grants, so the denial only takes effect from here, making
        // the tap on 确定 end in a permission request.
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tapPopup(shownPopup(), "确定");
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Robolectric does not answer a permission request itself, so the last request's code is
        // passed back with a grant, as the system would after the user's answer.
        init.onRequestPermissionsResult(shadowOf(init).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        Dialog download = ShadowDialog.getLatestDialog();
        assertTrue("the download shows its progress", download != null && download.isShowing());
    }
}
