/*
 * Drives the older login and account screens end to end: each test seeds users in the server's
 * state through state(), types into fields by view id, taps buttons, and checks the toast, the
 * next screen opened and what the server or the device then holds. GlobalVarible.USER_ID and the
 * phone kept in SPUtils are the device-side results read after a sign-in. Tencent's sign-in answer
 * is set per test and cleared after each one. The helpers type into EditTexts, feed GPSService a
 * fixed location and find the visible account-safety tab.
 */
package com.zallatix.old;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.amap.api.location.AMapLocation;
import com.tencent.tauth.Tencent;
import com.zallatix.R;
import com.zallatix.activity.AccountSafetyAty;
import com.zallatix.activity.BindPhoneAty;
import com.zallatix.activity.ForgetPWAty;
import com.zallatix.activity.LoginAty;
import com.zallatix.activity.RegisterAty;
import com.zallatix.activity.XTMainAty;
import com.zallatix.common.GlobalVarible;
import com.zallatix.common.StaticVarible;
import com.zallatix.nrbservices.GPSService;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.sytalor.utils.SPUtils;

import stubserver.State;

/**
 * Login with phone and password, the visitor login, a QQ login that binds a phone, register,
 * reset the password and change the phone.
 */
public class OldAccountTest extends OldTest {

    private LoginAty toLogin() {
        // Casting only after the instanceof check makes a wrong first screen fail as a plain
        // assertion rather than a ClassCastException.
        Activity login = startOld();
        assertTrue(login instanceof LoginAty);
        return (LoginAty) login;
    }

    /**
     * The view under the id must be an EditText; the Activity form searches the whole screen.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * The View form searches only under one view, which is needed where two fragments with the
     * same ids share a screen (see shownTab).
     */
    private static void type(View v, int id, String text) {
        ((EditText) v.findViewById(id)).setText(text);
    }

    private static void here() {
        // A fix at 30.37, 113.44 pushed as a "gps" update, so screens that read GPSService have a
        // location; the registration test expects an account made at these coordinates to get area
        // 429004.
        AMapLocation here = new AMapLocation("gps");
        here.setLatitude(30.37);
        here.setLongitude(113.44);
        GPSService.getInstance().onLocationChanged(here);
    }

    @After
    public void qqSignedOut() {
        // Clearing the canned QQ answer after every test keeps a later test's QQ tap from signing
        // in as this one's account.
        Tencent.setSignInAnswer(null, null);
    }

    @Test
    public void loginWithPhoneAndPassword() {
        State.User u = state().addUser("13900000002", "right1", "429004", "老用户");
        LoginAty login = toLogin();
        type(login, R.id.edittext_phone, "13900000002");
        // The wrong password is tried first on the same screen, so the test also shows the screen
        // still accepts the right password after a refusal.
        type(login, R.id.edittext_password, "wrong1");
        tap(login, R.id.button_ok);
        assertEquals("密码错误", lastToast());
        type(login, R.id.edittext_password, "right1");
        tap(login, R.id.button_ok);
        assertTrue(next() instanceof XTMainAty);
        assertEquals(u.userId, GlobalVarible.USER_ID);
        // Besides the global user id, the phone is kept under SP_KEY_USER_PHONE with "" as the
        // default when absent.
        assertEquals("13900000002", SPUtils.get(app, "SP_KEY_USER_PHONE", ""));
    }

    @Test
    public void tooManyWrongPasswordsAskForAVerifyCode() {
        state().addUser("13900000003", "right1", "429004", "老用户");
        LoginAty login = toLogin();
        type(login, R.id.edittext_phone, "13900000003");
        type(login, R.id.edittext_password, "wrong1");
        // Three refused taps with the same wrong password are what make the verify-code row
        // appear.
        for (int i = 0; i < 3; i++) tap(login, R.id.button_ok);
        assertEquals(View.VISIBLE, login.findViewById(R.id.LinearLayout_verifycode).getVisibility());
        type(login, R.id.edittext_password, "right1");
        tap(login, R.id.button_ok);
        // Even the right password is refused while the code row shows and no code is given.
        assertEquals("refused without the code", "密码错误次数过多，请输入验证码", lastToast());
        // Tapping the code layout asks the server to send an SMS; lastSmsCode reads back the code
        // it recorded for that phone.
        tap(login, R.id.verifycode_layout);
        type(login, R.id.edittext_verifycode, state().lastSmsCode("13900000003"));
        tap(login, R.id.button_ok);
        assertTrue(next() instanceof XTMainAty);
    }

