/*
 * Registers through RegisterActivity with the code read from the server state. It checks the new
 * server record, the stored token and user id, and that the password is stored only after the
 * reply. A third test submits a wrong code, then the right code after skipTime moves the server
 * clock past SMS_TTL_MILLIS, and expects both to be refused with no user created. The agreed field
 * makes fill tap layout_desc only once per test.
 */
package com.zallatix.wmxt.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.ui.user.LoginActivity;
import com.zallatix.wmxt.ui.user.RegisterActivity;
import com.zallatix.wmxt.utils.SpUtils;

import org.junit.Test;

import stubserver.State;

/** Register with an SMS code, and the code's rules: a wrong code and an expired one are refused. */
public class RegisterTest extends AccountTest {

    private static final String PHONE = "13900000002";

    /**
     * JUnit makes a new instance for each test, so agreed starts false in every test; fill sets it
     * after its first layout_desc tap.
     */
    private boolean agreed;

    @Test
    public void registerFromLoginWithTheSmsCode() {
        LoginActivity login = open(LoginActivity.class);
        tap(login, R.id.tv_register);
        RegisterActivity register = follow(RegisterActivity.class);
        assertTrue("the passwords are masked until 显示密码", masked(register, R.id.edittext_password) && masked(register, R.id.edittext_confirm));

        type(register, R.id.edittext_phone, PHONE);
        tap(register, R.id.tv_getvericode);
        String code = state().lastSmsCode(PHONE);
        assertNotNull("the stand-in sent a code", code);
        fill(register, code);
        assertTrue(reachable(register.findViewById(R.id.tv_register)));
        tap(register, R.id.button_ok);

        // The user is looked up by phone because registration created it; assertSame then ties the
        // stored token to that same record.
        State.User user = state().userByPhone(PHONE);
        assertNotNull("registered", user);
        assertEquals("pass123", user.password);
        assertSame(user, state().userByToken(SpUtils.getString(app, "user_token")));
        assertEquals(user.userId, SpUtils.getString(app, "user_id"));
        assertTrue(register.isFinishing());
    }

    @Test
    public void passwordIsStoredOnlyOnceTheRegistrationIsConfirmed() {
        RegisterActivity register = open(RegisterActivity.class);
        type(register, R.id.edittext_phone, PHONE);
        tap(register, R.id.tv_getvericode);
        fill(register, state().lastSmsCode(PHONE));
        // performClick is called directly so the check below runs before the reply; the password
        // appears only after settle().
        register.findViewById(R.id.button_ok).performClick();   // the stand-in has not answered yet
        assertEquals("", SpUtils.getString(app, "user_password"));
        settle();
        assertEquals("pass123", SpUtils.getString(app, "user_password"));
    }

    @Test
    public void wrongAndExpiredCodesAreRefused() {
        RegisterActivity register = open(RegisterActivity.class);
        type(register, R.id.edittext_phone, PHONE);
        tap(register, R.id.tv_getvericode);
        String code = state().lastSmsCode(PHONE);

        // The wrong code is chosen to differ from the real one: "000000" unless that is the code
        // sent, in which case "111111".
        fill(register, code.equals("000000") ? "111111" : "000000");
        tap(register, R.id.button_ok);
        assertEquals("验证码错误", lastToast());

        // The clock moves 1000 ms past the code's lifetime, so the correct code is now expired
        // rather than wrong.
        state().skipTime(State.SMS_TTL_MILLIS + 1000);
        fill(register, code);
        tap(register, R.id.button_ok);
        assertEquals("验证码已过期，请重新获取", lastToast());

        // Neither refusal created a user, stored a token or closed the screen.
        assertEquals(null, state().userByPhone(PHONE));
        assertEquals("", SpUtils.getString(app, "user_token"));
        assertFalse(register.isFinishing());
    }

    private void fill(RegisterActivity register, String code) {
        type(register, R.id.edittext_vericode, code);
        type(register, R.id.edittext_password, "pass123");
        type(register, R.id.edittext_confirm, "pass123");
        // layout_desc is tapped only on the first fill, so a second fill in the same test does not
        // tap it again.
        if (!agreed) {
            tap(register, R.id.layout_desc);
            agreed = true;
        }
    }
}
