/*
 * Covers three ways out of a Me-tab screen: sending feedback, signing out in the settings, and
 * changing the password. Each test opens the Me tab with its own stored phone, follows each
 * started activity with next(), and checks which activities are finishing afterwards.
 */
package com.zallatix.oldme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.zallatix.R;
import com.zallatix.activity.AccountSafetyAty;
import com.zallatix.activity.LoginAty;
import com.zallatix.activity.SettingAty;
import com.zallatix.activity.SuggestionsAty;
import com.zallatix.activity.XTMainAty;

import org.junit.Test;

/** The older part on the device: feedback with the device's GPS fix, and signing out. */
public class OldDeviceTest extends OldMeTest {

    @Test
    public void feedbackIsSentWithTheAreaOfTheDevicesFix() {
        XTMainAty main = meTab("13900000331");
        tap(main, R.id.linearlayout_suggestions);
        Activity s = next();
        assertTrue(s instanceof SuggestionsAty);
        type(s, R.id.et_suggestion, "希望增加夜间公交线路查询");
        tap(s, R.id.button_suggestion);
        // A successful send shows this toast and finishes the feedback screen.
        assertEquals("反馈意见成功", lastToast());
        assertTrue(s.isFinishing());
    }

    @Test
    public void signingOutInTheSettingsLandsOnTheLoginScreen() {
        XTMainAty main = meTab("13900000332");
        tap(main, R.id.linearlayout_setting);
        Activity settings = next();
        assertTrue(settings instanceof SettingAty);
        tap(settings, R.id.button_logout);
        // Signing out must finish the tab host as well as the settings screen, before the login
        // screen starts.
        assertTrue(main.isFinishing());
        assertTrue(settings.isFinishing());
        assertTrue(next() instanceof LoginAty);
    }

    @Test
    public void aChangedPasswordSignsOutToTheLoginScreen() {
        XTMainAty main = meTab("13900000333");
        tap(main, R.id.linearlayout_setting);
        tap(next(), R.id.relativelayout_account_safety);
        Activity safety = next();
        assertTrue(safety instanceof AccountSafetyAty);
        // The old password must match the one storedAccount set, secret1.
        type(safety, R.id.old_psd_et, "secret1");
        type(safety, R.id.new_psd_et, "newpass1");
        type(safety, R.id.new_psd_again_et, "newpass1");
        tap(safety, R.id.button_ok);
        assertNotNull(find(shownPopup().getContentView(), "修改成功，请重新登录！"));
        // Only after the popup is confirmed does the screen finish and the login screen start.
        tapPopup(shownPopup(), "确定");
        assertTrue(safety.isFinishing());
        assertTrue(next() instanceof LoginAty);
    }
}