    @Test
    public void visitorLoginUsesTheBuiltInAccount() {
        LoginAty login = toLogin();
        tap(login, R.id.textview_visitor);
        assertTrue(next() instanceof XTMainAty);
        // The visitor button signs in as the account whose phone is StaticVarible.defaultPhone, so
        // that user must exist in the state for this to pass.
        assertEquals(state().userByPhone(StaticVarible.defaultPhone).userId, GlobalVarible.USER_ID);
    }

    @Test
    public void registerWithAVerifyCode() {
        LoginAty login = toLogin();
        tap(login, R.id.textview_regedit);
        // The location arrives after the register tap but before the screen is taken; the area
        // 429004 asserted at the end is tied to these coordinates.
        AMapLocation here = new AMapLocation("gps");
        here.setLatitude(30.37);
        here.setLongitude(113.44);
        GPSService.getInstance().onLocationChanged(here);
        RegisterAty reg = (RegisterAty) next();
        // The class field must be reachable, not hidden below the form, before anything is typed.
        assertTrue(reachable(reg.findViewById(R.id.edittext_sclass)));
        type(reg, R.id.edittext_phone, "13900000004");
        tap(reg, R.id.verifycode_layout);
        String code = state().lastSmsCode("13900000004");
        assertNotNull("a code was sent", code);
        type(reg, R.id.edittext_verifycode, code);
        type(reg, R.id.edittext_password, "newpw1");
        // Mismatched passwords are tried first and must be refused before any account is made.
        type(reg, R.id.edittext_sure_password, "newpw2");
        tap(reg, R.id.button_ok);
        assertEquals("两次密码输入不同", lastToast());
        type(reg, R.id.edittext_sure_password, "newpw1");
        tap(reg, R.id.button_ok);
        assertTrue(next() instanceof XTMainAty);
        State.User u = state().userByPhone("13900000004");
        assertEquals("newpw1", u.password);
        assertEquals("429004", u.areaId);
    }

    @Test
    public void resetAForgottenPassword() {
        state().addUser("13900000005", "old111", "429004", "老用户");
        LoginAty login = toLogin();
        tap(login, R.id.textview_forget);
        ForgetPWAty forget = (ForgetPWAty) next();
        // The new-password field must hide what is typed.
        assertTrue("the new password is masked", masked(forget, R.id.edittext_password));
        type(forget, R.id.edittext_phone, "13900000005");
        tap(forget, R.id.verifycode_layout);
        // A made-up code must be refused with the wrong-or-expired message before the real one is
        // given.
        type(forget, R.id.edittext_verifycode, "000000");
        type(forget, R.id.edittext_password, "new222");
        type(forget, R.id.edittext_password2, "new222");
        tap(forget, R.id.button_ok);
        assertEquals("验证码错误或已过期", lastToast());
        type(forget, R.id.edittext_verifycode, state().lastSmsCode("13900000005"));
        tap(forget, R.id.button_ok);
        assertTrue(next() instanceof XTMainAty);
        assertEquals("new222", state().userByPhone("13900000005").password);
    }

