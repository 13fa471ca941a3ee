/*
 * Walks the settings reached from the Me tab and the share page: the about screen's version and QR
 * bitmap, the password change with its two refusals and its success, and the invitee counts and
 * share targets. settings opens SettingAty for a given phone and is the common entry of the first
 * two tests. The password test reads the stub State after the refusals to show that refused
 * attempts leave the stored password unchanged.
 */
package com.zallatix.oldme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.zallatix.R;
import com.zallatix.activity.AboutAty;
import com.zallatix.activity.AccountSafetyAty;
import com.zallatix.activity.SettingAty;
import com.zallatix.activity.ShareFriendsAty;
import com.zallatix.activity.XTMainAty;

import org.junit.Test;

import stubserver.State;

/** The Me tab's settings (about, password change) and sharing. */
public class OldSettingsTest extends OldMeTest {

    /**
     * Starts the Me tab for this phone, taps the settings row and returns the screen that next()
     * reports. It fails if that screen is not SettingAty.
     */
    private Activity settings(String phone) {
        XTMainAty main = meTab(phone);
        tap(main, R.id.linearlayout_setting);
        Activity s = next();
        assertTrue(s instanceof SettingAty);
        return s;
    }

    @Test
    public void aboutShowsTheVersionAndTheUsersShareCode() {
        Activity s = settings("13900000321");
        tap(s, R.id.relativelayout_about);
        Activity about = next();
        assertTrue(about instanceof AboutAty);
        assertEquals("关于", text(about, R.id.title_name));
        // Only the suffix is checked, so any label text before the version passes.
        assertTrue(text(about, R.id.textview_version).endsWith("v1.3.1"));
        // The casts and getBitmap fail the test if the QR view has no drawable or holds a drawable
        // that is not a BitmapDrawable.
        assertNotNull(((BitmapDrawable) ((ImageView) about.findViewById(R.id.qrcode_iv)).getDrawable()).getBitmap());
    }

    @Test
    public void passwordChangeNeedsTheOldPasswordAndMatchingNewOnes() {
        Activity s = settings("13900000322");
        tap(s, R.id.relativelayout_account_safety);
        Activity safety = next();
        assertTrue(safety instanceof AccountSafetyAty);
        assertTrue("the password is masked", masked(safety, R.id.old_psd_et));
        type(safety, R.id.old_psd_et, "secret1");
        type(safety, R.id.new_psd_et, "newpass1");
        type(safety, R.id.new_psd_again_et, "newpass2");
        // The first attempt has the right old password but new fields that differ, so the mismatch
        // toast comes first. The second attempt fixes the repeat but gives a wrong old password.
        tap(safety, R.id.button_ok);
        assertEquals("两次密码不一致！！", lastToast());
        type(safety, R.id.old_psd_et, "wrong11");
        type(safety, R.id.new_psd_again_et, "newpass1");
        tap(safety, R.id.button_ok);
        assertEquals("原密码错误", lastToast());
        // After both refusals the server still holds secret1. Only the third attempt, with secret1
        // and two matching new passwords, changes it to newpass1 and shows the popup.
        assertEquals("secret1", state().userByPhone("13900000322").password);
        type(safety, R.id.old_psd_et, "secret1");
        tap(safety, R.id.button_ok);
        assertNotNull(shownPopup());
        assertNotNull(find(shownPopup().getContentView(), "修改成功，请重新登录！"));
        assertEquals("newpass1", state().userByPhone("13900000322").password);
    }

    @Test
    public void shareShowsTheInviteesAndSaysWhenNoClientIsInstalled() {
        State.User me = storedAccount("13900000323", "secret1");
        State.User a = state().addUser("13900000324", "secret1", "429004", "邻居甲");
        // Two invitees are seeded for this user and only the first gets idCertifyStatus 2. The
        // page then shows 2名 in the invited count and 1名 in the second count.
        a.invitedPhone = me.phone;
        a.idCertifyStatus = 2;
        state().addUser("13900000325", "secret1", "429004", "邻居乙").invitedPhone = me.phone;
        XTMainAty main = meTab("13900000323");
        tap(main, R.id.share_layout);
        Activity share = next();
        assertTrue(share instanceof ShareFriendsAty);
        assertEquals("2名", text(share, R.id.totle_qy_tv));
        assertEquals("1名", text(share, R.id.totle_ablemen_tv));
        assertTrue(texts(share).containsAll(java.util.Arrays.asList("已邀请", "认证能人")));
        // The header colour is read from the ColorDrawable behind the back arrow's parent; the
        // cast fails if that background is not a plain colour.
        assertNotEquals("the white back arrow stands on a coloured header", android.graphics.Color.WHITE,
                ((android.graphics.drawable.ColorDrawable) ((android.view.View) share.findViewById(R.id.back_iv).getParent()).getBackground()).getColor());
        // No client for either target is installed in the test environment, so each tap answers
        // with a toast.
        tap(share, R.id.item_popupwindows_wx_friend);
        assertEquals("您还未安装微信客户端", lastToast());
        tap(share, R.id.item_popupwindows_qq_friend);
        assertEquals("您还未安装QQ客户端", lastToast());
    }
}