    @Test
    public void qqAccountWithoutAPhoneBindsOneAndIsSignedIn() throws Exception {
        // The canned QQ answer: a token reply with openid QQOLD0007, then a profile with a
        // nickname and two avatar URLs, which the app reads instead of a live QQ sign-in.
        Tencent.setSignInAnswer(
                new JSONObject().put("access_token", "qqtoken").put("expires_in", "7776000").put("openid", "QQOLD0007"),
                new JSONObject().put("nickname", "老企鹅").put("figureurl_qq_1", "https://q.example/40")
                        .put("figureurl_qq_2", "https://q.example/100"));
        // The location is set before the app starts, so the bind screen already has one when it
        // opens.
        here();
        LoginAty login = toLogin();
        tap(login, R.id.iv_qq);
        BindPhoneAty bind = (BindPhoneAty) next();
        // Opening the school picker must leave its OK button reachable under the form.
        tap(bind, R.id.layout_school);
        assertTrue("the school picker under the form", reachable(bind.findViewById(R.id.tv_school_ok)));
        type(bind, R.id.edittext_phone, "13900000007");
        tap(bind, R.id.verifycode_layout);
        String code = state().lastSmsCode("13900000007");
        assertNotNull("a code was sent", code);
        // Chooses a code that surely differs from the one sent: 111111 when the sent code is
        // 000000, otherwise 000000.
        type(bind, R.id.edittext_verifycode, code.equals("000000") ? "111111" : "000000");
        tap(bind, R.id.button_ok);
        assertEquals("验证码错误或已过期", lastToast());
        // A refused bind must create no account for the phone.
        assertNull(state().userByPhone("13900000007"));
        type(bind, R.id.edittext_verifycode, code);
        tap(bind, R.id.button_ok);
        assertTrue(next() instanceof XTMainAty);
        // The bound account is found by third-account type 1 and the openid from the canned
        // answer; its nickname comes from the canned profile.
        State.User u = state().userByThirdAccount(1, "QQOLD0007");
        assertNotNull("the QQ account is bound", u);
        assertEquals("13900000007", u.phone);
        assertEquals("老企鹅", u.nickname);
        assertEquals(u.userId, GlobalVarible.USER_ID);
        // the bound account's next QQ login signs in without binding again
        tap(open(LoginAty.class), R.id.iv_qq);
        // The second QQ tap reaches the main screen directly, with no bind screen in between.
        assertTrue(next() instanceof XTMainAty);
    }

    @Test
    public void changePhoneNeedsThePasswordAndTheCodeSentToTheNewPhone() {
        // storedAccount keeps this account on the device, so startOld opens the main screen rather
        // than the login.
        State.User u = storedAccount("13900000008", "secret1");
        XTMainAty main = (XTMainAty) startOld();
        tap(main, R.id.bottom_menu_four);
        tap(main, R.id.linearlayout_setting);
        tap(next(), R.id.relativelayout_account_safety);
        AccountSafetyAty safety = (AccountSafetyAty) next();
        // btn_two switches to the change-phone tab.
        tap(safety, R.id.btn_two);
        View tab = shownTab(safety);
        type(tab, R.id.edittext_phone, "13900000018");
        tap(tab.findViewById(R.id.verifycode_layout));
        String code = state().lastSmsCode("13900000018");
        assertNotNull("a code was sent to the new phone", code);
        // Same wrong-code choice as in the QQ test; the password is right, so only the code fails
        // and the stored phone must stay 13900000008.
        type(tab, R.id.edittext_verifycode, code.equals("000000") ? "111111" : "000000");
        type(tab, R.id.psd_et, "secret1");
        tap(tab.findViewById(R.id.button_ok));
        assertEquals("验证码错误或已过期", lastToast());
        assertEquals("13900000008", u.phone);
        type(tab, R.id.edittext_verifycode, code);
        tap(tab.findViewById(R.id.button_ok));
        // Success shows a popup asking for a fresh sign-in, and the account's phone is now the new
        // one.
        assertNotNull(shownPopup());
        assertNotNull(find(shownPopup().getContentView(), "修改成功，请重新登录！"));
        assertEquals("13900000018", u.phone);
    }

    /** The account-safety tab that shows (both tabs' fragments stay in the container). */
    private static View shownTab(Activity safety) {
        // Both tabs' fragments stay in the container, so a lookup on the whole activity could
        // reach the hidden tab; the visible child holding psd_et is the phone tab, and an
        // AssertionError follows when none shows.
        ViewGroup tabs = safety.findViewById(R.id.fl_detail_container);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if (tabs.getChildAt(i).getVisibility() == View.VISIBLE
                    && tabs.getChildAt(i).findViewById(R.id.psd_et) != null) {
                return tabs.getChildAt(i);
            }
        }
        throw new AssertionError("the phone tab does not show");
    }
}
